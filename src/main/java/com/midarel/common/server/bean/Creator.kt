/*
 * Immutable profile of a creator in which every property must be supplied and only roleList may be
 * null.
 */
package com.midarel.common.server.bean

data class Creator(
    val age: Int,
    val avatar: String,
    val clientIds: List<ClientId>,
    val createdTime: Long,
    val description: String,
    val email: String,
    val empno: String,
    val expiryTime: Long,
    val gender: Int,
    val id: String,
    val isDeleted: Int,
    val level: String,
    val mobile: String,
    val nickname: String,
    val origin: Int,
    val region: Region,
    val roleList: List<WorkOrderRole>?
)
