/*
 * Runs one operation on a sensor and reports its progress to a single listener, either through a
 * Bluetooth LE write or through a server command. startOperation picks the route. The sound-light
 * and arming types go straight to requestCMDOperation. Other types first try connectDevice when
 * the BLE data is complete, and fall back to the server command if the BLE attempt fails or times
 * out. A server command stores its returned id in mScheduleNo and arms a timeout on mHandler.
 * onMessageEvent ends the operation when an MQTT result with that id arrives through EventBus.
 * registerDeviceOperationHelper must run before startOperation, because mPresenter is lateinit and
 * most callbacks read it.
 */
package com.midarel.common.helper

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.R
import com.midarel.common.analyzer.OperationCmdAnalyzer
import com.midarel.common.base.BasePresenter
import com.midarel.common.callback.OnConfigInfoObserver
import com.midarel.common.constant.CodeConst
import com.midarel.common.model.OperationMqttResult
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.Operation
import com.midarel.common.server.bean.OptionsCMDResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringValue
import com.midarel.libbleserver.ble.callback.MidarelConnectionCallback
import com.midarel.libbleserver.ble.callback.MidarelWriteCallback
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection
import com.midarel.libbleserver.ble.entity.BLEDevice
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceOperationHelper(private val mActivity: AppCompatActivity) {
    /**
     * Set to "" when a command starts, to the returned id when the server answers, and to null on
     * timeout. onMessageEvent needs a non-empty operationId, so "" and null never match a result.
     */
    private var mScheduleNo: String? = null

    internal lateinit var mPresenter: BasePresenter<*>
    internal var mListener: OnDeviceOperationHelperListener? = null
    private var curOperation: Operation? = null
    internal var midarelDeviceConnection: MidarelDeviceConnection? = null
    /**
     * Keeps the last BLE timeout so that a new connectDevice call can cancel it before posting its
     * own.
     */
    private var bleOverTimeRunnable: Runnable? = null


    /**
     * Uses the main looper, so both timeouts run on the same thread as the MAIN-mode EventBus
     * handler and the observers.
     */
    internal val mHandler = Handler(Looper.getMainLooper())
    /**
     * Posted CodeConst.OPERATION_TIME_OUT after a command id is received. Clearing mScheduleNo
     * means an MQTT result that arrives later no longer matches and is ignored.
     */
    private val DeviceTaskOvertime = object : Runnable {
        override fun run() {
            mHandler.removeCallbacks(this)
            mScheduleNo = null;
            if (mPresenter.isAttachedView()) {
                curOperation?.apply {
                    // apply returns its non-null receiver, so the plain message after ?: is used
                    // only when curOperation is null, even if mListener is null.
                    mListener?.onOverTime(curOperation, curOperation!!.name + toStringValue(R.string.text_operation_time_out))
                } ?: mListener?.onOverTime(curOperation, toStringValue(R.string.text_operation_time_out))
            }
        }
    }

    /**
     * Clearing mListener makes the BLE callbacks, the fallback paths and onCompleted skip their
     * work. EventBus stays registered until unregisterDeviceOperationHelper is called.
     */
    fun destroyListener() {
        midarelDeviceConnection?.disconnect()
        mListener = null;
    }

    /**
     * Registers for OperationMqttResult events, so onMessageEvent starts receiving command results
     * from here on.
     */
    fun registerDeviceOperationHelper(presenter: BasePresenter<*>) {
        mPresenter = presenter
        EventBus.getDefault().register(this)
    }

    /**
     * onDestroy receives the operation last sent as a server command, or null if none was sent.
     */
    fun unregisterDeviceOperationHelper() {
        mListener?.run {
            mListener?.onDestroy(curOperation)
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * For openSoundLight, time is multiplied by 60 before sending. For the BLE route it is passed
     * unchanged to OperationCmdAnalyzer.doOperation.
     */
    fun startOperation(sn: String, mac: String?, blePwd: String?, deviceType: String?, operation: Operation, deviceMap: HashMap<String, BLEDevice>, listener: OnDeviceOperationHelperListener?, time: Int? = null) {
        mListener = listener
        mListener?.onStart(operation)
        // Stays empty for the BLE-capable types. The same map is then sent with the operation log
        // or the fallback command.
        var paramsMap = HashMap<String, Any>()
        when (operation.type) {
            "openSoundLight" -> {
                if (time != null && time != 0) {
                    // For example, time 5 gives alarmTime "300".
                    paramsMap["alarmTime"] = (60 * time).toString()
                    paramsMap["soundLightType"] = 1
                    requestCMDOperation(sn, operation, paramsMap)
                } else {
                    mListener?.onError(operation, "请输入有效参数")
                }
            }
            "closeSoundLight" -> {
                requestCMDOperation(sn, operation, paramsMap)
            }
            "nodeArmedClose" -> {
                paramsMap["nodeArmed"] = 0
                requestCMDOperation(sn, operation, paramsMap)
            }
            "nodeArmedOpen" -> {
                paramsMap["nodeArmed"] = 1
                requestCMDOperation(sn, operation, paramsMap)
            }
            else -> {
                // BLE is tried only when the password, MAC and device type are all non-empty,
                // deviceMap holds sn, and the analyzer reports BLE support for the type. Otherwise
                // the server command is used.
                if (!TextUtils.isEmpty(blePwd)
                        && !TextUtils.isEmpty(mac)
                        && !TextUtils.isEmpty(deviceType)
                        && deviceMap.containsKey(sn)
                        && OperationCmdAnalyzer.hasBleOperation(deviceType)) {
                    connectDevice(mac!!, deviceType!!, operation.type, blePwd!!, time, object : OnConfigInfoObserver<Any> {
                        override fun onStart(msg: String?) {

                        }

                        // BLE success is reported only after the server accepts the operation log.
                        // A log error reaches the listener as onError, even though the write
                        // succeeded.
                        override fun onSuccess(t: Any?) {
                            if (mPresenter.isAttachedView()) {
                                RetrofitServiceHelper.getInstance().doSensorOperationLog(sn, operation.type, paramsMap)
                                        .compose(applySchedulers())
                                        .subscribe(object : CityObserver<HttpResult<Any>>(mPresenter) {
                                            override fun onCompleted(tHttpResult: HttpResult<Any>?) {
                                                mListener?.onSuccess(operation, operation.name + toStringValue(R.string.success))
                                            }

                                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                                mListener?.onError(operation, errorMsg)
                                            }
                                        })
                            }
                        }

                        // Falls back to the server command only while a listener is still set.
                        override fun onFailed(errorMsg: String?) {
                            mListener?.run {
                                requestCMDOperation(sn, operation, paramsMap)
                            }
                        }

                        // A BLE timeout takes the same server-command fallback as a failure.
                        override fun onOverTime(overTimeMsg: String?) {
                            mListener?.run {
                                requestCMDOperation(sn, operation, paramsMap)
                            }
                        }

                    })
                } else {
                    requestCMDOperation(sn, operation, paramsMap)
                }
            }
        }
    }

    /**
     * Resetting mScheduleNo first means results for an earlier command stop matching while this
     * request is in flight.
     */
    internal fun requestCMDOperation(sn: String, operation: Operation, paramsMap: HashMap<String, Any>) {
        val snSet: MutableList<String> = ArrayList()
        snSet.add(sn)
        mScheduleNo = ""
        curOperation = operation;
        val deviceLogObservable = RetrofitServiceHelper.getInstance().doSensorOperationCMD(snSet, operation.type, paramsMap)
                .compose(applySchedulers());
        deviceLogObservable.subscribe(object : CityObserver<HttpResult<OptionsCMDResult>>(mPresenter) {
            override fun onCompleted(tHttpResult: HttpResult<OptionsCMDResult>) {
                // A null listener means the caller has detached, so the response is dropped and no
                // timeout is armed.
                if (mListener != null) {
                    tHttpResult.data?.let {
                        it.id?.let {
                            mScheduleNo = it
                        }
                    }
                    // Without an id there is nothing for an MQTT result to match, so the operation
                    // ends here with an error.
                    if (TextUtils.isEmpty(mScheduleNo)) {
                        mListener?.onError(operation, toStringValue(R.string.monitor_point_operation_schedule_no_error))
                    } else {
                        // Removing before posting keeps at most one command timeout pending.
                        mHandler.removeCallbacks(DeviceTaskOvertime)
                        mHandler.postDelayed(DeviceTaskOvertime, CodeConst.OPERATION_TIME_OUT)
                    }
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                mListener?.onError(operation, errorMsg)
            }

        })
    }


    /**
     * Receives results for any operation. Only the result whose operationId equals mScheduleNo is
     * handled; a status of "success" reports success, and any other status reports failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(tOperationMqttResult: OperationMqttResult?) {
        if (mPresenter.isAttachedView()) {
            tOperationMqttResult?.let {
                it.data?.let {
                    if (!it.operationId.isNullOrEmpty()) {
                        if (TextUtils.equals(it.operationId, mScheduleNo)) {
                            mHandler.removeCallbacks(DeviceTaskOvertime);
                            if (TextUtils.equals(it.status, "success")) {
                                curOperation?.apply {
                                    mListener?.onSuccess(curOperation, curOperation!!.name + toStringValue(R.string.success))
                                } ?: mListener?.onSuccess(curOperation, toStringValue(R.string.text_operation_successed))
                            } else {
                                curOperation?.apply {
                                    mListener?.onError(curOperation, curOperation!!.name + toStringValue(R.string.failed))
                                } ?: mListener?.onError(curOperation, toStringValue(R.string.text_operation_failed_online))
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Drops any earlier connection and timer. It then connects with the password, writes the
     * command through OperationCmdAnalyzer once connected, and reports the outcome to the
     * observer. A 15-second timer bounds the whole attempt.
     */
    private fun connectDevice(mac: String, deviceType: String, operationType: String, blePwd: String, time: Int? = null, onConfigInfoObserver: OnConfigInfoObserver<*>) {
        midarelDeviceConnection?.disconnect()
        bleOverTimeRunnable?.let { mHandler.removeCallbacks(it) }
        val runnable = object : Runnable {
            override fun run() {
                // The timeout disconnects and calls onOverTime, which in startOperation triggers
                // the server fallback.
                if (mPresenter.isAttachedView() && mListener != null) {
                    midarelDeviceConnection?.disconnect()
                    onConfigInfoObserver.onOverTime(toStringValue(R.string.init_config_over_time))
                }
            }

        }
        try {
            // The observer built in startOperation does nothing in onStart.
            onConfigInfoObserver.onStart(null)
            midarelDeviceConnection = MidarelDeviceConnection(mActivity, mac)
            midarelDeviceConnection?.connect(blePwd, object : MidarelConnectionCallback {
                override fun onConnectedSuccess(bleDevice: BLEDevice?, cmd: Int) {
                    if (mPresenter.isAttachedView() && mListener != null) {
                        val writeCallback: MidarelWriteCallback = object : MidarelWriteCallback {
                            override fun onWriteSuccess(result: Any?, cmd: Int) {
                                if (mPresenter.isAttachedView() && mListener != null) {
                                    // The link is closed after each write result, so every
                                    // operation opens a fresh connection.
                                    midarelDeviceConnection?.disconnect()
                                    //停止定时器
                                    mHandler.removeCallbacks(runnable)
                                    onConfigInfoObserver.onSuccess(null)
                                }
                            }

                            // A write failure becomes onFailed, which in startOperation triggers
                            // the server fallback.
                            override fun onWriteFailure(errorCode: Int, cmd: Int) {
                                if (mPresenter.isAttachedView() && mListener != null) {
                                    midarelDeviceConnection?.disconnect()
                                    //停止定时器
                                    mHandler.removeCallbacks(runnable)
                                    onConfigInfoObserver.onFailed("写入失败")
                                }
                            }

                        }
                        OperationCmdAnalyzer.doOperation(deviceType, operationType, time, midarelDeviceConnection, writeCallback)
                    }
                }

                // A connection failure cancels the timer before reporting, so the fallback runs
                // only once.
                override fun onConnectedFailure(errorCode: Int) {
                    if (mPresenter.isAttachedView() && mListener != null) {
                        //停止定时器
                        mHandler.removeCallbacks(runnable)
                        onConfigInfoObserver.onFailed(toStringValue(R.string.deploy_check_ble_connect_error))
                    }
                }

                // Disconnects are ignored here. A stalled attempt is ended by the timer instead.
                override fun onDisconnected() {}
            })
            //启动超时定时器
            bleOverTimeRunnable = runnable
            // 15 * 1000 = 15000 ms. The timer is posted only after connect returns without
            // throwing.
            mHandler.postDelayed(runnable, 15 * 1000)
        } catch (e: Exception) {
            // If the constructor or connect throws, the timer is not yet posted. The failure
            // message then leads to the server fallback.
            e.printStackTrace()
            //停止定时器
            mHandler.removeCallbacks(runnable)
            onConfigInfoObserver.onFailed(toStringValue(R.string.unknown_error))
        }
    }

    /**
     * Network calls run on the io scheduler, and results are delivered on the main thread, where
     * mListener is used.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * onStart is sent when startOperation begins. onError, onSuccess and onOverTime report the
     * outcome, and onDestroy is sent from unregisterDeviceOperationHelper.
     */
    interface OnDeviceOperationHelperListener {
        fun onStart(operation: Operation?)
        fun onError(operation: Operation?, msg: String?)
        fun onSuccess(operation: Operation?, msg: String?)
        fun onOverTime(operation: Operation?, msg: String?)
        fun onDestroy(operation: Operation?)
    }
}
