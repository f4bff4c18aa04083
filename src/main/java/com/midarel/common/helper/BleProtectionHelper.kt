package com.midarel.common.helper

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.midarel.common.model.BleAdvertisingData
import com.midarel.libbleserver.ble.entity.ScanBLEResult
import com.midarel.libbleserver.ble.scanner.ScanBLEFilter
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets

/**
 * Arms or disarms a protection device over Bluetooth when it cannot be reached through the
 * server. The phone broadcasts the command as BLE service data (BeaconManager, UUID 0x77DB):
 *
 *   [state: 1 armed / 0 disarmed][n = length of sn][sn, ASCII][BLE password, ASCII, may be empty]
 *
 * and listens for the device's answer, the same service data without the password
 * ([state][n][sn]) advertised by the device under 0x77DB once it has switched. The answer gives
 * onSuccess; a broadcast that cannot start gives onFailure; no answer within OPERATION_TIMEOUT
 * gives onOverTime. One operation runs at a time: a new doOperation ends the previous one quietly.
 * The screen registers the helper while it is open (registerBleProtectionHelper) and unregisters
 * it when it closes.
 */
object BleProtectionHelper {

    private const val OPERATION_TIMEOUT = 15_000L

    private val mHandler = Handler(Looper.getMainLooper())
    private var mRegistered = false
    private var mCurrent: Operation? = null

    /**
     * One Operation exists per doOperation call. finished makes sure that only the first of
     * onSuccess, onFailure or onOverTime reaches the listener.
     */
    private class Operation(val expectedAnswer: ByteArray, val listener: OnBleProtectionHelperListener) :
            BeaconManager.OnAdvertisingListener {
        var finished = false

        val timeout = Runnable {
            finish()?.onOverTime()
        }

        override fun onSuccess() {
            // The broadcast is on air: wait for the device's answer.
            if (!finished) {
                BeaconManager.getInstance().startScan(ScanBLEFilter(BeaconManager.myServerUUID, null))
            }
        }

        override fun onScanResult(scanBLEResult: ScanBLEResult) {
            // Results with no service data under this UUID are ignored.
            val data = scanBLEResult.getServiceData(BeaconManager.myServerUUID) ?: return
            // The answer has no password, so it matches only when the state byte and the sn both
            // equal the request byte for byte.
            if (!finished && data.contentEquals(expectedAnswer)) {
                finish()?.onSuccess()
            }
        }

        override fun onError(message: String) {
            finish()?.onFailure(message)
        }

        /** Ends this operation once; returns the listener to tell, or null when already ended. */
        fun finish(): OnBleProtectionHelperListener? {
            if (finished) return null
            finished = true
            mHandler.removeCallbacks(timeout)
            val manager = BeaconManager.getInstance()
            manager.stopAdvertising()
            manager.stopScan()
            manager.removeListener(this)
            // An operation that has already been replaced must not clear the newer one's slot.
            if (mCurrent === this) {
                mCurrent = null
            }
            return listener
        }
    }

    /**
     * Prepares Bluetooth advertising and scanning for the screen that may run operations.
     */
    @JvmStatic
    fun registerBleProtectionHelper(activity: Activity) {
        val manager = BeaconManager.getInstance()
        manager.setContext(activity)
        manager.init(activity)
        mRegistered = true
    }

    /**
     * Ends a running operation without telling its listener and releases the radio.
     */
    @JvmStatic
    fun unRegisterBleProtectionHelper() {
        mCurrent?.finish()
        mCurrent = null
        if (mRegistered) {
            BeaconManager.getInstance().onDestroy()
            mRegistered = false
        }
    }

    @JvmStatic
    fun doOperation(data: BleAdvertisingData, listener: OnBleProtectionHelperListener) {
        // The previous listener hears nothing, because the return value of finish is dropped. This
        // runs even when the helper is not registered.
        mCurrent?.finish()
        if (!mRegistered) {
            listener.onFailure("蓝牙未初始化")
            return
        }
        val answer = encode(data, false)
        val operation = Operation(answer, listener)
        mCurrent = operation
        // The timeout is posted before advertising starts, so an onError raised during
        // startAdvertising still removes it in finish.
        mHandler.postDelayed(operation.timeout, OPERATION_TIMEOUT)
        BeaconManager.getInstance().startAdvertising(encode(data, true), operation)
    }

    /**
     * Armed with sn "AB12" gives [1, 4, 'A', 'B', '1', '2'], then the password bytes if
     * withPassword. write(Int) keeps only the low 8 bits, so an sn longer than 255 bytes gives a
     * wrapped length.
     */
    private fun encode(data: BleAdvertisingData, withPassword: Boolean): ByteArray {
        // Characters outside ASCII become '?' bytes, and the device's echo must carry the same
        // bytes.
        val sn = data.sn.toByteArray(StandardCharsets.US_ASCII)
        val out = ByteArrayOutputStream()
        out.write(if (data.isOpen) 1 else 0)
        out.write(sn.size)
        out.write(sn)
        if (withPassword) {
            data.blePassword?.let { out.write(it.toByteArray(StandardCharsets.US_ASCII)) }
        }
        return out.toByteArray()
    }
}
