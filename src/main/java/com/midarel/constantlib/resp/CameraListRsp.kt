/*
 * Paged camera list response; Gson maps the JSON key list to cameraInfoList.
 */
package com.midarel.constantlib.resp

import com.google.gson.annotations.SerializedName

data class CameraListRsp(
    @SerializedName("list")
    val cameraInfoList: List<CameraListInfo>,
    val page: Int,
    val size: Int,
    val total: Int
)
