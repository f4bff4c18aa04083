/*
 * Immutable count record with three required counts and a nullable total.
 */
package com.midarel.common.server.bean

import androidx.annotation.Keep

@Keep
data class CameraDeviceCountBean(
    val CAMERA: Long,
    val SENSOR: Long,
    val GB_CAMERA: Long,
    val total: Long?
)
