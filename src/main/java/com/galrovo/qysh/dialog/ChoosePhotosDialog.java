/*
 * Bottom-style dialog offering camera, album and cancel choices. The constructor only stores its
 * arguments. onCreate runs init, which sets the content, the enter/exit animation and the window
 * size before binding views, so the text setters work only after the dialog has been created.
 * Camera and album taps call the registered ClickListenerInterface and then dismiss; cancel only
 * dismisses.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrovo.qysh.R;

public class ChoosePhotosDialog extends Dialog {

    @BindView(R.id.camera_TextView)
    public TextView cameraTextView;
    @BindView(R.id.camera_line_view)
    public View cameraLineView;
    @BindView(R.id.album_TextView)
    public TextView albumTextView;
    @BindView(R.id.cancel_TextView)
    public TextView cancelTextView;
    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;
    @BindView(R.id.eye_content)
    public FrameLayout eyeContent;
    public Context context;
    public WindowManager windowManager;


    public ChoosePhotosDialog(Context context, WindowManager windowManager) {
        super(context, R.style.my_dialog);
        this.context = context;
        this.windowManager = windowManager;
    }

    /**
     * Content is full width and wraps its height, and the window's y offset is set to the full
     * display height before the views are bound.
     */
    private void init() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_choose_photos_dialog, null);
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = (windowManager.getDefaultDisplay().getHeight());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        initFindView(contentView);
    }

    private void initFindView(View contentView) {
        ButterKnife.bind(this, contentView);
        // Fully transparent background (alpha 0) for eye_content.
        eyeContent.setBackgroundColor(0x00000000);
        // setNavigationBarColor exists only from Lollipop (API 21).
        if  (android.os.Build.VERSION.SDK_INT  >=  android.os.Build.VERSION_CODES.LOLLIPOP  ){
            getWindow().setNavigationBarColor(Color.WHITE);
        }
    }

    /**
     * onViewClicked calls this directly. It must be set through setClickListener before camera or
     * album can be tapped, or the tap throws NullPointerException.
     */
    public ClickListenerInterface clickListenerInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @OnClick({R.id.camera_TextView, R.id.album_TextView, R.id.cancel_TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.camera_TextView://拍照
                // The callback runs before dismiss, while the dialog is still showing.
                clickListenerInterface.doCamera();
                dismiss();
                break;
            case R.id.album_TextView://相册
                clickListenerInterface.doAlbum();
                dismiss();
                break;
            case R.id.cancel_TextView://取消
                dismiss();
                break;
        }
    }

    public interface ClickListenerInterface {
        void doCamera();

        void doAlbum();
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Uses views bound in onCreate, so these fields are null until the dialog has been shown once.
     */
    public void setContent(String content1, String content2) {
        cameraTextView.setText(content1);
        albumTextView.setText(content2);
    }

    /**
     * color1, color2 and color3 are color resource ids, resolved through the context for the
     * camera, album and cancel text. The same precondition as setContent applies.
     */
    public void setContentColor(String content1, String content2, int color1, int color2,int color3) {
        cameraTextView.setText(content1);
        albumTextView.setText(content2);
        cameraTextView.setTextColor(context.getResources().getColor(color1));
        albumTextView.setTextColor(context.getResources().getColor(color2));
        cancelTextView.setTextColor(context.getResources().getColor(color3));
    }
    /**
     * Only shows the dialog. Which option runs depends on the tap.
     */
    public void showAlbum(){
        show();
    }
}
