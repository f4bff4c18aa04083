/*
 * Drives a vehicle capture record screen: it reads the record keys from the activity's extras,
 * then loads the capture detail, the plate's recent captures, an hourly trace chart and the
 * privacy authorization state, and forwards results to IVehicleIdentificationRecordView. initData
 * must run first, because it sets mActivity, registers with EventBus and starts the first load;
 * onDestroy unregisters and tears down the popups. mRequestCount is shared by the load callbacks
 * so that the progress dialog is dismissed once the counter reaches zero. Tags, favorites,
 * downloads and navigation are user-triggered methods that send one request or start one activity
 * each. Favorite state is kept in step with other screens through EventBus events keyed by
 * motorVehicleId.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.MessageData
import com.midarel.common.model.TagModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AdminUserInfo
import com.midarel.common.server.bean.AuthDataQueryInfo
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.PersonalFileTraceBean
import com.midarel.common.server.bean.VehicleIdentifyRecordDetailInfo
import com.midarel.common.server.bean.VehicleTagsInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import com.midarel.lingsi.ui.activity.MovementTrackingActivity
import com.midarel.lingsi.ui.activity.PersonalFilesIdentifyRecordListActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IVehicleIdentificationRecordView
import com.midarel.lingsi.widget.ApproveResultPopUtil
import com.midarel.lingsi.widget.UnlockPrivateDataPopUtils
import com.midarel.lingsi.widget.UnlockingPrivateDataPopUtils
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleIdentificationRecordPresenter : BasePresenter<IVehicleIdentificationRecordView>() {

    /**
     * Set only in initData, so calling any method that starts an activity or asks for a permission
     * before initData throws UninitializedPropertyAccessException.
     */
    internal lateinit var mActivity: AppCompatActivity
    internal var vehicleCarNo: String? = null
    internal var deviceName: String? = null
    /**
     * Stays 0 when the extra is missing or not a Long, and that 0 is then sent with the detail and
     * favorite requests.
     */
    internal var captureTime = 0L
    /**
     * A null or empty value means the record is not collected; doCollect picks add or cancel from
     * it, and it is also updated by collect events from other screens.
     */
    internal var myFavoriteId: String? = null
    private var imageUrl: String? = null
    internal var deviceSN: String? = null
    internal var playUrl = ""
    internal var coverImage = ""
    /**
     * Counts outstanding load callbacks; requestData(true) resets it to 3, and each successful
     * list or trace callback subtracts one and dismisses the dialog at zero or below.
     */
    internal var mRequestCount = 3
    /**
     * The three popups are lazy, but onDestroy touches all of them, so any popup not yet used is
     * created just to be destroyed.
     */
    internal val unlockPrivateDataPopUtils: UnlockPrivateDataPopUtils by lazy { UnlockPrivateDataPopUtilsProvider(this).invoke() }
    private val unlockingPrivateDataPopUtils: UnlockingPrivateDataPopUtils by lazy { UnlockingPrivateDataPopUtilsProvider(this).invoke() }
    private val mApproveResultDialog: ApproveResultPopUtil by lazy { createApproveResultPopUtil(this) }
    internal var vehicleFilesId: String? = null
    private var motorVehicleId: String? = null
    internal var mVehicleIdentificationDetailInfo: VehicleIdentifyRecordDetailInfo? = null

    /**
     * 鉴权状态信息
     */
    private var state = "enum_auth_data_private_request"
    /**
     * Latest authorization response, replaced on every successful getAuthState call and read by
     * doChangeState to fill the approval popups.
     */
    private var authDataQueryInfo: AuthDataQueryInfo? = null

    /**
     * A null activity throws at the !! below; each extra is type-checked, so a missing or
     * differently typed value leaves the field at its default.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        // EventBus throws if the same subscriber registers twice, so initData must run once per
        // presenter, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        val bundleArgumentCaptureTime = getBundleValue(mActivity, "extra_capture_time")
        if (bundleArgumentCaptureTime is Long) {
            captureTime = bundleArgumentCaptureTime
        }
        val bundleArgumentDeviceSN = getBundleValue(mActivity, "extra_device_sn")
        if (bundleArgumentDeviceSN is String) {
            deviceSN = bundleArgumentDeviceSN
        }
        val bundleArgumentDeviceName = getBundleValue(mActivity, "extra_device_name")
        if (bundleArgumentDeviceName is String) {
            deviceName = bundleArgumentDeviceName
        }
        val bundleArgumentImageUrl = getBundleValue(mActivity, "extra_image_url")
        if (bundleArgumentImageUrl is String) {
            imageUrl = bundleArgumentImageUrl
        }
        // as? turns a missing or non-String extra into null instead of throwing.
        vehicleCarNo = getBundleValue(mActivity, "extra_vehicle_car_no") as? String
        motorVehicleId = getBundleValue(mActivity, "extra_motor_vehicle_id") as? String
        // The device name and date are drawn from the extras before any network result arrives.
        initView()
        requestData(true)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        unlockPrivateDataPopUtils.onDestroy()
        unlockingPrivateDataPopUtils.onDestroy()
        mApproveResultDialog.cancel()
    }


    private fun initView() {
        deviceName?.let { view.setDeviceName(it) }
        view.updateCaptureDate(DateUtil.getFullDate(captureTime))
    }

    /**
     * The authorization state is refreshed on every call, but the counter and dialog are reset
     * only when needProgress is true, so a silent refresh never shows the dialog.
     */
    fun requestData(needProgress: Boolean) {
        getAuthState()
        if (needProgress) {
            mRequestCount = 3
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getVehicleIdentifyRecordDetail(motorVehicleId, captureTime, deviceSN)
                .subscribe(VehicleIdentificationRecordRequestObserver(this, this))
        // Without a plate number the list and trace requests are skipped, and only the detail
        // request runs.
        if (!TextUtils.isEmpty(vehicleCarNo)) {
            getMoreRecord()
        }
    }

    internal fun getMoreRecord() {
        // The window runs from DateUtil.getPastDate(29) to the end of the day from
        // DateUtil.getDayEnd, the same window goTracker passes to the tracking screen.
        val pastDate = DateUtil.getPastDate(29)
        val defaultStartTime = pastDate.time
        val dayEnd = DateUtil.getDayEnd()
        val defaultEndTime = dayEnd.time
        RetrofitServiceHelper.getInstance().getCameraVehicleList(vehicleCarNo, null, 15, null, defaultStartTime, defaultEndTime)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>?>(this) {
                    override fun onCompleted(recordBeanHttpResult: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                        mRequestCount -= 1
                        if (mRequestCount <= 0) {
                            view.dismissProgressDialog()
                        }
                        if (recordBeanHttpResult != null) {
                            // The total drives both the count and the trace entry: a total of 0
                            // hides the trace, while 7 shows it.
                            recordBeanHttpResult.data?.total?.let {
                                view.updateRecordCount(it)
                                view.setTraceVisible(it > 0L)
                            }
                        }
                        recordBeanHttpResult?.data?.list?.let {
                            view.updateIdentityRecord(it)
                        }
                    }

                    // Any error dismisses the dialog at once, whatever the counter says.
                    override fun onErrorMsg(error: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                    }
                })
        // Type 0 is the hourly series, so the result is charted through dealTraceInfo(0, ...) as
        // "filter_hour", the chart's default view.
        RetrofitServiceHelper.getInstance().getVehicleTraceInfo(vehicleCarNo, 0).compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
                mRequestCount -= 1
                if (mRequestCount <= 0) {
                    view.dismissProgressDialog()
                }
                t?.data?.list?.let {
                    dealTraceInfo(0, it)
                }
            }

            override fun onErrorMsg(error: Int, errorMsg: String?) {
                view.dismissProgressDialog()
            }

        })
    }

    /**
     * Ends the pull-to-refresh and shows the current coverImage and playUrl, so both must be set
     * before this is called.
     */
    internal fun handleResult() {
        view.finishFresh()
        view.updateScenePhoto(coverImage, playUrl)
    }

    fun getRecordVideo() {
        view.loadSceneVideo(coverImage, playUrl)
    }


    /**
     * 抓拍记录详情
     */
    fun doIdentificationRecordDetail(item: CameraFaceListBean) {
        // Skips navigation once the view is detached, so a tap that arrives late does nothing.
        if (isAttachedView) {
            val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java)
            intent.putExtra("extra_record_data", item)
            intent.putExtra("extra_identification_record_type", "record_type_vehicle")
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * 轨迹跳转
     */
    fun goTracker() {
        // No attach check here, unlike doIdentificationRecordDetail; the plate number is sent
        // under the person-id key with a 29-days-back to end-of-today window.
        val pastDate = DateUtil.getPastDate(29)
        val defaultStartTime = pastDate.time
        val dayEnd = DateUtil.getDayEnd()
        val defaultEndTime = dayEnd.time
        val intent = Intent(mActivity, MovementTrackingActivity::class.java)

        intent.putExtra("extra_person_id", vehicleCarNo)
        intent.putExtra("extra_start_time", defaultStartTime)
        intent.putExtra("extra_end_time", defaultEndTime)
        intent.putExtra("extra_time_desc", 2)
        intent.putExtra("extra_identification_record_type", "record_type_vehicle")
        startActivityNewTask(mActivity, intent)
    }

    /**
     * 添加标签
     */
    fun addTag(tag: String, customerList: ArrayList<TagModel>) {
        // The request is sent even when detached; only the dialog depends on the view being
        // attached.
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().addVehicleCustomerTag(tag)
                .subscribe(VehicleIdentificationRecordAddTagObserver(this, customerList, tag))

    }

    /**
     * 移除标签
     */
    fun removeTag(tagModel: TagModel, customerList: ArrayList<TagModel>) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().removeVehicleCustomerTag(tagModel.name)
                .subscribe(VehicleIdentificationRecordRemoveTagObserver(this, customerList, tagModel))
    }

    /**
     * 修改标签
     */
    fun doModifyIdentity(checkedList: ArrayList<String>) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        // vehicleFilesId is not set anywhere in this class, so it may be null when the request is
        // built.
        RetrofitServiceHelper.getInstance().modifyVehicleTags(vehicleFilesId, vehicleCarNo, checkedList)
                .subscribe(VehicleIdentificationDoModifyIdentityObserver(this, checkedList))
    }

    fun getVehicleTagConfig() {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().vehicleTagConfig
                .subscribe(object : CityObserver<HttpResult<VehicleTagsInfo>>(this) {
                    override fun onCompleted(t: HttpResult<VehicleTagsInfo>?) {
                        view.dismissProgressDialog()
                        t?.data?.let {
                            // The current tags come from the loaded detail and are null if the
                            // detail has not arrived yet.
                            view.showCameraTagAddPopUtils(
                                    mVehicleIdentificationDetailInfo?.tags,
                                    it.common,
                                    null,
                                    it.custom)
                        }
                    }

                    override fun onErrorMsg(error: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }

                })
    }

    fun doClickPhoto() {
        // Opens a one-image preview at position 0, watermarked with the user's nickname, or with
        // nothing when no user info is stored.
        if (coverImage.isNotEmpty()) {
            val imageList = ArrayList<String>()
            imageList.add(coverImage)
            val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_list", imageList)
            intent.putExtra("extra_image_position", 0)
            intent.putExtra("extra_image_has_water", true)
            intent.putExtra("extra_image_water_text", PreferenceManager.userInfo?.nickname
                    ?: "")
            startActivityNewTask(mActivity, intent)
        }
    }

    fun downloadImage() {
        // The download runs from CoverImageDownloadAction only after storage permission is
        // requested through DevicePermissionHelper.
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, CoverImageDownloadAction(this))
    }


    /**
     * 收藏
     */
    fun doCollect() {
        view.showProgressDialog()
        // isEmpty treats both null and "" as not collected, so either value leads to an add
        // request.
        if (TextUtils.isEmpty(myFavoriteId)) {
            RetrofitServiceHelper.getInstance().addMyFavorite(5, motorVehicleId, motorVehicleId, deviceName, captureTime, imageUrl, null, null, deviceSN)
                    .compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<CollectionBean>?>(this) {
                        override fun onErrorMsg(error: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }

                        override fun onCompleted(t: HttpResult<CollectionBean>?) {
                            // If the response has no id, myFavoriteId stays empty, and the next
                            // tap sends another add instead of a cancel.
                            t?.data?.id?.let {
                                myFavoriteId = it
                            }
                            view.setCollectStatus(true)
                            view.dismissProgressDialog()
                            view.toastShort(R.string.star_success.toStringValue())
                            val eventData = EventData()
                            eventData.code = "event_collect_status_changed"
                            eventData.data = true
                            EventBus.getDefault().post(eventData)
                            // This presenter is registered too, so it receives its own confirm
                            // event; onMessageEvent then sets the same id again, and other screens
                            // showing this record update their state.
                            motorVehicleId?.let {
                                val collectConfirmData = EventData()
                                collectConfirmData.code = "event_collect_confirm"
                                collectConfirmData.data = Pair(it, myFavoriteId)
                                EventBus.getDefault().post(collectConfirmData)
                            }
                        }
                    })
        } else {
            RetrofitServiceHelper.getInstance().cancelMyFavorite(myFavoriteId).subscribe(object : CityObserver<HttpResult<Any>?>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    view.setCollectStatus(false)
                    view.toastShort(R.string.unstar_success.toStringValue())
                    val eventData = EventData()
                    // Cleared so the next tap adds the record again instead of cancelling an id
                    // that no longer exists.
                    myFavoriteId = null
                    eventData.code = "event_collect_status_changed"
                    eventData.data = false
                    EventBus.getDefault().post(eventData)
                    motorVehicleId?.let {
                        val collectConfirmData = EventData()
                        collectConfirmData.code = "event_collect_cancel"
                        collectConfirmData.data = it
                        EventBus.getDefault().post(collectConfirmData)
                    }
                }

                override fun onErrorMsg(error: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so view calls here need no thread
     * switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_confirm" -> {
                if (isAttachedView) {
                    if (eventData.data is Pair<*, *>) {
                        val data = eventData.data as Pair<*, *>
                        // Only events for this record's motorVehicleId apply; a Pair with a null
                        // favorite id is ignored because the second value is not a String.
                        if (data.first is String && data.first == motorVehicleId) {
                            if (data.second is String) {
                                myFavoriteId = data.second as String
                                view.setCollectStatus(true)
                            }
                        }
                    }
                }
            }
            "event_collect_cancel" -> {
                if (isAttachedView) {
                    if (eventData.data is String && eventData.data == motorVehicleId) {
                        myFavoriteId = null
                        view.setCollectStatus(false)
                    }
                }
            }
            "event_mqtt_message_info" -> {
                val messageData = eventData.data as? MessageData
                if (messageData != null) {
                    // Only messages where this user is the applicant trigger a refresh, and the
                    // message's dataId is passed as the approver id to query.
                    if (isAttachedView && "applicant".equals(messageData.dataReceiverRole)) {
                        getAuthState(messageData.dataId)
                    }
                }
            }
        }
    }

    fun downloadVideo() {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, VideoDownloadAction(this))
    }

    public fun doRecordListPage() {
        val intent = Intent(mActivity, PersonalFilesIdentifyRecordListActivity::class.java)
        intent.fillIntentArguments(
            arrayOf<Pair<String, Any?>>(
                Pair("extra_person_id", vehicleCarNo),
                Pair("extra_camera_face_url", coverImage),
                Pair(
                    "extra_identification_record_type",
                    "record_type_vehicle"
                )
            )
        )
        startAC(mActivity, intent)
    }

    fun doShowPop() {
        unlockPrivateDataPopUtils.show()
    }


    /**
     * Unknown filter names do nothing; the 0, 1 and 2 mapping is the reverse of the one in
     * dealTraceInfo.
     */
    fun switchChartType(type: String) {
        when (type) {
            "filter_hour" -> getTraceInfo(0)
            "filter_week" -> getTraceInfo(1)
            "filter_day" -> getTraceInfo(2)
        }
    }

    private fun getTraceInfo(type: Int) {
        // The trace request is sent only while attached; the result is handled by
        // getTraceInfoObserver with the same type.
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().getVehicleTraceInfo(vehicleCarNo, type).compose(applySchedulers()).subscribe(getTraceInfoObserver(this, type))
        }
    }

    /**
     * Keeps each bean's count in list order; for example, type 1 with counts 3, 0 and 5 sends
     * "filter_week" with [3, 0, 5], and any unknown type falls back to "filter_hour".
     */
    internal fun dealTraceInfo(type: Int, list: ArrayList<PersonalFileTraceBean>) {
        val integerList = ArrayList<Int>()
        for (bean in list) {
            integerList.add(bean.count)
        }
        val filterType = when (type) {
            0 -> {
                "filter_hour"
            }
            1 -> {
                "filter_week"
            }
            2 -> {
                "filter_day"
            }
            else -> {
                "filter_hour"
            }
        }
        view.updateChartLineData(filterType, integerList)
    }

    /**
     * 收藏
     */
    fun starCapture(bitmap: Bitmap, captureTime: Long) {
        // The bitmap and its capture time go to starCaptureAction, which runs after the storage
        // permission request.
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, starCaptureAction(this, bitmap, captureTime))
    }

    /**
     * 保存
     */
    fun saveCapture(bitmap: Bitmap, captureTime: Long) {
        // Same flow as starCapture, but through saveCaptureAction.
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, saveCaptureAction(this, bitmap, captureTime))
    }

    /**
     * 取消收藏
     */
    fun cancelFavouriteCapture(id: String) {
        // Unlike doCollect, this does not touch myFavoriteId or post collect events; it only
        // reports an empty id to the view after the cancel succeeds.
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().cancelMyFavorite(id).subscribe(object : CityObserver<HttpResult<Any>?>(this) {
            override fun onCompleted(t: HttpResult<Any>?) {
                view.toastShort(R.string.unstar_success.toStringValue())
                view.dismissProgressDialog()
                view.updateStarStateSuccess("")
            }

            override fun onErrorMsg(error: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
                view.dismissProgressDialog()
            }
        })

    }

    /**
     * Maps the latest authorization record to a state string: a blank approver id, a missing
     * record or a null response gives "request". Each later matching check overrides an earlier
     * one, and a combination that matches none, such as status 0 with isUsed 2, keeps the previous
     * state. For example, status 1 with isUsed 2 gives "has_passing_time" and the endTime
     * formatted by DateUtil.getHourFormatDate, while status 2 with isUsed 0 gives "has_refuse". A
     * failed request changes nothing.
     */
    internal fun getAuthState(authApproverId: String? = null) {
        RetrofitServiceHelper.getInstance().getAuthDataDetailInfo(authApproverId).subscribe(object : CityObserver<HttpResult<AuthDataQueryInfo>>(this) {
            override fun onCompleted(t: HttpResult<AuthDataQueryInfo>?) {
                authDataQueryInfo = t?.data
                // A missing response or field counts as no privacy.
                val hasPrivacy = t?.data?.hasPrivacy ?: false
                var usageAuthStatusList = ""
                if (t != null && t.data != null && t.data?.latestRecord != null) {
                    val latestRecord = t.data?.latestRecord!!
                    if (latestRecord.authApproverId.isNullOrBlank()) {
                        state = "enum_auth_data_private_request"
                    } else {
                        if (latestRecord.isUsed == 1 || latestRecord.isUsed == 3 || latestRecord.isUsed == 4 || latestRecord.isUsed == 5) {
                            state = "enum_auth_data_private_request"
                        }
                        if (latestRecord.status == 0 && latestRecord.isUsed == 0) {
                            state = "enum_auth_data_private_locking"
                        }
                        if (latestRecord.status == 1 && latestRecord.isUsed == 0) {
                            state = "enum_auth_data_private_has_pass"
                        }
                        if (latestRecord.status == 2 && latestRecord.isUsed == 0) {
                            state = "enum_auth_data_private_has_refuse"
                        }
                        if (latestRecord.status == 1 && latestRecord.isUsed == 2) {
                            state = "enum_auth_data_private_has_passing_time"
                            usageAuthStatusList = DateUtil.getHourFormatDate(latestRecord.endTime)
                        }
                    }
                } else {
                    state = "enum_auth_data_private_request"
                }
                // The time text is empty unless the state is "has_passing_time".
                view.updatePrivateAuthState(hasPrivacy, state, usageAuthStatusList)
            }

            override fun onErrorMsg(error: Int, errorMsg: String?) {

            }
        })
    }

    /**
     * The request and passing-time states open nothing here; the unlock request popup is shown
     * through doShowPop instead.
     */
    fun doChangeState() {
        when (state) {
            "enum_auth_data_private_has_pass" -> {//已通过
                mApproveResultDialog.show(true, authDataQueryInfo)
            }
            "enum_auth_data_private_has_refuse" -> {//已拒绝
                mApproveResultDialog.show(false, authDataQueryInfo)
            }
            "enum_auth_data_private_locking" -> {//审批中
                authDataQueryInfo?.let {
                    // latestRecord is expected to be present here because getAuthState sets the
                    // locking state only when that record exists.
                    unlockingPrivateDataPopUtils.show(AdminUserInfo(it.latestRecord!!.approverId, it.latestRecord!!.approverNickname, it.latestRecord!!.approverMobile), it.setting?.users)
                }
            }
            "enum_auth_data_private_has_passing_time" -> {
                //do nothing
            }
        }
    }
}
