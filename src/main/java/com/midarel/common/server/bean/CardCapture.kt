/*
 * Holds one capture as an immutable, serializable value that data-class equality compares field by
 * field.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only type, imageUrls, captureTime and faceId must be supplied; imageUrls is a mutable ArrayList
 * shared with the caller.
 */
data class CardCapture(
    val type: String,
    val imageUrl: String?,
    val imageUrls: ArrayList<String>,
    val sceneUrl: String?,
    val captureTime: Long,
    val personId: String?,
    val attribute: CaptureAttribute?,
    val ruleRegion: ArrayList<Point>?,
    val region: ArrayList<Point>?,
    val regions: ArrayList<ArrayList<Point>>?,
    val position: CapturePosition?,
    val confidence: Double?,
    val faceId: String
) : Serializable
