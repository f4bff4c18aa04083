/*
 * Adds methods for weather station lists and for marking one station by its sn to progress-dialog,
 * toast, smart-refresh and error-page support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.WeatherStationListBean

interface IWeatherStationSelectionActivityView : IProgressDialog, IToast, ISmartRefresh,
    IShowErrorPageView {
    /**
     * Requires a concrete ArrayList rather than any List.
     */
    fun updateData(body: ArrayList<WeatherStationListBean>)
    fun setCurrentId(stationSn: String)
}
