/*
 * Loads task detail and work data for a reading task and hands it to the view, renders scored
 * sentences as coloured text, and guards screenshot sharing and the three recording screens behind
 * runtime permissions. Each network call uses the singleton NetWorkClient, runs on an io thread
 * and delivers on the main thread, and the view is only updated when the reply code is "0" and the
 * payload is present. Results and toasts use the context and view held by BasePresenter. The
 * presenter is also the share callback, so share outcomes come back here as toasts.
 */
package com.galrovo.qysh.ui.presenter.task;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.galrovo.qysh.R;
import com.galrovo.qysh.base.BasePresenter;
import com.galrovo.qysh.bean.TaskDetailBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.bean.audio.sentence.SentenceCode;
import com.galrovo.qysh.bean.base.BaseListModel;
import com.galrovo.qysh.bean.base.BaseObjectModel;
import com.galrovo.qysh.net.BaseSubscriber;
import com.galrovo.qysh.net.NetWorkClient;
import com.galrovo.qysh.ui.activity.task.FollowReadActivity;
import com.galrovo.qysh.ui.activity.task.ReadAloudActivity;
import com.galrovo.qysh.ui.activity.task.ReciteTaskActivity;
import com.galrovo.qysh.ui.iView.task.IReadingTaskView;
import com.galrovo.qysh.utils.AccumulatedType;
import com.galrovo.qysh.utils.PermissionsHelper;
import com.galrovo.qysh.utils.ScreenShotUtils;
import com.galrovo.qysh.utils.ShareUtils;
import com.galrovo.qysh.utils.ToastUtils;
import com.galrovo.qysh.utils.audio.config.WordConfig;
import com.galrovo.qysh.utils.audio.multiaction_textview.InputObject;
import com.galrovo.qysh.utils.audio.multiaction_textview.MultiActionTextView;

