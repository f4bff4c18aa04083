/*
 * Immutable id and name pair, compared by value as a data class.
 */
package com.midarel.common.server.bean

data class HandleMerchant(
        val id: String,
        val name: String
)
