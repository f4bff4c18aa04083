/*
 * Holds five required string fields describing an alarm event; not Serializable.
 */
package com.midarel.common.server.bean

data class AlarmEvent(
    val name: String,
    val type: String,
    val logo: String,
    val description: String,
    val eventTypeName: String
)
