/*
 * Contract for a list screen that other code fills with list items, six summary counts and
 * per-type count entries, and whose filter popup it can open, close and mark. It also inherits
 * toast, progress dialog and error page switching.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.HiddenDangerListBean
import com.midarel.common.server.bean.HiddenDangerTypeCountBean

interface IHiddenDangerMainActivityView : IToast, IProgressDialog, IShowErrorPageView {
    fun updateData(data: List<HiddenDangerListBean>)
    /**
     * All six counts arrive as strings, so any number formatting is done before this call and the
     * screen only displays them.
     */
    fun setDangerTopStatistics(dangerTotal: String, dangerConfirm: String, processing: String, processed: String, real: String, useless: String)
    fun recycleViewRefreshComplete()
    fun dismissDangerListFilterPop()
    fun setDangerListFilterPopupSelectState(hasTypeSelect: Boolean)
    fun updateTopCountAdapter(data: List<HiddenDangerTypeCountBean>)
    /**
     * The popup gets its choices as a mutable ArrayList of DeviceTypeChoseModel rather than a
     * read-only List.
     */
    fun showDangerListFilterPopup(data: ArrayList<DeviceTypeChoseModel>)
    fun setOriginIndicator()


    /**
     * Forwards to the default body in IProgressDialog.
     */
    override fun showProgressDialogWithMsg(msg: String?) {
        super.showProgressDialogWithMsg(msg)
    }

    /**
     * An unqualified super compiles only when exactly one supertype supplies a body, so this call
     * and the one below each resolve to the IShowErrorPageView default.
     */
    override fun showPageNormal() {
        super.showPageNormal()
    }

    override fun showOtherStatus() {
        super.showOtherStatus()
    }
}
