/*
 * Contract for a screen that receives a list of firmware version records plus the current version
 * and its time, and can show toasts.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.FirmwareVersionData

interface IFirmwareManagementListActivityView : IToast {
    fun updateFirmwareListContent(deviceUpdateFirmwareDataList: MutableList<FirmwareVersionData>)
    /**
     * Both values are nullable, so an implementer must render a missing version or missing time.
     */
    fun setCurrentFirmwareVersion(version: String?, time: Long?)
}
