/*
 * Shows a bottom sheet with a scanned nearby device's summary and a grid of command buttons, and
 * runs the chosen command. show() stores the device, keeps only the operations that have an icon
 * in nearlyDeviceOperationMap, fills the header views and hands the list to the adapter once the
 * sheet appears. Tapping an allowed item calls doUploadCmd, which builds a confirmation dialog for
 * that operation type. On confirm, the code either sends an alarm request to the server
 * (doToggleAlarmServer, which starts a countdown) or runs the command over Bluetooth through
 * DeviceOperationHelper (doRequestCmd). The current device, the countdown handler and the loading
 * dialog are shared across these paths, and onDestroy must be called to undo the helper
 * registration made at construction.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DeviceOperationHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmReq
import com.midarel.common.server.bean.DeviceScanResult
import com.midarel.common.server.bean.Operation
import com.midarel.common.server.response.CmdRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterNearlyDeviceCmdDealBinding
import com.midarel.lingsi.databinding.PopNearlyDeviceCmdDealBinding
import com.midarel.lingsi.ui.presenter.NearlyDeviceSearchActivityPresenter

class NearlyDeviceCMDDealPopUtils constructor(
    private val mActivity: AppCompatActivity,
    val mPresenter: BasePresenter<*>
) {

    /**
     * Set by show and read by every command path; it stays null until the first show, and while it
     * is null doRequestCmd is never reached from the confirm button.
     */
    private var deviceScanResult: DeviceScanResult? = null
    /**
     * Only onDetailClick is invoked here, from the device name click, with the current device
     * (possibly null).
     */
    var onClickListener: OnItemClickListener? = null
    /**
     * Operations displayed in the grid; each show clears and refills it, and the adapter receives
     * it only from the sheet's show listener.
     */
    private var list = ArrayList<Operation>()
    /**
     * The no-argument Handler binds to the looper of the constructing thread; it posts the
     * one-second countdown ticks and is cleared by onFinish or when the countdown reaches zero.
     */
    private val mHandler = Handler()
    private val deviceOperationHelper: DeviceOperationHelper by lazy {
        DeviceOperationHelper(mActivity)
    }
    /**
     * One non-cancellable loading dialog shared by the server alarm path and the Bluetooth path,
     * created on first use.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog.Builder(mActivity)
            .setCancelable(false).setCancelOutside(false).create()
    }
    private val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
    }

    /**
     * Items are typed Any, but convert casts each one to Operation, so only Operation lists may be
     * passed to this adapter.
     */
    private val cmdAdapter: BaseAdapter<Any, ViewBinding> = object : BaseAdapter<Any, ViewBinding>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemAdapterNearlyDeviceCmdDealBinding {
            // parent and attachToRoot are ignored; the item is inflated with no parent.
            val inflate = ItemAdapterNearlyDeviceCmdDealBinding.inflate(inflater)
            return inflate
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val operation = mData[position] as Operation
            (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).tvCmd.text = operation.name
            // show() already filters out types without an entry, so this null check only matters
            // if the adapter is given other data.
            val integer =
                ConfigStatusAnalyzer.nearlyDeviceOperationMap[operation.type]
            if (integer != null) {
                (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).ivCmd.setImageResource(
                    integer
                )
                // Allowed operations get a white background with a blue icon, and the rest are
                // greyed. mutate() keeps the tint from spreading to other views that share the
                // same drawable state.
                if (operation.status == "ALLOW") {
                    (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).ivCmd.background.mutate()
                        .setTint(R.color.white.toColorInt())
                    (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).ivCmd.drawable.mutate()
                        .setTint(R.color.c_2b6de5.toColorInt())
                } else {
                    (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).ivCmd.background.mutate()
                        .setTint(R.color.c_eaebee.toColorInt())
                    (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).ivCmd.drawable.mutate()
                        .setTint(R.color.c_b4b8bf.toColorInt())
                }

            }
            // Only allowed operations get a visible shadow; the others use a transparent one.
            if (operation.status == "ALLOW") {
                (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).slBg.setmShadowColor(R.color.c_shadow.toColorInt())
            } else {
                (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).slBg.setmShadowColor(R.color.transparent.toColorInt())
            }
            (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).ivCmd.visible()
            (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).tvWarningTime.gone()
            (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding).root.setOnClickListener {
                // Disallowed operations never reach doUploadCmd and only show a toast.
                if (operation.status == "ALLOW") {
                    doUploadCmd(
                        (holder.mBind as ItemAdapterNearlyDeviceCmdDealBinding),
                        operation
                    )
                } else {
                    ToastHelper.shortMsg("无操作权限，请联系管理员申请")
                }

            }
        }
    }

    private lateinit var mBind: PopNearlyDeviceCmdDealBinding
    private val bottomSheetDialog: FixHeightBottomSheetDialog


    init {
        val view = View.inflate(mActivity, R.layout.pop_nearly_device_cmd_deal, null)
        mBind = PopNearlyDeviceCmdDealBinding.bind(view)
        bottomSheetDialog =
            FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // The sheet can be cancelled by an outside touch, and any dismissal, including the cancel
        // in onDestroy, stops pending countdown ticks through onFinish.
        bottomSheetDialog.setOnDismissListener {
            onFinish()
        }
        bottomSheetDialog.setOnBottomSheetDialogBackPressedListener { }
        bottomSheetDialog.setContentView(mBind.root)
        // Adds an 8dp transparent gap between grid cells.
        mBind.rvCmd.addItemDecoration(
            GridDividerItemDecoration(
                DensityUtil.dp2px(8F),
                DensityUtil.dp2px(8F),
                Color.TRANSPARENT
            )
        )
        mBind.rvCmd.adapter = cmdAdapter
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        mBind.deviceNameTv.setOnClickListener {
            onClickListener?.onDetailClick(deviceScanResult)
        }
        mBind.deviceNameTv.increaseClickArea(
            0,
            0,
            ScreenUtils.getScreenWidth(mActivity),
            0
        )
        // Registration happens once per instance at construction; onDestroy undoes it, so every
        // instance needs a matching onDestroy call.
        deviceOperationHelper.registerDeviceOperationHelper(mPresenter)
    }

    /**
     * Picks the dialog title and message by operation type, then shows the shared confirmation
     * dialog. "config" returns without a dialog. An unknown type falls into the else branch and
     * still opens the dialog with an empty title and message.
     */
    internal fun doUploadCmd(cmdBind: ItemAdapterNearlyDeviceCmdDealBinding, operation: Operation) {
        var title: CharSequence = ""
        var message: CharSequence = ""
        val map = HashMap<String, String>()
        when (operation.type) {
            "openSoundLight" -> {
                title = mActivity.getString(R.string.command_title_open_sound_light)
                message = mActivity.getString(R.string.command_open_sound_light_desc)

            }
            "open" -> {
                title = mActivity.getString(R.string.command_elec_disconnect_title)
                message = mActivity.getString(R.string.command_elec_disconnect_desc)
            }
            "check" -> {
                title = mActivity.getString(R.string.is_device_self_check)
                message = mActivity.getString(R.string.device_self_check_tip_message)
            }

            "password" -> {
                title = mActivity.getString(R.string.is_device_psd)
                message = mActivity.getString(R.string.device_psd_tip_message)
            }
            "configSync" -> {
                title = mActivity.getString(R.string.is_config_sync)
                message = mActivity.getString(R.string.config_snyc_tip_message)
            }
            "mute" -> {
                title = mActivity.getString(R.string.is_device_erasure)
                message = mActivity.getString(R.string.device_erasure_tip_message)
            }
            "long_mute" -> {
                title = mActivity.getString(R.string.is_device_erasure_long)
                message = mActivity.getString(R.string.device_erasure_long_tip_message)
                // The part of the message equal to this string is coloured red, starting at its
                // first occurrence.
                val red = mActivity.getString(R.string.device_erasure_long_tip_red)
                val text = SpannableString(message)
                text.setSpan(
                    ForegroundColorSpan(R.color.c_ff0000.toColorInt()),
                    message.indexOf(red),
                    message.indexOf(red) + red.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                message = text
            }
            "mute_time" -> {
                title = mActivity.getString(R.string.command_smoke_mute_time_title)
                message = mActivity.getString(R.string.command_smoke_mute_time_desc)
                map["beepMuteTime"] = ""
            }
            "low_battery_mute" -> {
                title = mActivity.getString(R.string.is_device_erasure_low)
                message = mActivity.getString(R.string.device_mute_low_tip_message)
            }
            "lightingAlarm" -> {
                // tvWarningTime is visible only while toggleAlarm's countdown runs. In that state
                // the tap sends the stop request at once, with no confirmation.
                if (!cmdBind.tvWarningTime.isVisible()) {
                    title = "操作提醒"
                    message = "此操作将开启持续10秒的报警，警笛声音较响，确认开启吗?"
                } else {
                    doToggleAlarmServer(cmdBind = cmdBind, false)
                    return
                }
            }
            "view" -> {
                title = mActivity.getString(R.string.is_device_query)
                message = mActivity.getString(R.string.device_query_tip_message)
            }
            "closeSoundLight" -> {
                title = mActivity.getString(R.string.command_title_close_sound_light)
                message = mActivity.getString(R.string.command_close_sound_light_desc)
            }
            "close" -> {
                title = mActivity.getString(R.string.command_elec_connect_title)
                message = mActivity.getString(R.string.command_elec_connect_desc)
            }
            "reset" -> {
                title = mActivity.getString(R.string.is_device_reset)
                message = mActivity.getString(R.string.device_reset_tip_message)
            }
            "nodeArmedOpen" -> {
                title = mActivity.getString(R.string.command_title_operation_arm)
                message = mActivity.getString(R.string.command_operation_arm_desc)
            }
            "nodeArmedClose" -> {
                title = mActivity.getString(R.string.command_title_operation_disarm)
                message = mActivity.getString(R.string.command_operation_disarm_desc)
            }
            "config" -> return
            else -> {

            }
        }
        // Only openSoundLight shows the input field. It is prefilled with alarmTime divided by 60
        // using integer division, e.g. 300 gives "5" and 90 gives "1".
        if (operation.type == "openSoundLight") {
            confirmDialogUtils.setInputVisible(true)
            if (deviceScanResult != null && deviceScanResult?.extraData != null) {
                if (deviceScanResult?.extraData?.alarmTime != null) {
                    val alarmTime = deviceScanResult?.extraData?.alarmTime!!.toInt()
                    confirmDialogUtils.setInputValue((alarmTime / 60).toString())
                }
            }

        } else {
            // The same dialog instance is reused, so the input must be hidden again for other
            // types or it would keep the previous setting.
            confirmDialogUtils.setInputVisible(false)
        }
        confirmDialogUtils
            .setLogoVisible(false)
            .setTitleTextSize(18F)
            .setCancelText(
                mActivity.getString(R.string.cancel)
            )
            .setConfirmText(
                mActivity.getString(R.string.determine)
            )
            .setTitle(title)
            .setMessage(message)
            .setMessageVisible(true)
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    // The countdown state is read again at confirm time: true (start) when no
                    // countdown is showing, false otherwise.
                    if (operation.type == "lightingAlarm") {
                        doToggleAlarmServer(cmdBind = cmdBind, (!cmdBind.tvWarningTime.isVisible()))
                    } else {
                        var time: Int? = null
                        if (operation.type == "openSoundLight") {
                            // An empty input shows a toast and returns before dismiss, so the
                            // dialog stays open for another try.
                            if (confirmDialogUtils.getInputValue() == null || confirmDialogUtils.getInputValue()!!.isEmpty()) {
                                ToastHelper.shortMsg("请输入持续时间")
                                return
                            }
                            time = confirmDialogUtils.getInputValue()!!.toInt()
                        }
                        // Without a current device nothing is sent, but the dialog is still
                        // dismissed below.
                        deviceScanResult?.let {
                            doRequestCmd(
                                it,
                                operation, time
                            )
                        }
                    }
                    confirmDialogUtils.dismiss()
                }

                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }

            })
        confirmDialogUtils.show()
    }

    /**
     * countdown > 0 shows the number and schedules the next tick; 0 or less stops and restores the
     * idle look. For example, 3 shows 3, then 2 and 1 a second apart, and after three seconds
     * toggleAlarm(0) restores the icon.
     */
    fun toggleAlarm(cmdBind: ItemAdapterNearlyDeviceCmdDealBinding, countdown: Int) {
        if (countdown > 0) {
            cmdBind.slBg.setmShadowColor(0)
            cmdBind.tvCmd.text = R.string.alarm_warning.toStringValue()
            cmdBind.ivCmd.gone()
            cmdBind.tvWarningTime.visible()
            cmdBind.tvWarningTime.text = countdown.toString()
            startCountdownTask(cmdBind, countdown)
        } else {//停止
            // Removes every pending callback on this handler, not just the countdown for this
            // item.
            mHandler.removeCallbacksAndMessages(null)
            cmdBind.slBg.setmShadowColor(R.color.c_shadow.toColorInt())
            cmdBind.tvCmd.text = R.string.turnon_alarm.toStringValue()
            cmdBind.ivCmd.visible()
            cmdBind.tvWarningTime.gone()
        }
    }

    /**
     * Each tick calls toggleAlarm with num - 1 after one second, so the chain ends when it reaches
     * 0.
     */
    private fun startCountdownTask(cmdBind: ItemAdapterNearlyDeviceCmdDealBinding, num: Int) {
        cmdBind.tvWarningTime.text = num.toString()
        mHandler.postDelayed({
            toggleAlarm(cmdBind, num - 1)
        }, 1000L)
    }

    /**
     * Called from the sheet's dismiss listener so that no tick fires after the sheet closes.
     */
    fun onFinish() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Sends 1 in AlarmReq when alarmState is true and 2 otherwise, addressed by the subsystem's
     * sourceId. The loading dialog appears only while the presenter's view is attached.
     */
    fun doToggleAlarmServer(cmdBind: ItemAdapterNearlyDeviceCmdDealBinding, alarmState: Boolean) {
        val alarmReq = AlarmReq(if (alarmState) 1 else 2)
        if (mPresenter.isAttachedView()) {
            loadingDialog.setLoadingMsg("操作中").show()
        }
        RetrofitServiceHelper.getInstance()
            .sendAlarmCmd(deviceScanResult?.subsystem?.sourceId.toString(), alarmReq)
            .subscribe(object : CityObserver<HttpResult<CmdRsp?>?>(mPresenter) {

                override fun onCompleted(t: HttpResult<CmdRsp?>?) {
                    loadingDialog.setAlertContent(R.drawable.icon_loading_success, "操作成功")
                        .dismissDelay(1500)
                    // The countdown returned by the server drives the item's UI, and a returned
                    // countdown of 0 puts it back to idle. On error the UI is left as it was.
                    t?.data?.run {
                        toggleAlarm(cmdBind, this.countdown)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    loadingDialog.setAlertContent(R.drawable.icon_loading_failed, "操作失败")
                        .dismissDelay(1500)
                }
            })
    }

    /**
     * The subsystem sn and type must be non-null, or the !! operators throw. The MAC address comes
     * from the shared bleDeviceMap keyed by sn and is null when that device is not in the map.
     * time is non-null only for openSoundLight.
     */
    private fun doRequestCmd(data: DeviceScanResult?, operation: Operation, time: Int?) {

        data?.let {
            deviceOperationHelper.startOperation(
                deviceScanResult?.subsystem?.sn!!,
                NearlyDeviceSearchActivityPresenter.bleDeviceMap[data.subsystem?.sn!!]?.macAddress,
                deviceScanResult?.bluetooth?.blePassword,
                deviceScanResult?.subsystem?.type!!, operation,
                NearlyDeviceSearchActivityPresenter.bleDeviceMap,
                object : DeviceOperationHelper.OnDeviceOperationHelperListener {
                    // Each callback updates the loading dialog only while the presenter's view is
                    // attached.
                    override fun onStart(operation: Operation?) {
                        if (mPresenter.isAttachedView()) {
                            loadingDialog.setLoadingMsg("操作中").show()
                        }
                    }

                    override fun onError(operation: Operation?, msg: String?) {
                        if (mPresenter.isAttachedView()) {
                            loadingDialog.setAlertContent(R.drawable.icon_loading_failed, "操作失败")
                                .dismissDelay(1500)
                        }
                    }

                    override fun onSuccess(operation: Operation?, msg: String?) {
                        if (mPresenter.isAttachedView()) {
                            loadingDialog.setAlertContent(R.drawable.icon_loading_success, "操作成功")
                                .dismissDelay(1500)
                        }
                    }

                    override fun onOverTime(operation: Operation?, msg: String?) {
                        if (mPresenter.isAttachedView()) {
                            loadingDialog.setAlertContent(R.drawable.icon_loading_success, "操作超时")
                                .dismissDelay(1500)

                        }
                    }

                    override fun onDestroy(operation: Operation?) {

                    }

                }, time
            )
        }
    }

    /**
     * Reports whether the bottom sheet is currently shown.
     */
    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

    /**
     * Cancelling the sheet also fires its dismiss listener, which stops the countdown; the helper
     * is then unregistered.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()
        deviceOperationHelper.unregisterDeviceOperationHelper()
    }

    /**
     * May be called again on a shown instance; the device, list and header views are overwritten
     * each time.
     */
    fun show(device: DeviceScanResult) {
        deviceScanResult = device
        list.clear()
        if (device.operations != null) {
            val value: List<Operation> =
                device.operations.filter {
                    ConfigStatusAnalyzer.nearlyDeviceOperationMap[it.type] != null
                }
            list.addAll(value)
        }

        // The span count equals the number of operations, so all buttons sit in one row; with an
        // empty list the previous layout manager is kept, or there is none on the first show.
        if (list.isNotEmpty()) {
            mBind.rvCmd.layoutManager = GridLayoutManager(mActivity, list.size)
        }
        mBind.deviceNameTv.text = device.deployment?.name
        val deviceStatus = ConfigStatusAnalyzer.getDeviceStatus(device.status)
        mBind.flagTv.text = deviceStatus.name
        mBind.flagTv.background.mutate().setTint(deviceStatus.backgroundColorResId)
        // The status flag is hidden for the "NORMAL" status.
        mBind.flagTv.visibleOrGone(device.status != "NORMAL")
        if (!device.subsystem?.category.isNullOrBlank()) {
            // If the category has no config entry, the type name and icon keep whatever an earlier
            // show set.
            if (PreferenceManager.sensorDeviceConfig?.deviceCategory?.get(device.subsystem?.category) != null) {
                mBind.deviceTypeNameTv.text =
                    PreferenceManager.sensorDeviceConfig?.deviceCategory?.get(device.subsystem?.category)?.name
                mBind.deviceIconIv.loadImage(
                    PreferenceManager.sensorDeviceConfig?.deviceCategory?.get(device.subsystem?.category)?.logo

                )
            }

        }
        mBind.deviceStatusTv.text = if (device.networkStatus) {
            R.string.online.toStringValue()
        } else {
            R.string.offline.toStringValue()
        }
        // An unknown signal quality leaves the previous network text in place.
        ConfigStatusAnalyzer.getSignalQuality(device.signalQuality)?.let {
            mBind.deviceNetTv.text = it.name
        }

        // The update time and its divider appear only when updatedTime is present and greater than
        // 0.
        if (device.subsystem == null || device.subsystem?.updatedTime == null || device.subsystem?.updatedTime!! <= 0) {
            mBind.divider3.gone()
            mBind.deviceTimeTv.gone()
        } else {
            mBind.divider3.visible()
            mBind.deviceTimeTv.visible()
            mBind.deviceTimeTv.text =
                DateUtil.getStrTimeTodayYesBefore(
                    mActivity,
                    device.subsystem?.updatedTime!!
                )
        }

        // The listener is replaced on every show, so the adapter always gets the list built in
        // this call.
        bottomSheetDialog.setOnShowListener {
            cmdAdapter.updateAdapterDataList(list)
        }
        bottomSheetDialog.show()
    }

    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    /**
     * Acts only when the vanished sn matches the current device: it closes the loading dialog,
     * drops the helper's listener and closes the sheet. With no current device the comparison is
     * never equal.
     */
    fun cancelRequest(goneDeviceSn: String) {
        if (goneDeviceSn == this.deviceScanResult?.subsystem?.sn) {
            loadingDialog.dismiss()
            deviceOperationHelper.destroyListener()
            dismissPopUtils()
        }
    }

    /**
     * Of the three callbacks, only onDetailClick is invoked in this class.
     */
    interface OnItemClickListener {
        fun onDetailClick(data: DeviceScanResult?)
        fun onItemClick(
            data: DeviceScanResult,
            operation: Operation,
            paramsMap: HashMap<String, Int>
        )

        fun onDismissIt()
    }
}
