/*
 * Declares the approval list view contract. Besides replacing and appending list data, it drives
 * two filter popups: a calendar that takes start and stop Long values, and a state selector built
 * from a DeviceTypeChoseModel. Each popup has its own select-state call and dismiss call.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.ApproveListInfo

interface IMyApproveView : IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView {
    fun updateData(list: List<ApproveListInfo>, hasSearch: Boolean)
    fun addData(list: List<ApproveListInfo>)
    fun isNoData(): Boolean
    fun showCalendarPopWindow(startTime: Long, stopTime: Long)
    fun setApproveStateFilterState(stateTitle: String, textSelect: Boolean)
    fun showStateSelectPopwindow(data: DeviceTypeChoseModel)
    fun setFilterCalendarPopSelectState(textSelect: Boolean)
    fun dismissApproveStateFilterPop()
    fun dismissCalendarPop()
}
