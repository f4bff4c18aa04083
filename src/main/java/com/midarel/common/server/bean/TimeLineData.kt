/*
 * Holds one timeline record, tying scene items, notifications and a TimeLineDevice together; every
 * field is nullable, so an absent value stays null.
 */
package com.midarel.common.server.bean

/**
 * person and metadata are typed Any?, so callers must check their type before use.
 */
data class TimeLineData(
    val scenes: ArrayList<ScenesItem>?,
    val source: String?,
    val userId: String?,
    val report: String?,
    val information: String?,
    val type: String?,
    val reason: String?,
    val reasonLabel: String?,
    val typeLabel: String?,
    val remark: String?,
    val comment: String?,
    val notificationIds: ArrayList<String>?,
    val notifications: ArrayList<TimeLineNotification>?,
    val eventId: String?,
    val timestamp: Long?,
    val _timestamp: String?,
    val id: String?,
    val category: String?,
    val status: String?,
    val person: Any?,
    val device: TimeLineDevice?,
    val metadata: Any?,
)
