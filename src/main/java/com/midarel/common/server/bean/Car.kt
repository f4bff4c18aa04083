/*
 * Serializable data class holding six nullable settings, each named like a CarSnapshotSettingCmd
 * field.
 */
package com.midarel.common.server.bean

import java.io.Serializable

data class Car(
    var iCarEnable: Int?,
    var aCarAreaSet: IntArray?,
    var iCarCaptureMode: Int?,
    var iCarWorkMode: Int?,
    var iCarUpMode: Int?,
    var iCarVGAEnable: Int?
) : Serializable
