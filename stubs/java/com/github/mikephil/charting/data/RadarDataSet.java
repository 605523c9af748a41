// Stand-in for MPAndroidChart's RadarDataSet (com.github.mikephil.charting): a radar polygon with line width and optional fill.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class RadarDataSet extends DataSet<Entry> {
    private int fillColor = Color.rgb(140, 234, 255);
    private boolean drawFilled;
    private float lineWidth = 2.5f;

    public RadarDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    /**
     * The width is kept as given, while the library clamps it to 0.2–10 and converts it from dp.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }
}
