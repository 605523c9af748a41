// Stand-in for MPAndroidChart's BarLineChartBase (com.github.mikephil.charting): a chart with left/right Y axes that can start zoomed along X and be dragged sideways.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    /**
     * The right axis is never drawn in this stub, while MPAndroidChart draws it unless it is
     * disabled.
     */
    protected final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private boolean dragEnabled = true, scaleXEnabled = true;
    protected float zoomX = 1f, offsetX;
    private float lastX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * Ignored here; MPAndroidChart zooms in on a double tap by default.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    /**
     * Ignored here, so the Y axis never zooms, unlike MPAndroidChart.
     */
    public void setScaleYEnabled(boolean enabled) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void fitScreen() {
        zoomX = 1f;
        offsetX = 0f;
        invalidate();
    }

    public void setScaleMinima(float scaleX, float scaleY) {
        if (scaleXEnabled) {
            zoomX = Math.max(zoomX, scaleX);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragEnabled && zoomX > 1f && data != null) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                offsetX += lastX - event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
            }
            lastX = event.getX();
        }
        return super.onTouchEvent(event);
    }
}
