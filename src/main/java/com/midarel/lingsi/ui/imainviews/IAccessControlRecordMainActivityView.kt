/*
 * Sets the contract for the access-record main screen. The screen shows chart items, open and
 * person totals, and a record list that can be set or extended. It also has device, open-type and
 * time filter conditions shown through a filter popup and a calendar popup, whose selected states
 * the presenter sets and whose dismissal it triggers.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.server.bean.PassRecordItem
import com.midarel.common.widgets.DefaultTypeFilterPopWindow

interface IAccessControlRecordMainActivityView : IToast, IProgressDialog, IShowErrorPageView {
    fun updateChartView(recordItems: ArrayList<PassRecordItem>)
    fun updateTotalCount(openCount: Int, personCount: Int)
    fun updateAccessControlRecordListView(accessControlRecordList: ArrayList<AccessControlRecordListBean>)
    fun updateAccessControlRecordListMoreView(accessControlRecordList: ArrayList<AccessControlRecordListBean>)
    /**
     * One call sets the background style and all three condition selections together, so the
     * implementation receives the whole condition bar state at once.
     */
    fun setConditionViewState(isWhiteBg: Boolean,
                              isDeviceSelected: Boolean,
                              isOpenTypeSelected: Boolean,
                              isTimeSelected: Boolean)

    fun showFilterPopWindow(popType: DefaultTypeFilterPopWindow.PassRecordFilterPopType, deviceTypeList: ArrayList<DeviceTypeChoseModel>)
    /**
     * The begin and end dates are passed as Long values, so the calendar popup opens on a range
     * and not on a single day.
     */
    fun showCalendarPopWindow(beginDate: Long, endDate: Long)
    fun onRefreshFinished()
    fun setCalendarPopSelectState(state: Boolean)
    /**
     * The popType argument selects which filter popup's text and selected state are changed, so
     * one method serves every filter type.
     */
    fun setFilterPopupSelectState(popType: DefaultTypeFilterPopWindow.PassRecordFilterPopType, text: String, selected: Boolean)
    fun dismissCalendarPop()
    fun dismissFilterPop()
}
