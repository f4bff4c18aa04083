package com.midarel.common.server.bean

import java.io.Serializable

/*
    @param id - STRING - Alarm id.
    @param text - STRING - The event's text.
    @param repo - OBJECT - The Repo Object.
    @param task - OBJECT - The Task Object.
    @param capture - OBJECT - The Capture Object.
    @param register - OBJECT - The Register Object.
    @param description - STRING - The event's description.
    @param alarmTime - TIMESTAMP - The time of the alarm.
   @param confidence - DECIMAL - The confidence of the recognition.
*/
data class AlarmMetadata(
    val id: String,
    val repo: ReopInfo,
    val task: TaskInfo?,
    val capture: CardCapture,
    val register: RegisterInfo,
    val alarmTime: Long,
    val confidence: Double,
    val text: String?,
    val description: String
) : Serializable
