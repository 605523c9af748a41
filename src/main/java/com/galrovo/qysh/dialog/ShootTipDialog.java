/*
 * The constructor keeps the WindowManager for sizing. onCreate sets the layout, sizes the window
 * to 85% of the display width with wrapped height, turns off outside-touch dismissal and runs
 * ButterKnife binding. onViewClicked closes the dialog and then reports 1 to the listener if one
 * is set.
 */
package com.galrovo.qysh.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrovo.qysh.R;

/**
 * One-time tip on how to photograph homework. Closing it reports 1, after which it is not shown
 * again.
 */
public class ShootTipDialog extends Dialog {

    public TextView titleTv;
    public TextView tipTv;
    public ImageView tipIv;
    public TextView closeTv;
    public LinearLayout contentLayout;
    public FrameLayout eyeContent;
    public WindowManager windowManager;
    public ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        void onDialogClick(int which);
    }

    public ShootTipDialog(Context context, WindowManager windowManager) {
        super(context, R.style.my_dialog);
        this.windowManager = windowManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_shoot_tip);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: on a display 1080 px wide, (int)(1080 * 0.85f) gives a window width of 918 px.
        lp.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.85f);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // The dialog is dismissed before the listener hears about it, so the listener sees it
        // already closing.
        dismiss();
        if (clickListenerInterface != null) clickListenerInterface.onDialogClick(1);
    }

    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }
}
