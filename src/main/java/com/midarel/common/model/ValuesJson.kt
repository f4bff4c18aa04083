package com.midarel.common.model

/**
 * The MQTT message of a camera's real-time data stream; only its msgid is read, compared with
 * the EventData message ids such as EventData.CCP_LOGIN_SUCCESS.
 */
data class ValuesJson(val msgid: String? = null)
