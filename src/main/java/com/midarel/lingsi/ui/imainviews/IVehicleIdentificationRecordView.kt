/*
 * Declares the contract for a screen about one vehicle record. It covers the plate, type and
 * colour, and a linked person's name, ID and phone. It also covers photos, a scene video, capture
 * and download state, record counts, chart data, identity records, tags and a
 * private-authorisation state. Progress, toast and error-page abilities are inherited. Most text
 * setters accept null, so an implementation must handle a missing value.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.TagModel
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.bean.CameraFaceListBean

import java.util.ArrayList

interface IVehicleIdentificationRecordView : IProgressDialog, IToast, IShowErrorPageView {
    fun setCarType(vehicleFeatures: String?)
    fun setCarNumberName(name: String?)
    fun setCarPlateColor(color: String?)
    fun setCarUpdateDate(dateTime: String?)
    fun setCarPersonName(name: String?)
    fun setCarPersonID(id: String?)
    fun setCarPersonPhone(phone: String?)
    fun loadHeadPhoto(url: String?)
    /**
     * Unlike loadHeadPhoto, both the cover and play URLs are non-null.
     */
    fun loadSceneVideo(coverUrl: String, playUrl: String)
    fun setCollectStatus(flag: Boolean)
    fun setTraceVisible(b: Boolean)
    fun finishFresh()
    fun updateStarStateSuccess(isStar: String)


    fun setDeviceName(name: String)
    fun updateCaptureDate(dateTime: String?)
    fun setDownloadStateComplete()

    fun updateRecordCount(count: Long)
    fun updateChartLineData(chartType: String, data: ArrayList<Int>)
    fun updateIdentityRecord(data: MutableList<CameraFaceListBean>)
    fun updatePrivateAuthState(needAuth: Boolean, auth: String, authTxt: String?)

    fun updateScenePhoto(s: String?, faceImg: String?)

    fun updateTemplateContentAdapter(mutableList: List<TemplateModel>)

    fun updateCustomTagList(mutableList: ArrayList<TagModel>)

    fun updateVehicleTagList(vehicleList: List<String>)

    /**
     * Every list argument is nullable, so the popup must handle any group being absent.
     */
    fun showCameraTagAddPopUtils(vehicle: List<String>?, occupation: ArrayList<TagModel>?, custom: ArrayList<TagModel>?, date: ArrayList<TagModel>?)
}
