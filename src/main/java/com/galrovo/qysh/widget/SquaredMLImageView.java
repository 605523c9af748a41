/*
 * Passes the width measure spec as the height spec too, so the parent class measures both
 * dimensions under the same constraint as the width.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An MLImageView whose height always equals its width.
 */
public class SquaredMLImageView extends MLImageView {

    public SquaredMLImageView(Context context) {
        super(context);
    }

    public SquaredMLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
