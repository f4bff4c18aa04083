/*
 * Serializable, mutable bundle of a camera's identity, stream type, play URL and display flags;
 * its ids, names and URL may be null.
 */
package com.midarel.constantlib.bean

import java.io.Serializable

data class CameraPlayInfo(
    var streamType: Int,
    var cameraId: String?,
    var cameraName: String?,
    var cameraSn: String?,
    var isCameraOnline: Boolean,
    var isForceLandscape: Boolean,
    var playUrl: String?,
) : Serializable
