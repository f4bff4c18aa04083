/*
 * Presents the home screen through IHomeFragmentView: service days, weather, warnings, the app
 * grid, device statistics and, in multi-level view, overview figures. initData wires the dialogs,
 * timers and EventBus, shows the stored merchant, then calls requestData, which chooses the
 * single-level or multi-level loaders from PreferenceManager.isMultiLevelView(). Weather reloads
 * every 30 minutes through rxTimer. A main-thread handler loop reloads warnings every 2 s, but
 * only while needFresh is set; warning events set the flag and getWarnInfo clears it. Events for a
 * merchant or view switch reload everything. onDestroy must undo the EventBus registration, the
 * timer and the handler loop.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.model.PopMenuItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.bean.AlarmStatisticsInfo
import com.midarel.common.server.bean.AppListMenu
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.server.bean.HomeOverViewData
import com.midarel.common.server.bean.MerchantInfo
import com.midarel.common.server.bean.ServiceDayModel
import com.midarel.common.server.bean.UserMerchantRsp
import com.midarel.common.server.bean.WeatherDetailInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.RxTimer
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AlarmDetailActivity
import com.midarel.lingsi.ui.activity.DeviceListActivity
import com.midarel.lingsi.ui.activity.EleCheckActivity
import com.midarel.lingsi.ui.activity.HiddenDangerMainActivity
import com.midarel.lingsi.ui.activity.MainActivity
import com.midarel.lingsi.ui.activity.MainPersonFilesActivity
import com.midarel.lingsi.ui.activity.MainVehicleSearchActivity
import com.midarel.lingsi.ui.activity.MaterialManagementActivity
import com.midarel.lingsi.ui.activity.NearlyDeviceSearchActivity
import com.midarel.lingsi.ui.activity.ProtectionHomeActivity
import com.midarel.lingsi.ui.activity.ServiceMoreActivity
import com.midarel.lingsi.ui.activity.ServiceSpecialistActivity
import com.midarel.lingsi.ui.activity.SmartLockHomeListActivity
import com.midarel.lingsi.ui.activity.SwitchMerchantActivity
import com.midarel.lingsi.ui.activity.WeatherHomeActivity
import com.midarel.lingsi.ui.imainviews.IHomeFragmentView
import com.yanzhenjie.permission.runtime.Permission
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every view call, getString and navigation goes through mContext and the late-initialised fields,
 * so initData must run before any other member is used.
 */
class HomeFragmentPresenter : BasePresenter<IHomeFragmentView>() {
    /**
     * Runs the 30-minute weather poll; it is cancelled before each new interval starts and again
     * in onDestroy.
     */
    private lateinit var rxTimer: RxTimer
    /**
     * Bound to the main looper, so freshRunnable and the warning reloads it starts run on the UI
     * thread.
     */
    private lateinit var mHandler: Handler
    /**
     * Dial dialog for the urgent-contact action, shown by doUrgentContact.
     */
    private lateinit var callDialogUtils: ConfirmDialogUtils
    /**
     * Dial dialog shown by doAppClick for known apps whose openApp is 2, meaning the service is
     * not yet opened.
     */
    private lateinit var appOpenCallDialogUtils: ConfirmDialogUtils
    /**
     * Hosting activity, assigned in initData; the dialogs, string lookups, permission requests and
     * every startAC call use it.
     */
    lateinit var mContext: AppCompatActivity
    /**
     * Last overview returned by getMultiLevelViewStatisticsInfo; it goes back to the view on reset
     * and on error, so the previous figures stay until new ones arrive.
     */
    var homeOverViewData: HomeOverViewData? = null
    /**
     * Null until a weather response or WeatherDetailInfo event arrives, and cleared again by
     * switchMerchant; getWeatherInfo chooses its request by whether this is null.
     */
    var weatherDetailInfo: WeatherDetailInfo? = null

