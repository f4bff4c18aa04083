/*
 * Declares what an approval-detail screen must show: status, duration, apply time, timeline,
 * project name, applicant details and bottom-button visibility, plus toast, progress-dialog and
 * error-page support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.lingsi.model.TimeLineModel

import java.util.ArrayList

interface IAuthApproveDetailActivityView : IToast, IProgressDialog, IShowErrorPageView {

    fun updateStatus(status: Int)

    /**
     * The time, date, name and mobile values are nullable, so implementers must handle missing
     * values.
     */
    fun updateTimeLong(time: String?)

    fun updateApplyTime(date: String?)

    fun updateTimeLine(list: ArrayList<TimeLineModel>)

    fun updateProjectName(name: String?)

    fun updateApplyPeopleInfo(name: String?, mobile: String?)

    fun setBottomBtnVisible(visible: Boolean)
}
