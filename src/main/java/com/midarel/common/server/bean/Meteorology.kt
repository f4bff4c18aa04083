/*
 * Serializable value with name, sn and an lnglat ArrayList of Doubles that stays mutable despite
 * val.
 */
package com.midarel.common.server.bean

import java.io.Serializable
import java.util.ArrayList

data class Meteorology(
    val lnglat: ArrayList<Double>,
    val name: String,
    val sn: String
) : Serializable
