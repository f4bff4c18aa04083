/*
 * Declares the view contract for a filtered list screen. Implementers receive a Long total, a list
 * of CameraFaceListViewModel items and a time-range string. They also show, mark and dismiss two
 * popups: a type filter keyed by HumanFilterPopType, and a calendar that takes Long start and end
 * times.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.model.CameraFaceListViewModel

interface ICameraHumanAllIdentifyFragmentView : IProgressDialog, IToast, IShowErrorPageView {
    fun updateCount(total: Long)
    fun updateContentList(list: java.util.ArrayList<CameraFaceListViewModel>)
    fun updateSelectedTime(timeRange: String)
    fun showFilterPopWindow(
        type: DefaultTypeFilterPopWindow.HumanFilterPopType,
        list: java.util.ArrayList<DeviceTypeChoseModel>
    )

    /**
     * content is passed with the same HumanFilterPopType used to open the popup, so the view knows
     * which filter the selection belongs to.
     */
    fun setFilterPopupSelectState(
        type: DefaultTypeFilterPopWindow.HumanFilterPopType,
        content: String, hasTypeSelect: Boolean
    )

    fun dismissPersonFilterPop()
    fun showCalendarPopWindow(startTime: Long, endTime: Long)
    fun setFilterCalendarPopSelectState(hasTypeSelect: Boolean)
    fun dismissPersonCalendarPop()
    fun finishFresh()
}
