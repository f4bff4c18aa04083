/*
 * Holds one camera record, filled by Gson from the JSON keys given in the annotations. It gives
 * its coordinates to the map clustering library through ClusterItem. Identity rests only on
 * cameraId and sn, so two records that differ only in other fields compare equal and hash alike.
 */
package com.midarel.videoplayerui.map

import com.amap.api.maps.model.LatLng
import com.amap.apis.cluster.ClusterItem
import com.google.gson.annotations.SerializedName

data class MapCameraInfo(
    @SerializedName("id")
    val cameraId: String,
    @SerializedName("name")
    val cameraName: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("address")
    val address: String,
    @SerializedName("coverImg")
    val imageCover: String,
    @SerializedName("orientations")
    val cameraDirection: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("distance")
    val distance: Double,
    @SerializedName("rtmpUrl")
    val streamUrl: String,
    @SerializedName("cid")
    val cid: String,
    @SerializedName("sn")
    val sn: String,
    @SerializedName("flvUrl")
    var flvUrl: String?,
    @SerializedName("m3u8Url")
    var m3u8Url: String?
) : ClusterItem {
    /**
     * Declared in the body, so it is not set from JSON through the constructor and has no part in
     * equality.
     */
    var isFocusing = false

    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude, false)
    }

    /**
     * Only a status of exactly 1 counts as online.
     */
    val isCameraOnLine: Boolean
        get() = status == 1

    override fun equals(other: Any?): Boolean {
        return if (other is MapCameraInfo) {
            this.cameraId == other.cameraId && this.sn == other.sn
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Matches equals, because equal cameraId and sn give the same joined string. Joining can
        // still collide, as with "ab" plus "c" and "a" plus "bc".
        return (cameraId + sn).hashCode()
    }
}
