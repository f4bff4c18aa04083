/*
 * Drives a camera settings screen: it loads the camera's configuration from the server, lets the
 * user send reset or reboot commands over HTTP, and reboots the camera over Bluetooth. The loaded
 * CameraConfigDetailInfo is shared state. It is passed to each sub-settings screen through intent
 * extras, and EventBus events sent from those screens patch it in place, so the next screen opened
 * sees the edited values. For the Bluetooth path, the password comes from that configuration. A
 * length-prefixed JSON command is written once the connection succeeds, and reply chunks are
 * reassembled until a full frame can be parsed. initData must run first, because it reads the ids
 * and registers with EventBus; onDestroy unregisters.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.NetConfig
import com.midarel.common.server.bean.OSD
import com.midarel.common.server.bean.ResetAndRebootCmd
import com.midarel.common.server.bean.VideoAndAudio
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.readInt16LE
import com.midarel.common.utils.readStringLE
import com.midarel.common.utils.snToBluetoothMac
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.writeInt16LE
import com.midarel.common.utils.SLog
import com.midarel.constantlib.bean.DeviceNetWorkType
import com.midarel.constantlib.bean.DeviceType
import com.midarel.constantlib.bean.ResolutionItem
import com.midarel.libbleserver.ble.callback.MidarelCameraNetConfigListener
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback
import com.midarel.libbleserver.ble.connection.MidarelCameraConnection
import com.midarel.libbleserver.ble.entity.BLEDevice
import com.midarel.libbleserver.ble.entity.MidarelCamera
import com.midarel.lingsi.R
import com.midarel.lingsi.model.CarSnapshotMode
import com.midarel.lingsi.model.CarSnapshotWorkType
import com.midarel.lingsi.model.FaceSnapshotMode
import com.midarel.lingsi.model.MirrorMode
import com.midarel.lingsi.model.SnapshotAngle
import com.midarel.lingsi.model.StorageMode
import com.midarel.lingsi.model.StreamMode
import com.midarel.lingsi.ui.activity.CameraAudioVideoSettingActivity
import com.midarel.lingsi.ui.activity.CameraNetConfigActivity
import com.midarel.lingsi.ui.activity.CameraSnapshotSettingActivity
import com.midarel.lingsi.ui.activity.CameraStorageSettingActivity
import com.midarel.lingsi.ui.imainviews.ICameraSettingView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * Also acts as the Bluetooth connection's net-config listener, so reply bytes and receive failures
 * from the camera arrive in the two override methods near the end of the class.
 */
class CameraSettingPresenter : BasePresenter<ICameraSettingView>(), MidarelCameraNetConfigListener {

    var mCameraId: String? = null
    var mCameraSn: String? = null

    private var mActivity: Activity? = null
    /**
     * Taken from the launching intent and copied over the server value once the configuration
     * arrives, so the intent always decides videoResolution.
     */
    private var mVideoResolution: Int? = null
    private var mCameraType: DeviceType? = null
    private var mBluetoothConnection: MidarelCameraConnection? = null

    /**
     * Stays null until the request started in initData completes. Screens opened before then
     * receive a null extra, and every event handler below does nothing while it is null.
     */
    var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null

    // 重启与重置指令
    private val mResetAndRebootCmd = ResetAndRebootCmd()

    //用于接收数据的集合
    private val dataReceiveList = ArrayList<Byte>()

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity

        // These extras must be read before getCameraConfigDetailInfo runs, because that request is
        // sent with mCameraId.
        mCameraId = activity?.intent?.getStringExtra("extra_device_id")
        mCameraSn = activity?.intent?.getStringExtra("extra_device_sn")

        // A missing extra falls back to 2 for the resolution, and the camera type id falls back to
        // 0 before being looked up with enumKeyOf.
        mVideoResolution = activity?.intent?.getIntExtra("extra_video_max_resolution", 2)
        mCameraType = DeviceType.enumKeyOf(activity?.intent?.getIntExtra("extra_camera_type_id", 0) ?: 0)

