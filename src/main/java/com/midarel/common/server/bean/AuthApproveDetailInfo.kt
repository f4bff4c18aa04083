/*
 * Pairs one authorization detail with its log entries, kept in the order given.
 */
package com.midarel.common.server.bean

data class AuthApproveDetailInfo(
    val detail: AuthApproveDetail,
    val logList: List<AuthApproveLogListItem>
)
