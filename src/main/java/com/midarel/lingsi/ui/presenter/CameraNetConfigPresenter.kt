/*
 * Runs a camera's network setup screen, either by sending a JSON command to the camera over
 * Bluetooth or by sending a NetConfig to the server. initData reads the camera id, serial and
 * stored config from the launching intent and pre-fills the view. The Bluetooth path builds a JSON
 * command, opens a connection whose MAC comes from the serial, and sends the length-prefixed
 * payload only after connecting. Response chunks are collected in a shared buffer until the
 * declared length is reached, then parsed into a status for the view. A separate flag, set before
 * the Wi-Fi picker opens or by an event, lets network changes fill in the SSID and a saved
 * password.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.CodeConst
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.WifiInfo
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CameraConfigDetailInfo
import com.midarel.common.server.bean.NetConfig
import com.midarel.common.server.bean.Other
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.NetState
import com.midarel.common.utils.NetworkUtil
import com.midarel.common.utils.SLog
import com.midarel.common.utils.WifiUtil
import com.midarel.common.utils.readInt16LE
import com.midarel.common.utils.readStringLE
import com.midarel.common.utils.snToBluetoothMac
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.trimBlank
import com.midarel.common.utils.writeInt16LE
import com.midarel.constantlib.bean.CameraNetResult
import com.midarel.constantlib.bean.DeviceIPType
import com.midarel.constantlib.bean.DeviceNetWorkType
import com.midarel.libbleserver.ble.callback.MidarelCameraNetConfigListener
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback
import com.midarel.libbleserver.ble.connection.MidarelCameraConnection
import com.midarel.libbleserver.ble.entity.BLEDevice
import com.midarel.libbleserver.ble.entity.MidarelCamera
import com.midarel.lingsi.R
import com.midarel.lingsi.model.StaticIPInfo
import com.midarel.lingsi.ui.imainviews.ICameraNetConfigView
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the Bluetooth result listener for every connection it creates and as a network change
 * listener, so both must be removed in onDestroy.
 */
class CameraNetConfigPresenter : BasePresenter<ICameraNetConfigView>(), MidarelCameraNetConfigListener, NetworkUtil.NetworkChangedListener {
    private lateinit var mActivity: AppCompatActivity
    private var mCameraId: String? = null
    private var mCameraSn: String? = null
    private var mCameraToken:String? = null
    /**
     * Holds the camera config from the intent; setIpConfig and updateNetConfig read its
     * blInterNetReset, and a successful setIpConfig replaces its sNetConfig.
     */
    internal var mCameraConfigDetailInfo: CameraConfigDetailInfo? = null
    private var mBluetoothPwd: String? = null
    private var mBluetoothConnection: MidarelCameraConnection? = null
    /**
     * Holds Bluetooth response bytes across calls to onReceiveCameraNetConfigResult until a whole
     * length-prefixed message has arrived.
     */
    private val dataReceiveList = ArrayList<Byte>()
    private var mSsid: String? = null
    private var mWifiPwd: String? = null
    /**
     * Loaded once on first access, so Wi-Fi entries saved later by a successful setup do not show
     * up here while this presenter lives.
     */
    private val mWifiInfoList: List<WifiInfo> by lazy { PreferenceManager.getSavedWifiList() }
    private val mIPRegex =
        "^(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)$"
    private val mPattern: Pattern by lazy{Pattern.compile(mIPRegex)}

