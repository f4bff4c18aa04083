/*
 * Value type of two nullable strings, so url or cover may be absent.
 */
package com.midarel.common.server.bean

data class MediaInfo(
    val url: String?,
    val cover: String?,
)
