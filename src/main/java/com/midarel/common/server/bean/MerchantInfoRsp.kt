/*
 * Wraps one page of MerchantInfo entries with total, page and size.
 */
package com.midarel.common.server.bean

import java.util.ArrayList

data class MerchantInfoRsp(
    val total: Int,
    val page: Int,
    val size: Int,
    val list: ArrayList<MerchantInfo>
)
