/*
 * Immutable id and name pair, compared by value across both fields.
 */
package com.midarel.common.server.bean

data class WorkOrderRole(
    val id: String,
    val name: String
)
