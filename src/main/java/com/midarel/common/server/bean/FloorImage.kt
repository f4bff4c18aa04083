/*
 * Immutable data class wrapping a single image URL; it is not Serializable.
 */
package com.midarel.common.server.bean

data class FloorImage(
    val url: String
) {
}
