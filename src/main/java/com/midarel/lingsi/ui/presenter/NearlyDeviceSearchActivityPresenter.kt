/*
 * Collects nearby Bluetooth devices into a shared map keyed by serial number, then asks the server
 * every five seconds for scan results matching those serials and a fixed set of device types, and
 * shows them in the view. initData must run first. It sets the activity and the popup helper,
 * registers for Bluetooth callbacks and starts two main-thread loops on mHandler: a one-second
 * Bluetooth check and a data request. The Bluetooth callbacks fill bleDeviceMap, requestData reads
 * it, and the response replaces list, which the detail and list screens use. onDestroy stops both
 * loops and the scan service, and it needs initData to have run because cmdDealPopUtils is
 * lateinit.
 */
package com.midarel.lingsi.ui.presenter

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.callback.BleObserver
import com.midarel.common.manger.RxApiManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeviceScanResult
import com.midarel.common.server.bean.Operation
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.widgets.LoadingDialog
import com.midarel.libbleserver.ble.entity.BLEDevice
import com.midarel.libbleserver.ble.scanner.BLEDeviceListener
import com.midarel.lingsi.ui.activity.CameraDetailActivity
import com.midarel.lingsi.ui.activity.CameraNationalDetailActivity
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.activity.NearlyDeviceListActivity
import com.midarel.lingsi.ui.imainviews.INearlyDeviceSearchActivityView
import com.midarel.lingsi.widget.NearlyDeviceCMDDealPopUtils

import org.greenrobot.eventbus.EventBus

