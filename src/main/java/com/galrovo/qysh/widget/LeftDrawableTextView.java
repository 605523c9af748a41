/*
 * Shifts a TextView's left compound drawable and its text together so the pair sits centered
 * across the view's width. onDraw measures the drawable, the padding and the trimmed text, then
 * moves the canvas right by half the leftover width. It then lets the normal TextView drawing run
 * and restores the canvas.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LeftDrawableTextView extends AppCompatTextView {

    public LeftDrawableTextView(Context context) {
        this(context, null);
    }

    public LeftDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeftDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A value of -1 means no save was made, so the restore is skipped when there is no left
        // drawable.
        int saveCount = -1;
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {
            String text = getText().toString().trim();
            TextPaint textPaint = getPaint();
            float textWidth = textPaint.measureText(text);
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawable.getIntrinsicWidth();
            // Example: a width of 300, a drawable of 24, padding of 8 and text of 100 give a body
            // of 132 and a shift of (300 - 132) / 2 = 84 pixels. The text is measured as a single
            // line.
            int bodyWidth = drawableWidth + drawablePadding + (int) textWidth;
            saveCount = canvas.save();
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
        if (saveCount != -1) {
            canvas.restoreToCount(saveCount);
        }
    }
}
