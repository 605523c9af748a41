/*
 * Loads a literacy task's work info into the view and starts answering the task. startAnswer first
 * asks for the microphone permission, then opens the character or words screen for the first
 * pending mission. Network results arrive on the main thread and reach the view only when the code
 * is "0" and data is present.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskCharacterActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskWordsActivity;
import com.galrovo.qysh.ui.iView.task.ILiteracyTaskView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.PermissionsHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiteracyTaskPresenter extends BasePresenter<ILiteracyTaskView> {

    public LiteracyTaskPresenter(Context context, ILiteracyTaskView view) {
        super(context, view);
    }

    /**
     * 根据任务id获取任务work信息
     */
    public void getTaskWork(String taskId) {
        // The second argument is passed as null. The response reaches showTaskWorkInfoBean only on
        // code "0" with non-null data; otherwise the view is not called.
        NetWorkClient.getInstance().getTaskWorkInfo(taskId, null).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> resource) {
                        super.onNext(resource);
                        if (resource.code.equals("0")) {
                            if (null != resource.getData()) {
                                TaskWorkInfoBean taskWorkInfoBean = resource.getData();
                                view.showTaskWorkInfoBean(taskWorkInfoBean);
                            }
                        }
                    }
                });
    }

    /**
     * Makes the flow depend on RECORD_AUDIO: once granted it continues with the two-argument
     * overload, and if denied it only shows a toast and no screen opens.
     */
    public void startAnswer(Activity activity, TaskWorkInfoBean taskWorkInfoBean, String source) {
        // 判断录音权限是否获取
        PermissionsHelper.getPermissions(activity, activity, "获取录音权限",
                "以便在背诵是获取录音分析背诵结果", new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean isLegal) {
                        if (isLegal) {
                            startAnswer(taskWorkInfoBean, source);
                        } else {
                            showToast(context.getString(R.string.permission_request_denied));
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Opens the screen for the first mission at status 0: characters go to the character screen,
     * while words and phrases go to the words screen. Because of the break, a first pending
     * mission of another type opens nothing, and if no mission is pending nothing happens.
     */
    public void startAnswer(TaskWorkInfoBean taskWorkInfoBean, String source) {
        for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
            if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                if (taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_CHARACTER
                        .getValue()) {
                    // The label is evaluated left to right, so i + 1 is added as integers before
                    // the string join; with i = 0 and 4 missions it reads "1/4".
                    LiteracyTaskCharacterActivity.startLiteracyTaskCharacterActivity(context, taskWorkInfoBean,
                            taskWorkInfoBean.getMissionList().get(i), i + 1 + "/" + taskWorkInfoBean.getMissionList()
                                    .size(), source);
                } else if (taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_WORDS
                        .getValue()
                        || taskWorkInfoBean.getMissionList().get(i).getType() == AccumulatedType.ACCUMULATED_PHRASE
                        .getValue()) {
                    LiteracyTaskWordsActivity.startLiteracyTaskWordsActivity(context, taskWorkInfoBean,
                            taskWorkInfoBean.getMissionList().get(i), i + 1 + "/" + taskWorkInfoBean.getMissionList()
                                    .size(), source);
                }
                break;
            }
        }
    }
}
