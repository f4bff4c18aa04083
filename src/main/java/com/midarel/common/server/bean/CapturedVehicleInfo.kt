/*
 * Immutable holder for one vehicle capture record, with plate, class and head fields plus creation
 * and update timestamps, and only data-class equality, copying and printing.
 */
package com.midarel.common.server.bean

data class CapturedVehicleInfo(
        val _id: String,
        val appId: String,
        val createdTime: Long,
        val id: String,
        val isDeleted: Boolean,
        val plateColor: String,
        val plateText: List<PlateText>,
        val specialVehicle: String,
        val updatedTime: Long,
        val vehicleClass: String,
        val vehicleHead: String
)
