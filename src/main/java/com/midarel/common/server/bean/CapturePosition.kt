/*
 * Serializable rectangle given as integer Height, Width and X, Y coordinates.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CapturePosition(
    val Height: Int,
    val Width: Int,
    val X: Int,
    val Y: Int
):Serializable
