/*
 * Declares the contract for a weather home screen. It adds methods for description, sunrise and
 * sunset times, temperature, station name, parameter, alarm and notice lists, background loading,
 * top-bar transparency and refresh control to toast and progress-dialog support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.HourDetailBean
import com.midarel.common.server.bean.WeatherAlarmBean
import com.midarel.common.server.bean.WeatherConfigBean

interface IWeatherHomeActivityView : IToast, IProgressDialog {
    fun setNoticeDetailViewVisible(
        visible: Boolean
    )

    /**
     * Both description and icon are nullable, so either may be missing independently.
     */
    fun updateWeatherDesc(desc: String?, icon: String?)

    fun updateSunRiseTime(srTime: String)

    fun updateSunSetTime(ssTime: String)

    fun switchTopBarStatus(isTransparent: Boolean)

    /**
     * The list is non-null while the accompanying bgaim string may be null.
     */
    fun updateWeatherParamsList(list: MutableList<WeatherConfigBean>, bgaim: String?)

    fun updateWeatherAlarmList(list: MutableList<WeatherAlarmBean>)

    fun updateWeatherNoticeList(list: MutableList<HourDetailBean>)

    fun updateTemp(temp: String)

    fun setHistoryVisible(visible: Boolean)

    fun setStationName(sn: String?, name: String?)

    fun finishRefresh()

    fun forcesRefresh()

    fun loadBgurl(bgurl: String?)

}
