/*
 * Receives a Boolean result and, when it is true, runs the Bluetooth firmware transfer to the
 * device. The constructor keeps the device SN, firmware path and BLE password. onCompleted looks
 * the SN up in DeviceDetailPresenter.bleDeviceMap and replaces the presenter's
 * midarelDeviceConnection with a fresh one. It then starts the update with an observer that maps
 * each transfer stage onto the presenter's updateLoadDialog and toasts. Failure paths dismiss that
 * dialog, most of them only while the view is attached; completion calls firmwareTaskSuccess
 * instead.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Context
import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.utils.toStringValue
import com.midarel.libbleserver.ble.callback.OnDeviceUpdateObserver
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection
import com.midarel.libbleserver.ble.entity.MidarelDevice
import com.midarel.lingsi.R

internal class VersionUpdateObserver : CityObserver<Boolean> {
    private val presenter: DeviceDetailPresenter
    /**
     * May be null and is passed unchanged to startUpdate.
     */
    private val firmPath: String?
    private val blePassword: String
    private val sn: String

    /**
     * p goes only to the CityObserver base constructor; presenter is used for all view and dialog
     * work.
     */
    constructor(presenter: DeviceDetailPresenter, sn: String, firmPath: String?, blePassword: String, p: BasePresenter<*>) : super(p) {
        this.presenter = presenter
        this.sn = sn
        this.firmPath = firmPath
        this.blePassword = blePassword
    }

    /**
     * Unlike the failure handlers below, this runs without checking isAttachedView.
     */
    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
        presenter.view.toastShort(errorMsg)
        presenter.updateLoadDialog.dismiss()
    }

    override fun onCompleted(aBoolean: Boolean) {
        if (aBoolean) {
            // An SN with no entry falls through to the pairing-button prompt below instead of
            // starting a transfer.
            val bleDevice = DeviceDetailPresenter.bleDeviceMap[sn]
            if (bleDevice != null) {
                // Any previous connection is disconnected before it is replaced.
                presenter.midarelDeviceConnection?.disconnect()
                val context: Context = presenter.mActivity
                // The map value is cast to MidarelDevice, so any other type throws
                // ClassCastException.
                val device = bleDevice as MidarelDevice
                presenter.midarelDeviceConnection = MidarelDeviceConnection(context, device)
                presenter.onResume()
                val onDeviceUpdateObserver: OnDeviceUpdateObserver = object : OnDeviceUpdateObserver {
                    // Disconnects even when the view is detached, but reports success only while
                    // it is attached.
                    override fun onUpdateCompleted(filePath: String?, deviceMacAddress: String?, msg: String?) {
                        presenter.midarelDeviceConnection?.disconnect()
                        if (presenter.isAttachedView) {
                            presenter.firmwareTaskSuccess()
                        }
                    }

                    override fun onUpdateTimeout(code: Int, data: Any?, msg: String?) {
                        if (presenter.isAttachedView) {
                            presenter.updateLoadDialog.dismiss()
                            presenter.view.toastShort("连接超时，请重试")
                        }
                    }

                    override fun onDisconnecting() {}
                    override fun onDFUTransfer(deviceAddress: String?, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int, msg: String?) {
                        if (presenter.isAttachedView) {
                            // A percent such as 42 is used both in the label text and as the
                            // progress value.
                            presenter.updateLoadDialog.updateDialog("固件更新中——${percent}%", percent)
                        }
                    }

                    override fun onUpdateValidating(deviceMacAddress: String?, msg: String?) {
                        if (presenter.isAttachedView) {
                            presenter.updateLoadDialog.updateDialog("正在校验固件信息")
                        }
                    }

                    override fun onFailed(deviceMacAddress: String?, errorMsg: String?, e: Throwable?) {
                        if (presenter.isAttachedView) {
                            presenter.updateLoadDialog.dismiss()
                            presenter.view.toastShort("连接断开，请重试")
                        }
                    }

                    // Resets the shown progress to 0 when the device enters DFU mode.
                    override fun onEnteringDFU(deviceMacAddress: String?, filePath: String?, msg: String?) {
                        if (presenter.isAttachedView) {
                            presenter.updateLoadDialog.updateDialog("固件更新中——0%", 0)
                        }
                    }
                }
                val connection = presenter.midarelDeviceConnection
                // The return keeps the pairing prompt below from running once the transfer has
                // started.
                if (connection != null) {
                    connection.startUpdate(firmPath, blePassword, onDeviceUpdateObserver)
                    return
                }
            }
            // Reached when the SN has no entry in bleDeviceMap.
            if (presenter.isAttachedView) {
                presenter.view.toastShort("请按压设备上的配对按钮以建立连接")
                presenter.updateLoadDialog.dismiss()
            }
        } else {
            // A false result ends the flow with the upgrade-failed string and closes the progress
            // dialog.
            if (presenter.isAttachedView) {
                presenter.view.toastShort(R.string.device_upgrade_failed.toStringValue())
                presenter.updateLoadDialog.dismiss()
            }
        }
    }
}
