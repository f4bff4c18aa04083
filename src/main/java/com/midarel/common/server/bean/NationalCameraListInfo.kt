/*
 * Holds one camera record as a Kotlin data class, so equals, hashCode and copy are generated from
 * every listed property. Nested channel, stream, stats and merchant values sit beside the record's
 * own fields.
 */
package com.midarel.common.server.bean

/**
 * Only streams is a var, so that list can be swapped after construction. coverImg and merchant are
 * the only nullable properties, and every other argument must be given.
 */
data class NationalCameraListInfo(
    val address: String,
    val appId: String,
    val channels: List<Channel>,
    val channelsCount: Int,
    val commandTransport: String,
    val createdTime: Long,
    val enabled: Boolean,
    val gbId: String,
    val groupGbId: String,
    val heartbeatCount: Int,
    val heartbeatInterval: Int,
    val host: String,
    val id: String,
    val isSupportPtz: Boolean,
    val lat: Double,
    val latestHeartbeatTime: Long,
    val latestRegisterTime: Long,
    val lng: Double,
    val logo: String,
    val name: String,
    val password: String,
    val port: Int,
    val registerExpiration: Int,
    val registerInterval: Int,
    val sn: String,
    val stats: Stats,
    val status: String,
    var streams: List<Stream>,
    val subscribeInterval: Int,
    val detectionRange: Int,
    val type: String,
    val updatedTime: Long,
    val username: String,
    val vender: String,
    val categoryModel: String,
    val venderModel: String,
    val coverImg: String?,
    val merchant: Merchant?
)
