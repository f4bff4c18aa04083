/*
 * Describes one device in a device list, bundling its identifiers, status, deployment, device and
 * merchant details.
 */
package com.midarel.common.server.bean

/**
 * Merchant is the only field typed as nullable.
 */
data class CityDeviceListInfo(
    val sn: String,
    val type: String,
    val category: String,
    val status: String,
    val networkStatus: Boolean,
    val sensorStatus: SensorStatus,
    val deployment: Deployment,
    val device: Device,
    val merchant: Merchant?
)
