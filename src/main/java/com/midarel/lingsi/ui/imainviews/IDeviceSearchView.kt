/*
 * Search screen contract whose list methods take List<*>, so elements are unchecked and
 * implementers must cast them; isNoData lets callers query emptiness.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast

interface IDeviceSearchView : IActivityIntent, IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView {

    fun updateData(list: List<*>)
    fun addData(list: List<*>)
    fun isNoData(): Boolean

}
