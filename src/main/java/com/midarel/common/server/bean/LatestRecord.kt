/*
 * Immutable value holding applicant and approver identities, several time values, a duration,
 * status and usage flags, and a merchant name.
 */
package com.midarel.common.server.bean

/**
 * Only applicantId and authApproverId may be null; approverTime is typed Any, so it accepts a
 * value of any non-null type.
 */
data class LatestRecord(
    val applicantId: String?,
    val applicantMobile: String,
    val applicantNickname: String,
    val applicantTime: Long,
    val approverId: String,
    val approverMobile: String,
    val approverNickname: String,
    val approverSmsCode: String,
    val approverTime: Any,
    val authApproverId: String?,
    val duration: Int,
    val endTime: Long,
    val isUsed: Int,
    val merchantName: String,
    val recordId: String,
    val startTime: Long,
    val status: Int,
    val isValidApprover: Boolean
)
