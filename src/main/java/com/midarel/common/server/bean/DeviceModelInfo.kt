/*
 * Holds one device model's category, protocol, sensor types and supported operations.
 */
package com.midarel.common.server.bean

data class DeviceModelInfo(
    val category: String,
    val model: String,
    val operations: List<Operation>,
    val protocolType: String,
    val sensorTypes: List<String>,
    val type: String
)
