/*
 * Pairs a non-null title and description with an AMap LatLonPoint coordinate.
 */
package com.midarel.common.model

import com.amap.api.services.core.LatLonPoint

data class MapSearchModel(
    val title: String,
    val desc: String,
    val point: LatLonPoint,
)
