/*
 * Immutable entry for one service with an open flag; every field is non-null.
 */
package com.midarel.common.server.bean

data class ServiceListModel(
        val serviceName: String,
        val description: String,
        val open: Boolean
)
