/*
 * Reports fixed window settings to BaseDialog: a width ratio of 0.7, wrap-content height, centre
 * gravity, a 0.5 dim amount, an alpha of 0, the platform dialog animation, full-screen mode and
 * dismissal when the user touches outside the dialog.
 */
package com.galrovo.qysh.base;

import android.view.Gravity;
import android.view.WindowManager;

public abstract class BaseCenterDialog extends BaseDialog{
    @Override
    public Float getWidthRatio() {
        return 0.7f;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }



    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getAnimStyle() {
        return android.R.style.Animation_Dialog;
    }

    @Override
    public int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public float getAlpha() {
        return 0f;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }
}
