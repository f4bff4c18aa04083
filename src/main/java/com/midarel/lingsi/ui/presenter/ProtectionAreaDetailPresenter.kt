/*
 * Drives the screen for one protection area. It loads the area's detail, its related devices and
 * cameras, and arms or disarms the area after a confirm dialog. It also opens map, playback,
 * device detail and dialer screens. initData must run first: it sets the activity, area id and
 * dialogs that the other methods use, and it registers on EventBus until onDestroy. An arm/disarm
 * request yields a schedule number kept in mScheduleNo; the outcome arrives later as a
 * ProtectionMqttResult event matched against it, and a main-thread timer clears it if nothing
 * arrives.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.BleProtectionHelper
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.OnBleProtectionHelperListener
import com.midarel.common.model.BleAdvertisingData
import com.midarel.common.model.DisconnectDevice
import com.midarel.common.model.EventData
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.ProtectionMqttResult
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmReq
import com.midarel.common.server.bean.ProtectionAreaDetailInfo
import com.midarel.common.server.bean.ProtectionAreaRelationDevice
import com.midarel.common.server.bean.ProtectionRelationCameraInfo
import com.midarel.common.server.response.CmdRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.getPath
import com.midarel.common.utils.showInLandscapeImmersive
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.model.BaseCameraInfo
import com.midarel.lingsi.ui.activity.CameraDetailActivity
import com.midarel.lingsi.ui.activity.CameraPlaybackActivity
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.imainviews.IProtectionAreaDetailView
import com.midarel.lingsi.widget.ProtectionBleDeviceListPopUtils
import com.yanzhenjie.permission.runtime.Permission

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

import kotlin.concurrent.thread

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProtectionAreaDetailPresenter : BasePresenter<IProtectionAreaDetailView>() {
    /**
     * Set in initData and used for dialogs, intents and string lookups; because the property is
     * lateinit, any use before initData throws.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Holds the pending arm/disarm schedule: an empty string while the request is in flight, the
     * server's schedule number once it replies, and null when nothing is pending. The MQTT handler
     * accepts only a result whose non-empty rootId equals it, so neither "" nor null ever matches.
     */
    private var mScheduleNo: String? = null
    /**
     * Label of the last confirmed operation; the MQTT handler puts it in front of the success or
     * failure toast.
     */
    private var operationName: String? = null
    private lateinit var mAreaId: String
    private var mProtectionAreaDetailInfo: ProtectionAreaDetailInfo? = null
    /**
     * Next page number that getRelationDeviceList requests; it is post-incremented on each request
     * and stepped back on failure.
     */
    private var page: Int = 0
    /**
     * Camera list kept by the presenter; each full detail load clears and refills it, so the view
     * always receives this same list instance.
     */
    private val cameraList = ArrayList<ProtectionRelationCameraInfo>()
    /**
     * One dialog shared by switchState and switchAllState. Each call rewrites its title, message,
     * checkbox and listener, because the previous call's settings remain on it.
     */
    private lateinit var confirmDialogUtils: ConfirmDialogUtils
    /**
     * Built on first use from mActivity, so it is only valid after initData; onScreenChanged
     * reapplies its text after rotation.
     */
    private val alarmDialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity).setLogoVisible(false)
                .setConfirmText("确定")
                .setCancelable(true)
                .setCancelText("取消")
                .setTitleTextSize(20f)
                .setTitle("操作提醒")
                .setMessage("此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
                .setMessageVisible(true)
    }
    private lateinit var callConfirmDialogUtils: ConfirmDialogUtils
    /**
     * Bound to the main looper, so taskOvertime runs on the UI thread and may touch the view.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    // Fires when no MQTT result arrives for the pending arm/disarm schedule in time
    private val taskOvertime = object : Runnable {
        override fun run() {
            // Drops any other queued copy of this runnable, so one timeout fires at most once.
            mHandler.removeCallbacks(this)
            if (isAttachedView()) {
                // With the schedule cleared, a result that arrives after the timeout no longer
                // matches in onMessageEvent.
                mScheduleNo = null
                view.dismissProgressDialog()
                view.toastShort("主机离线或网络超时，请留意设备播报或稍后重试")
            }
        }
    }
    /**
     * Blocking dialog shown while one Bluetooth disarm and its server update run; neither touch
     * nor back can dismiss it.
     */
    private val operationDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(mActivity)
                .setCancelOutside(false)
                .setCancelable(false)
                .create()
    }
    /**
     * Popup listing the devices a disarm could not reach; each row can be disarmed locally over
     * Bluetooth.
     */
    private val protectionBleDeviceListPopUtils: ProtectionBleDeviceListPopUtils by lazy {
        ProtectionBleDeviceListPopUtils(mActivity)
                .setOnBleDeviceListAdapterClickListener(object : ProtectionBleDeviceListPopUtils.OnBleDeviceListAdapterClickListener {
                    override fun onCloseDevice(position: Int, disconnectDevice: DisconnectDevice) {
                        if (isAttachedView()) {
                            operationDialog.show()
                            // Sends a Bluetooth command with the device sn, false for the off
                            // state, and the device's BLE password; sn!! throws if the entry has
                            // no sn.
                            BleProtectionHelper.doOperation(BleAdvertisingData(disconnectDevice.sn!!, false, disconnectDevice.bluetooth?.blePassword), object : OnBleProtectionHelperListener {
                                override fun onSuccess() {
                                    // Once the device itself is disarmed, the server is told its
                                    // armed state is now 0, so both sides agree.
                                    RetrofitServiceHelper.getInstance().updateArmedInfo(disconnectDevice.sn!!, 0)
                                            .subscribe(object : CityObserver<HttpResult<Any>>(this@ProtectionAreaDetailPresenter) {
                                                override fun onCompleted(t: HttpResult<Any>?) {
                                                    operationDialog.dismiss()
                                                    view.toastShort("撤防成功")
                                                    // Marking the entry successful and updating only
                                                    // that row lets the popup show it as done without
                                                    // reloading the list.
                                                    disconnectDevice.isSuccess = true
                                                    protectionBleDeviceListPopUtils.updateCurrentItem(position, disconnectDevice)
                                                }

                                                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                                                    view.toastShort(errorMsg)
                                                    operationDialog.dismiss()
                                                }
                                            })
                                }

                                // Every failure path dismisses the loading dialog so the popup can
                                // be used again.
                                override fun onFailure(errorMsg: String) {
                                    view.toastShort("撤防失败，请检查手机蓝牙状态后重试")
                                    operationDialog.dismiss()
                                }

                                override fun onOverTime() {
                                    view.toastShort("撤防超时，请靠近设备后重试")
                                    operationDialog.dismiss()
                                }
                            })
                        }
                    }

                    override fun onDismissIt() {
                        // Closing the popup ends the operation: the schedule is cleared and the
                        // area detail is reloaded to show states after any local disarms.
                        mScheduleNo = null
                        if (isAttachedView()) {
                            getDetail()
                        }
                    }
                })
    }

    override fun initData(activity: AppCompatActivity?) {
        // The non-null assertion makes a null activity fail here rather than at a later use.
        mActivity = activity!!
        // Paired with unregister in onDestroy; between the two calls, both onMessageEvent handlers
        // receive events on the main thread.
        EventBus.getDefault().register(this)
        confirmDialogUtils = ConfirmDialogUtils(mActivity).setLogoVisible(false).setConfirmText(R.string.confirm.toStringValue())
        callConfirmDialogUtils = ConfirmDialogUtils(mActivity)
        view.updateTitle(mActivity.intent.getStringExtra("extra_area_name"))
        // The area id from the launching intent keys every detail request made later.
        mAreaId = mActivity.intent.getStringExtra("extra_area_id")
        // The first load shows the progress dialog; later callers can pass false to reload without
        // it.
        getProtectionAreaDetail(true)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Loads the screen in three chained requests: the area detail, then page 1 of its related
     * devices (15 per page), then its cameras. The device page only decides whether the devices
     * section is visible, while the cameras fill the list. The detail step stores
     * mProtectionAreaDetailInfo so the two later requests can read its spaceId.
     */
    fun getProtectionAreaDetail(isShowProgressDialog: Boolean) {
        if (isAttachedView() && isShowProgressDialog) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getProtectionAreaDetailInfo(mAreaId)
                .flatMap(object : Function<HttpResult<ProtectionAreaDetailInfo>,
                        ObservableSource<HttpResult<ResponseListBase<ProtectionAreaRelationDevice>>>> {
                    override fun apply(t: HttpResult<ProtectionAreaDetailInfo>): ObservableSource<HttpResult<ResponseListBase<ProtectionAreaRelationDevice>>>? {
                        // The chain continues to the device request only when the response carries
                        // detail data.
                        return if (t.data != null) {
                            mProtectionAreaDetailInfo = t.data
                            RetrofitServiceHelper.getInstance().getProtectionAreaRelationDeviceList(mProtectionAreaDetailInfo?.spaceId, 1, 15)
                        } else {
                            return null
                        }
                    }
                })
                .flatMap(object : Function<HttpResult<ResponseListBase<ProtectionAreaRelationDevice>>, ObservableSource<HttpResult<ResponseListBase<ProtectionRelationCameraInfo>>>?> {
                    override fun apply(it: HttpResult<ResponseListBase<ProtectionAreaRelationDevice>>): ObservableSource<HttpResult<ResponseListBase<ProtectionRelationCameraInfo>>>? {
                        // Posted with runOnUiThread so the view changes on the main thread,
                        // whichever thread runs this mapper.
                        mActivity.runOnUiThread {
                            // A null data or list counts as empty. Example: a page with 3 devices
                            // shows the section; an empty page hides it.
                            val visible = it.data?.list?.isNotEmpty() ?: false
                            view.setViewDevicesVisbile(visible)
                        }
                        // A page size of 1000000 asks for the cameras in a single page, so they
                        // are not paged.
                        return RetrofitServiceHelper.getInstance().getProtectionAreaRelationCameraList(mProtectionAreaDetailInfo?.spaceId, 1, 1000000)
                    }
                })
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<ProtectionRelationCameraInfo>>>(this@ProtectionAreaDetailPresenter) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<ProtectionRelationCameraInfo>>?) {
                        view.finishRefresh()
                        view.dismissProgressDialog()
                        view.showPageNormal()
                        // Copied to a local val so the smart cast to non-null holds for the call.
                        val detailInfo = mProtectionAreaDetailInfo
                        if (detailInfo != null) {
                            view.updateProtectionAreaDetailInfo(detailInfo)
                        }
                        val list = t?.data?.list
                        if (list != null) {
                            cameraList.clear()
                            cameraList.addAll(list)
                            view.updateRelationCameras(cameraList)
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                        view.finishRefresh()
                        // Network and failure codes switch the page to the matching error state;
                        // other codes leave the page content in place.
                        when (errorCode) {
                            CityObserver.ERR_CODE_NET -> {
                                view.showNetError()
                            }
                            CityObserver.ERR_CODE_FAIL -> {
                                view.showFailError()
                            }
                            else -> {
                                view.toastShort(errorMsg)
                            }
                        }
                    }

                })
    }

    /**
     * Reloads only the area detail, without the device and camera requests. It runs after a
     * place-change event or when the Bluetooth popup closes, so the shown armed state catches up.
     */
    private fun getDetail() {
        RetrofitServiceHelper.getInstance().getProtectionAreaDetailInfo(mAreaId)
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<ProtectionAreaDetailInfo>>(this@ProtectionAreaDetailPresenter) {
                    override fun onCompleted(t: HttpResult<ProtectionAreaDetailInfo>?) {
                        view.dismissProgressDialog()
                        val data = t?.data
                        if (data != null) {
                            mProtectionAreaDetailInfo = data
                            view.updateProtectionAreaDetailInfo(data)
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.toastShort(errorMsg)
                    }
                })
    }

    /**
     * Pages through the area's related devices: DEFAULT starts at page 1 and shows the devices in
     * a dialog, while other types append the next page to the view. Example: DEFAULT requests page
     * 1 and leaves page at 2, and the next LOADMORE requests 2 and leaves 3. If that LOADMORE
     * fails or returns no list, page drops back to 2, so the same page is requested again.
     */
    fun getRelationDeviceList(fetchDataType: FetchDataType) {
        if (fetchDataType == FetchDataType.DEFAULT) {
            view.showProgressDialog()
            page = 1
        }
        // The post-increment sends the current page and advances the counter before the response
        // arrives.
        RetrofitServiceHelper.getInstance().getProtectionAreaRelationDeviceList(mProtectionAreaDetailInfo?.spaceId, page++, 15)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<ProtectionAreaRelationDevice>>>(this@ProtectionAreaDetailPresenter) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<ProtectionAreaRelationDevice>>?) {
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                        t?.data?.list?.let {
                            if (fetchDataType == FetchDataType.DEFAULT) {
                                view.showRelationDeviceDialog(it)
                            } else {
                                view.updateRelationDevice(it)
                            }
                            // Returning here keeps the counter advanced when a list arrived; only
                            // a LOADMORE without a list reaches the step back below.
                            return
                        }
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            page--
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.onRefreshLoadComplete()
                        view.toastShort(errorMsg)
                        page--
                    }
                })
    }

    fun toLocationMapActivity() {
        // The map screen is opened from the grant callback of the coarse and fine location
        // permission request.
        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
            val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
            mProtectionAreaDetailInfo?.location?.let {
                intent.putExtra("extra_device_location", it)
            }
            mProtectionAreaDetailInfo?.lnglat?.let {
                // The cast sends lnglat through the Serializable overload of putExtra.
                intent.putExtra("extra_device_lnglat", it as Serializable)
            }
            view.startAC(intent)
        })
    }

    /**
     * armedState 1 arms the area and any other value disarms it; nothing happens until the detail
     * has loaded. The dialog's checkbox covers the sub-zones: when checked, armedArea is sent as
     * 1, otherwise 0.
     */
    fun switchState(armedState: Int) {
        mProtectionAreaDetailInfo?.let {
            if (armedState == 1) {
                confirmDialogUtils.setTitle("设防操作").setMessage("确定对 " + it.name + " 执行设防操作?设防后，设备监测到事件将恢复报警").setAlertVisible(true, "其所有下属的子防区一并设防")
            } else {
                confirmDialogUtils.setTitle("撤防操作").setMessage("确定对 " + it.name + " 执行撤防操作?撤防后，设备监测到事件将不再报警").setAlertVisible(true, "其所有下属的子防区一并撤防")
            }
            confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }

                override fun onConfirmClick() {
                    confirmDialogUtils.dismiss()
                    val armedArea = if (confirmDialogUtils.getCheckState()) 1 else 0
                    operationName = if (armedState == 1) "设防" else "撤防"
                    switchAreaProtectionState(it.id, armedState, armedArea)
                }
            })
            confirmDialogUtils.show()
        }
    }

    /**
     * Arms or disarms the whole area: the checkbox is hidden and armedArea is always sent as 1.
     */
    fun switchAllState(armedState: Int) {
        mProtectionAreaDetailInfo?.let {
            // Hides the checkbox that switchState may have left visible on the shared dialog.
            confirmDialogUtils.setAlertVisible(false, null)
            if (armedState == 1) {
                confirmDialogUtils.setTitle("全部设防操作").setMessage("确定对 " + it.name + " 执行全部设防操作?全部设防后，该区域下所有防区、子防区均将恢复事件报警")
            } else {
                confirmDialogUtils.setTitle("全部撤防操作").setMessage("确定对 " + it.name + " 执行全部撤防操作?全部撤防后，该区域下所有防区、子防区均将关闭事件报警")
            }
            confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }

                override fun onConfirmClick() {
                    confirmDialogUtils.dismiss()
                    operationName = if (armedState == 1) "全部设防" else "全部撤防"
                    switchAreaProtectionState(it.id, armedState, 1)
                }
            })
            confirmDialogUtils.show()
        }
    }

    /**
     * Sends the arm/disarm request and then waits for its MQTT result. The progress dialog stays
     * up until onMessageEvent matches the returned schedule number or taskOvertime fires.
     */
    private fun switchAreaProtectionState(id: String, armedState: Int, armedArea: Int?) {
        if (isAttachedView()) {
            view.showProgressDialog()
        }
        // Set to empty before the call, so a result for an earlier schedule number no longer
        // matches while this request is in flight.
        mScheduleNo = ""
        RetrofitServiceHelper.getInstance().switchAreaProtectionState(id, armedState, armedArea)
                .subscribe(object : CityObserver<HttpResult<String>>(this@ProtectionAreaDetailPresenter) {
                    override fun onCompleted(t: HttpResult<String>?) {
                        t?.data?.let {
                            mScheduleNo = it
                        }
                        // A response without data leaves mScheduleNo as the empty string, so no
                        // timeout is armed and the progress dialog is dismissed at once.
                        if (TextUtils.isEmpty(mScheduleNo)) {
                            view.dismissProgressDialog()
                            view.toastShort(mActivity.getString(R.string.monitor_point_operation_schedule_no_error))
                        } else {
                            // Removing first keeps a single timeout pending, restarted at 15 s (15
                            // * 1000 ms) for this schedule.
                            mHandler.removeCallbacks(taskOvertime)
                            mHandler.postDelayed(taskOvertime, 15 * 1000L)
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
    }

    /**
     * Builds the playback target from the camera's deployment, reading lnglat as [longitude,
     * latitude], so index 1 is latitude. If the array is missing or does not hold exactly two
     * values, both stay null and toString() passes the text "null".
     */
    fun toPlaybackActivity(cameraInfo: ProtectionRelationCameraInfo) {
        var latitude: Double? = null
        var longitude: Double? = null
        cameraInfo.device?.deployment?.lnglat?.let {
            if (it.size == 2) {
                latitude = it[1]
                longitude = it[0]
            }
        }
        val baseCameraInfo = BaseCameraInfo(cameraInfo.sn, cameraInfo.cid, cameraInfo.device?.deployment?.name, cameraInfo.device?.deployment?.location, latitude.toString(), longitude.toString())
        val intent = Intent(mActivity, CameraPlaybackActivity::class.java)
        fillIntentArguments(intent, arrayOf("extra_device_base_info" to baseCameraInfo))
        view.startAC(intent)
    }

    /**
     * Saves the captured frame as a PNG once storage permission is granted; a null bitmap saves
     * nothing.
     */
    fun saveCapture(cameraInfo: ProtectionRelationCameraInfo, bitmap: Bitmap?, captureTime: Long) {
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(Permission.Group.STORAGE, {
            if (bitmap != null) {
                // Compressing and writing the file run on a new thread, off the main thread.
                thread(start = true) {
                    // The file is named after the capture timestamp, so saving the same capture
                    // time again overwrites the earlier file.
                    val file = File(getPath("lins"), "${captureTime}.png")
                    try {
                        // use closes the stream even when compress or flush throws.
                        FileOutputStream(file).use {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                            it.flush()
                        }
                    } catch (e: Exception) {
                        view?.toastShort(e.toString())
                        return@thread
                    }
                    // Scanning registers the new file with the media store so the gallery can list
                    // it; the success toast comes from the scan callback.
                    MediaScannerConnection.scanFile(mActivity, arrayOf(file.absolutePath), null, { _, _ ->
                        view.toastShort(R.string.image_save_success.toStringValue())
                    })
                }
            }
        })
    }

    /**
     * Turning the alarm on first asks for confirmation in the alarm dialog, shown in landscape
     * immersive mode; turning it off sends the command at once.
     */
    fun toggleAlarm(cameraInfo: ProtectionRelationCameraInfo, alarmOn: Boolean) {
        if (alarmOn) {
            (alarmDialog.setTitle("操作提醒")
                    .setMessage("此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
                    .setMessageVisible(true)
                    .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                        override fun onCancelClick() {
                            alarmDialog.dismiss()
                        }

                        override fun onConfirmClick() {
                            // The dialog stays open here; doToggleAlarm closes it only when the
                            // server returns command data.
                            doToggleAlarm(cameraInfo.id, alarmOn)
                        }
                    }).getDialog()).showInLandscapeImmersive()
        } else {
            doToggleAlarm(cameraInfo.id, alarmOn)
        }
    }

    private fun doToggleAlarm(id: String, alarmState: Boolean) {
        // The command code is 1 for on and 2 for off.
        val alarmReq = AlarmReq(if (alarmState) 1 else 2)
        RetrofitServiceHelper.getInstance().sendAlarmCmd(id, alarmReq)
                .subscribe(object : CityObserver<HttpResult<CmdRsp>>(this@ProtectionAreaDetailPresenter) {
                    override fun onCompleted(t: HttpResult<CmdRsp>?) {
                        t?.data?.let {
                            // The server's countdown drives the view's alarm timer; on error the
                            // dialog stays open and only a toast is shown.
                            view.doAlarmCountdown(it.countdown)
                            alarmDialog.dismiss()
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.toastShort(errorMsg)
                    }
                })
    }

    /**
     * After a configuration change, the alarm dialog is rebuilt for the new orientation and its
     * text and buttons are set again.
     */
    fun onScreenChanged(newConfig: Configuration) {
        // Captured before the rebuild, so the earlier visibility decides whether the dialog is
        // shown again.
        val showing = alarmDialog.isShowing()
        alarmDialog.onScreenChanged(newConfig.orientation, "操作提醒", "此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?")
                .setMessageVisible(true)
                .setConfirmText("确定")
                .setCancelable(true)
                .setCancelText("取消")
                .setTitleTextSize(20f)
        if (showing) {
            alarmDialog.getDialog().showInLandscapeImmersive()
        }
    }

    /**
     * Asks for confirmation before dialling, and an empty number does nothing. The call dialog is
     * reconfigured each time, with the number as its title.
     */
    fun doCallContact(phone: String) {
        if (!TextUtils.isEmpty(phone)) {
            callConfirmDialogUtils.setLogoImageResource(R.drawable.icon_vector_service_call)
            callConfirmDialogUtils.setTitleTextSize(24f)
            callConfirmDialogUtils.setCancelText(mActivity.getString(R.string.cancel))
            callConfirmDialogUtils.setConfirmText(mActivity.getString(R.string.text_call_now))
            callConfirmDialogUtils.setTitle(phone)
            callConfirmDialogUtils.setMessageVisible(false)
            callConfirmDialogUtils.show()
            // The listener replaces any earlier one; confirm dials the number given to this call.
            callConfirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    callConfirmDialogUtils.dismiss()
                    AppUtils.diallPhoneNow(phone, mActivity)
                }

                override fun onCancelClick() {
                    callConfirmDialogUtils.dismiss()
                }
            })
        }
    }

    /**
     * Opens the sensor detail for subsystems named "SENSOR" and the camera detail for every other
     * name, which also receives the source id. A null subsystem opens nothing.
     */
    fun doDeviceDetail(device: ProtectionAreaRelationDevice) {
        device.subsystem?.let {
            if ("SENSOR" == it.name) {
                val intent = Intent(mActivity, DeviceDetailActivity::class.java)
                intent.putExtra("extra_device_sn", it.sn)
                startAC(mActivity, intent)
            } else {
                val intent = Intent(mActivity, CameraDetailActivity::class.java)
                intent.putExtra("extra_device_sn", it.sn)
                intent.putExtra("extra_device_id", it.sourceId)
                startAC(mActivity, intent)
            }
        }
    }

    /**
     * Posts to every EventBus subscriber, this presenter included, whose handler then reloads the
     * detail through getDetail.
     */
    private fun notifyPlaceChange() {
        val eventData = EventData()
        eventData.code = "event_data_protection_place_state_change"
        EventBus.getDefault().post(eventData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // Ignored while no view is attached, so no reload starts for a detached view.
        if (isAttachedView()) {
            when (eventData.code) {
                "event_data_protection_place_state_change" -> {
                    getDetail()
                }
            }
        }
    }

    /**
     * Handles the arm/disarm outcome, taking only a result whose rootId equals the pending
     * mScheduleNo. A matching result cancels the timeout and clears the schedule, so any later
     * copy of it is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(operation: ProtectionMqttResult?) {
        if (isAttachedView()) {
            if (operation != null) {
                val data = operation.data
                if (data != null && !data.rootId.isNullOrEmpty() && TextUtils.equals(data.rootId, mScheduleNo)) {
                    mHandler.removeCallbacks(taskOvertime)
                    view.dismissProgressDialog()
                    mScheduleNo = null
                    if (data.result) {
                        if (operationName != null) {
                            // The success string resource is appended to the label, for example
                            // the switchAllState label followed by the success text.
                            view.toastShort(operationName + R.string.success.toStringValue())
                        } else {
                            view.toastShort(R.string.success.toStringValue())
                        }
                        //设防成功或者撤防成功
                        notifyPlaceChange()
                    } else {
                        // When arming fails with disconnected devices listed, the offline toast is
                        // shown and the detail refreshed; without them, only the failure toast
                        // appears.
                        if (data.armedState == 1) {
                            //设防失败
                            if (data.disconnectDevices.isNullOrEmpty()) {
                                if (operationName != null) {
                                    view.toastShort(operationName + R.string.failed.toStringValue())
                                } else {
                                    view.toastShort(R.string.failed.toStringValue())
                                }
                            } else {
                                //蓝牙
                                view.toastShort("主机离线或网络超时，请留意设备播报或稍后重试")
                                notifyPlaceChange()
                            }
                        } else {
                            // When disarming fails, any disconnected devices open the Bluetooth
                            // popup so each can be disarmed locally; closing the popup refreshes
                            // the detail.
                            val disconnectDevices = data.disconnectDevices
                            if (disconnectDevices.isNullOrEmpty()) {
                                if (operationName != null) {
                                    view.toastShort(operationName + R.string.failed.toStringValue())
                                } else {
                                    view.toastShort(R.string.failed.toStringValue())
                                }
                            } else {
                                //蓝牙
                                protectionBleDeviceListPopUtils.show(data.disconnectDevices)
                            }
                        }
                    }
                }
            }
        }
    }
}
