// Stand-in for MPAndroidChart's RadarChart (com.github.mikephil.charting): draws a web with one spoke per x label and each data set as a (filled) polygon.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f, webLineWidthInner = 1.5f;
    private int webAlpha = 150, webColor = Color.rgb(122, 122, 122), webColorInner = Color.rgb(122, 122, 122);
    private float cx, cy, radius, yMin, yMax;
    private int spokes;

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /**
     * Ignored here, since the web never rotates; MPAndroidChart lets the user rotate a radar chart
     * by touch by default.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setWebLineWidth(float width) {
        webLineWidth = width;
    }

    public void setWebLineWidthInner(float width) {
        webLineWidthInner = width;
    }

    public void setWebAlpha(int alpha) {
        webAlpha = alpha;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    private float[] point(int index, float distance) {
        double angle = Math.toRadians(-90 + 360.0 * index / spokes);
        return new float[]{cx + (float) (Math.cos(angle) * distance), cy + (float) (Math.sin(angle) * distance)};
    }

    private float distanceOf(float value) {
        return (value - yMin) / (yMax - yMin) * radius;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        spokes = data.getXVals().size();
        for (RadarDataSet set : data.getDataSets()) {
            spokes = Math.max(spokes, set.getEntries().size());
        }
        yMin = yAxis.minFor(data.getYMin());
        yMax = yAxis.maxFor(data.getYMax(), data.getYMin());
        float text = dp(xAxis.getTextSize());
        paint.setTextSize(text);
        float widest = 0;
        for (String label : data.getXVals()) {
            widest = Math.max(widest, paint.measureText(label));
        }
        cx = getWidth() / 2f;
        cy = getHeight() / 2f;
        radius = Math.max(0, Math.min(cx - widest - dp(10), cy - text * 2));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidth));
        for (int i = 0; i < spokes; i++) {
            float[] p = point(i, radius);
            canvas.drawLine(cx, cy, p[0], p[1], paint);
        }
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidthInner));
        int levels = Math.max(1, yAxis.getLabelCount());
        for (int level = 1; level <= levels; level++) {
            Path ring = new Path();
            for (int i = 0; i < spokes; i++) {
                float[] p = point(i, radius * level / levels);
                if (i == 0) {
                    ring.moveTo(p[0], p[1]);
                } else {
                    ring.lineTo(p[0], p[1]);
                }
            }
            ring.close();
            canvas.drawPath(ring, paint);
        }
        for (RadarDataSet set : data.getDataSets()) {
            Path shape = new Path();
            boolean first = true;
            for (Entry e : set.getEntries()) {
                float[] p = point(e.getXIndex(), distanceOf(yMin + (e.getVal() - yMin) * phaseY));
                if (first) {
                    shape.moveTo(p[0], p[1]);
                } else {
                    shape.lineTo(p[0], p[1]);
                }
                first = false;
            }
            shape.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(shape, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(shape, paint);
        }
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            for (int i = 0; i < data.getXVals().size(); i++) {
                float[] p = point(i, radius + dp(6));
                float dx = p[0] - cx;
                paint.setTextAlign(Math.abs(dx) < dp(2) ? Paint.Align.CENTER : dx > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                canvas.drawText(data.getXVals().get(i), p[0], p[1] + (p[1] > cy + dp(2) ? text : p[1] < cy - dp(2) ? 0 : text / 3), paint);
            }
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (spokes == 0 || Math.hypot(x - cx, y - cy) > radius + dp(20)) {
            return null;
        }
        double angle = (Math.toDegrees(Math.atan2(y - cy, x - cx)) + 90 + 360) % 360;
        return new Highlight((int) Math.round(angle * spokes / 360) % spokes, 0);
    }

    @Override
    protected float[] positionOf(Highlight h) {
        Entry e = data.getDataSets().get(h.getDataSetIndex()).getEntryForXIndex(h.getXIndex());
        return point(h.getXIndex(), distanceOf(e.getVal()));
    }
}
