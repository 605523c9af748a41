/*
 * Fetches the level list for an activity question and, for a chosen level, fetches that level's
 * question data and opens the answering screen. Both requests run on an IO scheduler and deliver
 * on the main thread. Results reach the view only when the response code is "0" and the data is
 * non-null; other responses are left to BaseSubscriber. Opening the answering screen waits on a
 * storage-permission prompt, and the submit type on the application-wide instance is set just
 * before the launch.
 */
package com.galrovo.qysh.ui.presenter.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.ActivityLevelsListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.TestTaskAnswerActivity;
import com.galrovo.qysh.ui.iView.activities.IActivityLevelsView;
import com.galrovo.qysh.utils.PermissionsHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityLevelsPresenter extends BasePresenter<IActivityLevelsView> {

    public ActivityLevelsPresenter(Context context, IActivityLevelsView view) {
        super(context, view);
    }

    /**
     * 获取活动关卡列表
     */
    public void getActivityQuestionLevel(String questionId) {
        // questionId is passed straight to the network client. The whole returned bean goes to
        // showActivityLevelsList, and this presenter keeps no copy of it.
        NetWorkClient.getInstance().getActivityQuestionLevel(questionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ActivityLevelsListBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ActivityLevelsListBean> note) {
                        super.onNext(note);
                        if (note.code.equals("0")) {
                            if (note != null && note.getData() != null) {
                                view.showActivityLevelsList(note.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 查看等级题目
     */
    public void getLevelQuestion(Activity activity, String levelId) {
        // levelId is used twice: as the key of this request and as an argument to the answering
        // screen. The same id therefore identifies the level in both places.
        NetWorkClient.getInstance().getLevelQuestion(levelId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> note) {
                        super.onNext(note);
                        if (note.code.equals("0")) {
                            if (note != null && note.getData() != null) {
                                // The fetched task data is captured here. It is handed to the
                                // answering screen only later, inside the permission callback, so
                                // it is used only after the user has responded to the prompt.
                                TaskWorkInfoBean taskWorkInfoBean = note.getData();
                                // activity is passed as both arguments, so it must be an Activity
                                // that can show the permission prompt.
                                PermissionsHelper.getPermissions(activity,
                                        activity,
                                        "获取文件读写权限",
                                        "以便在答题时提交图片信息",
                                        new PermissionsHelper.MyClickListener() {
                                            @Override
                                            public void onClick(boolean perGranted) {
                                                // When permission is granted, submit type 7 is
                                                // stored first and then the screen starts with the
                                                // task data, the level id and false. When it is
                                                // refused, only a toast is shown and nothing is
                                                // launched.
                                                if (perGranted) {
                                                    MyApplication.getInstance().setSubmitType(7);
                                                    TestTaskAnswerActivity.startTestTaskAnswerActivity(context,
                                                            taskWorkInfoBean, levelId, false);
                                                } else {
                                                    // The denial message comes from the string resources
                                                    // and is shown through the toast helper that
                                                    // BasePresenter provides.
                                                    showToast(context.getString(R.string.permission_request_denied));
                                                }
                                            }
                                        },
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);
                            }
                        }
                    }
                });
    }
}
