/*
 * Declares a smart-lock list view that takes the lock list and access figures, plus progress,
 * toast, refresh and error-page support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.SmartLockListBean

interface ISmartLockListActivityView : IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView {
    fun updateAdapterData(lockListBeanList: MutableList<SmartLockListBean>)
    fun setAccessVerifyCount(verifyCount: String)
    /**
     * Today's access and blocked counts come in as Strings, so the caller formats them.
     */
    fun setAccessLogInfo(todayAccessNum: String,todayBlockedNum:String)
}
