/*
 * Immutable Serializable record holding AfterData, BeforeData, ids and a status. createdTime and
 * updatedTime are Strings, but executedTime is a Long.
 */
package com.midarel.common.model

import java.io.Serializable

data class Data(
    val afterData: AfterData,
    val beforeData: BeforeData,
    val createdTime: String,
    val executedTime: Long,
    val id: String,
    val isDeleted: Boolean,
    val merchantId: String,
    val operationId: String,
    val sn: String,
    val status: String,
    val taskId: String,
    val updatedTime: String,
    val userId: String
) : Serializable {
}
