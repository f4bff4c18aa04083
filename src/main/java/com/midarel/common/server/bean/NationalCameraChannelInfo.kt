/*
 * Pairs a streams list with a channels list in one immutable value with generated equality.
 */
package com.midarel.common.server.bean

data class NationalCameraChannelInfo(
    val streams: List<Stream>,
    val channels: List<Channel>
)
