/*
 * Declares an access control record list view with toasts, a progress dialog and an error page. It
 * also has a content list, a condition list, a title and a call to end refreshing.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.BaseCheckModel
import com.midarel.common.server.bean.AccessControlRecordListBean

interface IPersonalFilesAccessControlRecordListActivityView : IProgressDialog, IToast,
    IShowErrorPageView {
    fun updateContentList(list: java.util.ArrayList<AccessControlRecordListBean>)
    fun finishFresh()
    fun updateConditionList(list: java.util.ArrayList<BaseCheckModel>)
    /**
     * The title may be null.
     */
    fun updateTitle(title:String?)
}
