/*
 * Full-screen modal shown when an audio segment of a listening task finishes. The constructor
 * stores the task beans and a "current/total" title string. onCreate runs init, which inflates and
 * stretches the window, hides the system bars and then binds views in initFindView. That step
 * fills in the lesson name and a "segment N done, M left" line and swallows the back key, so the
 * exits are the commit and replay buttons, which dismiss and report 0 or 1 to the listener.
 */
package com.galrovo.qysh.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;
import com.galrovo.qysh.bean.TaskMissionListBean;
import com.galrovo.qysh.bean.TaskWorkInfoBean;

/**
 * 完成音频对话框
 */
public class CompleteListenTaskDialog extends Dialog {

    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.commit_tv)
    public TextView commitTv;
    @BindView(R.id.replay_tv)
    public TextView replayTv;
    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;
    @BindView(R.id.eye_content)
    public FrameLayout eyeContent;
    @BindView(R.id.dialog_content_Layout)
    public RelativeLayout dialogContentLayout;
    @BindView(R.id.dialog_container_layout)
    public RelativeLayout dialogContainerLayout;
    public WindowManager windowManager;
    public Context context;

    public MyDialogClickListener myDialogClickListener;
    public TaskMissionListBean taskMissionListBean;
    public TaskWorkInfoBean taskWorkInfoBean;
    public String titleNum;


    public CompleteListenTaskDialog(Context context, WindowManager windowManager, TaskMissionListBean taskMissionListBean, TaskWorkInfoBean taskWorkInfoBean, String titleNum) {
        super(context, R.style.my_dialog);
        this.windowManager = windowManager;
        this.context = context;
        this.taskMissionListBean = taskMissionListBean;
        this.taskWorkInfoBean = taskWorkInfoBean;
        this.titleNum = titleNum;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        View container = LayoutInflater.from(context).inflate(R.layout.dialog_complete_listen_task_view, null);
        // Both the content and the window attributes use MATCH_PARENT, so the layout covers the
        // whole screen instead of wrapping its content.
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(lp);
        // Focus is withheld while the immersive flags are set on the decor view and restored
        // afterwards, so the window can again receive input and key events such as the back key
        // handled in initFindView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //去除系统导航栏
        fullScreenImmersive(getWindow().getDecorView());
        //设置成可以获得焦点
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        initFindView(container);
    }

    private void initFindView(View view) {
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        eyeContent.setBackgroundColor(0x00000000);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }
        // Only the part of titleNum before the slash is shown. Remaining is the number of missions
        // with status 0, minus one: for "2/5" with statuses 1,0,0,0 this gives 3 − 1 = 2. An empty
        // titleNum leaves the layout's text. taskWorkInfoBean must be non-null here and for the
        // title.
        if (!TextUtils.isEmpty(titleNum)) {
            String[] split = titleNum.split("/");
            int unfinishedCount = 0;
            for (int i = 0; i < taskWorkInfoBean.getMissionList().size(); i++) {
                if (taskWorkInfoBean.getMissionList().get(i).getStatus() == 0) {
                    unfinishedCount++;
                }
            }
            int num = (unfinishedCount - 1);
            contentTv.setText("第" + split[0] + "段播放完毕，剩余" + num + "段");
        }

        titleTv.setText(taskWorkInfoBean.getLessonName());
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the dialog open, and outside touches are disabled
                // as well.
                if (keyCode == KeyEvent.KEYCODE_BACK) {//返回事件
                    return true;//拦截返回事件
                }
                return false;
            }

        });
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void fullScreenImmersive(View view) {
        // Hides both navigation and status bars in sticky immersive mode, where a swipe shows them
        // briefly before they hide again. The flags are applied only on KitKat and later.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setSystemUiVisibility(uiOptions);
        }
    }

    public void onClickListener(MyDialogClickListener callBack) {
        this.myDialogClickListener = callBack;
    }

    @OnClick({R.id.commit_tv, R.id.replay_tv, R.id.dialog_content_Layout, R.id.dialog_container_layout})
    public void onViewClicked(View view) {
        // Each button dismisses before notifying the listener, with commit reporting type 0 and
        // replay type 1. Clicks on either layout are no-ops.
        switch (view.getId()) {
            case R.id.dialog_content_Layout:
                break;
            case R.id.commit_tv:
                dismiss();
                if (myDialogClickListener != null) {
                    myDialogClickListener.onDialogClick(view, 0);
                }
                break;
            case R.id.replay_tv:
                dismiss();
                if (myDialogClickListener != null) {
                    myDialogClickListener.onDialogClick(view, 1);
                }
                break;
        }
    }

    public interface MyDialogClickListener {
        void onDialogClick(View view, int type);
    }
}
