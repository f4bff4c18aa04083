/*
 * Drives a firmware-switch screen. initData reads the current firmware, the list of other
 * versions, the device serial and the BLE password from the activity's bundle and passes the
 * versions to the view. Tapping a version opens a confirmation dialog; confirming checks
 * Bluetooth, downloads the package into the external cache, opens a new BLE connection to the
 * device stored under the serial, and streams the file while a loading dialog shows progress.
 * After a completed update, the new version is sent to the server, the device detail is fetched
 * again to refresh the view, and an event is posted on the EventBus. onResume, onPause and
 * onDestroy pass lifecycle changes on to the active connection.
 */
package com.midarel.lingsi.ui.presenter

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.iwidget.IOnResume
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeviceFirmwareVersionData
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.server.bean.FirmwareVersionData
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.toast.MidarelSuccessToast
import com.midarel.libbleserver.ble.callback.OnDeviceUpdateObserver
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection
import com.midarel.libbleserver.ble.entity.MidarelDevice
import com.midarel.lingsi.R
import com.midarel.lingsi.dialog.DeviceUpdateDialog
import com.midarel.lingsi.ui.imainviews.IFirmwareManagementListActivityView
import java.io.File
import org.greenrobot.eventbus.EventBus

class FirmwareManagementListActivityPresenter : BasePresenter<IFirmwareManagementListActivityView>(), IOnResume {
    /**
     * Set only when the bundle extra exists and has this type; otherwise it stays null.
     */
    private var deviceFirmwareVersionData: DeviceFirmwareVersionData? = null
    /**
     * Built lazily on first use, so it needs mActivity, which initData assigns; the same applies
     * to filePath and updateLoadDialog.
     */
    private val dialog by lazy {
        ConfirmDialogUtils(mActivity).apply {
            setTitleTextSize(18f)
            setCancelText(R.string.cancel.toStringValue())
            setConfirmText("确定")
            setTitle("固件版本切换")
        }
    }

    /**
     * Download directory under the external cache, for example <cache>/bleDeviceUpdatePackage;
     * doUpdateVersion puts each package file inside it.
     */
    private val filePath by lazy {
        StringBuilder().apply {
            append(mActivity.externalCacheDir)
            append(File.separator)
            append("bleDeviceUpdatePackage")
        }.toString()
    }

    private val updateLoadDialog by lazy {
        DeviceUpdateDialog(mActivity).apply {
            setTipTitleText("固件更新")
        }
    }

    /**
     * Its pending callbacks and messages are cleared in onDestroy.
     */
    private val mHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    private lateinit var mActivity: AppCompatActivity
    /**
     * Replaced on each update, and the previous connection is disconnected first; the lifecycle
     * methods act on whichever connection is current.
     */
    private var midarelDeviceConnection: MidarelDeviceConnection? = null


    override fun initData(activity: AppCompatActivity?) {
        // The !! throws if activity is null, and every lazy member depends on this assignment.
        mActivity = activity!!
        // Each extra is checked with is, and a value of another type is ignored, so the field
        // keeps its default.
        getBundleValue(mActivity, "extra_firmware_data")?.let {
            if (it is DeviceFirmwareVersionData) {
                deviceFirmwareVersionData = it
                view.setCurrentFirmwareVersion(it.current?.version, it.current?.publishedTime)
                // The list is pushed only when other is non-null; otherwise the view keeps
                // whatever it showed.
                it.other?.let { it1 ->
                    view.updateFirmwareListContent(it1)
                }


            }
        }
        // Stays an empty string if absent. It is the key into the device map and the serial sent
        // in the server requests.
        getBundleValue(mActivity, "extra_device_sn")?.let {
            if (it is String) {
                deviceSN = it
            }
        }
        getBundleValue(mActivity, "extra_firmware_ble_pwd")?.let {
            if (it is String) {
                blePassword = it
            }
        }
    }

