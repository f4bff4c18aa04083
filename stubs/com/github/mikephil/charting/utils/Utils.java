/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting.utils.Utils): density conversion
 * used by the charts, data sets and renderers of this stand-in.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    private Utils() {
    }

    /**
     * Needs no Utils.init here; MPAndroidChart returns dp unchanged before init.
     */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
