/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.data.PieDataSet): the slices of a pie,
 * with the gap between slices and how far a highlighted slice moves out (both given in dp).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

    private float mSliceSpace = 0f;
    private float mShift = 18f;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /** Space between slices in dp, at most 20. */
    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Utils.convertDpToPixel(Math.max(0f, Math.min(spaceDp, 20f)));
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /** How far a highlighted slice stands out of the pie, in dp. */
    public void setSelectionShift(float shiftDp) {
        mShift = Utils.convertDpToPixel(shiftDp);
    }

    public float getSelectionShift() {
        return mShift;
    }
}
