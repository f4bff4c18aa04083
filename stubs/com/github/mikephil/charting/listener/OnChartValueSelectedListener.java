/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.listener.OnChartValueSelectedListener):
 * told when a tap highlights a value or clears the highlight.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