    /**
     * Ends the BLE session and drops pending handler work, so nothing runs on this screen after it
     * is gone.
     */
    override fun onDestroy() {
        midarelDeviceConnection?.disconnect()
        mHandler.removeCallbacksAndMessages(null)
    }

    private var blePassword = ""
    private var deviceSN = ""

    /**
     * Builds the dialog message from up to two lines. Version "1.2" with a publish time gives the
     * version line with "V1.2", then a date line. A null or empty version leaves only the date
     * line.
     */
    fun clickItem(firmwareVersionData: FirmwareVersionData) {
        val tipContent = StringBuilder()
        firmwareVersionData.version?.let {
            if (it.isNotEmpty()) {
                tipContent.append("将要切换至 ")
                val toTag = "V"
                tipContent.append(toTag + it)
                tipContent.append(" 版本")
            }
        }
        firmwareVersionData.publishedTime?.let {
            val time = DateUtil.getDate(it)
            // A newline is added only after a version line, so a lone date line has no leading
            // break.
            if (tipContent.isNotBlank()) {
                tipContent.append("\n")
                tipContent.append("固件发布日期：")
                tipContent.append(time)
            } else {
                tipContent.append("固件发布日期：")
                tipContent.append(time)
            }
        }
        // A version without a url shows no dialog. The message area is hidden when tipContent is
        // blank.
        firmwareVersionData.url?.let {
            dialog.setMessageVisible(tipContent.isNotBlank()).setMessage(tipContent.toString())
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onConfirmClick() {
                        dialog.dismiss()
                        val deviceManager = BaseApplication.getInstance().bleDeviceManager
                        // The return exits the listener before the loading dialog appears and
                        // before any download starts.
                        if (deviceManager.isBluetoothEnabled().not()) {
                            if (isAttachedView) {
                                view.toastShort("手机蓝牙未开启，请开启后重试")
                            }
                            return
                        }
                        // Shown before the download, so one dialog covers both the download and
                        // the transfer; the failure callbacks below dismiss it.
                        updateLoadDialog.updateDialog("正在准备固件更新")
                        doUpdateVersion(it, deviceSN, blePassword, firmwareVersionData)
                    }

                    override fun onCancelClick() {
                        dialog.dismiss()
                    }
                }).show()
        }
    }

    private fun doUpdateVersion(url: String, sn: String, blePassword: String, firmwareVersionData: FirmwareVersionData) {

        // Local file name is the URL with "://" and "/" stripped out
        val fileName = url.replace("://", "").replace("/", "")
        val firmPath = filePath + File.separator + fileName
        // The observer gets true when the download finished; false or an error ends the flow with
        // a toast.
        RetrofitServiceHelper.getInstance().downloadDeviceFirmwareFile(url, firmPath, object : CityObserver<Boolean>(this) {
            override fun onCompleted(aBoolean: Boolean) {
                if (aBoolean) {
                    // The device object comes from another presenter's static map keyed by serial.
                    // If no entry exists, the user is asked to press the pairing button.
                    val bleDevice = DeviceDetailPresenter.bleDeviceMap[sn]
                    if (bleDevice != null) {
                        // Drops the earlier session so only the new connection talks to the
                        // device.
                        midarelDeviceConnection?.disconnect()

                        midarelDeviceConnection = MidarelDeviceConnection(mActivity, bleDevice as MidarelDevice)
                        // Resumes the new connection's session right away instead of waiting for
                        // the next activity resume.
                        onResume()
                        // Transfers the downloaded file using the bundle password; the callbacks
                        // below update or close the loading dialog.
                        midarelDeviceConnection?.startUpdate(firmPath, blePassword, object : OnDeviceUpdateObserver {
                            override fun onFailed(deviceMacAddress: String, errorMsg: String, e: Throwable) {
                                if (isAttachedView()) {
                                    updateLoadDialog.dismiss()
                                    view.toastShort("连接断开，请重试")
                                }
                            }

                            override fun onUpdateTimeout(code: Int, data: Any?, msg: String) {
                                if (isAttachedView()) {
                                    updateLoadDialog.dismiss()
                                    view.toastShort("连接超时，请重试")
                                }
                            }

                            override fun onUpdateCompleted(filePath: String, deviceMacAddress: String, msg: String) {
                                // Disconnects before syncing with the server. The sync runs only
                                // while the view is attached.
                                midarelDeviceConnection?.disconnect()
                                if (isAttachedView()) {
                                    firmwareTaskSuccess(firmwareVersionData)
                                }
                            }

                            override fun onUpdateValidating(deviceMacAddress: String, msg: String) {
                                if (isAttachedView()) {
                                    updateLoadDialog.updateDialog("正在校验固件信息")
                                }
                            }

                            override fun onEnteringDFU(deviceMacAddress: String, filePath: String, msg: String) {
                                if (isAttachedView()) {
                                    // Resets the progress to 0 on entering DFU; onDFUTransfer then
                                    // advances it.
                                    updateLoadDialog.updateDialog("固件更新中——0%", 0)
                                }

                            }

                            override fun onDisconnecting() {
                                if (isAttachedView()) {

                                }
                            }

                            // percent drives both the message text and the dialog's progress
                            // value.
                            override fun onDFUTransfer(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int, msg: String) {
                                if (isAttachedView() && isAttachedView()) {
                                    updateLoadDialog.updateDialog("固件更新中——$percent%", percent)
                                }
                            }

                        })
                    } else {
                        if (isAttachedView()) {
                            view.toastShort("请按压设备上的配对按钮以建立连接")
                            updateLoadDialog.dismiss()
                        }
                    }
                } else {
                    if (isAttachedView()) {
                        view.toastShort(R.string.device_upgrade_failed.toStringValue())
                        updateLoadDialog.dismiss()
                    }
                }
            }

            // Reached on a request or network error during the download; the server message is
            // shown as is.
            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.toastShort(errorMsg)
                updateLoadDialog.dismiss()
            }

        })
    }

    /**
     * Chains two requests with flatMap: the alterFirmwareVersion command for this serial, then
     * getDeviceDetail, so the detail is read after the change. A null version is sent as an empty
     * string.
     */
    private fun firmwareTaskSuccess(firmwareVersionData: FirmwareVersionData?) {
        updateLoadDialog.updateDialog("正在与服务器同步版本信息")
        val params = HashMap<String, Any>()
        params["firmwareVersion"] = firmwareVersionData?.version ?: ""
        RetrofitServiceHelper.getInstance().doSensorOperationCMD(arrayListOf(deviceSN), "alterFirmwareVersion", params).flatMap {
            RetrofitServiceHelper.getInstance().getDeviceDetail(deviceSN)
        }.compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<DeviceInfoBean>>(this) {
            override fun onCompleted(t: HttpResult<DeviceInfoBean>) {
                updateLoadDialog.dismiss()
                // The event is posted even when t.data is null; in that case its data stays unset.
                val eventData = EventData()
                eventData.code = "event_firmware_update_success"

                t.data?.let {
                    eventData.data = t.data
                    val current = it.firmwareVersion?.current
                    view.setCurrentFirmwareVersion(current?.version, current?.publishedTime)
                    // Refreshes the list from the server's reply, replacing the list that came
                    // from the bundle.
                    it.firmwareVersion?.other?.let { data ->
                        view.updateFirmwareListContent(data)
                    }
                }
                EventBus.getDefault().post(eventData)

                // Shown after the event is posted, regardless of whether the reply carried data.
                MidarelSuccessToast.getInstance().showToast(mActivity,0, "升级成功")
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                updateLoadDialog.dismiss()
                view.toastShort(errorMsg)
            }

        })


    }

    /**
     * Also called directly by doUpdateVersion after a new connection is created.
     */
    override fun onResume() {
        midarelDeviceConnection?.onSessionResume()
    }

    /**
     * Pauses the session of the current connection, if any.
     */
    override fun onPause() {
        midarelDeviceConnection?.onSessonPause()
    }
}
