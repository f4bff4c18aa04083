/*
 * Holds one immutable, flat set of person and vehicle descriptor fields, mostly strings plus a
 * headwear list, an integer age and a boolean flag, and can be passed through Java serialization.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Data class equality and hashCode compare every constructor field, so two instances differing
 * only in headwear order or the new flag are unequal.
 */
data class Attribute(
    val appendix: String,
    val humanBodyGender: String,
    val headwear: List<String>,
    val ageRange: String,
    val upperTexture: String,
    val upperColor: String,
    val lowerType: String,
    val lowerColor: String,
    val hairStyle: String,
    val sleeveStyle: String,
    val shoesStyle: String,
    val shoesColor: String,
    val vehicleHead: String,
    val vehicleClass: String,
    val vehicleColor: String,
    val specialVehicle: String,
    val hitMarkInfo: String,
    val plateClass: String,
    val plateColor: String,
    val upperStyle: String,
    val vehicleType: String,
    val illegalPassenger: String,
    val age: Int,
    val gender: String,
    val glass: String,
    val hat: String,
    val helmet: String,
    //口罩佩戴
    val mask: String,
    val skinColor: String,
    val new:Boolean
) : Serializable
