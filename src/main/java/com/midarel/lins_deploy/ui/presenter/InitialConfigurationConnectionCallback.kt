/*
 * Handles the BLE connection result during initial configuration of a device. Once connected, it
 * builds configuration bytes from presenter.deployCheckResultBean and writes them over
 * presenter.midarelDeviceConnection. The outcome of the write goes to onConfigInfoObserver. Every
 * ending that runs removes configOvertime from presenter.mHandler, so the pending timeout no
 * longer fires. Endings after a connection also disconnect. If the presenter's view is detached
 * when the connection succeeds, nothing is written: it disconnects and reports success.
 */
package com.midarel.lins_deploy.ui.presenter

import com.midarel.common.analyzer.DeployConfigurationAnalyzer
import com.midarel.common.callback.OnConfigInfoObserver
import com.midarel.common.utils.toStringValue
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback
import com.midarel.libbleserver.ble.entity.BLEDevice
import com.midarel.libbleserver.ble.entity.MidarelDevice
import com.midarel.lins_deploy.R

class InitialConfigurationConnectionCallback(private val presenter: InitialConfigurationActivityPresenter, private val configOvertime: Runnable, private val onConfigInfoObserver: OnConfigInfoObserver<*>) : MidarelConnectionCallback {



    override fun onConnectedSuccess(bleDevice: BLEDevice?, cmd: Int) {
        if (presenter.isAttachedView) {

            // This cast fails if the connected device is not a MidarelDevice. switchSpec must be
            // non-null here.
            val configurationDataBytes = DeployConfigurationAnalyzer.configurationData(presenter.deployCheckResultBean.type,
                bleDevice as MidarelDevice, presenter.deployCheckResultBean.switchSpec!!, presenter.deployCheckResultBean.transformer)

            // A null result ends the attempt with a failure message and no write, and the link is
            // closed.
            if (configurationDataBytes != null) {
                // Runs once the write finishes. It acts only while the view is still attached.
                val configWriteCallback = object : MidarelWriteCallback {
                    override fun onWriteSuccess(o: Any?, cmd: Int) {
                        if (presenter.isAttachedView) {
                            presenter.midarelDeviceConnection?.disconnect()
                            presenter.mHandler.removeCallbacks(configOvertime)
                            onConfigInfoObserver.onSuccess(null)
                        }
                    }

                    override fun onWriteFailure(errorCode: Int, cmd: Int) {
                        if (presenter.isAttachedView) {
                            presenter.midarelDeviceConnection?.disconnect()
                            presenter.mHandler.removeCallbacks(configOvertime)
                            onConfigInfoObserver.onFailed(R.string.ble_init_config_write_failure.toStringValue())
                        }
                    }
                }

                // The result arrives later through configWriteCallback, not as a return value.
                presenter.midarelDeviceConnection?.writeData05Configuration(configurationDataBytes, configWriteCallback)
            } else {
                presenter.midarelDeviceConnection?.disconnect()
                presenter.mHandler.removeCallbacks(configOvertime)
                onConfigInfoObserver.onFailed(R.string.init_config_not_support_device.toStringValue())
            }
        } else {
            // With no view attached, the device is still released and the timeout cancelled, and
            // success is reported.
            presenter.midarelDeviceConnection?.disconnect()
            presenter.mHandler.removeCallbacks(configOvertime)
            onConfigInfoObserver.onSuccess(null)
        }
    }

    /**
     * No connection exists, so there is nothing to disconnect. The failure is reported only while
     * the view is attached.
     */
    override fun onConnectedFailure(errorCode: Int) {
        if (presenter.isAttachedView) {
            presenter.mHandler.removeCallbacks(configOvertime)
            onConfigInfoObserver.onFailed(R.string.deploy_check_ble_connect_error.toStringValue())
        }
    }

    /**
     * Disconnects are started by this class itself, so nothing is done here.
     */
    override fun onDisconnected() {

    }
}
