/*
 * Fetches a challenge's content for display and, on start, asks the server to begin the challenge.
 * It then requests storage permission and opens the task screen that fits the returned work info.
 * startChallenge hands its reply to getPermissions, which sets the submit type on the application,
 * picks an activity by the work's base type and passes the challenge id along. A denied permission
 * only shows a toast. All requests run on the io scheduler with results delivered on the main
 * thread.
 */
package com.galrovo.qysh.ui.presenter.myClass;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.ChallengeContentBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.DictationWriteActivity;
import com.galrovo.qysh.ui.activity.task.LiteracyTaskActivity;
import com.galrovo.qysh.ui.activity.task.ReadingTaskActivity;
import com.galrovo.qysh.ui.activity.task.TestTaskActivity;
import com.galrovo.qysh.ui.activity.task.TextInventoryTaskActivity;
import com.galrovo.qysh.ui.iView.myClass.IXiuChallengeView;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiuChallengePresenter extends BasePresenter<IXiuChallengeView> {
    public XiuChallengePresenter(Context context, IXiuChallengeView view) {
        super(context, view);
    }

    /**
     * Shows the content only when the reply code is "0" and data is present; any other reply
     * leaves the view untouched here.
     */
    public void getChallengeContent(String challengeId) {
        NetWorkClient.getInstance().getChallengeContent(challengeId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<ChallengeContentBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<ChallengeContentBean> challengeContentBeanBaseObjectModel) {
                        super.onNext(challengeContentBeanBaseObjectModel);
                        if (challengeContentBeanBaseObjectModel.code.equals("0") && challengeContentBeanBaseObjectModel.getData() != null) {
                            view.showChallengeContentData(challengeContentBeanBaseObjectModel.getData());
                        }
                    }
                });
    }

    /**
     * The activity is used only for the permission request in getPermissions, while the task
     * screens are started from the presenter's context.
     */
    public void startChallenge(Activity activity, String challengeId) {
        NetWorkClient.getInstance().startChallenge(challengeId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> taskWorkInfoBeanBaseObjectModel) {
                        super.onNext(taskWorkInfoBeanBaseObjectModel);
                        // Nothing happens after the BaseSubscriber hook unless the code is "0" and
                        // the work info is non-null, so a failed start never brings up a
                        // permission prompt.
                        if (taskWorkInfoBeanBaseObjectModel.code.equals("0") && taskWorkInfoBeanBaseObjectModel.getData() != null) {
                            TaskWorkInfoBean workInfoBean = taskWorkInfoBeanBaseObjectModel.getData();
                            getPermissions(activity, workInfoBean, challengeId);
                        }
                    }
                });
    }

    /**
     * Asks for external storage write and read permissions, passing two texts saying file access
     * is needed to submit images while answering. The listener's flag tells whether they were
     * granted.
     */
    public void getPermissions(Activity activity, final TaskWorkInfoBean workInfoBean, final String challengeId) {
        PermissionsHelper.getPermissions(activity, activity, "获取文件读写权限", "以便在答题时提交图片信息", new PermissionsHelper.MyClickListener() {
            @Override
            public void onClick(boolean permission) {
                if (permission) {
                    // The submit type is set to 9 on the application singleton before any routing,
                    // so it is set even when the base type matches no branch below.
                    MyApplication.getInstance().setSubmitType(9);
                    // Routes by base type: read-aloud, recite, repeat-after, listen and
                    // interpretation open ReadingTaskActivity; know-word opens
                    // LiteracyTaskActivity; dictation and memory-write share
                    // DictationWriteActivity; exercises open TestTaskActivity. Each gets the work
                    // info and challenge id, and a type outside these cases launches nothing.
                    if (workInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                        //朗读
                        ReadingTaskActivity.startReadingTaskActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.KNOW_WORD.getType()) {
                        //识字
                        LiteracyTaskActivity.startLiteracyTaskActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.DICTATION.getType()) {
                        //听写
                        DictationWriteActivity.startDictationWriteActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.MEMORY_WRITE.getType()) {
                        //默写
                        DictationWriteActivity.startDictationWriteActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                        //背诵
                        ReadingTaskActivity.startReadingTaskActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                        //跟读
                        ReadingTaskActivity.startReadingTaskActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.LISTEN.getType()) {
                        //听力题
                        ReadingTaskActivity.startReadingTaskActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.INTERPRETATION.getType()) {
                        //理解类
                        ReadingTaskActivity.startReadingTaskActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.EXERCISES.getType()) {
                        //练习题
                        TestTaskActivity.startTestTaskActivity(context, workInfoBean, challengeId);
                    } else if (workInfoBean.getBaseType() == QuestionTypeConstant.DIFFICULTY.getType()) {
                        // DIFFICULTY is the only type that opens TextInventoryTaskActivity.
                        TextInventoryTaskActivity.startTextInventoryTaskActivity(context, workInfoBean, challengeId);
                    }
                } else {
                    // A denied permission shows the localized denial message and starts no task
                    // screen.
                    showToast(context.getString(R.string.permission_request_denied));
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }
}
