/*
 * Declares a work order search screen. It adds list methods, filter and calendar popup control,
 * and per-filter selection state to progress-dialog, toast, smart-refresh and error-page support.
 * Filters are keyed by DefaultTypeFilterPopWindow.VehicleSearchFilterPopType.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.widgets.DefaultTypeFilterPopWindow

interface IWorkOrderSearchListView : IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView {

    fun updateData(body: List<WorkOrderListBean>)

    fun addData(body: List<WorkOrderListBean>)

    fun isNoData(): Boolean

    /**
     * Receives the filter type and its choice models together, so each popup is built from the
     * list passed in.
     */
    fun showFilterPopWindow(
        type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType,
        list: ArrayList<DeviceTypeChoseModel>
    )

    fun dismissPersonFilterPop()

    /**
     * Reports a title and a selected flag per filter type, separate from the calendar's own
     * selection state below.
     */
    fun setFilterPopupSelectState(
        type: DefaultTypeFilterPopWindow.VehicleSearchFilterPopType,
        title: String,
        isSelect: Boolean
    )


    fun setFilterCalendarPopSelectState(
        isSelect: Boolean
    )

    /**
     * The start and end of the range are passed as Long values to prefill the calendar popup.
     */
    fun showCalendarPopWindow(startTime: Long, endTime: Long)

    fun dismissPersonCalendarPop()

}
