/*
 * Reports an armed state for a list of area ids, with a batch number, result flag, nullable root
 * id and nullable disconnected-device list.
 */
package com.midarel.common.model

data class ProtectionData(
    val areaIds: MutableList<String>,
    val armedState: Int,
    val batchNo: String,
    val result: Boolean,
    val rootId: String?,
    val disconnectDevices: MutableList<DisconnectDevice>?
)
