/*
 * When a right compound drawable is present, it forces end gravity so the text and drawable sit
 * flush right. onDraw then shifts the canvas left by half the free width, so the pair appears
 * centred. Without a right drawable, it draws as a plain TextView.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Centers the text and the right compound drawable together as one horizontal block: with a
 * right drawable the text is end-aligned against it, and the pair is shifted to the middle.
 */
public class RightDrawableTextView extends AppCompatTextView {

    public RightDrawableTextView(Context context) {
        super(context);
    }

    public RightDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Covers a right drawable that is already present once inflation finishes.
        if (getCompoundDrawables()[2] != null) setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
        if (right != null) setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getCompoundDrawables()[2];
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        // The text is measured as a single line.
        float textWidth = getPaint().measureText(getText().toString());
        int bodyWidth = (int) textWidth + getCompoundDrawablePadding() + drawable.getIntrinsicWidth();
        int inner = getWidth() - getPaddingLeft() - getPaddingRight();
        canvas.save();
        // With text 200, padding 8 and drawable 24 the block is 232; with an inner width of 400
        // the canvas moves (400 - 232)/2 = 84 px left.
        canvas.translate(-(inner - bodyWidth) / 2f, 0);
        super.onDraw(canvas);
        canvas.restore();
    }
}
