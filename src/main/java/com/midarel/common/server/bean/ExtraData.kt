/*
 * Serializable wrapper that pairs an optional deploy control setting with an optional alarm time.
 */
package com.midarel.common.server.bean

import java.io.Serializable

/**
 * Not a data class, so equality is by reference, and alarmTime is null when omitted.
 */
class ExtraData(val config: DeployControlSettingData?, val alarmTime: Int? = null) : Serializable
