/*
 * Immutable value type of five required non-null strings, compared by content.
 */
package com.midarel.common.server.bean

data class MediaFile(
    val name: String,
    val type: String,
    val uid: String,
    val url: String,
    val shortType: String,
)
