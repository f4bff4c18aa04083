/*
 * Sets the contract for a refreshable, paged multi-select list of access-control devices. It can
 * set the title, replace or append the list, apply the current selection, report whether the list
 * is empty and show an error page.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.AccessControlListInfo

interface IAddVisitorDeviceMultiSelectView : IToast, IProgressDialog, ISmartRefresh, IActivityIntent, IShowErrorPageView {
    fun setTitle(title: String)
    fun updateData(list: List<AccessControlListInfo>)
    fun addData(list: List<AccessControlListInfo>)
    /**
     * The selection is passed as its own list, separate from the data set by updateData or
     * addData.
     */
    fun updateSelect(list: List<AccessControlListInfo>)
    fun isNoData(): Boolean
}
