/*
 * Immutable set of Long counts: total, male, female, other and vehicle.
 */
package com.midarel.common.server.bean

data class IndentifyCountInfo(
            val total: Long,
    val male: Long,
    val female: Long,
    val other: Long,
    val vehicle: Long)
