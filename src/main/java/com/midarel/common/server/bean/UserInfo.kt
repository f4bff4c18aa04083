/*
 * User profile record in which avatar and nickname can be reassigned while the other constructor
 * fields stay fixed.
 */
package com.midarel.common.server.bean

/**
 * mobile is declared in the body rather than the constructor, so equals, hashCode, toString and
 * copy ignore it; its getter gives a 13-character value's last 11 characters and returns shorter
 * values unchanged.
 */
data class UserInfo(
    var avatar: String,
    val createTime: Long,
    val description: String,
    val email: String,
    val empno: String,
    val expiryTime: Long,
    val gender: String,
    val id: String,
    val level: String?,
    var nickname: String,
    val permissionLevel: Int,
    val accountId: String,
    val lastLogintime: Long,
    val createdTime: Long,
    val region: Region,
    val origin: String,
    val isTfa: String,
    val age: Int,
) {
    // Only the last 11 characters are exposed
    val mobile: String = ""
        get() = if (field.length >= 11) field.takeLast(11) else field
}
