/*
 * Holds one camera's details in a single Kotlin data class, which supplies value equality,
 * hashing, copy and toString over every constructor property, including the nested lists and
 * objects.
 */
package com.midarel.common.server.bean

/**
 * Only deviceImg, direction, id, deviceId, installationMode, orientations, sceneImg and shopImg
 * may be null. otherImages and tags default to empty lists when omitted. The ArrayList properties
 * are val references, but their contents can still be changed in place. Position is stored twice,
 * as latitude and longitude and as lnglat, and nothing here keeps the two in step.
 */
data class CameraDetailInfo(
    val address: String,
    val algorithmicVersion: String,
    val alphaVersion: String,
    val audioSupport: Int,
    val callSupport: Int,
    val category:String,
    val categoryModel:String,
    val logo:String,
    val cid: String,


    val createTime: Long,
    val deviceCompany: Int,
    val deviceImg: String?,

    val deviceModel: String,
    val deviceType: Int,
    val direction: Int?,
    val firmwareVersion: String,
    val flvUrl: String,
    val hardwareVersion: String,
    val hasUpgradeVersion: Boolean,

    val id: String?,
    val deviceId: String?,
    val ieVersion: String,
    val installationMode: Int?,

    val ip: String,
    val labels: List<Label>,
    val latitude: Double,
    val longitude: Double,
    val m3u8Url: String,
    val mac: String,
    val name: String,
    val networkType: Int,
    val orientations: Int?,
    val rtmpUrl: String,
    val sceneImg: String?,
    val shopImg: String?,
    val otherImages: ArrayList<String> = arrayListOf(),
    val sdCard: SdCard,
    val sn: String,
    val spaces: List<SpaceIds>,
    val lnglat: ArrayList<Double>,
    val tags: ArrayList<String> = arrayListOf(),
    val status: Int,
    val streamStatus: Int,
    val tenant: Tenant,
    val updateTime: Long,
    val videoPullUrl: String,
    val videoQualitySupport: Int,
    val warningSupport: Int,
    val contacts: ArrayList<Contact>,
    val merchant: Merchant,
    val isSupportFocus: Boolean,
    val maxVideoResolution: Int
)
