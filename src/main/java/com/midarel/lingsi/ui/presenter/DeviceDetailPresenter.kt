/*
 * Drives the detail screen for one sensor, identified by the serial number in the activity extras.
 * It loads the device record, the event counts for seven days and the related devices over
 * Retrofit, then sends formatted values to IDeviceDetailView. initData must run first, because it
 * sets mActivity, the dialogs, the MQTT topic and the EventBus and BLE registrations that later
 * methods and onDestroy depend on. Live changes arrive in two ways: MQTT uplink messages patch
 * deviceInfoBean and are drawn on the next onResume, while EventBus events report command results,
 * edits and deletions. Commands pass through a confirm dialog, a server call and a 30 second
 * timeout, which an OperationMqttResult with the matching operation id cancels. Firmware updates
 * pair the record with a scanned BLE device stored in the shared bleDeviceMap.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.callback.BleObserver
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.iwidget.IOnResume
import com.midarel.common.manger.MqttManager
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.model.OperationMqttResult
import com.midarel.common.model.PopMenuItem
import com.midarel.common.model.UpdataMqttResult
import com.midarel.common.server.CityObserver
import com.midarel.common.server.GsonFactory
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmRule
import com.midarel.common.server.bean.AlarmRulePopItem
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.bean.DeviceEventResult
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.server.bean.FirmwareVersionData
import com.midarel.common.server.bean.MediaData
import com.midarel.common.server.bean.Operation
import com.midarel.common.server.bean.OptionsCMDResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.MapUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.toast.MidarelSuccessToast
import com.midarel.libbleserver.ble.connection.MidarelDeviceConnection
import com.midarel.libbleserver.ble.entity.BLEDevice
import com.midarel.libbleserver.ble.scanner.BLEDeviceListener
import com.midarel.lingsi.R
import com.midarel.lingsi.dialog.DeviceUpdateDialog
import com.midarel.lingsi.model.DeployPicInfoBean
import com.midarel.lingsi.ui.activity.DeviceBaseSettingActivity
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.DeviceHistoryActivity
import com.midarel.lingsi.ui.activity.FirmwareManagementListActivity
import com.midarel.lingsi.ui.activity.ModifyDeployPicsActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.activity.SubDeviceListActivity
import com.midarel.lingsi.ui.imainviews.IDeviceDetailView
import com.midarel.lingsi.widget.DeviceLimitValuesPopUtils
import com.midarel.lingsi.widget.RoundBackgroundColorSpan

import io.reactivex.Observable

import java.io.File
import java.io.Serializable
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter for the detail view, the onResume/onPause hook and the BLE scan listener
 * all at once, so scan callbacks and UI refreshes share the same fields.
 */
