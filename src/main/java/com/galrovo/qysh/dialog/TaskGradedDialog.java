/*
 * Shows a scoring result for a submitted task. It inflates its layout, positions the window, binds
 * views with ButterKnife, and then fills the score views according to type, which is compared with
 * QuestionTypeConstant values. Read-aloud and recite types show the overall score and its three
 * detail scores. Repeat-after hides the detail block and sets only the overall score.
 * onViewClicked routes every button: the three share buttons pass position 0, 1 or 2 to the
 * listener, while close, the first share button and see-original dismiss the dialog, see-original
 * after starting an activity chosen by type.
 */
package com.galrovo.qysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.TaskDetailBean;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;
import com.galrovo.qysh.ui.activity.task.FollowReadOriginalContrastActivity;
import com.galrovo.qysh.ui.activity.task.OriginalContrastActivity;
import com.galrovo.qysh.utils.QuestionTypeConstant;

public class TaskGradedDialog extends Dialog {

    //上下文对象
    public Context context;
    //布局对象
    public WindowManager windowManager;
    //点击事件回调
    public ClickListenerInterface clickListenerInterface;

    //关闭图标
    @BindView(R.id.close_iv)
    public ImageView closeIv;
    //内容
    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;
    //防点击空白关闭弹窗
    @BindView(R.id.eye_content)
    public FrameLayout eyeContent;
    @BindView(R.id.comprehensive_graded_layout)
    public LinearLayout comprehensiveGradedLayout;
    //综合评分
    @BindView(R.id.score_tv)
    public TextView scoreTv;
    //流利度评分
    @BindView(R.id.fluency_score_tv)
    public TextView fluencyScoreTv;
    //完整度评分
    @BindView(R.id.integrity_score_tv)
    public TextView integrityScoreTv;
    //准确度评分
    @BindView(R.id.accuracy_score_tv)
    public TextView accuracyScoreTv;
    @BindView(R.id.see_original_tv)
    public TextView seeOriginalTv;
    @BindView(R.id.share_xiu_tv)
    public TextView shareXiuTv;
    @BindView(R.id.share_wechat_tv)
    public TextView shareWechatTv;
    @BindView(R.id.share_friend_tv)
    public TextView shareFriendTv;
    @BindView(R.id.share_qq_tv)
    public TextView shareQqTv;

    //题目bean
    public TaskMissionListBean taskMissionListBean;
    //作业bean
    public TaskWorkInfoBean taskWorkInfoBean;
    //题目id
    public String taskId;
    //作业详情bean
    public TaskDetailBean taskDetailBean;
    //类型
    public int type;

    /**
     * All arguments are stored as given. taskDetailBean must be non-null for the scored types and
     * for see-original, since its getters are called without checks.
     */
    public TaskGradedDialog(Context context, WindowManager windowManager,  TaskWorkInfoBean taskWorkInfoBean, TaskMissionListBean taskMissionListBean, String taskId, TaskDetailBean taskDetailBean, int type) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.windowManager = windowManager;
        this.taskWorkInfoBean = taskWorkInfoBean;
        this.taskMissionListBean = taskMissionListBean;
        this.taskId = taskId;
        this.taskDetailBean = taskDetailBean;
        this.type = type;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * 设置view
     */


    private void init() {

        View view = LayoutInflater.from(context).inflate(R.layout.view_task_graded_dialog, null);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = getWindow();

        //设置window属性
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x =  0;
        lp.y = windowManager.getDefaultDisplay().getHeight();//距上一个界面顶部的距离
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // setCancelable is not called in this dialog, so by Dialog's default the back key can
        // cancel it.
        onWindowAttributesChanged(lp);

        //初始化控件
        initFindView(view);
    }

    private void initFindView(View view) {

        // Must run before initView, which reads comprehensiveGradedLayout, scoreTv and the other
        // bound fields.
        ButterKnife.bind(this, view);

        //防点击空白关闭弹窗
        eyeContent.setBackgroundColor(Color.TRANSPARENT);
        //设置虚拟按键颜色
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }

