/*
 * Holds one row of a vehicle search list, with a subset of the fields kept in the detail record.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Plate, brand, class, plate colour and capture time may be null; being Serializable, a row can be
 * passed as-is.
 */
data class VehicleSearchListInfo(
        val id: String,
        val plateText: String?,
        val primaryImage: String,
        val brand: String?,
        val vehicleClass: String?,
        val lastCapturedDeviceName: String,
        val plateColor: String?,
        val lastCapturedTime: Long?,
        val updatedTime: Long

) : Serializable
