/*
 * Immutable entry for one logged authorization event that names applicant and approver, with a
 * Long createdTime and status and type as plain Ints.
 */
package com.midarel.common.server.bean

data class AuthApproveLogListItem(
    val applicantId: String,
    val applicantMobile: String,
    val applicantNickname: String,
    val approverId: String,
    val approverMobile: String,
    val approverNickname: String,
    val authApproverId: String,
    val createdTime: Long,
    val id: String,
    val status: Int,
    val type: Int
)