        // The score views are filled once, when the dialog is created. Changing type or
        // taskDetailBean afterwards does not refresh them.
        initView();
    }

    /**
     * ButterKnife's generated binding attaches this one method to all six views, and the switch on
     * the view id decides what each one does.
     */
    @OnClick({R.id.close_iv, R.id.share_xiu_tv, R.id.share_wechat_tv, R.id.share_friend_tv, R.id.share_qq_tv, R.id.see_original_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //关闭
            case R.id.close_iv:
                dismiss();
                break;
            //分享到秀
            case R.id.share_xiu_tv:
                // This button only closes the dialog and never reaches the listener.
                dismiss();
                break;
            //分享到微信好友
            case R.id.share_wechat_tv:
                // Share taps do nothing without a listener. Positions 0, 1 and 2 tell the listener
                // which of the three share buttons was tapped.
                if (clickListenerInterface != null) {
                    clickListenerInterface.onDialogClick(view, 0);
                }
                break;
            //分享到朋友圈
            case R.id.share_friend_tv:
                if (clickListenerInterface != null) {
                    clickListenerInterface.onDialogClick(view, 1);
                }
                break;
            //分享到qq好友
            case R.id.share_qq_tv:
                if (clickListenerInterface != null) {
                    clickListenerInterface.onDialogClick(view, 2);
                }
                break;
            case R.id.see_original_tv: //查看原音
                // The repeat-after type opens the follow-read comparison without the
                // TaskWorkInfoBean. Every other type opens the other comparison screen with it.
                if (type == QuestionTypeConstant.REPEAT_AFTER.getType()) {
                    // Appending an empty string turns the JSON value into text, which becomes the
                    // string "null" when getJson returns null.
                    FollowReadOriginalContrastActivity.startFollowReadOriginalContrastActivity(context, taskMissionListBean, taskId, taskDetailBean.getJson() + "");
                } else {
                    OriginalContrastActivity.startOriginalContrastActivity(context, taskWorkInfoBean, taskMissionListBean, taskId, taskDetailBean.getJson() + "");
                }
                // The dialog closes right after the activity has been started.
                dismiss();
                break;
        }
    }

    /**
     * Each branch tests type on its own. For a type that matches none of them, the views keep the
     * visibility set in the layout and no score is filled in.
     */
    private void initView() {
        if (type == QuestionTypeConstant.READ_ALOUD.getType()) {
            comprehensiveGradedLayout.setVisibility(View.VISIBLE);
            seeOriginalTv.setVisibility(View.VISIBLE);

            // Appending an empty string turns each score into text; for example, a score of 85 is
            // shown as 85.
            scoreTv.setText(taskDetailBean.getScore() + ""); //综合评分
            fluencyScoreTv.setText(taskDetailBean.getFluency() + "");  //流利度评分
            integrityScoreTv.setText(taskDetailBean.getIntegrity() + ""); //完整度评分
            accuracyScoreTv.setText(taskDetailBean.getAccuracy() + ""); //准确度评分
        }

        if (type == QuestionTypeConstant.RECITE.getType()) {
            comprehensiveGradedLayout.setVisibility(View.VISIBLE);
            seeOriginalTv.setVisibility(View.VISIBLE);

            scoreTv.setText(taskDetailBean.getScore() + ""); //综合评分
            fluencyScoreTv.setText(taskDetailBean.getFluency() + "");  //流利度评分
            integrityScoreTv.setText(taskDetailBean.getIntegrity() + ""); //完整度评分
            accuracyScoreTv.setText(taskDetailBean.getAccuracy() + ""); //准确度评分
        }

        // For repeat-after only scoreTv is set. The fluency, integrity and accuracy views are left
        // unfilled.
        if (type == QuestionTypeConstant.REPEAT_AFTER.getType()) {
            comprehensiveGradedLayout.setVisibility(View.GONE);
            seeOriginalTv.setVisibility(View.VISIBLE);

            scoreTv.setText(taskDetailBean.getScore() + ""); //综合评分
        }
    }

    /**
     * position is 0, 1 or 2 for the three share buttons. Close, the first share button and
     * see-original never call this.
     */
    public interface ClickListenerInterface {
        void onDialogClick(View view, int position);
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

}
