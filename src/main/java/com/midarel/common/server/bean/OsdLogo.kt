/*
 * Same fields as OsdCustom minus text; no defaults, so every value must be passed.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class OsdLogo(
        var iEnable: Int?,
        var iX: Int?,
        var iY: Int?,
        var iAlignmentMode: Int?,
) : Serializable
