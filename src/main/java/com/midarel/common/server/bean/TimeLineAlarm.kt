/*
 * Immutable alarm record that combines a Card, a TimeLineRule, status fields, and both string and
 * numeric timestamps.
 */
package com.midarel.common.server.bean

data class TimeLineAlarm(
        val _createdTime: String,
        val _updatedTime: String,
        val card: Card,
        val createdTime: Long,
        val id: String,
        val isDeleted: Boolean,
        val lnglat: ArrayList<Double>,
        val location: Any,
        val merchantId: String,
        val name: String,
        val rule: TimeLineRule,
        val status: String,
        val subStatus: Any,
        val triggerEventId: String,
        val type: String,
        val updatedTime: Long
)
