/*
 * Holds the people, files and optional remark, suggestion and merchant details nested inside one
 * timeline entry.
 */
package com.midarel.common.server.bean

data class WorkOrderTimeLineContent(
    val creator: Creator,
    val user: OrderWorkerListInfo,
    val follower: Follower,
    val files: MutableList<WorkOrderFileBean>,
    val remark: String?,
    val suggestion: String?,
    val handleMerchant: HandleMerchant?
)
