package com.midarel.common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager

/**
 * Status bar colour and icon mode. In this project "dark mode" means dark icons (for a light bar)
 * and "light mode" means light icons (for a dark bar).
 */
object StatusBarUtil {

    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        val window = activity.window ?: return
        // statusBarColor is drawn only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Dark status bar icons and text.
     */
    @JvmStatic
    fun setDarkMode(activity: Activity) {
        val decorView = activity.window?.decorView ?: return
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Light status bar icons and text.
     */
    @JvmStatic
    fun setLightMode(activity: Activity) {
        // Clears only the light-status-bar bit and keeps the other system UI flags.
        val decorView = activity.window?.decorView ?: return
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = ScreenUtils.getStatusBarHeight(context)
}
