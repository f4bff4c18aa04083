/*
 * Declares what a work order detail screen shows, adding methods for order, device, person, level,
 * project and timeline fields to toast, progress-dialog and error-page support. Nullable
 * parameters mark fields that may be absent.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.TimeLineModel

interface IWorkOrderDetailDeployAppFragmentView : IToast, IProgressDialog, IShowErrorPageView {

    fun updateWorkOrderName(name: String?)

    fun updateWorkOrderCode(code: String)

    fun updateWorkOrderStatus(status: String)

    /**
     * The tag list itself may be null, separate from being empty.
     */
    fun updateDeviceTag(tagList: List<String>?)

    fun updateDeviceSn(sn: String?)

    fun updateDevicePlace(place: String?)

    /**
     * Position text and the list of Double values are each nullable, so either can arrive alone.
     */
    fun updateDevicePosition(position: String?, location: ArrayList<Double>?)

    fun updateDeviceType(type: String?)

    fun updateCreateTime(date: String)

    fun updateDealPersonInfo(name: String?, phone: String?)

    fun updateLevel(level: String)

    fun updateProjectInfo(project: String)

    fun updateTimeLine(lists: ArrayList<TimeLineModel>)


    fun finishRefresh()

    fun setBottomBtnVisible(visible: Boolean)
}
