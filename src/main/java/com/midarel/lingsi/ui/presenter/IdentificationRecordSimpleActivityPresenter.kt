/*
 * Drives a detail screen for one camera capture (face, human body, non-motor vehicle or motor
 * vehicle) using the capture bean and record type read from the launching activity's extras.
 * initData must run first: it stores the activity, registers on EventBus, fills the header through
 * initView and then calls requestData, which fetches playback info for the capture's device and
 * time and passes the resulting time window to handleResult. handleResult builds the label/value
 * rows for the record type, either locally or through further requests whose observers receive the
 * same list. Collect state is held in myFavoriteId and keyed by currentId; doCollect adds or
 * cancels a favorite and posts EventBus events that onMessageEvent, in any registered instance,
 * uses to keep the same record in sync.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.PlaybackRsp
import com.midarel.common.server.bean.TogetherCameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IIdentificationRecordSimpleActivityView
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the per-screen state the view methods and the helper observers read and write, so a single
 * instance serves exactly one capture record.
 */
class IdentificationRecordSimpleActivityPresenter : BasePresenter<IIdentificationRecordSimpleActivityView>() {
    /**
     * Stays empty unless a playback response supplies a non-empty objectSignUrl, so getRecordVideo
     * and updateScenePhoto may receive an empty URL.
     */
    internal var playUrl = ""
    /**
     * Starts from the bean's sceneUrl in initView; for face records the personal-file response can
     * overwrite it later in handleResult.
     */
    internal var coverImage = ""

    /**
     * Falls back to the face type when the extra is missing or not a String, and selects the
     * branch in initView, handleResult and doCollect.
     */
    private var recordType = "record_type_identity"

    /**
     * The id of the record for the current type, set in initView; it stays null for an
     * unrecognised record type and is the key matched by the collect events.
     */
    private var currentId: String? = null
    /**
     * A non-empty value means the record is currently collected; doCollect uses it to choose
     * between adding and cancelling.
     */
    internal var myFavoriteId: String? = null

    internal lateinit var mActivity: AppCompatActivity

    internal var cameraFaceListBean: CameraFaceListBean? = null

    /**
     * The activity must be non-null (the !! throws otherwise), and this must run once before
     * onDestroy, because EventBus rejects registering the same subscriber twice.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)

        // Non-matching or missing extras are silently ignored, leaving the bean null and the type
        // at its default.
        val extraRecordData = getBundleValue(mActivity, "extra_record_data")
        if (extraRecordData is CameraFaceListBean) {
            cameraFaceListBean = extraRecordData
        }
        val extraRecordType = getBundleValue(mActivity, "extra_identification_record_type")
        if (extraRecordType is String) {
            recordType = extraRecordType
        }
        // initView must come before requestData because it fixes currentId and coverImage, which
        // the request callbacks and collect handlers read.
        initView()
        requestData(true)
    }

    /**
     * Unregistering here balances the register call in initData; without it EventBus keeps a
     * reference to this presenter after the screen is gone.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Collect is hidden in multi-level view mode, and only the other mode enables refresh on the
     * view.
     */
    private fun initView() {
        if (PreferenceManager.isMultiLevelView) {
            view.setCollectVisible(false)
        } else {
            view.setCollectVisible(true)
            view.setEnableFresh(true)
        }
        cameraFaceListBean?.deviceInfo?.name?.apply {
            view.setDeviceName(this)
        }
        cameraFaceListBean?.sceneUrl?.apply {
            coverImage = this
        }
        // The bean and its captureTime must both be present here: the !! throws otherwise, unlike
        // the null-tolerant lines around it.
        view.updateDate(DateUtil.getFullDate(cameraFaceListBean?.captureTime!!))
        // Each type reads a different id field from the same bean, e.g. a human-body record uses
        // humanBodyId, so currentId matches what doCollect sends as the favorite id.
        when (recordType) {
            "record_type_identity" -> {
                currentId = cameraFaceListBean?.faceId
            }
            "record_type_human" -> {
                currentId = cameraFaceListBean?.humanBodyId

            }
            "record_type_non_vehicle" -> {
                currentId = cameraFaceListBean?.nonMotorVehicleId
            }
            "record_type_vehicle" -> {
                currentId = cameraFaceListBean?.motorVehicleId
            }
        }
    }

