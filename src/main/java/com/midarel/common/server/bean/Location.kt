/*
 * Immutable value pairing an address string with lat and lng doubles; equality compares all three.
 */
package com.midarel.common.server.bean

data class Location(
    val address: String,
    val lat: Double,
    val lng: Double
)
