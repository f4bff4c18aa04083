/*
 * Declares the camera info setting view calls: loading a map image from a path string and updating
 * the device name and deploy position text.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface INationalStandardCameraInfoSettingActivityView : IProgressDialog, IToast {
    fun loadMapImage(path: String)
    fun updateDeviceName(name: String)
    fun updateDeviceDeployPosition(deployPosition: String)
}
