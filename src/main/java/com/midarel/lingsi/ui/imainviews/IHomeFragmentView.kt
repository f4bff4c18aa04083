/*
 * Contract for a home screen that other code fills with a name, location, service days, device and
 * alarm statistics, an alarm list, weather, indexed overview data and an app menu. Separate
 * visibility setters let the caller hide whole sections independently of the data updates.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.PopMenuItem
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.bean.AlarmStatisticsInfo
import com.midarel.common.server.bean.AppListMenu
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.server.bean.HomeOverViewData
import com.midarel.common.server.bean.WeatherDetailInfo

interface IHomeFragmentView : IActivityIntent, IToast, IProgressDialog {
    /**
     * A nullable CharSequence, so styled text or null may be passed, not only a plain String.
     */
    fun updateMerchantName(name: CharSequence?)
    fun setLocationDesc(location: String)
    /**
     * These setters only toggle sections on or off and carry no data. The data arrives through the
     * matching update methods.
     */
    fun setWarnStatisticsVisible(visible: Boolean)
    fun setWeatherVisible(visible: Boolean)
    fun setWeatherAlertVisible(visible: Boolean)
    fun setMultiLevelViewStatisticsVisible(visible: Boolean)
    /**
     * The flag is named isMultiLevelView here, unlike the plain visible used by the other toggles.
     */
    fun setMultiLevelViewTagVisible(isMultiLevelView: Boolean)
    fun updateServiceDays(desc: String)
    fun onRefreshFinished()
    fun updateSystemStatistics(systemInfo: ArrayList<DeviceCountDomainBean>)
    fun updateWarnStatistics(alarmInfo: AlarmStatisticsInfo)
    /**
     * An empty list renders the absent alarm list.
     */
    fun updateWarnList(alarmList: List<AlarmListItem>)
    fun updateWeatherData(data: WeatherDetailInfo)
    /**
     * index picks which overview entry is updated. The data is nullable, so implementers must
     * handle a missing HomeOverViewData for that index.
     */
    fun updateMultiLevelViewData(index: Int, homeOverViewData: HomeOverViewData?)
    /**
     * Same signature as updateMultiLevelViewData, taking an index and nullable data, so both must
     * cope with null.
     */
    fun resetMultiLevelViewData(index: Int, homeOverViewData: HomeOverViewData?)
    fun updateAppList(appList: ArrayList<AppListMenu>)


    /**
     * Receives the menu entries as PopMenuItem values in an ArrayList.
     */
    fun showDialog(popMenuItemList: ArrayList<PopMenuItem>)

    /**
     * Picks the IProgressDialog default explicitly through the qualified super.
     */
    override fun showProgressDialogWithMsg(msg: String?) {
        super<IProgressDialog>.showProgressDialogWithMsg(msg)
    }
}
