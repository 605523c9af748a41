/*
 * Drives the audio-playing task screen: formats play times as mm:ss, reports a finished mission to
 * the server and moves on, and opens the recording screens once microphone permission is granted.
 * daySubmit and submitTask both send their request on an IO thread and handle the reply on the
 * main thread. On a code of "0" they mark the mission done in the caller's TaskWorkInfoBean, then
 * open either the completion screen or the next unfinished listening or interpretation mission,
 * posting RxBus events and finishing the current activity. The static helpers hand the presenter's
 * context and toast to the anonymous callbacks.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.PlayAudioActivity;
import com.galrovo.qysh.ui.activity.task.ReadAloudActivity;
import com.galrovo.qysh.ui.activity.task.ReciteTaskActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.iView.task.IPlayAudioView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.RxBus;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayAudioPresenter extends BasePresenter<IPlayAudioView> {
    public PlayAudioPresenter(Context context, IPlayAudioView mView) {
        super(context, mView);
    }

    /**
     * Pads minutes and seconds to two digits without an hour field, so 125 gives "02:05", 754
     * gives "12:34", 3600 gives "60:00" and 7 gives "00:07". A negative time takes the under-sixty
     * branch and is printed as is, so -5 gives "00:-5".
     */
    public String calculateTime(int time) {
        int minute;
        int second;
        if (time >= 60) {
            minute = time / 60;
            second = time % 60;
            //分钟 < 10
            if (minute >= 0 && minute < 10) {
                //判断秒
                if (second >= 0 && second < 10) {
                    return "0" + minute + ":0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                //分钟 >= 10
                if (second >= 0 && second < 10) {
                    return minute + ":0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (time < 60) {
            second = time;
            if (second >= 0 && second < 10) {
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        }else {
            return  null;
        }
    }


    /**
     * 提交每日练习
     */
    public void daySubmit(Activity activity, String title, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // Sends the receive id and mission id as strings; the reply is acted on here only when its
        // code is "0", and any other code leaves the mission list and screen as they are, beyond
        // whatever BaseSubscriber.onNext does.
        NetWorkClient.getInstance().daySubmit(taskWorkInfoBean.getReceiveId() + "", taskMissionListBean.getId() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            // Marks the submitted mission done in the caller's bean in place, so
                            // the next screen receives the updated statuses; every entry with a
                            // matching id is set.
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getId() == taskMissionListBean.getId()) {
                                    taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                                }
                            }
                            // The missions count as complete only when no entry still has status
                            // 0, so an empty mission list also counts as complete.
                            boolean isComplete = true;
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                    isComplete = false;
                                }
                            }
                            // On completion the completion screen is started with the presenter's
                            // context and the title, then both SUBMIT_TASK and
                            // SUBMIT_COMPLETE_TASK are posted before the activity finishes.
                            if (isComplete) {
                                //跳转提交成功界面
                                TaskCompleteActivity.startTaskCompleteActivity(getPresenterContextForComplete(PlayAudioPresenter.this), title);
                                //通知任务已提交
                                RxBus.getInstance().post("SUBMIT_TASK");
                                RxBus.getInstance().post("SUBMIT_COMPLETE_TASK");
                                activity.finish();
                            } else {
                                // Only the first unfinished mission is considered: the loop breaks
                                // on it whether or not it opens a screen, so for base types other
                                // than listening or interpretation the activity stays open and
                                // nothing is posted. The progress label counts from one, so index
                                // 2 of 5 missions gives "3/5".
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType() || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                                            //下一题
                                            PlayAudioActivity.startPlayAudioActivity(activity, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i), title, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                                            //通知任务已提交
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 跳转到朗读界面
     *
     * @param activity        当前跳转的Activity
     */
    public void startReadAloudActivity(Activity activity, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String title, String currentProgress ) {
        // Asks for RECORD_AUDIO with a rationale title and message; when granted, the read-aloud
        // screen opens with the same bean, mission, title and progress and the current activity
        // finishes; when refused, a toast shows the denied-permission string and the current
        // screen stays.
        PermissionsHelper.getPermissions(activity, activity, "获取录音权限", "以便在朗读时录音，分析朗读结果", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isAllowed) {
                if (isAllowed) {
                    ReadAloudActivity.startReadAloudActivity(activity, taskWorkInfoBean, taskMissionListBean, title, currentProgress);
                    activity.finish();
                } else {
                    showPermissionDeniedForReadAloud(PlayAudioPresenter.this, getPresenterContextForReadAloud(PlayAudioPresenter.this).getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * These static helpers let the anonymous listener reach the presenter's showToast and context
     * through an explicit presenter reference.
     */
    public static void showPermissionDeniedForReadAloud(PlayAudioPresenter presenter, String string) {
        presenter.showToast(string);
    }

    public static Context getPresenterContextForReadAloud(PlayAudioPresenter presenter) {
        return presenter.context;
    }

    /**
     * 跳转到背诵界面
     *
     * @param activity        当前跳转的Activity
     */
    public void startReciteTaskActivity(Activity activity, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String title, String currentProgress) {
        // Same permission flow as startReadAloudActivity, but a grant opens the recite screen
        // instead.
        PermissionsHelper.getPermissions(activity, activity, "获取录音权限", "以便在背诵时录音，分析背诵结果", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean isAllowed) {
                if (isAllowed) {
                    ReciteTaskActivity.startReciteTaskActivity(activity, taskWorkInfoBean, taskMissionListBean, title, currentProgress);
                    activity.finish();
                } else {
                    showPermissionDeniedForRecite(PlayAudioPresenter.this, getPresenterContextForRecite(PlayAudioPresenter.this).getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    public static void showPermissionDeniedForRecite(PlayAudioPresenter presenter, String string) {
        presenter.showToast(string);
    }

    public static Context getPresenterContextForRecite(PlayAudioPresenter presenter) {
        return presenter.context;
    }

    /**
     * 作业完成
     */
    public void submitTask(Activity activity, List<SubmitTaskBean> submitTaskBean, String title, TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // Follows daySubmit's flow with the submit bean list as the request body; it differs only
        // on completion, where no SUBMIT_COMPLETE_TASK event is posted and an application submit
        // type of 10 skips the completion screen.
        NetWorkClient.getInstance().submitTask(submitTaskBean).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel taskSubmitBean) {
                        super.onNext(taskSubmitBean);
                        if (taskSubmitBean.code.equals("0")&&taskSubmitBean.code.equals("0")){
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getId() == taskMissionListBean.getId()) {
                                    taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                                }
                            }
                            boolean isComplete = true;
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                    isComplete = false;
                                }
                            }
                            if (isComplete) {
                                //跳转提交成功界面
                                if(MyApplication.getInstance().getSubmitType() == 10){
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                }else {
                                    TaskCompleteActivity.startTaskCompleteActivity(getPresenterContextForSubmit(PlayAudioPresenter.this), title);
                                    //通知任务已提交
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                }
                            } else {
                                // As in daySubmit, only the first unfinished mission decides the
                                // next step, and the progress label counts from one.
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType() || taskWorkInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                                            //下一题
                                            PlayAudioActivity.startPlayAudioActivity(activity, taskWorkInfoBean, taskWorkInfoBean.getMissionList().get(i), title, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                                            //通知任务已提交
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Both return the presenter's context, which the two submit callbacks use to start the
     * completion screen.
     */
    public static Context getPresenterContextForSubmit(PlayAudioPresenter presenter) {
        return presenter.context;
    }

    public static Context getPresenterContextForComplete(PlayAudioPresenter presenter) {
        return presenter.context;
    }
}
