package com.midarel.common.server.bean

import java.io.Serializable

/**
 * A vehicle capture without a face, as the movement track's vehicle branch receives it.
 */
data class CameraNoFaceListBean(
    val motorVehicleId: String? = null,
    val imageUrl: String? = null,
    val captureTime: Long? = null
) : Serializable
