package com.midarel.lingsi.ui.presenter

import android.app.Activity
import com.midarel.libbleserver.ble.callback.OnDeviceUpdateObserver
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection
import com.midarel.libbleserver.ble.entity.MidarelDevice
import java.io.File

/**
 * Writes a downloaded firmware package to a sensor over BLE. The device must have been seen by the
 * scan (DeviceDetailPresenter.bleDeviceMap, keyed by its BLE serial); each step of the transfer is
 * reported to the listener, ending in exactly one of onSuccess or onFailed.
 */
class FirmwareTask(private val listener: FirmwareTaskListener) {
    private var connection: MidarelDeviceConnection? = null

    /**
     * @param sn the BLE serial the scan reported for the device
     * @param deviceSN the platform serial of the device, named in the messages
     * @param savePath where the firmware package was downloaded to
     */
    fun startTask(activity: Activity, sn: String?, deviceSN: String?, blePwd: String, savePath: String) {
        val firmwareFile = File(savePath)
        // A missing or empty package is reported as a failed download, and no connection is tried.
        if (!firmwareFile.isFile || firmwareFile.length() == 0L) {
            listener.onDownloadFailed()
            return
        }
        listener.onDownloadSuccess()
        // The as? cast treats an entry of any other type the same as a device the scan never saw.
        val device = DeviceDetailPresenter.bleDeviceMap[sn] as? MidarelDevice
        if (device == null) {
            listener.onFailed("未发现设备${deviceSN ?: ""}，请按压设备上的配对按钮以建立连接")
            return
        }
        listener.onSendRequest("正在连接设备")
        // A connection left by an earlier call is disconnected before the new one replaces it.
        connection?.disconnect()
        val deviceConnection = MidarelDeviceConnection(activity, device)
        connection = deviceConnection
        // Transfer callbacks are posted with runOnUiThread, so the listener always runs on the
        // main thread.
        deviceConnection.startUpdate(savePath, blePwd, object : OnDeviceUpdateObserver {
            override fun onEnteringDFU(deviceMacAddress: String?, filePath: String?, msg: String?) {
                activity.runOnUiThread { listener.onSendRequest("固件更新中——0%") }
            }

            override fun onDFUTransfer(deviceAddress: String?, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int, msg: String?) {
                activity.runOnUiThread { listener.onProgress(percent) }
            }

            override fun onUpdateValidating(deviceMacAddress: String?, msg: String?) {
                activity.runOnUiThread { listener.onSendRequest("正在校验固件信息") }
            }

            override fun onUpdateCompleted(filePath: String?, deviceMacAddress: String?, msg: String?) {
                // Each ending disconnects before reporting, so the device is released whether the
                // update succeeds, times out or fails.
                deviceConnection.disconnect()
                activity.runOnUiThread { listener.onSuccess() }
            }

            override fun onUpdateTimeout(code: Int, data: Any?, msg: String?) {
                deviceConnection.disconnect()
                activity.runOnUiThread { listener.onFailed("连接超时，请重试") }
            }

            override fun onFailed(deviceMacAddress: String?, errorMsg: String?, e: Throwable?) {
                deviceConnection.disconnect()
                // With no error text, the generic disconnect message is shown.
                activity.runOnUiThread { listener.onFailed(errorMsg ?: "连接断开，请重试") }
            }

            override fun onDisconnecting() {
                activity.runOnUiThread { listener.onSendRequest("正在断开连接") }
            }
        })
    }

    interface FirmwareTaskListener {
        fun onFailed(msg: String)
        fun onProgress(progress: Int)
        fun onSendRequest(msg: String)
        fun onSuccess()
        fun onDownloadFailed()
        fun onDownloadSuccess()
    }
}
