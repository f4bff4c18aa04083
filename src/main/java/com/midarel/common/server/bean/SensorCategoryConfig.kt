package com.midarel.common.server.bean

/**
 * deployPicConfig is a mutable ArrayList, so changes made by one holder show through every
 * reference.
 */
data class SensorCategoryConfig(
    val category: String,
    val name: String,
    val logo: String,
    val installGuideUrl: String,
    val fixSpecificationUrl: String,
    val deployPicConfig: ArrayList<DeployPicInfo>,
    /** Keyed by device type; each entry names the model of that type. */
    val brands: Map<String, SensorDeviceConfig>,
)
