/*
 * Sets what the add-visitor form must update: the visit start time, the effective-time value, the
 * selected devices label and the submit button's state.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IAddVisitorView : IProgressDialog, IToast {
    fun updateVisitTime(timeStart: Long)
    fun updateEffectiveTime(time: Int)
    fun updateSelectDevicesView(name: String)
    fun updateSubmitState()
}
