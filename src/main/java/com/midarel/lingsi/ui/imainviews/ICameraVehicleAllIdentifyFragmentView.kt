/*
 * Declares the vehicle identify list view contract. Beyond progress, toast and error-page
 * capabilities, it receives list content and a Long total, ends a refresh, and shows, dismisses
 * and marks the selection state of type-filter and calendar popups.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.model.CameraFaceListViewModel
import java.util.ArrayList

interface ICameraVehicleAllIdentifyFragmentView : IProgressDialog, IToast, IShowErrorPageView {
    fun updateSelectedTime(time: String)
    /**
     * The parameter is java.util.ArrayList, so callers must pass that concrete type and not just
     * any List.
     */
    fun updateContentList(mutableList: ArrayList<CameraFaceListViewModel>)
    fun finishFresh()
    /**
     * Marks, for the popup of the given VehicleSearchFilterPopType and key, whether a type is
     * selected.
     */
    fun setFilterPopupSelectState(filterPopType: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType, key: String, hasTypeSelect: Boolean)
    fun showFilterPopWindow(vehicleSearchFilterPopType: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType, typeList: ArrayList<DeviceTypeChoseModel>)
    /**
     * The start and end times arrive together as Long values when the calendar popup opens.
     */
    fun showCalendarPopWindow(startTime: Long, endTime: Long)
    fun dismissPersonFilterPop()
    fun dismissPersonCalendarPop()
    fun updateCount(totalNumber: Long)
    fun setFilterCalendarPopSelectState(hasTypeSelect: Boolean)
}
