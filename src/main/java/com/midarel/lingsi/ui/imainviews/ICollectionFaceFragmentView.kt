/*
 * Declares a fragment contract that receives a read-only CollectionBean list. It also gets a
 * separate signal that refreshing has finished.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.CollectionBean

interface ICollectionFaceFragmentView : IToast, IProgressDialog, IShowErrorPageView {
    fun updateList(list: List<CollectionBean>)
    fun finishFresh()
}
