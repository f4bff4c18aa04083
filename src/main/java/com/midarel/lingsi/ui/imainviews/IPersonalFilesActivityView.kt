/*
 * Declares a person file detail view. It fills identity fields, contact and background text,
 * record lists and counts, a chart, tag lists, a head image and privacy state. It also has toasts,
 * a progress dialog and an error page.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IShowErrorPageView
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.TagModel
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.TogetherListBean

interface IPersonalFilesActivityView : IProgressDialog, IToast, IShowErrorPageView {
    /**
     * This parameter and the next two may be null; the view decides what to show then.
     */
    fun updateName(name: String?)
    fun updateIDCardNumber(num: String?)
    fun updateSexView(sex: String?)
    fun updateIDCardType(type: String?)
    fun updateRecordListView(list: ArrayList<CameraFaceListBean>)
    /**
     * This count and the access control count are Long, not Int.
     */
    fun updateRecordCount(count: Long)
    fun updateAccessControlRecordCount(count: Long)
    fun finishFresh()
    fun updateFeaturesList(mList: MutableList<String>)
    /**
     * The chart data is a list of Int values labelled by a type string.
     */
    fun updateChartLineData(type: String, list: ArrayList<Int>)
    fun updateCustomerTagList(list: ArrayList<TagModel>)
    fun updateTogetherListView(list: ArrayList<TogetherListBean>)
    fun setTraceVisible(visibility: Boolean)
    fun updateAddress(address: String)
    fun updateNativePlace(places: String)
    /**
     * The mobile number may be null, unlike the address and place strings.
     */
    fun updateMobile(mobilePhone: String?)
    fun updateMarryInfo(marryInfo: String)
    fun updateOccupationInfo(occupationInfo: String)
    fun updateEduInfo(eduInfo: String)
    fun updateRemark(remark: String?)
    fun updateAccessControlRecordListView(list: ArrayList<AccessControlRecordListBean>)
    /**
     * The list of checked items may be null, but the three TagModel lists must not be.
     */
    fun showCameraTagAddPopUtils(
        checkList: ArrayList<String>?,
        identityList: ArrayList<TagModel>,
        featuresList: ArrayList<TagModel>,
        customerList: ArrayList<TagModel>
    )

    fun updateIdentityList(list: ArrayList<String>)
    fun updateUpdateTime(time: String)
    /**
     * The picture URL may be null.
     */
    fun loadHead(picUrl: String?)
    /**
     * One flag and two time strings are passed together.
     */
    fun updatePrivateAuthState(hasPrivacy: Boolean, latestSendTime: String, sendTime: String)
}
