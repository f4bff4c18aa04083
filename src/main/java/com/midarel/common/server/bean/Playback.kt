/*
 * Pairs one DeviceData with its PlaybackItem list and is Serializable, so it can go into object
 * streams.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Playback(val device: DeviceData, val playbackList: List<PlaybackItem>) : Serializable
