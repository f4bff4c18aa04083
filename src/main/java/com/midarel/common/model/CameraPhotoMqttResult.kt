/*
 * Immutable pair of an OutData list and a type string, compared by value.
 */
package com.midarel.common.model

data class CameraPhotoMqttResult(
    val data: List<OutData>,
    val type: String
)
