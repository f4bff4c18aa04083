/*
 * Immutable record pairing a timeline capture with its event, target and a type string.
 */
package com.midarel.common.server.bean

data class Card(
        val capture: TimeLineCapture,
        val event: Event,
        val target: Target,
        val type: String
)
