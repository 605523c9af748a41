/*
 * Presenter for the graded-task screen. It uploads recorded audio, then submits the result through
 * the endpoint chosen by the application-wide submit type. On success it marks the mission done
 * inside the caller's TaskWorkInfoBean, then either ends the task or opens the screen for the next
 * unfinished mission. The usual chain is updateResource, then challengeSubmit or submitTask;
 * activitySubmit and daySubmit are called directly. Each path posts "SUBMIT_TASK" on RxBus before
 * finishing the current activity. The class also colours sentence text by score and shares a long
 * screenshot once storage permission is granted.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.application.MyApplication;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.ActivitySubmitBean;
import com.galrovo.qysh.bean.SubmitTaskBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.UploadImageBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceCode;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.myClass.XiuChallengeResultActivity;
import com.galrovo.qysh.ui.activity.task.FollowReadActivity;
import com.galrovo.qysh.ui.activity.task.ReadAloudActivity;
import com.galrovo.qysh.ui.activity.task.ReciteTaskActivity;
import com.galrovo.qysh.ui.activity.task.TaskCompleteActivity;
import com.galrovo.qysh.ui.iView.task.ITaskGradedView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.Constants;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.QuestionTypeConstant;
import com.galrovo.qysh.utils.RxBus;
import com.galrovo.qysh.utils.ScreenShotUtils;
import com.galrovo.qysh.utils.ShareUtils;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.audio.config.WordConfig;
import com.galrovo.qysh.utils.audio.multiaction_textview.InputObject;
import com.galrovo.qysh.utils.audio.multiaction_textview.MultiActionTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 任务批改界面
 */
public class TaskGradedPresenter extends BasePresenter<ITaskGradedView> implements ShareUtils.ShareInterface {
    public TaskGradedPresenter(Context context, ITaskGradedView mView) {
        super(context, mView);
    }


    /**
     * Joins each bean's source path with commas, adding a separator only between entries. Two
     * beans with paths a.wav and b.wav give "a.wav,b.wav". A null list returns null and an empty
     * list returns an empty string.
     */
    public static String listToString(List<UploadImageBean> list) {
        if (list == null) {
            return null;
        }
        boolean first = true;
        StringBuilder result = new StringBuilder();
        for (UploadImageBean string : list) {
            if (first) {
                first = false;
            } else {
                result.append(",");
            }
            result.append(string.getSourcePath());
        }
        return result.toString();
    }

