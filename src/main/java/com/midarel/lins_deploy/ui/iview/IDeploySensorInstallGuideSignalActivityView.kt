/*
 * Declares what a signal-check screen must offer, with a progress dialog but no toasts: a list of
 * sensor statuses, sensor type and serial, a detail toggle and a next-step flag.
 */
package com.midarel.lins_deploy.ui.iview

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.server.bean.SensorStatus

interface IDeploySensorInstallGuideSignalActivityView : IProgressDialog {
    fun updateDataList(datas: List<SensorStatus>)
    fun setSensorType(name: String?, logo: String?)
    /**
     * The signal arrives as text plus an Int image resource id, so the caller picks the icon.
     */
    fun updateSignal(signal: String, ivSignalRes: Int)
    fun setDetailVisible(show: Boolean)
    fun setSn(sn: String?)
    fun updateNextState(isEnable: Boolean)
}
