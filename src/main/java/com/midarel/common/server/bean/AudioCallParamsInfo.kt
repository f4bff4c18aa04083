/*
 * Immutable value that bundles four non-null strings for an audio call channel.
 */
package com.midarel.common.server.bean

data class AudioCallParamsInfo(
    val appId : String,
    val channelName : String,
    val channelSecret : String,
    val token : String
)