    /**
     * Must run before the other methods, since mActivity is lateinit and used when building
     * connections and starting activities; a null activity throws here.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)
        NetworkUtil.addNetworkChangedListener(this)
        val intent = activity.intent
        if (intent != null) {
            mCameraId = intent.getStringExtra("extra_device_id")
            mCameraSn = intent.getStringExtra("extra_device_sn")
            mCameraConfigDetailInfo =intent.getSerializableExtra("extra_camera_config_detail_info") as? CameraConfigDetailInfo
            val cameraConfigDetailInfo = this.mCameraConfigDetailInfo
            // Without a config detail the camera token and Bluetooth password stay null, so later
            // Bluetooth setup takes the failure branch.
            if (cameraConfigDetailInfo!=null){
                mCameraToken = cameraConfigDetailInfo.token
                mBluetoothPwd = cameraConfigDetailInfo.blePwd
                val networkInfo = cameraConfigDetailInfo.networkInfo
                if (networkInfo!=null){
                    val networkType = networkInfo.networkType
                    if (networkType!=null){
                        val deviceNetWorkType = DeviceNetWorkType.enumKeyOf(networkType)
                        if (deviceNetWorkType!=null){
                            view.updateNetType(deviceNetWorkType)
                        }
                        // For Wi-Fi only the SSID is filled and setup stops here, so the static IP
                        // details below are built only for other network types.
                        if (deviceNetWorkType == DeviceNetWorkType.WIFI){
                            cameraConfigDetailInfo.networkInfo?.let {
                                view.fillSSID(it.ssid)
                            }
                            return
                        }
                        val others = cameraConfigDetailInfo.others
                        if (others!=null){
                            val sNetConfig = others.sNetConfig
                            if (sNetConfig!=null){
                                var staticIPInfo:StaticIPInfo? = null
                                val iDhcpMode = sNetConfig.iDhcpMode
                                if (iDhcpMode!=null){
                                    val deviceIPType = DeviceIPType.enumKeyOf(iDhcpMode)
                                    // For Ethernet the static address values come from
                                    // others.sNetConfig; for any type besides ETH and WIFI,
                                    // staticIPInfo stays null and is passed on as null.
                                    if (deviceNetWorkType == DeviceNetWorkType.ETH){
                                        staticIPInfo = StaticIPInfo(deviceIPType,
                                            cameraConfigDetailInfo.networkInfo?.ssid,sNetConfig.strIpAddr,
                                            sNetConfig.strGateWay,sNetConfig.strNetMask,sNetConfig.strDns,sNetConfig.strBackDns)
                                    }else if (deviceNetWorkType == DeviceNetWorkType.WIFI){
                                        staticIPInfo = StaticIPInfo(deviceIPType,
                                            cameraConfigDetailInfo.networkInfo?.ssid,cameraConfigDetailInfo.networkInfo?.ip,
                                            cameraConfigDetailInfo.networkInfo?.sGateWay,cameraConfigDetailInfo.networkInfo?.sNetMask,cameraConfigDetailInfo.networkInfo?.sDns,
                                            cameraConfigDetailInfo.networkInfo?.sBackDns)
                                    }
                                    // Called only when iDhcpMode is present, so the view keeps its
                                    // default IP type when the stored config lacks it.
                                    view.updateIpType(staticIPInfo)
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Pairs with the registrations in initData and drops any open camera link so no callbacks
     * arrive after the screen is gone.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        NetworkUtil.removeNetworkChangedListener(this)
        mBluetoothConnection?.disconnect()
    }


    /**
     * Shared guard for both Bluetooth setup entry points; when Bluetooth is off it shows the
     * dialog and the caller returns before any progress dialog appears.
     */
    private fun checkBleEnable():Boolean{
        val bleDeviceManager = BaseApplication.getInstance().bleDeviceManager
        val bluetoothEnabled = bleDeviceManager.isBluetoothEnabled
        if (!bluetoothEnabled){
           view?.showBleDisableDialog()
        }
        return bluetoothEnabled
    }

    /**
     * Checks each address in order and stops at the first bad one, so only one warning toast is
     * shown; both DNS fields share the same message.
     */
    fun doLanCustomIpConnect(
        ip: String,
        netMask: String,
        gateway: String,
        dns1: String,
        dns2: String
    ) {
        if (!checkBleEnable()) return
        // Passing this regex means each value holds only digits and dots, which is why these
        // values go into the JSON below without escaping.
        if (!mPattern.matcher(ip).matches()) {
            view.toastShort(R.string.ip_input_error_warn.toStringValue())
            return
        }
        if (!mPattern.matcher(netMask).matches()) {
            view.toastShort(R.string.netmask_input_error_warn.toStringValue())
            return
        }
        if (!mPattern.matcher(gateway).matches()) {
            view.toastShort(R.string.gatway_input_error_warn.toStringValue())
            return
        }
        if (!mPattern.matcher(dns1).matches()) {
            view.toastShort(R.string.dns_input_error_warn.toStringValue())
            return
        }
        if (!mPattern.matcher(dns2).matches()) {
            view.toastShort(R.string.dns_input_error_warn.toStringValue())
            return
        }
        view?.showProgressDialogWithMsg(R.string.camera_network_config.toStringValue())
        // Static Ethernet command with iDhcpMode 0; doWifiConnect sends the same iCmdType 100 with
        // iNetMethod 1 and iDhcpMode 1.
        val dataString =
                """
            {
                "iCmdType": 100,
                "sData": {
                    "iNetMethod": 0,
                    "iDhcpMode": 0,
                    "strIpAddr": "$ip",
                    "strNetMask": "$netMask",
                    "strGateWay": "$gateway",
                    "strDns": "$dns1",
                    "strBackDns": "$dns2"
                }
            }
        """.trimIndent().trimBlank()
        // connectBluetoothAndSendData returns Unit, so the elvis branch runs only when no
        // Bluetooth password came from the camera config.
        mBluetoothPwd?.let { connectBluetoothAndSendData(it, dataString) }?:let {
            view?.onBleNetConfigFail()
            view?.dismissProgressDialog()
        }
    }

