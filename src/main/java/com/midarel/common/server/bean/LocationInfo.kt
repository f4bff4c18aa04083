/*
 * Pairs a lnglat list of doubles with a location string; the list's size is not checked here.
 */
package com.midarel.common.server.bean

data class LocationInfo(
    val lnglat: List<Double>,
    val location: String
)
