/*
 * Paints the text twice on each draw. First it is stroked in the outer color with round joins and
 * a 3dp width, then filled on top in the inner color or the original color list. The text colors
 * are swapped during the draw and restored afterwards.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Draws its text filled with the inner color (the text color unless set) over an outline in the
 * outer color.
 */
public class StrokeTextView extends AppCompatTextView {

    private Integer innerColor;
    private int outerColor = 0xFF7A4100;
    /**
     * True while onDraw swaps colors. setTextColor invalidates the view, and without this guard
     * each draw would schedule another draw.
     */
    private boolean drawing;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView setInnnerColor(int color) {
        innerColor = color;
        invalidate();
        return this;
    }

    public StrokeTextView setOuterColor(int color) {
        outerColor = color;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        ColorStateList colors = getTextColors();
        drawing = true;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setTextColor(outerColor);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (innerColor != null) setTextColor(innerColor);
        else setTextColor(colors);
        super.onDraw(canvas);
        // Restoring the color list keeps getTextColors unchanged, both for the next draw and for
        // callers.
        setTextColor(colors);
        drawing = false;
    }

    @Override
    public void invalidate() {
        if (!drawing) super.invalidate();
    }
}
