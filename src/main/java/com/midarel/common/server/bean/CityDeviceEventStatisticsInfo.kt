/*
 * Carries device event counts, one for each status, and Gson fills each field from the upper-case
 * JSON key named in its annotation.
 */
package com.midarel.common.server.bean

import com.google.gson.annotations.SerializedName

/**
 * All six counts are non-null Ints, so two instances are equal only when every count matches.
 */
data class CityDeviceEventStatisticsInfo(
    //隔离
    @SerializedName("ISOLATION")
    val isolation: Int,
    //告警
    @SerializedName("ALARM")
    val alarm: Int,
    //危险
    @SerializedName("DANGER")
    val danger: Int,
    //故障
    @SerializedName("FAULT")
    val fault: Int,
    //未激活
    @SerializedName("DISCONNECT")
    val disconnect: Int,
    //正常
    @SerializedName("NORMAL")
    val normal: Int
)
