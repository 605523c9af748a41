/*
 * Configures BaseDialog as a full-width bottom sheet: bottom gravity, width ratio 1.0,
 * wrap-content height, half background dim, a bottom animation style, full-screen mode and
 * cancelling on an outside touch.
 */
package com.galrovo.qysh.base;

import android.view.Gravity;
import android.view.ViewGroup;

import com.galrovo.qysh.R;

/**
 * 底部BaseDialog
 */
public abstract class BaseBottomDialog extends BaseDialog {

    @Override
    public float getAlpha() {
        return 0.0f;
    }

    @Override
    public float getDimAmount(){
        return 0.5f;
    };

    @Override
    public int getAnimStyle() {
        return R.style.popwin_anim_style_bottom;
    }

    @Override
    public  int getGravity(){
        return Gravity.BOTTOM;
    }

    @Override
    public Float getWidthRatio() {
        return 1.0f;
    }

    @Override
    public int getHeight() {
        return  ViewGroup.LayoutParams.WRAP_CONTENT ;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }
}
