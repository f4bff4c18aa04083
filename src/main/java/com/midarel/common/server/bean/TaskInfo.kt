/*
 * Serializable task description with app, phone and SMS alarm flags alongside integer type and
 * alarm-target fields.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class TaskInfo(
        val appAlarm: Boolean,
        val dataPlatform: String,
        val depict: String,
        val iAlarmTarget: Int,
        val id: String,
        val name: String,
        val phoneAlarm: Boolean,
        val smsAlarm: Boolean,
        val type: Int
) : Serializable
