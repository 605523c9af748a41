/*
 * Fetches task content from the server through NetWorkClient, opens the screen that matches the
 * task's base type, and then closes the calling activity. Each request runs on the io scheduler,
 * and its result arrives on the Android main thread, where a BaseSubscriber subclass checks the
 * response and routes the TaskWorkInfoBean. The same base-type-to-activity mapping appears four
 * times (getTaskWork, getPermissions, getDayTask, startToTask), differing only in the id passed
 * along, so a new type has to be added to each copy. Most successful paths post "TASK_COMPLETE" on
 * RxBus before finishing the activity. Shared values such as submit type, content id and
 * start-card date are read from or written to MyApplication.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.AccumulationExerciseSubmitBean;
import com.galrovo.qysh.bean.AccumulationSuccessBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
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
import com.galrovo.qysh.ui.iView.task.ITaskCompleteView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for ITaskCompleteView. Its only direct call back into the view is
 * showAccumulationSuccess; every other method works by starting activities, posting RxBus events
 * and finishing the Activity it is given.
 */
public class TaskCompletePresenter extends BasePresenter<ITaskCompleteView> {


    /**
     * The context handed to the superclass is the one later used to start every task activity and
     * to build each BaseSubscriber.
     */
    public TaskCompletePresenter(Context context, ITaskCompleteView view) {
        super(context, view);
    }

