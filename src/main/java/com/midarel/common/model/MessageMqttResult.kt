/*
 * Wraps one MessageData payload with its action, message id, timestamp and trace id.
 */
package com.midarel.common.model

data class MessageMqttResult(
    val action: String,
    val msgId: String,
    val timestamp: Long,
    val data: MessageData,
    val traceId: String
)
