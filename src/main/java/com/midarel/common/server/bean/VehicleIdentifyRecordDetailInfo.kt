/*
 * Carries the details of one vehicle record, including plate, appearance, last capture and
 * timestamps, plus optional nested registration, capture-video and attribute objects.
 */
package com.midarel.common.server.bean

/**
 * Only favoriteId has a default (null), so callers may leave it out. The tags property is the only
 * var, and since it is a constructor property, reassigning it changes equals and hashCode results.
 */
data class VehicleIdentifyRecordDetailInfo(
    val id: String,
    val plateColor: String,
    val primaryImage: String?,
    val plateText: String,
    var tags: List<String>,
    val brand: String?,
    val subBrand: String?,
    val vehicleClass: String?,
    val vehicleColor: String,
    val lastCapturedTime: Long,
    val lastCapturedDeviceName: String,
    val lastCapturedLocation: String,
    val createdTime: Long,
    val updatedTime: Long,
    val favoriteId: String? = null,
    val registeredVehicleInfo: RegisteredVehicleInfo?,
    val captureVideoInfo: CaptureVideoInfo?,
    val imageUrl: String?,
    val sceneUrl: String?,
    val attribute: Attribute?,
)
