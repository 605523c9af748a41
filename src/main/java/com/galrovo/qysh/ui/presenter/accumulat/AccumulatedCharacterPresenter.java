/*
 * Drives the detail screen for a single accumulated character. Each public method fires one
 * NetWorkClient request on the IO scheduler and handles the reply on the Android main thread
 * through a BaseSubscriber. Adding or removing a collection entry ends by calling getWordDetail,
 * so the view is handed a freshly fetched detail after each change. collectionTabList feeds the
 * collection labels to the view. getAccumulationExercise stores submit settings in MyApplication
 * and then opens the task screen that matches the returned exercise's base type.
 */
package com.galrovo.qysh.ui.presenter.accumulat;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.CharacterDetailBean;
import com.galrovo.qysh.bean.CollectionLabelListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulatedCharacterView;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.RxBus;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积累汉字详情Presenter
 */
public class AccumulatedCharacterPresenter extends BasePresenter<IAccumulatedCharacterView> {

    /**
     * Passes the context and view to BasePresenter; the callbacks below read them back as the
     * inherited context and view fields.
     */
    public AccumulatedCharacterPresenter(Context context, IAccumulatedCharacterView view) {
        super(context, view);
    }

    /**
     * 添加收藏
     */
    public void addCollection(final Activity activity, final String questionId, final Integer type,
                              final String bindId, final String label) {
        // The collection request carries the question id, type, label and bind id; the remaining
        // argument slots are filled with null or 0.
        NetWorkClient.getInstance().addCollection(questionId, null,
                0, type, label, bindId, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Only a reply code of "0" counts as success; any other code ends the
                        // callback with no toast, broadcast or refresh.
                        if (baseObjectModel.code.equals("0")) {
                            showToast("收藏成功");
                            // Posts the "COLLECTION_ADD" string on RxBus so subscribers elsewhere
                            // can react to the new entry, then reloads this character's detail.
                            RxBus.getInstance().post("COLLECTION_ADD");
                            getWordDetail(questionId);
                        }
                    }

                });
    }

    /**
     * 查询收藏標籤
     */
    public void collectionTabList() {
        NetWorkClient.getInstance().collectionTabList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionLabelListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<CollectionLabelListBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            // A null or empty list is replaced with a new empty ArrayList, so on
                            // success the view always receives a non-null list; for example three
                            // labels are passed through as they are, while zero labels or a
                            // missing list both arrive as an empty list.
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                view.showCollectionLabelList(baseListModel.getList());
                            } else {
                                view.showCollectionLabelList(new ArrayList<>());
                            }
                        }
                    }

                });
    }

    /**
     * 取消收藏
     */
    public void deleteCollection(final String questionId, final String collectionId,
                                 final boolean isCancel, final String label) {
        // Removes the collection identified by collectionId under the given label; questionId is
        // used only afterwards, to reload the detail.
        NetWorkClient.getInstance().deleteCollection(collectionId, label)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // isCancel only selects the toast text, with true giving the cancel
                            // message and false the collection-success message; both paths then
                            // refresh the detail.
                            if (isCancel) {
                                showToast("取消收藏成功");
                            } else {
                                showToast("收藏成功");
                            }
                            getWordDetail(questionId);
                        }
                    }

                });
    }

    /**
     * 获取积累训练
     */
    public void getAccumulationExercise(String bindId, String label, String programmeId,
                                        String userId, Integer type) {
        // The exercise request is sent with a fixed 0 as its final argument.
        NetWorkClient.getInstance().getAccumulationExercise(bindId, label, programmeId,
                userId, type, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Unlike the other callbacks, this one checks only for non-null data, not
                        // the reply code; with no data nothing is stored and no screen opens.
                        if (baseObjectModel.getData() != null) {
                            TaskWorkInfoBean infoBean = baseObjectModel.getData();
                            // Submit type 1 and a new AccumulationExerciseSubmitBean are written
                            // to the MyApplication singleton before any screen starts, so they are
                            // in place when the task screen launches; a later call overwrites
                            // them.
                            MyApplication.getInstance().setSubmitType(1);
                            MyApplication.getInstance().setAccumulationExerciseSubmitBean(
                                    new AccumulationExerciseSubmitBean(
                                            bindId, label, programmeId, userId, type));
                            //练习类型
                            if (infoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                                // This chain picks the screen from the base type. Read aloud,
                                // recite, repeat after, listen and interpretation open
                                // ReadingTaskActivity. Dictation and memory write open
                                // DictationWriteActivity. Know word opens LiteracyTaskActivity,
                                // exercises opens TestTaskActivity and difficulty opens
                                // TextInventoryTaskActivity. Any other type opens nothing, though
                                // the submit settings stored above remain.
                                ReadingTaskActivity.startReadingTaskActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {
                                LiteracyTaskActivity.startLiteracyTaskActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
                                DictationWriteActivity.startDictationWriteActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
                                DictationWriteActivity.startDictationWriteActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                                ReadingTaskActivity.startReadingTaskActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                                ReadingTaskActivity.startReadingTaskActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
                                ReadingTaskActivity.startReadingTaskActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                                ReadingTaskActivity.startReadingTaskActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
                                TestTaskActivity.startTestTaskActivity(context, infoBean, null);
                            } else if (infoBean.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {
                                TextInventoryTaskActivity.startTextInventoryTaskActivity(context, infoBean, null);
                            }
                        }
                    }

                });
    }

    /**
     * 查询字词句解析
     */
    public void getWordDetail(final String questionsId) {
        // Fetches the character's detail by question id; it is also called after each collection
        // change to reload it.
        NetWorkClient.getInstance().getWordDetail(questionsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<CharacterDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<CharacterDetailBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // The view is called only when the code is "0" and data is present; any
                        // other reply leaves the view untouched.
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null) {
                                view.showCharacterDetailData(baseObjectModel.getData());
                            }
                        }
                    }

                });
    }

}
