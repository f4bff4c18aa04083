/*
 * Serializable group of nullable settings nesting AlarmLightSet, SirenSet and NetConfig beside the
 * iEnableLed flag, time zone and recording type; every field defaults to null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Other(
        var iEnableLed: Int? = null,
        var strTimeZone: String? = null,
        var iVideoRecType: Int? = null,
        var sAlarmLightSet: AlarmLightSet? = null,
        var sSirenSet: SirenSet? = null,
        var sNetConfig: NetConfig? = null,
) : Serializable
