/*
 * Record holding three stream URL strings, a cover image, an integer status and a nested
 * ProtectionCameraDevice.
 */
package com.midarel.common.server.bean

data class ProtectionRelationCameraInfo(
    val id: String,
    val cid: String,
    val sn: String,
    val rtmpUrl: String,
    val flvUrl: String,
    val m3u8Url: String,
    val coverImg: String,
    val status: Int,
    val device: ProtectionCameraDevice
)
