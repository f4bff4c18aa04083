/*
 * Serializable record whose equality also compares the nested Data and AlarmUser values.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AlarmLastProgress(
    val alarmId: String,
    val createdTime: Long,
    val data: Data,
    val id: String,
    val isDeleted: Boolean,
    val merchantId: String,
    val type: String,
    val updatedTime: Long,
    val user: AlarmUser
) : Serializable
