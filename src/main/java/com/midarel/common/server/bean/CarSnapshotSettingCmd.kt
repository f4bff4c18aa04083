/*
 * Plain mutable holder for the same six nullable settings as Car; every field starts null, with no
 * data-class equality and no Serializable.
 */
package com.midarel.common.server.bean

class CarSnapshotSettingCmd {
    var iCarEnable: Int? = null
    var aCarAreaSet: IntArray? = null
    var iCarCaptureMode: Int? = null
    var iCarWorkMode: Int? = null
    var iCarUpMode: Int? = null
    var iCarVGAEnable: Int? = null
}
