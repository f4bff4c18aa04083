/*
 * Describes one subsystem as an immutable, serializable value with seven non-null fields.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Nothing here orders or validates eventRevision or updatedTime.
 */
data class Subsystem(
    val category: String,
    val eventRevision: Int,
    val name: String,
    val sourceId: String,
    val type: String,
    val sn: String,
    val updatedTime: Long
) : Serializable
