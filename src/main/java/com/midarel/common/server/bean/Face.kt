/*
 * Serializable record of mutable face capture settings, each of which may be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Because aFaceAreaSet is an IntArray, the generated equals and hashCode compare it by reference,
 * not by content.
 */
data class Face(
    var iFaceEnable: Int?,
    var aFaceAreaSet: IntArray?,
    var iFaceCaptureMode: Int?,
    var iFaceCaptureSize: Int?,
    var iFaceCaptureAngle: Int?,
    var iFaceUpMode: Int?,
    var iFaceVGAEnable: Int?
) : Serializable
