/*
 * Describes a creating user by id, mobile number and nickname.
 */
package com.midarel.common.server.bean

data class CreateUser(
    val id: String,
    val mobile: String,
    val nickname: String
)
