/*
 * Immutable record of one person on duty; only shiftTimes may be null.
 */
package com.midarel.common.server.bean

data class ServiceDutyPeopleModel(
        val avatar: String,
        val name: String,
        val mobile: String,
        val shiftTimes: List<String>?
)
