/*
 * Records one alarm notice: contact, name, source and status, with times held as strings and as
 * Long values.
 */
package com.midarel.common.server.bean

data class TimeLineNotification(
    val _createdTime: String,
    val _updatedTime: String,
    val alarmId: String,
    val contact: String,
    val createdTime: Long,
    val id: String,
    val isDeleted: Boolean,
    val name: String,
    val noticeId: String,
    val noticeTime: String,
    val source: String,
    val status: String,
    val updatedTime: Long
)
