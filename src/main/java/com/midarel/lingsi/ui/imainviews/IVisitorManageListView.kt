/*
 * Declares the view contract for a list of VisitorListInfo items, with add, replace and a Boolean
 * isNoData query. It inherits IToast, IProgressDialog, ISmartRefresh, IActivityIntent and
 * IShowErrorPageView.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.VisitorListInfo

interface IVisitorManageListView :IToast, IProgressDialog, ISmartRefresh,
    IActivityIntent, IShowErrorPageView {
    fun addData(it: List<VisitorListInfo>)
    fun isNoData(): Boolean
    fun updateData(it: List<VisitorListInfo>)
}
