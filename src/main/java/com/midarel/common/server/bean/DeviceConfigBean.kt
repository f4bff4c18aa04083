/*
 * Immutable device configuration holder: every field is a map keyed by string except
 * gbCameraConfig, which is one value.
 */
package com.midarel.common.server.bean

data class DeviceConfigBean(
    val deviceCategory: Map<String, SensorCategoryConfig>,
    val cameraCategory: Map<String, CameraCategoryConfig>,
    val sensorDevice: Map<String, SensorDeviceConfig>,
    val sensors: Map<String, SensorConfigBean>,
    val domain: Map<String, SyStemDomainValue>,
    val sensorCategory: Map<String, SensorCategoryConfig>,
    val gbCameraConfig: VendorConfig

)
