/*
 * Device history screen contract that sets the warning-time pop-up's selected state and passes in
 * a list that may be null, alongside the inherited widget members.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.DeviceHistoryItemBean

interface IDeviceHistoryActivityView : IProgressDialog, IToast, ISmartRefresh, IShowErrorPageView {

    fun setWarnTimePopSelectState(isSelected: Boolean)
    fun updateDataList(list: List<DeviceHistoryItemBean>?)

}
