/*
 * Immutable record of one work order, linking its creator, merchants, attached files and optional
 * user and device, with value equality and copy from being a data class.
 */
package com.midarel.common.server.bean

/**
 * Only user and device may be null; tags takes elements of any type, null included.
 */
data class WorkOrderListBean(
    val category: String,
    val createdTime: Long,
    val creator: Creator,
    val description: String,
    val eventRevision: Int,
    val files: List<WorkOrderFileBean>,
    val guidance: String,
    val handleMerchant: HandleMerchant,
    val id: String,
    val isDeleted: Boolean,
    val isMain: Boolean,
    val isVice: Boolean,
    val merchant: Merchant,
    val priority: String,
    val source: String,
    val sourceId: String,
    val status: String,
    val subType: String,
    val tags: List<Any?>,
    val ticketNo: String,
    val title: String,
    val type: String,
    val updatedTime: Long,
    val deadline: Long,
    val user: User?,
    val device: DeviceScanResult?,
)
