/*
 * Drives an alarm detail screen for a work order. initData must run first: it sets mActivity,
 * reads the alarm and work-order ids from the launching bundle, and starts requestData.
 * requestData fetches the alarm detail and its cameras at once, stores each result by type, and
 * re-runs buildUI after each one. buildUI then pushes the alarm, card, device and merchant fields
 * to the view. The remaining methods react to user actions: they open the map, photo preview and
 * identification record screens, dial a contact, or run storage-permission-gated tasks using
 * fields this presenter holds.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmCameras
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.AlarmSimpleRecordResult
import com.midarel.common.server.bean.Merchant
import com.midarel.common.server.bean.Template
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.notNull
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IRelationAlarmDetailActivityView
import com.midarel.lingsi.widget.WarnPositionPopUtils
import com.midarel.videoplayerui.WaterMarker
import com.yanzhenjie.permission.runtime.Permission
import io.reactivex.Observable

class RelationAlarmDetailActivityPresenter : BasePresenter<IRelationAlarmDetailActivityView>() {
    /**
     * Set only in initData; every method that touches it throws
     * UninitializedPropertyAccessException if called before initData.
     */
    lateinit var mActivity: AppCompatActivity
    private lateinit var confirmDialogUtils: ConfirmDialogUtils
    /**
     * Stays empty when the bundle extra is missing or is not a String; the cameras request then
     * goes out with this empty id.
     */
    private var alarmId: String = ""
    private var mWorkOrderId: String = ""

    /**
     * Null until the detail response arrives; buildUI skips every alarm and device section while
     * it is null.
     */
    var alarmDetailInfo: AlarmDetailInfo? = null
    var coverImage = ""
    val coverImageList = ArrayList<ImageItem>()                  //封面列表
    val videoList = ArrayList<ImageItem>()                      //回看
    val liveList = ArrayList<ImageItem>()                       //直播
    var recordUrl: String? = null
    var deviceName: String? = null
    var liveUrl: String? = null
    /**
     * Forwarded unchanged to loadLiveVideo so the view can treat an offline camera differently.
     */
    var isCameraOnLine = true
    internal var alarmCameras: AlarmCameras? = null
    var mCameraSn = ""
    /**
     * Holds the construction time until something assigns a real capture time.
     */
    var mCaptureTime: Long = System.currentTimeMillis()

    /**
     * The `!!` throws NullPointerException on a null activity, so the view must pass itself in.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        confirmDialogUtils = ConfirmDialogUtils(mActivity as Activity)
        // Only a String extra is accepted; any other type is ignored and the default id is kept.
        val extraAlarmId = getBundleValue(mActivity as Activity, "extra_alarm_id")
        if (extraAlarmId is String) {
            alarmId = extraAlarmId
        }
        val extraWorkOrderId = getBundleValue(mActivity as Activity, "extra_work_order_id")
        if (extraWorkOrderId is String) {
            mWorkOrderId = extraWorkOrderId
        }
        requestData(true)
    }

    /**
     * The progress dialog is shown only when a view is attached and the caller asks for it, so
     * background refreshes can pass false.
     */
    fun requestData(isShowProgressDialog: Boolean) {
        if (isAttachedView() && isShowProgressDialog) {
            getView().showProgressDialog()
        }
        val observable1 = RetrofitServiceHelper.getInstance().getRelationAlarmDetail(mWorkOrderId)
        val observable2 = RetrofitServiceHelper.getInstance().getAlarmCameras(alarmId)
        // merge emits each response as soon as it arrives, in no fixed order, so onCompleted runs
        // once per response. In RxJava an error from either source ends the merged stream, so the
        // other result may never come.
        Observable.merge(observable1, observable2)
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<*>>(this) {
                    override fun onCompleted(t: HttpResult<*>?) {
                        // Results are told apart by runtime type. A payload of any other type, or
                        // a null one, is dropped, but buildUI still runs.
                        when (val data = t?.data) {
                            is AlarmDetailInfo -> alarmDetailInfo = data
                            is AlarmCameras -> alarmCameras = data
                        }
                        // Runs after each response. If the cameras arrive first, alarmDetailInfo
                        // is still null and only the merchant section is filled; the second call
                        // completes the page.
                        buildUI()
                        // Dismissed after the first response, so the dialog can close before the
                        // second request finishes.
                        getView().dismissProgressDialog()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        getView().toastShort(errorMsg)
                        getView().dismissProgressDialog()
                    }
                })
    }

    /**
     * Only the lazy popup helper is released here. Reading the lazy property creates the helper if
     * it was never used, so onDestroy always has one to destroy.
     */
    override fun onDestroy() {
        warnPositionPopUtils.onDestroy()
    }

    private val warnPositionPopUtils: WarnPositionPopUtils by lazy { WarnPositionPopUtils(mActivity) }

    /**
     * Safe to call repeatedly: each call rewrites the view from whatever alarmDetailInfo and the
     * bundle hold at that moment.
     */
    internal fun buildUI() {
        if (alarmDetailInfo != null) {
            val info = alarmDetailInfo!!
            getView().showPageNormal()
            getView().setAlarmName(info.name)
            // A status with no known mapping returns null, and the status label is then left as it
            // was.
            val warnHandleStatus = ConfigStatusAnalyzer.getWarnHandleStatus(info.status)
            if (warnHandleStatus != null) {
                getView().updateAlarmStatus(warnHandleStatus.name, warnHandleStatus.textColor)
            }
            // Inside the inner let, `info` refers to the alarm-type config, not the alarm detail;
            // the outer name is shadowed.
            info.rule?.actionType?.let { actionType ->
                ConfigStatusAnalyzer.getAlarmStatusConfig(actionType)?.let { info ->
                    getView().setAlarmType(info)
                }
            }
            getView().setAlarmCardType(info.card.type)
            // Card types not listed here produce no card view, but the device and location
            // sections below still run.
            when (info.card.type) {
                "SimpleCard" -> {
                    //传感器卡片
                    getView().updateSensorCardView(info.triggerEvent.metadata, info.card)
                    // The logo comes from the cached sensor config keyed by the device category. A
                    // null at any step (no config, no map, no entry, no logo) leaves the logo
                    // unchanged.
                    PreferenceManager.sensorDeviceConfig?.apply {
                        deviceCategory?.apply {
                            this[info.device?.category]?.run {
                                logo?.apply {
                                    getView().updateSensorLogo(this)
                                }
                            }
                        }
                    }
                }
                "CaptureTargetCard" -> {
                    //抓拍卡片
                    getView().updateCaptureTargetCardView(info.triggerEvent.metadata, info.card)
                }
                "MultiCaptureCard" -> {
                    //视频卡片
                    getView().updateMultiVideoCardView(coverImageList, videoList, liveList)
                }
                "CaptureSceneCard" -> {
                    getView().updateCaptureSceneCardView(info.triggerEvent.metadata, info.card)
                }
                "SimpleReportCard" -> {
                    //举报 topimage区域
                    getView().updateSimpleRecordCardView(info.triggerEvent.metadata, info.card)
                    // This card type always uses a fixed drawable instead of a config lookup.
                    getView().updateSimpleRecordLogo(R.drawable.icon_vector_alarm_type_simple_record)
                }
                "CaptureContrastCard" -> {
                    //人脸抓拍
                    getView().updateCaptureContrastCardView(info.triggerEvent.metadata, info.card)
                }

            }
            // Contacts, serial number and type are set only when a device is present. The type
            // name is looked up the same way as the sensor logo, keyed by the device category.
            info.device?.apply {
                getView().updateDeviceContact(contacts)
                getView().updateDeviceNum(sn)
                PreferenceManager.sensorDeviceConfig?.apply {
                    deviceCategory?.apply {
                        this[category]?.run {
                            getView().updateDeviceType(name)
                        }
                    }
                }
            }
            // Runs whether or not a device is present.
            getView().updateDeviceLocation(info.location)
        }
        // Read on every buildUI call and independent of the network data, so the merchant section
        // also fills when the detail request failed.
        val extraMerchant = getBundleValue(mActivity as Activity, "extra_work_order_merchant_info")
        if (extraMerchant != null && extraMerchant is Merchant) {
            getView().updateMerchantName(extraMerchant.name)
            getView().updateMerchantType(ConfigConstants.merchantType[extraMerchant.type])
            getView().updateMerchantAddress(extraMerchant.address)
            getView().updateMerchantContact(extraMerchant.contacts)
        }

    }


    /**
     * Only videos reach the view: the template argument is always null. Errors are swallowed, so
     * the view keeps its previous state.
     */
    internal fun getAlarmGroupDefenseEventInfo(id: String) {
        RetrofitServiceHelper.getInstance().getAlarmGroupDefenseEventInfo(id).compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<AlarmSimpleRecordResult>?>(this) {
            override fun onCompleted(t: HttpResult<AlarmSimpleRecordResult>?) {
                getView().updateSimpleRecordCardTempleView(null, getVideoList(t?.data))
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
            }

        })
    }

    private fun getTempList(alarmSimpleRecordResult: AlarmSimpleRecordResult?): ArrayList<Template> {
        val templateList = ArrayList<Template>()
        alarmSimpleRecordResult?.template?.apply {
            val temps = ArrayList<Template>()
            forEach { temp ->
                //去掉视频字段不显示
                if (temp.type != "videos" && checkNotBlank(temp.value)) {
                    temps.add(temp)
                }
            }
            templateList.addAll(temps)
        }
        alarmSimpleRecordResult?.description?.notNull {
            templateList.add(Template("", "描述", emptyList(), 1, "inputs", it))
        }
        alarmSimpleRecordResult?.createdTime?.apply {
            if (this > 0) {
                templateList.add(Template("", "发生时间", emptyList(), 1, "inputs", DateUtil.getFullDate(alarmSimpleRecordResult.common.dates)))
            }
        }
        alarmSimpleRecordResult?.lnglat?.apply {
            if (!isNullOrEmpty()) {
                templateList.add(Template("", "发现地点", emptyList(), 1, "locations", LinkedTreeMap<String, Any?>().also {
                    it["location"] = alarmSimpleRecordResult.location
                    it["lnglat"] = this
                }))
            }
        }
        alarmSimpleRecordResult?.contact?.notNull {
            templateList.add(Template("", "上报联系人", emptyList(), 1, "contact_mobile", it))
        }
        alarmSimpleRecordResult?.commonTemplate?.apply {
            if (this.size >= 8) {
                val imageTemplate = this[7]
                if (imageTemplate.type != "videos" && checkNotBlank(imageTemplate.value)) {
                    templateList.add(imageTemplate)
                }
            }
        }
        return templateList
    }

    /**
     * Collects video entries that have values. Entries from commonTemplate come first, then those
     * from template. Example: commonTemplate [video with two URLs, image] and template [video with
     * an empty list] yield one entry, the first video.
     */
    private fun getVideoList(alarmSimpleRecordResult: AlarmSimpleRecordResult?): ArrayList<Template> {
        val videoList = ArrayList<Template>()
        alarmSimpleRecordResult?.commonTemplate?.apply {

            val temps = ArrayList<Template>()
            forEach {
                if (it.type == "videos" && checkNotBlank(it.value)) {
                    temps.add(it)
                }
            }
            videoList.addAll(temps)
        }
        alarmSimpleRecordResult?.template?.apply {
            val temps = ArrayList<Template>()
            forEach { temp ->
                if (temp.type == "videos" && checkNotBlank(temp.value)) {
                    temps.add(temp)
                }
            }
            videoList.addAll(temps)
        }
        return videoList
    }

    /**
     * Strings, ArrayLists and LinkedTreeMaps must be non-empty to count. Any other type, including
     * other List implementations, counts as present whenever it is non-null. For example, "" gives
     * false, and an Int 0 gives true.
     */
    private fun checkNotBlank(value: Any?): Boolean {
        if (value is String) {
            return value.isNotEmpty()
        } else if (value is ArrayList<*>) {
            return value.isNotEmpty()
        } else if (value is LinkedTreeMap<*, *>) {
            return value.isNotEmpty()
        }
        return value != null
    }

    /**
     * The map screen is opened from the permission callback, so nothing happens unless location
     * access is handled by DevicePermissionHelper.
     */
    fun doGoLocation() {
        if (isAttachedView()) {
            DevicePermissionHelper(mActivity as Activity).requestPermissions(
                    arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
            ) {
                val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                alarmDetailInfo?.location?.apply {
                    intent.putExtra("extra_device_location", this)
                }
                // `?: apply` runs only when the alarm has no lnglat, because `apply` on a non-null
                // list returns that list. The fallback's `apply` has the presenter as receiver.
                alarmDetailInfo?.lnglat?.apply {
                    intent.putExtra("extra_device_lnglat", this)
                } ?: apply {
                    val lnglat = ArrayList<Double>()
                    val application = mActivity.application as BaseApplication
                    // Without a last known location, an empty list is sent, and the map screen
                    // gets no coordinates.
                    when {
                        application.mLocationClient != null && application.mLocationClient.lastKnownLocation != null -> {
                            lnglat.add(application.mLocationClient.lastKnownLocation.longitude)
                            lnglat.add(application.mLocationClient.lastKnownLocation.latitude)
                            // This overwrites any alarm location set above with the current
                            // device's address.
                            intent.putExtra("extra_device_location",
                                    application.mLocationClient.lastKnownLocation.address)
                        }

                    }
                    // Order is longitude then latitude, matching how the list is filled just
                    // above.
                    intent.putExtra("extra_device_lnglat", lnglat)

                }
                startAC(mActivity, intent)
            }
        }
    }

    /**
     * Same flow as the no-argument version, but the location and coordinates come from the caller
     * instead of alarmDetailInfo.
     */
    fun doGoLocation(location: String?, lnglat: ArrayList<Double>?) {
        if (isAttachedView()) {
            DevicePermissionHelper(mActivity as Activity).requestPermissions(
                    arrayOf(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
            ) {
                val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                location?.apply {
                    intent.putExtra("extra_device_location", this)
                }
                lnglat?.apply {
                    intent.putExtra("extra_device_lnglat", this)
                } ?: apply {
                    // This local list shadows the parameter inside the fallback branch, which runs
                    // only when the parameter is null.
                    val lnglat = ArrayList<Double>()
                    val application = mActivity.application as BaseApplication
                    when {
                        application.mLocationClient != null && application.mLocationClient.lastKnownLocation != null -> {
                            lnglat.add(application.mLocationClient.lastKnownLocation.longitude)
                            lnglat.add(application.mLocationClient.lastKnownLocation.latitude)
                            intent.putExtra("extra_device_location",
                                    application.mLocationClient.lastKnownLocation.address)
                        }

                    }
                    intent.putExtra("extra_device_lnglat", lnglat)

                }
                startAC(mActivity, intent)
            }
        }
    }

    /**
     * The shared dialog is reconfigured on every call, so settings from an earlier use never leak
     * into this one. The listener is attached after show, which is fine because clicks can only
     * arrive later.
     */
    fun doCallContact(phone: String?) {
        if (isAttachedView()) {
            if (!phone.isNullOrEmpty()) {
                confirmDialogUtils.setLogoImageResource(R.drawable.icon_vector_service_call)
                confirmDialogUtils.setTitleTextSize(24F)
                confirmDialogUtils.setCancelText(mActivity.getString(R.string.cancel))
                confirmDialogUtils.setConfirmText(mActivity.getString(R.string.text_call_now))
                confirmDialogUtils.setTitle(phone)
                confirmDialogUtils.setMessageVisible(false)
                confirmDialogUtils.show()
                confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        confirmDialogUtils.dismiss()
                    }

                    // Dismissing before dialing keeps the dialog from staying over the screen when
                    // the dialer opens.
                    override fun onConfirmClick() {
                        confirmDialogUtils.dismiss()
                        AppUtils.diallPhoneNow(phone, mActivity as Activity)
                    }

                })
            } else {
                getView().toastShort("暂无联系人信息")
            }
        }
    }


    /**
     * Does nothing until recordUrl is set. The current coverImage is passed as the video's cover.
     */
    fun getRecordVideo() {
        val recordUrl = recordUrl ?: return
        getView().loadSceneVideo(coverImage, recordUrl)
    }

    /**
     * Does nothing while liveUrl is null.
     */
    fun getLiveUrl() {
        liveUrl?.apply {
            getView().loadLiveVideo(this, isCameraOnLine)
        }

    }

    /**
     * Watermark text falls back to an empty string when no user or nickname is cached; the preview
     * screen decides whether to draw it from the has-water flag.
     */
    fun previewImage(position: Int, imageList: ArrayList<ImageItem>, downTag: Boolean? = false, hasWater: Boolean? = false) {
        val intents = Intent(mActivity, PhotoPreviewActivity::class.java)
        intents.putExtra("extra_image_list", imageList)
        intents.putExtra("extra_image_position", position)
        intents.putExtra("extra_image_download_enabled", downTag)
        intents.putExtra("extra_image_has_water", hasWater)
        intents.putExtra("extra_image_water_text", PreferenceManager.userInfo?.nickname
                ?: "")
        startAC(mActivity, intents)
    }

    /**
     * Unlike the list overload, this one sends a list of plain URL strings and no download flag,
     * so the preview screen must accept both extra shapes.
     */
    fun previewImage(url: String, hasWater: Boolean? = false) {
        val imageList = ArrayList<String>()
        imageList.add(url)
        val intents = Intent(mActivity, PhotoPreviewActivity::class.java)
        intents.putExtra("extra_image_list", imageList)
        intents.putExtra("extra_image_position", 0)
        intents.putExtra("extra_image_has_water", hasWater)
        intents.putExtra("extra_image_water_text", PreferenceManager.userInfo?.nickname
                ?: "")
        startAC(mActivity, intents)
    }


    fun downloadImage(url: String, tag: Int) {
        // The download task is handed over as the permission callback for the storage group.
        DevicePermissionHelper(mActivity as Activity).requestPermissions(Permission.Group.STORAGE) {
            downloadImageTask(url, tag)
        }
    }

    var isFirst = true
    fun starCapture(bitmap: Bitmap?, captureTime: Long) {
        // The task receives this presenter so it can reach the view and shared state.
        DevicePermissionHelper(mActivity as Activity).requestPermissions(Permission.Group.STORAGE) {
            StarCaptureTask(this, bitmap, captureTime).invoke()
        }
    }

    fun saveCapture(bitmap: Bitmap?, captureTime: Long) {
        DevicePermissionHelper(mActivity as Activity).requestPermissions(Permission.Group.STORAGE) {
            saveCaptureTask(bitmap, captureTime)
        }
    }

    fun downloadRecord(playUrl: String) {
        val waterMaker = WaterMarker(mActivity)
        waterMaker.waterMarkerText = PreferenceManager.userInfo?.nickname ?: ""
        waterMaker.textColor = com.midarel.lib_res.R.color.white30.toColorInt()
        waterMaker.textSize = DensityUtil.sp2px(17F)
        waterMaker.textSpacing = DensityUtil.dp2px(30F).toFloat()
        waterMaker.lineSpacing = DensityUtil.dp2px(32F).toFloat()
        waterMaker.isBold = true
        // Like the other storage actions, the record download is wrapped in a storage permission
        // request.
        DevicePermissionHelper(mActivity as Activity).requestPermissions(Permission.Group.STORAGE) {
            downloadRecordTask(playUrl)
        }
    }

    fun cancelFavouriteCapture(id: String) {
        getView().showProgressDialog()
        // On success the view is told to show the capture as unstarred.
        RetrofitServiceHelper.getInstance().cancelMyFavorite(id).subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
            override fun onCompleted(t: HttpResult<Any?>?) {
                getView().toastShort(R.string.unstar_success.toStringValue())
                getView().dismissProgressDialog()
                getView().updateStarStateSuccess("")
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                getView().toastShort(errorMsg)
                getView().dismissProgressDialog()
            }
        })

    }

    /**
     * Missing ids, serial numbers, names and image URLs are sent as empty strings; the capture
     * time is sent as-is and may be null.
     */
    fun doViewIdentifyRecord() {
        if (isAttachedView()) {
            val intent = Intent(mActivity, IdentificationRecordNewActivity::class.java)
            intent.putExtra("extra_person_id", alarmDetailInfo?.triggerEvent?.metadata?.capture?.personId
                    ?: "")
            intent.putExtra("extra_device_sn", alarmDetailInfo?.device?.sn
                    ?: "")
            intent.putExtra("extra_face_id", alarmDetailInfo?.triggerEvent?.metadata?.capture?.faceId
                    ?: "")
            intent.putExtra("extra_capture_time", alarmDetailInfo?.triggerEvent?.metadata?.capture?.captureTime)
            intent.putExtra("extra_device_name", alarmDetailInfo?.device?.name
                    ?: "")
            intent.putExtra("extra_image_url", alarmDetailInfo?.triggerEvent?.metadata?.capture?.imageUrl
                    ?: "")
            startAC(mActivity, intent)
        }

    }

}
