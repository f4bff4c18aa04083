/*
 * Declares a view that shows sensor and camera totals, counts per detection type and a domain
 * list. It also has a project selector popup, progress dialog, toasts and an error page.
 */
package com.midarel.lingsi.ui.imainviews

import android.view.View
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.DeviceCountDomainBean

interface IPerceptionFragmentView : IToast, IProgressDialog, IShowErrorPageView {
    fun setProjectPopupSelectState(text: String, textColor: Int, ivResource: Int)
    /**
     * All counts arrive as strings, so any number formatting is done by the caller.
     */
    fun setCameraAndDeviceCount(sensorCount: String, cameraCount: String, allCount: String)
    fun setCameraStatisticsCount(face: String, body: String, vehicle: String, bicycle: String)
    fun setProjectPopupSelectVisible(visible: Boolean)
    fun setLineVisible(visible: Boolean)
    /**
     * The listener may be null, so the view must handle that case.
     */
    fun closeAppBarLayout(listener: ((View) -> Unit)?)
    fun updateDomainListAdapter(deviceCountData: ArrayList<DeviceCountDomainBean>)
}
