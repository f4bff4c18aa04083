/*
 * Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSizeCompat), which no registry here
 * serves: rescales a Resources' display metrics so that the screen is exactly the design width in
 * dp wide, dp and sp sizes then scaling with the screen's width. The user's font scale is kept.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
        if (resources == null || designWidthInDp <= 0f) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        float fontScale = system.density == 0f ? 1f : system.scaledDensity / system.density;
        float density = metrics.widthPixels / designWidthInDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
