/*
 * Declares a view contract for camera network setup, inheriting IActivityIntent, IToast and
 * IProgressDialog. It receives the network type, a nullable SSID and password, a CameraNetResult
 * status, BLE callbacks and static IP details.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.constantlib.bean.CameraNetResult
import com.midarel.constantlib.bean.DeviceNetWorkType
import com.midarel.lingsi.model.StaticIPInfo

interface ICameraNetConfigView : IActivityIntent, IToast, IProgressDialog {
    fun updateNetType(netWorkType: DeviceNetWorkType)

    fun fillSSID(ssid: String?)
    fun fillWifiPwd(pwd: String?)
    fun showBleDisableDialog()
    fun showCameraNetStatus(status: CameraNetResult)
    fun onBleNetConfigFail()
    /**
     * staticIPInfo is nullable, so implementers must handle a null value.
     */
    fun updateIpType(staticIPInfo: StaticIPInfo?)
}
