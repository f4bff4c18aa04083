/*
 * Carries one space's full record as immutable values: address, coordinates, counts of buildings,
 * floors, units and rooms, images, parent ids and timestamps. Fields typed Any have no fixed
 * shape, so readers must cast them.
 */
package com.midarel.common.server.bean

data class SpaceDetailBean(
    val address: String,
    val administrativeDivisions: Any,
    val appId: Any,
    val appType: Any,
    val buildingCount: Int,
    val buildingType: Any,
    val createdTime: Long,
    val displayImages: List<Any>,
    val floorCount: Int,
    val unitCount: Int,
    val floorImages: List<FloorImage>,
    val geoPolygon: Any,
    val id: String,
    val isDeleted: Boolean,
    val lnglat: List<Double>,
    val merchantId: String,
    val name: String,
    val parentIds: List<String>,
    val principal: Principal,
    val remark: Any,
    val roomCount: Int,
    val type: String,
    val updatedTime: Long
)
