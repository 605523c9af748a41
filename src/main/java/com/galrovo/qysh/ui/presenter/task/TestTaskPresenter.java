/*
 * Requests task and homework data through the NetWorkClient singleton and passes each usable
 * result to an ITestTaskView. Every method builds a request Observable, subscribes on the IO
 * scheduler so the network work runs off the main thread, and observes on the Android main thread
 * so view callbacks and Activity.finish() run on the UI thread. Results are handled in a
 * BaseSubscriber's onNext and go either to showTaskDetailList or to showTaskWorkInfoBean. A
 * response is used only when its code string equals "0" and its data is non-null;
 * getAccumulationExercise skips the code check. Several methods close the caller's Activity when a
 * response carries no data.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.iView.task.ITestTaskView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no fields of its own; the context and view used by every request are inherited from
 * BasePresenter and set by the constructor.
 */
public class TestTaskPresenter extends BasePresenter<ITestTaskView> {
    public TestTaskPresenter(Context context, ITestTaskView view) {
        super(context, view);

    }

    /**
     * 获取任务明细列表
     *
     * @param courseId
     * @param taskId
     * @param pageNum
     * @param pageSize
     */
    public void getTaskDetail(String courseId, String taskId, Integer pageNum, Integer pageSize) {
        // The order of observeOn and subscribeOn does not change the threading: subscribeOn picks
        // where the request starts (IO pool) and observeOn picks where onNext runs (main thread).
        NetWorkClient.getInstance().getTestTaskDetail(courseId, taskId, pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        // super.onNext is called before any filtering, so BaseSubscriber's own
                        // handling receives every response, including those with a non-"0" code.
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        // Only code "0" with non-null data reaches the view; any other code, or a
                        // null payload, ends without a view call and the screen stays as it was.
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                                view.showTaskDetailList(taskWorkInfoBeanBaseObjectModel.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 获取上岗卡数据
     */
    public void getStartCard(Activity activity) {
        // The request argument is read from the MyApplication singleton at call time, so whatever
        // value it holds at that moment is what gets sent.
        NetWorkClient.getInstance().getStartCard(MyApplication.getInstance().getStartCardDate())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(false, context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                                // The bean is shown only while getComplete() is 0; any other
                                // value, for example 1, closes the activity instead of showing
                                // anything.
                                if (taskWorkInfoBean.getComplete() == 0) {
                                    view.showTaskWorkInfoBean(taskWorkInfoBean);
                                } else {
                                    activity.finish();
                                }

                            } else {
                                // A "0" code with null data also closes the activity, whereas a
                                // non-"0" code neither shows nor finishes, leaving the activity
                                // open.
                                activity.finish();
                            }

                        }
                    }
                });
    }

    public void getWork(Activity activity, String workId) {
        // The second request argument comes from MyApplication at call time, not from a parameter.
        NetWorkClient.getInstance().getWork(workId, MyApplication.getInstance().getContentId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                                // A baseType of 10 is dropped with no view call and no finish, so
                                // the activity stays open; baseType 3, for example, is shown.
                                if (taskWorkInfoBean.getBaseType() != 10) {
                                    view.showTaskWorkInfoBean(taskWorkInfoBean);
                                }
                            } else {
                                // Here only null data closes the activity; unlike getStartCard,
                                // the value check on the bean never finishes it.
                                activity.finish();
                            }

                        }
                    }
                });
    }

    /**
     * 获取书本作业信息
     *
     * @param bookId
     */
    public void getBookWork(String bookId, Integer accumulationId) {
        // No Activity is passed in, so a "0" response with null data neither shows nor closes
        // anything.
        NetWorkClient.getInstance().getBookWork(bookId, accumulationId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(false, context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                                view.showTaskWorkInfoBean(taskWorkInfoBean);
                            }

                        }
                    }
                });
    }

    /**
     * 获取活动书本作业信息
     *
     * @param activityId
     */
    public void getActivityBookWork(Activity activity, String activityId, String activityConfigId) {
        // activityConfigId is not sent to the server; it is only written onto the returned bean.
        NetWorkClient.getInstance().getActivityBookWork(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(false, context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                                // Sets the caller's activityConfigId on the response bean before
                                // showing it, so the view receives that id together with the
                                // server data on the same object.
                                taskWorkInfoBean.setActivityConfigId(activityConfigId);
                                view.showTaskWorkInfoBean(taskWorkInfoBean);
                            } else {
                                activity.finish();
                            }

                        }
                    }
                });
    }

    /**
     * 获取活动书本作业明细
     *
     * @param activityId
     */
    public void getActivityBookWorkDetail(String activityId, Integer pageNum, String activityConfigId) {
        // Handles results like getActivityBookWork but sends the bean to showTaskDetailList, and
        // null data does nothing because no Activity is available to close.
        NetWorkClient.getInstance().getActivityBookWorkDetail(activityId, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                                taskWorkInfoBean.setActivityConfigId(activityConfigId);
                                view.showTaskDetailList(taskWorkInfoBean);
                            }

                        }
                    }
                });
    }

    /**
     * 获取书本作业明细
     *
     * @param bookId
     * @param pageNum
     */
    public void getAccumulationBookDetail(String bookId, Integer pageNum) {
        // Only bookId and the page number are sent; no page size is passed for this request.
        NetWorkClient.getInstance().getAccumulationBookDetail(bookId, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                                view.showTaskDetailList(taskWorkInfoBean);
                            }

                        }
                    }
                });
    }

    /**
     * 获取任务中的作业信息
     *
     * @param taskId
     */
    public void getTaskWork(String taskId, Integer pageNum) {
        // Null data or a non-"0" code leaves the view unchanged, since there is no Activity to
        // finish.
        NetWorkClient.getInstance().getTaskWorkInfo(taskId, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(false, context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0")) {
                            if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                                TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                                view.showTaskWorkInfoBean(taskWorkInfoBean);
                            }

                        }
                    }
                });
    }

    /**
     * 获取任务积累习题
     *
     * @param courseId
     * @param taskId
     * @param pageNum
     * @param pageSize
     */
    public void getAccumulationExercise(Activity activity, String courseId, String unitId, String sectionId, String taskId, Integer pageNum, int pageSize) {
        // pageSize is a primitive int while pageNum is an Integer, so only pageNum can reach the
        // client as null.
        NetWorkClient.getInstance().getAccumulationExercise(courseId, unitId, sectionId, taskId, pageNum, pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(false, context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        // With no code check, any response carrying data is shown whatever its
                        // code, and any response with null data closes the activity, including one
                        // with a non-"0" code.
                        if (taskWorkInfoBeanBaseObjectModel.getData() != null) {
                            TaskWorkInfoBean taskWorkInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                            view.showTaskWorkInfoBean(taskWorkInfoBean);
                        } else {
                            activity.finish();
                        }
                    }
                });
    }
}
