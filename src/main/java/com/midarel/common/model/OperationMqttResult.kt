/*
 * Pairs an action with a Data payload, message id and timestamp, and implements Java Serializable.
 */
package com.midarel.common.model

import java.io.Serializable

data class OperationMqttResult(
    val action: String,
    val data: Data,
    val msgId: String,
    val timestamp: Long
) : Serializable