import java.util.List;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadingTaskPresenter extends BasePresenter<IReadingTaskView>
        implements ShareUtils.ShareInterface {
    public ReadingTaskPresenter(Context context, IReadingTaskView iView) {
        super(context, iView);
    }

    /**
     * Fetches the reading-work detail list; super.onNext runs first so the base subscriber's
     * handling precedes the view update.
     */
    public void getReadingWorkDetail(String missionId, String workId) {
        NetWorkClient.getInstance().getReadingWorkDetail(missionId, workId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TaskDetailBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TaskDetailBean> model) {
                        super.onNext(model);
                        // A null or empty list, or any code other than "0", leaves the view
                        // untouched, so it keeps whatever it showed before.
                        if (model.code.equals("0") && model.getList() != null && model.getList().size() > 0) {
                            view.showTaskDetailList(model.getList());
                        }
                    }
                });
    }

    /**
     * Same delivery rule as the reading-work request but on an endpoint that also takes a type;
     * both feed showTaskDetailList, so the view cannot tell which call produced the list.
     */
    public void getTaskDetail(String missionId, String workId, int type) {
        NetWorkClient.getInstance().getTaskDetail(missionId, workId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseListModel<TaskDetailBean>>(context) {
                    @Override
                    public void onNext(BaseListModel<TaskDetailBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0") && model.getList() != null && model.getList().size() > 0) {
                            view.showTaskDetailList(model.getList());
                        }
                    }
                });
    }

    /**
     * The second argument is passed as null; the view gets the bean only when the code is "0" and
     * data is non-null.
     */
    public void getTaskWork(String missionId) {
        NetWorkClient.getInstance().getTaskWorkInfo(missionId, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<TaskWorkInfoBean>>(context) {
                    @Override
                    public void onNext(BaseObjectModel<TaskWorkInfoBean> model) {
                        super.onNext(model);
                        if (model.code.equals("0") && model.getData() != null) {
                            TaskWorkInfoBean data = model.getData();
                            view.showTaskWorkInfoBean(data);
                        }
                    }
                });
    }

    /**
     * Builds one spannable from the sentence JSON: paragraph and piece types read the pred
     * sentence list, every other type reads the Chinese sentence list, and each segment is
     * registered as an InputObject with its own span and colour before the text is set once.
     */
    public void setPhoneString(TextView textView, JSONObject jsonObject, TaskMissionListBean taskMissionListBean) {
        List<SentenceCode> sentenceCodeList;
        if (taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PARAGRAPH.getValue()
                || taskMissionListBean.getType() == AccumulatedType.ACCUMULATED_PIECE.getValue()) {
            // 获取背诵段落
            sentenceCodeList = WordConfig.getPredSentenceList(jsonObject);
        } else {
            // 获取中文句子
            sentenceCodeList = WordConfig.getCnSentenceList(jsonObject);
        }
        // 初始化
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // phoneString mirrors the builder's text, because append("") adds nothing, so its length
        // gives each segment's span; for segments "ab" then "c" the spans are 0–2 and 2–3.
        int startSpan = 0, endSpan = 0;
        // 保存文字的字符串
        String phoneString = "";
        // 设置文字
        for (int i = 0; i < sentenceCodeList.size(); i++) {
            startSpan = phoneString.length();
            String str1 = sentenceCodeList.get(i).charStr;
            phoneString = phoneString + str1;
            //获取发音得分
            double sctoreFloat = sentenceCodeList.get(i).score;
            //获取漏、增字标签
            Integer dpType = sentenceCodeList.get(i).dpType;
            endSpan = phoneString.length();
            // Every InputObject receives the same builder instance, which keeps growing as later
            // segments are appended.
            stringBuilder.append(str1).append("");
            InputObject inputObject = new InputObject();
            inputObject.setStartSpan(startSpan);
            inputObject.setEndSpan(endSpan);
            inputObject.setStringBuilder(stringBuilder);
            // dpType 1, 2 or 3 turns the segment grey whatever its score; otherwise a score up to
            // 0 or below 60 gives color_FF5E1F, and any score of 60 or more gives color_1AD67E, so
            // 59.5 is orange-red and 60 is green.
            if (dpType == 1) {
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (dpType == 2) {
                // 漏字
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (dpType == 3) {
                // 增字
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_CCCCCC));
            } else if (0 >= sctoreFloat) {
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_FF5E1F));
            } else if (sctoreFloat < 60.0) {
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_FF5E1F));
            } else if (sctoreFloat <= 85.0) {
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
            } else if (sctoreFloat == 120.0) {
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
            } else {
                inputObject.setTextColor(ContextCompat.getColor(context, R.color.color_1AD67E));
            }
            // Registration happens per segment inside the loop, so each span is recorded against
            // the text built so far.
            MultiActionTextView.addActionOnTextViewWithoutLink(inputObject);
        }
        // Applied once after the loop; an empty sentence list yields an empty builder.
        MultiActionTextView.setSpannableText(textView, stringBuilder, R.color.color_FF5E1F);
    }

    /**
     * Called back by ShareUtils, which is constructed with this presenter as its ShareInterface.
     */
    @Override
    public void shareFailed() {
        ToastUtils.init(context).show(context.getString(R.string.share_failed));
    }

    @Override
    public void shareSuccess() {
        ToastUtils.init(context).show(context.getString(R.string.share_success));
    }

    /**
     * Asks for storage read and write permission, then captures the whole scroll view as one
     * bitmap and shares it; shareType 0, 1 and 2 select a target, and any other value does nothing
     * without a message.
     */
    public void shareTask(Activity activity, NestedScrollView scrollView, int shareType) {
        ShareUtils shareUtils = new ShareUtils(this);
        // 获取图片权限的读取权限
        PermissionsHelper.getPermissions(
                activity, activity, "获取文件读取权限", "以便截图分享结果",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean agreePermissions) {
                        if (agreePermissions) {
                            // The capture happens inside the grant callback, so it records the
                            // scroll view's content at that moment rather than when shareTask was
                            // called.
                            Bitmap shareBitmap = ScreenShotUtils.shotScreenLongBitmap(context, scrollView);
                            // A null bitmap stops the share with a toast and a log line, so no
                            // target method is reached.
                            if (shareBitmap == null) {
                                showToast("分享失败");
                                Log.e(tag, "getShareBitmap: null");
                                return;
                            }
                            // Case 0 calls doWechatImage, case 1 doWechatMomentImage and case 2
                            // doQQImage; the last case has no break because it ends the switch.
                            switch (shareType) {
                                case 0:
                                    // wechat
                                    shareUtils.doWechatImage(null, shareBitmap);
                                    break;
                                case 1:
                                    // wechatMoments
                                    shareUtils.doWechatMomentImage(null, shareBitmap);
                                    break;
                                case 2:
                                    // QQ
                                    shareUtils.doQQImage(context, null, shareBitmap);
                            }
                        } else {
                            showToast(context.getResources().getString(R.string.permission_request_denied));
                        }
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        );
    }

    /**
     * Opens the follow-read screen only after RECORD_AUDIO is granted; all task arguments are
     * passed through unchanged.
     */
    public void startFollowReadActivity(Activity activity, TaskWorkInfoBean taskWorkInfoBean,
                                        TaskMissionListBean taskMissionListBean,
                                        String workId, String missionId) {
        PermissionsHelper.getPermissions(
                activity, activity, "获取录音权限", "以便在跟读是获取录音分析跟读结果",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean agreePermissions) {
                        if (agreePermissions) {
                            // The activity, beans and ids are captured by the listener, so they
                            // must stay valid until the permission result arrives.
                            FollowReadActivity.startFollowReadActivity(activity, taskWorkInfoBean, taskMissionListBean, workId, missionId);
                        } else {
                            showToast(context.getString(R.string.permission_request_denied));
                        }
                    }
                },
                Manifest.permission.RECORD_AUDIO
        );
    }

    /**
     * Same gate as follow-read, but a refusal shows a long Toast instead of showToast.
     */
    public void startReadAloudActivity(Activity activity, TaskWorkInfoBean taskWorkInfoBean,
                                       TaskMissionListBean taskMissionListBean,
                                       String workId, String missionId) {
        // Uses the same RECORD_AUDIO request as the other recording screens; only the rationale
        // text and the refusal message differ.
        PermissionsHelper.getPermissions(
                activity, activity, "获取录音权限", "以便在朗读是获取录音分析朗读结果",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean agreePermissions) {
                        if (agreePermissions) {
                            ReadAloudActivity.startReadAloudActivity(activity, taskWorkInfoBean, taskMissionListBean, workId, missionId);
                        } else {
                            // The application-facing context is used for the toast, not the
                            // activity passed in.
                            Toast.makeText(context, R.string.permission_request_denied, Toast.LENGTH_LONG).show();
                        }
                    }
                },
                Manifest.permission.RECORD_AUDIO
        );
    }

    /**
     * Gates the recite screen on RECORD_AUDIO in the same way as follow-read, with showToast on
     * refusal.
     */
    public void startReciteTaskActivity(Activity activity, TaskWorkInfoBean taskWorkInfoBean,
                                        TaskMissionListBean taskMissionListBean,
                                        String workId,
                                        String missionId) {
        PermissionsHelper.getPermissions(
                activity, activity, "获取录音权限", "以便在背诵是获取录音分析背诵结果",
                new PermissionsHelper.MyClickListener() {
                    @Override
                    public void onClick(boolean agreePermissions) {
                        if (agreePermissions) {
                            // Launching goes through the activity's own static starter, which
                            // receives the same five arguments.
                            ReciteTaskActivity.startReciteTaskActivity(activity, taskWorkInfoBean, taskMissionListBean, workId, missionId);
                        } else {
                            showToast(context.getString(R.string.permission_request_denied));
                        }
                    }
                },
                Manifest.permission.RECORD_AUDIO
        );
    }
}
