/*
 * Declares the camera list view contract. Page data arrives through replace and append calls. A
 * filter popup is built from an ArrayList of DeviceTypeChoseModel and has separate select-state
 * and dismiss calls. A CameraTotalInfo bean updates the shown totals.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.CameraTotalInfo
import com.midarel.common.server.bean.NationalCameraListInfo

interface INationalCameraListView : IToast, IProgressDialog, ISmartRefresh, IShowErrorPageView {
    fun updateData(list: List<NationalCameraListInfo>)
    fun addData(list: List<NationalCameraListInfo>)
    fun isNoData(): Boolean
    fun showDeviceListFilterPopup(typeList: ArrayList<DeviceTypeChoseModel>)
    fun setDeviceListFilterPopupSelectState(textSelect: Boolean)
    fun dismissDeviceListFilterPop()
    fun updateCameraTotalInfo(bean: CameraTotalInfo)
}
