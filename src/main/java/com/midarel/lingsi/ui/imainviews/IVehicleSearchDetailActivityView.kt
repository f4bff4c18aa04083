/*
 * Declares the contract for a vehicle detail view. It repeats the vehicle and person setters,
 * record count, chart and identity-record updates of IVehicleIdentificationRecordView, and adds a
 * tag update.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.server.bean.CameraFaceListBean

import java.util.ArrayList

interface IVehicleSearchDetailActivityView : IToast, IProgressDialog, IShowErrorPageView {

    fun setCarType(vehicleFeatures: String?)
    fun setCarNumberName(bestPlateNumber: String?)
    fun setCarPlateColor(color: String?)
    fun setCarUpdateDate(dateTime: String?)
    fun setCarPersonName(name: String?)
    fun setCarPersonID(id: String?)
    fun setCarPersonPhone(phone: String?)
    fun updateRecordCount(count: Long)
    fun loadHeadPhoto(url: String?)

    fun finishFresh()

    fun updateChartLineData(chartType: String, data: ArrayList<Int>)
    /**
     * Takes a read-only List, whereas IVehicleIdentificationRecordView asks for a MutableList.
     */
    fun updateIdentityRecord(data: List<CameraFaceListBean>)
    /**
     * Here auth is nullable, while the record view's version takes a non-null auth.
     */
    fun updatePrivateAuthState(needAuth: Boolean, auth: String?,authTxt: String?)

    fun updateTags(alarm_result: MutableList<String>)
}
