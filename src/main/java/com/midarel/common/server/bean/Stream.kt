/*
 * Carries one stream's details as an immutable, serializable value; data-class equality compares
 * every field, including the presets list.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Only channelName may be null; all other fields must be supplied non-null when constructing.
 */
data class Stream(
    val appId: String, val autoRecord: Boolean, val autoStart: Boolean,
    val channel: String, val channelSerial: String, val createdTime: Long, val deviceId: String, val flvUrl: String,
    val groupGbId: String, val id: String, val isLive: Boolean, val presets: List<Preset>, val rtmpUrl: String,
    val sessions: Int, val updatedTime: Long, val channelName: String?, val coverImg: String
) : Serializable
