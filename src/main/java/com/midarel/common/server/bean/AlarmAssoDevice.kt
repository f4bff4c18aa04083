/*
 * Java-serializable device record tied to an alarm; serializing it also writes Deployment and
 * Subsystem, which must therefore be Serializable too.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AlarmAssoDevice(
    val _createdTime: String,
    val _updatedTime: String,
    val createdTime: Long,
    val deployment: Deployment,
    val domain: String,
    val eventRevision: Int,
    val id: String,
    val isDeleted: Boolean,
    val merchantId: String,
    val networkStatus: Boolean,
    val signalQuality: String,
    val status: String,
    val subsystem: Subsystem,
    val updatedTime: Long
) : Serializable
