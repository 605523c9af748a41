/*
 * Sets a vertical linear gradient shader on its text paint each time its size changes, so the text
 * runs from light orange at the top to deeper orange at the bottom.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Fills its text with a top-to-bottom orange gradient.
 */
public class GradientColorTextView extends AppCompatTextView {

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilt on every size change because the gradient spans 0..h of the view; CLAMP holds
        // the end colours beyond that span.
        getPaint().setShader(new LinearGradient(0, 0, 0, h, 0xFFFFB766, 0xFFFF9114, Shader.TileMode.CLAMP));
    }
}
