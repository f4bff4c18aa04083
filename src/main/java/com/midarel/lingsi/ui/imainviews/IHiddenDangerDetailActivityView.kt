/*
 * Contract a detail screen fulfils so other code can push in header details, three separate
 * template lists and a timeline, and then end a refresh. Progress dialog and toast behaviour come
 * from the parent interfaces.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.HiddenDangerDetailInfo
import com.midarel.common.server.bean.Template
import com.midarel.lingsi.model.TimeLineModel

interface IHiddenDangerDetailActivityView : IProgressDialog, IToast {
    fun updateTopInfo(detail: HiddenDangerDetailInfo)
    fun updateCommonTempinfo(list: ArrayList<Template>)
    fun updateVideoInfo(list: ArrayList<Template>)
    fun updateTempInfo(list: ArrayList<Template>)
    /**
     * Written as java.util.ArrayList, but on the JVM Kotlin's ArrayList is an alias for that same
     * class, so this takes the same list type as the other update methods.
     */
    fun updateTimeLine(list: java.util.ArrayList<TimeLineModel>)
    fun finishRefresh()
    /**
     * Forwards to the default body in IProgressDialog.
     */
    override fun showProgressDialogWithMsg(msg: String?) {
        super.showProgressDialogWithMsg(msg)
    }
}
