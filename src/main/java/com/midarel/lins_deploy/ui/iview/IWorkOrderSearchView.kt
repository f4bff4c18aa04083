/*
 * Declares what a work-order search screen must offer: starting activities, toasts, a progress
 * dialog, pull-refresh, and a switch for its own network-error page.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast

interface IWorkOrderSearchView : IActivityIntent, IProgressDialog, IToast ,ISmartRefresh {
    /**
     * Both data calls take List<Any>, so items of mixed types can share one list.
     */
    fun updateData(items: List<Any>)
    fun addData(items: List<Any>)
    fun showNetErrorPage(isShow: Boolean)
}
