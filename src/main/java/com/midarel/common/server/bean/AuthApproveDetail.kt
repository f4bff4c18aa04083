/*
 * Immutable record of one authorization request, with its applicant, approver, merchant and time
 * window.
 */
package com.midarel.common.server.bean

data class AuthApproveDetail(
    val id : String,
    val authApproverId: String,
    val merchantName: String,
    val isUsed: Int,
    val applicantId: String,
    val applicantTime: Long,
    val applicantNickname: String,
    val applicantMobile: String,
    val duration: Long,
    val startTime: Long,
    val endTime: Long,
    val status: Int,
    val approverId: String,
    val approverNickname: String,
    val approverMobile: String,
    val approverTime: String
)
