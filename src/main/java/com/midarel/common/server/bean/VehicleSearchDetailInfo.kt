/*
 * Holds one vehicle's full record: plate and appearance, its latest capture, nested captured and
 * registered info, and tags.
 */
package com.midarel.common.server.bean

/**
 * All fields are non-null, and only tags is a var, so its list can be replaced after construction.
 */
data class VehicleSearchDetailInfo(
        val brand: String,
        val capturedVehicleInfo: CapturedVehicleInfo,
        val createdTime: Long,
        val id: String,
        val lastCapturedDeviceName: String,
        val lastCapturedLocation: String,
        val lastCapturedTime: Long,
        val plateColor: String,
        val primaryImage: String,
        val plateText: String,
        val registeredVehicleId: Any,
        val registeredVehicleInfo: RegisteredVehicleInfo,
        val subBrand: String,
        var tags: ArrayList<String>,
        val updatedTime: Long,
        val vehicleClass: String,
        val vehicleColor: String
)
