// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting): draws one bar per x label with a gridded left axis and the labels below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {
    private float left, right, top, bottom, slot, yMin, yMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Ignored in this stub, so no bar shadow is ever drawn; MPAndroidChart draws a shadow behind
     * each bar when this is enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    private float yOf(float value) {
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        List<String> xVals = data.getXVals();
        yMin = axisLeft.minFor(data.getYMin());
        yMax = axisLeft.maxFor(data.getYMax(), data.getYMin());
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float labelWidth = axisLeft.isEnabled() ? Math.max(paint.measureText(axisLeft.format(yMin)), paint.measureText(axisLeft.format(yMax))) + dp(6) : 0;
        float xText = dp(xAxis.getTextSize());
        boolean labelsBelow = xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        left = getPaddingLeft() + dp(extraLeftOffset) + labelWidth;
        right = getWidth() - getPaddingRight() - dp(8);
        top = getPaddingTop() + (labelsBelow || !xAxis.isEnabled() ? dp(10) : xText + dp(10));
        bottom = getHeight() - getPaddingBottom() - (labelsBelow ? xText + dp(8) : dp(4));
        int count = Math.max(2, axisLeft.getLabelCount());
        for (int i = 0; i < count; i++) {
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = yOf(value);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(224, 224, 224));
                paint.setStrokeWidth(dp(0.5f));
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.format(value), left - dp(4), y + paint.getTextSize() / 3, paint);
            }
        }
        float width = (right - left) * zoomX;
        offsetX = Math.max(0f, Math.min(offsetX, width - (right - left)));
        slot = width / Math.max(1, xVals.size());
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        List<BarDataSet> sets = data.getDataSets();
        for (int k = 0; k < sets.size(); k++) {
            BarDataSet set = sets.get(k);
            float barWidth = slot * (1 - set.getBarSpacePercent() / 100f) / sets.size();
            for (BarEntry e : set.getEntries()) {
                int i = e.getXIndex();
                float x = left - offsetX + slot * i + (slot - barWidth * sets.size()) / 2 + k * barWidth;
                boolean lit = highlight != null && highlight.getXIndex() == i && highlight.getDataSetIndex() == k && set.isHighlightEnabled();
                paint.setColor(lit ? set.getHighLightColorWithAlpha() : set.getColor(i));
                canvas.drawRect(x, yOf(yMin + (e.getVal() - yMin) * phaseY), x + barWidth, yOf(Math.max(yMin, 0f)), paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setTextSize(xText);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float widest = 0;
            for (String label : xVals) {
                widest = Math.max(widest, paint.measureText(label));
            }
            int step = Math.max(1, (int) Math.ceil((widest + xAxis.getSpaceBetweenLabels() * paint.measureText("h")) / slot));
            float y = labelsBelow ? bottom + xText + dp(4) : top - dp(6);
            for (int i = 0; i < xVals.size(); i += step) {
                canvas.drawText(xVals.get(i), left - offsetX + slot * (i + 0.5f), y, paint);
            }
        }
        canvas.restore();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(1));
        canvas.drawLine(left, bottom, right, bottom, paint);
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        if (x < left || x > right || slot <= 0) {
            return null;
        }
        int i = (int) ((x - left + offsetX) / slot);
        return i < data.getXVals().size() ? new Highlight(i, 0) : null;
    }

    @Override
    protected float[] positionOf(Highlight h) {
        BarEntry e = data.getDataSets().get(h.getDataSetIndex()).getEntryForXIndex(h.getXIndex());
        return new float[]{left - offsetX + slot * (h.getXIndex() + 0.5f), yOf(e.getVal())};
    }
}
