/*
 * Pairs an integer confidence value with a captured image URL.
 */
package com.midarel.common.server.bean

data class TimeLineCapture(
        val confidence: Int,
        val imageUrl: String
)
