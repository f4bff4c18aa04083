/*
 * Holds one alarm event's fields, with nested metadata and device, as an immutable value.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Java serialization fails unless AlarmMetadata and AlarmDevice are also serializable.
 */
data class AlarmDetailEvent(
    val category: String,
    val id: String,
    val metadata: AlarmMetadata,
    val status: String,
    val timestamp: Long,
    val _timestamp: String,
    val type: String,
    val device: AlarmDevice
) : Serializable {

}
