/*
 * Declares what a view must support to show one protection area's detail: the area info, a title,
 * the linked devices and cameras, a countdown and a live camera name. It also extends the
 * progress, navigation, toast, refresh and error-page interfaces, so an implementer has to satisfy
 * all of them as well.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IActivityIntent
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.ISmartRefresh
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.ProtectionAreaDetailInfo
import com.midarel.common.server.bean.ProtectionAreaRelationDevice
import com.midarel.common.server.bean.ProtectionRelationCameraInfo

interface IProtectionAreaDetailView : IProgressDialog, IActivityIntent, IToast, ISmartRefresh, IShowErrorPageView {


    /**
     * 更新安防区域详情
     */
    fun updateProtectionAreaDetailInfo(info: ProtectionAreaDetailInfo)


    /**
     * The title is nullable, so the view must decide what to show when none is given.
     */
    fun updateTitle(title: String?)

    /**
     * 更新关联设备列表
     */
    fun updateRelationDevice(devices: List<ProtectionAreaRelationDevice>)

    /**
     * 展示关联设备
     */
    fun showRelationDeviceDialog(devices: List<ProtectionAreaRelationDevice>)

    fun updateRelationCameras(cameras: List<ProtectionRelationCameraInfo>)

    fun finishRefresh()

    /**
     * The countdown is a plain Int, and the signature fixes no unit or range.
     */
    fun doAlarmCountdown(countdown: Int)

    fun setViewDevicesVisbile(visible: Boolean)

    fun setCameraLiveName(name: String)

}