class DeviceDetailPresenter : BasePresenter<IDeviceDetailView>(), IOnResume, BLEDeviceListener<BLEDevice> {
    /**
     * Assigned in initData. The lazy filePath, deviceLimitValuesPopUtils and updateLoadDialog read
     * it on first use, so touching any of them before initData throws.
     */
    lateinit var mActivity: AppCompatActivity
    /**
     * Assigned only when the extras carry a String serial number. onDestroy unsubscribes this same
     * topic string.
     */
    private lateinit var topic: String
    /**
     * While this is empty, requestData does nothing, so a screen opened without a serial number
     * loads no data.
     */
    var deviceSN: String = ""
    /**
     * Replaced on each successful load, patched field by field by MQTT messages, and replaced by
     * the payload of a firmware success event.
     */
    var deviceInfoBean: DeviceInfoBean? = null
    lateinit var confirmDialogUtils: ConfirmDialogUtils
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Names the command awaiting its result. The timeout and result toasts prefix its name and
     * fall back to generic text when it is null.
     */
    private var curOperation: Operation? = null
    /**
     * Holds "" while a command request is in flight, then the server id once it returns. The
     * timeout runnable resets it to null. Only a result whose operationId equals this value is
     * acted on.
     */
    private var mScheduleNo: String? = null
    private var deviceEventResult: DeviceEventResult? = null
    /**
     * Cleared at the start of each requestData and refilled from the relation devices response.
     * freshUI reads it only for MASTER devices.
     */
    private var relativeDeviceList = ArrayList<DeviceInfoBean>()
    /**
     * Built by initMenuData and extended by updateMeuData. checkMenuList reads it to pick the
     * settings icon, and doSetting reads it to choose between a direct jump and a menu dialog.
     */
    private val menuList = ArrayList<PopMenuItem>()
    private lateinit var mOperatingUtil: LoadingDialog
    /**
     * Set only when the deploy check returns data. modifyInitConfig tests isInitialized before
     * using it.
     */
    internal lateinit var deployCheckResultBean: DeployCheckResultBean
    /**
     * Stays true until the first load finishes. Until then, error codes -0x1002 and -0x1001
     * replace the page with full error views; after that they only toast.
     */
    private var isFirst = true
    /**
     * Resolves to the app's external cache directory plus "/bleDeviceUpdatePackage". If
     * externalCacheDir is null, the string template writes "null" into the path.
     */
    private val filePath by lazy {
        "${mActivity.externalCacheDir}${File.separator}bleDeviceUpdatePackage"
    }
    /**
     * Set from outside this presenter. When it is null, the resume and pause forwarding is
     * skipped.
     */
    var midarelDeviceConnection: MidarelDeviceConnection? = null
    /**
     * Set by the MQTT listener when a matching message has patched deviceInfoBean. freshMqttResult
     * clears it and redraws the header.
     */
    private var isNeedUpdataMqttResult = false
    /**
     * Does its setup in this order: store the activity, register for EventBus, create the dialogs,
     * and only then read the serial number, subscribe to MQTT and load data.
     */
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        EventBus.getDefault().register(this)
        confirmDialogUtils = ConfirmDialogUtils(activity)
        mOperatingUtil = LoadingDialog.Builder(activity).setCancelable(false).create()
        activity.getBundleValue("extra_device_sn")?.let {
            if (it is String) {
                deviceSN = it
                // With merchant id 42 and serial number "ABC", this produces
                // "merchant/sensorDevice/42/uplink/ABC". A missing merchant formats as "null" in
                // that position.
                topic = String.format("merchant/sensorDevice/%s/uplink/%s", PreferenceManager.merchantInfo?.id, deviceSN)
                // The subscription is made before the first load, so messages that arrive during
                // loading still patch the record once it exists.
                initDeviceParamsMqtt()
                requestData()
            }
        }
        // Registers for BLE scan callbacks even when no serial number was found, so onDestroy
        // always has a registration to remove.
        BleObserver.getInstance().registerBleObserver(this)
    }

    /**
     * Fires three requests at once and merges them. onCompleted sorts each result into a field by
     * the type of its data. onTaskEndComplete then renders whatever was collected and starts the
     * menu and deploy check steps.
     */
    fun requestData() {
        if (deviceSN.isNotEmpty()) {
            // The progress dialog is shown only while a view is attached, so a reload after
            // detaching runs silently.
            if (isAttachedView) {
                view.showProgressDialog()
            }
            // Covers seven calendar days: from the start of the day six days back to the end of
            // today. If today is day N, the window is day N-6 through day N.
            val startDate = DateUtil.getDayStartTime(DateUtil.getFrontDay(Date(), 6))
            val endDate = DateUtil.getDayEndTime(Date())
            val deviceDetail = RetrofitServiceHelper.getInstance().getDeviceDetail(deviceSN)
            val relationDevices = RetrofitServiceHelper.getInstance().getRelationDevices(deviceSN, 1, 4, null)
            val deviceEventInfo = RetrofitServiceHelper.getInstance().getDeviceEventInfo(deviceSN, startDate.time, endDate.time)
            // Cleared before the merged call, so a reload does not add the related devices to the
            // previous list a second time.
            relativeDeviceList.clear()
            // merge emits results in arrival order, not request order. The type checks below
            // therefore decide where each result goes.
            Observable.merge<HttpResult<*>>(deviceDetail, deviceEventInfo, relationDevices)
                    .compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<*>>(this) {
                        override fun onCompleted(t: HttpResult<*>?) {
                            val data = t?.data

                            if (data is ResponseListBase<*>) {
                                // The list is cast without a type check on its elements. A null or
                                // non-ArrayList list is skipped, leaving the related list empty.
                                val list = data.list as? ArrayList<DeviceInfoBean>
                                if (list != null) {
                                    relativeDeviceList.addAll(list)
                                }
                            } else if (data is DeviceInfoBean) {
                                deviceInfoBean = data
                            } else if (data is DeviceEventResult) {
                                deviceEventResult = data
                            }
                        }

                        // Checks in this order: first-load full-page errors, then the
                        // device-not-found page for 40000002 at any time, and a plain toast for
                        // everything else.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            view.dismissProgressDialog()
                            if (errorCode == -0x1002 && isFirst) {
                                view.showFailError()
                                return
                            }
                            if (errorCode == -0x1001 && isFirst) {
                                view.showNetError()
                                return
                            }

                            // Unlike the two codes above, this one is handled whether or not it is
                            // the first load.
                            if (40000002 == errorCode) {
                                //设备不存在
                                view.showDeviceErrorPageVisible(true)
                                return
                            }
                            view.toastShort(errorMsg)
                        }

                        // Draws events first, then the record. If the record request failed,
                        // deviceInfoBean keeps its earlier value or stays null, and the record
                        // block is skipped.
                        override fun onTaskEndComplete() {
                            super.onTaskEndComplete()
                            view.dismissProgressDialog()
                            isFirst = false
                            view.showPageNormal()
                            // Sums fault, alarm and danger over every daily record. For example,
                            // records (1,2,0) and (0,1,1) give a total of 5.
                            var eventCount = 0L
                            deviceEventResult?.let { deviceEventResult ->
                                val records = deviceEventResult.list
                                if (records != null) {
                                    view.updateEventView(records)
                                    for (r in records) {
                                        eventCount += (r.fault + r.alarm + r.danger).toLong()
                                    }
                                    view.updateChartEventCount(eventCount)
                                }
                            }

                            deviceInfoBean?.let { deviceInfoBean ->
                                val categoryBuilder = StringBuffer()
                                val sensorDeviceConfig = PreferenceManager.getSensorDeviceConfig()
                                // Looks up the model by device type in the cached sensor config. A
                                // missing type or config leaves the model as "".
                                val modelConfig = sensorDeviceConfig?.sensorDevice?.get(deviceInfoBean.type)
                                val model = modelConfig?.model.orEmpty()
                                val operations = deviceInfoBean.operations
                                // In multi-level view the command buttons are never updated, so
                                // they keep whatever the view shows by default.
                                if (operations != null && !PreferenceManager.isMultiLevelView) {
                                    updateCMDView(operations)
                                }
                                // Also sends the category name and logo to the view. A category
                                // missing from the config leaves categoryBuilder empty.
                                PreferenceManager.getSensorDeviceConfig()?.deviceCategory?.get(deviceInfoBean.category)?.let { sensorCategoryConfig ->
                                    val logo = sensorCategoryConfig.logo.orEmpty()
                                    val name = sensorCategoryConfig.name.orEmpty()
                                    view.updateDeviceTypeInfo(name, logo)
                                    categoryBuilder.append(name).append("  ")
                                }
                                // A category name "Smoke" with model "X1" becomes "Smoke  (X1)".
                                // Without a category, the text is just "X1".
                                if (categoryBuilder.isNotEmpty()) {
                                    categoryBuilder.append("(").append(model).append(")")
                                } else {
                                    categoryBuilder.append(model)
                                }
                                view.updateDeviceModel(categoryBuilder.toString())
                                // The order matters: freshUI draws the record, initMenuData
                                // rebuilds menuList, and requestDeployCheckData may append to that
                                // list before checkMenuList reads it.
                                freshUI()
                                initMenuData()
                                requestDeployCheckData()
                            }
                        }
                    })
        }
    }

    /**
     * Clears the companion bleDeviceMap, which is shared by every instance of this presenter, then
     * tears down the toast, EventBus, dialogs, BLE service, handler callbacks and MQTT
     * subscription.
     */
    override fun onDestroy() {
        bleDeviceMap.clear()
        MidarelSuccessToast.getInstance().cancelToast()
        EventBus.getDefault().unregister(this)
        // Cancels any pending command timeout, so the runnable cannot touch the dismissed dialog
        // later.
        mHandler.removeCallbacks(DeviceTaskOvertime)
        mOperatingUtil.cancel()
        confirmDialogUtils.destroy()
        // Stops the BLE service that bleRunnable keeps starting. The handler cleanup below removes
        // bleRunnable itself, so it does not start the service again.
        BaseApplication.getInstance().bleDeviceManager.stopService()
        BleObserver.getInstance().unregisterBleObserver(this)
        mHandler.removeCallbacksAndMessages(null)
        MqttManager.unSubscribe(topic)
    }


    /**
     * Shows the non-cancelable loading dialog only if it is not already visible, so repeated
     * commands do not stack dialogs.
     */
    private fun showOperationTipLoadingDialog(mTipDialogType: String) {
        if (!mOperatingUtil.isShowing) {
            mOperatingUtil.show()
        }
    }

    /**
     * Posted 30 seconds after a command gets its schedule number. If no matching result arrives
     * first, this clears the pending id and reports a timeout.
     */
    private val DeviceTaskOvertime: Runnable = object : Runnable {
        override fun run() {
            mHandler.removeCallbacks(this)
            // After this reset, a late result no longer matches, because a non-empty operationId
            // never equals null.
            mScheduleNo = null
            if (isAttachedView) {
                mOperatingUtil.dismiss()
                curOperation?.apply {
                    view.toastShort("$name${mActivity.getString(R.string.text_operation_time_out)}")
                } ?: let {
                    view.toastShort(mActivity.getString(R.string.text_operation_time_out))
                }
            }
        }
    }

    /**
     * Runs on the main thread and handles three event codes. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_deploy_info_modify_result" -> {
                // Reloads only when the event carries a String serial number equal to the loaded
                // record's serial number. Edits to other devices leave this screen alone.
                var isRefresh = false
                deviceInfoBean?.let { deviceInfoBean ->
                    val eventDeviceSN = eventData.data
                    val deviceSN = deviceInfoBean.sn
                    if (deviceSN != null && eventDeviceSN is String) {
                        if (TextUtils.equals(deviceSN, eventDeviceSN)) {
                            isRefresh = true
                        }
                    }
                }
                if (isRefresh)
                    requestData()
            }
            "event_device_detail_has_delete" -> {
                finishAc(mActivity)
            }
            "event_firmware_update_success" -> {
                // A payload that is not a DeviceInfoBean sets the record to null. freshUI then
                // skips the record block and only updates the project and edit views.
                this.deviceInfoBean = eventData.data as? DeviceInfoBean
                freshUI()
            }
        }

    }

    /**
     * Applies deferred MQTT patches. The header is redrawn only once per batch of messages, and
     * only when a view is attached.
     */
    private fun freshMqttResult() {
        if (isAttachedView && isNeedUpdataMqttResult) {
            isNeedUpdataMqttResult = false
            freshTopUI()
        }
    }

    /**
     * Parses each uplink message with Gson. It ignores messages whose serial number does not
     * match, copies each non-null section onto deviceInfoBean, and only flags the screen for a
     * redraw on the next onResume.
     */
    private fun initDeviceParamsMqtt() {
        messageListener = object : MqttManager.MessageListener(topic) {
            override fun onMessageReceived(result: String?) {
                try {
                    if (result != null) {
                        if (isAttachedView) {
                            val updataMqttResult: UpdataMqttResult = GsonFactory.getGson().fromJson(result, UpdataMqttResult::class.java)
                            if (updataMqttResult.data.sn == deviceSN) {//double check
                                updataMqttResult.data?.apply {
                                    deployment?.let {
                                        deviceInfoBean?.deployment = it
                                    }
                                    switches?.let {
                                        deviceInfoBean?.switches = it
                                    }
                                    status?.let {
                                        deviceInfoBean?.status = it
                                    }
                                    // Unlike the other sections, networkStatus is copied without a
                                    // null check, so the message's value always replaces the
                                    // stored one.
                                    deviceInfoBean?.networkStatus = networkStatus
                                    appSensorData?.let {
                                        deviceInfoBean?.appSensorData = it
                                    }
                                    appState?.let {
                                        deviceInfoBean?.appState = it
                                    }
                                    sensorStatus?.let {
                                        deviceInfoBean?.sensorStatus = it
                                    }
                                }
                                // The UI is not touched here; freshMqttResult draws these changes
                                // when onResume runs.
                                isNeedUpdataMqttResult = true
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        MqttManager.subscribe(topic, messageListener);
    }

    /**
     * Assigned in initDeviceParamsMqtt before subscribe is called with it.
     */
    private lateinit var messageListener: MqttManager.MessageListener

    /**
     * Matches command results to the pending command by operation id. A match cancels the timeout
     * and dismisses the loading dialog. It then toasts success or failure, reloads on success, and
     * announces armed-state changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(operation: OperationMqttResult?) {
        if (isAttachedView && operation != null) {
            operation.data?.apply {
                // Empty ids are skipped, so the "" placeholder set while a request is in flight
                // can never be matched.
                if (!operationId.isNullOrEmpty()) {
                    if (TextUtils.equals(operationId, mScheduleNo)) {
                        mHandler.removeCallbacks(DeviceTaskOvertime)
                        mOperatingUtil.dismiss()
                        if (TextUtils.equals(status, "success")) {
                            curOperation?.apply {
                                view.toastShort("$name${toStringValue(R.string.success)}")
                                // After a successful arm or disarm, posts an event so other
                                // screens showing protection state can refresh.
                                if (type == "nodeArmedOpen" || type == "nodeArmedClose") {
                                    val eventData = EventData()
                                    eventData.code = "event_data_protection_place_state_change"
                                    EventBus.getDefault().post(eventData)
                                }
                            } ?: let {
                                view.toastShort(toStringValue(R.string.text_operation_successed))
                            }
                            // Reloads after success so the record reflects the command's effect.
                            // Failure only toasts.
                            requestData()
                        } else {
                            curOperation?.apply {
                                view.toastShort("$name${toStringValue(R.string.failed)}")
                            } ?: let {
                                view.toastShort(toStringValue(R.string.text_operation_failed_online))
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * With two or more menu entries, or one entry that is not the deploy info edit, it shows the
     * generic settings icon. A lone deploy info entry shows the plain setting icon, and an empty
     * menu hides the button. For example, only [modify deploy info] gives icon_device_setting.
     */
    @Synchronized
    private fun checkMenuList() {
        val iconResId: Int
        val isValid: Boolean
        when {
            menuList.size > 1 -> {
                isValid = true
                iconResId = R.drawable.icon_vector_device_deploy_setting
            }
            menuList.size == 1 -> {
                isValid = true
                iconResId = if ("menu_detail_modify_deploy_info" == menuList[0].type) {
                    R.drawable.icon_device_setting
                } else {
                    R.drawable.icon_vector_device_deploy_setting
                }
            }
            else -> {
                isValid = false
                iconResId = R.drawable.icon_vector_device_deploy_setting
            }
        }
        // Multi-level view always hides the settings button, whatever the menu holds.
        view.setSettingVisible(if (PreferenceManager.isMultiLevelView) false else isValid, iconResId)
    }

    /**
     * Rebuilds the base menu: the deploy info edit when the user may modify devices, then the
     * sub-device list for MASTER devices. Synchronized on the presenter, like the other menu
     * methods.
     */
    @Synchronized
    private fun initMenuData() {
        menuList.clear()
        if (PermissionHelper.permission.deviceModify) {
            menuList.add(PopMenuItem("menu_detail_modify_deploy_info", toStringValue(R.string.title_modify_deploy_info), R.drawable.icon_vector_menu_modify_deploy_baseinfo))
        }
        deviceInfoBean?.apply {
            if (relationType == "MASTER") {
                menuList.add(PopMenuItem("menu_detail_sub_device_list", toStringValue(R.string.title_sub_device_list), R.drawable.icon_vector_menu_sub_list))
            }
        }
    }

    /**
     * Returns true if the init config entry is already present or was just added. Returns false
     * when the deploy type is not one of the four listed. The early return keeps a reload from
     * adding the entry twice.
     */
    @Synchronized
    private fun updateMeuData(): Boolean {
        for (item in menuList) {
            if (item.type == "menu_detail_modify_init_config") {
                return true
            }
        }

        // Reads deployCheckResultBean without an initialization check. The only caller invokes
        // this right after assigning it.
        return when (deployCheckResultBean.deployType) {
            "SENSOR_ELEC_TP_ALPHA",
            "SENSOR_ELEC_SP_2G",
            "SENSOR_ELEC_TP_2G",
            "SENSOR_ELEC_SP_ALPHA"
            -> {
                menuList.add(PopMenuItem("menu_detail_modify_init_config", toStringValue(R.string.title_modify_deploy_init_config), R.drawable.icon_vector_menu_modify_deploy_initconfig))
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Asks the server for the deploy check result. checkMenuList runs on success and on error, so
     * the settings button is always resolved, even when the check fails.
     */
    private fun requestDeployCheckData() {
        RetrofitServiceHelper.getInstance().doDeployCheck(deviceSN, null).subscribe(object : CityObserver<HttpResult<DeployCheckResultBean?>>(this) {
            override fun onCompleted(t: HttpResult<DeployCheckResultBean?>?) {
                t?.let {

                    t.data?.let {
                        deployCheckResultBean = it
                        updateMeuData()

                    }
                }
                checkMenuList()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                checkMenuList()
            }
        })
    }

    /**
     * Marks the command as pending with a "" schedule number and the current operation. It sends
     * the command for this single serial number, then either starts the 30 second timeout or gives
     * up if no id comes back.
     */
    private fun requestCMDOperation(operation: Operation, paramsMap: HashMap<String, Any?>) {
        showOperationTipLoadingDialog(operation.type)
        val strings = ArrayList<String>()
        strings.add(deviceSN)
        // The placeholder is cleared into the real id in onCompleted. Until then, no result event
        // can match.
        mScheduleNo = ""
        curOperation = operation
        RetrofitServiceHelper.getInstance().doSensorOperationCMD(strings, operation.type, paramsMap).compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<OptionsCMDResult?>>(this) {
            override fun onCompleted(data: HttpResult<OptionsCMDResult?>) {
                view.dismissProgressDialog()
                data.data?.apply {
                    id?.apply {
                        mScheduleNo = this
                    }
                }
                // A response without an id leaves the placeholder empty, so the dialog is closed
                // here instead of waiting for a timeout.
                if (mScheduleNo.isNullOrEmpty()) {
                    mOperatingUtil.dismiss()
                    view.toastShort(mActivity.getString(R.string.monitor_point_operation_schedule_no_error))
                } else {
                    mHandler.removeCallbacks(DeviceTaskOvertime)
                    // Removing first keeps only one timeout pending when commands are sent back to
                    // back.
                    mHandler.postDelayed(DeviceTaskOvertime, 30 * 1000L)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                mOperatingUtil.dismiss()
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }
        })
    }


    /**
     * Redraws the header from deviceInfoBean: title, status chip, mode chip, online state, signal,
     * battery, last report time and the warning line. Finishes with the parameters list.
     */
    private fun freshTopUI() {
        deviceInfoBean?.apply {
            val deviceName = deployment?.name ?: ""
            view.updateTitle(deviceName)
            var proto = ""
            this.switches?.apply {
                // Demo mode takes priority. If isDemoMode is true, the demo text is used and the
                // armed state is ignored. If it is false or absent, an armed value of true or
                // false gives armed_all or armed_none.
                this.isDemoMode.apply {
                    proto = if (this is Boolean) {
                        if (this) {
                            toStringValue(R.string.device_demo_mode)
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                }
                if (proto.isEmpty()) {
                    this.isArmedMode.apply {
                        proto = if (this is Boolean) {
                            if (this) {
                                toStringValue(R.string.armed_all)
                            } else {
                                toStringValue(R.string.armed_none)
                            }
                        } else {
                            ""
                        }
                    }
                }
            }
            // For NORMAL, an empty status text is passed, so the title shows only the name and
            // mode. Other statuses add a white-text chip with the status name.
            val deviceStatus = ConfigStatusAnalyzer.getDeviceStatus(status)
            if ("NORMAL" == status) {
                view.updateDeviceName(getDeviceTitle(deviceName, "", proto, deviceStatus.textColor, deviceStatus.backgroundColorResId))
            } else {
                view.updateDeviceName(getDeviceTitle(deviceName, deviceStatus.name, proto, toColorInt(R.color.white), deviceStatus.backgroundColorResId))
            }

            val networkStatus = networkStatus
            view.updateDeviceOnLinestate(networkStatus)

            sensorStatus?.apply {
                val sensorStatus = ConfigStatusAnalyzer.getSignalQuality(signalQuality)
                view.updateDeviceSignalLevel(sensorStatus.name, sensorStatus.darkResId)
            }

            sensorStatus?.apply {
                // A missing battery value shows 100%, -1 hides the indicator, and any other value
                // is truncated. For example, 57.6 shows "57%".
                if (battery == null) {
                    view.setDeviceBatteryVisible(true)
                    view.updateDeviceBattery("100%", com.midarel.common.R.drawable.ic_battery_100)
                } else {
                    val batteryLevel = battery!!.toFloat()
                    if (batteryLevel == -1f) {
                        view.setDeviceBatteryVisible(false)
                    } else {
                        view.setDeviceBatteryVisible(true)
                        view.updateDeviceBattery("${batteryLevel.toInt()}%", ConfigStatusAnalyzer.getBatteryDrawableResID(batteryLevel))
                    }
                }
            }

            sensorStatus?.apply {
                // A time of 0 or less leaves the last report time unchanged.
                if (time > 0) {
                    val strTimeYesterdayBefore = DateUtil.getStrTimeTodayYesBefore(mActivity, time)
                    view.updateDeviceUpTime(strTimeYesterdayBefore, R.drawable.icon_time_clock_dark)
                }
            }
            //显示报警or故障之类的部分
            val warnReason = StringBuffer()
            // The warning line starts in the normal color. A status outside the six listed cases
            // leaves the text empty while still showing the line.
            var appearanceColor = R.color.c_1dccbb
            when (status) {
                "NORMAL" -> {
                    warnReason.append("设备正常运转中")
                    appearanceColor = R.color.c_1dccbb
                }
                "ALARM" -> {
                    warnReason.append("报警原因  ")
                    // Each alarm reason value is appended after the label with a trailing space.
                    // The map's keys are not shown.
                    appState?.alarmState?.apply {
                        if (this.isNotEmpty()) {
                            for (value in this.values) {
                                warnReason.append(value).append(" ")
                            }
                        }
                    }
                    appearanceColor = R.color.c_e52c3e
                }
                "FAULT" -> {
                    warnReason.append("故障原因  ")
                    appState?.faultState?.apply {
                        if (this.isNotEmpty()) {
                            for (value in this.values) {
                                warnReason.append(value).append(" ")
                            }
                        }
                    }
                    appearanceColor = R.color.c_f2a516
                }
                "DISCONNECT" -> {
                    warnReason.append("设备已失联")
                    appearanceColor = R.color.c_bfbfbf
                }
                "DANGER" -> {
                    warnReason.append("设备存在隐患")
                    appearanceColor = R.color.c_e57022
                }
                "ISOLATION" -> {
                    warnReason.append("设备隔离中")
                    appearanceColor = R.color.c_762ce5
                }
            }
            view.setWarnReasonVisible(true)
            view.updateWarnReason(warnReason.toString(), appearanceColor)
            // The parameters list is refreshed on every header redraw, so MQTT patches to
            // appSensorData appear too.
            updateParamsView()
        }

    }

    /**
     * Renders the whole record: map preview, header, serial number, tags, place, contacts,
     * interval, firmware controls, deploy time and place, photos, and the master or sub-device
     * section. The project info and edit button are set even when the record is null.
     */
    private fun freshUI() {
        val deviceWidth = ScreenUtils.getScreenWidth(mActivity)
        val imageViewWidth = deviceWidth - DpUtils.dp2px(mActivity, 32)
        // Keeps a 343:168 aspect ratio. For example, an image 984 px wide is about 482 px tall.
        val imageViewHeight = imageViewWidth * 168 / 343
        deviceInfoBean?.apply {
            val url: String
            val lnglat = deployment?.lnglat
            // Without exactly two coordinates, the map centers on the last known phone location,
            // or on 0,0 when there is none.
            if (lnglat.isNullOrEmpty() || lnglat.size != 2) {
                val location = (mActivity.application as BaseApplication).mLocationClient?.lastKnownLocation
                if (location != null) {
                    url = MapUtil.getMapImage(location.longitude, location.latitude, imageViewWidth, imageViewHeight, MapUtil.normalImageUrl)
                } else {
                    url = MapUtil.getMapImage(0.0, 0.0, imageViewWidth, imageViewHeight, MapUtil.normalImageUrl)
                }
            } else {
                // The first coordinate is passed in the longitude position, the same order used
                // for the phone location above.
                url = MapUtil.getMapImage(lnglat[0], lnglat[1], imageViewWidth, imageViewHeight, MapUtil.normalImageUrl)
            }
            view.loadMapImage(url)

            freshTopUI()

            view.setCopyVisible(true)
            view.updateDeviceSN(sn)

            val tags = deployment.tags
            if (tags.isNullOrEmpty()) {
                view.setTagsVisible(false)
                view.updateDeviceTags(ArrayList())
            } else {
                view.setTagsVisible(true)
                view.updateDeviceTags(tags)
            }

            device?.apply {
                if (spaces.isNullOrEmpty()) {
                    view.setPlaceVisible(false)
                    view.updateDevicePlace("")
                } else {
                    view.setPlaceVisible(true)
                    val spaceNameStr = SpaceNamesAnalyzer.getInstance().getSpaceNameStr(spaces)
                    view.updateDevicePlace(spaceNameStr)
                }
            } ?: let {
                view.setPlaceVisible(false)
                view.updateDevicePlace("")
            }



            val contacts = deployment.contacts
            if (!contacts.isNullOrEmpty()) {
                // Shows at most two contacts and turns on "more" when there are more. With three
                // contacts, the first two are shown.
                if (contacts.size > 2) {
                    view.setDeviceContactsMoreVisible(true, false)
                    view.updateDeviceContacts(contacts.subList(0, 2))
                } else {
                    view.setDeviceContactsMoreVisible(false, false)
                    view.updateDeviceContacts(contacts)
                }
            } else {
                view.setDeviceContactsMoreVisible(false, false)
                view.updateDeviceContacts(ArrayList())
            }


            sensorStatus.apply {
                if (this != null) {
                    // A positive interval in seconds is formatted by DateUtil. Zero, a negative
                    // value or a missing status shows "-" and hides the row.
                    if (interval > 0) {
                        view.setIntervalVisible(true)
                        val strInterval = DateUtil.secToTimeBeforeByHour(mActivity, interval)
                        view.updateDeviceInterval(strInterval)
                    } else {
                        view.setIntervalVisible(false)
                        view.updateDeviceInterval("-")
                    }

                } else {
                    view.setIntervalVisible(false)
                    view.updateDeviceInterval("-")
                }
            }
            var isNeedShowFireVersionMangerView = false
            var isNeedShowFireVersionUpdataView = false
            var isNeedShowFireVersionView = false

            // The firmware manager entry needs a non-multi-level view and the firmware manager
            // permission.
            if (!PreferenceManager.isMultiLevelView && PermissionHelper.permission.hasFirmwareManager) {
                isNeedShowFireVersionMangerView = true
            }

            val fireVersionInfo = firmwareVersion
            // An empty current version hides the whole firmware row. A version "1.0.2" is shown as
            // "V1.0.2".
            fireVersionInfo?.current?.version?.apply {
                if (this.isNotEmpty()) {
                    val versionLatest = "V" + this
                    view.updateDeviceFireVersion(versionLatest)
                    val url = fireVersionInfo.latest?.url
                    if (!url.isNullOrEmpty()) {
                        // The new-version badge needs a non-empty latest download url and the
                        // firmware update permission.
                        isNeedShowFireVersionUpdataView = PermissionHelper.permission.hasFirmwareUpdate
                    }
                    isNeedShowFireVersionView = true
                }
            }

            view.setDeviceFireVersionUpdateVisible(isNeedShowFireVersionView)
            view.setHasNewDeviceFireVersionVisible(isNeedShowFireVersionUpdataView)

            if (PreferenceManager.isMultiLevelView) {
                isNeedShowFireVersionMangerView = false
            }
            view.setDeviceFireVersionMangerVisible(isNeedShowFireVersionMangerView)


            // Removing before posting keeps a single bleRunnable chain running, even when freshUI
            // runs again on every reload.
            if (isNeedShowFireVersionUpdataView || isNeedShowFireVersionMangerView) {
                // keep the BLE service polling while firmware options are shown
                mHandler.removeCallbacks(bleRunnable)
                mHandler.post(bleRunnable)
            }

            if (deployment.time > 0) {
                val deployData = DateUtil.getFullDate(deployment.time)
                view.updateDeviceDeployTime(deployData)
            } else {
                view.updateDeviceDeployTime("-")
            }
            val location = deployment.location
            if (!location.isNullOrEmpty()) {
                view.updateDeviceDeployPosition(location)
            } else {
                view.updateDeviceDeployPosition("-")
            }
            //sample image
            val list = ArrayList<MediaData>()
            // Required pictures come first, in map value order, followed by the other pictures.
            // Both are wrapped as MediaData with only the url set.
            val map = deployment.requiredPictures
            if (!map.isNullOrEmpty()) {
                for (maps in map.values) {
                    val mediaData = MediaData()
                    mediaData.url = maps
                    list.add(mediaData)
                }
            }

            val pics = deployment.pictures
            if (!pics.isNullOrEmpty()) {
                for (maps in pics) {
                    val mediaData = MediaData()
                    mediaData.url = maps
                    list.add(mediaData)
                }
            }

            view.updateDeviceDeployImages(list)


            // A SLAVE device shows its master when one is present. A MASTER shows its sub-devices
            // when any were loaded. Any other type hides both sections.
            when (relationType) {
                "SLAVE" -> {
                    view.updateSubDeviceList(false, null)
                    masterDeviceInfo?.apply {
                        view.updateMainDeviceInfo(true, name)
                    } ?: let {
                        view.updateMainDeviceInfo(false, null)
                    }
                }
                "MASTER" -> {
                    view.updateMainDeviceInfo(false, null)
                    if (relativeDeviceList.isNotEmpty()) {
                        view.updateSubDeviceList(true, relativeDeviceList)
                    } else {
                        view.updateSubDeviceList(false, null)
                    }
                }
                else -> {
                    view.updateSubDeviceList(false, null)
                    view.updateMainDeviceInfo(false, null)
                }
            }
        }
        // The project name and owner are read with safe calls, so they become null when no record
        // is loaded.
        view.setProjectInfo(deviceInfoBean?.merchant?.name)
        view.setProjectOwnerInfo(deviceInfoBean?.merchant?.belongTo)

        // The edit button needs both a non-multi-level view and the device modify permission.
        view.setEditViewVisible(if (!PreferenceManager.isMultiLevelView) PermissionHelper.permission.deviceModify else false)
    }


    /**
     * Created on first show, using mActivity, which is why it is lazy rather than built at
     * construction.
     */
    private val deviceLimitValuesPopUtils by lazy {
        DeviceLimitValuesPopUtils(mActivity)
    }

    /**
     * Keeps only operations whose type is a key of ConfigStatusAnalyzer.operationMap, preserving
     * their order. The view receives an empty list when none match.
     */
    private fun updateCMDView(operationList: List<Operation>?) {
        deviceInfoBean?.apply {
            val tempCMD = ArrayList<Operation>()
            operationList?.apply {
                for (op in operationList) {
                    if (ConfigStatusAnalyzer.operationMap.containsKey(op.type)) {
                        tempCMD.add(op)
                    }
                }
            }
            view.updateDeviceCMD(tempCMD)
        }
    }

    /**
     * Concatenates name, status and mode, then styles each range by its length. With "Hall",
     * "Alarm" and "Armed", the range 0-4 is scaled to 0.9 and colored -0x1 (all ARGB bits set,
     * opaque white), 4-9 gets the status chip, and 9-14 the translucent mode chip. An empty part
     * gives a zero-length span.
     */
    private fun getDeviceTitle(deviceName: String, deviceStatus: String, hasMode: String, deviceStatusTextColor: Int, deviceStatusBgColor: Int): SpannableString {
        val builder = StringBuilder()
        builder.append(deviceName).append(deviceStatus).append(hasMode)

        val spanText = SpannableString(builder)
        spanText.setSpan(RelativeSizeSpan(0.9f), 0, deviceName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(ForegroundColorSpan(-0x1), 0, deviceName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.setSpan(RoundBackgroundColorSpan(mActivity, deviceStatusBgColor, deviceStatusTextColor), deviceName.length, deviceName.length + deviceStatus.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val settingBgColor = toColorInt(R.color.c_28ffffff)
        spanText.setSpan(RoundBackgroundColorSpan(mActivity, settingBgColor, -0x1), deviceName.length + deviceStatus.length, deviceName.length + deviceStatus.length + hasMode.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

    /**
     * More than six parameters show the first six with a collapsed "more" control. For example,
     * eight parameters show six. Six or fewer are shown in full, and null or empty shows an empty
     * list.
     */
    private fun updateParamsView() {
        deviceInfoBean?.appSensorData.apply {
            if (isNullOrEmpty()) {
                view.setDeviceParamsMoreVisible(false)
                view.updateDeviceParams(ArrayList())
            } else {
                if (this?.size ?: 0 > 6) {
                    view.setDeviceParamsMoreVisible(true)
                    view.setDeviceParamsMoreExpandState(false)
                    view.updateDeviceParams(this?.subList(0, 6))
                } else {
                    view.setDeviceParamsMoreVisible(false)
                    view.updateDeviceParams(this)
                }
            }

        }
    }


    /**
     * Returns true only when the deployment status flag is true and the device status is ALARM or
     * FAULT.
     */
    private fun needShowMute(): Boolean {
        deviceInfoBean?.apply {
            if (deployment?.status == true) {
                if (TextUtils.equals(status, "ALARM") || TextUtils.equals(status, "FAULT"))
                    return true
            }
        }
        return false
    }

    /**
     * Wraps each url as a remote, non-record ImageItem and opens the preview at the tapped
     * position with downloading turned off. An empty list only toasts.
     */
    fun toPhotoDetail(position: Int, images: List<MediaData>) {
        if (images.isNotEmpty()) {
            val imageItems = ArrayList<ImageItem>()
            for (mediaData in images) {
                val imageItem = ImageItem()
                imageItem.isRecord = false
                imageItem.fromUrl = true
                imageItem.path = mediaData.url
                imageItems.add(imageItem)
            }
            val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_list", imageItems as Serializable)
            intent.putExtra("extra_image_position", position)
            intent.putExtra("extra_image_download_enabled", false)
            mActivity.startAC(intent)
        } else {
            view.toastShort(mActivity.getString(R.string.no_photos_added))
        }
    }

    /**
     * Expands to the full parameter list. Does nothing without a record or an attached view.
     */
    fun openParamsMore() {
        deviceInfoBean.apply {
            if (this != null && isAttachedView) {
                view.setDeviceParamsMoreExpandState(true)
                view.updateDeviceParams(appSensorData)
            }
        }
    }

    /**
     * Collapses back to the first six parameters, matching the cut made in updateParamsView.
     */
    fun closeParamsMore() {
        deviceInfoBean.apply {
            if (this != null && isAttachedView) {
                view.setDeviceParamsMoreExpandState(false)
                view.updateDeviceParams(appSensorData!!.subList(0, 6))
            }
        }
    }

    /**
     * Expands to all contacts and flips the more flags to the expanded state.
     */
    fun openContactMore() {
        if (isAttachedView) {
            deviceInfoBean?.apply {
                deployment?.contacts?.apply {
                    view.setDeviceContactsMoreVisible(false, true)
                    view.updateDeviceContacts(this)
                }
            }
        }
    }

    /**
     * Collapses to the first two contacts, the same limit freshUI applies.
     */
    fun closeContactMore() {
        if (isAttachedView) {
            deviceInfoBean?.apply {
                deployment?.contacts?.apply {
                    view.setDeviceContactsMoreVisible(true, false)
                    view.updateDeviceContacts(this.subList(0, 2))
                }
            }
        }
    }

    /**
     * Copies the record's serial number as plain text and toasts. A null or empty serial number
     * does nothing.
     */
    fun doCopySN() {
        deviceInfoBean?.apply {
            sn?.apply {
                if (this.isNotEmpty()) {
                    val cmb = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Label", this)
                    cmb.setPrimaryClip(clipData)
                    view.toastShort(mActivity.getString(R.string.text_copy_success))
                }
            }

        }
    }

    /**
     * Asks for confirmation in the shared confirm dialog. Only the confirm button dials, and an
     * empty number shows no dialog.
     */
    fun doCallContact(phone: String) {
        if (!TextUtils.isEmpty(phone)) {
            confirmDialogUtils.setLogoImageResource(R.drawable.icon_vector_service_call).setLogoVisible(true).setTitleTextSize(24f).setCancelText(mActivity.getString(R.string.cancel)).setConfirmText(mActivity.getString(R.string.text_call_now)).setTitle(phone).setMessageVisible(false).setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    confirmDialogUtils.dismiss()
                    AppUtils.diallPhoneNow(phone, mActivity)
                }

                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }
            }).show()
        }
    }

    /**
     * Picks a confirm title and message by command type, sets up the duration input for
     * openSoundLight, and on confirm adds type-specific parameters before sending. Types not
     * listed get an empty title and message but still go through the dialog.
     */
    fun doUploadCmd(operation: Operation) {
        if (isAttachedView) {
            var tipTitle: CharSequence = ""
            var tipContent: CharSequence = ""
            val map = HashMap<String, Any?>()
            when (operation.type) {
                //报警开关、开启
                "nodeArmedOpen" -> {
                    tipTitle = mActivity.getString(R.string.command_title_operation_arm)
                    tipContent = mActivity.getString(R.string.command_operation_arm_desc)
                }
                "nodeArmedClose" -> {
                    tipTitle = mActivity.getString(R.string.command_title_operation_disarm)
                    tipContent = mActivity.getString(R.string.command_operation_disarm_desc)
                }
                "configSync" -> {
                    tipTitle = mActivity.getString(R.string.is_config_sync)
                    tipContent = mActivity.getString(R.string.config_snyc_tip_message)
                }

                "mute" -> {
                    tipTitle = mActivity.getString(R.string.is_device_erasure)
                    tipContent = mActivity.getString(R.string.device_erasure_tip_message)
                }
                "long_mute" -> {
                    tipTitle = mActivity.getString(R.string.is_device_erasure_long)
                    var preTipContent: String = mActivity.getString(R.string.device_erasure_long_tip_message)
                    val redTip: String = mActivity.getString(R.string.device_erasure_long_tip_red)
                    val spannableString = SpannableString(preTipContent)
                    // Colors the red warning part of the message red, found by searching for its
                    // text inside the full message.
                    val indexStart: Int = preTipContent.indexOf(redTip)
                    spannableString.setSpan(ForegroundColorSpan(toColorInt(R.color.c_ff0000)), indexStart, indexStart + redTip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tipContent = spannableString
                }
                "low_battery_mute" -> {
                    tipTitle = mActivity.getString(R.string.is_device_erasure_low)
                    tipContent = mActivity.getString(R.string.device_mute_low_tip_message)
                }
                "password" -> {
                    tipTitle = mActivity.getString(R.string.is_device_psd)
                    tipContent = mActivity.getString(R.string.device_psd_tip_message)
                }
                "reset" -> {
                    tipTitle = mActivity.getString(R.string.is_device_reset)
                    tipContent = mActivity.getString(R.string.device_reset_tip_message)
                }
                "view" -> {
                    tipTitle = mActivity.getString(R.string.is_device_query)
                    tipContent = mActivity.getString(R.string.device_query_tip_message)
                }
                "check" -> {
                    tipTitle = mActivity.getString(R.string.is_device_self_check)
                    tipContent = mActivity.getString(R.string.device_self_check_tip_message)
                }
                "open" -> {
                    tipTitle = mActivity.getString(R.string.command_elec_disconnect_title)
                    tipContent = mActivity.getString(R.string.command_elec_disconnect_desc)
                }
                "openSoundLight" -> {
                    tipTitle = mActivity.getString(R.string.command_title_open_sound_light)
                    tipContent = mActivity.getString(R.string.command_open_sound_light_desc)
                }
                "closeSoundLight" -> {
                    tipTitle = mActivity.getString(R.string.command_title_close_sound_light)
                    tipContent = mActivity.getString(R.string.command_close_sound_light_desc)
                }
                "mute_time" -> {
                    tipTitle = mActivity.getString(R.string.command_smoke_mute_time_title)
                    tipContent = mActivity.getString(R.string.command_smoke_mute_time_desc)
                    // Adds a beepMuteTime parameter with an empty value for this command.
                    map["beepMuteTime"] = ""
                }
                "close" -> {
                    tipTitle = mActivity.getString(R.string.command_elec_connect_title)
                    tipContent = mActivity.getString(R.string.command_elec_connect_desc)
                }
                "config" -> {
                    // The config type returns without a dialog or a request.
                    return
                }
                else -> {
                }
            }
            // The same dialog instance is reused, so the input must be turned off again for every
            // other type.
            if (operation.type == "openSoundLight") {
                confirmDialogUtils.setInputVisible(true)

                deviceInfoBean?.apply {
                    extraData?.apply {
                        if (alarmTime != null)
                            // Prefills the stored alarm time in minutes using integer division.
                            // For example, 300 seconds gives "5" and 330 gives "5".
                            confirmDialogUtils.setInputValue((alarmTime!!.toInt() / 60).toString())
                    }
                }
            } else {
                confirmDialogUtils.setInputVisible(false)
            }


            confirmDialogUtils.setLogoVisible(false).setTitleTextSize(18f).setCancelText(mActivity.getString(R.string.cancel)).setConfirmText(mActivity.getString(R.string.determine)).setTitle(tipTitle).setMessage(tipContent).setMessageVisible(true).setClickListener(object : ConfirmDialogUtils.DialogClickListener {

                override fun onConfirmClick() {
                    if (operation.type == "openSoundLight") {
                        if (confirmDialogUtils.inputValue.isNullOrEmpty()) {
                            view.toastShort("请输入持续时间")
                            return
                        }
                        // The minutes typed by the user are sent in seconds; for example, 5
                        // becomes "300". A non-numeric value is rejected like an empty one.
                        val minutes = confirmDialogUtils.inputValue.toString().toIntOrNull()
                        if (minutes == null) {
                            view.toastShort("请输入持续时间")
                            return
                        }
                        map["alarmTime"] = (minutes * 60).toString()
                        map["soundLightType"] = 1
                    } else if (operation.type == "nodeArmedOpen") {
                        // Arming sends nodeArmed 1 and disarming sends 0. Other types send only
                        // the entries already in the map.
                        map["nodeArmed"] = 1
                    } else if (operation.type == "nodeArmedClose") {
                        map["nodeArmed"] = 0
                    }
                    // The dialog is closed before the request, so the loading dialog shown by
                    // requestCMDOperation is the only one visible.
                    confirmDialogUtils.dismiss()
                    requestCMDOperation(operation, map)
                }

                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }
            }).show()
        }
    }

    /**
     * After the location permissions are granted, opens the map screen with the place text and
     * coordinates. Missing coordinates fall back to the phone's last known location, or to an
     * empty list when none is known.
     */
    fun doToMap() {
        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
            deviceInfoBean?.apply {
                val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                deployment?.apply {
                    location?.apply {
                        intent.putExtra("extra_device_location", this)
                    }
                }
                deployment?.lnglat.apply {
                    if (isNullOrEmpty()) {
                        val list = ArrayList<Double>()
                        var location = (mActivity.application as BaseApplication).mLocationClient?.lastKnownLocation
                        location?.let {
                            list.add(location.longitude)
                            list.add(location.latitude)
                        }
                        intent.putExtra("extra_device_lnglat", list as Serializable)
                    } else {
                        intent.putExtra("extra_device_lnglat", this as Serializable)
                    }
                }
                mActivity.startAC(intent)
            }
        })

    }


    /**
     * With only the deploy info edit in the menu, goes straight to the base settings screen.
     * Otherwise it shows the menu dialog, even when the menu is empty.
     */
    fun doSetting() {
        if (isAttachedView) {
            if (menuList.size == 1 && menuList[0].type == "menu_detail_modify_deploy_info") {
                val intent = Intent(mActivity, DeviceBaseSettingActivity::class.java)
                intent.putExtra("extra_device_info", deviceInfoBean as Serializable?)
                mActivity.startAC(intent)
            } else {
                view.showDialog(menuList)
            }
        }
    }

    /**
     * Sets the origin and copies the record's stored config onto the deploy check result.
     * Non-empty input and output lists and non-null values override the server's, and then the
     * result is passed with the serial number to a routed activity. Without a deploy check result,
     * nothing happens.
     */
    fun modifyInitConfig() {
        if (::deployCheckResultBean.isInitialized) {

            deployCheckResultBean.originPath = DeployInfoOrigin.SensorDetail

            deviceInfoBean?.apply {
                extraData?.apply {
                    config?.let {
                        if (!it.input.isNullOrEmpty())
                            deployCheckResultBean.input = it.input
                        it.inputValue?.apply {
                            deployCheckResultBean.inputValue = this
                        }
                        if (!it.output.isNullOrEmpty())
                            deployCheckResultBean.output = it.output
                        it.switchSpec?.apply {
                            deployCheckResultBean.switchSpec = this
                        }
                        it.transformer?.apply {

                            deployCheckResultBean.transformer = this
                        }
                    }
                }
            }

            val bundle = Bundle()
            bundle.putSerializable("extra_scan_deploy_result_data_bean", deployCheckResultBean as Serializable)
            bundle.putString("extra_device_sn", deviceSN)
            startActivity("/linsDeploy/lins_deploy/ui/activity/InitialConfigurationModifyActivity", bundle, mActivity)
        }
    }

    fun modifyDeployInfo() {
        if (isAttachedView) {
            deviceInfoBean?.let {
                val intent = Intent(mActivity, DeviceBaseSettingActivity::class.java)
                intent.putExtra("extra_device_info", it as Serializable?)
                mActivity.startAC(intent)
            }
        }
    }

    /**
     * Opens the sub-device list for this record's serial number. A null serial number does
     * nothing.
     */
    fun doSubDeviceList() {
        if (isAttachedView) {
            deviceInfoBean?.apply {
                sn.apply {
                    this?.let {
                        val intent = Intent(mActivity, SubDeviceListActivity::class.java)
                        intent.putExtra("extra_device_sn", this)
                        mActivity.startAC(intent)
                    }
                }
            }
        }
    }

    /**
     * Opens another detail screen for the tapped sub-device through startActivityNewTask, which
     * creates a separate presenter for it.
     */
    fun doSubDeviceDetail(sn: String) {

        if (isAttachedView) {
            val intent = Intent(mActivity, DeviceDetailActivity::class.java)
            intent.putExtra("extra_device_sn", sn)
            mActivity.startActivityNewTask(intent)
        }
    }

    /**
     * Opens the master device's detail screen when the record names a master with a serial number.
     */
    fun doMainDeviceDetail() {
        if (isAttachedView) {
            deviceInfoBean?.masterDeviceInfo?.apply {
                sn.apply {
                    this?.let {
                        val intent = Intent(mActivity, DeviceDetailActivity::class.java)
                        intent.putExtra("extra_device_sn", this)
                        mActivity.startActivityNewTask(intent)
                    }
                }
            }
        }


    }

    /**
     * After the location permission, looks for a scanned BLE device for this record. The update
     * goes straight over BLE when the model is "Euler-SD6DR" or when the latest version contains
     * the current one. Otherwise it opens the version list. Without a matching category or model
     * config, nothing happens.
     */
    fun doFireVersionUpdate() {
        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
            var bleDevice: BLEDevice? = null
            deviceInfoBean?.device?.id?.let {
                // bleDeviceMap is keyed by the serial number the BLE scan reports, so a match
                // needs device.id to equal that value.
                bleDevice = bleDeviceMap[it]
            }
            deviceInfoBean?.firmwareVersion?.latest?.let { firmwareVersionLatest ->
                bleDevice?.let { bled ->
                    //不是欧拉烟感版本要一致，切BLE可连接
                    val deviceCategoryConfig = PreferenceManager.getSensorDeviceConfig()?.deviceCategory
                    val sensorCategoryConfig = deviceCategoryConfig?.get(deviceInfoBean?.category)
                    if (sensorCategoryConfig != null) {
                        val brands = sensorCategoryConfig.brands
                        val modelConfig = brands[deviceInfoBean?.type]
                        if (modelConfig != null) {
                            val model = modelConfig.model
                            // The contains check ignores case. For example, latest "1.2.3-beta"
                            // with current "1.2.3" updates directly. A missing current version
                            // becomes "", which every string contains.
                            if ("Euler-SD6DR" == model ||
                                    (firmwareVersionLatest.version.orEmpty().contains(deviceInfoBean?.firmwareVersion?.current?.version
                                            ?: "", true))) {
                                doUpdateVersion(deviceInfoBean?.firmwareVersion?.latest?.url, bled.sn, deviceInfoBean?.bluetooth?.blePassword
                                        ?: "")
                            } else {
                                //切换版本
                                goChangeVersion()
                            }
                        }
                    }
                } ?: let {
                    //切换版本
                    goChangeVersion()
                }
            }
        })
    }

    /**
     * After the location permission, opens the firmware list with the version data, the serial
     * number and the BLE password, or an empty password when none is set.
     */
    fun goChangeVersion() {
        DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
            deviceInfoBean?.apply {
                firmwareVersion?.apply {
                    val intent = Intent(mActivity, FirmwareManagementListActivity::class.java)
                    intent.putExtra("extra_firmware_data", this as Serializable)
                    intent.putExtra("extra_device_sn", deviceSN)
                    intent.putExtra("extra_firmware_ble_pwd", deviceInfoBean?.bluetooth?.blePassword.orEmpty())
                    mActivity.startAC(intent)
                }
            }
        })

    }

    /**
     * Downloads the package into the cache folder, then starts bleRunnable one second later and
     * runs FirmwareTask over BLE. Progress and messages go to updateLoadDialog, and success goes
     * to firmwareTaskSuccess. Every failure stops bleRunnable and closes the dialog.
     */
    fun doUpdateVersion(url: String?, sn: String, blePwd: String) {
        val tempFileName = url?.replace("://", "")?.replace("/", "")
        val savePath = "${filePath}${File.separator}${tempFileName}"
        RetrofitServiceHelper.getInstance().downloadDeviceFirmwareFile(url, savePath, object : CityObserver<HttpResult<FirmwareVersionData?>>(this) {
            override fun onCompleted(data: HttpResult<FirmwareVersionData?>) {
                data.data?.apply {
                    mHandler.removeCallbacks(bleRunnable)
                    mHandler.postDelayed(bleRunnable, 1000)
                    FirmwareTask(object : FirmwareTask.FirmwareTaskListener {
                        override fun onFailed(msg: String) {
                            mHandler.removeCallbacks(bleRunnable)
                            updateLoadDialog.dismiss()
                            view.toastShort(msg)
                        }

                        override fun onProgress(progress: Int) {
                            updateLoadDialog.setTBCompleted(progress)
                        }

                        override fun onSendRequest(msg: String) {
                            updateLoadDialog.updateDialog(msg)
                        }

                        override fun onSuccess() {
                            firmwareTaskSuccess()
                        }

                        override fun onDownloadFailed() {
                            mHandler.removeCallbacks(bleRunnable)
                            updateLoadDialog.dismiss()
                            view.toastShort("固件下载失败")
                        }

                        override fun onDownloadSuccess() {

                        }

                    }).startTask(mActivity, sn, deviceSN, blePwd, savePath)
                } ?: let {
                    view.toastShort(mActivity.getString(R.string.text_cloud_upgrade_packge_null))
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.toastShort(errorMsg)
            }
        })
    }


    /**
     * Reports the latest version from the record as this device's firmwareVersion through the
     * alterFirmwareVersion command, then toasts and reloads on success. Errors close the dialog
     * and toast.
     */
    fun firmwareTaskSuccess() {
        updateLoadDialog.updateDialog("正在与服务器同步版本信息")

        val list = arrayListOf(deviceSN)
        val currentFirmwareVersion = deviceInfoBean?.firmwareVersion?.latest?.version.orEmpty()
        val map = hashMapOf<String, Any?>("firmwareVersion" to currentFirmwareVersion)

        RetrofitServiceHelper.getInstance().doSensorOperationCMD(list, "alterFirmwareVersion", map).compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<OptionsCMDResult?>>(this) {
            override fun onCompleted(t: HttpResult<OptionsCMDResult?>) {
                updateLoadDialog.dismiss()
                MidarelSuccessToast.getInstance().showToast(mActivity, 0, "升级成功")
                requestData()

            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                updateLoadDialog.dismiss()
                view.toastShort(errorMsg)
            }
        })

    }

    /**
     * Forwards resume to the BLE connection, then applies any MQTT patches received while the
     * screen was paused.
     */
    override fun onResume() {
        midarelDeviceConnection?.onSessionResume()
        freshMqttResult()
    }

    override fun onPause() {
        midarelDeviceConnection?.onSessonPause()
    }

    /**
     * Stores each newly found device under its serial number, replacing an earlier entry with the
     * same one. Devices without a serial number are skipped.
     */
    override fun onNewDevice(data: BLEDevice?) {
        val d = data ?: return
        d.sn?.apply {
            bleDeviceMap[this] = d
        }
    }

    override fun onGoneDevice(data: BLEDevice?) {
        val d = data ?: return
        d.sn?.apply {
        }
    }

    /**
     * Adds or replaces every device with a non-blank serial number. Devices already stored stay in
     * the map.
     */
    override fun onUpdateDevices(data: ArrayList<BLEDevice>?) {
        val devices = data ?: return
        devices.filter {
            it.sn != null && it.sn.isNotBlank()
        }.forEach {
            bleDeviceMap[it.sn] = it
        }
    }

    /**
     * Built on first use with a fixed title, and shared by the download callbacks and
     * firmwareTaskSuccess.
     */
    internal val updateLoadDialog by lazy {
        val updateLoadDialog = DeviceUpdateDialog(mActivity)
        updateLoadDialog.setTipTitleText("固件更新")
        updateLoadDialog
    }
    /**
     * Starts the BLE service whenever Bluetooth is on and logs the result, then reposts itself
     * every second. It stops only when its callbacks are removed, on a failed update or in
     * onDestroy.
     */
    private val bleRunnable = object : Runnable {
        override fun run() {
            val bleDeviceManager = BaseApplication.getInstance().bleDeviceManager
            if (bleDeviceManager.isBluetoothEnabled) {
                try {
                    LogUtils.loge("服务开启 ：" + BaseApplication.getInstance().bleDeviceManager.startService())
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            mHandler.postDelayed(this, 1000)
        }

    }

    /**
     * Copies the serial number, category, required picture map and other pictures into a bean and
     * opens the picture editor. A record without a deployment does nothing.
     */
    fun modifyImagesInfo() {
        if (isAttachedView) {
            deviceInfoBean?.let { info ->
                if (info.deployment != null) {
                    val deployImagesInfoBean = DeployPicInfoBean()
                    deployImagesInfoBean.sn = info.sn
                    deployImagesInfoBean.category = info.category
                    deployImagesInfoBean.originPath = DeployInfoOrigin.SensorDetail

                    info.deployment.requiredPictures?.let {
                        deployImagesInfoBean.requestMap = it
                    }
                    info.deployment.pictures?.let {
                        deployImagesInfoBean.otherList.addAll(it)
                    }
                    val intent = Intent(mActivity, ModifyDeployPicsActivity::class.java)
                    intent.putExtra("extra_deploy_picInfo_bean", deployImagesInfoBean as Serializable)
                    mActivity.startAC(intent)
                }
            }
        }
    }

    /**
     * Shared by every instance of this presenter and filled by the scan callbacks, so a detail
     * screen can find devices scanned earlier. onDestroy on any instance empties it.
     */
    companion object {
        val bleDeviceMap = HashMap<String, BLEDevice>()
    }

    /**
     * Groups the alarm rules by sensorType, keeping the order in which each type first appears.
     * For example, rules for temp, humidity and temp give two items: temp with two rules and
     * humidity with one.
     */
    fun doWarnLimitValuePopUtils() {
        if (isAttachedView) {
            val totalList = ArrayList<AlarmRulePopItem>()
            val hashMap = HashMap<String, AlarmRulePopItem>()
            deviceInfoBean?.alarmRules?.apply {
                for (rule in this) {
                    val param = rule.sensorType
                    if (hashMap[param] == null) {
                        val list = ArrayList<AlarmRule>()
                        list.add(rule)
                        hashMap[param] = AlarmRulePopItem(param, list)
                        totalList.add(hashMap[param]!!)
                    } else {
                        hashMap[param]?.apply {
                            ruleList.add(rule)
                        }
                    }
                }
            }
            deviceLimitValuesPopUtils.show(totalList)
        }
    }

    /**
     * Opens the history screen for the serial number taken from the extras, even before the record
     * has loaded.
     */
    fun doHistory() {
        val intent = Intent(mActivity, DeviceHistoryActivity::class.java)
        intent.putExtra("extra_device_sn", deviceSN)
        mActivity.startAC(intent)
    }

}
