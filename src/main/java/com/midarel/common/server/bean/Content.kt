/*
 * Groups a risk record's creation time, risk and progress fields, user and videos.
 */
package com.midarel.common.server.bean

data class Content(
    val createdTime: Long,
    val isRisk: Int,
    val progressState: Int,
    val riskLevel: Int,
    val riskState: Int,
    val riskTypeName: String,
    val user: User,
    val videos: List<Any>
)
