package com.midarel.common.server.bean

import java.io.Serializable

/**
 * A picture or video attached to an alarm's handling step: "image" items are shown in the time
 * line by their url.
 */
data class ScenesItem(val type: String? = null, val url: String? = null) : Serializable
