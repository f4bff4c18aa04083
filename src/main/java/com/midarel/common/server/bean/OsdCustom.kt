/*
 * Serializable holder for a nullable enable flag, X/Y position, alignment mode and text.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class OsdCustom(
        var iEnable: Int?,
        var iX: Int?,
        var iY: Int?,
        var iAlignmentMode: Int?,
        var strText: String?,
) : Serializable
