/*
 * Holds one smart lock approval application: the applicant's identity, contact details and home
 * address, plus the approval status and review results, as an immutable data class.
 */
package com.midarel.common.server.bean

data class SmartLockApprovalListBean(
    val address: String,
    val applyTime: Long,
    val applyUser: String,
    val area: String,
    val barcode: String,
    val building: String,
    val floor: String,
    val id: String,
    val idCard: String,
    val idCardBack: String,
    val idCardFront: String,
    val merchant: Any,
    val merchantId: String,
    val merchantName: String,
    val mobile: String,
    val realName: String,
    val room: String,
    val sex: Int,
    val status: Int,
    val unit: String,
    val userFileId: String,
    val userPicture: String,
    val verifyRemark: String,
    val verifyTime: Any
)
