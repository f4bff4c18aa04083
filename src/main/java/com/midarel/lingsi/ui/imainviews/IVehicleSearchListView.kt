/*
 * Declares the contract for a vehicle search list with a face-image strip, a type filter popup and
 * a calendar popup. updateData and addData carry VehicleSearchListInfo items, and isNoData returns
 * a Boolean the caller can test. Each popup has show, dismiss and select-state methods.
 */
package com.midarel.lingsi.ui.imainviews

import android.net.Uri

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.DetectFaceInfo
import com.midarel.common.server.bean.VehicleSearchListInfo
import com.midarel.common.widgets.DefaultTypeFilterPopWindow

import java.util.ArrayList

interface IVehicleSearchListView : IActivityIntent, IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView {

    fun updateData(it: List<VehicleSearchListInfo>)

    fun addData(it: List<VehicleSearchListInfo>)

    fun isNoData(): Boolean

    /**
     * Both the text and the query Uri may be null.
     */
    fun setSearchType(text: String?, query: Uri?)

    fun updateFaceImages(it: List<DetectFaceInfo>)

    fun showFilterPopWindow(type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType, typeFilterList: ArrayList<DeviceTypeChoseModel>)
    fun dismissPersonFilterPop()
    /**
     * time is a non-null String, and hasTypeSelect tells the view whether a type is selected.
     */
    fun setFilterPopupSelectState(type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType, time: String, hasTypeSelect: Boolean)

    /**
     * The start and end selections are passed as Long values.
     */
    fun showCalendarPopWindow(starTimeSelect: Long, endTimeSelect: Long)
    fun dismissPersonCalendarPop()
    fun setFilterCalendarPopSelectState(hasCalendarSelect: Boolean)
}
