/*
 * Immutable record holding only a model string; SensorCategoryConfig's brands map uses it as its
 * values.
 */
package com.midarel.common.server.bean

data class SensorDeviceConfig(
    val model: String,
)
