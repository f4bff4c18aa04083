/*
 * Holds one message record; its read and deleted flags are stored as Int values rather than
 * Boolean.
 */
package com.midarel.common.model

data class MessageData(
    val type: Int,
    val createdTime: Long,
    val id: String,
    val isRead: Int,
    val title: String,
    val isDeleted: Int,
    val content: String,
    val dataId: String,
    val dataReceiverRole: String?
)
