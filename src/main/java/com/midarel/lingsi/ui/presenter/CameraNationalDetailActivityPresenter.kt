/*
 * Drives a national-standard camera detail screen: it loads the camera record by id, pushes its
 * name, status, type, logo, PTZ permission and stream URLs into the view, and then serves the
 * view's later actions. Those actions are PTZ and zoom commands, an alarm toggle behind a confirm
 * dialog, saving a capture or uploading it as a favourite, and opening playback, map, settings and
 * photo preview screens. initData must run first: it sets the activity, reads the id and serial
 * number from the intent, registers on the event bus and starts the first load. The loaded record
 * lives in cameraData, and several actions do nothing while it is null. switchedChannelSerial
 * carries a source picked in the switch pop over to the timed refresh, so player 1 keeps that
 * source.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.imagepicker.ui.ImagePreviewDelActivity
import com.midarel.common.model.ErrorInfoModel
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmReq
import com.midarel.common.server.bean.MediaData
import com.midarel.common.server.bean.NationalCameraChannelInfo
import com.midarel.common.server.bean.NationalCameraListInfo
import com.midarel.common.server.bean.Stream
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.response.CmdRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.getPath
import com.midarel.common.utils.showInLandscapeImmersive
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.constantlib.bean.DevicePlatType
import com.midarel.lingsi.R
import com.midarel.lingsi.model.BaseCameraInfo
import com.midarel.lingsi.model.CameraPopModel
import com.midarel.lingsi.ui.activity.CameraPlaybackActivity
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.NationalStandardCameraInfoSettingActivity
import com.midarel.lingsi.ui.imainviews.ICameraNationalDetailActivityView
import com.midarel.lingsi.widget.DirectionView
import com.yanzhenjie.permission.runtime.Permission

import java.io.File
import java.io.FileOutputStream

import kotlin.concurrent.thread

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CameraNationalDetailActivityPresenter : BasePresenter<ICameraNationalDetailActivityView>() {

    /**
     * Set only in initData; as a lateinit, reading it before then throws, and the lazy dialog
     * below depends on it.
     */
    private lateinit var mActivity: AppCompatActivity;
    /**
     * Null until requestCameraDetailData succeeds, and only that method assigns it;
     * updateCameraDetailPop refreshes the pop without replacing this record.
     */
    internal var cameraData: NationalCameraListInfo? = null
    /**
     * Serial of the source last chosen in doSourceSwitch. It is null until the first switch and is
     * never cleared here, so each timed refresh binds player 1 to it for as long as that serial is
     * still in the stream list.
     */
    private var switchedChannelSerial: String? = null
    /**
     * Defaults to an empty string when the intent extra is missing or is not a String, and every
     * request below is then sent with that value.
     */
    private lateinit var cameraId: String
    /**
     * Read the same way as cameraId; it is used only to fill the sn field of the detail pop model.
     */
    private lateinit var cameraSN: String

    /**
     * Built once, on first use, from mActivity, so it must not be touched before initData.
     * toggleAlarm and onScreenChanged reuse this single instance and set its title and message
     * again each time.
     */
    private val operationDialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity).setConfirmText("确定").setCancelable(true).setCancelText("取消")
            .setTitleTextSize(20f).setTitle("操作提醒").setMessage("此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
            .setMessageVisible(true)
    }

    /**
     * The activity is force-unwrapped, so a null argument throws here. The presenter registers on
     * the bus before the first request so events posted during the load still reach
     * onMessageEvent; onDestroy must unregister. The first load passes false, so no progress
     * dialog is shown.
     */
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!;
        EventBus.getDefault().register(this)
        cameraId = getBundleValue(mActivity, "extra_device_id") as? String ?: ""
        cameraSN = getBundleValue(mActivity, "extra_device_sn") as? String ?: ""
        requestCameraDetailData(false)
    }

    //监听事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // A delete event closes the screen. A deploy-info change refreshes only the pop and the
        // title, and only when the event data is a String equal to this camera's id. Any other
        // code is ignored.
        when (eventData.code) {
            "event_device_detail_has_delete" -> {
                finishAc(mActivity)
            }
            "event_deploy_info_modify_result" -> {
                var cameraID = eventData.data
                if (cameraID is String) {
                    if (TextUtils.equals(cameraId, cameraID)) {
                        updateCameraDetailPop()
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Pairs with the register in initData; without it the bus keeps this presenter registered
     * after the screen is gone.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * needShowProgress only decides whether the dialog is shown; both callbacks dismiss it, which
     * is harmless when it was never shown.
     */
    fun requestCameraDetailData(needShowProgress: Boolean) {
        if (needShowProgress) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getNationalCameraDetail(cameraId)
            .subscribe(object : CityObserver<HttpResult<NationalCameraListInfo>>(this) {
                override fun onCompleted(t: HttpResult<NationalCameraListInfo>?) {
                    t?.let {
                        val cameraDetailData = it.data
                        cameraDetailData?.let {
                            this@CameraNationalDetailActivityPresenter.cameraData = it
                            // The stream count picks the layout: exactly 2 starts a second player,
                            // and more than 2 enables channel switching instead. For 1 stream the
                            // calls are initPlayer2(false) with switching off; for 3 they are
                            // initPlayer2(false) with switching on. A null list leaves both
                            // untouched.
                            val streams = cameraData?.streams;
                            //判断流的数量
                            if (streams != null) {
                                val streamSize = streams.size;
                                view.initPlayer2(streamSize == 2);
                                view.setChangeChannelEnable(streamSize > 2)
                            }
                            view.setCameraName(it.name)
                            // Only the exact status "online" counts as online, and this flag is
                            // handed to each player together with its URL.
                            var isOnline = it.status == "online"
                            view.setCameraStatus(isOnline)

                            view.setCameraType(it.categoryModel)
                            view.loadCameraLogo(it.logo)
                            // PTZ is treated as authorized only when the camera supports PTZ and
                            // its merchant id equals the logged-in merchant's id; the same rule
                            // fills cloudSupport in the pop model.
                            val isAuthorized =
                                if (it.isSupportPtz) it.merchant?.id == PreferenceManager.getMerchantInfo()?.id else false
                            view.setCameraTypeState(isAuthorized)
                            // Index 0 always feeds player 1. Index 1 feeds player 2 only when
                            // there are exactly two streams, which matches the initPlayer2 choice
                            // above; the remaining streams are reached only through the switch
                            // pop.
                            cameraData?.streams?.forEachIndexed { index, stream ->
                                if (index == 0) {
                                    view.updateChannel1Info(stream.channelName, stream.channelSerial)
                                    view.updatePlayer1Url(stream.rtmpUrl, isOnline);
                                } else if (index == 1) {
                                    if (cameraData?.streams?.size == 2) {
                                        view.updateChannel2Info(stream.channelName, stream.channelSerial)
                                        view.updatePlayer2Url(stream.rtmpUrl, isOnline);
                                    }
                                }
                            }
                        }
                    }
                    // The page is shown as normal even when the body or its data is null, in which
                    // case none of the fields above were updated.
                    view.showPageNormal()
                    view.dismissProgressDialog()
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    // Network and generic failures show error pages. Code 40000002 opens the
                    // scan-error screen by route, with a model saying the device was not found
                    // under the project. Every other code only shows a toast.
                    if (errorCode == CityObserver.ERR_CODE_NET) {
                        view.showNetError()
                    } else if (errorCode == CityObserver.ERR_CODE_FAIL) {
                        view.showFailError()
                    } else if (errorCode == 40000002) {
                        val errorInfoModel =
                            ErrorInfoModel(R.drawable.icon_page_search_empty, "项目下未找到该设备", "设备已从该项目下移除")
                        val bundle = Bundle()
                        bundle.putSerializable("extra_scan_has_deploy_error", errorInfoModel)
                        startActivity("/linsDeploy/lins_deploy/ui/activity/ScanErrorResultActivity", bundle, mActivity)
                    } else {
                        view.toastShort(errorMsg)
                    }
                }
            })
    }


    /**
     * Builds the pop model from cameraData; if no detail has loaded yet, the pop still opens with
     * a blank model. Location and the coordinate pair are filled only when the address is
     * non-blank, so lnglat holds either zero values or two values with longitude first.
     * updateCameraDetailPop repeats these same rules.
     */
    fun showCameraDetail() {
        val cameraPopModel = CameraPopModel()
        cameraData?.let {
            cameraPopModel.deviceID = it.gbId
            cameraPopModel.sn = cameraSN
            it.venderModel?.let { venderModel -> cameraPopModel.manufacturerName = venderModel }
            cameraPopModel.cloudSupport =
                if (it.isSupportPtz) it.merchant?.id == PreferenceManager.getMerchantInfo()?.id else false
            cameraPopModel.period = it.subscribeInterval
            cameraPopModel.dectorArea = it.detectionRange
            cameraPopModel.nationDeviceType = it.categoryModel
            val lng = it.lng
            val lat = it.lat
            if (it.address.isNullOrBlank()) {
            } else {
                cameraPopModel.location = it.address
                cameraPopModel.lnglat.add(it.lng)
                cameraPopModel.lnglat.add(it.lat)
            }
            cameraPopModel.merchant = it.merchant
        }

        view.showDetailPopUtils(cameraPopModel)
    }

    /**
     * Does nothing until details have loaded; only the camera id is passed to the settings screen.
     */
    fun doClickDeployInfoSetting() {
        cameraData?.let {
            val intent = Intent(mActivity, NationalStandardCameraInfoSettingActivity::class.java)
            intent.putExtra("extra_device_id", cameraId)
            startAC(mActivity, intent)
        }
    }


    /**
     * Does nothing until details have loaded. The base info carries sn, gbId, name, address, and
     * then lat and lng as strings, in that argument order. Unlike the other navigations here, this
     * one starts through the view.
     */
    fun toPlaybackActivity(channelId: String) {
        cameraData?.let {
            val intent = Intent(mActivity, CameraPlaybackActivity::class.java)
            fillIntentArguments(
                intent, arrayOf(
                    "extra_device_base_info" to BaseCameraInfo(cameraData?.sn, cameraData?.gbId, cameraData?.name
                        ,cameraData?.address,it.lat.toString(),it.lng.toString()),
                    "extra_device_plat_type" to DevicePlatType.NATIONAL_CAMERA,
                    "extra_device_channel_id" to channelId
                )
            )
            view.startAC(intent)
        }
    }


    /**
     * Needs loaded details, storage permission and a non-null bitmap, and otherwise does nothing.
     * The bitmap is written to the app cache as captureTime.jpg and uploaded; once the upload
     * returns an origin URL, the local file is deleted and that URL is saved as a favourite with
     * the camera name and capture time. On success the view gets the new favourite id and a
     * collect-status event is posted.
     */
    fun starCapture(bitmap: Bitmap?, captureTime: Long) {
        if (cameraData == null) {
            return
        } else {
            DevicePermissionHelper(mActivity).requestPermissions(
                Permission.Group.STORAGE,
                onGrantedListener = {
                    bitmap?.let {
                        view.showProgressDialog()
                        val cacheDir = mActivity.cacheDir
                        val capturePath =  cacheDir.path + File.separator + captureTime + ".jpg"
                        // A null result means the bitmap was not written, and the run branch below
                        // then closes the dialog and shows a failure toast.
                        val saveFile = FileUtil.savePathBitmap(capturePath, it)
                        saveFile?.let {
                            val file = File(capturePath)
                            // The favourite request starts only after the upload emits, because it
                            // is chained through flatMap, and applySchedulers wraps the whole
                            // chain, not just the second call.
                            RetrofitServiceHelper.getInstance().doUploadImg("screenshot", file).flatMap {
                                it.data?.origin?.let {
                                    file.delete()
                                    val nationData = cameraData!!
                                    RetrofitServiceHelper.getInstance().addMyFavorite(2,null,null,nationData.name,captureTime,it,null,null,null)
                                }
                            }.compose(applySchedulers()).subscribe(object :
                                CityObserver<HttpResult<CollectionBean>>(this) {
                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.toastShort(errorMsg)
                                    view.dismissProgressDialog()
                                }

                                override fun onCompleted(t: HttpResult<CollectionBean>?) {
                                    view.toastShort(R.string.star_success.toStringValue())
                                    view.dismissProgressDialog()
                                    t?.data?.id?.let {
                                        view.updateStarStateSuccess(it)
                                    }
                                    // Posts true so that other subscribers to this code learn that
                                    // a favourite was added; cancelFavouriteCapture posts nothing.
                                    var eventData = EventData()
                                    eventData.code = "event_collect_status_changed"
                                    eventData.data = true
                                    EventBus.getDefault().post(eventData)
                                }
                            })
                        } ?: run {
                            view.dismissProgressDialog()
                            view.toastShort(R.string.operation_fail.toStringValue())
                        }

                    }
                }
            )

        }
    }

    /**
     * Unlike starCapture, this does not need loaded details. The write runs on a new thread as a
     * full-quality PNG named after captureTime under getPath("lins"). After writing, the media
     * scanner is asked to index the file, and the success toast comes from its callback. A write
     * failure shows the exception text and skips the scan.
     */
    fun saveCapture(bitmap: Bitmap?, captureTime: Long) {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE,
            onGrantedListener = {
                bitmap?.let {
                    thread(start = true) {
                        val file = File(getPath("lins"), "$captureTime.png")
                        try {
                            // use closes the stream even when compress or flush throws, before the
                            // catch below runs.
                            FileOutputStream(file).use { stream ->
                                it.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.flush()
                            }
                        } catch (e: Exception) {
                            view?.toastShort(e.toString())
                            return@thread
                        }
                        MediaScannerConnection.scanFile(
                            mActivity, arrayOf(file.absolutePath), null
                        ) { _, _ ->
                            view.toastShort(R.string.image_save_success.toStringValue())
                        }
                    }
                }
            }
        )
    }

    /**
     * Turning the alarm on first asks for confirmation: the command is sent only from the confirm
     * button, and the dialog is dismissed after the command succeeds. Cancel just dismisses the
     * dialog. Turning the alarm off sends the command at once.
     */
    fun toggleAlarm(alarmOn: Boolean) {
        if (alarmOn) {
            val confirmDialog = operationDialog.setTitle("操作提醒").setMessage("此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
                .setMessageVisible(true)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        operationDialog.dismiss()
                    }

                    override fun onConfirmClick() {
                        doToggleAlarm(alarmOn)
                    }
                }).dialog
            confirmDialog.showInLandscapeImmersive()
        } else {
            doToggleAlarm(alarmOn)
        }
    }

    /**
     * isShowing is read before the dialog is reconfigured for the new orientation, and the dialog
     * is shown again only if it was showing before. The text, buttons and title size are then set
     * again after onScreenChanged.
     */
    fun onScreenChanged(newConfig: Configuration) {
        val showing = operationDialog.isShowing()
        operationDialog.onScreenChanged(newConfig.orientation, "操作提醒", "此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
            .setMessageVisible(true).setConfirmText("确定").setCancelable(true)
            .setCancelText("取消").setTitleTextSize(20f)
        if (showing) {
            operationDialog.dialog.showInLandscapeImmersive()
        }
    }

    /**
     * Returns quietly until details have loaded. The toggle maps to 1 for on and 2 for off, and
     * the command is addressed by the record's id rather than cameraId. On success the view starts
     * a countdown from the returned value and the confirm dialog is closed.
     */
    private fun doToggleAlarm(alarmState: Boolean) {
        if (cameraData == null) {
            return
        }
        val alarmReq = AlarmReq(if (alarmState) 1 else 2)

        RetrofitServiceHelper.getInstance().sendAlarmCmd(cameraData!!.id, alarmReq)
            .subscribe(object : CityObserver<HttpResult<CmdRsp>>(this@CameraNationalDetailActivityPresenter) {
                override fun onCompleted(t: HttpResult<CmdRsp>?) {
                    t?.data?.apply {
                        view.doAlarmCountdown(countdown)
                        operationDialog.dismiss();
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                }

            })
    }

    /**
     * Runs only after location permission is granted. A non-empty lnglat is passed on as given.
     * Otherwise the application's location client supplies its last known longitude and latitude,
     * or an empty list when none is known. The coordinate extra is therefore always set, while
     * location is set only when it is non-null.
     */
    fun doToMap(location: String?, lnglat: ArrayList<Double>) {
        DevicePermissionHelper(mActivity).requestPermissions(
            arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
            onGrantedListener = {
                val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                if (location != null) {
                    intent.putExtra("extra_device_location", location)
                }
                if (!lnglat.isNullOrEmpty()) {
                    intent.putExtra("extra_device_lnglat", lnglat)
                }
                else {
                    var lnglat = arrayListOf<Double>()
                    val baseApplication = BaseApplication.getInstance()
                    if (baseApplication.mLocationClient != null) {
                        if (baseApplication.mLocationClient.lastKnownLocation != null) {
                            val lastKnownLocation =
                                baseApplication.mLocationClient.lastKnownLocation
                            lnglat.add(lastKnownLocation.longitude)
                            lnglat.add(lastKnownLocation.latitude)

                        }
                    }
                    intent.putExtra("extra_device_lnglat", lnglat)
                }
                startAC(mActivity, intent)
            })
    }

    /**
     * An empty list returns early. Each MediaData url becomes a URL-sourced, non-record ImageItem,
     * kept in the same order, so position indexes the image that the preview opens on. Both
     * boolean extras are set to true.
     */
    fun toPhotoDetail(position: Int, images: MutableList<MediaData>) {
        if (images.isEmpty()) {
            return
        }
        var imageItemList: ArrayList<ImageItem> = arrayListOf()
        images.forEach {
            val imageItemCover = ImageItem()
            imageItemCover.isRecord = false
            imageItemCover.fromUrl = true
            imageItemCover.path = it.url
            imageItemList.add(imageItemCover)
        }
        val intent = Intent(mActivity, ImagePreviewDelActivity::class.java)
        intent.putExtra("extra_image_items", imageItemList)
        intent.putExtra("selected_image_position", position)
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_just_display_pic", true);
        startAC(mActivity, intent)
    }

    /**
     * Re-fetches the detail after a deploy-info change and rebuilds the pop model with the same
     * rules as showCameraDetail, then updates the pop and the title. cameraData is not replaced,
     * and errors are ignored.
     */
    private fun updateCameraDetailPop() {
        RetrofitServiceHelper.getInstance().getNationalCameraDetail(cameraId)
            .subscribe(object : CityObserver<HttpResult<NationalCameraListInfo>>(this@CameraNationalDetailActivityPresenter) {
                override fun onCompleted(t: HttpResult<NationalCameraListInfo>?) {
                    t?.apply {
                        data?.also {
                            val cameraPopModel = CameraPopModel()
                            cameraPopModel.deviceID = it.gbId
                            cameraPopModel.sn = cameraSN
                            it.venderModel?.let { venderModel -> cameraPopModel.manufacturerName = venderModel }
                            cameraPopModel.cloudSupport =
                                if (it.isSupportPtz) it.merchant?.id == PreferenceManager.getMerchantInfo()?.id else false
                            cameraPopModel.period = it.subscribeInterval
                            cameraPopModel.dectorArea = it.detectionRange
                            cameraPopModel.nationDeviceType = it.categoryModel
                            val lng = it.lng
                            val lat = it.lat
                            if (it.address.isNullOrBlank()) {
                            } else {
                                cameraPopModel.location = it.address
                                cameraPopModel.lnglat.add(it.lng)
                                cameraPopModel.lnglat.add(it.lat)
                            }
                            cameraPopModel.merchant = it.merchant

                            view.updateDetailPopUtils(cameraPopModel)
                            view.setCameraName(it.name)
                        }
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                }
            })
    }


    /**
     * On success, an empty id is passed to updateStarStateSuccess, the same view call that
     * starCapture makes with the new favourite id.
     */
    fun cancelFavouriteCapture(id: String) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().cancelMyFavorite(id)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                    view.dismissProgressDialog()
                }

                override fun onCompleted(t: HttpResult<Any>?) {
                    view.toastShort(R.string.unstar_success.toStringValue())
                    view.dismissProgressDialog()
                    view.updateStarStateSuccess("")
                }
            })
    }

    /**
     * Each direction maps to one ptz action: top to up, bottom to down, left to left and right to
     * right, while NONE sends ptzStop. Any other value sends nothing. Successes are ignored and
     * failures show a toast. These calls do not check cameraData.
     */
    fun doControl(mDirection: DirectionView.Direction) {
        if (mDirection == DirectionView.Direction.DIRECTION_TOP) {
            RetrofitServiceHelper.getInstance().cameraControlPosition(cameraId,"ptz","up").subscribe(object :CityObserver<HttpResult<Any>>(this){
                override fun onCompleted(t: HttpResult<Any>?) {
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                }
            })

        } else if (mDirection == DirectionView.Direction.DIRECTION_BOTTOM) {
            RetrofitServiceHelper.getInstance().cameraControlPosition(cameraId,"ptz","down").subscribe(object : CityObserver<HttpResult<Any>>(this){
                override fun onCompleted(t: HttpResult<Any>?) {
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                }
            })

        } else if (mDirection == DirectionView.Direction.DIRECTION_LEFT) {
            RetrofitServiceHelper.getInstance().cameraControlPosition(cameraId,"ptz","left").subscribe(object : CityObserver<HttpResult<Any>>(this){
                override fun onCompleted(t: HttpResult<Any>?) {
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                }
            })

        } else if (mDirection == DirectionView.Direction.DIRECTION_RIGHT) {
            RetrofitServiceHelper.getInstance().cameraControlPosition(cameraId,"ptz","right").subscribe(object : CityObserver<HttpResult<Any>>(this){
                override fun onCompleted(t: HttpResult<Any>?) {
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                }
            })

        } else if (mDirection == DirectionView.Direction.DIRECTION_NONE) {
            RetrofitServiceHelper.getInstance().cameraControlPosition(cameraId,"ptz","ptzStop").subscribe(object : CityObserver<HttpResult<Any>>(this){
                override fun onCompleted(t: HttpResult<Any>?) {
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.toastShort(errorMsg)
                }
            })
        }
    }

    /**
     * A silent refresh: it skips when the view is detached or no details are loaded, takes the
     * online flag from the stored record rather than from the response, and ignores errors.
     */
    fun timerFreshSourceList() {
        if (isAttachedView()) {
            cameraData?.also {
                val isOnline = it.status == "online"
                RetrofitServiceHelper.getInstance().updateNationalCameraChannel(cameraId)
                    .subscribe(object : CityObserver<HttpResult<NationalCameraChannelInfo>>(this) {
                        override fun onCompleted(t: HttpResult<NationalCameraChannelInfo>?) {
                            t?.data?.also {
                                // Like the initial load, index 1 is bound to player 2 only for
                                // exactly two streams, and player 1 keeps a source chosen through
                                // the switch pop, with that source's refreshed URL.
                                it.streams.forEachIndexed { index, stream ->
                                    if (index == 0) {
                                        // Falls back to the first stream when nothing was switched
                                        // or when the switched serial is no longer in the new
                                        // list.
                                        val source = it.streams.firstOrNull { s -> s.channelSerial == switchedChannelSerial } ?: stream
                                        view.updateChannel1Info(source.channelName, source.channelSerial)
                                        view.updatePlayer1Url(source.rtmpUrl, isOnline);
                                    } else if (index == 1 && it.streams.size == 2) {
                                        view.updateChannel2Info(stream.channelName, stream.channelSerial)
                                        view.updatePlayer2Url(stream.rtmpUrl, isOnline);
                                    }
                                }

                            }
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        }
                    })
            }
        }
    }

    /**
     * Runs only with an attached view and loaded details. When showMode is true the fresh list
     * opens the switch pop; when it is false the list goes to updateSourceSwitchData. A null
     * stream list leaves the view unchanged once the dialog closes.
     */
    fun doFreshSourceList(showMode: Boolean) {
        if (isAttachedView() && cameraData != null) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().updateNationalCameraChannel(cameraId)
                .subscribe(object : CityObserver<HttpResult<NationalCameraChannelInfo>>(this) {
                    override fun onCompleted(t: HttpResult<NationalCameraChannelInfo>?) {
                        view.dismissProgressDialog()
                        t?.data?.also {
                            it.streams?.apply {
                                if (showMode) {
                                    view.showSourceSwitchPop(this)
                                } else {
                                    view.updateSourceSwitchData(this)
                                }
                            }

                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }

                })
        }
    }

    /**
     * Switching changes only player 1, and only when the chosen stream has a URL. The serial is
     * remembered so that timerFreshSourceList keeps this source, and the channel labels and player
     * 2 are left untouched.
     */
    fun doSourceSwitch(model: Stream) {
        if (isAttachedView()) {
            cameraData?.also { it ->
                model.rtmpUrl?.apply {
                    val isOnline = it.status == "online"
                    switchedChannelSerial = model.channelSerial
                    view.updatePlayer1Url(this, isOnline)
                }
            }
        }
    }

    fun doControlFilSmall(isPress: Boolean) {
        // A press sends zoomout and a release sends ptzStop, so the zoom runs between those two
        // calls.
        var action: String=if (isPress) "zoomout" else "ptzStop"
        RetrofitServiceHelper.getInstance().cameraControlPosition(cameraId,"ptz",action).subscribe(object : CityObserver<HttpResult<Any>>(this){
            override fun onCompleted(t: HttpResult<Any>?) {
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
            }
        })

    }

    fun doControlFilLarge(isPress: Boolean) {
        // Works the same way as doControlFilSmall, but a press sends zoomin.
        var action: String=if (isPress) "zoomin" else "ptzStop"
        RetrofitServiceHelper.getInstance().cameraControlPosition(cameraId,"ptz",action).subscribe(object : CityObserver<HttpResult<Any>>(this){
            override fun onCompleted(t: HttpResult<Any>?) {
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
            }
        })
    }
}
