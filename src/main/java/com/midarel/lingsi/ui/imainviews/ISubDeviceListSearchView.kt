/*
 * Declares the view contract for a search result list whose items are untyped.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast

interface ISubDeviceListSearchView : IActivityIntent, IProgressDialog, IToast, ISmartRefresh,
    IShowErrorPageView {
    /**
     * Both addData and updateData take List<Any>, so the implementing view must cope with any
     * element type it is given.
     */
    fun addData(it: List<Any>)
    fun updateData(it: List<Any>)
}
