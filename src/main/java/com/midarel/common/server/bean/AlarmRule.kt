/*
 * Describes one serializable alarm rule: its sensor type, condition, integer threshold, and
 * enabled and writable flags.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AlarmRule(
    val condition: String,
    val enabled: Boolean,
    val id: String,
    val ruleType: String,
    val sensorType: String,
    val threshold: Int,
    val writable: Boolean
) : Serializable
