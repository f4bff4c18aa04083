package com.midarel.common.analyzer

import com.midarel.libbleserver.ble.callback.MidarelWriteCallback
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection

/**
 * The sensor commands a device can take directly over BLE, as an alternative to the server
 * command. Each is one frame written with command 0x05: byte 0 the command code, bytes 1-2 a
 * little-endian argument (the mute time in minutes for "mute_time", otherwise 0).
 */
object OperationCmdAnalyzer {
    private const val CMD_MUTE = 0x01
    private const val CMD_LONG_MUTE = 0x02
    private const val CMD_LOW_BATTERY_MUTE = 0x03
    private const val CMD_RESET = 0x04
    private const val CMD_MUTE_TIME = 0x05

    /**
     * The smoke and carbon-monoxide sensors share this table; each code becomes byte 0 of the
     * frame.
     */
    private val smokeSensorCmdMap = hashMapOf(
        "mute" to CMD_MUTE,
        "long_mute" to CMD_LONG_MUTE,
        "low_battery_mute" to CMD_LOW_BATTERY_MUTE,
        "reset" to CMD_RESET,
        "mute_time" to CMD_MUTE_TIME
    )

    /**
     * BLE command tables by device type: the smoke and carbon-monoxide sensors of the nearby-device
     * list.
     */
    private val bleOperationMap = hashMapOf(
        "lite_smoke" to smokeSensorCmdMap,
        "lite_cd" to smokeSensorCmdMap,
        "cayman_next" to smokeSensorCmdMap,
        "cayman_next_alpha_cd" to smokeSensorCmdMap
    )

    fun hasBleOperation(deviceType: String?): Boolean {
        return bleOperationMap.containsKey(deviceType)
    }

    /**
     * Writes the operation to the connected device; an operation the type cannot take over BLE,
     * or a missing connection, fails at once through the callback.
     */
    fun doOperation(deviceType: String?, operationType: String?, time: Int?, connection: MidarelDeviceConnection?, writeCallback: MidarelWriteCallback) {
        // This is null when the type has no BLE table or its table lacks the operation; a null
        // type or operation finds nothing.
        val cmd = bleOperationMap[deviceType]?.get(operationType)
        if (cmd == null || connection == null) {
            // The failure is reported at once, without any write, as code -1 for command 0x05.
            writeCallback.onWriteFailure(-1, 0x05)
            return
        }
        // Only mute_time carries an argument, and it is 0 when time is null: 90 minutes gives the
        // frame 05 5A 00.
        val argument = if (cmd == CMD_MUTE_TIME) time ?: 0 else 0
        val data = byteArrayOf(cmd.toByte(), (argument and 0xFF).toByte(), ((argument shr 8) and 0xFF).toByte())
        connection.writeData05Configuration(data, writeCallback)
    }
}
