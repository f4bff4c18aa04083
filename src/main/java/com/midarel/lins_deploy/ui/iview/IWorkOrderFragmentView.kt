/*
 * Declares what a work-order list screen must offer by joining the progress dialog, toast,
 * pull-refresh and error-page interfaces. On top of them it adds two list setters, a no-data
 * query, and two popups: a filter keyed by VehicleSearchFilterPopType and a calendar. Each popup
 * has its own select-state and dismiss calls.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType

import java.util.ArrayList

interface IWorkOrderFragmentView : IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView {
    fun updateData(listBeans: List<WorkOrderListBean>)
    fun addData(listBeans: List<WorkOrderListBean>)
    fun isNoData(): Boolean
    fun showFilterPopWindow(type: VehicleSearchFilterPopType, list: ArrayList<DeviceTypeChoseModel>)
    /**
     * Start and end times are Long values, and this interface fixes no unit for them.
     */
    fun showCalendarPopWindow(startTime: Long, endTime: Long)
    fun setFilterPopupSelectState(type: VehicleSearchFilterPopType, content: String?, isSelect: Boolean)
    fun setFilterCalendarPopSelectState(isSelect: Boolean, content: String)
    fun dismissPersonFilterPop()
    fun dismissPersonCalendarPop()
}
