/*
 * Contract for the deployment record list: the presenter fills the content and search lists, ends
 * refresh and load-more, and drives the device filter and calendar popups along with their
 * selected labels.
 */
package com.midarel.lins_deploy.ui.iview

import android.view.View
import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.widgets.DefaultTypeFilterPopWindow

interface IDeployRecordFragmentView : IActivityIntent, IToast, IProgressDialog {
    fun setMerchantName(name: String)
    fun showNetErrorPage(visible: Boolean)
    fun finishRefresh()
    fun finishLoadmore()
    fun updateContentList(list: MutableList<DeployRecordItem>)
    fun updateSearchContentList(list: MutableList<DeployRecordItem>)
    fun showDeviceFilterPopWindow(clickListener: ((View?) -> Unit)?)
    fun setFilterPopupSelectState(type: DefaultTypeFilterPopWindow.DeployRecordFilterPopType, text: String?, showFilterText: Boolean)
    /**
     * The popup opens with the given start and end selection, passed as Long values.
     */
    fun showCalendarPopWindow(selectStartTime: Long, selectEndTime: Long)
    fun setFilterCalendarPopSelectState(hasSelectState: Boolean, displayText: String?)
    fun dismissCalendarPop()
}
