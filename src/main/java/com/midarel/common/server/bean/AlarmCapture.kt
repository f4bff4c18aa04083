/*
 * Describes a capture: images, confidence, and nullable regions given as one Point outline or
 * several.
 */
package com.midarel.common.server.bean

data class AlarmCapture(
    val name: String,
    val imageUrl: String,
    val imageUrls: List<String>,
    val confidence: Double,
    val region: List<android.graphics.Point>?,
    val regions: ArrayList<ArrayList<android.graphics.Point>>?
)
