/*
 * Device list contract that adds, to its inherited members, one dialog built from a list of
 * device-count domains.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.DeviceCountDomainBean

interface IDeviceListView : IActivityIntent, IProgressDialog, IToast {
    fun showSystemChangeDialog(domains: List<DeviceCountDomainBean>)
}
