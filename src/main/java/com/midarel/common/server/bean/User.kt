/*
 * Immutable id, mobile and nickname record compared by value, and not Serializable.
 */
package com.midarel.common.server.bean

data class User(
    val id: String,
    val mobile: String,
    val nickname: String
)