    /**
     * 活动提交
     */
    public void activitySubmit(Activity activity, ActivitySubmitBean activitySubmitBean, String day,
                               TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // The request runs on the io scheduler and results come back on the main thread, so onNext
        // can start and finish activities directly.
        NetWorkClient.getInstance().activitySubmit(activitySubmitBean)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Only the code "0" counts as success. Any other code leaves the mission
                        // statuses and the current screen unchanged.
                        if (baseObjectModel.code.equals("0")) {
                            //修改任务完成状态
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                // Missions are matched by activityConfigId here, while the other
                                // submit methods match by id. Every mission sharing that config id
                                // is set to status 1 in the shared bean, so later screens see the
                                // change.
                                if (taskWorkInfoBean.getMissionList().get(i).getActivityConfigId() == taskMissionListBean.getActivityConfigId()) {
                                    taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                                }
                            }
                            //判断任务是否全部完成
                            boolean complete = true;
                            // The task counts as complete only if no mission is still at status 0.
                            // An empty mission list therefore counts as complete.
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                    complete = false;
                                }
                            }
                            //全部完成则通知并结束
                            if (complete) {
                                // This path posts both events and finishes without opening a
                                // completion screen.
                                RxBus.getInstance().post("SUBMIT_TASK");
                                RxBus.getInstance().post("TASK_COMPLETE");
                                activity.finish();
                            } else {
                                //没有完成继续完成任务剩下的任务
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                        // Opens the first mission still at status 0, always on the
                                        // read-aloud screen whatever the base type. The label is
                                        // the 1-based position over the total, so the third of
                                        // five missions gets "3/5". The break keeps it to a single
                                        // new screen.
                                        ReadAloudActivity.startReadAloudActivity(activity, taskWorkInfoBean,
                                                taskWorkInfoBean.getMissionList().get(i), day, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                                        RxBus.getInstance().post("SUBMIT_TASK");
                                        activity.finish();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 挑战提交
     */
    public void challengeSubmit(Activity activity, List<SubmitTaskBean> submitTaskBeans, String day,
                                TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // Only the first SubmitTaskBean's score, file and file time are sent, so the list must
        // hold at least one entry.
        NetWorkClient.getInstance().challengeSubmit(day, submitTaskBeans.get(0).getScore(),
                submitTaskBeans.get(0).getSubmitFile(), submitTaskBeans.get(0).getSubmitFileTime())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<Long>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<Long> baseObjectModel) {
                        super.onNext(baseObjectModel);
                        // Both a success code and non-null data are required. The Long data is
                        // turned into a string by concatenation and passed to the result screen.
                        // The mission list is not updated on this path.
                        if (baseObjectModel.code.equals("0") && baseObjectModel.getData() != null) {
                            RxBus.getInstance().post("SUBMIT_TASK");
                            XiuChallengeResultActivity.startThis(context, baseObjectModel.getData() + "");
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * 日任务提交
     */
    public void daySubmit(Activity activity, String day,
                          TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // The receive id and mission id are sent as strings built by concatenation.
        NetWorkClient.getInstance().daySubmit(taskWorkInfoBean.getReceiveId() + "", taskMissionListBean.getId() + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            //修改任务完成状态
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                // Matches the submitted mission by id and sets it to status 1 in
                                // the shared bean.
                                if (taskWorkInfoBean.getMissionList().get(i).getId() == taskMissionListBean.getId()) {
                                    taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                                }
                            }
                            //判断任务是否全部完成
                            boolean complete = true;
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                    complete = false;
                                }
                            }
                            //全部完成跳转至全部完成页面
                            if (complete) {
                                // When the whole task is complete, the completion screen opens and
                                // "SUBMIT_COMPLETE_TASK" is posted as well as "SUBMIT_TASK".
                                TaskCompleteActivity.startTaskCompleteActivity(context, day);
                                RxBus.getInstance().post("SUBMIT_TASK");
                                RxBus.getInstance().post("SUBMIT_COMPLETE_TASK");
                                activity.finish();
                            } else {
                                //没有完成继续完成任务剩下的任务
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                        //判断任务是朗读、背诵还是跟读
                                        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                                            //朗读
                                            ReadAloudActivity.startReadAloudActivity(activity, taskWorkInfoBean,
                                                    taskWorkInfoBean.getMissionList().get(i), day, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                                            //背诵
                                            ReciteTaskActivity.startReciteTaskActivity(activity, taskWorkInfoBean,
                                                    taskWorkInfoBean.getMissionList().get(i), day, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {//跟读
                                            // For follow-read, startFollowReadActivity posts the
                                            // event and finishes this activity itself, but only
                                            // after recording permission is granted. If it is
                                            // denied, the current screen remains.
                                            startFollowReadActivity(activity, taskWorkInfoBean,
                                                    taskWorkInfoBean.getMissionList().get(i), day, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                                        }
                                        // Stops at the first unfinished mission whichever branch
                                        // ran.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 正常任务提交
     */
    public void submitTask(Activity activity, List<SubmitTaskBean> submitTaskBeans, String day,
                           TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // The whole bean list is sent in a single request.
        NetWorkClient.getInstance().submitTask(submitTaskBeans)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel>(context) {
                    @Override
                    public void onNext(BaseObjectModel baseObjectModel) {
                        super.onNext(baseObjectModel);
                        if (baseObjectModel.code.equals("0")) {
                            //自动发送到圈子
                            if (submitTaskBeans.get(0).getScore() >= 90 && MyApplication.getInstance().getSubmitType() == 0) {
                                showToast("提交成功，已自动分享到秀秀");
                            }
                            //修改任务完成状态
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getId() == taskMissionListBean.getId()) {
                                    taskWorkInfoBean.getMissionList().get(i).setStatus(1);
                                }
                            }
                            //判断任务是否全部完成
                            boolean complete = true;
                            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                    complete = false;
                                }
                            }
                            //全部完成跳转至全部完成页面
                            if (complete) {
                                //提交类型为10时直接结束，跳过全部完成页面
                                if (MyApplication.getInstance().getSubmitType() == 10) {
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                } else {
                                    TaskCompleteActivity.startTaskCompleteActivity(context, day);
                                    RxBus.getInstance().post("SUBMIT_TASK");
                                    activity.finish();
                                }
                            } else {
                                //没有完成继续完成任务剩下的任务
                                for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                                    // Same next-mission dispatch as daySubmit: first status-0
                                    // mission, screen chosen by base type, follow-read gated by
                                    // permission.
                                    if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                                        //判断任务是朗读还是背诵或者跟读
                                        if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.READ_ALOUD.getType()) {
                                            //朗读
                                            ReadAloudActivity.startReadAloudActivity(activity, taskWorkInfoBean,
                                                    taskWorkInfoBean.getMissionList().get(i), day, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.RECITE.getType()) {
                                            //背诵
                                            ReciteTaskActivity.startReciteTaskActivity(activity, taskWorkInfoBean,
                                                    taskWorkInfoBean.getMissionList().get(i), day, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
                                            RxBus.getInstance().post("SUBMIT_TASK");
                                            activity.finish();
                                        } else if (taskWorkInfoBean.getBaseType() == QuestionTypeConstant.REPEAT_AFTER.getType()) {//跟读
                                            startFollowReadActivity(activity, taskWorkInfoBean,
                                                    taskWorkInfoBean.getMissionList().get(i), day, (i + 1) + "/" + taskWorkInfoBean.getMissionList().size());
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
     * 上传音频
     */
    public void updateResource(List<String> imageString, Activity activity, List<SubmitTaskBean> submitTaskBeans, String day,
                               TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean) {
        // A null path list is treated as empty. With no paths, nothing is uploaded and no submit
        // call follows, so the caller gets no callback.
        List<RequestBody> images = new ArrayList<>();
        List<RequestBody> keys = new ArrayList<>();
        if (imageString == null) {
            imageString = new ArrayList<>();
        }
        if (!imageString.isEmpty()) {
            for (String path : imageString) {
                File file = new File(path);
                RequestBody file1 = RequestBody.create(MediaType.parse("wav/*"), file);
                images.add(file1);
            }
            // A single "images" key part goes with all file parts, however many files there are.
            keys.add(RequestBody.create(MediaType.parse("multipart/form-data"), "images"));
            NetWorkClient.getInstance().submitWav(Constants.DEFAULT_IMG_SERVER_URL, images, keys)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSubscriber<BaseListModel<UploadImageBean>>(context) {
                        @Override
                        public void onNext(BaseListModel<UploadImageBean> baseObjectModel) {
                            super.onNext(baseObjectModel);
                            // Only a non-empty returned list continues. The joined source paths
                            // replace the first bean's submitFile before it is submitted.
                            if (baseObjectModel.getList() != null && baseObjectModel.getList().size() > 0) {
                                List<UploadImageBean> data = baseObjectModel.getList();
                                submitTaskBeans.get(0).setSubmitFile(listToString(data));
                                // Routing by the application submit type: 9 goes to
                                // challengeSubmit. 10 first sets the bean's own submit type to 4,
                                // then uses submitTask, which reads type 10 again to skip the
                                // completion screen. Any other value uses submitTask unchanged.
                                if (MyApplication.getInstance().getSubmitType() == 9) {
                                    challengeSubmit(activity, submitTaskBeans, day, taskWorkInfoBean, taskMissionListBean);
                                } else if (MyApplication.getInstance().getSubmitType() == 10) {
                                    submitTaskBeans.get(0).setSubmitType(4);
                                    submitTask(activity, submitTaskBeans, day, taskWorkInfoBean, taskMissionListBean);
                                } else {
                                    submitTask(activity, submitTaskBeans, day, taskWorkInfoBean, taskMissionListBean);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 按分句评分给文本着色
     */
    public void setPhoneString(TextView targetTextView, JSONObject jsonData, TaskMissionListBean taskMissionListBean) {
        List<SentenceCode> items;
        // Paragraph and piece mission types read the pred sentence list from the JSON; every other
        // type reads the cn list.
        if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()
                || taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
            items = WordConfig.getPredSentenceList(jsonData);
        } else {
            items = WordConfig.getCnSentenceList(jsonData);
        }
        // entireText grows in step with sb, so its length before and after each append gives that
        // sentence's span. For "ab" then "cde", the spans are 0–2 and 2–5.
        String entireText = "";
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (int i = 0; i < items.size(); i++) {
            int startSpan = entireText.length();
            String word = items.get(i).charStr;// 获取分句
            entireText += word;
            double score = items.get(i).score;// 获取分句成绩
            Integer dpType = items.get(i).dpType;// 获取分句dpType
            int endSpan = entireText.length();
            // Appending an empty string adds nothing, so the offsets taken from entireText stay
            // valid for sb.
            sb.append(word).append("");
            InputObject inputObject = new InputObject();
            inputObject.setStartSpan(startSpan);
            inputObject.setEndSpan(endSpan);
            // Every InputObject points at the same growing builder. Each span is registered
            // against the full text, not a copy.
            inputObject.setStringBuilder(sb);
            // dpType is unboxed for each comparison, so each sentence must carry a non-null value.
            // dpType 1, 2 or 3 gives grey whatever the score.
            if (dpType == 1) {// 灰
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (dpType == 2) {// 灰
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (dpType == 3) {// 灰
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (score <= 0) {// 红
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_FF5E1F));
            } else if (score < 60) {// 红
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_FF5E1F));
            } else if (score <= 85) {// 绿
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
            } else if (score == 120) {// 绿
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
            } else {// 绿
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
            }
            // Registers this sentence's colour span before the loop moves on to the next sentence.
            MultiActionTextView.addActionOnTextViewWithoutLink(inputObject);
        }
        // Applies the finished builder to the view once all spans are registered, after the loop.
        MultiActionTextView.setSpannableText(targetTextView, sb, R.color.color_FF5E1F);
    }

    /**
     * 跟读跳转
     */
    public void startFollowReadActivity(Activity activity, TaskWorkInfoBean taskWorkInfoBean,
                                        TaskMissionListBean taskMissionListBean, String day, String sequence) {
        // Asks for RECORD_AUDIO with a rationale title and message. Only on a grant does it open
        // follow-read, post "SUBMIT_TASK" and finish the current activity. A denial only shows a
        // toast.
        PermissionsHelper.getPermissions(activity, activity
                , "获取录音权限", "以便在跟读是获取录音分析跟读结果", new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean result) {
                        if (result) {
                            FollowReadActivity.startFollowReadActivity(activity, taskWorkInfoBean, taskMissionListBean, day, sequence);
                            RxBus.getInstance().post("SUBMIT_TASK");
                            activity.finish();

                        } else {
                            showToast(context.getString(R.string.permission_request_denied));
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 分享
     */
    public void shareTask(Activity activity, NestedScrollView scrollView, int channel) {
        // ShareUtils gets this presenter as its callback, so its results arrive in shareSuccess
        // and shareFailed.
        ShareUtils shareUtils = new ShareUtils(this);
        // Storage read and write permissions are requested before the screenshot is taken. A
        // denial shows the permission toast and skips capture.
        PermissionsHelper.getPermissions(activity, activity, "获取文件读写权限", "以便截图分享",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean permission) {
                        if (permission) {
                            // Captures the whole content of the scroll view, not just the visible
                            // part. A null bitmap shows a failure toast, is logged, and stops the
                            // share.
                            Bitmap bitmap = ScreenShotUtils.shotScreenLongBitmap(context, scrollView);
                            if (bitmap == null) {
                                showToast("分享失败");
                                Log.e(tag, "getShareBitmap: null");
                                return;
                            }
                            // Channels 0, 1 and 2 select the three share methods; any other value
                            // does nothing.
                            switch (channel) {
                                case 0:
                                    shareUtils.doWechatImage(null, bitmap);
                                    break;
                                case 1:
                                    shareUtils.doWechatMomentImage(null, bitmap);
                                    break;
                                case 2:
                                    shareUtils.doQQImage(context, null, bitmap);
                                    break;
                            }
                        } else {
                            showToast(context.getResources().getString(R.string.permission_request_denied));
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    public void shareSuccess() {
        // Runs when ShareUtils reports success through ShareInterface and shows the success string
        // as a toast.
        ToastUtils.init(context).show(context.getString(R.string.share_success));
    }

    @Override
    public void shareFailed() {
        // Runs when ShareUtils reports failure through ShareInterface and shows the failure string
        // as a toast.
        ToastUtils.init(context).show(context.getString(R.string.share_failed));
    }
}