class NearlyDeviceSearchActivityPresenter : BasePresenter<INearlyDeviceSearchActivityView>(),
    BLEDeviceListener<BLEDevice> {

    private lateinit var mActivity: AppCompatActivity
    private lateinit var cmdDealPopUtils: NearlyDeviceCMDDealPopUtils
    /**
     * Built on first access, so it needs initData to have set mActivity; reading it earlier throws
     * because mActivity is lateinit.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(mActivity)
            .setCancelable(false)
            .setCancelOutside(false).create()
    }
    /**
     * Bound to the main looper, so both tasks run on the UI thread, where they touch the view and
     * list.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Milliseconds between server requests. It is also the first delay when Bluetooth is off.
     */
    private val periodTime = 5 * 1000L

    /**
     * Holds the latest server result and is replaced whole on each response. While it is empty,
     * the loading view is kept showing.
     */
    private val list = ArrayList<DeviceScanResult>()
    /**
     * Sent with every request alongside the serial numbers.
     */
    private val deviceTypeList = arrayListOf(
        "lite_smoke", "lite_cd", "cayman_next", "cayman_next_alpha_cd", "sss_alarm_host",
        "FIRE_SAFETY_CAMERA", "FACE_GRABBER"
    )

    override fun onDestroy() {
        cmdDealPopUtils.onDestroy()
        EventBus.getDefault().unregister(this)
        // Passing null drops every pending run of both tasks, so no request or view update is
        // scheduled after this.
        mHandler.removeCallbacksAndMessages(null)
        BleObserver.getInstance().unregisterBleObserver(this)
        // Stops the scan service that bleCheckTask keeps starting.
        BaseApplication.getInstance().bleDeviceManager.stopService()
    }

    override fun initData(activity: AppCompatActivity?) {
        // Throws if the activity is null, before anything is registered or scheduled.
        mActivity = activity!!
        cmdDealPopUtils = NearlyDeviceCMDDealPopUtils(activity, this)
        cmdDealPopUtils.onClickListener = object : NearlyDeviceCMDDealPopUtils.OnItemClickListener {
            override fun onItemClick(
                device: DeviceScanResult,
                operation: Operation,
                paramsMap: HashMap<String, Int>
            ) {
            }

            override fun onDetailClick(device: DeviceScanResult?) {
                doDeviceDetail(device)
            }

            override fun onDismissIt() {

            }

        }
        // Registered before the first request so that the map can fill before dataTask reads it.
        BleObserver.getInstance().registerBleObserver(this)
        mHandler.post(bleCheckTask)
        val bleDeviceManager = BaseApplication.getInstance().bleDeviceManager
        // With Bluetooth on, the first request waits 2000 ms for scanning; otherwise it waits the
        // full 5000 ms.
        if (bleDeviceManager.isBluetoothEnabled) {
            getView().setLoadingViewVisible(true)
            getView().setAllListViewVisible(false)
            mHandler.postDelayed(dataTask, 2000L)
        } else {
            mHandler.postDelayed(dataTask, periodTime)
        }
    }

    // Checks Bluetooth state every second and keeps the scan service running
    private val bleCheckTask = object : Runnable {
        override fun run() {
            // Holds startService's result when Bluetooth is on and false when it is off. Any
            // Throwable also counts as false, so the alert shows instead of a crash.
            val isSuccess: Boolean = try {
                BaseApplication.getInstance().bleDeviceManager.let {
                    if (it.isBluetoothEnabled) {
                        BaseApplication.getInstance().bleDeviceManager.startService()
                    } else {
                        false
                    }
                }
            } catch (e: Throwable) {
                false
            }
            if (isSuccess) {
                if (isAttachedView()) {
                    getView().setBleAlertViewVisible(false)
                    getView().setScanViewLoading(true)
                    // The loading view only replaces the list while no results have arrived, so a
                    // shown list is not hidden every second.
                    if (list.isEmpty()) {
                        getView().setLoadingViewVisible(true)
                        getView().setAllListViewVisible(false)
                    }
                }
            } else {
                if (isAttachedView()) {
                    getView().setBleAlertViewVisible(true)
                    getView().setLoadingViewVisible(false)
                    getView().setScanViewLoading(false)
                }
            }
            // Reschedules itself whatever the outcome; only onDestroy stops it.
            mHandler.postDelayed(this, 1000)
        }
    }

    private val dataTask = object : Runnable {
        override fun run() {
            requestData()
            // Rescheduled when requestData returns, not when the response arrives, so a slow
            // request can overlap the next run.
            mHandler.postDelayed(this, periodTime)
        }
    }

    private fun requestData() {
        // With no scanned devices, no request is sent and the view gets an empty list. The list
        // field keeps its old contents, which doDeviceList still passes on.
        if (bleDeviceMap.isEmpty()) {
            getView().updateList(ArrayList())
            return
        }
        if (list.isEmpty()) {
            getView().setLoadingViewVisible(true)
            getView().setAllListViewVisible(false)
        }
        // Copies the keys so that later map changes don't alter the request.
        val snList = bleDeviceMap.keys.toList()
        // Cancels any earlier request under the same tag the observer below registers, so only the
        // newest response updates the view.
        RxApiManager.getInstance().cancel("NearlySearchTag")
        RetrofitServiceHelper.getInstance().getNearlyDevicesList(snList, deviceTypeList)
            .compose(applySchedulers()).subscribe(object :
                CityObserver<HttpResult<ResponseListBase<DeviceScanResult>>>(
                    "NearlySearchTag", this
                ) {
                override fun onCompleted(t: HttpResult<ResponseListBase<DeviceScanResult>>?) {
                    list.clear()
                    // A null response, data or list becomes an empty result.
                    list.addAll(t?.data?.list ?: ArrayList())
                    if (list.isNotEmpty()) {
                        getView().setLoadingViewVisible(false)
                        // For example, 12 results show the count 12 and the "all" view, while 10
                        // or fewer hide it.
                        if (list.size > 10) {
                            getView().setDeviceCount(list.size)
                            getView().setAllListViewVisible(true)
                        } else {
                            getView().setAllListViewVisible(false)
                        }

                    } else {
                        // An empty result keeps the loading view, as if scanning were still going
                        // on.
                        getView().setLoadingViewVisible(true)
                        getView().setAllListViewVisible(false)
                    }
                    getView().updateList(list)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    getView().toastShort(errorMsg)
                }
            })
    }

    override fun onNewDevice(bleDevice: BLEDevice?) {
        // A repeated serial replaces the earlier entry, and devices without a serial are ignored.
        bleDevice?.sn?.let { bleDeviceMap.put(it, bleDevice) }
    }

    override fun onGoneDevice(bleDevice: BLEDevice?) {
        bleDevice?.sn?.let { bleDeviceMap.remove(it) }
    }

    override fun onUpdateDevices(deviceList: ArrayList<BLEDevice>?) {
        // Blank serials are dropped. Devices missing from deviceList stay in the map until
        // onGoneDevice removes them.
        deviceList?.filter {
            !it.sn.isNullOrBlank()
        }?.forEach {
            it.sn?.let { sn ->
                bleDeviceMap[sn] = it
            }
        }
    }

    companion object {
        /**
         * Shared by every presenter instance and not cleared by onDestroy, so entries outlive this
         * screen.
         */
        val bleDeviceMap = HashMap<String, BLEDevice>()
    }

    fun doDeviceClick(device: DeviceScanResult) {
        // The popup's detail click leads back to doDeviceDetail.
        cmdDealPopUtils.show(device)
    }

    fun doDeviceDetail(data: DeviceScanResult?) {
        // Returns when the data or its subsystem is null.
        val subsystem = data?.subsystem ?: return
        // Subsystem names other than these three open nothing.
        when (subsystem.name) {
            "SENSOR" -> {
                val intent = Intent(mActivity, DeviceDetailActivity::class.java)
                intent.putExtra("extra_device_sn", subsystem.sn)
                startAC(mActivity, intent)

            }
            "GB_CAMERA" -> {
                val intent = Intent(mActivity, CameraNationalDetailActivity::class.java)
                intent.putExtra("extra_device_sn", subsystem.sn)
                // Both camera screens also receive sourceId, while the sensor screen gets only the
                // serial.
                intent.putExtra("extra_device_id", subsystem.sourceId)
                startAC(mActivity, intent)
            }
            "CAMERA" -> {
                val intent = Intent(mActivity, CameraDetailActivity::class.java)
                intent.putExtra("extra_device_sn", subsystem.sn)
                intent.putExtra("extra_device_id", subsystem.sourceId)
                startAC(mActivity, intent)
            }
        }
    }

    fun doDeviceList() {
        val intent = Intent(mActivity, NearlyDeviceListActivity::class.java)
        // Passes the scanned serials together with the last server result.
        intent.putExtra("extra_device_sn_list", ArrayList(bleDeviceMap.keys))
        intent.putExtra("extra_device_list", list)
        startAC(mActivity, intent)
    }

    fun doEnableBle() {
        // Sends the system enable request with request code 1, then also calls enEnableBle
        // directly.
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        startACForResult(mActivity, intent, 1)
        BaseApplication.getInstance().bleDeviceManager.let {
            it.enEnableBle()
        }
    }
}