    //获取任务内容
    public void getTaskWork(Activity activity, String workId) {


        // Requests the task by workId with null as the second argument, and launches the matching
        // activity with that same workId rather than an id taken from the response.
        NetWorkClient.getInstance().getTaskWorkInfo(workId, null).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> baseObjectModel) {

                        super.onNext(baseObjectModel);
                        // Only a response code of "0" is handled; any other code posts nothing and
                        // leaves the caller's activity open.
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null) {
                                TaskWorkInfoBean bean = baseObjectModel.getData();
                                // READ_ALOUD, RECITE, REPEAT_AFTER, LISTEN and INTERPRETATION all
                                // share ReadingTaskActivity, and DICTATION and MEMORY_WRITE share
                                // DictationWriteActivity. A base type that matches no branch
                                // starts no screen but still reaches the post and finish below.
                                if (bean.getBaseType() == (QuestionTypeConstant.READ_ALOUD.getType())) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.KNOW_WORD.getType())) {
                                    LiteracyTaskActivity.startLiteracyTaskActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.DICTATION.getType())) {
                                    DictationWriteActivity.startDictationWriteActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.MEMORY_WRITE.getType())) {
                                    DictationWriteActivity.startDictationWriteActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.RECITE.getType())) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.REPEAT_AFTER.getType())) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.LISTEN.getType())) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.INTERPRETATION.getType())) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.EXERCISES.getType())) {
                                    TestTaskActivity.startTestTaskActivity(context, bean, workId);
                                } else if (bean.getBaseType() == (QuestionTypeConstant.DIFFICULTY.getType())) {
                                    TextInventoryTaskActivity.startTextInventoryTaskActivity(context, bean, workId);
                                }

                                // The post and finish run whether or not a branch matched, so
                                // listeners are told the task is complete even for an unknown base
                                // type.
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();

                            } else {
                                // With a "0" code but no data, the caller is still notified and
                                // closed, so an empty task is handled like a finished one.
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();
                            }
                        }
                    }
                });
    }

    //获取任务内容
    public void getWork(Activity activity, String workId) {


        // Unlike getTaskWork, this request adds the content id held in MyApplication. Launching is
        // handed to getPermissions, which uses the bean's receive id instead of workId.
        NetWorkClient.getInstance().getWork(workId, MyApplication.getInstance().getContentId()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> baseObjectModel) {

                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null) {
                                TaskWorkInfoBean bean = baseObjectModel.getData();

                                // base type 10 is not started from here
                                if (bean.getBaseType() != 10) {
                                    getPermissions(activity, bean);
                                }

                            } else {
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();
                            }
                        }
                    }
                });
    }

    //获取任务内容
    public void getAccumulationExercise(Activity activity, String objid, String unitId, String courseId, String taskId, Integer accumulatedType, int intExtra) {


        // All six arguments are passed straight through to the request, including intExtra and
        // accumulatedType unchanged.
        NetWorkClient.getInstance().getAccumulationExercise(objid, unitId, courseId, taskId, accumulatedType, intExtra).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // No response-code check is made here, unlike the other requests; only
                        // whether data is present decides the path.
                        if (baseObjectModel.getData() != null) {
                            TaskWorkInfoBean infoBean = baseObjectModel.getData();

                            // Submit type 1 is the only case that records an id in the shared
                            // AccumulationExerciseSubmitBean and may open an accumulation detail
                            // screen; any other value goes straight to startToTask.
                            if (MyApplication.getInstance().getSubmitType() == 1) {
                                AccumulationExerciseSubmitBean bean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
                                String id = null;
                                // Character, words and phrase types take the bean's bind id.
                                // Sentence, paragraph, piece and book take the question id of the
                                // first mission, so those types expect at least one entry in the
                                // mission list, since get(0) on an empty list throws. Any other
                                // accumulatedType leaves id null and the submit bean's id
                                // unchanged.
                                if (accumulatedType == AccumulatedType.ACCUMULATED_CHARACTER.getValue() || accumulatedType == AccumulatedType.ACCUMULATED_WORDS.getValue() || accumulatedType == AccumulatedType.ACCUMULATED_PHRASE.getValue()) {
                                    bean.setId(infoBean.getBindId());
                                    id = infoBean.getBindId();
                                } else if (accumulatedType == AccumulatedType.ACCUMULATED_SENTENCE.getValue() || accumulatedType == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() || accumulatedType == AccumulatedType.ACCUMULATED_PIECE.getValue() || accumulatedType == AccumulatedType.ACCUMULATED_BOOK.getValue()) {
                                    // Appending "" turns the question id into its String form, so
                                    // the same text is stored in the submit bean and kept in id
                                    // for the launch below.
                                    bean.setId(infoBean.getMissionList().get(0).getQuestionId() + "");
                                    id = infoBean.getMissionList().get(0).getQuestionId() + "";
                                }

                                // Writes the bean back into MyApplication so later reads of the
                                // shared submit bean see the updated id.
                                MyApplication.getInstance().setAccumulationExerciseSubmitBean(bean);


                                // An accumulation value of 0 opens a detail screen keyed by the id
                                // found above; any other value opens the regular task screen.
                                // ACCUMULATED_BOOK has no branch here, so with accumulation 0 it
                                // starts nothing but still posts and finishes below.
                                if (infoBean.getAccumulation() == 0) {
                                    if (accumulatedType == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {
                                        AccumulatedCharacterActivity.startAccumulatedCharacterActivity(activity, id, unitId, courseId);
                                    } else if (accumulatedType == AccumulatedType.ACCUMULATED_WORDS.getValue() || accumulatedType == AccumulatedType.ACCUMULATED_PHRASE.getValue() || accumulatedType == AccumulatedType.ACCUMULATED_SENTENCE.getValue() || accumulatedType == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()) {
                                        //生词,词语，句子，段落
                                        AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(activity, id, accumulatedType, unitId, courseId);
                                    } else if (accumulatedType == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
                                        //篇目
                                        AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(activity, id, accumulatedType, unitId, courseId);
                                    }
                                } else {
                                    // startToTask passes a null id to the task activity, so the
                                    // launched screen gets only the bean.
                                    startToTask(infoBean);
                                }
                            } else {
                                startToTask(infoBean);
                            }
                            // Runs after either branch, so the caller closes whether or not a
                            // screen was started.
                            RxBus.getInstance().post("TASK_COMPLETE");
                            activity.finish();
                        } else {
                            // Without data, the caller is still notified and closed.
                            RxBus.getInstance().post("TASK_COMPLETE");
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Fetches the success details for one accumulation id and hands them to the view. Unlike the
     * other methods, it neither posts on RxBus nor finishes an activity.
     */
    public void getAccumulationSuccess(String accumulationId) {
        NetWorkClient.getInstance().getAccumulationSuccess(accumulationId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationSuccessBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<AccumulationSuccessBean> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Both the "0" code and non-null data are required; otherwise the view is
                        // not called at all.
                        if (baseObjectModel.code.equals("0") && baseObjectModel.getData() != null) {
                            AccumulationSuccessBean bean = baseObjectModel.getData();
                            view.showAccumulationSuccess(bean);
                        }
                    }
                });
    }

    //请求存储权限
    public void getPermissions(Activity activity, TaskWorkInfoBean bean) {

        // Asks for write and read external storage permissions with a title and a rationale
        // message. The listener gets a single boolean, and only true continues to the task screen.
        PermissionsHelper.getPermissions(activity, activity, "获取文件读取权限", "以便答题时保存上传图片信息", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean writePermission) {
                if (writePermission) {
                    // Sets the shared submit type to 4 before the activity starts.
                    // getAccumulationExercise compares the same field against 1, so this value
                    // steers that method onto its startToTask path.
                    MyApplication.getInstance().setSubmitType(4);
                    if (bean.getBaseType() == (QuestionTypeConstant.READ_ALOUD.getType())) {
                        // The id passed is the bean's receive id converted by string
                        // concatenation; for example, a receive id of 42 becomes "42".
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.KNOW_WORD.getType())) {
                        LiteracyTaskActivity.startLiteracyTaskActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.DICTATION.getType())) {
                        DictationWriteActivity.startDictationWriteActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.MEMORY_WRITE.getType())) {
                        DictationWriteActivity.startDictationWriteActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.RECITE.getType())) {
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.REPEAT_AFTER.getType())) {
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.LISTEN.getType())) {
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.INTERPRETATION.getType())) {
                        ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.EXERCISES.getType())) {
                        TestTaskActivity.startTestTaskActivity(context, bean, bean.getReceiveId() + "");
                    } else if (bean.getBaseType() == (QuestionTypeConstant.DIFFICULTY.getType())) {
                        TextInventoryTaskActivity.startTextInventoryTaskActivity(context, bean, bean.getReceiveId() + "");
                    }

                    // Posting and finishing happen only inside the granted branch.
                    RxBus.getInstance().post("TASK_COMPLETE");
                    activity.finish();

                } else {
                    // On refusal only a toast is shown: no event is posted and the calling
                    // activity stays open.
                    showToast(context.getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Loads the start card for the date stored in MyApplication, then either opens its day task or
     * reports the card as done.
     */
    public void getStartCard(Activity activity) {


        // The date comes from shared state, so it must be set in MyApplication before this is
        // called.
        NetWorkClient.getInstance().getStartCard(MyApplication.getInstance().getStartCardDate()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {

                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> baseObjectModel) {

                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            if (baseObjectModel.getData() != null) {
                                TaskWorkInfoBean bean = baseObjectModel.getData();
                                // A complete value of 0 means there is still a task to open
                                // through getDayTask. A value of 1 broadcasts the finished card's
                                // data. Any other value, like a null data body, posts only the two
                                // completion strings.
                                if (bean.getComplete() == 0) {
                                    getDayTask(activity, bean);
                                } else if (bean.getComplete() == 1) {
                                    // The MessageEvent carries bean.getBean() under
                                    // "EVENT_DATA_START_CARD_BEANS" and is posted ahead of the two
                                    // plain strings.
                                    MessageEvent event = new MessageEvent("START_CARD_COMPLETE");
                                    event.put("EVENT_DATA_START_CARD_BEANS", bean.getBean());
                                    RxBus.getInstance().post(event);
                                    RxBus.getInstance().post("START_CARD_TASK_COMPLETE");
                                    RxBus.getInstance().post("TASK_COMPLETE");
                                    activity.finish();
                                } else {
                                    // Same closing sequence as the branch above, but without the
                                    // card data event.
                                    RxBus.getInstance().post("START_CARD_TASK_COMPLETE");
                                    RxBus.getInstance().post("TASK_COMPLETE");
                                    activity.finish();
                                }

                            } else {
                                // A "0" code with no data closes the caller the same way; any
                                // other code does nothing and the activity stays open.
                                RxBus.getInstance().post("START_CARD_TASK_COMPLETE");
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Opens the start card's task screen using its card question task id, then posts
     * "TASK_COMPLETE" and finishes. It is private and reached only from getStartCard when complete
     * is 0.
     */
    private void getDayTask(Activity activity, TaskWorkInfoBean bean) {

        if (bean.getBaseType() == (QuestionTypeConstant.READ_ALOUD.getType())) {
            // The card question task id is passed as returned, in the slot where other paths pass
            // workId or the receive id.
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.KNOW_WORD.getType())) {
            LiteracyTaskActivity.startLiteracyTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.DICTATION.getType())) {
            DictationWriteActivity.startDictationWriteActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.MEMORY_WRITE.getType())) {
            DictationWriteActivity.startDictationWriteActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.RECITE.getType())) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.REPEAT_AFTER.getType())) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.LISTEN.getType())) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.INTERPRETATION.getType())) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.EXERCISES.getType())) {
            TestTaskActivity.startTestTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == (QuestionTypeConstant.DIFFICULTY.getType())) {
            TextInventoryTaskActivity.startTextInventoryTaskActivity(context, bean, bean.getCardQuestionTaskId());
        }
        RxBus.getInstance().post("TASK_COMPLETE");
        activity.finish();
    }

    /**
     * Uses the same base-type mapping as the others but passes a null id. It neither posts on
     * RxBus nor finishes an activity, so its caller, getAccumulationExercise, does both after it
     * returns.
     */
    private void startToTask(TaskWorkInfoBean bean) {
        if (bean.getBaseType() == (QuestionTypeConstant.READ_ALOUD.getType())) {
            // A base type outside the ten handled here starts nothing and returns silently.
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.KNOW_WORD.getType())) {
            LiteracyTaskActivity.startLiteracyTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.DICTATION.getType())) {
            DictationWriteActivity.startDictationWriteActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.MEMORY_WRITE.getType())) {
            DictationWriteActivity.startDictationWriteActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.RECITE.getType())) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.REPEAT_AFTER.getType())) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.LISTEN.getType())) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.INTERPRETATION.getType())) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.EXERCISES.getType())) {
            TestTaskActivity.startTestTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == (QuestionTypeConstant.DIFFICULTY.getType())) {
            TextInventoryTaskActivity.startTextInventoryTaskActivity(context, bean, null);
        }
    }
}
