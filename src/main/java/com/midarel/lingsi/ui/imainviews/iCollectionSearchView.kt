/*
 * Declares the contract a collection search screen fulfils: the shared intent, progress dialog,
 * toast, refresh and error page abilities, plus two methods that take a list of items.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast

interface iCollectionSearchView :IActivityIntent, IProgressDialog, IToast, ISmartRefresh,
    IShowErrorPageView {
    fun addData(list: List<Any>)
    fun updateData(list :List<Any>)
}
