/*
 * Runs the install-guide screen for a scanned device and, for lock deploys, pushes a server
 * configuration to the lock over Bluetooth. initData reads the check result from the activity
 * bundle and shows its serial, type name, logo and guide page. doNext asks for location
 * permission, then either starts the lock setup or routes to the next screen through doNextAction.
 * In the lock setup, a scan finds the device whose sn matches and connects with the stored
 * password. It writes a length-prefixed JSON command and collects the reply in dataReceiveList
 * until the header length is met. A reply with iBleAvailable 1 sets isLockDeployConfigSendSuccess
 * and reruns doNext, which then takes the routing branch instead of scanning again.
 */
package com.midarel.lins_deploy.ui.presenter

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.callback.BleObserver
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.SLog
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.readInt16LE
import com.midarel.common.utils.readStringLE
import com.midarel.common.utils.trimBlank
import com.midarel.common.utils.writeInt16LE
import com.midarel.libbleserver.ble.callback.MidarelCameraNetConfigListener
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback
import com.midarel.libbleserver.ble.connection.MidarelCameraConnection
import com.midarel.libbleserver.ble.entity.BLEDevice
import com.midarel.libbleserver.ble.entity.MidarelCamera
import com.midarel.libbleserver.ble.scanner.BLEDeviceListener
import com.midarel.lins_deploy.ui.activity.CameraDeployBaseConfigActivity
import com.midarel.lins_deploy.ui.activity.DeploySensorDetailActivity
import com.midarel.lins_deploy.ui.activity.DeploySensorInstallGuideSignalActivity
import com.midarel.lins_deploy.ui.iview.IDeploySensorInstallGuideActivityView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class DeploySensorInstallGuideActivityPresenter : BasePresenter<IDeploySensorInstallGuideActivityView>(),
    BLEDeviceListener<BLEDevice>, MidarelCameraNetConfigListener {
    /**
     * Request tag that sendLockDeployStep cancels before a new call and hands to its observer.
     */
    private val TAG = DeploySensorInstallGuideActivityPresenter::class.java.simpleName
    /**
     * Assigned in initData, so initData must run before any navigation or runOnUiThread call here.
     */
    lateinit var mActivity: AppCompatActivity
    /**
     * The single lock connection. connectBluetoothAndSendData reuses it while non-null, and
     * onDisconnected resets it to null so the next send reconnects.
     */
    internal var mBluetoothConnection: MidarelCameraConnection? = null
    /**
     * Collects reply chunks. It is cleared before each write and on failure so that a new reply
     * starts with its 2-byte length header.
     */
    private val dataReceiveList = arrayListOf<Byte>()
    /**
     * Stays false until a reply reports iBleAvailable 1. doNext reads it to avoid running the lock
     * setup a second time.
     */
    internal var isLockDeployConfigSendSuccess = false
    /**
     * Stays null when the bundle value is not a DeployCheckResultBean. Then isLockDeploy is false
     * and doNextAction falls through to the install-guide signal screen, because null originPath
     * and deployType match no earlier case.
     */
    var deployCheckResultBean: DeployCheckResultBean? = null

    override fun initData(activity: AppCompatActivity?) {
        // Registered before the bundle check, so onDestroy can always unregister it whether or not
        // a bean was found.
        EventBus.getDefault().register(this)
        mActivity = activity!!
        val deployResults = mActivity.getBundleValue("extra_scan_deploy_result_data_bean")
        if (deployResults is DeployCheckResultBean) {
            deployCheckResultBean = deployResults
            val type = deployCheckResultBean?.category
            val address = deployCheckResultBean?.sn
            view.setSn(address.orEmpty())
            val deviceConfig = PreferenceManager.sensorDeviceConfig
            val deviceCategory = deviceConfig?.deviceCategory
            // Category lookup by type. A missing config, map or entry leaves name and logo null,
            // which the view receives as empty strings.
            val deviceCategoryUtil = deviceCategory?.get(type)
            val bitmap = deviceCategoryUtil?.logo
            var name = deviceCategoryUtil?.name
            view.setSensorType(name.orEmpty(), bitmap.orEmpty())
            val installGuideUrl = deployCheckResultBean?.installGuideUrl
            // A null guide URL loads a fixed fallback page instead.
            if (installGuideUrl != null) {
                view.loadUrl(installGuideUrl)
            } else {
                view.loadUrl("http://www.baidu.com")
            }
            // Lock deploys subscribe to scan callbacks here, so onNewDevice receives devices once
            // doNext or turnOnBluetooth starts the scan.
            if (isLockDeploy()) {
                deployLockLogic()
            }
        }

    }

    /**
     * Runs on the main thread. Only the finish code closes the activity, and every other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        val code: String? = eventData.code
        when (code) {
            "event_data_deploy_finish_tag" -> {
                finishAc(mActivity)
            }
        }

    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Mirrors the conditional registration in initData. The disconnect then closes any lock
        // connection still open.
        if (isLockDeploy()) {
            BleObserver.getInstance().unregisterBleObserver(this)
        }
        mBluetoothConnection?.disconnect()
    }

    fun doNext() {
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(
            arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), {
                // A lock deploy that is not yet configured scans only when Bluetooth is on.
                // Otherwise checkBleEnable shows the disable dialog, and turnOnBluetooth later
                // starts the scan. The progress dialog is shown in both cases.
                if (isLockDeploy() && !isLockDeployConfigSendSuccess) {
                    if (checkBleEnable()) {
                        startScan()
                    }
                    if (isAttachedView()) {
                        view?.showProgressDialogWithMsg("服务器配置中")
                    }
                } else {
                    // An "SSS" extra check needs a server check by sn first. On success the dialog
                    // is dismissed and routing continues. On error it toasts errorMsg and the user
                    // stays on this screen.
                    if (deployCheckResultBean?.extraCheck == "SSS") {
                        if (isAttachedView()) {
                            view.showProgressDialog()
                        }
                        RetrofitServiceHelper.getInstance().checkSssPairReady(deployCheckResultBean?.sn)
                            .subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                                override fun onCompleted(t: HttpResult<Any?>?) {
                                    view.dismissProgressDialog()
                                    doNextAction()
                                }

                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.dismissProgressDialog()
                                    view.toastShort(errorMsg)
                                }
                            })
                    } else {
                        doNextAction()
                    }
                }
            }
        )
    }

    /**
     * Routes by origin, then subsystem, then deploy type, and each target receives the bean under
     * the same extra key. For example, camera origin with subsystem "AIBOX" and networkStatus
     * false skips the base config screen and opens the net config route, which lock origin also
     * uses. Any other origin with deployType "SENSOR_NO_CHECK" opens the sensor detail screen, and
     * anything else opens the signal screen.
     */
    internal fun doNextAction() {
        if (deployCheckResultBean?.originPath == DeployInfoOrigin.DeployCamera) {
            if (deployCheckResultBean?.subsystemName == "AIBOX") {
                if (deployCheckResultBean?.networkStatus == true) {
                    val intent = Intent(mActivity, CameraDeployBaseConfigActivity::class.java)
                    intent.fillIntentArguments(arrayOf("extra_scan_deploy_result_data_bean" to deployCheckResultBean))
                    startAC(mActivity, intent)
                    // Without this return the AIBOX case would also open the net config route
                    // below.
                    return
                }
            }
            var bundle = Bundle()
            bundle.putSerializable("extra_scan_deploy_result_data_bean", deployCheckResultBean)
            startActivity("/linsDeploy/lins_deploy/ui/activity/CameraDeployNetConfigActivity", bundle, mActivity)
        } else if (deployCheckResultBean?.originPath == DeployInfoOrigin.DeployLock) {
            var bundle = Bundle()
            bundle.putSerializable("extra_scan_deploy_result_data_bean", deployCheckResultBean)
            startActivity("/linsDeploy/lins_deploy/ui/activity/CameraDeployNetConfigActivity", bundle, mActivity)
        } else {
            when (deployCheckResultBean?.deployType) {
                "SENSOR_NO_CHECK" -> {
                    val intent = Intent(mActivity, DeploySensorDetailActivity::class.java)
                    intent.putExtra("extra_scan_deploy_result_data_bean", deployCheckResultBean)
                    startAC(mActivity, intent)
                }
                else -> {
                    val intent = Intent(mActivity, DeploySensorInstallGuideSignalActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("extra_scan_deploy_result_data_bean", deployCheckResultBean)
                    intent.putExtras(bundle)
                    startAC(mActivity, intent)
                }
            }
        }
    }

    private fun deployLockLogic() {
        BleObserver.getInstance().registerBleObserver(this)
    }

    /**
     * Returns the adapter state as it is now. On false it shows a dialog so the user can turn
     * Bluetooth on through turnOnBluetooth.
     */
    internal fun checkBleEnable(): Boolean {
        val bleDeviceManager = BaseApplication.getInstance().bleDeviceManager
        val bluetoothEnabled = bleDeviceManager.isBluetoothEnabled
        if (!bluetoothEnabled) {
            view?.showBleDisableDialog()
        }
        return bluetoothEnabled
    }

    /**
     * Starts the scan straight after the enable request, without waiting for the adapter to report
     * that it is on.
     */
    fun turnOnBluetooth() {
        BaseApplication.getInstance().bleDeviceManager.enEnableBle()
        if (isAttachedView()) {
            view?.showProgressDialogWithMsg("服务器配置中")
        }
        startScan()
    }

    override fun onNewDevice(bleDevice: BLEDevice?) {
        SLog.D("onNewDevice:${bleDevice?.sn}  ${bleDevice?.macAddress}")
        // Matches by sn only. If both sn values are null they compare equal, bleMac becomes null,
        // sendLockDeployInfo sends nothing, and the scan still stops.
        if (bleDevice?.sn == deployCheckResultBean?.sn) {
            deployCheckResultBean?.bleMac = bleDevice?.macAddress
            // The MAC is stored first because sendLockDeployInfo reads it from the bean.
            // doLockConfig can resend later using the same stored MAC.
            sendLockDeployInfo()
            stopScan()
        }
    }

    override fun onUpdateDevices(arrayList: ArrayList<BLEDevice>?) {

    }

    override fun onGoneDevice(bleDevice: BLEDevice?) {

    }

    internal fun startScan() {
        BaseApplication.getInstance().bleDeviceManager.startService()
    }

    private fun stopScan() {
        BaseApplication.getInstance().bleDeviceManager.stopService()
    }

    /**
     * Every lock-specific branch in this class keys off the subsystem name "ENTER".
     */
    fun isLockDeploy(): Boolean {
        return deployCheckResultBean?.subsystemName == "ENTER"
    }

    /**
     * Builds command 104 with four server fields. A null field is written into the JSON as the
     * text null, because string templates turn null into "null". The command is sent only when
     * bleMac is set, and blePwd!! throws if the password is null.
     */
    private fun sendLockDeployInfo() {
        val sendLockDeployInfo = """
                    {
                        "iCmdType": 104,
                        "sData": {
                            "rootKey": "${deployCheckResultBean?.rootKey}",
                            "baiduSdkCode": "${deployCheckResultBean?.baiduSdkCode}",
                            "ossServerUrl": "${deployCheckResultBean?.ossServerUrl}",
                            "mqttServerUrl": "${deployCheckResultBean?.mqttServerUrl}"
                        }
                    }
                """.trimIndent().trimBlank()
        deployCheckResultBean?.bleMac?.let {
            connectBluetoothAndSendData(
                deployCheckResultBean?.blePwd!!, it,
                sendLockDeployInfo
            )
        }
    }

    /**
     * An existing connection gets the data directly. A new connection first authenticates with pwd
     * and writes only from onConnectedSuccess. A connect failure shows the lock failure on the UI
     * thread and disconnects.
     */
    private fun connectBluetoothAndSendData(pwd: String, mac: String, dataString: String) {
        if (mBluetoothConnection != null) {
            sendBluetoothData(dataString)
        } else {
            mBluetoothConnection = createBluetoothConnection(mac)
            if (mBluetoothConnection != null) {
                mBluetoothConnection?.connect(
                    pwd,
                    object : MidarelConnectionCallback {
                        override fun onConnectedFailure(cmd: Int) {
                            SLog.D("-------onConnectedFailure-----" + cmd)
                            mActivity.runOnUiThread {
                                view?.showLockConfigFail()
                                if (isAttachedView()) {
                                    view?.dismissProgressDialog()
                                }
                            }
                            mBluetoothConnection?.disconnect()
                        }

                        override fun onConnectedSuccess(o: BLEDevice?, cmd: Int) {
                            SLog.D("-------onConnectedSuccess-----" + o?.type)
                            sendBluetoothData(dataString)
                        }

                        override fun onDisconnected() {
                            // Clearing the reference here is what lets the next
                            // connectBluetoothAndSendData build a fresh connection.
                            mBluetoothConnection = null
                        }
                    })
            }
        }
    }

    /**
     * Wraps the MAC in a MidarelCamera entity and registers this presenter as net config listener,
     * so replies arrive in onReceiveCameraNetConfigResult or onReceiveCameraNetConfigFail. A null
     * MAC yields no connection.
     */
    private fun createBluetoothConnection(macAddress: String?): MidarelCameraConnection? {

        if (macAddress != null) {
            val bleDevice = MidarelCamera()
            bleDevice.macAddress = macAddress
            val midarelCameraConnection = MidarelCameraConnection(mActivity, bleDevice)
            midarelCameraConnection?.setOnMidarelCameraNetConfigListener(this)
            return midarelCameraConnection
        }
        return null
    }

    internal fun sendBluetoothData(dataString: String) {
        // Clearing here drops leftovers from an earlier reply before the new request goes out. A
        // successful write is only logged, and the result arrives through the listener.
        dataReceiveList.clear()
        mBluetoothConnection?.writeBytes(generateByteData(dataString), object : MidarelWriteCallback {
            override fun onWriteSuccess(o: Any?, cmd: Int) {
                SLog.D("---------发送成功---------")
            }

            override fun onWriteFailure(cmd: Int, code: Int) {
                SLog.D("---------发送失败--------->$cmd")
                mActivity.runOnUiThread {
                    view?.showLockConfigFail()
                    if (isAttachedView()) {
                        view?.dismissProgressDialog()
                    }
                }
                mBluetoothConnection?.disconnect()
            }
        })
    }

    // 2-byte little-endian length header followed by the UTF-8 payload
    private fun generateByteData(dataString: String): ByteArray {
        val deviceEnrollHeadBytes = kotlin.ByteArray(2)
        val allBytes = arrayListOf<Byte>()
        val byteArray = dataString.toByteArray()
        // Example: a 300-byte payload gives a 2-byte header encoding 300 followed by the same 300
        // bytes, 302 in all.
        val deviceEnrollLengthBytes = deviceEnrollHeadBytes.writeInt16LE(byteArray.size)
        allBytes.addAll(deviceEnrollLengthBytes.toList())
        val toByteArray = dataString.toByteArray()
        allBytes.addAll(toByteArray.toList())
        return allBytes.toByteArray()
    }

    /**
     * Resets the buffer and connection the same way the write failure path does, then reports the
     * failure on the UI thread.
     */
    override fun onReceiveCameraNetConfigFail(errCode: Int, cmd: Int) {
        dataReceiveList.clear()
        mBluetoothConnection?.disconnect()
        mActivity.runOnUiThread {
            view?.showLockConfigFail()
            if (isAttachedView()) {
                view?.dismissProgressDialog()
            }
        }
    }

    /**
     * Returns true only when a full reply has been parsed, and false while still waiting. For
     * example, with a header of 10 and chunks of 8 and then 4 bytes: after the first chunk, 8
     * minus 2 is 6, which is not 10, so it returns false. After the second chunk, 12 minus 2 is
     * 10, so the payload is parsed and it returns true.
     */
    override fun onReceiveCameraNetConfigResult(value: ByteArray): Boolean {
        var receiveFinish = false
        dataReceiveList.addAll(value.toList())
        if (dataReceiveList.size < 2) {
            return receiveFinish
        }
        val headBytesList = dataReceiveList.subList(0, 2)
        val allDataLength = headBytesList.toByteArray().readInt16LE()
        // the response is complete once the payload reaches the length given in the header
        if (dataReceiveList.size - 2 == allDataLength) {
            val dataBytesList = dataReceiveList.subList(2, dataReceiveList.size)
            val dataString = dataBytesList.toByteArray().readStringLE()
            SLog.D("-------接收完成----->$dataString")
            receiveFinish = true
            parseBluetoothResult(dataString)
        }
        return receiveFinish
    }

    private fun parseBluetoothResult(result: String) {
        // The connection is closed first, so each reply ends the session whether it parses or not.
        mBluetoothConnection?.disconnect()
        val resultJson = try {
            JSONObject(result)
        } catch (e: JSONException) {
            SLog.D("-------parse result failed----->" + e.message)
            mActivity.runOnUiThread {
                view?.showLockConfigFail()
                if (isAttachedView()) {
                    view?.dismissProgressDialog()
                }
            }
            return
        }
        val sDatAJsonObject = resultJson.optJSONObject("sData")
        // A reply without sData or iBleAvailable, or with a value other than 1, shows the
        // failure, dismisses the progress dialog and sets no flag.
        if (sDatAJsonObject != null && sDatAJsonObject.has("iBleAvailable")) {
            val iBleAvailable = sDatAJsonObject.optInt("iBleAvailable")
            if (iBleAvailable == 1) {
                if (isAttachedView()) {
                    // The flag is set only while a view is attached. The doNext posted after it
                    // then sees the flag and routes on instead of scanning.
                    isLockDeployConfigSendSuccess = true
                    mActivity.runOnUiThread {
                        if (isAttachedView()) {
                            view?.dismissProgressDialog()
                        }
                        doNext()
                    }
                }
                return
            }
        }
        mActivity.runOnUiThread {
            view?.showLockConfigFail()
            if (isAttachedView()) {
                view?.dismissProgressDialog()
            }
        }
    }

    /**
     * Resends using the bleMac already stored. Before a device is found it sends nothing.
     */
    fun doLockConfig() {
        sendLockDeployInfo()
    }

    fun sendLockDeployStep(step: String) {
        // Cancelling by TAG drops any earlier step request still in flight. The activity finishes
        // whether the server accepts or rejects the step.
        RxApiManager.getInstance().cancel(TAG)
        RetrofitServiceHelper.getInstance().sendLockDeployStep(deployCheckResultBean?.sn, step)
            .subscribe(object :
                CityObserver<HttpResult<Any?>?>(TAG, this) {
                override fun onCompleted(t: HttpResult<Any?>?) {
                    finishAc(mActivity)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    finishAc(mActivity)
                }
            })
    }
}
