/*
 * Same shape as OsdLogo; no defaults, so all four values must be supplied.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class OsdTime(
        var iEnable: Int?,
        var iX: Int?,
        var iY: Int?,
        var iAlignmentMode: Int?,
) : Serializable
