/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.MPPointF): a point with float
 * coordinates (chart centres, icon offsets).
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
