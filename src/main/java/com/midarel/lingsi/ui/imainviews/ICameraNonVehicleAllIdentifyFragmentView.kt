/*
 * Declares the view contract for a filtered non-vehicle record screen, with the same member set as
 * the human variant but keyed by NonVehicleFilterPopType. Implementers receive a Long total,
 * CameraFaceListViewModel items and a time-range string. They also show, mark and dismiss both a
 * type filter popup and a calendar popup.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.model.CameraFaceListViewModel

interface ICameraNonVehicleAllIdentifyFragmentView : IProgressDialog, IToast, IShowErrorPageView {
    fun updateCount(total: Long)
    fun updateContentList(list: java.util.ArrayList<CameraFaceListViewModel>)
    fun updateSelectedTime(timeRange: String)
    fun showFilterPopWindow(
        type: DefaultTypeFilterPopWindow.NonVehicleFilterPopType,
        list: java.util.ArrayList<DeviceTypeChoseModel>
    )

    /**
     * content is paired with the same NonVehicleFilterPopType used to open the popup, so the view
     * knows which filter the selection belongs to.
     */
    fun setFilterPopupSelectState(
        type: DefaultTypeFilterPopWindow.NonVehicleFilterPopType,
        content: String, hasTypeSelect: Boolean
    )

    fun dismissPersonFilterPop()
    fun showCalendarPopWindow(startTime: Long, endTime: Long)
    fun setFilterCalendarPopSelectState(hasTypeSelect: Boolean)
    fun dismissPersonCalendarPop()
    fun finishFresh()
}
