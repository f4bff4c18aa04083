/*
 * Declares the view contract a presenter drives for a merchant list. It combines progress, toast,
 * refresh, navigation and error-page capabilities with calls that replace or append MerchantInfo
 * lists, check for no data, set the current merchant and query admin status.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.MerchantInfo

interface IMerchantListView : IProgressDialog, IToast, ISmartRefresh, IActivityIntent, IShowErrorPageView {
    fun updateData(list: ArrayList<MerchantInfo>)
    fun addData(list: ArrayList<MerchantInfo>)
    fun isNoData(): Boolean
    fun setCurrentMerchant(currentMerchant: MerchantInfo)
    fun isAdmin(): Boolean
}
