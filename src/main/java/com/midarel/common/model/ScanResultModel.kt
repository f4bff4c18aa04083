/*
 * Collects one scanned device's text fields and display resources in a mutable data class; every
 * field starts null except the two preset icons and the tag list.
 */
package com.midarel.common.model

import android.graphics.drawable.Drawable
import com.midarel.common.R

data class ScanResultModel(
    var id: String? = null,
    var deviceName: String? = null,
    var deviceSN: String? = null,
    var time: String? = null,

    var deviceState: String? = null,
    var deviceStateColorResId: Int? = null,
    var deviceStateBackground: Drawable? = null,
    var deviceType: String? = null,
    var deviceTypeImage: String? = null,
    var onlineState: String? = null,
    var onlineStateImage: Int? = R.drawable.icon_device_offline,
    var signalLevel: String? = null,
    var signalLevelImage: Int? = R.drawable.icon_signal_none,
    var devicePosition: String? = null,
    var subsystem: String? = null,
    var tagList: ArrayList<String>? = ArrayList()
)
