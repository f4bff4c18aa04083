/*
 * Declares the view contract for a camera list screen. It inherits ISmartRefresh and
 * IShowErrorPageView along with toast and progress support. It receives CameraListInfo lists
 * through updateData and addData, a CameraTotalInfo summary, and callbacks for a device type
 * filter popup.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.CameraListInfo
import com.midarel.common.server.bean.CameraTotalInfo

interface ICameraListView : IToast, IProgressDialog, ISmartRefresh, IShowErrorPageView {
    /**
     * isNoData is the only member here that returns a value, so callers can query the view's
     * current state.
     */
    fun isNoData(): Boolean
    fun updateData(it: List<CameraListInfo>)
    fun addData(it: List<CameraListInfo>)
    fun updateCameraTotalInfo(it: CameraTotalInfo)
    fun showDeviceListFilterPopup(data: java.util.ArrayList<DeviceTypeChoseModel>)
    fun setDeviceListFilterPopupSelectState(hasTypeSelect: Boolean)
    fun dismissDeviceListFilterPop()
}
