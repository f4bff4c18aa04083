/*
 * Mutable holder pairing a device's sn and name with Bluetooth data.
 */
package com.midarel.common.model

class DisconnectDevice {
    var sn: String? = null
    var name: String? = null
    var bluetooth: BluetoothData? = null
    val status: String? = null
    /**
     * Defaults to false until a caller sets it.
     */
    var isSuccess = false
}
