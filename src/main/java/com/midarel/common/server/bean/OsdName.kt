/*
 * Like OsdCustom, but every field defaults to null, so OsdName() builds an empty instance.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class OsdName (
        var iEnable: Int? = null,
        var iX: Int?  = null,
        var iY: Int? = null,
        var iAlignmentMode: Int? = null,
        var strText: String? = null
) : Serializable
