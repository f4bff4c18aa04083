/*
 * Holds one access-control pass record as an immutable Serializable data class, with generated
 * equals, hashCode and copy.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Only personId may be null; every other field must be supplied non-null when an instance is
 * built.
 */
data class AccessControlRecordListBean(
        val accessible: Boolean,
        val deviceDirection: String,
        val deviceName: String,
        val deviceSn: String,
        val id: String,
        val merchantId: String,
        val originId: String,
        val outPersonId: String,
        val passMode: Int,
        val passPhoto: String,
        val passTime: Long,
        val personAvatar: String,
        val personId: String?,
        val personIdentification: String,
        val personName: String,
        val personNo: String,
        val personPhone: String,
        val personType: Int,
        val source: Int,
        val temperature: Double
) : Serializable
