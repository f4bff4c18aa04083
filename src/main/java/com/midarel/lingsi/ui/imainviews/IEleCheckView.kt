/*
 * Inspection list contract with separate net and fail error calls instead of the error-page
 * interface that other views extend; isNoData lets callers query emptiness.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.EleCheckListItem

interface IEleCheckView : IProgressDialog, ISmartRefresh, IActivityIntent, IToast {
    fun updateData(list: List<EleCheckListItem>)
    fun addData(list: List<EleCheckListItem>)
    fun isNoData(): Boolean
    fun showNetError()
    fun showFailError()
}
