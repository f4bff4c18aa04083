/*
 * Carries one event record: camera, device, merchant and source ids, a serial number, an alarm
 * flag, a type string and an InnerData payload.
 */
package com.midarel.common.model

data class OutData(
    val cameraId: String,
    val data: InnerData,
    val deviceId: String,
    val isAlarm: Boolean,
    val merchantId: String,
    val msgId: String,
    val sn: String,
    val sourceId: String,
    val timestamp: Long,
    val type: String
)
