/*
 * Declares the device scan list view, which adds one call replacing the shown DeviceScanResult
 * list to the navigation, toast, progress and error-page capabilities.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.DeviceScanResult

interface INearlyDeviceListActivityView : IActivityIntent, IToast, IProgressDialog, IShowErrorPageView {
    fun updateList(data: List<DeviceScanResult>)
}
