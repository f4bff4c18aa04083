/*
 * Same fields as Location but a separate type, so equals between the two is always false.
 */
package com.midarel.common.server.bean

data class LocationX(
    val address: String,
    val lat: Double,
    val lng: Double
)
