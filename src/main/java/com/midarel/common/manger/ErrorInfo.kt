package com.midarel.common.manger

/**
 * Why an MQTT action on a topic failed: the client's reason code and its message.
 */
data class ErrorInfo(val code: Int, val message: String?)
