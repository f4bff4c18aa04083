/*
 * Describes one file by a required url, an optional name and an optional, reassignable mimeType.
 */
package com.midarel.common.server.bean

data class WorkOrderFileBean(
    var mimeType: String?,
    val name: String?,
    val url: String
)
