/*
 * Holds face snapshot settings. Each field stays null until it is set, and aFaceAreaSet is an int
 * array.
 */
package com.midarel.common.server.bean

class SnapshotSettingCmd {

    var iFaceEnable: Int? = null
    var aFaceAreaSet: IntArray? = null
    var iFaceCaptureMode: Int? = null
    var iFaceCaptureSize: Int? = null
    var iFaceCaptureAngle: Int? = null
    var iFaceUpMode: Int? = null
    var iFaceVGAEnable: Int? = null

}
