/*
 * Holds one work order timeline entry: its nested content, files, timestamps, revision number, and
 * hidden and deleted flags.
 */
package com.midarel.common.server.bean

data class WorkOrderTimeLine(
    val content: WorkOrderTimeLineContent,
    val createdTime: Long,
    val eventRevision: Int,
    val files: MutableList<WorkOrderFileBean>,
    val hidden: Boolean,
    val id: String,
    val isDeleted: Boolean,
    val name: String,
    val ticketId: String,
    val type: String,
    val updatedTime: Long,
    val userId: String
)