    /**
     * The progress dialog appears only when a view is attached and isShowDialog is true; the
     * request itself is sent in either case.
     */
    fun requestData(isShowDialog: Boolean) {
        if (isAttachedView()) {
            if (isShowDialog) {
                view.showProgressDialog()
            }
        }
        RetrofitServiceHelper.getInstance().getRecordByTime(cameraFaceListBean?.deviceInfo?.sn, cameraFaceListBean?.captureTime)
                .subscribe(object : CityObserver<HttpResult<PlaybackRsp?>?>(this) {
                    override fun onCompleted(t: HttpResult<PlaybackRsp?>?) {
                        // Both bounds default to the capture time, so an empty playback list
                        // yields a zero-length window at the moment of capture.
                        var startTime = cameraFaceListBean?.captureTime
                        var endTime = cameraFaceListBean?.captureTime
                        // Only the first playback entry is used; any further entries in the list
                        // are ignored.
                        t?.data?.list?.firstOrNull()?.apply {
                            if (!objectSignUrl.isNullOrEmpty()) {
                                playUrl = objectSignUrl
                            }
                            startTime = from
                            // Duration is scaled by 1000 before being added, e.g. from = 5000 and
                            // duration = 30 give endTime = 5000 + 30000 = 35000.
                            endTime = from + (duration * 1000).toLong()
                        }
                        handleResult(startTime, endTime)
                    }

                    // A failed playback lookup still loads the record details, but with null start
                    // and end times and no play URL.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        handleResult()
                    }

                })
    }

    /**
     * Both times default to null for the error path; only the face branch uses them, as the window
     * for the together-list request.
     */
    private fun handleResult(startTime: Long? = null, endTime: Long? = null) {
        // The same list instance is handed to the observers below, so rows added here or inside
        // flatMap reach them by reference.
        val list = ArrayList<TemplateModel>()
        when (recordType) {
            "record_type_identity" -> {

                val togetherList = ArrayList<TogetherCameraFaceListBean>()
                // Holds at most the capture's own device serial; if the bean has none the list is
                // sent empty.
                val deviceSn = ArrayList<String>()
                cameraFaceListBean?.deviceInfo?.sn?.apply {
                    deviceSn.add(this)
                }
                // Two requests run in sequence: the personal-file result fills the rows and
                // favorite id inside flatMap, then the together-list request it returns is what
                // HandleResultObserver receives.
                RetrofitServiceHelper.getInstance().getPersonalFileInfo(cameraFaceListBean?.faceId, cameraFaceListBean?.deviceInfo?.sn, cameraFaceListBean?.personId, cameraFaceListBean?.captureTime)
                        .compose(applySchedulers())
                        .flatMap {
                    // A scene URL from the personal file replaces the bean's one, so the later
                    // photo update shows the personal-file image.
                    it.data?.identificationRecord?.sceneUrl?.apply {
                        coverImage = this
                    }
                    it.data?.identificationRecord?.attribute?.apply {
                        // The first row is always added when attributes exist, its value chosen by
                        // the boolean new flag.
                        list.add(TemplateModel("\u9762\u5b54", if (this.new) "\u65b0\u9762\u5b54" else "\u65e7\u9762\u5b54"))
                        // An age of zero or below is treated as unknown and produces no row.
                        if (this.age > 0) {
                            list.add(TemplateModel("\u5e74\u9f84", "$age\u5c81"))
                        }
                        // Gender and skin colour rows appear only when the code is present and has
                        // an entry in the matching ConfigConstants map.
                        this.gender?.apply {
                            ConfigConstants.genderMap[this]?.apply {
                                list.add(TemplateModel("\u6027\u522b", this))
                            }
                        }
                        // Only the exact value "mask" selects the first text; any other non-null
                        // value selects the second, and a null mask adds no row.
                        this.mask?.apply {
                            if (this == "mask") {
                                list.add(TemplateModel("\u53e3\u7f69", "\u6234\u53e3\u7f69"))
                            } else {
                                list.add(TemplateModel("\u53e3\u7f69", "\u672a\u6234\u53e3\u7f69"))
                            }
                        }
                        this.skinColor?.apply {
                            ConfigConstants.skinColor[this]?.apply {
                                list.add(TemplateModel("\u80a4\u8272", this))
                            }
                        }
                    }
                    // Taken from the personal-file response, this overwrites any earlier value,
                    // including with null.
                    myFavoriteId = it.data?.myFavoriteId
                    RetrofitServiceHelper.getInstance().getCameraFaceTogetherList(cameraFaceListBean?.personId, 1000, deviceSn, startTime, endTime, true, cameraFaceListBean?.faceId)
                }.subscribe(HandleResultObserver(this, togetherList, list, this))
            }
            "record_type_vehicle" -> {
                //车辆朝向
                cameraFaceListBean?.attribute?.apply {
                    // Each attribute code is first mapped through its PreferenceManager table; a
                    // missing code or missing table entry adds no row.
                    vehicleHead?.let { PreferenceManager.cameraCapturesConfigVehicleVehicleHead[it] }?.apply {
                        // The same two literal values are excluded for every vehicle attribute, so
                        // a mapped value equal to either of them is dropped.
                        if (this != "\u5176\u4ed6" && this != "\u672a\u77e5") {
                            list.add(TemplateModel("\u8f66\u8f86\u671d\u5411", this))
                        }
                    }
                    // The vehicle class is shown as received, with no table lookup, but passes
                    // through the same two-value filter.
                    if (!vehicleClass.isNullOrEmpty() && vehicleClass != "\u5176\u4ed6" && vehicleClass != "\u672a\u77e5") {
                        list.add(TemplateModel("\u673a\u52a8\u8f66\u7c7b\u578b", vehicleClass))
                    }
                    vehicleColor?.let { PreferenceManager.vehicleColorConfig[it] }?.apply {
                        if (this != "\u5176\u4ed6" && this != "\u672a\u77e5") {
                            list.add(TemplateModel("\u8f66\u8eab\u989c\u8272", this))
                        }
                    }
                    specialVehicle?.let { PreferenceManager.cameraCapturesConfigVehicleSpecialVehicle[it] }?.apply {
                        if (this != "\u5176\u4ed6" && this != "\u672a\u77e5") {
                            list.add(TemplateModel("\u7279\u6b8a\u8f66\u8f86", this))
                        }
                    }
                    hitMarkInfo?.let { PreferenceManager.cameraCapturesConfigVehicleHitMarkInfo[it] }?.apply {
                        if (this != "\u5176\u4ed6" && this != "\u672a\u77e5") {
                            list.add(TemplateModel("\u649e\u75d5\u4fe1\u606f", this))
                        }
                    }
                    plateClass?.let { PreferenceManager.cameraCapturesConfigVehiclePlateClass[it] }?.apply {
                        if (this != "\u5176\u4ed6" && this != "\u672a\u77e5") {
                            list.add(TemplateModel("\u8f66\u724c\u7c7b\u578b", this))
                        }
                    }
                    plateColor?.let { PreferenceManager.vehiclePlateColorConfig[it] }?.apply {
                        if (this != "\u5176\u4ed6" && this != "\u672a\u77e5") {
                            list.add(TemplateModel("\u8f66\u724c\u989c\u8272", this))
                        }
                    }
                }
                // Vehicle records get their favorite id from the bean itself, not from a server
                // response.
                cameraFaceListBean?.favoriteId?.apply {
                    myFavoriteId = this
                }
                // With no further request, this branch updates the view directly and ends the
                // loading and refresh state itself.
                view.setCollectStatus(!TextUtils.isEmpty(myFavoriteId))
                view.updateScenePhoto(coverImage, playUrl)
                view.updateTemplateContentAdapter(list)
                view.dismissProgressDialog()
                view.finishFresh()
                view.showPageNormal()
            }
            "record_type_human" -> {
                // Only the human-body id is sent and every other filter argument is null; the
                // result is handled by HumanBodyCaptureResultObserver with the shared list.
                RetrofitServiceHelper.getInstance().getCameraCapturesHumanList(null, cameraFaceListBean?.humanBodyId, null, null, null, null
                        , null, null, null, null, null, null, null, null)
                        .subscribe(HumanBodyCaptureResultObserver(this, list, this))
            }
            "record_type_non_vehicle" -> {
                // As with the human branch, only the non-motor-vehicle id is sent, and
                // NonVehicleCaptureResultObserver receives the list.
                RetrofitServiceHelper.getInstance().getCameraCapturesNonVehicleList(null, cameraFaceListBean?.nonMotorVehicleId, null, null, null
                        , null, null, null, null, null, null, null, null)
                        .subscribe(NonVehicleCaptureResultObserver(this, list, this))
            }
        }
    }

    /**
     * Passes whatever coverImage and playUrl hold at call time, so calling it before requestData
     * completes gives the initial values.
     */
    fun getRecordVideo() {
        view.loadSceneVideo(coverImage, playUrl)
    }


    /**
     * Nothing happens when there is no cover image; otherwise the preview opens on a one-image
     * list at position 0.
     */
    fun doClickPhoto() {
        if (coverImage.isNotEmpty()) {
            val photoArray = ArrayList<String>()
            photoArray.add(coverImage)
            val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_list", photoArray)
            intent.putExtra("extra_image_position", 0)
            intent.putExtra("extra_image_has_water", true)
            // The user's nickname is passed as the water text, or an empty string when there is no
            // user info.
            intent.putExtra("extra_image_water_text", PreferenceManager.getUserInfo()?.nickname ?: "")
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * These four methods only hand an action or callback object, holding this presenter and any
     * bitmap and capture time, to the storage permission request.
     */
    fun downloadImage() {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, DownloadImageAction(this))
    }

    fun downloadRecord() {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, DownloadRecordAction(this))
    }

    fun starCapture(bitmap: Bitmap, captureTime: Long) {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, StarCaptureCallback(this, bitmap, captureTime))
    }

    fun saveCapture(bitmap: Bitmap, captureTime: Long) {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, SaveCaptureCallback(this, bitmap, captureTime))
    }

    /**
     * Cancels a favorite by the given id without changing myFavoriteId or posting collect events,
     * unlike the cancel path in doCollect.
     */
    fun cancelFavouriteCapture(id: String) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().cancelMyFavorite(id)
                .subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
                    override fun onCompleted(t: HttpResult<Any?>?) {
                        view.toastShort(R.string.unstar_success.toStringValue())
                        view.dismissProgressDialog()
                        view.updateStarStateSuccess("")
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }

                })
    }

    /**
     * An empty or null myFavoriteId selects adding a favorite for the current type; otherwise the
     * existing favorite is cancelled.
     */
    fun doCollect() {
        view.showProgressDialog()
        if (TextUtils.isEmpty(myFavoriteId)) {
            when (recordType) {
                "record_type_identity" -> {
                    // currentId is passed as both of the first two ids; the four add branches
                    // differ in the leading number and, for motor vehicles, null face and person
                    // ids.
                    RetrofitServiceHelper.getInstance()
                            .addMyFavorite(1, currentId, currentId
                                    , cameraFaceListBean?.deviceInfo?.name
                                    , cameraFaceListBean?.captureTime
                                    , cameraFaceListBean?.imageUrl
                                    , cameraFaceListBean?.faceId
                                    , cameraFaceListBean?.personId
                                    , cameraFaceListBean?.deviceInfo?.sn
                            )
                            .compose(applySchedulers())
                            .subscribe(object : CityObserver<HttpResult<CollectionBean?>?>(this) {
                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.dismissProgressDialog()
                                    view.toastShort(errorMsg)
                                }

                                // A success without an id in the body still marks the view as
                                // collected, but leaves myFavoriteId unchanged.
                                override fun onCompleted(t: HttpResult<CollectionBean?>?) {
                                    t?.data?.id?.apply {
                                        myFavoriteId = this
                                    }
                                    view.setCollectStatus(true)
                                    view.dismissProgressDialog()
                                    view.toastShort(R.string.star_success.toStringValue())
                                    // The status event carries true for adding and false for
                                    // cancelling, for any subscriber of that code.
                                    val eventData = EventData()
                                    eventData.code = "event_collect_status_changed"
                                    eventData.data = true
                                    EventBus.getDefault().post(eventData)
                                    // The confirm pair (currentId, favorite id) lets other
                                    // instances showing the same record pick up the new favorite
                                    // id; this instance receives it too and applies it again.
                                    currentId?.apply {
                                        val eventData1 = EventData()
                                        eventData1.code = "event_collect_confirm"
                                        eventData1.data = Pair(this, myFavoriteId)
                                        EventBus.getDefault().post(eventData1)
                                    }
                                }

                            })

                }
                "record_type_human" -> {
                    RetrofitServiceHelper.getInstance()
                            .addMyFavorite(4, currentId, currentId
                                    , cameraFaceListBean?.deviceInfo?.name
                                    , cameraFaceListBean?.captureTime
                                    , cameraFaceListBean?.imageUrl
                                    , cameraFaceListBean?.faceId
                                    , cameraFaceListBean?.personId
                                    , cameraFaceListBean?.deviceInfo?.sn
                            )
                            .compose(applySchedulers())
                            .subscribe(object : CityObserver<HttpResult<CollectionBean?>?>(this) {
                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.dismissProgressDialog()
                                    view.toastShort(errorMsg)
                                }

                                override fun onCompleted(t: HttpResult<CollectionBean?>?) {
                                    t?.data?.id?.apply {
                                        myFavoriteId = this
                                    }
                                    view.setCollectStatus(true)
                                    view.dismissProgressDialog()
                                    view.toastShort(R.string.star_success.toStringValue())
                                    val eventData = EventData()
                                    eventData.code = "event_collect_status_changed"
                                    eventData.data = true
                                    EventBus.getDefault().post(eventData)
                                    currentId?.apply {
                                        val eventData1 = EventData()
                                        eventData1.code = "event_collect_confirm"
                                        eventData1.data = Pair(this, myFavoriteId)
                                        EventBus.getDefault().post(eventData1)
                                    }
                                }

                            })

                }
                "record_type_vehicle" -> {
                    RetrofitServiceHelper.getInstance()
                            .addMyFavorite(5, currentId, currentId
                                    , cameraFaceListBean?.deviceInfo?.name
                                    , cameraFaceListBean?.captureTime
                                    , cameraFaceListBean?.imageUrl
                                    , null
                                    , null
                                    , cameraFaceListBean?.deviceInfo?.sn
                            )
                            .compose(applySchedulers())
                            .subscribe(object : CityObserver<HttpResult<CollectionBean?>?>(this) {
                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.dismissProgressDialog()
                                    view.toastShort(errorMsg)
                                }

                                override fun onCompleted(t: HttpResult<CollectionBean?>?) {
                                    t?.data?.id?.apply {
                                        myFavoriteId = this
                                    }
                                    view.setCollectStatus(true)
                                    view.dismissProgressDialog()
                                    view.toastShort(R.string.star_success.toStringValue())
                                    val eventData = EventData()
                                    eventData.code = "event_collect_status_changed"
                                    eventData.data = true
                                    EventBus.getDefault().post(eventData)
                                    currentId?.apply {
                                        val eventData1 = EventData()
                                        eventData1.code = "event_collect_confirm"
                                        eventData1.data = Pair(this, myFavoriteId)
                                        EventBus.getDefault().post(eventData1)
                                    }
                                }

                            })
                }
                "record_type_non_vehicle" -> {
                    RetrofitServiceHelper.getInstance()
                            .addMyFavorite(6, currentId, currentId
                                    , cameraFaceListBean?.deviceInfo?.name
                                    , cameraFaceListBean?.captureTime
                                    , cameraFaceListBean?.imageUrl
                                    , cameraFaceListBean?.faceId
                                    , cameraFaceListBean?.personId
                                    , cameraFaceListBean?.deviceInfo?.sn
                            )
                            .compose(applySchedulers())
                            .subscribe(object : CityObserver<HttpResult<CollectionBean?>?>(this) {
                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.dismissProgressDialog()
                                    view.toastShort(errorMsg)
                                }

                                override fun onCompleted(t: HttpResult<CollectionBean?>?) {
                                    t?.data?.id?.apply {
                                        myFavoriteId = this
                                    }
                                    view.setCollectStatus(true)
                                    view.dismissProgressDialog()
                                    view.toastShort(R.string.star_success.toStringValue())
                                    val eventData = EventData()
                                    eventData.code = "event_collect_status_changed"
                                    eventData.data = true
                                    EventBus.getDefault().post(eventData)
                                    currentId?.apply {
                                        val eventData1 = EventData()
                                        eventData1.code = "event_collect_confirm"
                                        eventData1.data = Pair(this, myFavoriteId)
                                        EventBus.getDefault().post(eventData1)
                                    }
                                }

                            })
                }
            }
        } else {
            // On success the id is cleared and the cancel event carries currentId, so
            // onMessageEvent in other instances with the same record clears theirs.
            RetrofitServiceHelper.getInstance().cancelMyFavorite(myFavoriteId)
                    .subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
                        override fun onCompleted(t: HttpResult<Any?>?) {
                            view.dismissProgressDialog()
                            view.setCollectStatus(false)
                            view.toastShort(R.string.unstar_success.toStringValue())
                            val eventData = EventData()
                            myFavoriteId = null
                            eventData.code = "event_collect_status_changed"
                            eventData.data = false
                            EventBus.getDefault().post(eventData)
                            val eventData1 = EventData()
                            eventData1.code = "event_collect_cancel"
                            eventData1.data = currentId
                            EventBus.getDefault().post(eventData1)
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }

                    })
        }
    }

    /**
     * Runs only while a view is attached; null ids from the together-list item are sent as empty
     * strings.
     */
    fun goPersonFiles(data: TogetherCameraFaceListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, IdentificationRecordNewActivity::class.java)
            intent.putExtra("extra_person_id", data.personId ?: "")
            intent.putExtra("extra_device_sn", data.deviceInfo?.sn ?: "")
            intent.putExtra("extra_face_id", data.faceId ?: "")
            intent.putExtra("extra_capture_time", data.captureTime)
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * EventBus delivers this on the main thread, so it can update the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_confirm" -> {
                if (isAttachedView) {
                    if (eventData.data is Pair<*, *>) {
                        val pair = eventData.data as Pair<*, *>
                        // Only events for the same record id apply, and a favorite id that is not
                        // a String, such as null, is ignored.
                        if (pair.first is String && pair.first == currentId) {
                            if (pair.second is String) {
                                myFavoriteId = pair.second as String
                                view.setCollectStatus(true)
                            }
                        }

                    }
                }
            }
            "event_collect_cancel" -> {
                if (isAttachedView) {
                    // The cancel event carries just the record id; a match clears the favorite and
                    // shows the record as not collected.
                    if (eventData.data is String && eventData.data == currentId) {
                        myFavoriteId = null
                        view.setCollectStatus(false)
                    }
                }
            }
        }
    }
}
