/*
 * Inspection task detail contract for the title, status with date, creation date, executor and
 * phone, progress, normal and abnormal counts, and the point list.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.EleCheckPointResult
import com.midarel.common.server.bean.EleCheckTaskPoint

import java.util.ArrayList

interface IEleCheckTaskDetailView : IToast, IProgressDialog, IShowErrorPageView {
    fun setTitle(taskName: String)
    fun setBtnVisible(visible: Boolean)
    fun updatePointList(list: ArrayList<EleCheckTaskPoint>)
    fun updateTaskStatusView(taskStatus: Int, date: String)
    fun updateCreateDateView(createTDT: String)
    fun upatePeopleView(executorID: String)
    fun upatePeopleMobile(executorPhone: String)
    /**
     * Finished and total arrive as separate Ints, so the implementation derives any ratio itself
     * and must handle a total of zero.
     */
    fun updateProgressView(finished: Int, total: Int)
    fun updateCountView(normal: Int, abnormal: Int)
    fun showResultDetail(result: EleCheckPointResult)
    fun finishFresh()

}
