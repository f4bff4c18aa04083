/*
 * Immutable record pairing province, city and area values with their names.
 */
package com.midarel.common.server.bean

data class WorkOrderRegion(
    val area: String,
    val areaName: String,
    val city: String,
    val cityName: String,
    val province: String,
    val provinceName: String
)
