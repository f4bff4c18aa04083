/*
 * Serializable record with read-only defaulted fields and only a no-argument constructor, so
 * Kotlin code cannot set its fields.
 */
package com.midarel.common.server.bean

import java.io.Serializable

//人员识别记录
class IdentificationRecord : Serializable {
    val faceId: String = ""
    val personId: String = ""
    val imageUrl: String? = null
    val sceneUrl: String? = null
    val attribute: Attribute? = null
    val attributeArr: ArrayList<PersonFeatureBean>? = null
}
