/*
 * Holds one stream's URL plus mutable playback flags, defaulting to autoplay and online.
 */
package com.midarel.videoplayerui.base

class PlayInfo constructor(url: String) {
    var msc: Int = 0
    val url: String = url
    var autoPlay: Boolean = true
    var cameraOnlineStatus: Boolean = true
}
