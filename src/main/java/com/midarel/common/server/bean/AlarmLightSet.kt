/*
 * Mutable Serializable pair whose fields may both be null.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class AlarmLightSet(
    var iEnable: Int?,
    var iTimeLong: Long?
) : Serializable
