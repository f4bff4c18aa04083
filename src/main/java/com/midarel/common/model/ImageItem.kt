package com.midarel.common.model

import java.io.Serializable

/**
 * A photo or video shown or picked in the app. path is a local file path or, with fromUrl, a
 * remote url; thumbPath is the cover of a video; isRecord marks a video; tag groups or labels the
 * item (e.g. the deploy picture type or "visible light"); autoPlay starts a video when shown.
 * Serializable so lists of items can travel in intents and fragment arguments.
 */
class ImageItem : Serializable {
    var name: String? = null
    var path: String? = null
    var thumbPath: String? = null
    var tag: String? = null
    var fromUrl: Boolean = false
    var isRecord: Boolean = false
    var autoPlay: Boolean = false
}
