/*
 * Presents nearby devices and runs commands on them. It starts from serial numbers or scan results
 * passed in the launching activity's extras and refreshes that list from the server. It also opens
 * the matching detail screen for a device. Each command is first confirmed in a shared dialog,
 * then sent either through DeviceOperationHelper or, for the lighting alarm, as a direct server
 * call. initData must run before anything else, because the lazy dialogs and helper are built from
 * the activity it stores.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DeviceOperationHelper
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmReq
import com.midarel.common.server.bean.DeviceScanResult
import com.midarel.common.server.bean.Operation
import com.midarel.common.server.response.CmdRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.CameraDetailActivity
import com.midarel.lingsi.ui.activity.CameraNationalDetailActivity
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.imainviews.INearlyDeviceListActivityView

class NearlyDeviceListActivityPresenter : BasePresenter<INearlyDeviceListActivityView>() {
    /**
     * Set only in initData. The lazy properties below read it on first use, so touching any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Serial numbers sent to the server by requestData. It stays empty unless the launching intent
     * supplied "extra_device_sn_list".
     */
    private var snsList = ArrayList<String>()
    /**
     * The list handed to the view. requestData clears and refills this same instance rather than
     * replacing it.
     */
    private var deviceList = ArrayList<DeviceScanResult>()
    /**
     * Fixed set of device type names sent with every nearby-device query, so the server only
     * returns these kinds.
     */
    private val deviceTypeList =
        arrayListOf(
            "lite_smoke",
            "lite_cd",
            "cayman_next",
            "cayman_next_alpha_cd",
            "sss_alarm_host",
            "FIRE_SAFETY_CAMERA",
            "FACE_GRABBER",
        )

    /**
     * Non-cancellable progress dialog, reused for every operation's "in progress", success,
     * failure and timeout states.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(mActivity)
            .setCancelable(false).setCancelOutside(false).create()
    }

    private val deviceOperationHelper: DeviceOperationHelper by lazy {
        DeviceOperationHelper(mActivity)
    }

    /**
     * One dialog instance is reused for every command, so settings such as input visibility
     * persist between commands unless reset.
     */
    private val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
    }

    /**
     * Undoes the registration made in initData.
     */
    override fun onDestroy() {
        deviceOperationHelper.unregisterDeviceOperationHelper()
    }

    /**
     * activity!! throws if initData is called with null. Registration happens before the extras
     * are read, so the helper is ready before any command can be issued.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        deviceOperationHelper.registerDeviceOperationHelper(this)
        val deviceSnList = getBundleValue(mActivity, "extra_device_sn_list")
        // The cast assumes the extra is an ArrayList of strings; the is-check only confirms it is
        // some List.
        if (deviceSnList is List<*>) {
            snsList = deviceSnList as ArrayList<String>
            requestData()
        }
        // When both extras are present, requestData runs twice. The second request also sends
        // whatever serial numbers the first extra supplied.
        val nearlyDeviceList = getBundleValue(mActivity, "extra_device_list")
        if (nearlyDeviceList is List<*>) {
            deviceList = nearlyDeviceList as ArrayList<DeviceScanResult>
            // Shows the scan results passed in right away, before the server response replaces
            // them.
            view.updateList(deviceList)
            requestData()
        }
    }

    fun requestData() {
        // applySchedulers is applied here, so the result is delivered through the presenter's
        // standard scheduling.
        RetrofitServiceHelper.getInstance().getNearlyDevicesList(snsList, deviceTypeList)
            .compose(applySchedulers()).subscribe(object :
                CityObserver<HttpResult<ResponseListBase<DeviceScanResult>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<DeviceScanResult>>?) {
                    // The old list is cleared first. A response with null data or a null list
                    // therefore leaves the view showing an empty list.
                    deviceList.clear()
                    t?.data?.list?.let {
                        deviceList.addAll(it)
                    }
                    this@NearlyDeviceListActivityPresenter.view.updateList(deviceList)
                }

                // Errors are ignored, so on failure the view keeps whatever list it last received.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                }
            })
    }

    fun doCmdRequest(operation: Operation, deviceScanResult: DeviceScanResult) {
        // Only status "ALLOW" proceeds. Any other status, including null, shows a toast telling
        // the user they lack permission and should ask an administrator.
        if (operation.status == "ALLOW") {
            doUploadCmd(operation, deviceScanResult)
        } else {
            view.toastShort("无操作权限，请联系管理员申请")
        }
    }

    /**
     * Chooses the detail screen from subsystem.name. SENSOR passes only the serial number, while
     * both camera kinds also pass sourceId. A null device, a null subsystem or any other name does
     * nothing.
     */
    fun doDeviceDetail(data: DeviceScanResult?) {
        data?.subsystem?.let {
            when (it.name) {
                "SENSOR" -> {
                    val intent = Intent(mActivity, DeviceDetailActivity::class.java)
                    intent.putExtra("extra_device_sn", it.sn)
                    startAC(mActivity, intent)
                }
                "GB_CAMERA" -> {
                    val intent = Intent(mActivity, CameraNationalDetailActivity::class.java)
                    intent.putExtra("extra_device_sn", it.sn)
                    intent.putExtra("extra_device_id", it.sourceId)
                    startAC(mActivity, intent)
                }
                "CAMERA" -> {
                    val intent = Intent(mActivity, CameraDetailActivity::class.java)
                    intent.putExtra("extra_device_sn", it.sn)
                    intent.putExtra("extra_device_id", it.sourceId)
                    startAC(mActivity, intent)
                }
            }
        }
    }

    /**
     * Maps operation.type to a confirmation title and message, then shows the shared dialog.
     * "config" returns before any dialog appears. An unrecognised type still shows the dialog,
     * with empty title and message.
     */
    private fun doUploadCmd(operation: Operation, deviceScanResult: DeviceScanResult) {
        var title: CharSequence = ""
        var message: CharSequence = ""
        when (operation.type) {
            "password" -> {
                title = mActivity.getString(R.string.is_device_psd)
                message = mActivity.getString(R.string.device_psd_tip_message)
            }
            "reset" -> {
                title = mActivity.getString(R.string.is_device_reset)
                message = mActivity.getString(R.string.device_reset_tip_message)
            }
            "mute" -> {
                title = mActivity.getString(R.string.is_device_erasure)
                message = mActivity.getString(R.string.device_erasure_tip_message)
            }
            "long_mute" -> {
                title = mActivity.getString(R.string.is_device_erasure_long)
                val msgTmp = mActivity.getString(R.string.device_erasure_long_tip_message)
                // The red phrase must occur within the long-mute message. Its indexOf position and
                // length give the span range, so only that phrase is coloured.
                val red = mActivity.getString(R.string.device_erasure_long_tip_red)
                val spannableString = SpannableString(msgTmp)
                val foregroundColorSpan = ForegroundColorSpan(R.color.c_ff0000.toColorInt())
                spannableString.setSpan(
                    foregroundColorSpan,
                    msgTmp.indexOf(red),
                    msgTmp.indexOf(red) + red.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                message = spannableString
            }
            "view" -> {
                title = mActivity.getString(R.string.is_device_query)
                message = mActivity.getString(R.string.device_query_tip_message)
            }
            "configSync" -> {
                title = mActivity.getString(R.string.is_config_sync)
                message = mActivity.getString(R.string.config_snyc_tip_message)
            }
            "check" -> {
                title = mActivity.getString(R.string.is_device_self_check)
                message = mActivity.getString(R.string.device_self_check_tip_message)
            }
            "low_battery_mute" -> {
                title = mActivity.getString(R.string.is_device_erasure_low)
                message = mActivity.getString(R.string.device_mute_low_tip_message)
            }
            "open" -> {
                title = mActivity.getString(R.string.command_elec_disconnect_title)
                message = mActivity.getString(R.string.command_elec_disconnect_desc)
            }
            "close" -> {
                title = mActivity.getString(R.string.command_elec_connect_title)
                message = mActivity.getString(R.string.command_elec_connect_desc)
            }
            "mute_time" -> {
                title = mActivity.getString(R.string.command_smoke_mute_time_title)
                message = mActivity.getString(R.string.command_smoke_mute_time_desc)
            }
            "nodeArmedOpen" -> {
                title = mActivity.getString(R.string.command_title_operation_arm)
                message = mActivity.getString(R.string.command_operation_arm_desc)
            }
            "nodeArmedClose" -> {
                title = mActivity.getString(R.string.command_title_operation_disarm)
                message = mActivity.getString(R.string.command_operation_disarm_desc)
            }
            "openSoundLight" -> {
                title = mActivity.getString(R.string.command_title_open_sound_light)
                message = mActivity.getString(R.string.command_open_sound_light_desc)
            }
            "closeSoundLight" -> {
                title = mActivity.getString(R.string.command_title_close_sound_light)
                message = mActivity.getString(R.string.command_close_sound_light_desc)
            }
            "config" -> {
                return
            }
            "lightingAlarm" -> {
                // Hard-coded text. The message warns that the alarm sounds a loud siren for 10
                // seconds and asks for confirmation.
                title = "操作提醒"
                message = "此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?"
            }
            else -> {
            }
        }
        // The input field is only for openSoundLight. Because the dialog is shared, it is hidden
        // explicitly for every other type so it does not linger from an earlier command.
        if (operation.type == "openSoundLight") {
            confirmDialogUtils.setInputVisible(true)
            deviceScanResult.extraData?.alarmTime?.let {
                val intValue = it.toInt()
                // Pre-fills the device's alarmTime divided by 60 using integer division. For
                // example, 150 becomes "2" and 180 becomes "3".
                confirmDialogUtils.setInputValue((intValue / 60).toString())
            }
        } else {
            confirmDialogUtils.setInputVisible(false)
        }
        confirmDialogUtils.setLogoVisible(false)
            .setTitleTextSize(18f)
            .setCancelText(mActivity.getString(R.string.cancel))
            .setConfirmText(mActivity.getString(R.string.determine))
            .setTitle(title)
            .setMessage(message)
            .setMessageVisible(true)
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    // lightingAlarm goes through the server call instead of DeviceOperationHelper,
                    // and always sends the "on" state.
                    val isAlarm = operation.type == "lightingAlarm"
                    if (isAlarm) {
                        doToggleAlarmServer(deviceScanResult, true)
                    } else {
                        var alarmValue: Int? = null
                        if (operation.type == "openSoundLight") {
                            // An empty input shows a toast asking for a duration. The early return
                            // skips the dismiss below, so the dialog stays open for correction.
                            if (confirmDialogUtils.inputValue.isNullOrEmpty()) {
                                ToastHelper.shortMsg("请输入持续时间")
                                return
                            }
                            // The typed number is passed on as alarmValue exactly as entered. It
                            // is not multiplied back by 60.
                            alarmValue = confirmDialogUtils.inputValue!!.toInt()
                        }
                        // The serial number and subsystem type are force-unwrapped and throw if
                        // missing. The MAC address is looked up by serial number in
                        // NearlyDeviceSearchActivityPresenter's shared bleDeviceMap and is null if
                        // that device was never scanned there.
                        deviceOperationHelper.startOperation(
                            deviceScanResult.subsystem?.sn!!,
                            NearlyDeviceSearchActivityPresenter.bleDeviceMap[deviceScanResult.subsystem?.sn!!]?.macAddress,
                            deviceScanResult.bluetooth?.blePassword,
                            deviceScanResult.subsystem?.type!!,
                            operation,
                            NearlyDeviceSearchActivityPresenter.bleDeviceMap,
                            object : DeviceOperationHelper.OnDeviceOperationHelperListener {
                                override fun onStart(operation: Operation?) {
                                    // Each callback checks isAttachedView so the loading dialog is
                                    // not touched after the view has detached.
                                    if (isAttachedView) {
                                        loadingDialog.setLoadingMsg("操作中").show()
                                    }
                                }

                                override fun onError(operation: Operation?, msg: String?) {
                                    if (isAttachedView) {
                                        loadingDialog.setAlertContent(
                                            R.drawable.icon_loading_failed,
                                            "操作失败"
                                        ).dismissDelay(1500)
                                    }
                                }

                                override fun onSuccess(operation: Operation?, msg: String?) {
                                    if (isAttachedView) {
                                        loadingDialog.setAlertContent(
                                            R.drawable.icon_loading_success,
                                            "操作成功"
                                        ).dismissDelay(1500)
                                    }
                                }

                                override fun onOverTime(operation: Operation?, msg: String?) {
                                    if (isAttachedView) {
                                        // A timeout reuses the success icon, with timeout text.
                                        loadingDialog.setAlertContent(
                                            R.drawable.icon_loading_success,
                                            "操作超时"
                                        ).dismissDelay(1500)
                                    }
                                }

                                override fun onDestroy(operation: Operation?) {

                                }
                            }, alarmValue
                        )
                    }
                    // Reached on every confirm path except the empty-input return above.
                    confirmDialogUtils.dismiss()
                }

                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }
            })
        confirmDialogUtils.show()
    }

    /**
     * alarmState true maps to request code 1 and false to code 2. The request is addressed by the
     * subsystem's sourceId as text.
     */
    fun doToggleAlarmServer(deviceScanResult: DeviceScanResult, alarmState: Boolean) {
        val alarmReq = AlarmReq(if (alarmState) 1 else 2)
        // Only the "in progress" display checks the view. The result callbacks below update the
        // loading dialog without that check.
        if (isAttachedView) {
            loadingDialog.setLoadingMsg("操作中").show()
        }
        RetrofitServiceHelper.getInstance()
            .sendAlarmCmd(deviceScanResult.subsystem?.sourceId.toString(), alarmReq)
            .subscribe(object : CityObserver<HttpResult<CmdRsp>>(this) {
                // Success and failure both show their result for 1500 ms before the loading dialog
                // dismisses itself.
                override fun onCompleted(t: HttpResult<CmdRsp>?) {
                    loadingDialog.setAlertContent(R.drawable.icon_loading_success, "操作成功")
                        .dismissDelay(1500)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    loadingDialog.setAlertContent(R.drawable.icon_loading_failed, "操作失败")
                        .dismissDelay(1500)
                }
            })
    }

}
