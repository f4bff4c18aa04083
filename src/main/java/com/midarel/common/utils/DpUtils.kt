package com.midarel.common.utils

import android.content.Context
import android.content.res.Resources

/**
 * dp to px with the metrics of the given context (the system metrics when the context is null).
 */
object DpUtils {

    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int {
        // With a null context the system metrics are used, which do not reflect density changes
        // made to the app's own resources.
        val density = (context?.resources ?: Resources.getSystem()).displayMetrics.density
        // Rounded to the nearest pixel: 1.5dp on a 2x screen gives 3px.
        return (dpValue * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(context: Context?, dpValue: Int): Int = dp2px(context, dpValue.toFloat())
}
