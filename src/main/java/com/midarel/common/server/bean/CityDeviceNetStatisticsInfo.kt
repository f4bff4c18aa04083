/*
 * Holds online and offline device counts, which Gson reads from upper-case JSON keys.
 */
package com.midarel.common.server.bean

import com.google.gson.annotations.SerializedName

data class CityDeviceNetStatisticsInfo(
    //离线
    @SerializedName("OFFLINE")
    val offline: Int,
    //在线
    @SerializedName("ONLINE")
    val online: Int
)
