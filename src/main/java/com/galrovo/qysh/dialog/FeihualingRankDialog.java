/*
 * Full-screen dialog that offers two choices, friends or random matching, reports the choice to a
 * registered listener and then closes. onCreate calls init, which inflates the layout, stretches
 * the window to fill the screen, applies immersive flags and binds the views through ButterKnife.
 * The bound fields are therefore null until onCreate has run. The listener is optional; without
 * one a choice only dismisses the dialog.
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
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;

public class FeihualingRankDialog extends Dialog {
    @BindView(R.id.rank_friends_iv)
    public ImageView rankFriendsIv;
    @BindView(R.id.rank_random_matching_iv)
    public ImageView rankRandomMatchingIv;
    @BindView(R.id.close_iv)
    public ImageView closeIv;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.eye_content)
    public FrameLayout eyeContent;
    @BindView(R.id.dialog_content_Layout)
    public RelativeLayout dialogContentLayout;
    @BindView(R.id.dialog_container_Layout)
    public RelativeLayout dialogContainerLayout;
    public WindowManager windowManager;
    public MyItemClickListener myItemClickListener;
    /**
     * Used in init to inflate the layout, so it must be a Context that can inflate views.
     */
    public Context context;

    public FeihualingRankDialog(Context context, WindowManager windowManager) {
        // The dialog's look comes from the my_dialog theme.
        super(context, R.style.my_dialog);

        this.windowManager = windowManager;
        this.context = context;
    }

    /*
     * 全屏显示
     * 隐藏导航栏
     * */
    private void fullScreenImmersive(View view) {
        //兼容旧版本
        if (Build.VERSION.SDK_INT >= 19) {
            // These flags hide both the status bar and navigation bar and lay content out behind
            // them; IMMERSIVE_STICKY lets a swipe show the bars only briefly before they hide
            // again.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // These flags were added in API 19, which is why older devices skip this call.
            view.setSystemUiVisibility(uiOptions);
        }
    }

    /*
     * 初始化
     * */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feihualing_rank, null);
        // -1 is MATCH_PARENT, so the content view fills the window in both directions.
        setContentView(view, new ViewGroup.LayoutParams(-1, -1));

        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置窗口宽度为填满
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为填满
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        //将设置好的属性set回去
        onWindowAttributesChanged(lp);

        //临时设为不可获取焦点
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        //隐藏导航栏
        fullScreenImmersive(getWindow().getDecorView());
        // Focus is restored right after the flags are applied, so the dialog still receives key
        // events such as Back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Binding runs after setContentView, so ButterKnife finds the inflated views.
        initFindView(view);
    }

    /*
     * 初始化控件
     * */
    private void initFindView(View view) {
        // The inflated view, not the decor view, is the lookup root, so every bound ID must be
        // inside dialog_feihualing_rank.
        ButterKnife.bind(this, view);
        // Touches outside the content do not close the dialog; only the buttons below do.
        setCanceledOnTouchOutside(false);
        eyeContent.setBackgroundColor(Color.TRANSPARENT);

        // setNavigationBarColor exists only from API 21 (LOLLIPOP).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.WHITE);
        }

    }

    /*
     * 点击事件
     * */
    @OnClick({R.id.close_iv, R.id.rank_friends_iv, R.id.rank_random_matching_iv, R.id.dialog_content_Layout,
            R.id.dialog_container_Layout})
    public void onViewClicked(View view) {
        // The two background layouts are routed here but have no case, so tapping them consumes
        // the click and changes nothing.
        switch (view.getId()) {
            case R.id.rank_friends_iv:
                if (myItemClickListener != null) {
                    // Position 0 stands for the friends option, and 1 (below) for random matching.
                    myItemClickListener.onItemClick(view, 0);
                }
                // The dialog closes whether or not a listener was registered.
                dismiss();
                break;
            case R.id.rank_random_matching_iv:
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, 1);
                }
                dismiss();
                break;
            case R.id.close_iv:
                dismiss();
                break;
        }
    }

    /*
     * 点击事件回调
     * */
    public void onClickListener(MyItemClickListener myItemClickListener) {
        // Replaces any earlier listener; passing null turns the callbacks off.
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * 自定义弹窗接口
     */
    public interface MyItemClickListener {
        void onItemClick(View v, int position);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs inside onCreate, so layout and binding happen when the dialog is first
        // created, not in the constructor.
        init();
    }
}
