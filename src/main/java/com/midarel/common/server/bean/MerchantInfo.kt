/*
 * Holds one merchant's full detail as a data class, giving value equality and copy across all
 * nineteen properties.
 */
package com.midarel.common.server.bean

import java.util.ArrayList

/**
 * No property has a default, so each constructor call passes every value; cannotDisabled alone
 * accepts null.
 */
data class MerchantInfo(
        val address: String,
        val banner: String,
        val createdTime: Long,
        val expiryTime: Long,
        val id: String,
        val isDisabled: Int,
        val lnglat: ArrayList<Double>,
        val logo: String,
        val name: String,
        val principal: String,
        val principalContact: String,
        val region: Region,
        val theme: String,
        val type: Int,
        val appLogo: String,
        val appBanner: String,
        val footer: String,
        val cannotDisabled: Boolean?, // 是否可禁用
        val hasSubMerchant: Boolean // 是否拥有子商家
)
