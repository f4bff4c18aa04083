/*
 * Requires progress-dialog and toast support, a title, a group-view toggle, and a display call
 * that passes the mode and range.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

import java.util.Date

interface ICalendarSelectedActivityView : IProgressDialog, IToast {

    fun updateTitle(title: String)
    fun setGroupViewVisible(visible: Boolean)
    /**
     * The bounds arrive as Date values, but the current start and end arrive as Long values.
     */
    fun display(isSingleMode: Boolean, mMinDate: Date, mMaxDate: Date, startTime: Long, endTime: Long)

}
