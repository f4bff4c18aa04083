package com.midarel.common.server.bean

import java.io.Serializable

//相机设备信息
data class CameraDeviceInfo(
    val address: String,
    val cid: String,
    val direction: Int,
    val lat: Double,
    val lng: Double,
    val name: String,
    val sn: String
) : Serializable
