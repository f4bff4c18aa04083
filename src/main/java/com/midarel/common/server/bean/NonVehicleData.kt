/*
 * Groups nine CameraCapturesConfigBean lists, one per category, into one immutable, serializable
 * object; as a data class, equality compares each list element by element.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class NonVehicleData(
    val vehicleHead: List<CameraCapturesConfigBean>,
    val gender: List<CameraCapturesConfigBean>,
    val headwear: List<CameraCapturesConfigBean>,
    val packStyle: List<CameraCapturesConfigBean>,
    val upperStyle: List<CameraCapturesConfigBean>,
    val upperColor: List<CameraCapturesConfigBean>,
    val vehicleType: List<CameraCapturesConfigBean>,
    val vehicleColor:  List<CameraCapturesConfigBean>,
    val illegalPassenger: List<CameraCapturesConfigBean>
) : Serializable
