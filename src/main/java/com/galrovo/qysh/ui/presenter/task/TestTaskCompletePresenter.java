/*
 * Fetches task and accumulation data from NetWorkClient for a task-completion screen, then either
 * hands the result to the ITestTaskCompleteView or opens the next task screen and finishes the
 * given Activity. Every request subscribes on the io scheduler and observes on the Android main
 * thread, so each onNext runs on the UI thread after BaseSubscriber's own onNext. All handlers but
 * getAccumulationExercise act only when the response code equals "0"; the navigating ones then
 * post "TASK_COMPLETE" on RxBus and finish the caller. State shared across screens lives on the
 * MyApplication singleton: the submit type and AccumulationExerciseSubmitBean are written here,
 * and getAccumulationExercise branches on the submit type. getTaskWork, startToTask and getDayTask
 * map a bean's base type to the same activity per type, differing in the task id they pass and,
 * for exercises, the H5 overload.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.app.Activity;
import android.content.Context;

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
import com.galrovo.qysh.ui.iView.task.ITestTaskCompleteView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.MessageEvent;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.RxBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on the context and view fields inherited from BasePresenter; every activity launch goes
 * through that context, while the Activity arguments are used only to be finished.
 */
public class TestTaskCompletePresenter extends BasePresenter<ITestTaskCompleteView> {
    public TestTaskCompletePresenter(Context context, ITestTaskCompleteView iView) {
        super(context, iView);
    }

