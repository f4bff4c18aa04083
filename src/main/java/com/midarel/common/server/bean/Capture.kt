/*
 * Holds four Long counts; Gson reads the JSON key non-motorVehicle into non_motorVehicle.
 */
package com.midarel.common.server.bean

import com.google.gson.annotations.SerializedName

data class Capture(
    val body: Long,
    val face: Long,
    val motorVehicle: Long,
    @SerializedName("non-motorVehicle")
    val non_motorVehicle: Long
)
