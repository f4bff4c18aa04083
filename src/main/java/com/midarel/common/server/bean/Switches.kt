/*
 * Serializable data holder for alarm and defence flags; both mode fields are typed Any, and
 * isDemoMode is reassignable.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Switches(
    val isAlarmDewed: Boolean,
    val isAlarmMuted: Boolean,
    val isAlarmQuieted: Boolean,
    val isDefence: Boolean,
    var isDemoMode: Any,
    val isLowBatteryMuted: Boolean,
    val isArmedMode: Any
) : Serializable