    @Volatile
    var needFresh = false
    /**
     * Selected overview tab, 0 to 2, mapped to a request type in getMultiLevelViewStatisticsInfo;
     * requestData reuses it after a refresh or merchant switch.
     */
    var currentDataTypeIndex = 0
    /**
     * The context must be non-null, since the !! throws otherwise. rxTimer and mHandler are
     * created before requestData because getWeatherInterval uses the timer.
     */
    override fun initData(context: AppCompatActivity?) {
        mContext = context!!
        rxTimer = RxTimer()
        mHandler = Handler(Looper.getMainLooper())
        // The first warning check runs 2 s after setup, and freshRunnable reposts itself after
        // that.
        mHandler.postDelayed(freshRunnable, 2000)
        callDialogUtils = ConfirmDialogUtils(mContext)
            .setLogoImageResource(R.drawable.icon_vector_service_call)
            .setTitleTextSize(20f)
        // On confirm, the stored service number is dialled with dashes stripped, so "400-123-4567"
        // becomes "4001234567".
        callDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                callDialogUtils.dismiss()
            }

            override fun onConfirmClick() {
                callDialogUtils.dismiss()
                AppUtils.diallPhoneNow(
                    PreferenceManager.getServiceInfo().replace("-", ""),
                    mContext
                )
            }
        })
        // Same dial behaviour as callDialogUtils, but with a fixed message and button texts for
        // apps whose service is not yet opened.
        appOpenCallDialogUtils = ConfirmDialogUtils(mContext)
            .setLogoImageResource(R.drawable.icon_vector_service_call)
            .setTitleTextSize(20f)
            .setMessage("服务未开通，点击“立即沟通”获取专家一对一服务指导")
            .setConfirmText("立即沟通")
            .setCancelText("暂时取消")
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    appOpenCallDialogUtils.dismiss()
                }

                override fun onConfirmClick() {
                    appOpenCallDialogUtils.dismiss()
                    AppUtils.diallPhoneNow(
                        PreferenceManager.getServiceInfo().replace("-", ""),
                        mContext
                    )
                }
            })
        // Registration lets both onMessageEvent overloads receive events. It happens before
        // requestData and must be paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Shows the cached merchant name and region straight away, before any network reply.
        updateMerchantInfo(PreferenceManager.getMerchantInfo())
        requestData()


    }

    /**
     * Stops all three sources of callbacks: EventBus delivery, the weather interval and the 2 s
     * warning loop. Without this, they would keep calling into a destroyed view.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        rxTimer.cancel()
        mHandler.removeCallbacks(freshRunnable)
    }


    /**
     * Fetches weather once now, then restarts the interval. Cancelling first stops repeated
     * requestData calls, from refresh or merchant switch, from stacking timers. The period is 30 ×
     * 60 × 1000 = 1,800,000 ms.
     */
    private fun getWeatherInterval() {
        getWeatherInfo(false)
        rxTimer.cancel()
        rxTimer.interval((30 * 60 * 1000).toLong(), object : RxTimer.RxAction {
            override fun action(number: Long) {
                getWeatherInfo(false)
            }
        })
    }

    /**
     * Uses two request paths. When a station is cached, it asks for that station's details by sn
     * and coordinates; otherwise it asks for default weather, whose result becomes the cached
     * station. needToast is true only for the user-triggered doWeatherData, which also gets a
     * progress dialog.
     */
    private fun getWeatherInfo(needToast: Boolean) {
        if (needToast && isAttachedView) {
            view.showProgressDialog()
        }
        if (weatherDetailInfo != null) {
            // Stays null unless the station has exactly two coordinates, and then the request goes
            // with sn alone.
            var lngLat: String? = null
            weatherDetailInfo!!.meteorology?.apply {
                // Joins the two elements in stored order with a comma, so [120.1, 30.2] becomes
                // "120.1,30.2".
                lnglat?.takeIf { it.size == 2 }?.let {

                    lngLat = StringBuffer().append(it[0]).append(",").append(it[1]).toString()
                }
            }
            RetrofitServiceHelper.getInstance().getWeatherDetailInfo(
                weatherDetailInfo?.meteorology?.sn,
                lngLat
            )
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<WeatherDetailInfo>>(this) {
                    override fun onCompleted(t: HttpResult<WeatherDetailInfo>) {
                        view.setWeatherAlertVisible(false)
                        t.data?.apply {
                            // keep the station of the current weather source on the fresh data
                            weatherDetailInfo?.meteorology?.let {
                                meteorology = it

                            }
                            weatherDetailInfo = this
                            view.updateWeatherData(this)
                            // A reply without an address falls back to the merchant's region text
                            // from updateMerchantInfo.
                            if (this.address != null) {
                                view.setLocationDesc(this.address!!)
                            } else {
                                updateMerchantInfo(PreferenceManager.getMerchantInfo())
                            }
                        }
                        view.dismissProgressDialog()
                    }

                    // A failed poll shows the weather alert flag. A message is shown only when the
                    // user asked for the update.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.setWeatherAlertVisible(true)
                        view.dismissProgressDialog()
                        if (needToast) {
                            view.toastShort(errorMsg)
                        }
                    }
                })
        } else {
            RetrofitServiceHelper.getInstance()
                .weathers
                .subscribe(object : CityObserver<HttpResult<WeatherDetailInfo>>(this) {
                    override fun onCompleted(t: HttpResult<WeatherDetailInfo>) {
                        view.setWeatherAlertVisible(false)
                        // The reply, with its own meteorology, becomes the cached station that
                        // later polls query through the first branch.
                        t.data?.apply {
                            weatherDetailInfo = this
                            view.updateWeatherData(this)
                            if (this.address != null) {
                                view.setLocationDesc(this.address!!)
                            } else {
                                updateMerchantInfo(PreferenceManager.getMerchantInfo())
                            }
                        }
                        view.dismissProgressDialog()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.setWeatherAlertVisible(true)
                        view.dismissProgressDialog()
                        if (needToast) {
                            view.toastShort(errorMsg)

                        }
                    }
                })
        }
    }

    /**
     * Ends the pull-to-refresh state on success or failure. The label is the prefix string, then
     * the day count, then the suffix string, for example prefix + 12 + suffix.
     */
    private fun getServiceInfo() {
        RetrofitServiceHelper.getInstance()
            .serviceDays
            .subscribe(object : CityObserver<HttpResult<ServiceDayModel>>(this) {
                override fun onCompleted(t: HttpResult<ServiceDayModel>) {
                    view.onRefreshFinished()
                    t.data?.apply {
                        view.updateServiceDays(mContext.getString(R.string.text_midarel_service_pre) + count + mContext.getString(R.string.text_midarel_service_suffix))
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.onRefreshFinished()
                    view.toastShort(errorMsg)
                }
            })
    }


    /**
     * Loads the warning statistics and list for a window from now minus 24 h (86,400,000 ms) to
     * the end of today from DateUtil. The statistics reply decides, inside flatMap, which list
     * request follows. needFresh is cleared whenever no reload is needed or the list result
     * arrives.
     */
    @Synchronized
    private fun getWarnInfo() {
        val currentTime = System.currentTimeMillis()
        val startTime = currentTime - 24 * 60 * 60 * 1000
        val dayEndTime =
            DateUtil.getDayEndTime(Date())
        val endTime = dayEndTime.time
        RetrofitServiceHelper.getInstance().getAlarmStatisticsInfo(null, startTime, endTime)
            .flatMap { t: HttpResult<AlarmStatisticsInfo> ->
                if (PreferenceManager.isMultiLevelView()) {
                    return@flatMap null
                }
                val data = t.data
                if (data != null) {
                    if (!isAttachedView) {
                        needFresh = false
                        return@flatMap null
                    } else {
                        // The view is updated through runOnUiThread from inside the stream.
                        // Attachment is checked again because the view can detach before the
                        // posted block runs.
                        mContext.runOnUiThread {
                            if (!isAttachedView) {
                                return@runOnUiThread
                            } else {
                                view.setWarnStatisticsVisible(true)
                                view.updateWarnStatistics(data)
                            }
                        }
                        val total = data.total
                        // With no warnings in the window, no list is fetched and the
                        // pending-reload flag is dropped.
                        if (total == 0) {
                            needFresh = false
                            return@flatMap null
                        } else if (data.unprocessed > 0) {
                            val stringBuffer = StringBuffer()
                            stringBuffer.append("unaccept")
                                .append(",")
                                .append("unprocessed")
                                .append(",")
                                .append("processing")
                            return@flatMap RetrofitServiceHelper.getInstance().getAlarmList(
                                stringBuffer.toString(),
                                startTime,
                                endTime
                            )
                        } else {
                            return@flatMap RetrofitServiceHelper.getInstance().getAlarmList(
                                null,
                                startTime,
                                endTime
                            )
                        }

                    }
                }
                null
            }.compose(applySchedulers()).subscribe(object :
                CityObserver<HttpResult<ResponseListBase<AlarmListItem>>>(this) {
                // A missing list is sent as an empty list, so the view clears stale rows.
                // needFresh is cleared on success and on error, so the 2 s loop waits for the next
                // change event.
                override fun onCompleted(t: HttpResult<ResponseListBase<AlarmListItem>>) {
                    needFresh = false
                    val responseListBase = t.data
                    if (responseListBase?.list != null) {
                        view.updateWarnList(responseListBase.list!!)
                    } else {
                        view.updateWarnList(ArrayList())
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.updateWarnList(ArrayList())
                    needFresh = false
                }
            })
    }


    /**
     * Builds the location text from the location client's last known fix as city followed by
     * district, for example "A" + "B" giving "AB". Returns true only when a fix existed, even if
     * the view was detached.
     */
    private fun setLocation(): Boolean {
        val mLocationClient = BaseApplication.getInstance().mLocationClient
        if (mLocationClient != null) {
            val lastKnownLocation = mLocationClient.lastKnownLocation
            if (lastKnownLocation != null) {
                val locationDesc =
                    lastKnownLocation.city + lastKnownLocation.district
                if (isAttachedView) {
                    view.setLocationDesc(locationDesc)
                }
                return true
            }
        }
        return false
    }

    /**
     * Delivered on the main thread. The switch branch also serves view-mode changes, because
     * doSwitchToViewMode posts the same code without data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_data_switch_merchant" -> {
                // Hides the panel that belongs to the mode not in effect: warning statistics and
                // apps in multi-level view, the overview in single-level view.
                if (isAttachedView) {
                    if (PreferenceManager.isMultiLevelView()) {
                        view.setWarnStatisticsVisible(false)
                        view.updateAppList(ArrayList())
                    } else {
                        view.setMultiLevelViewStatisticsVisible(false)
                    }
                }
                var merchantInfo: MerchantInfo? = null
                val data = eventData.data
                if (data != null) {
                    // A payload that is not a MerchantInfo becomes null, and switchMerchant then
                    // falls back to the stored merchant.
                    merchantInfo = data as? MerchantInfo
                }
                switchMerchant(merchantInfo)
            }

            "event_data_warn_state_change" -> {
                // Only marks warnings stale in single-level view, for status "unaccept" or
                // "processing", and only when the item was created within the last 24 h. For
                // example, an alarm created 3 h ago qualifies and is reloaded by freshRunnable
                // within about 2 s.
                if (!PreferenceManager.isMultiLevelView()
                    && eventData.data is AlarmListItem
                ) {
                    val alarmListItem = eventData.data as AlarmListItem
                    if (alarmListItem.status == "unaccept"
                        || alarmListItem.status == "processing"
                    ) {
                        val currentTime = System.currentTimeMillis()
                        val startTime = currentTime - 24 * 60 * 60 * 1000
                        if (currentTime >= alarmListItem.createdTime && startTime <= alarmListItem.createdTime) {
                            needFresh = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Adopts weather picked elsewhere, but only while the view is attached. Later polls then query
     * this item's station.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)

    fun onMessageEvent(info: WeatherDetailInfo) {
        if (isAttachedView) {
            weatherDetailInfo = info
            view.updateWeatherData(info)
        }
    }

    /**
     * Builds the popup menu. Scan is always present, and nearby devices need the deviceView
     * permission. The view-toggle item shares the id "menu_default_view" in both modes. In
     * single-level view it appears only when the merchant has sub-merchants. Any exception is
     * printed and the menu is not shown.
     */
    fun showDialog() {
        try {
            val popMenuItems = ArrayList<PopMenuItem>()
            popMenuItems.add(
                PopMenuItem(
                    "menu_scan",
                    mContext.getString(R.string.menu_scan),
                    R.drawable.icon_scan
                )
            )
            if (PermissionHelper.getPermission().deviceView) {
                popMenuItems.add(
                    PopMenuItem(
                        "menu_nearly_device",
                        mContext.getString(R.string.menu_nearly_device),
                        R.drawable.icon_nearly_device
                    )
                )
            }
            if (PreferenceManager.isMultiLevelView()) {
                popMenuItems.add(
                    PopMenuItem(
                        "menu_default_view",
                        "默认视图",
                        R.drawable.icon_vector_menu_default_view
                    )
                )
            } else {
                val merchantInfo = PreferenceManager.getMerchantInfo()
                if (merchantInfo != null && merchantInfo.hasSubMerchant) {
                    popMenuItems.add(
                        PopMenuItem(
                            "menu_default_view",
                            "多级视图",
                            R.drawable.icon_vector_menu_default_view
                        )
                    )
                }
            }
            if (isAttachedView)
                view.showDialog(popMenuItems)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Polls every 2 s and reloads the warnings when a change is pending and the main screen is on top
    private val freshRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!PreferenceManager.isMultiLevelView() && needFresh && AppUtils.isActivityTop(
                    mContext,
                    MainActivity::class.java
                )
            ) {
                getWarnInfo()
            }
            // Reposts unconditionally, so the loop lives until onDestroy removes the callback,
            // whether or not a reload happened.
            mHandler.postDelayed(this, 2000)
        }
    }

    /**
     * Opens merchant switching only when a merchant is stored and the view is attached.
     */
    fun doMerchantPage() {
        if (isAttachedView) {
            val merchantInfo = PreferenceManager.getMerchantInfo()
            if (merchantInfo != null) {
                view.startAC(Intent(mContext, SwitchMerchantActivity::class.java))
            }
        }
    }

    fun doWeatherData() {
        getWeatherInfo(true)
    }

    fun doMoreService() {
        startAC(mContext, Intent(mContext, ServiceMoreActivity::class.java))
    }

    fun doUrgentContact() {
        callDialogUtils.show()
    }

    fun do24Contact() {
        startAC(mContext, Intent(mContext, ServiceSpecialistActivity::class.java))
    }

    /**
     * Switches the main activity to page index 1; with any other host activity, nothing happens.
     */
    fun doWarnListPage() {
        if (mContext is MainActivity) {
            (mContext as MainActivity).switchHomePage(1)
        }

    }

    /**
     * The scan screen opens by route path only after camera permission is granted, inside the
     * permission callback.
     */
    fun doScan() {
        DevicePermissionHelper(mContext as Activity).requestPermissions(
            Permission.Group.CAMERA
        ) {
            startActivity("/app/lingsi/ui/activity/ScanActivity", Bundle(), mContext)
        }
    }

    /**
     * Both coarse and fine location permissions are requested before the nearby-device search
     * opens.
     */
    fun doNearlyDevice() {
        DevicePermissionHelper(mContext as Activity).requestPermissions(
            arrayOf(
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_FINE_LOCATION
            )
        ) { startAC(mContext, Intent(mContext, NearlyDeviceSearchActivity::class.java)) }

    }

    /**
     * Shows the new or stored merchant, then starts the permission refresh and clears the cached
     * weather. With no cached station, the next weather fetch uses the default request instead of
     * the previous merchant's station. requestData runs without waiting for freshPermission's
     * asynchronous reply.
     */
    private fun switchMerchant(merchantInfo: MerchantInfo?) {
        if (merchantInfo != null) {
            updateMerchantInfo(merchantInfo)
        } else {
            this.updateMerchantInfo(PreferenceManager.getMerchantInfo())
        }
        freshPermission()
        weatherDetailInfo = null
        requestData()
    }

    /**
     * Calls the view without an attachment check. The location text is province, city and area
     * with null parts skipped. When the province is non-blank and equals the city, the province is
     * left out to avoid repeating it, so province "X", city "X", area "Y" gives "XY". No location
     * text is set when region is null.
     */
    internal fun updateMerchantInfo(merchantInfo: MerchantInfo?) {
        if (merchantInfo != null) {
            view.updateMerchantName(merchantInfo.name)
            view.setMultiLevelViewTagVisible(PreferenceManager.isMultiLevelView())
            val stringBuffer = StringBuffer()
            merchantInfo.region?.apply {
                if (!provinceName.isNullOrBlank() && provinceName == this.cityName) {
                    this.cityName?.apply {
                        stringBuffer.append(this)
                    }
                    this.areaName?.apply {
                        stringBuffer.append(this)
                    }
                } else {
                    this.provinceName?.apply {
                        stringBuffer.append(this)
                    }
                    this.cityName?.apply {
                        stringBuffer.append(this)
                    }
                    this.areaName?.apply {
                        stringBuffer.append(this)
                    }
                }
                view.setLocationDesc(stringBuffer.toString())
            }


        }
    }

    /**
     * Reloads every panel for the current mode, then refreshes the stored permissions and merchant
     * data.
     */
    fun doRefresh() {
        requestData()
        freshPermission()
    }

    /**
     * Service days and weather load in both modes. The remaining loaders depend on the view mode
     * at call time.
     */
    private fun requestData() {
        getServiceInfo()
        getWeatherInterval()
        if (PreferenceManager.isMultiLevelView()) {
            getMultiLevelViewStatisticsInfo(false, currentDataTypeIndex)
        } else {
            getWarnInfo()
            getAppList()
            getSystemStatistics()
        }
    }

    // The system overview: device counts by domain, as the perception tab asks for them.
    private fun getSystemStatistics() {
        // Failures are ignored, and the view is only updated when a non-null list arrives.
        RetrofitServiceHelper.getInstance().getDeviceCountDomain(null)
            .subscribe(object : CityObserver<HttpResult<ResponseListBase<DeviceCountDomainBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<DeviceCountDomainBean>>?) {
                    t?.data?.list?.let { view.updateSystemStatistics(it) }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {}
            })
    }

    /**
     * Copies the server's admin flag, permission codes, merchant, user and service number into
     * PreferenceManager. A null service number removes the stored one. On failure, the stored
     * values are left as they were.
     */
    private fun freshPermission() {
        RetrofitServiceHelper.getInstance().userMerchantInfo.compose(applySchedulers())
            .subscribe(object : CityObserver<HttpResult<UserMerchantRsp?>?>(this) {
                override fun onCompleted(t: HttpResult<UserMerchantRsp?>?) {
                    if (t != null && t.data != null) {
                        val userMerchantRsp = t.data!!
                        PreferenceManager.saveAdminIdentity(userMerchantRsp.admin)
                        PermissionHelper
                            .savePermission(userMerchantRsp.permissionCodes)
                        PreferenceManager.saveMerchantInfo(userMerchantRsp.merchant)
                        PreferenceManager.saveUserInfo(userMerchantRsp.user)
                        val serviceTel = userMerchantRsp.serviceTel
                        if (serviceTel != null) {
                            PreferenceManager
                                .saveServiceInfo(serviceTel)
                        } else {
                            PreferenceManager.removeServiceInfo()
                        }
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {}
            })
    }


    /**
     * The reply is dropped if multi-level view is active by the time it arrives. Up to 7 apps are
     * kept and a "more" entry is appended, so 10 apps give 8 tiles and 3 apps give 4. An empty or
     * missing list gives an empty grid with no "more" entry.
     */
    private fun getAppList() {
        RetrofitServiceHelper.getInstance().appList
            .subscribe(object :
                CityObserver<HttpResult<ResponseListBase<AppListMenu>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<AppListMenu>>?) {
                    if (PreferenceManager.isMultiLevelView()) {
                        return
                    }
                    val appListMenus = ArrayList<AppListMenu>()
                    if (t?.data?.list?.isNotEmpty() == true) {
                        if (t.data!!.list!!.size >= 7) {
                            appListMenus.addAll(t.data!!.list!!.subList(0, 7))
                        } else {
                            appListMenus.addAll(t.data!!.list!!)
                        }
                        val appListMenu = AppListMenu()
                        appListMenu.appName = "更多"
                        appListMenu.openApp = 2
                        appListMenu.appType = "more"
                        appListMenus.add(appListMenu)
                    }
                    view.updateAppList(appListMenus)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

                }
            })
    }


    /**
     * Maps the index to a request type: 0 is "unprocessedAlarm", 1 is "totalAlarmR30d" and 2 is
     * "totalDevices", and any other value keeps "unprocessedAlarm". The view is reset with the
     * cached data first, and nothing is requested while detached.
     */
    fun getMultiLevelViewStatisticsInfo(
        isShowProgressDialog: Boolean,
        index: Int
    ) {
        currentDataTypeIndex = index
        if (isAttachedView) {
            view.setMultiLevelViewStatisticsVisible(true)
            view.resetMultiLevelViewData(currentDataTypeIndex, homeOverViewData)
            if (isShowProgressDialog) {
                view.showProgressDialog()
            }
            var type = "unprocessedAlarm"
            when (index) {
                0 -> type =
                    "unprocessedAlarm"
                1 -> type =
                    "totalAlarmR30d"
                2 -> type =
                    "totalDevices"
            }
            // Cancels under the same "HomeOverViewData" tag that this request's observer is given,
            // so switching tabs drops the tracked earlier request before a new one starts.
            RxApiManager.getInstance().cancel("HomeOverViewData")
            RetrofitServiceHelper.getInstance().getOverviewData(type)
                .subscribe(object :
                    CityObserver<HttpResult<HomeOverViewData?>>(
                        "HomeOverViewData",
                        this
                    ) {
                    override fun onCompleted(t: HttpResult<HomeOverViewData?>?) {
                        view.dismissProgressDialog()
                        // Uses the index captured for this call, not currentDataTypeIndex, which a
                        // later tab switch may already have changed.
                        t?.data?.apply {
                            homeOverViewData = this
                            view.updateMultiLevelViewData(index, homeOverViewData)
                        }
                    }

                    // On failure, the view goes back to the last cached overview for the current
                    // tab.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                        view.resetMultiLevelViewData(currentDataTypeIndex, homeOverViewData)
                    }
                })

        }
    }

    /**
     * Passes the whole domain item to the device list as an extra.
     */
    fun goDomainList(deviceCountDomainBean: DeviceCountDomainBean) {
        val intent = Intent(mContext, DeviceListActivity::class.java)
        intent.putExtra(
            "extra_system_domain_bean",
            deviceCountDomainBean
        )
        startAC(mContext, intent)
    }

    fun doAlarmItemClick(alarmListItem: AlarmListItem) {
        val intent = Intent(mContext, AlarmDetailActivity::class.java)
        intent.putExtra(
            "extra_alarm_id",
            alarmListItem.id
        )
        startAC(mContext, intent)
    }

    /**
     * When a station is cached, its sn, coordinates and name are passed. Otherwise apply yields
     * null and only the merchant's coordinates are passed, if any. The current-weather block is
     * added whenever the cached data has one.
     */
    fun doWeatherHome() {
        val intent = Intent(mContext, WeatherHomeActivity::class.java)
        if (weatherDetailInfo?.meteorology?.apply {
                intent.putExtra(
                    "extra_device_sn",
                    this.sn
                )
                intent.putExtra(
                    "extra_device_lnglat",
                    this.lnglat as Serializable?
                )
                intent.putExtra(
                    "extra_device_name",
                    this.name
                )
            } == null) {
            PreferenceManager.getMerchantInfo()?.apply {
                lnglat?.apply {
                    intent.putExtra(
                        "extra_device_lnglat",
                        this as Serializable
                    )
                }
            }
        }
        weatherDetailInfo?.now?.apply {
            intent.putExtra(
                "extra_weather_now_data",
                this as Serializable
            )
        }
        startAC(mContext, intent)
    }

    /**
     * Dispatches on openApp. With 1, known app types open their screens, the material screen also
     * needs hasMaterialView, and unknown types get a toast. With 2, the same known types show the
     * dial dialog, and other types, including "more", get the toast. Any other openApp value does
     * nothing.
     */
    fun doAppClick(appListMenu: AppListMenu) {
        if (!isAttachedView) {
            return
        }
        when {
            appListMenu.openApp == 1 -> {
                when (appListMenu.appType) {
                    "risk_report_app" -> {
                        startAC(mContext, Intent(mContext, HiddenDangerMainActivity::class.java))
                    }
                    "fire_material_app" -> {
                        if (PermissionHelper.getPermission().hasMaterialView) {
                            val intent =
                                Intent(mContext, MaterialManagementActivity::class.java)
                            startAC(mContext, intent)
                        } else {
                            view.toastShort("无访问权限，请联系管理员获取后重试")
                        }
                    }
                    "electronic_inspection_app" -> {
                        //电子巡检
                        startAC(mContext, Intent(mContext, EleCheckActivity::class.java))
                    }
                    "vehicle_search_app" -> {
                        startAC(mContext, Intent(mContext, MainVehicleSearchActivity::class.java))
                    }
                    "personnel_archives_app" -> {
                        startAC(mContext, Intent(mContext, MainPersonFilesActivity::class.java))
                    }
                    "security_app" -> {
                        startAC(mContext, Intent(mContext, ProtectionHomeActivity::class.java))
                    }
                    "access_control_app" -> {
                        startAC(mContext, Intent(mContext, SmartLockHomeListActivity::class.java))
                    }
                    else -> {
                        view.toastShort("全力开发中，即将上线，敬请期待。")
                    }
                }
            }
            appListMenu.openApp == 2 -> {
                when (appListMenu.appType) {
                    "risk_report_app",
                    "fire_material_app",
                    "electronic_inspection_app",
                    "vehicle_search_app",
                    "personnel_archives_app",
                    "security_app",
                    "access_control_app" -> {
                        appOpenCallDialogUtils.show()

                    }
                    else -> {
                        view.toastShort("全力开发中，即将上线，敬请期待。")
                    }
                }

            }
        }

    }

    /**
     * Toggles the stored view mode, resetting the overview tab to 0 when entering multi-level
     * view. Then it posts the merchant-switch event without data, so onMessageEvent reloads
     * everything with the stored merchant.
     */
    fun doSwitchToViewMode() {
        if (isAttachedView) {
            if (PreferenceManager.isMultiLevelView()) {
                PreferenceManager.setMultiLevelView(false)
            } else {
                currentDataTypeIndex = 0
                PreferenceManager.setMultiLevelView(true)
            }
            EventBus.getDefault().post(EventData("event_data_switch_merchant"))
        }
    }
}
