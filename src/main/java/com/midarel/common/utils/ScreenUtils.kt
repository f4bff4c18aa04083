package com.midarel.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

/**
 * Screen, status bar and navigation bar sizes in pixels.
 */
object ScreenUtils {

    /**
     * Popup heights worked out by the caller for the two navigation bar states, kept here so the
     * delayed navigation bar check can pick the right one.
     */
    @JvmField
    var heightNavBarExisted: Int = 0

    @JvmField
    var heightNavBarNotExisted: Int = 0

    interface OnNavigationStateListener {
        fun onNavigationState(isExist: Boolean, height: Int)
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Full height of the display, including the status and navigation bars.
     */
    @JvmStatic
    fun getRealScreenHeight(activity: Activity): Int {
        // displayMetrics may leave out the system bars, but getRealMetrics measures the whole
        // display.
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }

    /**
     * Without a context (e.g. a detached fragment's activity) the system resources answer.
     */
    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: Resources.getSystem()
        // Reads the platform's internal dimen. The result is 0 when the system does not define it.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * True when the window shows a navigation bar: its background view is in the decor view and
     * visible.
     */
    @JvmStatic
    fun isNavigationBarExist(activity: Activity): Boolean {
        val decorView = activity.window?.decorView as? ViewGroup ?: return false
        for (i in 0 until decorView.childCount) {
            val child = decorView.getChildAt(i)
            // The background view can stay in the decor view while hidden, so its visibility is
            // checked too.
            if (child.id != View.NO_ID && child.id == android.R.id.navigationBarBackground
                && child.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    /**
     * Reports the navigation bar state and its height (0 when absent) to the listener, from the
     * window's current insets.
     */
    @JvmStatic
    fun isNavigationBarExist(activity: Activity, listener: OnNavigationStateListener?) {
        val decorView = activity.window?.decorView ?: return
        // rootWindowInsets is null before the view is attached. The inset then counts as 0, and
        // the decor view scan decides.
        @Suppress("DEPRECATION")
        val bottomInset = decorView.rootWindowInsets?.systemWindowInsetBottom ?: 0
        val exist = bottomInset > 0 || isNavigationBarExist(activity)
        // The measured inset is preferred to the resource height, since the inset is what the
        // window actually reserves.
        val height = if (exist) (if (bottomInset > 0) bottomInset else getNavigationBarHeight(activity)) else 0
        listener?.onNavigationState(exist, height)
    }

    /**
     * A bitmap of the activity's window as it is drawn now; null when the window has no size yet.
     */
    @JvmStatic
    fun takeScreenShot(activity: Activity): Bitmap? {
        val view = activity.window?.decorView ?: return null
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        // ARGB_8888 uses 4 bytes a pixel, so 1080 x 2340 takes about 10 MB.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
