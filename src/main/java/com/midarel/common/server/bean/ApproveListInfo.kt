/*
 * One approval-list entry with applicant details; it is not Serializable, unlike the other beans
 * here.
 */
package com.midarel.common.server.bean

data class ApproveListInfo(
	val id: String,
	val authApproverId: String,
	val merchantName: String,
	val status: Int,
	val applicantTime: Long,
	val applicantNickname: String,
	val applicantMobile: String
)
