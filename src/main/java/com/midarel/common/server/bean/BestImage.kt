/*
 * Pairs an image URL with its alignment score held as a Double.
 */
package com.midarel.common.server.bean

data class BestImage(
    val alignScore: Double,
    val url: String,
)
