/*
 * Configures a camera's network over Bluetooth during deployment, using the deploy check result
 * passed in the activity bundle. LAN, Wi-Fi and EMQ settings are built as JSON command strings,
 * prefixed with a two-byte little-endian length, and written over a single reused
 * MidarelCameraConnection. The camera's replies come back through the net-config listener
 * callbacks, are buffered until the declared length has arrived, and are then parsed into a status
 * on the view. For "ENTER" deployments, a connection success is first confirmed with the server.
 * initData must run before anything else: it sets mActivity and registers the EventBus and network
 * listeners that onDestroy removes.
 */
package com.midarel.lins_deploy.ui.presenter

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.WifiInfo
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraMqttInfo
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.NetState
import com.midarel.common.utils.NetworkUtil
import com.midarel.common.utils.SLog
import com.midarel.common.utils.WifiUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.readInt16LE
import com.midarel.common.utils.readStringLE
import com.midarel.common.utils.snToBluetoothMac
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.trimBlank
import com.midarel.common.utils.writeInt16LE
import com.midarel.constantlib.bean.CameraNetResult
import com.midarel.libbleserver.ble.callback.MidarelCameraNetConfigListener
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback
import com.midarel.libbleserver.ble.connection.MidarelCameraConnection
import com.midarel.libbleserver.ble.entity.BLEDevice
import com.midarel.libbleserver.ble.entity.MidarelCamera
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.activity.CameraDeployBaseConfigActivity
import com.midarel.lins_deploy.ui.iview.ICameraDeployNetConfigView

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own camera net-config listener, so every connection it creates reports replies back
 * to onReceiveCameraNetConfigResult and onReceiveCameraNetConfigFail.
 */
