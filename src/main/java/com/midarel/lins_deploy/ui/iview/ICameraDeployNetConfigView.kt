/*
 * Contract for the camera network-config screen: the presenter fills the Wi-Fi SSID and password,
 * shows sensor identity and network support, reports pairing per channel, and can prompt when
 * Bluetooth is disabled.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IActivityIntentResult
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.NetworkSupport
import com.midarel.constantlib.bean.CameraNetResult

interface ICameraDeployNetConfigView : IActivityIntent, IActivityIntentResult, IToast, IProgressDialog {
    fun readyForNetConfig()
    fun fillSSID(ssid: String?)
    fun fillWifiPwd(pwd: String?)
    fun setSensorType(sn: String?, snName: String?, model: String?)
    /**
     * pairResultBean may be null, so a channel can be reported with no result.
     */
    fun showCameraNetStatus(channel: Int, pairResultBean: CameraNetResult?)
    fun updateNetworkSupport(support: NetworkSupport)
    fun showBleDisableDialog()
    fun setEISConfigState()
}
