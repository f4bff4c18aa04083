/*
 * A Serializable pair of an Extra and its CaptureVideo list.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class PlaybackItem(val extra: Extra, val videoList: List<CaptureVideo>) : Serializable
