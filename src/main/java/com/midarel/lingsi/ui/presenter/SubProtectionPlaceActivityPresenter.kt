/*
 * Drives a screen that lists the child areas of one protection area and lets the user arm or
 * disarm them. It loads the area from the server, builds a summary line and passes the list data
 * to the view. An arm or disarm request returns a schedule number, which is stored as the pending
 * task and matched against MQTT results that arrive through EventBus; a main-thread timeout fires
 * if no result comes back. A disarm result that lists disconnected devices opens a popup where
 * each device can be disarmed over Bluetooth and then reported to the server. initData must run
 * first, because the lazy dialogs and the popup need the activity it stores.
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
import com.midarel.common.model.BleAdvertisingData
import com.midarel.common.model.DisconnectDevice
import com.midarel.common.model.EventData
import com.midarel.common.model.ProtectionMqttResult
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AreaListItem
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.SubProtectionPlaceListAdapter
import com.midarel.lingsi.ui.activity.ProtectionAreaDetailActivity
import com.midarel.lingsi.ui.imainviews.ISubProtectionPlaceActivityView
import com.midarel.lingsi.widget.ProtectionBleDeviceListPopUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also receives arm and disarm taps from the list adapter through onOpenPlace and onClosePlace.
 */
class SubProtectionPlaceActivityPresenter :
    BasePresenter<ISubProtectionPlaceActivityView>(),
    SubProtectionPlaceListAdapter.OnSubProtectionPlaceListAdapterListener {
    /**
     * Set only in initData. Every lazy dialog, the popup and both navigation methods read it, so
     * using any of them earlier throws for an uninitialized lateinit.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * Holds the pending operation. It is null when nothing is pending and empty while the request
     * is in flight. After that it holds the server's schedule number, which MQTT results are
     * matched against by rootId.
     */
    private var mScheduleNo: String? = null
    /**
     * Filled from the launching intent; stays empty if the extra is missing or is not a String.
     */
    private var areaId = ""
    private var areaName = ""

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Maps a schedule number to its task label so result toasts can name the operation;
     * getTaskName falls back to 操作 when no entry exists.
     */
    private val taskMap = hashMapOf<String, String>()

    /**
     * Blocking spinner for the Bluetooth disarm in the popup. The user cannot dismiss it, so every
     * callback path below dismisses it.
     */
    private val operationDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(mActivity)
            .setCancelOutside(false)
            .setCancelable(false)
            .create()
    }

    /**
     * Popup that lists the devices a disarm result reported as disconnected; each one can be
     * disarmed locally over Bluetooth.
     */
    private val protectionBleDeviceListPopUtils: ProtectionBleDeviceListPopUtils by lazy {
        ProtectionBleDeviceListPopUtils(mActivity)
            .setOnBleDeviceListAdapterClickListener(object :
                ProtectionBleDeviceListPopUtils.OnBleDeviceListAdapterClickListener {
                // Returns early once the view is detached, because the callbacks below write to
                // the view.
                override fun onCloseDevice(position: Int, disconnectDevice: DisconnectDevice) {
                    if (!isAttachedView) {
                        return
                    }
                    operationDialog.show()
                    // Throws if sn is null; blePassword may be null.
                    val sn = disconnectDevice.sn!!
                    val blePassword = disconnectDevice.bluetooth?.blePassword
                    val bleAdvertisingData = BleAdvertisingData(sn, false, blePassword)
                    // The Bluetooth operation runs first and the server is told only if it
                    // succeeds, so a failure or timeout leaves the server record unchanged.
                    BleProtectionHelper.doOperation(bleAdvertisingData, object : OnBleProtectionHelperListener {
                        override fun onSuccess() {
                            // State 0 matches the disarm value that switchAreaProtectionState
                            // sends.
                            RetrofitServiceHelper.getInstance().updateArmedInfo(disconnectDevice.sn!!, 0)
                                .subscribe(object : CityObserver<HttpResult<Any?>>(this@SubProtectionPlaceActivityPresenter) {
                                    override fun onCompleted(t: HttpResult<Any?>?) {
                                        operationDialog.dismiss()
                                        view.toastShort("撤防成功")
                                        // Marking the device successful and refreshing its row
                                        // lets the popup show which devices are already done.
                                        disconnectDevice.isSuccess = true
                                        protectionBleDeviceListPopUtils.updateCurrentItem(position, disconnectDevice)
                                    }

                                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                                        view.toastShort(errorMsg)
                                        operationDialog.dismiss()
                                    }
                                })
                        }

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

                // Closing the popup ends the pending task: its label and schedule number are
                // dropped, and the list is reloaded to show the new states.
                override fun onDismissIt() {
                    mScheduleNo?.apply { taskMap.remove(this) }
                    mScheduleNo = null
                    if (isAttachedView) {
                        requestData(true)
                    }
                }

            })
    }
    /**
     * Posted once a schedule number arrives; it runs only if no matching MQTT result removes it
     * first.
     */
    private val taskOvertime = object : Runnable {
        override fun run() {
            // Removes any other queued copy so that only one timeout fires.
            mHandler.removeCallbacks(this)
            if (isAttachedView) {
                view.dismissProgressDialog()
                view.toastShort("主机离线或网络超时，请留意设备播报或稍后重试")
                // Clearing the schedule number makes a late MQTT result fail the match in
                // onMessageEvent, so it is ignored.
                mScheduleNo = null
            }
        }
    }

    /**
     * Throws if activity is null. Registration must happen before any arm or disarm request so
     * that MQTT results can reach onMessageEvent.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)

        val bundleValue = getBundleValue(mActivity, "extra_area_id")
        (bundleValue as? String)?.apply { areaId = this }

        requestData(true)
    }

    /**
     * Loads the area and its children. When the response has data, the header, summary line, list
     * and refresh state are updated; a null body only hides the progress and restores the normal
     * page.
     */
    fun requestData(needProgress: Boolean) {
        if (needProgress) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getAreaChildList(areaId)
            .subscribe(object : CityObserver<HttpResult<AreaListItem?>>(this) {
                override fun onCompleted(t: HttpResult<AreaListItem?>?) {
                    view.dismissProgressDialog()
                    view.showPageNormal()
                    t?.data?.apply {
                        name?.apply {
                            areaName = this
                            view.setPlaceName(this)
                        }
                        publicAreaNode?.apply { view.updateAreaData(this) }

                        // Builds the summary line. For example, childCount 3 with stateCount 2
                        // gives 3个子防区 | 部分设防中, and childCount 0 gives 无子防区. A stateCount outside 0
                        // to 2 adds no state part.
                        val buffer = StringBuffer()
                        if (childCount > 0) {
                            buffer.append("${childCount}个子防区")
                        } else {
                            buffer.append("无子防区")
                        }
                        when (stateCount) {
                            0 -> {
                                buffer.append(" | 全部未设防")
                            }
                            1 -> {
                                buffer.append(" | 全部设防中")
                            }
                            2 -> {
                                buffer.append(" | 部分设防中")
                            }
                        }
                        view.setPlaceDesc(buffer.toString())
                        view.updateAdapter(childList)
                        view.onRefreshLoadComplete()
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.onRefreshLoadComplete()
                    // Network and failure codes switch the page to an error state; any other code
                    // only shows a toast and keeps the current page.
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
     * Referencing the lazy dialog and the popup here creates them if they were never used.
     * Removing all handler messages cancels a pending timeout.
     */
    override fun onDestroy() {
        operationDialog.cancel()
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        taskMap.clear()
        protectionBleDeviceListPopUtils.onDestroy()
    }

    /**
     * One confirm dialog is shared by all four arm and disarm prompts. Each prompt resets the
     * title, message and listener before showing, so the most recent call decides what confirm
     * does.
     */
    private val dialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
            .setLogoVisible(false)
            .setConfirmText("确定")
            .setCancelable(true)
            .setCancelText("取消")
            .setTitleTextSize(20f)
            .setMessageVisible(true)
    }

    /**
     * Confirms before arming: state 1 means arm, and the area argument is 0. A null name is shown
     * as 此防区.
     */
    override fun onOpenPlace(position: Int, areaListItem: AreaListItem) {
        val name = areaListItem.name ?: "此防区"
        dialog
            .setTitle("设防操作")
            .setMessage("确定对 $name 执行设防操作?设防后，设备监测到事件将恢复报警")
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onConfirmClick() {
                    switchAreaProtectionState(areaListItem.id, 1, 0, "设防")
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Same flow as onOpenPlace, but sends state 0 to disarm.
     */
    override fun onClosePlace(position: Int, areaListItem: AreaListItem) {
        val name = areaListItem.name ?: "此防区"
        dialog
            .setTitle("撤防操作")
            .setMessage("确定对 $name 执行撤防操作?撤防后，设备监测到事件将不再报警")
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onConfirmClick() {
                    switchAreaProtectionState(areaListItem.id, 0, 0, "撤防")
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Arm prompt for the public area node; confirming sends the same request as onOpenPlace.
     */
    fun doOpenPublic(areaListItem: AreaListItem) {
        val name = areaListItem.name ?: "此防区"
        dialog
            .setTitle("设防操作")
            .setMessage("确定对 $name 执行设防操作?设防后，设备监测到事件将恢复报警")
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onConfirmClick() {
                    switchAreaProtectionState(areaListItem.id, 1, 0, "设防")
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Disarm prompt for the public area node; confirming sends the same request as onClosePlace.
     */
    fun doClosePublic(areaListItem: AreaListItem) {
        val name = areaListItem.name ?: "此防区"
        dialog
            .setTitle("撤防操作")
            .setMessage("确定对 $name 执行撤防操作?撤防后，设备监测到事件将不再报警")
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onConfirmClick() {
                    switchAreaProtectionState(areaListItem.id, 0, 0, "撤防")
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Opens the detail screen of the current area; areaName stays empty until requestData has
     * succeeded once.
     */
    fun goPlaceDetail() {
        val intent = Intent(mActivity, ProtectionAreaDetailActivity::class.java)
        intent.putExtra("extra_area_id", areaId)
        intent.putExtra("extra_area_name", areaName)
        startAC(mActivity, intent)
    }

    /**
     * 切换防区设防/撤防状态，等待 MQTT 回执或超时
     */
    private fun switchAreaProtectionState(id: String?, armedState: Int, armedArea: Int?, taskName: String) {
        // The progress dialog stays up until a matched MQTT result, the timeout, a missing
        // schedule number or a request error dismisses it.
        if (isAttachedView) {
            view.showProgressDialog()
        }
        // An empty value, not null, marks a request in flight; onMessageEvent ignores results
        // until the real schedule number is stored.
        mScheduleNo = ""
        RetrofitServiceHelper.getInstance().switchAreaProtectionState(id, armedState, armedArea)
            .subscribe(object : CityObserver<HttpResult<String?>>(this) {
                override fun onCompleted(t: HttpResult<String?>?) {
                    // A returned schedule number becomes the pending task and is labelled with
                    // taskName, such as 设防, for the result toast.
                    t?.data?.let {
                        mScheduleNo = it
                        taskMap[it] = taskName
                    }
                    // Without a schedule number no result can be matched, so the wait ends at once
                    // and mScheduleNo stays empty.
                    if (TextUtils.isEmpty(mScheduleNo)) {
                        view.dismissProgressDialog()
                        view.toastShort(R.string.monitor_point_operation_schedule_no_error.toStringValue())
                    } else {
                        // Restarting the timeout keeps at most one timer pending.
                        mHandler.removeCallbacks(taskOvertime)
                        mHandler.postDelayed(taskOvertime, CodeConst.OPERATION_TIME_OUT_15)
                    }
                }

                // On a request error, mScheduleNo stays empty and no timeout is started.
                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }

            })
    }

    /**
     * Handles MQTT results on the main thread. Only a result whose rootId equals the non-empty
     * pending schedule number is handled; it cancels the timeout and dismisses the progress
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(operation: ProtectionMqttResult?) {
        if (!isAttachedView || operation == null) {
            return
        }

        val data = operation.data
        data?.run {
            if (!mScheduleNo.isNullOrEmpty() && TextUtils.equals(this.rootId, mScheduleNo)) {
                mHandler.removeCallbacks(taskOvertime)
                view.dismissProgressDialog()
                // armedState 1 is an arm result. Success, or a failure that lists disconnected
                // devices, triggers a reload through notifyPlaceChange; a failure with no devices
                // only shows a toast.
                if (this.armedState == 1) {
                    if (this.result) {
                        view.toastShort("${getTaskName()}成功！")
                        notifyPlaceChange()
                    } else {
                        if (this.disconnectDevices.isNullOrEmpty()) {
                            view.toastShort("${getTaskName()}失败，请稍后再试。")
                        } else {
                            view.toastShort("主机离线或网络超时，请留意设备播报或稍后重试")
                            notifyPlaceChange()
                        }
                    }
                    taskMap.remove(mScheduleNo!!)
                    mScheduleNo = null
                } else {
                    // Disarm result: success reloads, and failure without devices only shows a
                    // toast. Failure with disconnected devices opens the Bluetooth popup instead
                    // of reloading, and the popup's dismissal reloads later.
                    if (this.result) {
                        view.toastShort("${getTaskName()}成功！")
                        taskMap.remove(mScheduleNo!!)
                        mScheduleNo = null
                        notifyPlaceChange()
                    } else {
                        if (this.disconnectDevices.isNullOrEmpty()) {
                            view.toastShort("${getTaskName()}失败，请稍后再试。")
                            taskMap.remove(mScheduleNo!!)
                            mScheduleNo = null
                        } else {
                            protectionBleDeviceListPopUtils.show(this.disconnectDevices)
                        }
                    }
                }
                // Runs after every matched branch, so the pending task is cleared even when the
                // popup was opened.
                mScheduleNo?.let { taskMap.remove(it) }
                mScheduleNo = null
            }
        }

    }

    /**
     * Called only inside the match in onMessageEvent, where mScheduleNo is non-empty.
     */
    private fun getTaskName(): String {
        return taskMap[mScheduleNo!!] ?: "操作"
    }

    /**
     * This presenter's own EventData subscriber receives the posted event and reloads; any other
     * subscriber to the code can react as well.
     */
    private fun notifyPlaceChange() {
        val eventData = EventData()
        eventData.code = "event_data_protection_place_state_change" //设防的子防区状态改变
        EventBus.getDefault().post(eventData)
    }

    /**
     * Reloads with progress whenever the state-change code arrives, whether it was posted here or
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        // 重新获取数据
        if (isAttachedView && eventData.code == "event_data_protection_place_state_change") {
            requestData(true)
        }
    }

    /**
     * Opens the detail screen for a child item; a null id or name is sent as an empty string.
     */
    fun goItemPlaceDetail(areaListItem: AreaListItem) {
        val intent = Intent(mActivity, ProtectionAreaDetailActivity::class.java)
        intent.putExtra("extra_area_id", areaListItem.id ?: "")
        intent.putExtra("extra_area_name", areaListItem.name ?: "")
        startAC(mActivity, intent)
    }

}
