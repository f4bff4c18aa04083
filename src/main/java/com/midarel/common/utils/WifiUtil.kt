/*
 * Returns the name of the current Wi-Fi network from the system WifiManager, with the surrounding
 * quotes removed.
 */
package com.midarel.common.utils

import android.content.Context
import android.net.wifi.WifiManager

import com.midarel.common.base.BaseApplication

object WifiUtil {
    fun getSSID(): String {
        val systemService = BaseApplication.getInstance().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        if (systemService != null) {
            val connectionInfo = systemService.connectionInfo
            val ssid = connectionInfo.ssid
            // A quoted SSID is unwrapped, so "\"Lab\"" becomes Lab; any other value, or a missing
            // WifiManager, yields "".
            if (ssid.length > 2 && ssid[0] == '"' && ssid[ssid.length - 1] == '"') {
                return ssid.substring(1, ssid.length - 1)
            }

        }
        return ""
    }

}
