/*
 * Immutable Serializable message record in which data is the only nullable field.
 */
package com.midarel.common.model

import com.midarel.common.server.bean.AlarmListItem
import java.io.Serializable

data class AlarmMqttResult(
    val action: String, val data: AlarmListItem?, val msgId: String, val traceId: String, val timestamp: Long
) : Serializable
