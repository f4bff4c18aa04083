/*
 * Declares the contract for the device base-settings screen. It takes nullable text for the name,
 * position, contact and place, a map image URL, a mutable tag list, and the demo-mode switch and
 * its visibility.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IDeviceBaseSettingActivityView : IProgressDialog, IToast {
    fun updateDeviceName(deviceName: String?)
    fun updateDeviceDeployPosition(param: String?)
    fun updateContact(param: String?)
    fun updateDevicePlace(title: String?)
    fun loadMapImage(distUrl: String?)
    fun updateDeviceTags(list: MutableList<String>)
    fun switchDemoMode(demoMode: Boolean)
    fun setDemoModeVisible(visible: Boolean)
}
