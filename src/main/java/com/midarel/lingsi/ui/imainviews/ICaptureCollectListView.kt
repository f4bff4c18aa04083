/*
 * Declares the screen contract for a paged list of CollectionBean items. It combines dialog,
 * toast, refresh, navigation and error-page abilities with methods that replace, append and query
 * the list.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.CollectionBean

interface ICaptureCollectListView : IProgressDialog, IToast, ISmartRefresh, IActivityIntent, IShowErrorPageView {
    fun updateData(list: MutableList<CollectionBean>)
    fun addData(list: MutableList<CollectionBean>)
    fun isNoData(): Boolean
}
