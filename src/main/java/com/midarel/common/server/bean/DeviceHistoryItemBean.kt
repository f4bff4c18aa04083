/*
 * Data record of one history point: battery, interval, sensor readings and timestamp, all
 * non-null.
 */
package com.midarel.common.server.bean

data class DeviceHistoryItemBean(
    val battery: Int,
    val interval: Int,
    val sensorData:List<InnerDeviceHistoryItemBeanSensorData>,
    val timestamp: Long
)
