package com.midarel.common.server

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * The players' network checks: whether any network is up before a retry, and whether it is a
 * mobile (metered) one before playing video on it.
 */
object NetWorkUtils {

    /**
     * True when the active network is connected, whatever its kind.
     */
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        // No context, no manager or no active network all read as not connected.
        return activeNetworkInfo(context)?.isConnected == true
    }

    /**
     * True when the active network is a connected cellular one.
     */
    @JvmStatic
    fun isMobileConnected(context: Context?): Boolean {
        val info = activeNetworkInfo(context) ?: return false
        // Only TYPE_MOBILE counts; Wi-Fi, Ethernet and other types read as not mobile.
        return info.isConnected && info.type == ConnectivityManager.TYPE_MOBILE
    }

    /**
     * NetworkInfo and activeNetworkInfo are deprecated since API 29 but still answer.
     */
    @Suppress("DEPRECATION")
    private fun activeNetworkInfo(context: Context?): NetworkInfo? {
        // as? turns a null context into a null manager instead of throwing.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return manager?.activeNetworkInfo
    }
}
