/*
 * Drives the detail screen for an accumulation sheet: it loads the sheet, adds and removes
 * collections, loads collection labels, and starts a practice exercise. Every request subscribes
 * on an IO thread and observes on the Android main thread, so each callback can touch the view or
 * show a toast directly. The two collection methods both end by calling getSheetDetail again, so
 * the view refreshes from the server instead of patching its own state. getAccumulationExercise
 * writes submit state onto the MyApplication singleton before it opens a task activity chosen by
 * the returned question type.
 */
package com.galrovo.qysh.ui.presenter.accumulat;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.AccumulationMultiDetailBean;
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
import com.galrovo.qysh.ui.iView.accumulat.IAccumulationSheetDetailView;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.RxBus;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccumulationSheetDetailPresenter extends BasePresenter<IAccumulationSheetDetailView> {
    public AccumulationSheetDetailPresenter(Context context, IAccumulationSheetDetailView view) {
        super(context, view);
    }


    /**
     * Also serves as the refresh step after adding or deleting a collection; the loaded data
     * reaches the view only when the response code is "0".
     */
    public void getSheetDetail(String id) {
        NetWorkClient.getInstance().getSheetDetail(
                id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationMultiDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationMultiDetailBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            view.getSheetDetail(model.getData());
                        }
                    }
                });
    }


    /**
     * Sends groupId, type, remark and tag to addCollection, with two null arguments and a zero
     * filled in here rather than taken from the caller. The activity parameter is not used by this
     * method.
     */
    public void addCollection(final Activity activity, final String groupId, final Integer type, final String tag, final String remark) {
        NetWorkClient.getInstance().addCollection(groupId,
                null,
                0,
                type,
                remark,
                tag,
                null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            showToast("\u6536\u85cf\u6210\u529f");
                            // The "COLLECTION_ADD" string is posted on RxBus after the toast so
                            // that any other subscriber listening for that string can react to the
                            // new collection.
                            RxBus.getInstance().post("COLLECTION_ADD");
                            // groupId is reused as the sheet id here, so the sheet is reloaded and
                            // the view shows its collected state as the server now holds it.
                            getSheetDetail(groupId);
                        }

                    }
                });
    }

    /**
     * Sends only id and tag to the server. sheetId is kept for the reload after success, and
     * cancel only chooses which toast text is shown.
     */
    public void deleteCollection(final String sheetId, String id, final boolean cancel, Integer type, String tag) {
        NetWorkClient.getInstance().deleteCollection(
                id,
                tag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // cancel true shows the first toast text and false shows the second;
                            // both branches still reload the sheet.
                            if (cancel) {
                                showToast("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                            } else {
                                showToast("\u6536\u85cf\u6210\u529f");
                            }
                            // Reloads the same sheet so the view picks up the removed collection
                            // from the server.
                            getSheetDetail(sheetId);
                        }

                    }
                });
    }

    /**
     * The five request values are captured final because the subscriber uses them again to build
     * the submit bean; a trailing 0 is sent after page.
     */
    public void getAccumulationExercise(final String kid, final String unitId, final String grade, final String semester, final Integer page) {
        NetWorkClient.getInstance().getAccumulationExercise(kid,
                unitId,
                grade,
                semester,
                page,
                0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> model) {
                        super.onNext(model);
                        // Unlike the other handlers, this one checks only for non-null data and
                        // not the response code, so any response that carries data opens a task
                        // screen.
                        if (model.getData() != null) {
                            TaskWorkInfoBean taskWorkInfoBean = model.getData();
                            // Submit type 1 and a submit bean holding kid, unitId, grade, semester
                            // and page are stored on the application singleton before any activity
                            // starts, so the opened task screen can read them from there. They are
                            // set even when no branch below matches.
                            MyApplication.getInstance().setSubmitType(1);
                            MyApplication.getInstance().setAccumulationExerciseSubmitBean(new AccumulationExerciseSubmitBean(kid,
                                    unitId,
                                    grade,
                                    semester,
                                    page));
                            // Open the task screen matching the question type
                            if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                                // READ_ALOUD, RECITE, REPEAT_AFTER, LISTEN and INTERPRETATION all
                                // open ReadingTaskActivity; DICTATION and MEMORY_WRITE share
                                // DictationWriteActivity; KNOW_WORD, EXERCISES and DIFFICULTY each
                                // have their own activity. A base type matching none of the ten
                                // constants starts nothing, and every launch passes null as the
                                // third argument.
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {
                                LiteracyTaskActivity.startLiteracyTaskActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
                                DictationWriteActivity.startDictationWriteActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
                                DictationWriteActivity.startDictationWriteActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                                ReadingTaskActivity.startReadingTaskActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
                                TestTaskActivity.startTestTaskActivity(context, taskWorkInfoBean, null);
                            } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {
                                TextInventoryTaskActivity.startTextInventoryTaskActivity(context, taskWorkInfoBean, null);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the collection labels for the detail screen and hands them to the view's
     * showCollectionLabelList.
     */
    public void collectionTabList() {
        NetWorkClient.getInstance().collectionTabList(
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<CollectionLabelListBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<CollectionLabelListBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0")) {
                            // A null or empty list is replaced with a new empty ArrayList, so when
                            // the code is "0" the view always receives a non-null list it can
                            // iterate without a null check.
                            if (model.getList() != null && model.getList().size() > 0) {
                                view.showCollectionLabelList(model.getList());
                            } else {
                                view.showCollectionLabelList(new ArrayList<CollectionLabelListBean>());
                            }
                        }

                    }
                });
    }

}
