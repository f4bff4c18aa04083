/*
 * Declares a material type picker screen: it receives a list of type beans, can end a refresh, and
 * inherits toast, progress and error-page contracts.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.MaterialTypeBean

interface IMaterialManagerTypeSelectActivityView : IToast, IProgressDialog, IShowErrorPageView {
    fun updateList(list: ArrayList<MaterialTypeBean>)
    fun finishFresh()
}
