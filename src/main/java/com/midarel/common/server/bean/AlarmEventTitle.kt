/*
 * Wraps a single required text string as a data class.
 */
package com.midarel.common.server.bean

data class AlarmEventTitle(
    val text: String,
)
