/*
 * Holds a camera list entry that Gson fills from JSON and that moves between Android components as
 * a Parcelable. Equality and hashing use only id, so entries with the same id but different URLs
 * or status compare equal and collapse in sets. writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.midarel.constantlib.resp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key rtmpUrl into videoPullUrl; the three URL fields are var and can be
 * reassigned after parsing.
 */
data class CameraListInfo(
    val address: String,
    val coverImg: String,
    val distance: Double,
    val id: String,
    val name: String,
    val sn: String,
    val status: Int,
    @SerializedName("rtmpUrl")
    var videoPullUrl: String,
    @SerializedName("flvUrl")
    var flvUrl: String,
    @SerializedName("m3u8Url")
    var m3u8Url: String,
    val cid: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The hash comes from id alone, matching equals, so entries that differ only in status share a
     * hash.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other is CameraListInfo) {
            return id == other.id
        }
        return false
    }

    override fun toString(): String {
        return "CameraListInfo(address=$address, coverImg=$coverImg, distance=$distance, id=$id, name=$name, sn=$sn, status=$status, videoPullUrl=$videoPullUrl, flvUrl=$flvUrl, m3u8Url=$m3u8Url, cid=$cid)"
    }

    /**
     * Writes fields in constructor order; createFromParcel reads them back by position, so
     * reordering either side shifts values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.address)
        dest.writeString(this.coverImg)
        dest.writeDouble(this.distance)
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.sn)
        dest.writeInt(this.status)
        dest.writeString(this.videoPullUrl)
        dest.writeString(this.flvUrl)
        dest.writeString(this.m3u8Url)
        dest.writeString(this.cid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraListInfo> = object : Parcelable.Creator<CameraListInfo> {
            override fun createFromParcel(source: Parcel): CameraListInfo {
                // Each readString result is asserted non-null with !!, so a null string in the
                // parcel throws NullPointerException.
                return CameraListInfo(
                    source.readString()!!,
                    source.readString()!!,
                    source.readDouble(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CameraListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
