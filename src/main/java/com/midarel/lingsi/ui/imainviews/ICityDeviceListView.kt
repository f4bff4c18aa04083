/*
 * Declares the screen contract for a paged list of city devices. Beyond dialog, toast, refresh,
 * navigation and error-page abilities, it replaces or appends CityDeviceListInfo pages, shows
 * statistics and drives a device-type filter popup.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.server.bean.CityDeviceListInfo
import java.util.ArrayList

interface ICityDeviceListView : IToast, IProgressDialog, ISmartRefresh, IActivityIntent, IShowErrorPageView {
    /**
     * The elements are typed Any, so an implementer must check each item's type itself.
     */
    fun updateCityDeviceStatisticsInfo(inforList: ArrayList<Any>)
    fun updateData(list: MutableList<CityDeviceListInfo>)
    fun addData(list: MutableList<CityDeviceListInfo>)
    fun isNoData(): Boolean
    fun showDeviceListFilterPopup(deviceTypeList : ArrayList<DeviceTypeChoseModel>)
    fun dismissDeviceListFilterPop()
    fun setDeviceListFilterPopupSelectState(type : Boolean)
}
