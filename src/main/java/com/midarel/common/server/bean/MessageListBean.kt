/*
 * Holds one message entry with Int read and deleted markers, a Long createdTime and a nullable
 * receiver role.
 */
package com.midarel.common.server.bean

data class MessageListBean(
    val createdTime: Long,
    val id: String,
    val isDeleted: Int,
    val isRead: Int,
    val title: String,
    val content: String,
    val dataId: String,
    val type: Int,
    val dataReceiverRole: String?
)
