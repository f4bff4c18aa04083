/*
 * Holds one camera's record: identity, latitude and longitude, status, cover image and several
 * stream addresses; implementing Serializable lets it pass through Java serialization.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AlarmCameraItem(
        val address: String,
        val cid: String,
        val coverImg: String,
        val deviceUsageType: Int,
        val flvUrl: String,
        val id: Int,
        val lat: Double,
        val lng: Double,
        val m3u8Url: String,
        val name: String,
        val orientations: Int,
        val rtmpUrl: String,
        val sn: String,
        val status: Int,
        val videoPullUrl: String
) : Serializable
