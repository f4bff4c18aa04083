/*
 * Adds methods for weather record history lists to smart-refresh, progress-dialog, error-page and
 * toast support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.WeatherRecordHistoryInfo

interface IWeatherRecordHistoryView: ISmartRefresh, IProgressDialog, IShowErrorPageView, IToast {
    /**
     * updateData and addData take the same list type, so the interface alone does not tell
     * replacing from appending.
     */
    fun updateData(list:MutableList<WeatherRecordHistoryInfo>)

    fun addData(list:MutableList<WeatherRecordHistoryInfo>)

    fun isNoData():Boolean
}
