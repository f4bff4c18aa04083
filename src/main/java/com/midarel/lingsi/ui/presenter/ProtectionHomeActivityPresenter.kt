/*
 * Drives a screen that lists protection areas grouped under tasks and lets the user arm or disarm
 * them. requestData loads the tasks and fills areaList from the task at the view's current index,
 * and requestAreaList reloads only that task's children. An arm or disarm request returns a
 * schedule number kept in mScheduleNo. The final result arrives later on a per-merchant MQTT
 * topic, is reposted through EventBus and matched against mScheduleNo in onMessageEvent, while
 * taskOvertime ends the wait if no match comes. initData must run before anything that reads
 * mActivity or topic, and onDestroy undoes its registrations.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.CodeConst
import com.midarel.common.helper.BleProtectionHelper
import com.midarel.common.helper.OnBleProtectionHelperListener
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.MqttManager
import com.midarel.common.model.BleAdvertisingData
import com.midarel.common.model.DisconnectDevice
import com.midarel.common.model.EventData
import com.midarel.common.model.ProtectionMqttResult
import com.midarel.common.server.CityObserver
import com.midarel.common.server.GsonFactory
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AreaListItem
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.ProtectionAreaDetailActivity
import com.midarel.lingsi.ui.activity.SubProtectionPlaceActivity
import com.midarel.lingsi.ui.imainviews.IProtectionHomeActivityView
import com.midarel.lingsi.widget.ProtectionBleDeviceListPopUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProtectionHomeActivityPresenter : BasePresenter<IProtectionHomeActivityView>() {
    /**
     * Assigned only in initData; the lazy dialogs below read it on first use, so none of them may
     * be touched before initData has run.
     */
    private lateinit var mActivity: AppCompatActivity

    /**
     * taskList holds the top-level entries from getAreaTaskList, addressed by the view's current
     * task index; areaList holds the childList of the selected entry and is handed to the view
     * after each load.
     */
    internal val taskList = ArrayList<AreaListItem>()
    internal val areaList = ArrayList<AreaListItem>()

    /**
     * One lazily built dialog shared by switchState and switchAllState; each call rewrites title,
     * message and listener on the same instance, so any setting a call does not overwrite carries
     * over from the previous use.
     */
    private val confirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
                .setLogoVisible(false)
                .setConfirmText(R.string.confirm.toStringValue())
    }

    private lateinit var topic: String
    /**
     * Bound to the main looper, so taskOvertime runs on the UI thread and may touch the view.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * null means nothing is pending, an empty string means the switch request is still in flight,
     * and any other value is the schedule number awaited from MQTT; it is cleared on a match, on
     * timeout and when the device popup is dismissed.
     */
    private var mScheduleNo: String? = null
    /**
     * Prefix for the result toast; set on each confirm and not reset afterwards.
     */
    private var operationName: String? = null

    /**
     * Non-cancellable loading dialog used only for the per-device Bluetooth disarm, separate from
     * the view's progress dialog.
     */
    private val operationDialog by lazy {
        LoadingDialog.Builder(mActivity).setCancelOutside(false).setCancelable(false).create()
    }

    /**
     * Popup opened by onMessageEvent when a disarm fails with disconnected devices, letting each
     * listed device be disarmed directly over Bluetooth.
     */
    private val protectionBleDeviceListPopUtils: ProtectionBleDeviceListPopUtils by lazy {
        ProtectionBleDeviceListPopUtils(mActivity)
                .setOnBleDeviceListAdapterClickListener(object : ProtectionBleDeviceListPopUtils.OnBleDeviceListAdapterClickListener {
                    // Runs the Bluetooth operation first, and only when it succeeds reports the
                    // new state to the server with updateArmedInfo(sn, 0); the row is marked
                    // isSuccess and redrawn only after the server confirms. sn!! throws if the
                    // device carries no serial number.
                    override fun onCloseDevice(position: Int, disconnectDevice: DisconnectDevice) {
                        if (isAttachedView) {
                            operationDialog.show()
                            BleProtectionHelper.doOperation(BleAdvertisingData(disconnectDevice.sn!!, false, disconnectDevice.bluetooth?.blePassword), object : OnBleProtectionHelperListener {
                                override fun onSuccess() {
                                    // operationDialog stays up across both steps and is dismissed
                                    // by whichever server callback fires.
                                    RetrofitServiceHelper.getInstance().updateArmedInfo(disconnectDevice.sn!!, 0).subscribe(object : CityObserver<HttpResult<Any?>>(this@ProtectionHomeActivityPresenter) {
                                        override fun onCompleted(t: HttpResult<Any?>?) {
                                            operationDialog.dismiss()
                                            view.toastShort("撤防成功")
                                            disconnectDevice.isSuccess = true
                                            protectionBleDeviceListPopUtils.updateCurrentItem(position, disconnectDevice)
                                        }

                                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                            view.toastShort(errorMsg)
                                            operationDialog.dismiss()
                                        }
                                    })
                                }

                                // Bluetooth failure and timeout only toast and close the dialog;
                                // the server is not contacted and the row keeps its state.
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

                    // Closing the popup drops any pending schedule number and reloads the current
                    // task's areas so changes made device by device show up.
                    override fun onDismissIt() {
                        mScheduleNo = null
                        if (isAttachedView) {
                            requestAreaList(true)
                        }
                    }
                })
    }

    /**
     * Order matters: mActivity is stored before any lazy property can use it, EventBus is
     * registered before MQTT so reposted results reach onMessageEvent, and topic is built before
     * initMqtt subscribes with it.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)
        BleProtectionHelper.registerBleProtectionHelper(mActivity)
        val merchantInfo = PreferenceManager.merchantInfo
        topic = "merchant/securityApp/${merchantInfo?.id}/arm"
        requestData(true)
        initMqtt()
    }

    /**
     * Each MQTT payload is parsed with Gson into ProtectionMqttResult and posted to EventBus; the
     * MAIN-thread subscriber then handles it on the UI thread whatever thread the MQTT callback
     * used. Null payloads are dropped.
     */
    private fun initMqtt() {
        val messageListener = object : MqttManager.MessageListener(topic) {
            override fun onMessageReceived(result: String?) {
                result?.let {
                    val result = GsonFactory.getGson().fromJson(it, ProtectionMqttResult::class.java)
                    EventBus.getDefault().post(result)
                }
            }
        }
        MqttManager.subscribe(topic, messageListener)
    }


    /**
     * Mirrors initData: Bluetooth helper, MQTT topic and EventBus registration are released in
     * turn.
     */
    override fun onDestroy() {
        BleProtectionHelper.unRegisterBleProtectionHelper()
        MqttManager.unSubscribe(topic)
        EventBus.getDefault().unregister(this)
    }


    /**
     * The progress dialog is shown only while a view is attached, and the result callbacks update
     * the view for success and error alike.
     */
    fun requestData(showProgressDialog: Boolean) {
        if (isAttachedView) {
            if (showProgressDialog) {
                view.showProgressDialog()
            }
        }
        RetrofitServiceHelper.getInstance().getAreaTaskList(null, null)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<AreaListItem>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<AreaListItem>>?) {
                        t?.data?.list?.let {
                            // A null or empty list skips this block, so the previous taskList and
                            // areaList are pushed to the view again unchanged.
                            if (it.isNotEmpty()) {
                                areaList.clear()
                                // The index is clamped to a valid slot: -1 becomes 0, 5 with three
                                // tasks becomes 0, and 1 with three tasks stays 1.
                                var currentTaskIndex = view.getCurrentTaskIndex()
                                //如果小于0 就取第一个要不取刷新的那个
                                if (currentTaskIndex < 0) {
                                    currentTaskIndex = 0
                                }
                                taskList.clear()
                                taskList.addAll(it)
                                if (currentTaskIndex >= taskList.size) {
                                    currentTaskIndex = 0
                                }
                                taskList[currentTaskIndex].publicAreaNode?.let {
                                    view.updatePublicArea(it)
                                }
                                taskList[currentTaskIndex].childList?.let {
                                    areaList.addAll(it)
                                }

                            }
                        }
                        // Runs whether or not new data arrived, so the refresh indicator always
                        // stops after a reply.
                        view.dismissProgressDialog()
                        view.finishFresh()
                        view.updateTaskList(taskList)
                        view.updateAreaList(areaList)
                    }


                    // ERR_CODE_FAIL and ERR_CODE_NET switch the view to its error states; any
                    // other code just toasts the message.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.finishFresh()
                        when (errorCode) {
                            CityObserver.ERR_CODE_FAIL -> {
                                view.showFailError()
                            }
                            CityObserver.ERR_CODE_NET -> {
                                view.showNetError()
                            }
                            else -> {
                                view.toastShort(errorMsg)
                            }
                        }
                    }
                })

    }

    /**
     * Uses the view's index without clamping: when it is out of range or taskList is empty no
     * request is sent and only the refresh indicator is stopped.
     */
    fun requestAreaList(showProgressDialog: Boolean) {
        val currentTaskIndex = view.getCurrentTaskIndex()
        var currentModel: AreaListItem? = null
        if (currentTaskIndex >= 0 && currentTaskIndex < taskList.size) {
            currentModel = taskList[currentTaskIndex]
        }
        currentModel?.let {
            if (isAttachedView) {
                if (showProgressDialog) {
                    view.showProgressDialog()
                }
            }
            RetrofitServiceHelper.getInstance().getAreaChildList(it.id)
                    .subscribe(object : CityObserver<HttpResult<AreaListItem>>(this) {
                        override fun onCompleted(t: HttpResult<AreaListItem>?) {
                            view.dismissProgressDialog()
                            view.finishFresh()
                            t?.data?.let {
                                // currentTaskIndex is captured before the request. The reply
                                // replaces that slot even if the user switched tabs meanwhile, and
                                // it is skipped if taskList was shortened in between.
                                if (currentTaskIndex < taskList.size) {
                                    taskList[currentTaskIndex] = it
                                    view.updateTaskItem(it, currentTaskIndex)
                                }
                            }

                            // The public area node is refreshed independently of the task slot
                            // update above.
                            t?.data?.publicAreaNode?.let {
                                view.updatePublicArea(it)
                            }

                            // areaList is cleared even when the reply carries no data, so the view
                            // then receives an empty list.
                            areaList.clear()
                            t?.data?.childList?.let {
                                areaList.addAll(it)
                            }
                            view.updateAreaList(areaList)
                        }


                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.finishFresh()
                            view.toastShort(errorMsg)
                        }
                    })
        } ?: kotlin.run {
            view.finishFresh()
        }
    }


    /**
     * Passes only the area id; doAreaDetail below also passes the name.
     */
    fun doSubAreaList(areaListItem: AreaListItem) {
        Intent(mActivity, SubProtectionPlaceActivity::class.java).apply {
            putExtra("extra_area_id", areaListItem.id)
            startAC(mActivity, this)
        }
    }

    fun doAreaDetail(areaListItem: AreaListItem) {
        Intent(mActivity, ProtectionAreaDetailActivity::class.java).apply {
            putExtra("extra_area_id", areaListItem.id)
            putExtra("extra_area_name", areaListItem.name)
            startAC(mActivity, this)
        }
    }

    /**
     * armedState 1 arms; any other value disarms. The extra option is shown only for non-public
     * areas with children. On confirm, the check state picks armedArea 1 or 0, but public areas
     * always send 0: a non-public area with three children and the box checked sends 1, a public
     * area sends 0 whatever the check state.
     */
    fun switchState(areaListItem: AreaListItem, armedState: Int) {
        if (armedState == 1) {
            confirmDialogUtils.setTitle("设防操作")
                    .setMessage("确定对 ${areaListItem.name} 执行设防操作?设防后，设备监测到事件将恢复报警")
                    .setAlertVisible(!areaListItem.publicArea && areaListItem.childCount > 0, "其所有下属的子防区一并设防")
        } else {
            confirmDialogUtils.setTitle("撤防操作")
                    .setMessage("确定对 ${areaListItem.name} 执行撤防操作?撤防后，设备监测到事件将不再报警")
                    .setAlertVisible(!areaListItem.publicArea && areaListItem.childCount > 0, "其所有下属的子防区一并撤防");
        }
        confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                confirmDialogUtils.dismiss()
            }

            override fun onConfirmClick() {
                confirmDialogUtils.dismiss()
                val armedArea = if (confirmDialogUtils.getCheckState()) 1 else 0
                val targetArmedArea = if (areaListItem.publicArea) 0 else armedArea
                operationName = if (armedState == 1) "设防" else "撤防"
                switchAreaProtectionState(areaListItem.id, armedState, targetArmedArea)
            }
        }).show()
    }

    /**
     * Hides the extra option on the shared dialog so one left visible by switchState does not
     * appear here, and always sends armedArea 1.
     */
    fun switchAllState(model: AreaListItem, armedState: Int) {
        confirmDialogUtils.setAlertVisible(false, null)
        if (armedState == 1) {
            confirmDialogUtils.setTitle("全部设防操作")
                    .setMessage("确定对 ${model.name} 执行全部设防操作?全部设防后，该区域下所有防区、子防区均将恢复事件报警")
        } else {
            confirmDialogUtils.setTitle("全部撤防操作")
                    .setMessage("确定对 ${model.name} 执行全部撤防操作?全部撤防后，该区域下所有防区、子防区均将关闭事件报警")
        }
        confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                confirmDialogUtils.dismiss()
            }

            override fun onConfirmClick() {
                confirmDialogUtils.dismiss()
                operationName = if (armedState == 1) "全部设防" else "全部撤防"
                switchAreaProtectionState(model.id, armedState, 1)
            }
        }).show()
    }


    /**
     * mScheduleNo is set to an empty string before the request so a result arriving meanwhile
     * cannot match, because onMessageEvent requires a non-empty rootId.
     */
    private fun switchAreaProtectionState(id: String, armedState: Int, armedArea: Int?) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        mScheduleNo = ""
        RetrofitServiceHelper.getInstance().switchAreaProtectionState(id, armedState, armedArea)
                .subscribe(object : CityObserver<HttpResult<String?>>(this) {
                    override fun onCompleted(t: HttpResult<String?>?) {
                        t?.data?.let {
                            mScheduleNo = it
                        }
                        // Reached when the server returned no schedule number. The progress dialog
                        // is dismissed here and no timeout is armed.
                        if (TextUtils.isEmpty(mScheduleNo)) {
                            view.dismissProgressDialog()
                            view.toastShort(mActivity.getString(R.string.monitor_point_operation_schedule_no_error))
                        } else {
                            // Removing before posting keeps a single pending timeout, so a new
                            // operation restarts the timer instead of stacking a second one.
                            mHandler.removeCallbacks(taskOvertime)
                            mHandler.postDelayed(taskOvertime, CodeConst.OPERATION_TIME_OUT_15)
                        }
                    }


                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
    }

    /**
     * Clears mScheduleNo so a late MQTT reply for the timed-out operation is ignored; when no view
     * is attached nothing is changed.
     */
    private val taskOvertime = object : Runnable {
        override fun run() {
            mHandler.removeCallbacks(this)
            if (isAttachedView) {
                mScheduleNo = null
                view.dismissProgressDialog()
                view.toastShort("主机离线或网络超时，请留意设备播报或稍后重试")
            }
        }
    }

    /**
     * Acts only on a result whose rootId is non-empty and equals mScheduleNo: with mScheduleNo
     * "A1", rootId "A1" is handled and "B2" is dropped; with mScheduleNo null or an empty string
     * nothing matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(operation: ProtectionMqttResult?) {
        if (isAttachedView) {
            operation?.data?.let {

                if (!it.rootId.isNullOrEmpty() && TextUtils.equals(it.rootId, mScheduleNo)) {
                    mHandler.removeCallbacks(taskOvertime)
                    view.dismissProgressDialog()
                    mScheduleNo = null
                    // On success the toast reads operationName followed by the success text, then
                    // notifyPlaceChange makes every subscriber, this presenter included, reload.
                    if (it.result) {
                        if (operationName != null) {
                            view.toastShort("$operationName${R.string.success.toStringValue()}")
                        } else {
                            view.toastShort(R.string.success.toStringValue())
                        }
                        notifyPlaceChange()
                    } else {
                        // A failed arm without disconnected devices only toasts; with disconnected
                        // devices it toasts and reloads the current task's areas when the index is
                        // valid.
                        if (it.armedState == 1) {
                            //设防
                            if (it.disconnectDevices == null || it.disconnectDevices.isNullOrEmpty()) {
                                if (operationName != null) {
                                    view.toastShort("$operationName${R.string.failed.toStringValue()}")
                                } else {
                                    view.toastShort(R.string.failed.toStringValue())
                                }
                            } else {
                                view.toastShort("主机离线或网络超时，请留意设备播报或稍后重试")
                                val currentTaskIndex = view.getCurrentTaskIndex()
                                var currentModel: AreaListItem? = null
                                if (currentTaskIndex >= 0 && currentTaskIndex < taskList.size) {
                                    currentModel = taskList[currentTaskIndex]
                                }
                                if (currentModel != null) {
                                    requestAreaList(true)
                                }
                            }
                        } else {
                            //撤防
                            if (it.disconnectDevices == null || it.disconnectDevices.isNullOrEmpty()) {
                                if (operationName != null) {
                                    view.toastShort("$operationName${R.string.failed.toStringValue()}")
                                } else {
                                    view.toastShort(R.string.failed.toStringValue())
                                }
                            } else {
                                // A failed disarm that lists disconnected devices opens the popup
                                // so each one can be disarmed over Bluetooth.
                                protectionBleDeviceListPopUtils.show(it.disconnectDevices)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Posted to every EventBus subscriber, including onMessageEvent(EventData) below, which
     * reloads this screen's areas.
     */
    private fun notifyPlaceChange() {
        val data = EventData()
        data.code = "event_data_protection_place_state_change"
        EventBus.getDefault().post(data)
    }

    /**
     * EventBus picks this overload for EventData posts and the other for ProtectionMqttResult, by
     * the event's class; only the place-change code triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        if (isAttachedView && eventData.code == "event_data_protection_place_state_change") {
            requestAreaList(true)
        }
    }
}