class CameraDeployNetConfigPresenter : BasePresenter<ICameraDeployNetConfigView>(),
    MidarelCameraNetConfigListener, NetworkUtil.NetworkChangedListener {

    /**
     * Set only when the bundle holds a DeployCheckResultBean. Most status updates dereference its
     * networkType with !!, so it must be present before any command is sent.
     */
    private var mDeployCheckResultBean: DeployCheckResultBean? = null
    private var mCameraToken: String? = null
    private var mCameraSn: String? = null
    private var mBluetoothPwd: String? = null
    /**
     * Toggled by an EventBus event. onNetworkChanged refills the SSID only while this is true, and
     * turns it off once a non-empty SSID is read.
     */
    private var isListenSystemWifiState = false

    //用于保存当前连接的WIFI
    private var mSsid: String? = null
    /**
     * Kept together with mSsid until a successful Wi-Fi reply, at which point the pair is saved to
     * the stored Wi-Fi list.
     */
    private var mWifiPwd: String? = null
    private lateinit var mActivity: AppCompatActivity

    /**
     * One connection is reused for every command. It returns to null only in onDisconnected, so
     * the next send after a disconnect builds and authenticates a fresh connection.
     */
    private var mBluetoothConnection: MidarelCameraConnection? = null

    //是否支持emq配置信息 不支持的设备直接跳过
    private var isSupportEmq = false

    /**
     * activity must be non-null because of the !!. The EventBus and network registrations made
     * here are paired with onDestroy.
     */
    override fun initData(activity: AppCompatActivity?) {
        EventBus.getDefault().register(this)
        NetworkUtil.addNetworkChangedListener(this)
        mActivity = activity!!
        // This key must match the one toNextStep uses to pass the bean on to the next screen.
        val bundleValue = getBundleValue(mActivity, "extra_scan_deploy_result_data_bean")
        if (bundleValue is DeployCheckResultBean) {
            mDeployCheckResultBean = bundleValue
            mBluetoothPwd = mDeployCheckResultBean!!.blePwd
            mCameraSn = mDeployCheckResultBean!!.sn
            val category = mDeployCheckResultBean!!.category
            //初始化token
            mCameraToken = mDeployCheckResultBean!!.token
            val sensorDeviceConfig = PreferenceManager.sensorDeviceConfig
            val sensorConfig = sensorDeviceConfig?.deviceCategory?.get(category)
            view?.setSensorType(sensorConfig?.name, sensorConfig?.logo, mCameraSn)
            //更新支持的网络类型
            val networkSupport = mDeployCheckResultBean!!.networkSupport
            if (networkSupport != null) {
                view.updateNetworkSupport(networkSupport)
            }
            // For deployments other than "ENTER", the Bluetooth MAC is derived from the serial
            // number, overwriting any bleMac from the server. "ENTER" deployments keep the bleMac
            // they received.
            if (!isLockDeploy()) {
                //根据sn生成蓝牙的mac
                mDeployCheckResultBean?.bleMac = mCameraSn?.snToBluetoothMac()
            }
        }
        // AIBOX deployments skip Wi-Fi prefill and the Bluetooth check entirely.
        if (isAiBoxDeploy()) {
            view?.setEISConfigState()
        } else {
            //初始化当前连接的WIFI名
            val ssid = WifiUtil.getSSID()
            view?.fillSSID(ssid)
            var currentWifiInfo: WifiInfo? = null
            // The first saved entry whose SSID equals the current one supplies the password
            // prefill. If none matches, the password field is left untouched.
            for (wifiInfo in mWifiInfoList) {
                if (wifiInfo.ssid == ssid) {
                    currentWifiInfo = wifiInfo
                    break
                }
            }
            if (currentWifiInfo != null) {
                view?.fillWifiPwd(currentWifiInfo.pwd)
            }

            checkBleEnable()
        }
    }

    /**
     * Returns the adapter state and, when Bluetooth is off, asks the view to prompt the user.
     * Callers stop sending when this returns false.
     */
    private fun checkBleEnable(): Boolean {
        val bluetoothEnabled: Boolean = BaseApplication.getInstance().bleDeviceManager.isBluetoothEnabled()
        if (!bluetoothEnabled) {
            //提示打开蓝牙
            view?.showBleDisableDialog()
        }
        return bluetoothEnabled
    }

    /**
     * Undoes the registrations from initData and drops any open Bluetooth link, which in turn
     * clears mBluetoothConnection through onDisconnected.
     */
    override fun onDestroy() {
        NetworkUtil.removeNetworkChangedListener(this)
        EventBus.getDefault().unregister(this)
        mBluetoothConnection?.disconnect()
    }

    /**
     * Delivered on the main thread. The listen-state event's data is cast to Boolean without a
     * check, so it must carry a Boolean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "extra_camera_deploy_is_listen_system_wifi_state" -> {
                val state = eventData.data
                setListenSystemWifiState(state as Boolean)
            }
            "event_data_deploy_finish_tag" -> {
                finishAc(mActivity)
            }
        }
    }

    private fun setListenSystemWifiState(state: Boolean) {
        isListenSystemWifiState = state
    }

    /************************************** LAN网络配置 ***********************************************************************************/
    /**
     * LAN 自定义IP 地址连接
     */
    @Suppress("SpellCheckingInspection")
    fun doLanCustomIpConnect(
        ip: String, netMask: String, gateway: String,
        dns1: String, dns2: String, isDhcp: Boolean = false
    ) {
        if (!checkBleEnable()) {
            return
        }
        //校验输入信息的正确性
        if (!isDhcp && !mPattern.matcher(ip).matches()) {
            view.toastShort(R.string.ip_input_error_warn.toStringValue())
            return
        }
        if (!isDhcp && !mPattern.matcher(netMask).matches()) {
            view.toastShort(R.string.netmask_input_error_warn.toStringValue())
            return
        }
        if (!isDhcp && !mPattern.matcher(gateway).matches()) {
            view.toastShort(R.string.gatway_input_error_warn.toStringValue())
            return
        }
        if (!isDhcp && !mPattern.matcher(dns1).matches()) {
            view.toastShort(R.string.dns_input_error_warn.toStringValue())
            return
        }
        if (!isDhcp && !mPattern.matcher(dns2).matches()) {
            view.toastShort(R.string.dns_input_error_warn.toStringValue())
            return
        }
        // iNetMethod 0 is used here for LAN, while Wi-Fi sends 1. The values are placed without
        // escaping; when not using DHCP, the regex has already limited them to digits and dots.
        val dataString = """
            {
                "iCmdType": 100,
                "sData": {
                    "iNetMethod": 0,
                    "iDhcpMode": "${if (isDhcp) 1 else 0}",
                    "strIpAddr": "$ip",
                    "strNetMask": "$netMask",
                    "strGateWay": "$gateway",
                    "strDns": "$dns1",
                    "strBackDns": "$dns2"
                }
            }
        """.trimIndent().trimBlank()
        // Without a Bluetooth password no connection is attempted; the failure is shown at once
        // and the progress dialog is closed.
        mBluetoothPwd?.let {
            connectBluetoothAndSendData(it, dataString)
        } ?: run {
            view?.showCameraNetStatus(mDeployCheckResultBean?.networkType!!, CameraNetResult.FAIL)
            view?.dismissProgressDialog()
        }
    }

    /**
     * Drops the Bluetooth link and asks the server whether the device is ready for deployment. Any
     * server error shows FAIL, and a completed call shows SUCCESS for the current network type.
     */
    @Suppress("SpellCheckingInspection")
    fun checkLanDhcpConnect() {
        mBluetoothConnection?.disconnect()
        RetrofitServiceHelper.getInstance()
            .checkDeviceDeployReady(
                mCameraSn,
                mCameraToken, mDeployCheckResultBean?.networkType!!,
                mDeployCheckResultBean?.subsystemName
            )
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view?.showCameraNetStatus(mDeployCheckResultBean?.networkType!!, CameraNetResult.FAIL)
                }

                override fun onCompleted(t: HttpResult<Any>?) {
                    view?.showCameraNetStatus(mDeployCheckResultBean?.networkType!!, CameraNetResult.SUCCESS)
                }
            })
    }

    /************************************** WIFI网络配置 ***********************************************************************************/

    private val mWifiInfoList: List<WifiInfo> by lazy { PreferenceManager.savedWifiList }

    private val mIPRegex =
        "^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\$"
    /**
     * Compiled once on first use and shared by all five LAN field checks.
     */
    private val mPattern: Pattern by lazy { Pattern.compile(mIPRegex) }

    /**
     * WIFI热点连接 拼装JSON 通过蓝牙发送
     */
    fun doWifiConnect(
        ssid: String?, pwd: String
    ) {
        // When Bluetooth is off, nothing is stored or sent and the view shows its enable prompt.
        if (!checkBleEnable()) {
            return
        }
        // Remembered so that parseBluetoothResult can save this SSID and password after the camera
        // reports iWifiStatus 1.
        mSsid = ssid
        mWifiPwd = pwd
        // JSONObject.quote escapes and wraps the SSID and password, so quotes or backslashes in
        // them stay valid JSON. A null SSID becomes the text "null" through toString.
        val dataString = """
            {
                "iCmdType": 100,
                "sData": {
                    "strSsid": ${JSONObject.quote(ssid.toString())},
                    "strPasswd": ${JSONObject.quote(pwd)},
                    "iEncrypt": 2,
                    "iNetMethod": 1,
                    "iDhcpMode": 1
                }
            }
        """.trimIndent().trimBlank()
        mBluetoothPwd?.let {
            connectBluetoothAndSendData(it, dataString)
        } ?: run {
            view?.showCameraNetStatus(mDeployCheckResultBean?.networkType!!, CameraNetResult.FAIL)
            view?.dismissProgressDialog()
        }
        //日志中隐藏WIFI密码
        SLog.D(
            "------发送的json----->" + dataString.replace(
                Regex("\"strPasswd\":\\s*\"(?:[^\"\\\\]|\\\\.)*\""),
                "\"strPasswd\":\"******\""
            )
        )
    }

    /**
     * Only Wi-Fi changes matter, and only while listening is enabled. This repeats initData's SSID
     * and password prefill for the newly joined network.
     */
    override fun onNetworkChanged(state: NetState?) {
        if (state == NetState.WIFI) {
            if (isListenSystemWifiState) {
                val ssid = WifiUtil.getSSID()
                // Listening stays on while the SSID reads null or empty, and stops after the first
                // real SSID is filled in.
                setListenSystemWifiState(ssid.isNullOrEmpty())
                view?.fillSSID(ssid)
                var currentWifiInfo: WifiInfo? = null
                for (wifiInfo in mWifiInfoList) {
                    if (wifiInfo.ssid == ssid) {
                        currentWifiInfo = wifiInfo
                        break
                    }
                }
                if (currentWifiInfo != null) {
                    view?.fillWifiPwd(currentWifiInfo.pwd)
                }
            }
        }
    }

    /************************************* 蓝牙连接 ********************************************************************************************/

    private fun createBluetoothConnection(macAddress: String?): MidarelCameraConnection? {
        // Returns null when no MAC is known; the caller's safe call then skips connect without
        // reporting anything.
        return if (macAddress != null) {
            val midarelCamera = MidarelCamera().apply {
                this.macAddress = macAddress
            }
            val midarelCameraConnection = MidarelCameraConnection(mActivity, midarelCamera)
            midarelCameraConnection.setOnMidarelCameraNetConfigListener(this)
            midarelCameraConnection
        } else {
            null
        }
    }

    /**
     * An existing connection is reused without re-authenticating, so pwd matters only when a new
     * connection is built.
     */
    private fun connectBluetoothAndSendData(pwd: String, dataString: String) {
        if (mBluetoothConnection != null) {
            sendBluetoothData(dataString)
        } else {

            mBluetoothConnection = createBluetoothConnection(mDeployCheckResultBean?.bleMac)
            // The data is written only after the connection succeeds. On failure, FAIL is shown
            // and the link is dropped.
            mBluetoothConnection?.connect(pwd, object : MidarelConnectionCallback {
                override fun onConnectedSuccess(bleDevice: BLEDevice?, cmd: Int) {
                    SLog.D("-------onConnectedSuccess-----" + bleDevice?.type)
                    sendBluetoothData(dataString)
                }

                override fun onConnectedFailure(errorCode: Int) {
                    SLog.D("-------onConnectedFailure-----$errorCode")
                    view?.showCameraNetStatus(mDeployCheckResultBean?.networkType!!, CameraNetResult.FAIL)
                    mBluetoothConnection?.disconnect()
                }

                // Clearing the field here is what makes the next command create a new connection
                // instead of writing to a closed one.
                override fun onDisconnected() {
                    mBluetoothConnection = null
                }
            })
        }
    }

    /**
     * 接受蓝牙配网的返回的状态
     */
    private val dataReceiveList: ArrayList<Byte> = ArrayList()
    /**
     * Any partly received reply is discarded so it cannot mix with the next one.
     */
    override fun onReceiveCameraNetConfigFail(code: Int, cmd: Int) {
        dataReceiveList.clear()
        mBluetoothConnection?.disconnect()
        view?.showCameraNetStatus(mDeployCheckResultBean?.networkType!!, CameraNetResult.FAIL)
    }

    /**
     * Chunks are appended until the buffer holds the two-byte little-endian header plus exactly
     * that many JSON bytes. For example, a header of 0x1A 0x00 means 26, so the reply completes at
     * 28 buffered bytes and true is returned. The first chunk must carry both header bytes. The
     * buffer is not cleared here; sendBluetoothData clears it before the next write.
     */
    override fun onReceiveCameraNetConfigResult(data: ByteArray): Boolean {
        dataReceiveList.addAll(data.toList())
        val trueJsonLength = dataReceiveList.subList(0, 2).toByteArray().readInt16LE()
        return if (dataReceiveList.size - 2 == trueJsonLength) {
            val resultString = dataReceiveList.subList(2, dataReceiveList.size).toByteArray().readStringLE()
            SLog.D("-------接收完成----->$resultString")
            parseBluetoothResult(resultString)
            true
        } else {
            false
        }
    }

    /**
     * The reply buffer is reset before each write so the next reply's length header starts at
     * index 0. A write failure shows FAIL and drops the link.
     */
    private fun sendBluetoothData(dataString: String) {
        dataReceiveList.clear()
        mBluetoothConnection?.writeBytes(generateByteData(dataString), object : MidarelWriteCallback {
            override fun onWriteFailure(errorCode: Int, cmd: Int) {
                SLog.D("---------发送失败--------->$errorCode")
                view?.showCameraNetStatus(mDeployCheckResultBean?.networkType!!, CameraNetResult.FAIL)
                mBluetoothConnection?.disconnect()
            }

            override fun onWriteSuccess(o: Any?, cmd: Int) {
                SLog.D("---------发送成功---------")
            }
        })
    }

    /**
     * Frames the JSON as a two-byte little-endian byte count followed by its UTF-8 bytes. For
     * example "{}" gives 02 00 7B 7D. The length is counted in UTF-8 bytes, so multibyte SSIDs are
     * sized correctly.
     */
    private fun generateByteData(dataString: String): ByteArray {
        val dataLength = ByteArray(2).writeInt16LE(dataString.toByteArray(Charsets.UTF_8).size)
        val dataByteArray = ArrayList(dataLength.toList())
        dataByteArray.addAll(dataString.toByteArray(Charsets.UTF_8).toList())
        return dataByteArray.toByteArray()
    }


    /**
     * The sData keys are checked in the order iBleAvailable, iEth0Status, iWifiStatus, and the
     * first one present decides the outcome. Other status values or missing keys do nothing and
     * leave the link open. Unparsable JSON shows FAIL and disconnects.
     */
    private fun parseBluetoothResult(result: String) {
        try {
            val dataJsonObject = JSONObject(result)
            val sDataJsonObject = dataJsonObject.optJSONObject("sData")
            if (sDataJsonObject != null && sDataJsonObject.has("iBleAvailable")) {
                val iBleAvailable = sDataJsonObject.optInt("iBleAvailable")
                // The link stays open only when the camera reports 1 and a view is attached, so
                // the following network command can reuse it.
                if (iBleAvailable == 1 && isAttachedView) {
                    view.readyForNetConfig()
                } else {
                    //断开当前蓝牙连接
                    mBluetoothConnection?.disconnect()
                }
            } else if (sDataJsonObject != null && sDataJsonObject.has("iEth0Status")) {
                val iEth0Status = sDataJsonObject.optInt("iEth0Status")
                // LAN status 0 maps to FAIL, 1 to success and 2 to IP_CONFLICT. Each branch drops
                // the Bluetooth link.
                when (iEth0Status) {
                    0 -> {
                        view?.showCameraNetStatus(
                            mDeployCheckResultBean?.networkType!!,
                            CameraNetResult.FAIL
                        )
                        mBluetoothConnection?.disconnect()
                    }
                    1 -> {
                        // For "ENTER" deployments, success is not shown yet; the server readiness
                        // check decides the final status.
                        if (isLockDeploy()) {
                            checkLanDhcpConnect()
                        } else {
                            view?.showCameraNetStatus(
                                mDeployCheckResultBean?.networkType!!,
                                CameraNetResult.SUCCESS
                            )
                        }
                        mBluetoothConnection?.disconnect()
                    }

                    2 -> {
                        view?.showCameraNetStatus(
                            mDeployCheckResultBean?.networkType!!,
                            CameraNetResult.IP_CONFLICT
                        )
                        mBluetoothConnection?.disconnect()
                    }
                }
            } else if (sDataJsonObject != null && sDataJsonObject.has("iWifiStatus")) {
                val iWifiStatus = sDataJsonObject.optInt("iWifiStatus")
                when (iWifiStatus) {
                    0 -> {
                        view?.showCameraNetStatus(
                            mDeployCheckResultBean?.networkType!!,
                            CameraNetResult.FAIL
                        )
                        mBluetoothConnection?.disconnect()
                    }
                    1 -> {
                        // The pair is added only if an equal WifiInfo is not already stored, so a
                        // retried success does not create duplicates.
                        mSsid?.let {
                            //保存WIFI信息 如果已经存在则不保存
                            val arrayList = ArrayList(PreferenceManager.savedWifiList)
                            val saveWifiInfo = WifiInfo(it, mWifiPwd)
                            if (!arrayList.contains(saveWifiInfo)) {
                                arrayList.add(saveWifiInfo)
                                PreferenceManager.saveWifiList(arrayList)
                            }
                        }
                        if (isLockDeploy()) {
                            checkLanDhcpConnect()
                        } else {
                            view?.showCameraNetStatus(
                                mDeployCheckResultBean?.networkType!!,
                                CameraNetResult.SUCCESS
                            )
                        }
                        mBluetoothConnection?.disconnect()
                    }
                    // Wi-Fi status 2 is reported as TIME_OUT, unlike LAN, where 2 means an IP
                    // conflict.
                    2 -> {
                        view?.showCameraNetStatus(
                            mDeployCheckResultBean?.networkType!!,
                            CameraNetResult.TIME_OUT
                        )
                        mBluetoothConnection?.disconnect()
                    }
                }
            }
        } catch (e: JSONException) {
            SLog.D("返回蓝牙数据错误")
            view?.showCameraNetStatus(
                mDeployCheckResultBean?.networkType!!,
                CameraNetResult.FAIL
            )
            mBluetoothConnection?.disconnect()
        }
    }

    /**
     * Does nothing when no view is attached. The bean, including any bleMac and networkType
     * changes, is passed to the next activity.
     */
    fun toNextStep() {
        view?.let {
            val intent = Intent(mActivity, CameraDeployBaseConfigActivity::class.java)
            fillIntentArguments(intent, arrayOf("extra_scan_deploy_result_data_bean" to mDeployCheckResultBean))
            it.startAC(intent)
        }
    }


    /**
     * Later status updates read networkType from the bean, so this decides which type they report.
     * It has no effect when the bean is absent.
     */
    fun setNetWorkType(networkType: Int) {
        mDeployCheckResultBean?.networkType = networkType
    }

    /************************************** EMQ传参配置部分 ***********************************************************************************/

    /**
     * 发送蓝牙传参
     */
    @Suppress("SpellCheckingInspection")
    fun submitEMQInfo(type: Int, name: String, host: String, port: Int) {
        // Command type 103 carries the environment settings. The progress dialog opened by
        // getEMQInfo is closed here on every early exit.
        val dataString = """
            {
                "iCmdType": 103,
                "sData": {
                    "iEnvSet": $type,
                    "sEnvDesc": "$name",
                    "sEnvHost": "$host",
                    "iEnvPort": $port
                }
            }
        """.trimIndent().trimBlank()
        // The JSON is built first, but nothing is sent while Bluetooth is off.
        if (!checkBleEnable()) {
            view?.dismissProgressDialog()
            return
        }
        mBluetoothPwd?.let {
            connectBluetoothAndSendData(it, dataString)
        } ?: run {
            view?.showCameraNetStatus(mDeployCheckResultBean?.networkType!!, CameraNetResult.FAIL)
            view?.dismissProgressDialog()
        }
    }

    fun turnOnBluetooth() {
        BaseApplication.getInstance().bleDeviceManager.enEnableBle()
    }

    /**
     * When EMQ is not supported, the flow moves straight to readyForNetConfig. Otherwise the MQTT
     * settings are fetched and sent; a request error or missing data shows FAIL with network type
     * -1.
     */
    fun getEMQInfo() {
        view?.showProgressDialogWithMsg(R.string.camera_network_config.toStringValue())
        if (isSupportEmq) {

            RetrofitServiceHelper.getInstance()
                .cameraMqttInfo
                .subscribe(object : CityObserver<HttpResult<CameraMqttInfo>>(this) {
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.showCameraNetStatus(-1, CameraNetResult.FAIL)
                        view?.dismissProgressDialog()
                    }

                    override fun onCompleted(t: HttpResult<CameraMqttInfo>?) {
                        val cameraMqttInfo = t?.data
                        if (cameraMqttInfo != null) {
                            submitEMQInfo(
                                cameraMqttInfo.type,
                                cameraMqttInfo.name,
                                cameraMqttInfo.host,
                                cameraMqttInfo.port
                            )
                        } else {
                            view.showCameraNetStatus(-1, CameraNetResult.FAIL)
                            view?.dismissProgressDialog()
                        }
                    }
                })
        } else {
            view.readyForNetConfig()
        }
    }

    /**
     * Compares the deploy bean's subsystem name; it is false when there is no bean.
     */
    fun isAiBoxDeploy() = mDeployCheckResultBean?.subsystemName == "AIBOX"

    /**
     * "ENTER" deployments keep their server-supplied bleMac and confirm network success through
     * checkLanDhcpConnect.
     */
    fun isLockDeploy() = mDeployCheckResultBean?.subsystemName == "ENTER"
}
