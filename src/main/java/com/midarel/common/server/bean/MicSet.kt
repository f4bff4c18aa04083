/*
 * Serializable holder of two mutable nullable Int settings, so either may be left unset or
 * reassigned.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class MicSet(
    var iEnable: Int?,
    var iVolumeValue: Int?
) : Serializable
