/*
 * Rounds each axis value to the nearest whole number and adds a percent sign, so 42.6 becomes
 * "43%".
 */
package com.galrovo.qysh.utils.chart;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Y axis labels as whole percentages.
 */
public class MyYAxisValueFormatter implements YAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return Math.round(value) + "%";
    }
}
