/*
 * Serves the accumulation home screen. It loads the detail behind an accumulation picture, the
 * recommendation list and the student's grade list, and it starts accumulation exercises.
 * getAccumulationExercise fetches an exercise, and then getPermissions asks for external storage
 * read and write access. Only once access is granted does it store the submit type and an
 * AccumulationExerciseSubmitBean in MyApplication and open either a detail page for the
 * accumulated item or, through startToTask, the task screen chosen by the exercise's base type.
 * Every request runs on the IO scheduler and reports back on the main thread.
 */
package com.galrovo.qysh.ui.presenter.accumulat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulatedHomeDetailBean;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.AccumulationRecommendBean;
import com.galrovo.qysh.bean.GradeSelectBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.accumulat.AccumulatedCharacterActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationMultiDetailActivity;
import com.galrovo.qysh.ui.activity.accumulat.AccumulationSheetDetailActivity;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.accumulat.IAccumulatedHomeView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积累首页Presenter
 */
public class AccumulatedHomePresenter extends BasePresenter<IAccumulatedHomeView> {

    public AccumulatedHomePresenter(Context context, IAccumulatedHomeView view) {
        super(context, view);
    }

    /**
     * 区分不同练习类型，跳转不同页面
     */
    private void startToTask(TaskWorkInfoBean infoBean) {
        //练习类型
        if (infoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
            // Maps each base type to a screen. Read aloud, recite, repeat after, listen and
            // interpretation go to ReadingTaskActivity. Dictation and memory write go to
            // DictationWriteActivity, know word to LiteracyTaskActivity, exercises to
            // TestTaskActivity and difficulty to TextInventoryTaskActivity. Any other type starts
            // nothing. Each screen is started with this presenter's context and a null third
            // argument.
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

    /**
     * 查询积累图片对应详情
     */
    public void accumulationDetail(int type,
                                   String questionsId, String programmeId) {
        // Only the type, question id and programme id are sent; the five remaining request
        // arguments are null.
        NetWorkClient.getInstance().accumulationDetail(type,
                questionsId, programmeId, null, null, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulatedHomeDetailBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulatedHomeDetailBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // The view gets the detail only when the code is "0" and data is non-null;
                        // any other reply leaves it untouched.
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null) {
                                view.showAccumulationDetail(baseObjectModel.getData());
                            }
                        }
                    }

                });
    }

    /**
     * 获取积累训练
     */
    public void getAccumulationExercise(final Activity activity, final String bindId, final String taskId, final String label,
                                        final String extra, final Integer accumulationType, final int submitType, final int sensenceIndex) {
        // taskId, label and extra fill the request slots after bindId, and sensenceIndex is sent
        // as the last argument.
        NetWorkClient.getInstance().getAccumulationExercise(bindId, taskId, label,
                extra, accumulationType, sensenceIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Success is judged by non-null data alone, not by the reply code. Null
                        // data shows a "there are no tasks" toast, and nothing else happens.
                        if (baseObjectModel.getData() != null) {
                            TaskWorkInfoBean infoBean = baseObjectModel.getData();
                            // The fetched exercise and every caller argument are forwarded, so the
                            // permission callback can decide which screen to open.
                            getPermissions(activity, infoBean,
                                    taskId, label, extra, accumulationType, submitType, sensenceIndex);
                        }else {
                            showToast("没有任务啦");
                        }
                    }

                });
    }

    /**
     * 推荐列表
     */
    public void getAccumulationRecommend(int type, String questionsId) {
        NetWorkClient.getInstance().getAccumulationRecommend(type, questionsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<AccumulationRecommendBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<AccumulationRecommendBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            // A null or empty list reaches the view as a new empty ArrayList, so
                            // on success the view never receives null; a non-"0" code skips the
                            // view entirely.
                            if (baseListModel.getList() != null && baseListModel.getList().size() > 0) {
                                view.showAccumulationRecommendList(baseListModel.getList());
                            } else {
                                view.showAccumulationRecommendList(new ArrayList<>());
                            }
                        }
                    }

                });
    }

    /**
     * 动态权限
     */
    public void getPermissions(final Activity activity, final TaskWorkInfoBean infoBean,
                               final String taskId, final String label, final String extra, final Integer accumulationType,
                               final int submitType, final int sensenceIndex) {
        // Asks for WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE through PermissionsHelper,
        // with a title and rationale text. All navigation happens inside the callback, so nothing
        // opens unless the callback reports a grant.
        PermissionsHelper.getPermissions(activity, activity, "获取文件读写权限",
                "以便在答题时提交图片信息", new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isGranted) {
                        if (isGranted) {
                            // The submit type is stored globally first, on both branches below, so
                            // it is set before any screen is started.
                            MyApplication.getInstance().setSubmitType(submitType);
                            // Stays null unless submitType is 1 and the accumulation type matches
                            // one of the listed groups.
                            String bindId = null;
                            // A submitType of 1 derives a bind id and may open a detail page
                            // instead of an exercise; any other value goes straight to the task
                            // screen.
                            if (submitType == 1) {
                                // Character, words and phrase take the bind id from the exercise
                                // itself, while sentence, paragraph, piece and book take it from
                                // the first mission's question id; any other type leaves it null.
                                if(accumulationType == AccumulatedType.ACCUMULATED_CHARACTER.getValue()||
                                        accumulationType == AccumulatedType.ACCUMULATED_WORDS.getValue()||
                                        accumulationType == AccumulatedType.ACCUMULATED_PHRASE.getValue()){
                                    bindId = infoBean.getBindId();
                                }else if(accumulationType == AccumulatedType.ACCUMULATED_SENTENCE.getValue()||
                                        accumulationType == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()||
                                        accumulationType == AccumulatedType.ACCUMULATED_PIECE.getValue()||
                                        accumulationType == AccumulatedType.ACCUMULATED_BOOK.getValue()){
                                    // Reads element 0, so the mission list must hold at least one
                                    // entry here or get(0) throws. The id is turned into a String
                                    // by concatenating it with "", so for example question id 1024
                                    // becomes "1024".
                                    bindId = infoBean.getMissionList().get(0).getQuestionId()+"";
                                }
                                // An accumulation value of 0 opens a detail page, and any other
                                // value stores the submit settings and starts the exercise. For
                                // example, ACCUMULATED_PIECE with accumulation 0 opens
                                // AccumulationSheetDetailActivity, while ACCUMULATED_BOOK with
                                // accumulation 0 matches no branch, so nothing opens.
                                if (infoBean.getAccumulation() == 0) {
                                    if (accumulationType == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {
                                        // Detail pages are started from the passed activity rather
                                        // than the presenter's context, and each receives the
                                        // derived bind id along with taskId and label.
                                        AccumulatedCharacterActivity.startAccumulatedCharacterActivity(activity,
                                                bindId,
                                                taskId,
                                                label);
                                    } else if (accumulationType == AccumulatedType.ACCUMULATED_WORDS.getValue() ||
                                            accumulationType == AccumulatedType.ACCUMULATED_PHRASE.getValue() ||
                                            accumulationType == AccumulatedType.ACCUMULATED_SENTENCE.getValue() ||
                                            accumulationType == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()) {
                                        // Words, phrase, sentence and paragraph share the multi
                                        // detail page, which also receives the accumulation type.
                                        AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(activity,
                                                bindId,
                                                accumulationType,
                                                taskId,
                                                label);
                                    } else if (accumulationType == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
                                        AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(activity,
                                                bindId,
                                                accumulationType,
                                                taskId,
                                                label);
                                    }
                                } else {
                                    // The submit bean is stored before startToTask so that it is
                                    // in place when the task screen starts.
                                    MyApplication.getInstance().setAccumulationExerciseSubmitBean(
                                            new AccumulationExerciseSubmitBean(
                                                    bindId, taskId, label, extra, accumulationType));
                                    startToTask(infoBean);
                                }
                            } else {
                                // Outside submit type 1, the bean carries a null bind id and the
                                // accumulation flag is not consulted; the task screen opens for
                                // every base type that startToTask recognises.
                                MyApplication.getInstance().setAccumulationExerciseSubmitBean(
                                        new AccumulationExerciseSubmitBean(
                                                null, taskId, label, extra, accumulationType));
                                startToTask(infoBean);
                            }
                        } else {
                            // A refusal only shows the denied message from resources; nothing is
                            // stored and no screen opens.
                            showToast(context.getString(R.string.permission_request_denied));
                        }
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 查询年级接口
     */
    public void getStudentGrade() {
        // Unlike the other list requests, this list goes to the view as returned, with no null or
        // empty check.
        NetWorkClient.getInstance().getStudentGrade()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<GradeSelectBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<GradeSelectBean> baseListModel) {
                        super.onNext(baseListModel);
                        if (baseListModel.code.equals("0")) {
                            view.getStudentGrade(baseListModel.getList());
                        }
                    }

                });
    }

}