        getCameraConfigDetailInfo()

        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    fun doRebootDeviceByNet() {
        // Clearing first leaves only one flag set on the shared command object. dealResult reads
        // that flag back to choose its message.
        mResetAndRebootCmd.clear()

        mResetAndRebootCmd.setReboot()

        sendCmd()
    }

    fun doResetParam() {
        mResetAndRebootCmd.clear()

        mResetAndRebootCmd.setReset()

        sendCmd()
    }

    fun doResetAll() {
        mResetAndRebootCmd.clear()

        mResetAndRebootCmd.setResetAll()

        sendCmd()
    }

    private fun sendCmd() {
        // A reply whose data is null counts as a failure, just like a transport or server error in
        // onErrorMsg.
        RetrofitServiceHelper.getInstance().resetAndRebootCmd(mCameraId, mResetAndRebootCmd).subscribe(object : CityObserver<HttpResult<Any>>(this) {
            override fun onCompleted(t: HttpResult<Any>?) {

                if (t?.data != null) {
                    dealResult(true)
                } else {
                    dealResult(false)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                dealResult(false)
            }
        })
    }

    /**
     * The flags are read when the reply arrives, not when the command was sent. They are checked
     * in the order reboot, reset, then reset-all, and each case has its own success and failure
     * string.
     */
    private fun dealResult(isSuccess: Boolean) {
        val tips = if (mResetAndRebootCmd.isReboot()) {
            if (isSuccess) R.string.device_reboot_success.toStringValue() else R.string.device_reboot_fail.toStringValue()
        } else if (mResetAndRebootCmd.isReset()) {
            if (isSuccess) R.string.device_reset_success.toStringValue() else R.string.device_reset_fail.toStringValue()
        } else if (mResetAndRebootCmd.isResetAll()) {
            if (isSuccess) R.string.device_reset_all_success.toStringValue() else R.string.device_reset_all_fail.toStringValue()
        } else {
            // Reached only when no flag is set; the view's toastShort then receives null.
            null
        }

        view.toastShort(tips)
    }

    fun toSnapshotSettingActivity() {
        // Copied into a local value so the mutable property can be smart-cast to non-null inside
        // the branch.
        val mActivity = mActivity
        view.startAC(if (mActivity != null) {
            Intent(mActivity, CameraSnapshotSettingActivity::class.java).apply {
                fillIntentArguments(
                        "extra_device_id" to mCameraId,
                        "extra_camera_config_detail_info" to mCameraConfigDetailInfo,
                        "extra_device_type" to mCameraType
                )
            }
        } else {
            // With no activity, startAC is called with a null intent instead of an Intent.
            null
        })
    }

    fun toAudioVideoSettingActivity() {
        val mActivity = mActivity
        view.startAC(if (mActivity != null) {
            Intent(mActivity, CameraAudioVideoSettingActivity::class.java).apply {
                fillIntentArguments(
                        "extra_device_id" to mCameraId,
                        "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                )
            }
        } else {
            null
        })
    }

    fun toStorageSettingActivity() {
        val mActivity = mActivity
        view.startAC(if (mActivity != null) {
            Intent(mActivity, CameraStorageSettingActivity::class.java).apply {
                fillIntentArguments(
                        "extra_device_id" to mCameraId,
                        "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                )
            }
        } else {
            null
        })
    }

    fun toNetSettingActivity() {
        // Both location permissions are requested before the network configuration screen opens.
        // That screen is started only from the lambda given to DevicePermissionHelper, and it is
        // also the only screen here that receives the serial number.
        mActivity?.let {
            DevicePermissionHelper(it).requestPermissions(arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION), {
                view.startAC(Intent(it, CameraNetConfigActivity::class.java).apply {
                    fillIntentArguments(
                            "extra_device_id" to mCameraId,
                            "extra_device_sn" to mCameraSn,
                            "extra_camera_config_detail_info" to mCameraConfigDetailInfo
                    )
                })
            })
        }
    }

    private fun getCameraConfigDetailInfo() {
        // Each branch of the request below dismisses this dialog.
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().getCameraConfigDetailInfo(mCameraId).subscribe(object : CityObserver<HttpResult<CameraConfigDetailInfo>>(this) {
            override fun onCompleted(t: HttpResult<CameraConfigDetailInfo>?) {

                mCameraConfigDetailInfo = t?.data
                // If the server returned no data, this line and the network label update are both
                // skipped, and the configuration stays null.
                mCameraConfigDetailInfo?.videoResolution = mVideoResolution

                //更新网络信息
                mCameraConfigDetailInfo?.networkInfo?.networkType?.let {
                    // The raw network type code is mapped through DeviceNetWorkType. An unknown
                    // code maps to null, which leaves the label untouched. A known code has its
                    // string resource placed into the net_type_suffix format string.
                    DeviceNetWorkType.enumKeyOf(it)?.let {
                        view.updateNetType(
                                R.string.net_type_suffix.toStringValue(it.stringResId.toStringValue())
                        )
                    }
                }

                view.dismissProgressDialog()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                // The server's error message is shown as-is and mCameraConfigDetailInfo keeps its
                // previous value.
                view.toastShort(errorMsg)

                view.dismissProgressDialog()
            }
        })
    }

    // -----------------------------------同步各设置页修改的配置------------------------------------

    @Subscribe
    fun onMessageEvent(snapshotMode: FaceSnapshotMode) {
        // Each handler below copies one edited value into the shared configuration, keyed by the
        // event's type or code, so later navigation passes the updated settings on.
        mCameraConfigDetailInfo?.snapshot?.face?.iFaceCaptureMode = snapshotMode.type
    }

    @Subscribe
    fun onMessageEvent(snapshotAngle: SnapshotAngle) {
        mCameraConfigDetailInfo?.snapshot?.face?.iFaceCaptureAngle = snapshotAngle.type
    }

    @Subscribe
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_camera_snapshot_deduplication_update" -> {
                // The payload is cast to Int, so an event with this code but a non-Int payload
                // throws ClassCastException.
                mCameraConfigDetailInfo?.snapshot?.face?.iFaceUpMode = eventData.data as Int
            }
            "event_camera_snapshot_size_update" -> {
                mCameraConfigDetailInfo?.snapshot?.face?.iFaceCaptureSize = eventData.data as Int
            }
        }
    }

    @Subscribe
    fun onMessageEvent(videoAndAudio: VideoAndAudio) {
        // This is a partial update: only fields that are non-null in the event overwrite the
        // stored configuration.
        videoAndAudio.sMicSet?.let {
            mCameraConfigDetailInfo?.videoAndAudio?.sMicSet = it
        }

        videoAndAudio.sSpeakerSet?.let {
            mCameraConfigDetailInfo?.videoAndAudio?.sSpeakerSet = it
        }

        videoAndAudio.iCorridorMode?.let {
            mCameraConfigDetailInfo?.videoAndAudio?.iCorridorMode = it
        }
    }

    @Subscribe
    fun onMessageReceived(mode: StreamMode) {
        mCameraConfigDetailInfo?.videoAndAudio?.iStreamControl = mode.type
    }

    @Subscribe
    fun onMessageReceived(resolution: ResolutionItem) {
        mCameraConfigDetailInfo?.videoAndAudio?.iVideoResolutionSet = resolution.resolution
    }

    @Subscribe
    fun onMessageReceived(mirrorMode: MirrorMode) {
        mCameraConfigDetailInfo?.videoAndAudio?.iMirrorSet = mirrorMode.type
    }

    @Subscribe
    fun onMessageReceived(osd: OSD) {
        osd.sOsdName?.let {
            // Only the enable flag is copied from sOsdName; the stored OSD name object itself is
            // kept.
            mCameraConfigDetailInfo?.osd?.sOsdName?.iEnable = it.iEnable
        }

        osd.iEnableWeek?.let {
            mCameraConfigDetailInfo?.osd?.iEnableWeek = it
        }
    }

    @Subscribe
    fun onMessageReceived(mode: StorageMode) {
        mCameraConfigDetailInfo?.others?.iVideoRecType = mode.type
    }

    @Subscribe
    fun onMessageEvent(carSnapshotMode: CarSnapshotMode) {
        mCameraConfigDetailInfo?.snapshot?.car?.iCarCaptureMode = carSnapshotMode.type
    }

    @Subscribe
    fun onMessageEvent(carSnapshotWorkType: CarSnapshotWorkType) {
        mCameraConfigDetailInfo?.snapshot?.car?.iCarWorkMode = carSnapshotWorkType.type
    }

    @Subscribe
    fun onMessageEvent(netConfig: NetConfig) {
        mCameraConfigDetailInfo?.others?.sNetConfig = netConfig
    }

    // -----------------------------------蓝牙重启相关处理------------------------------------

    /**
     * 通过蓝牙重启
     */
    fun doRebootDeviceByBle() {
        // If Bluetooth is off, the view shows its Bluetooth-disabled dialog and no progress dialog
        // is opened.
        if (!checkBleEnable()) {
            return
        }

        view?.showProgressDialog()

        // Without a blePwd in the loaded configuration, the progress dialog is closed at once and
        // nothing is sent.
        mCameraConfigDetailInfo?.blePwd?.let {
            connectBluetoothAndSendData(it, """
                {
                    "iCmdType": 101,
                    "sData": {
                        "iBleReboot": 1
                    }
                }
                """.trimIndent())
        } ?: view?.dismissProgressDialog()
    }

    private fun checkBleEnable(): Boolean {
        // Reads the application-wide BLE manager's current Bluetooth state each time; nothing is
        // cached.
        val bleDeviceManager = BaseApplication.getInstance().bleDeviceManager
        val bluetoothEnabled = bleDeviceManager.isBluetoothEnabled
        if (!bluetoothEnabled) {
            view?.showBleDisableDialog()
        }
        return bluetoothEnabled
    }

    /**
     * Returns null when no MAC address is available, which makes the connect and write calls that
     * follow no-ops through safe calls.
     */
    private fun createBluetoothConnection(macAddress: String?): MidarelCameraConnection? {
        macAddress?.let {
            return MidarelCameraConnection(mActivity, MidarelCamera().apply {
                this.macAddress = it
            }).apply {
                // Registering the presenter here sends the camera's reply bytes to
                // onReceiveCameraNetConfigResult.
                setOnMidarelCameraNetConfigListener(this@CameraSettingPresenter)
            }

        }

        return null
    }

    private fun connectBluetoothAndSendData(pwd: String, dataString: String) {
        //连接
        mBluetoothConnection = createBluetoothConnection(mCameraSn?.snToBluetoothMac())

        mBluetoothConnection?.connect(pwd, object : MidarelConnectionCallback {
            override fun onConnectedSuccess(bleDevice: BLEDevice?, cmd: Int) {
                SLog.D("-------onConnectedSuccess-----${bleDevice?.type}")

                // The command is written only after the connection succeeds, using the password
                // passed to connect.
                sendBluetoothData(dataString)
            }

            override fun onConnectedFailure(errorCode: Int) {
                SLog.D("-------onConnectedFailure-----$errorCode")

                // On a failed connection, the user gets a failure toast, the dialog closes and the
                // connection is dropped.
                view?.toastShort(R.string.operation_fail.toStringValue())

                view?.dismissProgressDialog()

                mBluetoothConnection?.let {
                    it.disconnect()
                }
            }

            override fun onDisconnected() {

            }

        })
    }

    /**
     * 发送数据
     */
    private fun sendBluetoothData(dataString: String) {
        // The progress dialog stays open after a successful write. It closes only when a full
        // reply frame is parsed, or when a write, connection or receive failure is reported.
        mBluetoothConnection?.writeBytes(generateByteData(dataString), object : MidarelWriteCallback {
            override fun onWriteSuccess(response: Any?, cmd: Int) {
                SLog.D("---------发送成功---------")

            }

            override fun onWriteFailure(errorCode: Int, cmd: Int) {
                SLog.D("---------发送失败--------->$errorCode")

                view?.toastShort(R.string.operation_fail.toStringValue())

                view?.dismissProgressDialog()

                mBluetoothConnection?.let {
                    it.disconnect()
                }
            }

        })
    }

    /**
     * The frame is a two-byte length header, written with writeInt16LE, followed by the UTF-8
     * bytes of the string. The length counts bytes, not characters. For example, a 50-byte JSON
     * body gives a 52-byte array with 50 in the header.
     */
    private fun generateByteData(dataString: String): ByteArray {
        //添加两个字节的协议头用于记录数据长度
        return ByteArray(2).writeInt16LE(dataString.toByteArray().size).toMutableList().apply {
            addAll(dataString.toByteArray().toList())
        }.toByteArray()
    }

    // -----------------------------------实现设备配置监听回调------------------------------------

    override fun onReceiveCameraNetConfigFail(code: Int, cmd: Int) {

        // A receive failure reported by the connection ends the session and shows the failure
        // toast.
        mBluetoothConnection?.disconnect()

        view?.dismissProgressDialog()

        view?.toastShort(R.string.operation_fail.toStringValue())
    }

    override fun onReceiveCameraNetConfigResult(data: ByteArray): Boolean {

        // Chunks are appended until the byte count after the two-byte header equals the length
        // stored in that header. For example, with a header of 40, chunks of 20 and 22 bytes give
        // 18 (false) and then 40 (true). On true, the frame is parsed and the buffer is emptied
        // for the next frame.
        dataReceiveList.addAll(data.toList())

        val length = dataReceiveList.subList(0, 2).toByteArray().readInt16LE()
        return if ((dataReceiveList.size - 2) == length) {
            // The bytes after the header are decoded into the JSON reply text by readStringLE.
            val dataString = dataReceiveList.subList(2, dataReceiveList.size).toByteArray().readStringLE()

            // 一帧数据接收完毕，清空以便接收下一帧
            dataReceiveList.clear()

            SLog.D("-------接收完成----->$dataString")

            parseBluetoothResult(dataString)

            true
        } else {
            false
        }
    }

    private fun parseBluetoothResult(result: String?) {
        // The dialog is closed for every completed frame, whatever its content.
        view?.dismissProgressDialog()

        try {
            val jsonObject = JSONObject(result)

            jsonObject.optJSONObject("sData")?.let {
                // Only iBleAvailable values 0 and 1 produce a toast and a disconnect. A missing
                // sData, a missing key or any other value leaves the connection open with no
                // message.
                if (it.has("iBleAvailable")) {
                    when (it.optInt("iBleAvailable")) {
                        0 -> {
                            view?.toastShort(R.string.operation_fail.toStringValue())
                            mBluetoothConnection?.disconnect()
                        }
                        1 -> {
                            view?.toastShort(R.string.operation_success.toStringValue())
                            mBluetoothConnection?.disconnect()
                        }
                    }
                }
            }

        } catch (e: JSONException) {
            // Text that is not valid JSON is reported as a failed operation, and the connection is
            // closed.
            SLog.D("返回蓝牙数据错误")

            view?.toastShort(R.string.operation_fail.toStringValue())

            mBluetoothConnection?.disconnect()
        }
    }
}
