/*
 * Immutable serializable holder that groups the four capture sections with vehicle and person tag
 * lists.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CameraCapturesConfigResult(
    val body: BodyData,
    val face: FaceData,
    val vehicle: VehicleData,
    val nonVehicle: NonVehicleData,
    val vehicleTags: List<String>,
    val personTags: List<String>
) : Serializable
