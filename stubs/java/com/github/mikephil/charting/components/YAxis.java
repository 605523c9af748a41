// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting): the value range, label count, top space and label formatter of a chart.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private int labelCount = 6;
    private YAxisValueFormatter formatter;
    private Float min, max;
    private float spaceTop = 10f;

    /**
     * The force flag is ignored in this stub; in MPAndroidChart, force set to true makes the axis
     * show exactly count labels, evenly spaced.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setValueFormatter(YAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    public String format(float value) {
        if (formatter != null) {
            return formatter.getFormattedValue(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : String.format("%.1f", value);
    }

    public void setAxisMinValue(float min) {
        this.min = min;
    }

    public void setAxisMaxValue(float max) {
        this.max = max;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float minFor(float dataMin) {
        return min != null ? min : Math.min(0f, dataMin);
    }

    public float maxFor(float dataMax, float dataMin) {
        float top = max != null ? max : dataMax + Math.abs(dataMax - minFor(dataMin)) * spaceTop / 100f;
        return top <= minFor(dataMin) ? minFor(dataMin) + 1f : top;
    }
}
