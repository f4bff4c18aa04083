/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.data.LineData): the data sets a line
 * chart draws, one line each.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<DataSet<Entry>> {

    public LineData(List<DataSet<Entry>> dataSets) {
        super(dataSets);
    }
}
