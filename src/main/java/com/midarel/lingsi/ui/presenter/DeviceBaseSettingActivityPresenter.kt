/*
 * Shows a device's deployment settings (name, position, tags, place, contacts, map preview and a
 * demo mode switch) and lets the user change them. initData must run first: it registers on
 * EventBus, stores the activity, reads the device from the bundle, creates the dialogs and draws
 * the screen with freshUI. Turning demo mode on or off goes doSwitchDemoMode, then the confirm
 * dialog, then switchDemoMode, which sends a command and stores its id in mScheduleNo with a 30 s
 * timeout. The matching MQTT result updates the switch and posts a modify event. This presenter
 * also receives that event, reloads the device detail and calls freshUI again.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.MapInfoModel
import com.midarel.common.model.OperationMqttResult
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.server.bean.OptionsCMDResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.MapUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeployMapActivity
import com.midarel.lingsi.ui.activity.DeployModifyNameActivity
import com.midarel.lingsi.ui.activity.DeviceSettingSpaceActivity
import com.midarel.lingsi.ui.imainviews.IDeviceBaseSettingActivityView

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceBaseSettingActivityPresenter : BasePresenter<IDeviceBaseSettingActivityView>() {
    /**
     * Main-looper handler, so the timeout runnable runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Current device. It stays null when the bundle held no DeviceInfoBean, and then freshUI and
     * every doModify method return without doing anything.
     */
    internal var deviceInfoBean: DeviceInfoBean? = null
    /**
     * The last mode passed to switchDemoMode: 1 means turn demo mode on, any other value means
     * off. The MQTT handler reads it to pick the switch state and the toast.
     */
    private var mode = 0
    private var originPath = DeployInfoOrigin.SensorDetail
    /**
     * Operation id returned by the demoMode command. It is non-null only while a result is
     * awaited, and is cleared on timeout or before a new command.
     */
    private var mScheduleNo: String? = null
    private lateinit var confirmDialogUtils: ConfirmDialogUtils
    private lateinit var mActivity: AppCompatActivity
    private lateinit var mOperatingUtil: LoadingDialog

    // Gives up waiting for the demo mode operation result
    private val deviceTaskOvertime = object : Runnable {
        override fun run() {
            // Clearing mScheduleNo means a result that arrives after the timeout no longer matches
            // in onMessageEvent(OperationMqttResult).
            mHandler.removeCallbacks(this)
            mScheduleNo = null
            if (isAttachedView) {
                mOperatingUtil.dismiss()
                view.toastShort(mActivity.getString(R.string.text_operation_time_out))
            }
        }
    }

    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        EventBus.getDefault().register(this)
        // Only a DeviceInfoBean extra is accepted. Anything else leaves deviceInfoBean null.
        val info = mActivity.getBundleValue("extra_device_info")
        if (info is DeviceInfoBean) {
            deviceInfoBean = info
            val sensorDeviceConfig = PreferenceManager.sensorDeviceConfig
            sensorDeviceConfig?.sensorDevice?.apply {
                // The device type is looked up in the configured sensorDevice map. If the type has
                // no entry or the entry has no model, setDemoModeVisible is not called, so the row
                // keeps the view's default visibility.
                this[deviceInfoBean?.type]?.model?.let {
                    if (ConfigStatusAnalyzer.demoModeTypeList
                                    .contains(it)) {
                        view.setDemoModeVisible(true)
                    } else {
                        view.setDemoModeVisible(false)
                    }
                }
            }
        }
        // These lateinit dialogs must be created before doSwitchDemoMode or switchDemoMode can be
        // used.
        confirmDialogUtils = ConfirmDialogUtils(mActivity)
        mOperatingUtil = LoadingDialog.Builder(mActivity).setCancelable(false).create()
        freshUI()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Removes any pending timeout so it cannot fire after the screen is gone.
        mHandler.removeCallbacks(deviceTaskOvertime)
        confirmDialogUtils?.let {
            it.destroy()
        }
        mOperatingUtil?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_deploy_info_modify_result" -> {
                if (eventData.data is String && TextUtils.equals(deviceInfoBean!!.sn,
                                eventData.data as String)) {
                    requestDeviceDetail()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(operation: OperationMqttResult?) {
        if (isAttachedView && null != operation) {
            operation.data?.apply {
                // A result needs a non-empty operationId equal to mScheduleNo. While no command is
                // pending mScheduleNo is null, so every result is ignored.
                if (this.operationId.isNotEmpty()) {
                    if (TextUtils.equals(this.operationId, mScheduleNo)) {
                        // The result arrived in time, so the 30 s timeout is cancelled before the
                        // loading dialog closes.
                        mHandler.removeCallbacks(deviceTaskOvertime)
                        mOperatingUtil?.dismiss()
                        if (TextUtils.equals(this.status, "success")) {
                            // On success the switch is set to match the requested mode, e.g. mode
                            // 1 turns it on.
                            view.switchDemoMode(mode == 1)
                            if (mode == 1) {
                                view.toastShort("演示模式开启成功")
                            } else {
                                view.toastShort("演示模式关闭成功")
                            }
                            // 设备同步 详情
                            val eventData = EventData()
                            eventData.code = "event_deploy_info_modify_result"
                            eventData.data = deviceInfoBean!!.sn
                            // This presenter is itself registered on EventBus, so it receives this
                            // event, whose data is its own sn. onMessageEvent(EventData) then
                            // calls requestDeviceDetail and the screen is refreshed from the
                            // server.
                            EventBus.getDefault().post(eventData)
                        } else {
                            // On failure the switch is not changed. Only a toast saying enabling
                            // or disabling failed is shown.
                            if (mode == 1) {
                                view.toastShort("演示模式开启失败")
                            } else {
                                view.toastShort("演示模式关闭失败")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the device by sn and, when the response has data, replaces deviceInfoBean and
     * redraws. An empty sn or a null deviceInfoBean sends no request.
     */
    private fun requestDeviceDetail() {
        deviceInfoBean?.apply {
            if (this.sn.isNotEmpty()) {
                if (isAttachedView) {
                    view.showProgressDialog()
                }
                RetrofitServiceHelper.getInstance().getDeviceDetail(this.sn)
                        .compose(applySchedulers<HttpResult<DeviceInfoBean>>())
                        .subscribe(object : CityObserver<HttpResult<DeviceInfoBean>>(this@DeviceBaseSettingActivityPresenter) {
                            override fun onCompleted(t: HttpResult<DeviceInfoBean>) {
                                view.dismissProgressDialog()
                                val data = t.data
                                if (data != null) {
                                    deviceInfoBean = data
                                    val sensorDeviceConfig = PreferenceManager.sensorDeviceConfig
                                    sensorDeviceConfig?.sensorDevice?.apply {
                                        this[deviceInfoBean?.type]?.model?.let {
                                            // As in initData, the demo mode row is shown only
                                            // when the configured model is in
                                            // demoModeTypeList.
                                            if (ConfigStatusAnalyzer.demoModeTypeList
                                                            .contains(it)) {
                                                // originPath starts as SensorDetail and no method
                                                // here reassigns it.
                                                if (originPath == DeployInfoOrigin.SensorDetail) {
                                                    view.setDemoModeVisible(true)
                                                } else {
                                                    view.setDemoModeVisible(false)
                                                }
                                            } else {
                                                view.setDemoModeVisible(false)
                                            }
                                        }
                                    }
                                    // freshUI runs only when data is non-null. A response without
                                    // data leaves the old device and screen as they were.
                                    freshUI()
                                }
                            }

                            // On error deviceInfoBean is kept and only the message is toasted.
                            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                                view.dismissProgressDialog()
                                view.toastShort(errorMsg)
                            }
                        })
            }
        }


    }

    /**
     * Pushes every field of deviceInfoBean to the view. Missing values are sent as empty strings
     * or lists, so the previous device's values do not stay on screen after a reload.
     */
    fun freshUI() {
        if (deviceInfoBean == null) {
            return
        }
        if (isAttachedView) {
            if (!deviceInfoBean?.deployment?.name.isNullOrEmpty()) {
                view.updateDeviceName(deviceInfoBean!!.deployment.name!!)
            } else {
                view.updateDeviceName("")
            }
            if (!deviceInfoBean?.deployment?.location.isNullOrEmpty()) {
                view.updateDeviceDeployPosition(deviceInfoBean!!.deployment.location!!)
            } else {
                view.updateDeviceDeployPosition("")
            }
            if (!deviceInfoBean?.deployment?.tags.isNullOrEmpty()) {
                view.updateDeviceTags(deviceInfoBean!!.deployment.tags!!)
            } else {
                view.updateDeviceTags(ArrayList())
            }
            if (deviceInfoBean?.device != null) {
                if (!deviceInfoBean?.device!!.spaces.isNullOrEmpty()) {
                    val spaceNameStr = SpaceNamesAnalyzer.getInstance().getSpaceNameStr(deviceInfoBean!!.device!!.spaces)
                    view.updateDevicePlace(spaceNameStr)
                } else {
                    view.updateDevicePlace("")
                }
            } else {
                view.updateDevicePlace("")
            }

            // The map spans the screen minus 32 dp at a 343:168 ratio. For example, a mapWidth of
            // 984 px gives a mapHeight of 984*168/343 ≈ 481 px.
            val screenWidth = ScreenUtils.getScreenWidth(mActivity)
            val mapWidth = screenWidth - DpUtils.dp2px(mActivity, 32)
            val mapHeight = mapWidth * 168 / 343
            val lnglat = deviceInfoBean!!.deployment.lnglat
            var lng = 0.0
            var lat = 0.0
            // lnglat is read as [longitude, latitude] and only when it has exactly two entries.
            // Otherwise the app's last known location is used, and with no location both stay 0.0.
            if (!lnglat.isNullOrEmpty() && lnglat.size == 2) {
                lng = lnglat[0]
                lat = lnglat[1]
            } else {
                val application = mActivity.application as BaseApplication
                val mLocationClient = application.mLocationClient
                if (mLocationClient != null && mLocationClient.lastKnownLocation != null) {
                    val lastKnownLocation = application.mLocationClient.lastKnownLocation
                    lng = lastKnownLocation.longitude
                    lat = lastKnownLocation.latitude
                }

            }
            val mapImage = MapUtil.getMapImage(lng, lat, mapWidth, mapHeight, MapUtil.normalImageUrl)
            view.loadMapImage(mapImage)
            var isDemoMode = false
            deviceInfoBean!!.switches?.apply {
                // The is-Boolean check covers a missing or non-Boolean value, which leaves the
                // switch off.
                if (this.isDemoMode is Boolean) {
                    isDemoMode = this.isDemoMode as Boolean
                }
            }
            view.switchDemoMode(isDemoMode)

            // Shows the first contact as "name | contact". With more than one, a count is added,
            // e.g. 3 contacts give "name | contact ...等(共 3 人)". No contacts gives an empty
            // string.
            val buffer = StringBuffer()
            if (!deviceInfoBean!!.deployment.contacts.isNullOrEmpty()) {
                val contact = deviceInfoBean!!.deployment.contacts[0]
                buffer.append(contact?.name)
                buffer.append(" | ")
                buffer.append(contact.contact)
                if (deviceInfoBean!!.deployment.contacts.size > 1) {
                    buffer.append(" ...等(共 ")
                    buffer.append(deviceInfoBean!!.deployment.contacts.size.toString())
                    buffer.append(" 人)")
                }
            }
            view.updateContact(buffer.toString())
        }
    }

    /**
     * Opens the rename screen with the current name and sn. The changed name only reaches this
     * screen if a modify event carrying the sn is posted and triggers requestDeviceDetail.
     */
    fun doModifyName() {
        if (deviceInfoBean == null) {
            return
        }
        if (isAttachedView) {
            val intent = Intent(mActivity!!, DeployModifyNameActivity::class.java)
            intent.putExtra("extra_device_name", deviceInfoBean?.deployment?.name)
            intent.putExtra("extra_device_sn", deviceInfoBean?.sn)
            startAC(mActivity, intent)
        }
    }

    /**
     * Passes the whole device plus its sn and device id. The old place is the first space's
     * spaceIds, and it is sent only when the device has spaces.
     */
    fun doModifyPlace() {
        if (deviceInfoBean == null) {
            return
        }
        if (isAttachedView) {
            val intent = Intent(mActivity!!, DeviceSettingSpaceActivity::class.java)
            intent.putExtra("extra_device_info", deviceInfoBean)
            intent.putExtra("extra_device_sn", deviceInfoBean?.sn)
            deviceInfoBean?.device?.apply {
                intent.putExtra("extra_device_id", this.id)
            }
            deviceInfoBean?.device?.apply {
                if (this.spaces.isNotEmpty()) {
                    intent.putExtra("extra_device_place_old",
                            this.spaces[0].spaceIds)
                }
            }

            startAC(mActivity, intent)
        }
    }

    /**
     * Opens the tag screen through the route path. extra_modify_local is false and the current
     * tags are passed as a Serializable.
     */
    fun doModifyTags() {
        if (deviceInfoBean != null && isAttachedView) {
            val bundle = Bundle()
            bundle.putBoolean("extra_modify_local", false)
            bundle.putString("extra_device_sn", deviceInfoBean?.sn)
            bundle.putSerializable("extra_tags",
                    deviceInfoBean?.deployment?.tags as Serializable?)
            startActivity(
                    "/linsDeploy/lins_deploy/ui/activity/DeployTagAddActivity", bundle,
                    mActivity)
        }
    }

    /**
     * Location permissions are requested first. The map screen is built only inside the callback
     * given to the helper, with the sn, lnglat and location in a MapInfoModel.
     */
    fun doModifyPosition() {
        if (deviceInfoBean == null) {
            return
        }
        if (isAttachedView) {
            DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION), {
                val intent = Intent(mActivity!!, DeployMapActivity::class.java)
                val mapInfoModel = MapInfoModel()
                mapInfoModel.sn = deviceInfoBean?.sn
                mapInfoModel.lngLat = deviceInfoBean?.deployment?.lnglat
                mapInfoModel.location = deviceInfoBean?.deployment?.location
                intent.putExtra("extra_map_modify", mapInfoModel)
                startAC(mActivity, intent)
            })
        }
    }

    /**
     * Opens the contacts screen by route with origin SensorDetail. The contact list is added only
     * when it is non-empty.
     */
    fun doModifyContact() {
        if (deviceInfoBean == null) {
            return
        }
        if (isAttachedView) {
            val bundle = Bundle()
            bundle.putSerializable("extra_origin_path", DeployInfoOrigin.SensorDetail)
            bundle.putSerializable("extra_device_sn", deviceInfoBean?.sn)
            if (!deviceInfoBean?.deployment?.contacts.isNullOrEmpty()) {
                bundle.putSerializable("extra_deploy_contact_list",
                        deviceInfoBean?.deployment?.contacts as Serializable?)
            }
            startActivity(
                    "/linsDeploy/lins_deploy/ui/activity/DeviceContactsActivity", bundle,
                    mActivity)
        }
    }

    /**
     * Only asks for confirmation: mode 1 uses the open texts, any other value the close texts. The
     * command is sent by switchDemoMode when the user confirms.
     */
    fun doSwitchDemoMode(mode: Int) {
        if (deviceInfoBean == null) {
            return
        }
        if (isAttachedView) {
            if (mode == 1) {
                confirmDialogUtils.setCancelText(mActivity.getString(R.string.cancel))
                confirmDialogUtils.setConfirmText(mActivity!!.getString(R.string.confirm_open))
                confirmDialogUtils.setTitle(mActivity!!.getString(R.string.open_demo_mode))
                confirmDialogUtils.setMessage(mActivity!!.getString(R.string.open_demo_mode_description))
            } else {
                confirmDialogUtils.setCancelText(mActivity.getString(R.string.cancel))
                confirmDialogUtils.setConfirmText(mActivity!!.getString(R.string.confirm_close))
                confirmDialogUtils.setTitle(mActivity!!.getString(R.string.close_demo_mode))
                confirmDialogUtils.setMessage(mActivity!!.getString(R.string.close_demo_mode_content))
            }
            confirmDialogUtils.setLogoVisible(false)
            confirmDialogUtils.show()
            // The listener is set again on every call, so the confirm action always uses the mode
            // from the latest call.
            confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    switchDemoMode(mode)
                }

                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }
            })
        }
    }

    fun switchDemoMode(mode: Int) {
        if (isAttachedView) {
            // The confirm dialog is closed and the non-cancelable loading dialog stays up until a
            // result, a timeout or an error.
            confirmDialogUtils.dismiss()
            if (!mOperatingUtil.isShowing) {
                mOperatingUtil.show()
            }
        }
        this.mode = mode
        // The old id is dropped first, so a late result from an earlier command cannot be taken as
        // this command's result.
        mScheduleNo = null
        val list = ArrayList<String>()
        val map = HashMap<String, Any>()
        // The demoMode command carries isDemoMode true for mode 1 and false otherwise, sent for
        // this one device's sn.
        map["isDemoMode"] = mode == 1
        list.add(deviceInfoBean!!.sn)
        RetrofitServiceHelper.getInstance().doSensorOperationCMD(list, "demoMode", map)
                .compose(applySchedulers<HttpResult<OptionsCMDResult>>())
                .subscribe(object : CityObserver<HttpResult<OptionsCMDResult>>(this) {
                    override fun onCompleted(t: HttpResult<OptionsCMDResult>) {
                        // Only the view's progress dialog closes here. mOperatingUtil stays open
                        // while the MQTT result is awaited.
                        view.dismissProgressDialog()
                        val data = t.data
                        if (null != data) {
                            val id = data.id
                            if (null != id) {
                                mScheduleNo = id
                            }
                        }

                        // With no id in the response, no result can ever match, so the wait ends
                        // at once with an error toast.
                        if (TextUtils.isEmpty(mScheduleNo)) {
                            mOperatingUtil.dismiss()
                            view.toastShort(mActivity.getString(R.string.monitor_point_operation_schedule_no_error))
                        } else {
                            mHandler.removeCallbacks(deviceTaskOvertime)
                            // Any earlier timeout is removed, then the wait gives up after 1000 *
                            // 30 ms, i.e. 30 seconds.
                            mHandler.postDelayed(deviceTaskOvertime, 1000 * 30)
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        // A failed request closes both dialogs and starts no timeout, and
                        // mScheduleNo stays null.
                        mOperatingUtil.dismiss()
                        view.toastShort(errorMsg)
                    }
                })
    }
}
