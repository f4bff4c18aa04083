/*
 * Two non-null strings, id and name, compared by value.
 */
package com.midarel.common.server.bean

data class OrderMerchantInfo(
    val id: String,
    val name: String
)
