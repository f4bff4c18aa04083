/*
 * Combines an event, its target, capture and title under a type string.
 */
package com.midarel.common.server.bean

data class AlarmCard(
        val type: String,
        val event: AlarmEvent,
        val target: AlarmTarget,
        val capture: AlarmCapture,
        val title: AlarmEventTitle
)
