/*
 * Holds one access-control registration's applicant details and merchant as an immutable
 * Serializable data class.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Serializing this also serializes merchant, so Merchant must itself be Serializable.
 */
data class AccessControlRegisterDetailInfo(
        val id: String,
        val realName: String,
        val userPicture: String,
        val sex: Int,
        val address: String,
        val idCard: String,
        val mobile: String,
        val status: Int,
        val idCardFront: String,
        val idCardBack: String,
        val applyTime: Long,
        val verifyRemark: String,
        val merchant: Merchant
) : Serializable
