/*
 * Holds one capture record with a required capture time, image URL and scene URL, plus optional
 * identifiers, plate details, tags and attributes, and is Serializable so it can travel as a whole
 * object.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class CameraFaceListBean
constructor(val type:String? = null,
            val captureTime: Long,
            val deviceInfo: CameraDeviceInfo? = null,
            val faceId:String? = null,
            val imageUrl:String,
            val personId:String? = null,
            val humanBodyId:String? = null,
            val sceneUrl:String,
            val tags: List<Tag>? = null,
            val motorVehicleId:String? = null,
            val favoriteId:String? = null,
            val nonMotorVehicleId:String? = null,
            val plateText:String? = null,
            val plateColor:String? = null,
            val name:String? = null,
            val attribute:Attribute? = null):Serializable{
    // Two beans count as equal when captureTime and imageUrl match, whatever the other fields
    // hold; any other type falls back to the identity check, which gives false.
    override fun equals(other: Any?): Boolean {
        if (other is CameraFaceListBean){
            return other.captureTime == captureTime && other.imageUrl == imageUrl
        }
        return super.equals(other)
    }

    // Hashes captureTime alone, so beans that are equal under the rule above always hash alike,
    // and captures at one time share a bucket.
    override fun hashCode(): Int {
        return this.captureTime.hashCode()
    }

    override fun toString(): String {
        return "CameraFaceListBean(type=$type, captureTime=$captureTime, deviceInfo=$deviceInfo, faceId=$faceId, imageUrl=$imageUrl, personId=$personId, humanBodyId=$humanBodyId, sceneUrl=$sceneUrl, tags=$tags, motorVehicleId=$motorVehicleId, favoriteId=$favoriteId, nonMotorVehicleId=$nonMotorVehicleId, plateText=$plateText, plateColor=$plateColor, name=$name, attribute=$attribute)"
    }
}
