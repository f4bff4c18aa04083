/*
 * Contract for a detailed record screen that other code fills with profile fields, tag lists,
 * companion and content lists, chart data, a record count and privacy state. It can also open a
 * tag adding popup and end a refresh. Most text fields are nullable, so implementers must render
 * absent values.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.TagModel
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.TogetherCameraFaceListBean

interface IIdentificationRecordNewActivityView : IProgressDialog, IToast, IShowErrorPageView {
    fun setTraceVisible(visible: Boolean)
    fun setDeviceName(deviceName: String)
    fun loadSceneVideo(coverUrl: String?, playUrl: String)
    fun loadHead(url: String?)
    fun setCollectStatus(collected: Boolean)
    fun updateName(name: String)
    fun updateSexView(value: String)
    fun updateDate(date: String)
    fun updateStarStateSuccess(it: String)
    fun updateAddress(address: String?)
    fun setDownloadStateComplete()
    fun updateTogetherList(list: List<TogetherCameraFaceListBean>)
    /**
     * hasPrivacy comes with a state string that is always given and a time that may be null.
     */
    fun updatePrivateAuthState(hasPrivacy: Boolean, state: String, time: String?)
    fun updateContentList(list: ArrayList<CameraFaceListBean>)
    fun updateEduInfo(eduInfo: String?)
    fun updateOccupationInfo(occupationInfo: String?)
    fun updateMarryInfo(marryInfo: String?)
    fun updateIdentityList(list: ArrayList<String>)
    /**
     * Takes a read-only List, whereas updateIdentityList takes an ArrayList.
     */
    fun updateFeaturesList(list: List<String>)
    fun updateTemplateContentAdapter(data: List<TemplateModel>)
    /**
     * Nullable, unlike updateIdentityList, so a null tag list must be handled.
     */
    fun updateCustomerTagList(list: ArrayList<TagModel>?)
    /**
     * The parameter name is spelled nativePalce and is used as it stands.
     */
    fun updateNativePlace(nativePalce: String?)
    fun updateIDCardNumber(number: String?)
    fun updateIDCardType(type: String?)
    fun updateMobile(mobile: String?)
    fun updateUpdateTime(time: String?)
    fun updateRemark(remark: String?)
    /**
     * type is a string key and the values are plain Ints, so any scaling or labelling of the chart
     * is left to the implementer.
     */
    fun updateChartLineData(type: String, list: ArrayList<Int>)
    /**
     * Both URLs are nullable here, while loadSceneVideo requires a non-null play URL.
     */
    fun updateScenePhoto(url: String?, playUrl: String?)
    /**
     * The total is a Long, so counts beyond Int range pass through unchanged.
     */
    fun updateRecordCount(total: Long)
    /**
     * The popup gets a list of checked strings plus three separate TagModel lists, and any of the
     * four may be null.
     */
    fun showCameraTagAddPopUtils(
        checkList: ArrayList<String>?,
        identityList: ArrayList<TagModel>?,
        featuresList: ArrayList<TagModel>?, customerList: ArrayList<TagModel>?
    )

    fun finishFresh()

    /**
     * The overrides below each select a parent's default body through a qualified super.
     */
    override fun showProgressDialogWithMsg(msg: String?) {
        super<IProgressDialog>.showProgressDialogWithMsg(msg)
    }

    override fun showPageNormal() {
        super<IShowErrorPageView>.showPageNormal()
    }

    override fun showOtherStatus() {
        super<IShowErrorPageView>.showOtherStatus()
    }
}
