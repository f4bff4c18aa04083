/*
 * Presenter for a camera detail screen. initData must run first: it stores the activity, reads the
 * camera id and SN from the launch extras, subscribes to the camera's MQTT stream and starts the
 * first load. requestAllData fetches the camera detail and today's first page of captures in
 * parallel. Captures are grouped by hour into dataList, and further pages are fetched with the
 * searchAfter cursor. An audio call uses an Agora RtcEngine plus a 30-second heartbeat loop on a
 * main-thread handler, and onDestroy releases the EventBus registration, the MQTT subscription,
 * the engine and the loop.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.ErrorInfo
import com.midarel.common.manger.MqttActionListenerForPublic
import com.midarel.common.manger.MqttManager
import com.midarel.common.model.ErrorInfoModel
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.model.ValuesJson
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmReq
import com.midarel.common.server.bean.AudioCallParamsInfo
import com.midarel.common.server.bean.CameraDetailInfo
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.bean.MediaData
import com.midarel.common.server.response.CaptureFavoriteRsp
import com.midarel.common.server.response.CmdRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.BitmapSaveListener
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.notifySaveGallery
import com.midarel.common.utils.saveCapture
import com.midarel.common.utils.showInLandscapeImmersive
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.model.BaseCameraInfo
import com.midarel.lingsi.model.CameraDetailFaceModel
import com.midarel.lingsi.model.CameraPopModel
import com.midarel.lingsi.model.DeployPicInfoBean
import com.midarel.lingsi.ui.activity.CameraPlaybackActivity
import com.midarel.lingsi.ui.activity.CameraSettingActivity
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.ModifyDeployPicsActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.ICameraDetailActivityView
import com.midarel.lingsi.widget.AudioCallDialog
import com.yanzhenjie.permission.runtime.Permission

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.LinkedHashSet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds state for a single camera screen: the fetched detail, the hour-grouped captures, the MQTT
 * topic and the audio-call engine and parameters.
 */
class CameraDetailActivityPresenter : BasePresenter<ICameraDetailActivityView>() {

    /**
     * Set by requestAllData or requestCameraDetailData and null until one of them succeeds.
     * goAllPhoto, toPlaybackActivity, starCapture, doToggleAlarm and doClickDeployPicsModify do
     * nothing while it is null.
     */
    internal var cameraData: CameraDetailInfo? = null
    /**
     * Read in initData from "extra_device_id"; a missing or non-String extra gives an empty
     * string. It keys the detail request, the focus control and the settings screen.
     */
    private lateinit var cameraId: String
    /**
     * Read in initData from "extra_device_sn". It is the only cid in capture queries, the last
     * segment of the MQTT topic and the device key for intercom commands and heartbeats.
     */
    internal lateinit var cameraSN: String
    /**
     * Created in initializeAndJoinChannel. The channel is left, and the engine destroyed, when the
     * call dialog is dismissed or the presenter is destroyed.
     */
    internal var mRtcEngine: RtcEngine? = null
    internal lateinit var mActivity: AppCompatActivity
    /**
     * Paging cursor: the captureTime of the last capture received. It is sent as both of the first
     * two arguments of getCameraCapturesList, and a fresh load resets it to null. For example, if
     * a page ends with captureTime 1700000000000, the next load-more sends that value.
     */
    private var searchAfter: Long? = null

    /**
     * Capture filter passed to every capture query. freshTabContent sets it to null, "face" or
     * "vehicle" for tab positions 0, 1 and 2; any other position keeps the previous value.
     */
    internal var type: String? = null

    /**
     * Rows of the photo list, one CameraDetailFaceModel per hour label, in the order the labels
     * first appear. Load-more appends rows; a fresh load through updateFaceList clears the list
     * first.
     */
    internal val dataList = ArrayList<CameraDetailFaceModel>()
    /**
     * If no merchant id is stored, initMqtt leaves this empty. onDestroy unsubscribes whatever
     * value it holds.
     */
    internal var topic = ""

    internal val dataListMap = LinkedHashMap<String, LinkedHashSet<CameraFaceListBean>>()

