/*
 * Contract for the record search screen: it receives untyped result lists through updateData and
 * addData and a net-error toggle, and inherits refresh, progress, toast and activity calls.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast

interface IDeployRecordSearchView : IActivityIntent, IProgressDialog, IToast, ISmartRefresh {
    fun updateData(data: List<Any>)
    fun addData(data: List<Any>)
    fun showNetErrorPage(visible: Boolean)
}