    /**
     * The MAC comes from the camera serial; when there is none, no connection is made and no
     * listener is attached.
     */
    private fun createBluetoothConnection(macAddress: String?): MidarelCameraConnection? {
        return if (macAddress != null) {
            val midarelCameraConnection = MidarelCameraConnection(mActivity, MidarelCamera().apply {
                this.macAddress = macAddress
            })
            midarelCameraConnection.setOnMidarelCameraNetConfigListener(this)
            midarelCameraConnection
        } else {
            null
        }
    }

    /**
     * Clearing first makes sure bytes left from an earlier attempt cannot join the new response's
     * length check; a new connection object is made on every call.
     */
    private fun connectBluetoothAndSendData(pwd: String, dataString: String) {
        dataReceiveList.clear()
        mBluetoothConnection = createBluetoothConnection(mCameraSn?.snToBluetoothMac())
       mBluetoothConnection?.let {
           // The command is written only from onConnectedSuccess, so nothing is sent until the
           // link is up; a failed connect reports failure and disconnects.
           it.connect(pwd, object : MidarelConnectionCallback{
               override fun onConnectedFailure(error: Int) {
                   SLog.D("-------onConnectedFailure-----$error")
                   view?.onBleNetConfigFail()
                   mBluetoothConnection?.disconnect()
               }

               override fun onConnectedSuccess(bleDevice: BLEDevice?, cmd: Int) {
                   SLog.D("-------onConnectedSuccess-----${bleDevice?.type}")
                   sendBluetoothData(dataString)

               }

               override fun onDisconnected() {
               }

           })
       }
    }

    /**
     * Error reported by the connection's net-config listener; it is handled like any other
     * Bluetooth failure.
     */
    override fun onReceiveCameraNetConfigFail(errorCode: Int, cmd: Int) {
        mBluetoothConnection?.disconnect()
        view?.onBleNetConfigFail()
    }

    /**
     * Returns true once a whole message has been parsed and false to keep waiting for more chunks.
     */
    override fun onReceiveCameraNetConfigResult(data:ByteArray):Boolean {
        // The buffer is cleared when a new connection attempt starts, so each response is
        // accumulated on its own and the length check compares against that response only.
        dataReceiveList.addAll(data.toList())
        // The first two bytes carry the payload length (little endian)
        val sublist = dataReceiveList.subList(0, 2)
        val byteArray = sublist.toByteArray()
       val int16LE = byteArray.readInt16LE()
        val calculationLength = dataReceiveList.size-2
        // Example: a header of 0x2C 0x01 declares 300 bytes; a first chunk of 180 bytes leaves 178
        // and returns false, and a next chunk of 122 bytes brings the total to 302, so 300 matches
        // and parsing starts.
        if (calculationLength  == int16LE){
            val subDataList = dataReceiveList.subList(2, dataReceiveList.size)
            val dataArrays = subDataList.toByteArray()
            val jsonResult = dataArrays.readStringLE()
            SLog.D("-------接收完成----->$jsonResult")
            // The buffer is not cleared after a full message; it is cleared only when the next
            // connection starts.
            parseBluetoothResult(jsonResult)
            return true
        }
        return false
    }

    /**
     * Write failure is reported right away; a successful write only logs, and the outcome comes
     * later through onReceiveCameraNetConfigResult.
     */
    private fun sendBluetoothData(dataString: String) {
       mBluetoothConnection?.let {
           it.writeBytes(generateByteData(dataString), object : MidarelWriteCallback {
               override fun onWriteSuccess(data: Any?, cmd: Int) {
                   SLog.D("---------发送成功---------")
               }

               override fun onWriteFailure(errorCode: Int, cmd: Int) {
                   SLog.D("---------发送失败--------->$errorCode")
                   view?.onBleNetConfigFail()
                   mBluetoothConnection?.disconnect()
               }
           })
       }
    }

    // Prefixes the UTF-8 payload with its length as a 16-bit little-endian value
    private fun generateByteData(dataString: String): ByteArray {
        // The length counts UTF-8 bytes, not characters, so a 4-character SSID with multi-byte
        // letters counts more; e.g. 300 bytes become the prefix 0x2C 0x01.
        val bytesLength = ByteArray(2).writeInt16LE(dataString.toByteArray().size).toMutableList()
        bytesLength.addAll(dataString.toByteArray().toList())
        return bytesLength.toByteArray()
    }

