/*
 * Holds one serializable camera capture: its time, image and scene URLs, device, tags, attributes,
 * and optional face, person and vehicle plate fields. Its equality lets a capture be matched
 * against a CameraFaceListBean, and its hash uses capture time alone, so matching captures share a
 * hash.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class TogetherCameraFaceListBean(
    val type: String?,
    val captureTime: Long,
    val deviceInfo: CameraDeviceInfo?,
    val faceId: String?,
    val imageUrl: String,
    val personId: String?,
    val sceneUrl: String,
    val tags: List<Tag>?,
    val motorVehicleId:String?,
    val plateText:String?,
    val plateColor:String?,
    val name:String?,
    val attribute:Attribute?
) : Serializable {
    // Matches a CameraFaceListBean by capture time and image URL
    override fun equals(other: Any?): Boolean {
        if (other is CameraFaceListBean) {
            return this.captureTime == other.captureTime && this.imageUrl == other.imageUrl
        }
        // Any other object, including another TogetherCameraFaceListBean, is compared by reference
        // identity, because this override replaces the data class's generated equality.
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return this.captureTime.hashCode()
    }

    override fun toString(): String {
        return "TogetherCameraFaceListBean(type=$type, captureTime=$captureTime, deviceInfo=$deviceInfo, faceId=$faceId, imageUrl=$imageUrl, personId=$personId, sceneUrl=$sceneUrl, tags=$tags, motorVehicleId=$motorVehicleId, plateText=$plateText, plateColor=$plateColor, name=$name, attribute=$attribute)"
    }


}
