/*
 * Declares what a face-record list must show: gender counts, list content, refresh end, a calendar
 * popup, a filter popup, condition chips and their selection states, plus progress-dialog, toast
 * and error-page support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.BaseCheckModel
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.lingsi.model.CameraFaceListViewModel

import java.util.ArrayList

interface ICameraFaceAllIdentifyFragmentView : IProgressDialog, IToast, IShowErrorPageView {
    fun updateCount(total: Long, male: Long, female: Long,other: Long)
    fun updateContentList(datas: ArrayList<CameraFaceListViewModel>)
    fun finishFresh()
    /**
     * Start and end are Long values, as in ICalendarSelectedActivityView.display.
     */
    fun showCalendarPopWindow(startTime: Long, endTime: Long)
    fun dismissPersonCalendarPop()
    fun dismissPersonFilterPop()
    /**
     * The popup type is nested in DefaultTypeFilterPopWindow, and setPersonFilterPopupSelectState
     * takes the same type to mark that popup selected with a title.
     */
    fun showPersonFilterPopWindow(type: DefaultTypeFilterPopWindow.PersonFileFilterPopType, list: ArrayList<DeviceTypeChoseModel>)
    fun updateConditionList(list: ArrayList<BaseCheckModel>)
    fun setPersonFilterPopupSelectState(type: DefaultTypeFilterPopWindow.PersonFileFilterPopType, title: String, select: Boolean)
    fun setPersonFilterCalendarPopSelectState(calendarHasSelected: Boolean)
}
