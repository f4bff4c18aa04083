/*
 * Lets a presenter show a list of WifiInfo entries and mark the current SSID on a screen that can
 * open activities and get their results.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IActivityIntentResult
import com.midarel.common.model.WifiInfo

interface ICameraWifiConfigSelectView : IActivityIntent, IActivityIntentResult {
    fun updateWifiList(list: List<WifiInfo>)
    fun setCurrentSSID(ssid: String)
}
