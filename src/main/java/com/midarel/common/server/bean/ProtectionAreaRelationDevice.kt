/*
 * Immutable record tying an id and status string to a Subsystem and a Deployment.
 */
package com.midarel.common.server.bean

data class ProtectionAreaRelationDevice(
    val id: String,
    val status: String,
    val subsystem: Subsystem,
    val deployment: Deployment
)
