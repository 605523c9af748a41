/*
 * Draws text inside a rounded box that is filled and then outlined. getSize measures the text plus
 * padding, with a 78dp minimum, and stores the width in mSize. draw then reuses mSize, first
 * shrinking it so that the box ends at least 20dp before the screen's right edge. Drawing fills
 * the box in mRadiusColor, strokes a 1dp border in mColor, then restores the paint's colour and
 * draws the text inset by mRadius.
 */
package com.galrovo.qysh.widget.answer.gapfilling;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.galrovo.qysh.application.MyApplication;

public class RadiusBackgroundSpan extends ReplacementSpan {
    public int mSize;
    public int mColor;
    public int mRadiusColor;
    public int mRadius;
    public Context context;
    public int dp2px(float dpValue, Context context) {

        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpValue,context.getResources().
                getDisplayMetrics());

    }
    public RadiusBackgroundSpan(int color, int radius, int radiusColor,Context context) {
        this.mColor = color;
        mRadius = radius;
        mRadiusColor = radiusColor;
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        paint.setAntiAlias(true);
        // Example: screen width 1080, x 900, 20dp as 60px, mSize 200. Since 260 >= 180, mSize
        // becomes 1080 - 900 - 60 = 120.
        if (mSize+ dp2px(20,context)>=getDisplayMetrics()-x){
            mSize=getDisplayMetrics()-(int) x-dp2px(20,context);
        }
        paint.setColor(mRadiusColor);
        paint.setStyle(Paint.Style.FILL);
        // The box reaches 13dp above the ascent and 13dp below the descent, so it is taller than
        // the text line.
        RectF oval3 = new RectF(x, y + paint.ascent()-dp2px(13,context), x + mSize, y + paint.descent()+dp2px(13,context));
        canvas.drawRoundRect(oval3, mRadius, mRadius, paint);
        paint.setColor(mColor);
        paint.setStrokeWidth(dp2px(1,context));
        paint.setStyle(Paint.Style.STROKE);
        RectF oval5 = new RectF(x, y + paint.ascent()-dp2px(13,context), x + mSize, y + paint.descent()+dp2px(13,context));
        canvas.drawRoundRect(oval5, mRadius, mRadius, paint);
        // The caller's colour is put back so that the text is drawn in it, not in the border
        // colour.
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
    }

    /**
     * Returns the screen width in pixels, read from the application's resources.
     */
    public int getDisplayMetrics() {
        int screenWidth ;
        int screenHeight ;
        DisplayMetrics dm = new DisplayMetrics();
        dm = MyApplication.getInstance().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        return screenWidth;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The mRadius padding goes on both sides because draw starts the text at x + mRadius. For
        // example, 100px of text with radius 10 gives 120.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2); //no use the bounds
        if (dp2px(78,context)>mSize){
            mSize=dp2px(78,context);
        }
        return mSize;
    }

    public void refresh() {
    }

}
