/*
 * Declares what a device scan screen must support: navigation, toasts and a progress dialog, plus
 * calls to refresh the scan results, the device count and several panels.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.DeviceScanResult

interface INearlyDeviceSearchActivityView : IActivityIntent, IToast, IProgressDialog {
    /**
     * The list is nullable, so an implementation must accept null as well as an empty list.
     */
    fun updateList(list: List<DeviceScanResult>?)
    fun setDeviceCount(count: Int)
    fun setScanViewLoading(visible: Boolean)
    fun setAllListViewVisible(visible: Boolean)
    fun setLoadingViewVisible(visible: Boolean)
    fun setBleAlertViewVisible(visible: Boolean)
}
