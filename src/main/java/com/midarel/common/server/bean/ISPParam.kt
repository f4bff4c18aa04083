/*
 * Serializable mutable holder of five nullable integers; data-class equality compares all five.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class ISPParam(
    var iBrightness: Int?,
    var iChrominance: Int?,
    var iSharpness: Int?,
    var iContrast: Int?,
    var iSaturation: Int?
) : Serializable {

}