    /**
     * One tick of the heartbeat loop. It sends a heartbeat now and posts mRunnable again 30
     * seconds later, so the loop repeats until mHandler's callbacks are removed.
     */
    private fun startFreshTask() {
        sendAudioCallHeartbeat()
        mHandler.postDelayed(mRunnable, 30 * 1000)
    }

    /**
     * Example: merchant id 7 and SN ABC give merchant/cameraDataStream/7/realtime/ABC. This must
     * run after cameraSN is set, and messageListener is created lazily by this subscribe call.
     */
    private fun initMqtt() {
        PreferenceManager.getMerchantInfo()?.id?.let {
            topic = "merchant/cameraDataStream/$it/realtime/$cameraSN"
        }
        MqttManager.subscribe(topic, messageListener)
    }

    internal var audioCallDialog: AudioCallDialog? = null

    /**
     * The order matters. mActivity must be set before the dialog builder uses it, and cameraId and
     * cameraSN must be read before initMqtt builds the topic and requestAllData sends its queries.
     * A null activity throws at the !! cast.
     */
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!
        initAudioCallDialog()
        // Matched by unregister in onDestroy. Events reach onMessageEvent on the main thread.
        EventBus.getDefault().register(this)
        cameraId = (getBundleValue(mActivity, "extra_device_id") as? String) ?: ""
        cameraSN = (getBundleValue(mActivity, "extra_device_sn") as? String) ?: ""
        initMqtt()
        requestAllData()
    }

    /**
     * Ties the dialog to the call. Showing displays the connecting state, finishing the talk
     * dismisses the dialog, and dismissal tears the whole call down.
     */
    private fun initAudioCallDialog() {
        audioCallDialog = AudioCallDialog.Builder(mActivity as Activity)
            .apply { eventListener = object : AudioCallDialog.EventListener {
                override fun onDismiss() {
                    // Sends stop command 0 to the device before the local side leaves the channel.
                    sendAudioCallCmd(0)
                    mRtcEngine?.leaveChannel()
                    // Releases the static engine instance; the next call creates a new one in
                    // initializeAndJoinChannel.
                    RtcEngine.destroy()
                    // Stops the heartbeat loop. It also drops every other pending post on
                    // mHandler.
                    mHandler.removeCallbacksAndMessages(null)
                    view.updateAudioCallView(false)
                }

                override fun onShowing() {
                    audioCallDialog?.showConnecting()
                }

                override fun onFinishTalking() {
                    audioCallDialog?.dismiss()
                }

            }}.create()
    }

    /**
     * First load of the screen: camera detail plus today's first 15 captures of the current type.
     * The view is filled in onTaskEndComplete rather than on each response.
     */
    @SuppressLint("CheckResult")
    fun requestAllData() {
        view.showProgressDialog()
        val detailRequest = RetrofitServiceHelper.getInstance().getCameraDetailInfo(cameraId)
        val cids = ArrayList<String>()
        cids.add(cameraSN)
        // The day start and day end of the current date bound the query, so only today's captures
        // are requested.
        val endTime = Date()
        searchAfter = null
        val capturesRequest = RetrofitServiceHelper.getInstance()
            .getCameraCapturesList(
                searchAfter,
                searchAfter,
                cids,
                type,
                null,
                null,
                null,
                null,
                null,
                null,
                15,
                null,
                DateUtil.getDayStartTime(endTime).time,
                DateUtil.getDayEndTime(endTime).time
            )

        // merge lets the two responses arrive in either order, so onCompleted dispatches on the
        // runtime type of data instead of relying on order.
        Observable.merge(detailRequest, capturesRequest).compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<*>>(this) {
                override fun onCompleted(t: HttpResult<*>?) {
                    when (val data = t?.data) {
                        is CameraDetailInfo -> {
                            cameraData = data
                        }
                        is ResponseListBase<*> -> {
                            (data.list as? ArrayList<CameraFaceListBean>)?.let {
                                searchAfter = it.lastOrNull()?.captureTime
                                // Groups captures by their hour label in insertion order, and the
                                // LinkedHashSet drops a bean equal to one already in that hour.
                                // Example: captures at 10:40, 10:05 and 09:15 give two groups, the
                                // 10 o'clock group with two items first, then the 9 o'clock group.
                                val map = linkedMapOf<String, LinkedHashSet<CameraFaceListBean>>()
                                it.forEach {
                                    val hourFormatDate =
                                        DateUtil.getHourFormatDate((it.captureTime))
                                    if (map[hourFormatDate] == null) {
                                        map[hourFormatDate] = linkedSetOf(it)
                                    } else {
                                        map[hourFormatDate]?.add(it)
                                    }
                                }
                                if (map.size > 0) {
                                    for ((k, v) in map) {
                                        dataList.add(CameraDetailFaceModel(k, ArrayList(v)))
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    // If rows are already shown, an error only produces a toast. Otherwise a
                    // network or failure page replaces the list.
                    if (dataList.size > 0) {
                        view.toastShort(errorMsg)
                    } else {
                        when (errorCode) {
                            CityObserver.ERR_CODE_NET -> view.showNetError()
                            CityObserver.ERR_CODE_FAIL -> view.showFailError()
                            // device no longer belongs to the project: nothing to show here
                            40000002 -> {
                            }
                            else -> {
                                view.toastShort(errorMsg)
                            }
                        }
                    }
                }

                override fun onTaskEndComplete() {
                    view.dismissProgressDialog()
                    // The camera fields are applied only if the detail request succeeded. The
                    // capture list is pushed to the view either way.
                    cameraData?.let {
                        view.setCameraName(it.name)
                        val supportFocus = it.isSupportFocus
                        view.setCameraFocusEnable(supportFocus)
                        // Only status 1 is passed as true, and the same flag is passed to
                        // updatePlayUrl.
                        view.setCameraStatus(it.status == 1)
                        view.setCameraType(it.categoryModel)
                        view.loadCameraLogo(it.logo)
                        view.updatePlayUrl(it.videoPullUrl, it.status == 1)
                        view.updateResolution(it.videoQualitySupport)
                        view.setMultiLevelMode(PreferenceManager.isMultiLevelView())
                    }
                    view.updateNewPhoto(null)
                    view.updatePhotoAdapter(dataList)
                    view.showPageNormal()
                }
            })
    }

    /**
     * Refreshes the detail alone, for example after onMessageEvent reports a deploy info change.
     * It also updates the open detail popup through showCameraDetail(true).
     */
    fun requestCameraDetailData() {
        RetrofitServiceHelper.getInstance().getCameraDetailInfo(cameraId)
            .subscribe(object : CityObserver<HttpResult<CameraDetailInfo>>(this) {
                override fun onCompleted(t: HttpResult<CameraDetailInfo>?) {
                    t?.data?.let { data ->
                        cameraData = data
                        view.setCameraName(data.name)
                        view.setCameraStatus(data.status == 1)
                        view.setCameraType(data.categoryModel)
                        view.loadCameraLogo(data.logo)
                        view.updatePlayUrl(data.videoPullUrl, data.status == 1)
                        val supportFocus = data.isSupportFocus
                        view.setCameraFocusEnable(supportFocus)
                        view.updateResolution(data.videoQualitySupport)
                        showCameraDetail(true)
                    }
                    view.dismissProgressDialog()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    // For the code commented in requestAllData, opens the scan error screen with
                    // an ErrorInfoModel under "extra_scan_has_deploy_error". Any other error only
                    // closes the progress dialog.
                    if (errorCode == 40000002) {
                        val model = ErrorInfoModel(
                            R.drawable.icon_page_search_empty,
                            "项目下未找到该设备",
                            "设备已从该项目下移除"
                        )
                        val bundle = Bundle()
                        bundle.putSerializable("extra_scan_has_deploy_error", model)
                        startActivity(
                            "/linsDeploy/lins_deploy/ui/activity/ScanErrorResultActivity",
                            bundle,
                            mActivity
                        )
                    }
                }

            })
    }

    /**
     * Main-looper handler, so heartbeat ticks run on the UI thread. It is shared by startFreshTask
     * and by the teardown paths that clear it.
     */
    internal val mHandler = Handler(Looper.getMainLooper())

    /**
     * Each run calls startFreshTask, which posts this same runnable again, forming the loop.
     */
    internal val mRunnable = Runnable { startFreshTask() }

    /**
     * Receives engine callbacks for this presenter and is handed to RtcEngine.create.
     */
    private val mRtcEventHandler = AudioCallRtcEventHandler(this)

    /**
     * Lazy, so it is built only after mActivity is set. toggleAlarm and onScreenChanged reuse this
     * single instance.
     */
    private val operationDialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity).setConfirmText("确定")
            .setCancelable(true)
            .setCancelText("取消")
            .setTitleTextSize(20f)
            .setTitle("操作提醒")
            .setMessage("此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
            .setMessageVisible(true)
    }

    /**
     * Result handler for loadData. When isLoadMore is false the list is replaced and may scroll to
     * the top; when it is true the new page is appended.
     */
    internal fun updateFaceList(
        isLoadMore: Boolean,
        needToTop: Boolean,
        t: HttpResult<ResponseListBase<CameraFaceListBean>>?
    ) {
        if (!isLoadMore) {
            dataList.clear()
        }
        // With null data, a null list or an empty page, only a load-more shows the no-more-data
        // toast; a fresh load then ends with an empty list.
        t?.data?.list?.let { tmp ->
            val map = linkedMapOf<String, LinkedHashSet<CameraFaceListBean>>()
            tmp.forEach {
                val hourFormatDate =
                    DateUtil.getHourFormatDate((it.captureTime))
                if (map[hourFormatDate] == null) {
                    map[hourFormatDate] = linkedSetOf(it)
                } else {
                    map[hourFormatDate]?.add(it)
                }
            }
            if (map.size > 0) {
                for ((k, v) in map) {
                    dataList.add(CameraDetailFaceModel(k, ArrayList(v)))
                }
                // The cursor advances only when the page had items, so an empty page leaves it
                // unchanged for the next attempt.
                searchAfter = tmp.lastOrNull()?.captureTime
            } else {
                if (isLoadMore)
                    view.toastShort(R.string.no_more_data.toStringValue())
            }

        } ?: run {
            if (isLoadMore)
                view.toastShort(R.string.no_more_data.toStringValue())
        }
        // Resetting the new-photo view and scrolling happen only on a fresh load.
        if (!isLoadMore) {
            view.updateNewPhoto(null)
            if (needToTop) {
                view.returnToTop()
            }
        }
        // The current list is pushed to the view after every call, even when it did not change.
        view.updatePhotoAdapter(dataList)
    }

    /**
     * Undoes what initData and any open call set up: the EventBus registration, the MQTT
     * subscription, the RTC channel and engine, and the heartbeat loop.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        MqttManager.unSubscribe(topic)
        mRtcEngine?.leaveChannel()
        RtcEngine.destroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Opens the all-captures screen for this camera's SN. Only type "vehicle" adds "extra_type";
     * the "face" and null types send the SN alone.
     */
    fun goAllPhoto() {
        cameraData?.let {
            val bundle = Bundle()
            bundle.putString("extra_device_sn", it.sn)
            when (type) {
                "vehicle" -> bundle.putString("extra_type", "vehicle")
                "face" -> {

                }
            }
            startActivity(
                "/app/lingsi/ui/activity/CameraIdentifyAllActivity",
                bundle,
                mActivity
            )
        }
    }


    /**
     * Fresh load or next page with the current type, using the same 15-item window for today as
     * requestAllData.
     */
    @SuppressLint("CheckResult")
    fun loadData(isLoadMore: Boolean, needShowProgress: Boolean, needToTop: Boolean) {
        if (needShowProgress) {
            view.showProgressDialog()
        }
        val cids = ArrayList<String>()
        cids.add(cameraSN)
        val endTime = Date()
        // A fresh load restarts from the newest captures. A load-more keeps the cursor left by the
        // previous page.
        if (!isLoadMore) {
            searchAfter = null
        }
        RetrofitServiceHelper.getInstance().getCameraCapturesList(
            searchAfter,
            searchAfter,
            cids,
            type,
            null,
            null,
            null,
            null,
            null,
            null,
            15,
            null,
            DateUtil.getDayStartTime(endTime).time,
            DateUtil.getDayEndTime(endTime).time
        ).subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                updateFaceList(isLoadMore, needToTop, t)
            }

            override fun onTaskEndComplete() {
                view.dismissProgressDialog()
                view.showPageNormal()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                when (errorCode) {
                    CityObserver.ERR_CODE_NET -> view.showNetError()
                    CityObserver.ERR_CODE_FAIL -> view.showFailError()
                    40000002 -> {
                    }
                    else -> {
                        view.toastShort(errorMsg)
                    }
                }
            }

        })
    }

    /**
     * Builds the detail popup model from cameraData. With no detail an empty model is still shown.
     * isUpdate chooses between refreshing an open popup and showing a new one.
     */
    fun showCameraDetail(isUpdate: Boolean) {
        val model = CameraPopModel()
        val cameraData = cameraData
        if (cameraData != null) {
            model.sn = cameraSN
            model.deployTime =
                DateUtil.getFullDate(cameraData.createTime)
            model.ip = cameraData.ip
            val sdCard = cameraData.sdCard
            if (sdCard != null) {
                // Status and network codes are turned into labels through the ConfigConstants
                // maps. A code missing from a map leaves the field null.
                model.sdState =
                    ConfigConstants.sdCardStatus.get(sdCard.status) as String?
            }
            model.location = cameraData.address
            model.netType =
                ConfigConstants.netTypeMap.get(cameraData.networkType) as String?
            model.firmwareVersion = cameraData.firmwareVersion
            model.deviceType = cameraData.deviceType
            // Images are added in a fixed order: device, scene, shop, then otherImages. Blank URLs
            // are skipped.
            if (!cameraData.deviceImg.isNullOrBlank()) {
                val mediaData = MediaData()
                mediaData.url = cameraData.deviceImg!!
                model.deployImageList.add(mediaData)
            }
            if (!cameraData.sceneImg.isNullOrBlank()) {
                val mediaData = MediaData()
                mediaData.url = cameraData.sceneImg!!
                model.deployImageList.add(mediaData)
            }
            if (!cameraData.shopImg.isNullOrBlank()) {
                val mediaData = MediaData()
                mediaData.url = cameraData.shopImg!!
                model.deployImageList.add(mediaData)
            }
            cameraData.otherImages?.let { otherImages ->
                if (!otherImages.isNullOrEmpty()) {
                    otherImages.forEach {
                        val tmp = MediaData()
                        tmp.url = it
                        model.deployImageList.add(tmp)
                    }
                }
            }

            cameraData.lnglat?.let {
                if (!it.isNullOrEmpty()) {
                    model.lnglat.addAll(it)
                }
            }
            cameraData.tags?.let {
                if (!it.isNullOrEmpty()) {
                    model.tagList.addAll(it)
                }
            }
            cameraData.spaces?.let {
                if (!it.isNullOrEmpty()) {
                    model.spaces.addAll(it)
                }
            }
            cameraData.contacts?.let {
                if (!it.isNullOrEmpty()) {
                    model.contacts.addAll(it)
                }
            }
            model.merchant = cameraData.merchant
        }
        if (isUpdate) {
            view.updateDetailPopUtils(model)
        } else {
            view.showDetailPopUtils(model)
        }
    }

    /**
     * The settings screen opens only from the callback that runs when location permission is
     * granted.
     */
    fun doClickSetting() {
        DevicePermissionHelper(mActivity).requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), {
                startAC(mActivity, Intent(mActivity, CameraSettingActivity::class.java).apply {
                    putExtra("extra_device_sn", cameraSN)
                    putExtra("extra_device_id", cameraId)
                    putExtra("extra_camera_type_id", cameraData?.deviceType)
                    putExtra("extra_video_max_resolution", cameraData?.maxVideoResolution)
                })
            })
    }

    fun doClickDeployInfoSetting() {
        val bundle = Bundle()
        bundle.putString("extra_device_sn", cameraSN)
        bundle.putString("extra_device_id", cameraId)
        startActivity(
            "/app/lingsi/ui/activity/CameraDeoployInfoSettingActivity",
            bundle,
            mActivity
        )
    }

    fun toPlaybackActivity() {
        cameraData?.let {
            val latitude: Double
            val longitude: Double
            // lnglat holds [longitude, latitude] and is used only when it has exactly two values;
            // otherwise the separate fields are used. Example: [120.1, 30.2] gives latitude 30.2
            // and longitude 120.1.
            if (it.lnglat != null && it.lnglat.size == 2) {
                latitude = it.lnglat[1]
                longitude = it.lnglat[0]
            } else {
                latitude = it.latitude
                longitude = it.longitude
            }

            val intent = Intent(mActivity, CameraPlaybackActivity::class.java)
            fillIntentArguments(
                intent, arrayOf<Pair<String, Any?>>(
                    "extra_device_base_info" to BaseCameraInfo(
                        it.sn,
                        it.cid,
                        it.name,
                        it.address,
                        latitude.toString(),
                        longitude.toString()
                    )
                )
            )
            getView().startAC(intent)
        }
    }

    /**
     * Uploads the frame, then registers it as a favorite (CameraDetailActivityPresenterStarCapture);
     * needs storage permission first.
     */
    fun starCapture(bitmap: Bitmap?, captureTime: Long) {
        // Without a fetched detail the permission is not even requested.
        if (cameraData == null) return
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE,
            CameraDetailActivityPresenterStarCapture(this, bitmap, captureTime))
    }

    /**
     * Saves the frame to the gallery (CameraDetailActivityPresenterSaveCaptureLambda). It needs
     * storage permission first; if permission is refused nothing is saved.
     */
    fun saveCapture(bitmap: Bitmap?, captureTime: Long) {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE,
            CameraDetailActivityPresenterSaveCaptureLambda(this, bitmap, captureTime))
    }

    /**
     * Turning the alarm on needs confirmation first; turning it off sends the command at once. The
     * dialog closes only when the command succeeds, so after an error it stays open.
     */
    fun toggleAlarm(alarmOn: Boolean) {
        if (alarmOn) {
            operationDialog.setTitle("操作提醒")
                .setMessage("此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
                .setMessageVisible(true)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        operationDialog.dismiss()
                    }

                    override fun onConfirmClick() {
                        doToggleAlarm(alarmOn)
                    }
                }).dialog.showInLandscapeImmersive()
        } else {
            doToggleAlarm(alarmOn)
        }

    }

    /**
     * Fresh load with progress shown and a scroll to the top.
     */
    fun getNewPhoto() {
        loadData(false, true, true)
    }

    /**
     * Changes the capture filter, then reloads from the newest captures.
     */
    fun freshTabContent(position: Int) {
        when (position) {
            0 -> type = null
            1 -> type = "face"
            2 -> type = "vehicle"
        }
        loadData(false, true, true)
    }

    /**
     * Reapplies the dialog texts for the new orientation and shows the dialog again if it was
     * open. On any orientation other than 2 (Configuration.ORIENTATION_LANDSCAPE) the list is
     * emptied at once and reloaded without progress or scrolling.
     */
    fun onScreenChanged(newConfig: Configuration) {
        // Read before the dialog is reconfigured, so it can be shown again afterwards.
        val showing = operationDialog.isShowing()
        operationDialog.onScreenChanged(
            newConfig.orientation, "操作提醒",
            "此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?"
        ).setMessageVisible(true).setConfirmText("确定")
            .setCancelable(true).setCancelText("取消").setTitleTextSize(20F)
        if (newConfig.orientation != 2) {
            dataList.clear()
            view.updatePhotoAdapter(dataList)
            loadData(false, false, false)
        }
        if (showing) operationDialog.dialog.showInLandscapeImmersive()
    }

    private fun doToggleAlarm(alarmState: Boolean) {
        cameraData?.let {
            // Request value 1 switches the alarm on and 2 switches it off. On success the view
            // starts a countdown from the returned value.
            val alarmReq = AlarmReq(if (alarmState) 1 else 2)
            RetrofitServiceHelper.getInstance().sendAlarmCmd(it.id, alarmReq)
                .subscribe(object : CityObserver<HttpResult<CmdRsp>>(this) {
                    override fun onCompleted(t: HttpResult<CmdRsp>?) {
                        t?.data?.let {
                            view.doAlarmCountdown(it.countdown)
                            operationDialog.dismiss()
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                    }

                })
        }
    }

    /**
     * If no coordinates are given, the app's last known location is sent in the same [longitude,
     * latitude] order. If that is unavailable, an empty list is sent.
     */
    fun doToMap(location: String?, lnglat: ArrayList<Double>) {
        DevicePermissionHelper(mActivity).requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), {
                startAC(mActivity, Intent(mActivity, DeviceDetailMapActivity::class.java).apply {
                    location?.let {
                        putExtra("extra_device_location", it)
                    }
                    if (lnglat.isNotEmpty()) {
                        putExtra("extra_device_lnglat", lnglat)
                    } else {
                        val list = ArrayList<Double>()
                        val instance = BaseApplication.getInstance()
                        if (instance.mLocationClient != null
                            && instance.mLocationClient.lastKnownLocation != null
                        ) {
                            val loc = instance.mLocationClient.lastKnownLocation
                            list.add(loc.longitude)
                            list.add(loc.latitude)
                        }
                        putExtra("extra_device_lnglat", list)
                    }
                })
            })
    }

    /**
     * Wraps each URL as a remote ImageItem and opens the preview at position with downloading
     * disabled. An empty list opens nothing.
     */
    fun toPhotoDetail(position: Int, images: List<MediaData>) {
        if (images.isNotEmpty()) {
            ArrayList<ImageItem>().let {
                for (media in images) {
                    val item = ImageItem()
                    item.isRecord = false
                    item.fromUrl = true
                    item.path = media.url
                    it.add(item)
                }
                val intent = Intent(mActivity, PhotoPreviewActivity::class.java).apply {
                    putExtra("extra_image_list", it)
                    putExtra("extra_image_position", position)
                    putExtra("extra_image_download_enabled", false)
                }
                startAC(mActivity, intent)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // A deletion event closes the screen. A deploy info change refreshes the detail only when
        // its data equals this camera's SN.
        when (eventData.code) {
            "event_device_detail_has_delete" -> finishAc(mActivity)
            "event_deploy_info_modify_result" -> {
                if (TextUtils.equals(cameraSN, eventData.data as? String)) requestCameraDetailData()
            }
        }
    }

    /**
     * Removes a favorite by id. Success shows a toast, hides the progress dialog and informs the
     * view; failure shows the error message.
     */
    fun cancelFavouriteCapture(id: String) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().cancelMyFavorite(id)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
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

    fun doFirstVisible() {
        dataListMap.clear()
        // The view is touched only while it is attached.
        if (isAttachedView) view.updateNewPhoto(null)
    }

    /**
     * The device, shop and scene images go into requestMap under "deviceImg", "shopImg" and
     * "envImg"; note that the scene image uses the key "envImg". Blank images are left out, and
     * the remaining images go to otherList. Nothing happens while the view is detached or no
     * detail is loaded.
     */
    fun doClickDeployPicsModify() {
        if (isAttachedView) {
            val cameraData = cameraData
            if (cameraData != null) {
                val bean = DeployPicInfoBean()
                bean.sn = cameraData.sn
                bean.category = cameraData.category
                bean.originPath = DeployInfoOrigin.CameraDetail
                cameraData.deviceImg?.let {
                    if (!it.isNullOrBlank()) {
                        bean.requestMap["deviceImg"] = it
                    }
                }
                cameraData.shopImg?.let {
                    if (!it.isNullOrBlank()) {
                        bean.requestMap["shopImg"] = it
                    }
                }
                cameraData.sceneImg?.let {
                    if (!it.isNullOrBlank()) {
                        bean.requestMap["envImg"] = it
                    }
                }
                cameraData.otherImages?.let { it1 ->
                    bean.otherList.addAll(it1)
                }
                val intent = Intent(mActivity, ModifyDeployPicsActivity::class.java)
                intent.putExtra("extra_deploy_picInfo_bean", bean)
                startAC(mActivity, intent)
            }
        }
    }

    /**
     * Sends the "auto" scene control for this camera. Only a failure is reported, as a toast.
     */
    fun doControlFocus() {
        RetrofitServiceHelper.getInstance()
            .doCameraSceneControls(cameraId, "auto")
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                }
            })
    }

    /**
     * Asks for confirmation before starting a call; AudioCallClickListener handles the choice. The
     * shared dialog is reconfigured on every call.
     */
    fun getAudioCallInfo() {
        confirmDialogUtils.setConfirmText("确定")
            .setCancelable(true)
            .setCancelText("取消")
            .setTitleTextSize(18F)
            .setTitle("操作提醒")
            .setMessage("确定开始喊话吗?")
            .setMessageVisible(true)
            .setTitleMaxLines(1)
            .setClickListener(AudioCallClickListener(this))
        confirmDialogUtils.show()
    }

    fun doClickPhoto(cameraFaceListBean: CameraFaceListBean) {

    }

    /**
     * Call parameters used by initializeAndJoinChannel, sendAudioCallCmd and
     * sendAudioCallHeartbeat. While this is null, the command and heartbeat send nothing.
     */
    internal var audioCallParamsInfo: AudioCallParamsInfo? = null
    /**
     * Lazy because mActivity must already be set when it is first used.
     */
    internal val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
    }
    /**
     * MQTT listener for the camera's realtime stream: new captures of this camera are folded into
     * the hour-grouped list (NewPhotoMessageListener).
     */
    private val messageListener: MqttManager.MessageListener by lazy(CameraDetailActivityPresenterMessageListenerLambda(this))

    internal var audioUid: Int? = null

    /**
     * Creates the engine with the fetched app id and joins the channel with its token. An
     * exception is reported as a toast, the call view is reset and the dialog is dismissed, and
     * that dismissal runs the same teardown as a normal hang-up.
     */
    internal fun initializeAndJoinChannel() {
        try {
            mRtcEngine = RtcEngine.create(mActivity,
                    audioCallParamsInfo?.appId,
                    mRtcEventHandler as IRtcEngineEventHandler)
            mRtcEngine?.let {
                // channel profile 1 and client role 1: the local side speaks
                it.setChannelProfile(1)
                it.setClientRole(1)
                // Empty optional info and uid 0; in the Agora API, uid 0 lets the SDK assign the
                // user id.
                it.joinChannel(audioCallParamsInfo?.token, audioCallParamsInfo?.channelName, "", 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            getView().toastShort(e.message)
            getView().updateAudioCallView(false)
            audioCallDialog?.dismiss()
        }
    }

    /**
     * Sends the start (1), stop (0) or token renewal (2) intercom command. It does nothing if no
     * call parameters have been fetched.
     */
    @Synchronized
    internal fun sendAudioCallCmd(cmd: Int) {
        audioCallParamsInfo?.let {
            // The observer is given cmd, so it can tell which command this response belongs to.
            RetrofitServiceHelper.getInstance()
                    .getVoiceIntercom(cameraSN, cmd, it.channelName, it.channelSecret)
                    .compose(applySchedulers())
                    .subscribe(CameraDetailActivityPresenterAudioCallCmdObserver(this, this, cmd))
        }
    }

    /**
     * Keeps the device's intercom session alive while a call is open. An error stops the loop.
     */
    private fun sendAudioCallHeartbeat() {
        audioCallParamsInfo?.let {
            // Each heartbeat carries the channel name and secret of the current call.
            RetrofitServiceHelper.getInstance()
                    .sendVoiceIntercomHeartbeat(cameraSN, it.channelName, it.channelSecret)
                    .compose(applySchedulers())
                    .subscribe(CameraDetailActivityPresenterAudioCallHeartbeatObserver(this, this))
        }
    }
}