    /**
     * Loads a test task's detail by book, id, work id and platform and shows it; a non-"0" code or
     * null data does nothing further here, so the view keeps its previous content.
     */
    public void getTaskDetail(String bookId, String id, Integer workId, Integer platform) {
        NetWorkClient.getInstance().getTestTaskDetail(bookId, id, workId, platform)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> tTaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(tTaskWorkInfoBeanBaseObjectModel);
                        // Only the exact string "0" counts as success; any other code falls
                        // through silently.
                        if (tTaskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (tTaskWorkInfoBeanBaseObjectModel.getData() != null) {
                                view.showTaskDetailList(tTaskWorkInfoBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as getTaskDetail against the accumulation book endpoint, keyed by bookId and
     * collection, and feeding the same showTaskDetailList callback so the view renders either
     * source the same way.
     */
    public void getAccumulationBookDetail(String bookId, Integer collection){
        NetWorkClient.getInstance().getAccumulationBookDetail(bookId, collection)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> tTaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(tTaskWorkInfoBeanBaseObjectModel);
                        if (tTaskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (tTaskWorkInfoBeanBaseObjectModel.getData() != null){
                                view.showTaskDetailList(tTaskWorkInfoBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Same flow again for an activity's book work, keyed by activityId and collection, ending in
     * showTaskDetailList under the same code and null checks.
     */
    public void getActivityBookWorkDetail(String activityId, Integer collection) {
        NetWorkClient.getInstance().getActivityBookWorkDetail(activityId, collection)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> tTaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(tTaskWorkInfoBeanBaseObjectModel);
                        if (tTaskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (tTaskWorkInfoBeanBaseObjectModel.getData() != null){
                                view.showTaskDetailList(tTaskWorkInfoBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Fetches an activity's book work by workId and replaces this screen with TestTaskActivity;
     * activityConfigId and isH5Type come from the caller, not the response.
     */
    public void getActivityBookWork(Activity activity, String workId, boolean isH5Type, String activityConfigId) {
        NetWorkClient.getInstance().getActivityBookWork(workId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> tTaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(tTaskWorkInfoBeanBaseObjectModel);
                        if (tTaskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (tTaskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean bean = tTaskWorkInfoBeanBaseObjectModel.getData();
                                // activityConfigId is not part of the fetched data, so it is
                                // copied onto the bean before the bean is passed to
                                // TestTaskActivity.
                                bean.setActivityConfigId(activityConfigId);
                                RxBus.getInstance().post("TASK_COMPLETE");
                                // Submit type 8 is stored on the application singleton for later
                                // readers; getAccumulationExercise in this class branches only on
                                // whether the stored type is 1.
                                MyApplication.getInstance().setSubmitType(8);
                                // Uses the overload that takes isH5Type; the caller activity is
                                // finished afterwards so this completion screen leaves the back
                                // stack.
                                TestTaskActivity.startTestTaskActivity(context, bean, workId, isH5Type);
                                activity.finish();
                            } else {
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches an accumulation exercise and, depending on the stored submit type, the bean's
     * accumulation value and the requested type, opens an accumulation detail screen or the
     * regular task screen; finishDrawable is only forwarded to the request.
     */
    public void getAccumulationExercise(Activity activity, String workId, String gradeId, String volumeId, String eleId, Integer type, int finishDrawable) {
        NetWorkClient.getInstance()
                .getAccumulationExercise(workId, gradeId, volumeId, eleId, type, finishDrawable)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> tTaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(tTaskWorkInfoBeanBaseObjectModel);
                        // Unlike the other handlers the response code is not checked; only null
                        // data decides between navigating and just closing.
                        if (tTaskWorkInfoBeanBaseObjectModel.getData() != null) {
                            TaskWorkInfoBean bean = tTaskWorkInfoBeanBaseObjectModel.getData();
                            // Submit type 1 selects the accumulation path; any other stored value
                            // goes straight to startToTask.
                            if (MyApplication.getInstance().getSubmitType().intValue() == 1) {
                                // The submit bean is read from MyApplication, its id is set, and
                                // it is written back, so later calls to
                                // getAccumulationExerciseSubmitBean see the chosen id.
                                AccumulationExerciseSubmitBean submitBean = MyApplication.getInstance().getAccumulationExerciseSubmitBean();
                                String id = null;
                                // Character, word and phrase exercises are identified by the
                                // bean's bind id.
                                if (type == AccumulatedType.ACCUMULATED_CHARACTER.getValue() || type == AccumulatedType.ACCUMULATED_WORDS.getValue() || type == AccumulatedType.ACCUMULATED_PHRASE.getValue()) {
                                    submitBean.setId(bean.getBindId());
                                    id = bean.getBindId();
                                } else if (type == AccumulatedType.ACCUMULATED_SENTENCE.getValue() || type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue() || type == AccumulatedType.ACCUMULATED_PIECE.getValue() || type == AccumulatedType.ACCUMULATED_BOOK.getValue()) {
                                    // Sentence, paragraph, piece and book exercises use the first
                                    // mission's question id, turned into a String by concatenation
                                    // (42 becomes "42"), which needs at least one mission; any
                                    // other type leaves the submit bean id unchanged and the local
                                    // id null.
                                    submitBean.setId(bean.getMissionList().get(0).getQuestionId() + "");
                                    id = bean.getMissionList().get(0).getQuestionId() + "";
                                }
                                MyApplication.getInstance().setAccumulationExerciseSubmitBean(submitBean);
                                // An accumulation value of 0 opens a type-specific accumulation
                                // screen; any other value falls back to the regular task screen
                                // via startToTask.
                                if (bean.getAccumulation() == 0) {
                                    if (type == AccumulatedType.ACCUMULATED_CHARACTER.getValue()) {
                                        AccumulatedCharacterActivity.startAccumulatedCharacterActivity(activity, id, gradeId, volumeId);
                                    } else if (type == AccumulatedType.ACCUMULATED_WORDS.getValue() || type == AccumulatedType.ACCUMULATED_PHRASE.getValue() || type == AccumulatedType.ACCUMULATED_SENTENCE.getValue() || type == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()) {
                                        // Words, phrases, sentences and paragraphs share the
                                        // multi-detail screen, which also receives type to tell
                                        // them apart.
                                        AccumulationMultiDetailActivity.startAccumulationMultiDetailActivity(activity, id, type, gradeId, volumeId);
                                    } else if (type == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
                                        // Pieces use the sheet screen; the book type has no branch
                                        // here, so with accumulation 0 it opens nothing and only
                                        // the post and finish below run.
                                        AccumulationSheetDetailActivity.startAccumulationSheetDetailActivity(activity, id, type, gradeId, volumeId);
                                    }
                                } else {
                                    startToTask(bean);
                                }
                            } else {
                                startToTask(bean);
                            }
                            // Runs on every non-null path after navigation, closing this screen
                            // whichever screen, if any, was opened.
                            RxBus.getInstance().post("TASK_COMPLETE");
                            activity.finish();
                        } else {
                            RxBus.getInstance().post("TASK_COMPLETE");
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Fetches a book's work and opens TestTaskActivity for it, resetting the shared submit state
     * to this book before the launch.
     */
    public void getBookWork(Activity activity, String bookId, Integer workId) {
        NetWorkClient.getInstance().getBookWork(bookId, workId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> tTaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(tTaskWorkInfoBeanBaseObjectModel);
                        if (tTaskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (tTaskWorkInfoBeanBaseObjectModel.getData() != null) {
                                // TASK_COMPLETE is posted before the new screen starts, as in
                                // getTaskWork, whereas getDayTask posts after launching.
                                RxBus.getInstance().post("TASK_COMPLETE");
                                TaskWorkInfoBean bean = tTaskWorkInfoBeanBaseObjectModel.getData();
                                // Submit type 5 and a fresh submit bean built from bookId replace
                                // whatever earlier flows stored on the application singleton.
                                MyApplication.getInstance().setSubmitType(5);
                                MyApplication.getInstance().setAccumulationExerciseSubmitBean(new AccumulationExerciseSubmitBean(bookId));
                                // The three-argument overload passes bookId as the task id and
                                // carries no H5 flag.
                                TestTaskActivity.startTestTaskActivity(context, bean, bookId);
                                activity.finish();
                            } else {
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches a task by id and opens the screen that matches its base type, passing the same id on
     * to that screen.
     */
    public void getTaskWork(Activity activity, String id, boolean isH5Type) {
        // The second request argument is always null here.
        NetWorkClient.getInstance().getTaskWorkInfo(id, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> tTaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(tTaskWorkInfoBeanBaseObjectModel);
                        if (tTaskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (tTaskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean bean = tTaskWorkInfoBeanBaseObjectModel.getData();
                                RxBus.getInstance().post("TASK_COMPLETE");
                                // Read-aloud, recite, repeat-after, listen and interpretation all
                                // open ReadingTaskActivity; dictation and memory-write share
                                // DictationWriteActivity.
                                if (bean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, id);
                                } else if (bean.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {
                                    LiteracyTaskActivity.startLiteracyTaskActivity(context, bean, id);
                                } else if (bean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
                                    DictationWriteActivity.startDictationWriteActivity(context, bean, id);
                                } else if (bean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
                                    DictationWriteActivity.startDictationWriteActivity(context, bean, id);
                                } else if (bean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, id);
                                } else if (bean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, id);
                                } else if (bean.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, id);
                                } else if (bean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                                    ReadingTaskActivity.startReadingTaskActivity(context, bean, id);
                                } else if (bean.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
                                    // Only exercises honour isH5Type, choosing the overload that
                                    // carries it; every other type ignores the flag.
                                    if (isH5Type) {
                                        TestTaskActivity.startTestTaskActivity(context, bean, id, isH5Type);
                                    } else {
                                        TestTaskActivity.startTestTaskActivity(context, bean, id);
                                    }
                                } else if (bean.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {
                                    TextInventoryTaskActivity.startTextInventoryTaskActivity(context, bean, id);
                                }
                                // Reached for any base type, including one that matches no branch,
                                // in which case the screen closes without opening anything.
                                activity.finish();
                            } else {
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Loads the accumulation success data for id and hands it to showAccumulationSuccess; failure
     * or null data leaves the view untouched.
     */
    public void getAccumulationSuccess(String id) {
        NetWorkClient.getInstance().getAccumulationSuccess(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AccumulationSuccessBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<AccumulationSuccessBean> accumulationSuccessBeanBaseObjectModel) {
                        super.onNext(accumulationSuccessBeanBaseObjectModel);
                        if (accumulationSuccessBeanBaseObjectModel.code.equals("0")) {
                            if (accumulationSuccessBeanBaseObjectModel.getData() != null) {
                                view.showAccumulationSuccess(accumulationSuccessBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * Requests the start card for the date stored on MyApplication and routes on the returned
     * bean's complete value; every handled outcome finishes the activity.
     */
    public void getStartCard(Activity activity) {
        NetWorkClient.getInstance().getStartCard(MyApplication.getInstance().getStartCardDate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> tTaskWorkInfoBeanBaseObjectModel) {
                        super.onNext(tTaskWorkInfoBeanBaseObjectModel);
                        if (tTaskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (tTaskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean workInfoBean = tTaskWorkInfoBeanBaseObjectModel.getData();
                                // A complete value of 0 hands off to getDayTask, which launches
                                // the matching task screen and then itself posts TASK_COMPLETE and
                                // finishes.
                                if (workInfoBean.getComplete() == 0) {
                                    getDayTask(activity, workInfoBean);
                                } else if (workInfoBean.getComplete() == 1) {
                                    // A value of 1 first broadcasts a START_CARD_COMPLETE
                                    // MessageEvent carrying getBean() under
                                    // EVENT_DATA_START_CARD_BEANS, then the same two string events
                                    // as the other branches.
                                    MessageEvent event = new MessageEvent("START_CARD_COMPLETE");
                                    event.put("EVENT_DATA_START_CARD_BEANS", workInfoBean.getBean());
                                    RxBus.getInstance().post(event);

                                    RxBus.getInstance().post("START_CARD_TASK_COMPLETE");
                                    RxBus.getInstance().post("TASK_COMPLETE");
                                    activity.finish();
                                } else {
                                    // Any other complete value, like null data below, posts
                                    // START_CARD_TASK_COMPLETE then TASK_COMPLETE and closes
                                    // without the MessageEvent.
                                    RxBus.getInstance().post("START_CARD_TASK_COMPLETE");
                                    RxBus.getInstance().post("TASK_COMPLETE");

                                    activity.finish();
                                }
                            } else {
                                RxBus.getInstance().post("START_CARD_TASK_COMPLETE");
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();
                            }
                        }
                    }
                });
    }

    /**
     * Opens the screen for the bean's base type with a null task id, using the same mapping as
     * getTaskWork but always the non-H5 test overload. It neither posts events nor finishes
     * anything, so callers such as getAccumulationExercise do both afterwards; an unmatched base
     * type opens nothing.
     */
    public void startToTask(TaskWorkInfoBean bean) {
        if (bean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {
            LiteracyTaskActivity.startLiteracyTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
            DictationWriteActivity.startDictationWriteActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
            DictationWriteActivity.startDictationWriteActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
            TestTaskActivity.startTestTaskActivity(context, bean, null);
        } else if (bean.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {
            TextInventoryTaskActivity.startTextInventoryTaskActivity(context, bean, null);
        }
    }

    /**
     * Same mapping as startToTask, but passes the bean's card question task id to the opened
     * screen, then posts TASK_COMPLETE and finishes the activity even when no branch matched.
     */
    private void getDayTask(Activity activity, TaskWorkInfoBean bean) {
        if (bean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {
            LiteracyTaskActivity.startLiteracyTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
            DictationWriteActivity.startDictationWriteActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
            DictationWriteActivity.startDictationWriteActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
            ReadingTaskActivity.startReadingTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
            TestTaskActivity.startTestTaskActivity(context, bean, bean.getCardQuestionTaskId());
        } else if (bean.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {
            TextInventoryTaskActivity.startTextInventoryTaskActivity(context, bean, bean.getCardQuestionTaskId());
        }
        // Unlike getTaskWork and getBookWork, the event is posted only after the new screen has
        // been started.
        RxBus.getInstance().post("TASK_COMPLETE");
        activity.finish();
    }
}
