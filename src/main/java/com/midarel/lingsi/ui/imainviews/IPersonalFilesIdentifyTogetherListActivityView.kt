/*
 * Declares a list view of TogetherListBean items with toasts, a progress dialog and an error page,
 * plus a call that ends refreshing.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.TogetherListBean

interface IPersonalFilesIdentifyTogetherListActivityView : IProgressDialog, IToast, IShowErrorPageView {
    /**
     * The list type is java.util.ArrayList.
     */
    fun updateContentList(list: java.util.ArrayList<TogetherListBean>)
    fun finishFresh()
}
