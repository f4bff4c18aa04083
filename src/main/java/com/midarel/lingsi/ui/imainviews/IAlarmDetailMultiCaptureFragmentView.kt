/*
 * Declares a fragment view that is handed a list of captured images for an alarm.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.model.ImageItem

interface IAlarmDetailMultiCaptureFragmentView : IBaseBusinessView {
    fun updateView(imageList: ArrayList<ImageItem>)
}
