// Stand-in for MPAndroidChart's RadarData (com.github.mikephil.charting): axis labels and radar data sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarData extends ChartData<RadarDataSet> {
    public RadarData(List<String> xVals, List<RadarDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
