/*
 * Declares the settings screen calls that toggle a WiFi password option, show the app version, and
 * show or enable a finger option.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IMySettingActivityView : IToast, IProgressDialog {
    fun setWifiPassEnable(state: Boolean)
    fun setAppVersion(currentVersion: String)
    fun setFingerVisible(visible: Boolean)
    fun setFingerEnable(state: Boolean)
}
