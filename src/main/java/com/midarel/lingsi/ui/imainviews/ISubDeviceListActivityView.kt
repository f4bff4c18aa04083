/*
 * Declares the callbacks a view implements to show DeviceInfoBean entries. It must end a refresh
 * and replace its list, and it inherits progress, toast and error-page support.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.DeviceInfoBean

import java.util.ArrayList

interface ISubDeviceListActivityView : IProgressDialog, IToast, IShowErrorPageView {

    fun finishFresh()
    fun updateList(subList: ArrayList<DeviceInfoBean>)

}
