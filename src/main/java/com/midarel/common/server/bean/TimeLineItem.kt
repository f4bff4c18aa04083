/*
 * Holds one timeline entry: its timestamps, deletion flag, merchant, alarm, type, payload and
 * optional user.
 */
package com.midarel.common.server.bean

data class TimeLineItem(
    val id: String,
    val createdTime: Long,
    val updatedTime: Long,
    val occuredTime: Long,
    val isDeleted: Boolean=false,
    val merchantId: String,
    val type: String,
    var isExpanded: Boolean = false,
    val alarmId: String,
    val data: TimeLineData,
    val user: AlarmUser?,

)
