/*
 * Declares a smart-lock approval list view inside a fragment. It takes the list data and also
 * extends the toast, progress, refresh, navigation and error-page interfaces.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.SmartLockApprovalListBean

interface ISmartLockApprovalFragmentListView : IToast, IProgressDialog, ISmartRefresh, IActivityIntent, IShowErrorPageView {

/**
 * The list is read-only, so the view has to copy it before changing it.
 */
fun updateDataList(mList:List<SmartLockApprovalListBean>)

}
