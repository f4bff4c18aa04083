/*
 * Declares the snapshot setting view contract with twelve setters: one adjusts the UI to a
 * DeviceType, and the rest take String modes, angle and size or Boolean enable, rect and
 * visibility flags for face and car snapshots.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.constantlib.bean.DeviceType

interface ICameraSnapshotSettingView : IToast, IProgressDialog, IActivityIntent {

    fun updateUiByDeviceType(deviceType: DeviceType)

    fun updateCarSnapshotMode(mode: String)

    fun updateCarSnapshotWorkMode(mode: String)

    fun updateFaceSnapshotMode(mode: String)

    /**
     * This takes the mode as a String, while the separate deduplication view takes a typed
     * SnapshotDeduplication value.
     */
    fun updateSnapshotDeduplication(mode: String)

    fun updateFaceSnapshotAngle(angle: String)

    fun updateFaceSnapshotSize(size: String)

    fun updateFaceSnapshotEnable(enable: Boolean)

    fun updateCarSnapshotEnable(enable: Boolean)

    fun updateFaceSnapshotRectState(enable: Boolean)

    fun updateCarSnapshotRectState(enable: Boolean)

    fun updateFaceSnapshotSizeVisibility(visibility: Boolean)
}
