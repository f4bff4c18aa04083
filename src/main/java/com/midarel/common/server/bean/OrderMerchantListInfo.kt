/*
 * Wraps a read-only list of merchant entries; equality compares contents.
 */
package com.midarel.common.server.bean

data class OrderMerchantListInfo(
    val list : List<OrderMerchantInfo>
)
