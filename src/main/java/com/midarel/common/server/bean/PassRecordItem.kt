/*
 * Pairs a time string with a Long count, which Gson maps to the JSON keys "item" and "val".
 */
package com.midarel.common.server.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PassRecordItem(
    @SerializedName("item")
    val time: String,
    @SerializedName("val")
    val count: Long,
) : Serializable
