/*
 * Contract for a report screen that other code gives a title and arbitrary Android views to add,
 * and notifies about submit state and custom template completion. It combines activity intent,
 * progress dialog, toast and error page behaviour.
 */
package com.midarel.lingsi.ui.imainviews

import android.view.View
import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast

interface IHiddenDangerReportDetailView : IActivityIntent, IProgressDialog, IToast,
    IShowErrorPageView {
    fun setTitle(title: String)
    fun updateSubmitState()
    /**
     * Takes any Android View, so the caller builds the view and passes it in already constructed.
     */
    fun addView(view: View)
    fun onCustomTemplateCompleted()


    /**
     * The super<IProgressDialog> qualifier fixes which parent body runs. If another supertype also
     * declared this member with a body, the override and qualifier would be needed to resolve the
     * clash.
     */
    override fun showProgressDialogWithMsg(msg: String?) {
        super<IProgressDialog>.showProgressDialogWithMsg(msg)
    }

    /**
     * Explicitly delegates to the IShowErrorPageView default.
     */
    override fun showPageNormal() {
        super<IShowErrorPageView>.showPageNormal()
    }

    override fun showOtherStatus() {
        super<IShowErrorPageView>.showOtherStatus()
    }
}
