/*
 * Holds one camera device's record as an immutable value: its network endpoint, credentials,
 * heartbeat and registration timing, location, and its nested channels, streams, captures and
 * stats.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property, so two
 * records with the same values compare equal. Java serialization works only if CaptureVideoX,
 * Channel, Stats, Stream and the actual list instances are also serializable; otherwise writing
 * the object throws NotSerializableException.
 */
data class GbCamera(
    val _id: String,
    val address: String,
    val appId: String,
    val captureVideoList: List<CaptureVideoX>,
    val channelSyncTime: Long,
    val channels: List<Channel>,
    val channelsCount: Int,
    val commandTransport: String,
    val comment: String,
    val contact: String,
    val createdTime: Long,
    val detectionRange: Int,
    val enabled: Boolean,
    val gbId: String,
    val groupGbId: String,
    val heartbeatCount: Int,
    val heartbeatExpiration: String,
    val heartbeatInterval: Int,
    val host: String,
    val id: String,
    val isSupportPtz: Boolean,
    val lat: Double,
    val latestHeartbeatTime: Long,
    val latestRegisterTime: Long,
    val lng: Double,
    val name: String,
    val password: String,
    val pinyinOfName: String,
    val port: String,
    val registerExpiration: Int,
    val rport: String,
    val sn: String,
    val stats: Stats,
    val status: String,
    val streams: List<Stream>,
    val subscribeInterval: Int,
    val type: String,
    val updatedTime: Long,
    val username: String,
    val vender: String,
    val via: String
) : Serializable
