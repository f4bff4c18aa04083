/*
 * Holds one follower record as an immutable value, with nested client id, region and role objects,
 * and no behavior of its own.
 */
package com.midarel.common.server.bean

/**
 * As a data class, its equality, hashing and copy use every field, including both lists; no
 * property is nullable.
 */
data class Follower(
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
    val region: WorkOrderRegion,
    val roleList: List<WorkOrderRole>
)
