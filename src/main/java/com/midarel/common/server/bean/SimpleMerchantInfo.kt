/*
 * Immutable holder of a token, its type, an expiry value and an admin flag.
 */
package com.midarel.common.server.bean

data class SimpleMerchantInfo(

        val expiresIn: Long,

        val tokenType: String,
        val token: String,
        val admin: Boolean
)
