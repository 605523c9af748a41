// Stand-in for MPAndroidChart's YAxisValueFormatter (com.github.mikephil.charting): turns a Y axis value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {
    String getFormattedValue(float value, YAxis yAxis);
}
