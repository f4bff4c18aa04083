/*
 * One named sensor reading: its name, unit and a value of any Number subtype.
 */
package com.midarel.common.server.bean

data class InnerDeviceHistoryItemBeanSensorData(
        val name: String,
        val unit: String,
        val value: Number
)
