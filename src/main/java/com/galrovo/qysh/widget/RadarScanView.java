/*
 * Draws three evenly spaced rings and a rotating green sweep. Each frame moves the sweep 3 degrees
 * on and asks for the next frame while the view is attached and visible, so the animation needs no
 * timer.
 */
package com.galrovo.qysh.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar that sweeps round for as long as it is on screen, shown while a match is searched for.
 */
public class RadarScanView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float degrees;

    public RadarScanView(Context context) {
        this(context, null);
    }

    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        circlePaint.setColor(0x99FFFFFF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sweep's centre depends on the size, so the shader is rebuilt here.
        sweepPaint.setShader(new SweepGradient(w / 2f, h / 2f, Color.TRANSPARENT, 0xCC1AD67E));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Stroke width is subtracted so the outer ring stays inside the view: a 300 by 200 view
        // with a 4 px stroke gives radius 96 and rings at 32, 64 and 96.
        float radius = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, radius * i / 3, circlePaint);
        }
        canvas.save();
        canvas.rotate(degrees, cx, cy);
        canvas.drawCircle(cx, cy, radius, sweepPaint);
        canvas.restore();
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            // Modulo 360 keeps the angle bounded; at 60 frames a second, one turn takes 2 seconds.
            degrees = (degrees + 3) % 360;
            postInvalidateOnAnimation();
        }
    }
}
