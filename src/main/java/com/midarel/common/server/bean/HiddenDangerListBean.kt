/*
 * One row of a hidden-danger list, with fewer fields than the detail record.
 */
package com.midarel.common.server.bean

/**
 * Only name, location, fileUrl and submitName may be null; the other seven properties are always
 * set.
 */
data class HiddenDangerListBean(
        val id: String,
        val name: String?,
        val location: String?,
        val fileUrl: String?,
        val fileType: String,
        val riskTypeId: String,
        val riskTypeName: String,
        val submitName: String?,
        val createdTime: Long,
        val riskType: Int,
        val riskState: Int
)
