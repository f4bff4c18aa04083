/*
 * Records one inspection outcome for a check point, with description, coordinates and location
 * allowed to be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class EleCheckPointResult(
    val amount: Int,
    val description: String?,
    val id: String,
    val inspectionId: String,
    val inspectionTime: Long,
    val lnglat: List<Double>?,
    val location: String?,
    val name: String,
    val reason: String,
    val result: Int,
    val spacePath: String,
    val status: Int,
    val taskId: String,
    val typeName: String,
    val typeId: String
):Serializable{
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it; starts
     * as an empty list.
     */
    var imgs:ArrayList<Img>? = arrayListOf<Img>()
}
