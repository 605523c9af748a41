/*
 * Fits one line of text into the measured width by shrinking the size in one-pixel steps from a
 * remembered base size on each measure pass. The base size is the size last set from outside, so a
 * later, shorter text can grow back up to it. setTextSize records that base, while the shrinking
 * goes through the superclass so it does not overwrite the base.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Keeps its text on one line, shrinking the text size until the text fits the width.
 */
public class SingleLineZoomTextView extends AppCompatTextView {

    private final TextPaint measurePaint = new TextPaint();
    private float baseSize;

    public SingleLineZoomTextView(Context context) {
        this(context, null);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        baseSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || baseSize <= 0) return;
        String text = getText().toString();
        float size = baseSize;
        // A separate paint copies the view's typeface and size, so trial sizes never touch the
        // paint that draws the text.
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        while (size > 1 && measurePaint.measureText(text) > available) {
            measurePaint.setTextSize(--size);
        }
        // The size is applied and the measure repeated only when the size changed, so the height
        // follows the new size.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // A new text may need a different size, so a fresh measure pass is requested.
        requestLayout();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        baseSize = getTextSize();
    }
}
