/*
 * Immutable value holding a token, its tokenType and expiresIn; equality covers all three fields.
 */
package com.midarel.common.server.bean

data class LoginRsp(
    val expiresIn: Long,
    val tokenType: String,
    val token: String
)
