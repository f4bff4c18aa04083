/*
 * Declares a view that shows a list of services and a list of service content, plus progress and
 * toast.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.ServiceListModel
import com.midarel.lingsi.model.ServiceContentModel

interface IServiceMoreActivityView : IProgressDialog, IToast {
    /**
     * Both update methods take MutableList, so the view may change the list it is given.
     */
    fun updataServiceInfoList(mList: MutableList<ServiceListModel>)
    fun updataServiceContent(mList: MutableList<ServiceContentModel>)

}
