/*
 * Groups nineteen mutable lists of CameraCapturesConfigBean, one per vehicle or plate attribute,
 * into a single Serializable value; Java serialization succeeds only if every list and its
 * elements are serializable too.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use all nineteen lists, but copy is shallow: the copy
 * shares the same list objects, so adding to one shows in both.
 */
data class VehicleData(
    val vehicleHead: MutableList<CameraCapturesConfigBean>,
    val vehicleClass: MutableList<CameraCapturesConfigBean>,
    val brand: MutableList<CameraCapturesConfigBean>,
    val subBrand: MutableList<CameraCapturesConfigBean>,
    val subBrandConfidence: MutableList<CameraCapturesConfigBean>,
    val modelYear: MutableList<CameraCapturesConfigBean>,
    val modelYearConfidence: MutableList<CameraCapturesConfigBean>,
    val vehicleColor: MutableList<CameraCapturesConfigBean>,
    val vehicleFrontItem: MutableList<CameraCapturesConfigBean>,
    val specialVehicle: MutableList<CameraCapturesConfigBean>,
    val hitMarkInfo: MutableList<CameraCapturesConfigBean>,
    val vehicleRoofItem: MutableList<CameraCapturesConfigBean>,
    val plateState: MutableList<CameraCapturesConfigBean>,
    val plateText: MutableList<CameraCapturesConfigBean>,
    val plateReliability: MutableList<CameraCapturesConfigBean>,
    val plateClass: MutableList<CameraCapturesConfigBean>,
    val plateColor: MutableList<CameraCapturesConfigBean>,
    val faceCoveredItem: MutableList<CameraCapturesConfigBean>,
    val redRope: MutableList<CameraCapturesConfigBean>,
) : Serializable