    /**
     * Escapes backslashes before quotes so the backslashes added for quotes are not doubled again;
     * e.g. a"b becomes a\"b inside the JSON string.
     */
    private fun escapeJsonValue(value: String): String {
        return value.replace("\\", "\\\\").replace("\"", "\\\"")
    }

    /**
     * Every known status closes the Bluetooth link, and a JSON parse error does too; an unknown
     * status value does nothing and leaves the link open.
     */
    private fun parseBluetoothResult(result: String?) {
        try {
            val jsonObject = JSONObject(result)
       val sData = jsonObject.optJSONObject("sData")
       if (sData!=null){
           // The Ethernet status wins when both keys are present; iWifiStatus is read only when
           // iEth0Status is missing.
           if (sData.has("iEth0Status")){
               val networkStatus = sData.optInt("iEth0Status")
               // Ethernet status 0 goes to onBleNetConfigFail, unlike the Wi-Fi status 0 below,
               // which shows CameraNetResult.FAIL.
               when (networkStatus) {
                   0 -> {
                       view?.onBleNetConfigFail()
                       mBluetoothConnection?.disconnect()
                   }
                   1 -> {
                       view.toastShort(R.string.camera_net_config_success.toStringValue())
                       view?.showCameraNetStatus(CameraNetResult.SUCCESS)
                       mBluetoothConnection?.disconnect()
                   }
                   2 -> {
                       view?.showCameraNetStatus(CameraNetResult.IP_CONFLICT)
                       mBluetoothConnection?.disconnect()
                   }
               }
           }else if (sData.has("iWifiStatus")){
               // Wi-Fi statuses map 0 to FAIL, 1 to SUCCESS and 2 to TIME_OUT.
               val networkStatus = sData.optInt("iWifiStatus")
               when (networkStatus) {
                   0 -> {
                       view?.showCameraNetStatus(CameraNetResult.FAIL)
                       mBluetoothConnection?.disconnect()
                   }
                   1 -> {
                       // mSsid and mWifiPwd are set in doWifiConnect, so only credentials from
                       // this screen's own Wi-Fi request are saved.
                       mSsid?.let {ssid->
                           val mutableWifiList = PreferenceManager.getSavedWifiList().toMutableList()
                           val wifiInfo = WifiInfo(ssid,mWifiPwd)
                           // The duplicate check uses WifiInfo equality against the freshly read
                           // saved list, not the cached mWifiInfoList.
                           if (!mutableWifiList.contains(wifiInfo)) {
                               mutableWifiList.add(wifiInfo)
                               PreferenceManager.saveWifiList(mutableWifiList)
                           }
                       }
                       view.toastShort(R.string.camera_net_config_success.toStringValue())
                       view?.showCameraNetStatus(CameraNetResult.SUCCESS)
                       mBluetoothConnection?.disconnect()
                   }
                   2 -> {
                       view?.showCameraNetStatus(CameraNetResult.TIME_OUT)
                       mBluetoothConnection?.disconnect()
                   }
               }
           }
       }
        } catch (e: JSONException) {
            // A reply that is not valid JSON counts as a failed setup and closes the link.
            SLog.D("返回蓝牙数据错误")
            view?.onBleNetConfigFail()
            mBluetoothConnection?.disconnect()
        }
    }

