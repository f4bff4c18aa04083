package com.midarel.common.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * dp/sp to px conversion and the screen size, read from the display metrics of the context given
 * to init (the application context); before init the system metrics are used.
 */
object DensityUtil {

    /**
     * Only the application context is kept, so no activity is held alive here.
     */
    private var mContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // applicationContext can be null early in the application's start, so the context itself
        // is kept then.
        mContext = context.applicationContext ?: context
    }

    private val displayMetrics: DisplayMetrics
        get() = (mContext?.resources ?: Resources.getSystem()).displayMetrics

    /**
     * Rounded to the nearest pixel, so 0.5dp on a 3x screen gives 2px.
     */
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        return (dpValue * displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Returns the exact pixel size, unrounded, as text sizes take it.
     */
    @JvmStatic
    fun sp2px(spValue: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, displayMetrics)
    }

    /**
     * Width of the display in pixels in the current orientation.
     */
    val screenWidth: Int
        /**
         * The JvmName stops this getter clashing with getScreenWidth() below on the JVM.
         */
        @JvmName("screenWidthValue") get() = displayMetrics.widthPixels

    val screenHeight: Int
        @JvmName("screenHeightValue") get() = displayMetrics.heightPixels

    @JvmStatic
    fun getScreenWidth(): Int = screenWidth

    @JvmStatic
    fun getScreenHeight(): Int = screenHeight

    /**
     * Device width in pixels: the shorter side of the display, whatever the orientation.
     */
    @JvmStatic
    fun getMDeviceWith(): Int = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)

    /**
     * Height of the default action bar (the theme's actionBarSize, 56dp when the theme gives
     * none), in pixels.
     */
    val defaultActionbarHeight: Float
        @JvmName("defaultActionbarHeightValue") get() {
            val typedValue = TypedValue()
            val context = mContext
            // Needs init and a theme defining actionBarSize; the resolved data is a complex
            // dimension.
            if (context != null && context.theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                return TypedValue.complexToDimension(typedValue.data, displayMetrics)
            }
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, displayMetrics)
        }

    @JvmStatic
    fun getDefaultActionbarHeight(): Float = defaultActionbarHeight
}
