/*
 * Shows the touched chart value, cut to a whole number, in the marker's tvContent text.
 */
package com.galrovo.qysh.widget.mpandroidchart;

import android.content.Context;
import android.widget.TextView;

import com.galrovo.qysh.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Chart marker showing the touched value as a whole number.
 */
public class NumMarkerView extends MarkerView {

    private final TextView tvContent;

    public NumMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The int cast cuts off the fraction toward zero, so 3.9 shows 3 and -3.9 shows -3.
        tvContent.setText(String.valueOf((int) e.getVal()));
    }
}