    /**
     * Sends the config through the server instead of Bluetooth, using the camera id from the
     * intent.
     */
    fun setIpConfig(netConfig: NetConfig) {
        // Carries over the stored blInterNetReset so the outgoing config does not lose it; it is
        // null when no stored config exists.
        val oldBlInterNetReset = mCameraConfigDetailInfo?.others?.sNetConfig?.blInterNetReset
        netConfig.blInterNetReset = oldBlInterNetReset
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().othersCmd(mCameraId,Other(sNetConfig = netConfig))
                .subscribe(object : CityObserver<HttpResult<Any>?>(this) {
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                       // Server error 40109 is shown as an IP conflict; every other error code is
                       // shown as a general failure.
                       if (errorCode == 40109){
                           view?.showCameraNetStatus(CameraNetResult.IP_CONFLICT)
                       } else{
                           view?.showCameraNetStatus(CameraNetResult.FAIL)
                       }
                        view.dismissProgressDialog()
                    }

                    override fun onCompleted(t:HttpResult<Any>?) {
                       // When the response data holds a responseBody, its message is toasted
                       // before the standard success toast; bad JSON here is ignored and success
                       // is still reported.
                       t?.data?.let {
                           try {
                               var message:String? = null
                               val jsonObject = JSONObject(it.toString())
                               val responseBody = jsonObject.optJSONObject("responseBody")
                               if (responseBody!=null){
                                   message = responseBody.optString("message")
                                   message?.let { messag ->
                                       view.toastShort(messag)
                                   }
                               }
                           } catch (e: JSONException) {
                           }
                       }
                        view.toastShort(R.string.camera_net_config_success.toStringValue())
                        view?.showCameraNetStatus(CameraNetResult.SUCCESS)
                        // Stores the sent config so a later setIpConfig or updateNetConfig copies
                        // blInterNetReset from it.
                        mCameraConfigDetailInfo?.others?.sNetConfig = netConfig
                    }
                })
    }

    /**
     * Sends nothing to the camera or server; it copies blInterNetReset like setIpConfig, posts the
     * config for any NetConfig subscriber and closes the screen.
     */
    fun updateNetConfig(netConfig: NetConfig) {
        val oldBlInterNetReset = mCameraConfigDetailInfo?.others?.sNetConfig?.blInterNetReset
        netConfig.blInterNetReset = oldBlInterNetReset
        EventBus.getDefault().post(netConfig)
        view.finishAc()
    }

    /**
     * Listening is turned on before the picker opens, so a Wi-Fi change while it is open fills the
     * SSID here.
     */
    fun toCameraWifiConfigSelectActivity(ssid: String?){

        setListenSystemWifiState(true)
        val bundle = bundleOf("extra_ssid" to ssid)
        startActivityForResult(
                "/linsDeploy/lins_deploy/ui/activity/CameraWifiConfigSelectActivity",
                bundle,
                mActivity,
                CodeConst.REQUEST_CODE_CAMERA_DEPLOY_CONFIG_WIFI_SELECT
        )
    }

    /**
     * Set by the picker launch and by the EventData message; onNetworkChanged turns it off once it
     * reads a non-empty SSID.
     */
    private var isListenSystemWifiState = false
    fun setListenSystemWifiState(booleanExtra:Boolean){
        isListenSystemWifiState = booleanExtra
    }


    /**
     * Acts only on a change to Wi-Fi while listening is on; other states and changes when not
     * listening are ignored.
     */
    override fun onNetworkChanged(state: NetState?) {
        if (state == NetState.WIFI && isListenSystemWifiState) {
            val ssid = WifiUtil.getSSID()
            // An empty or null SSID keeps listening on, so a later Wi-Fi change can still fill it
            // in.
            setListenSystemWifiState(ssid == null || ssid.isEmpty())
            view?.fillSSID(ssid)
             // The password is filled only when a saved entry has exactly this SSID; otherwise the
             // password field is left as it is.
             val wifiInfo = mWifiInfoList.firstOrNull { it.ssid == ssid }
            wifiInfo?.let { view?.fillWifiPwd(it.pwd) }
        }
    }

    /**
     * Unlike the Ethernet path, SSID and password are free text, so both are escaped before going
     * into the JSON.
     */
    fun doWifiConnect(ssid: String?, pwd: String) {
        if (!checkBleEnable()) return
        // Stored before sending so parseBluetoothResult can save these credentials when the camera
        // reports a successful Wi-Fi setup.
        mSsid = ssid
        mWifiPwd = pwd
        view?.showProgressDialogWithMsg(R.string.camera_network_config.toStringValue())
        val safeSsid = ssid?.let { escapeJsonValue(it) }
        val safePwd = escapeJsonValue(pwd)
        val dataString =
                """
            {
                "iCmdType": 100,
                "sData": {
                    "strSsid": "$safeSsid",
                    "strPasswd": "$safePwd",
                    "iEncrypt": 2,
                    "iNetMethod": 1,
                    "iDhcpMode": 1
                }
            }
        """.trimIndent().trimBlank()
        // A missing Bluetooth password shows CameraNetResult.FAIL, while the Ethernet path calls
        // onBleNetConfigFail in the same case.
        mBluetoothPwd?.let { connectBluetoothAndSendData(it, dataString) }?:let{
            view?.showCameraNetStatus(CameraNetResult.FAIL)
            view?.dismissProgressDialog()
        }
        SLog.D("------发送的json-----> strSsid=$ssid")
    }

    /**
     * Runs on the main thread; only the listen-state code is handled, and its data is cast
     * directly to Boolean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "extra_camera_deploy_is_listen_system_wifi_state" -> setListenSystemWifiState(eventData.data as Boolean)
        }
    }


}
