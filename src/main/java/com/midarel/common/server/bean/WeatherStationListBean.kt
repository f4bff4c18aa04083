/*
 * Holds one station record as an immutable data class compared field by field.
 */
package com.midarel.common.server.bean

/**
 * Creation and update times appear both as String and Long fields; propertyMode is typed Any and
 * accepts any value.
 */
data class WeatherStationListBean(
    val _createdTime: String,
    val _updatedTime: String,
    val alarmState: AlarmState,
    val category: String,
    val createdTime: Long,
    val deployment: Deployment,
    val faultState: FaultState,
    val id: String,
    val isDeleted: Boolean,
    val isolationState: IsolationState,
    val merchantId: String,
    val meteorologyData: MeteorologyData,
    val meteorologyStatus: MeteorologyStatus,
    val networkStatus: Boolean,
    val propertyMode: Any,
    val sn: String,
    val status: String,
    val type: String,
    val updatedTime: Long
)
