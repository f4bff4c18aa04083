/*
 * Drives an alarm detail screen. On init it reads an alarm id from the launching activity's bundle
 * and fetches the alarm's detail, cameras and timeline in one merged request. Each typed result is
 * cached in its own field, and once the stream ends the cached data is pushed to the view. User
 * actions (accept, process, finish, supplement, favorite, call, locate, remote control) build an
 * AlarmDealModel or an Intent from the cached alarmDetailInfo, so they carry real data only after
 * a load has completed. Status changes go through submitAlarmDeal, which on success reloads the
 * alarm and posts an EventBus event; popup helpers are created lazily from mActivity, so initData
 * must run first.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.AlarmDealModel
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.model.PopMenuItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmAssoDevice
import com.midarel.common.server.bean.AlarmCameras
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.AlarmDevice
import com.midarel.common.server.bean.AlarmLastProgress
import com.midarel.common.server.bean.AlarmTimeLineInfo
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.Operation
import com.midarel.common.server.bean.SpaceDetailBean
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.uploadPhotoUtil.UploadImageUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.CameraDetailActivity
import com.midarel.lingsi.ui.activity.CameraNationalDetailActivity
import com.midarel.lingsi.ui.activity.CreateWorkOrderActivity
import com.midarel.lingsi.ui.activity.DeviceDetailActivity
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IAlarmDetailActivityView
import com.midarel.lingsi.utils.TimeLineAnalyzer
import com.midarel.lingsi.widget.AlarmCMDDealPopUtils
import com.midarel.lingsi.widget.AlarmDeviceListPopUtils
import com.midarel.lingsi.widget.ContactPhonePopUtils
import com.midarel.lingsi.widget.WarnPositionPopUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

/**
 * Presenter bound to IAlarmDetailActivityView. Its state is the last loaded alarm pieces plus the
 * activity and popup helpers, and every public action reads that cached state rather than fetching
 * again.
 */
class AlarmDetailActivityPresenter : BasePresenter<IAlarmDetailActivityView>() {
    /**
     * Assigned only in initData when the bundle extra is a String. requestData and doWorkOrder
     * read it, so calling either before that assignment throws
     * UninitializedPropertyAccessException, as lateinit does in Kotlin.
     */
    private lateinit var alarmId: String
    /**
     * Cached results of the merged request, filled in requestData's onCompleted by the runtime
     * type of the response data. They are overwritten by later loads but never reset to null, so a
     * field can still hold a value from an earlier successful load.
     */
    private var alarmDetailInfo: AlarmDetailInfo? = null
    private var alarmCameras: AlarmCameras? = null
    private var alarmTimeLineInfo: AlarmTimeLineInfo? = null
    /**
     * Helper of the latest image upload. uploadImage destroys the previous instance before
     * building a new one, so each new upload call first tears down the helper of any earlier call.
     */
    private var uploadImageUtils: UploadImageUtils? = null
    /**
     * Popup listing the alarm's spaces, built on first use from mActivity, so it must not be
     * touched before initData. Its view-click asks for coarse and fine location permission and,
     * once granted, opens the map screen with the location text when present and the coordinates
     * the popup hands back.
     */
    private val warnPositionPopUtils: WarnPositionPopUtils by lazy {
        WarnPositionPopUtils(mActivity).setOnClickListener(object : WarnPositionPopUtils.OnWarnPositionPopUtilsClickListener {
            override fun onViewClick(location: String?, lnglat: java.util.ArrayList<Double>) {
                DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
                    val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                    if (null != location) {
                        intent.putExtra("extra_device_location", location)
                    }
                    intent.putExtra("extra_device_lnglat", lnglat)
                    startAC(mActivity, intent)
                })
            }

            override fun onDismissIt() {

            }

        })
    }
    /**
     * Set in initData; every Intent, dialog and lazily built popup in this presenter is created
     * from it.
     */
    private lateinit var mActivity: AppCompatActivity

    /**
     * Stays true until the first load reaches onTaskEndComplete. While true, a load error switches
     * the page to a full-screen error state; afterwards errors only show a toast, so a failed
     * refresh keeps the page already shown.
     */
    private var isFirst = true
    /**
     * Stores the activity (a null argument throws at the !! assertion), builds the confirm dialog,
     * wires the device list popup clicks and then starts the first load. If the alarm id extra is
     * missing or not a String, no request is made and alarmId stays uninitialized.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        confirmDialogUtils = ConfirmDialogUtils(activity)
        // Setting the listener forces the lazy alarmDeviceListPopUtils to be built here, which
        // works only because mActivity was assigned two lines earlier.
        alarmDeviceListPopUtils.onClickListener = object : AlarmDeviceListPopUtils.OnItemClickListener {
            override fun onItemClick(position: Int, alarmDevice: AlarmAssoDevice) {
                // Clicks that arrive after the view has detached are ignored.
                if (isAttachedView) {
                    val subsystem = alarmDevice.subsystem
                    if (subsystem != null) {
                        // Routes by the subsystem name: CAMERA and GB_CAMERA open their camera
                        // screens with both sn and sourceId, SENSOR opens the device detail with
                        // sn only. A null subsystem or any other name does nothing.
                        when (subsystem.name) {
                            "CAMERA" -> {
                                val intent = Intent(mActivity, CameraDetailActivity::class.java)
                                intent.putExtra("extra_device_sn", subsystem.sn)
                                intent.putExtra("extra_device_id", subsystem.sourceId)
                                startAC(mActivity, intent)
                            }
                            "SENSOR" -> {
                                val intent1 = Intent(mActivity, DeviceDetailActivity::class.java)
                                intent1.putExtra("extra_device_sn", subsystem.sn)
                                startAC(mActivity, intent1)
                            }
                            "GB_CAMERA" -> {
                                val intent = Intent(mActivity, CameraNationalDetailActivity::class.java)
                                intent.putExtra("extra_device_sn", subsystem.sn)
                                intent.putExtra("extra_device_id", subsystem.sourceId)
                                startAC(mActivity, intent)
                            }
                        }
                    }
                }
            }

            override fun onDismissIt() {

            }

        }
        // Only a String id starts loading; any other type falls through silently.
        val alarmIdObj = getBundleValue(mActivity, "extra_alarm_id")
        if (alarmIdObj is String) {
            alarmId = alarmIdObj
            requestData(true)
        }
    }

    /**
     * Loads all three parts of the alarm at once. Callers pass true to show the blocking progress
     * dialog and false to reload quietly; the dialog is also skipped when no view is attached.
     */
    fun requestData(isShowProgressDialog: Boolean) {
        if (isAttachedView && isShowProgressDialog) {
            view.showProgressDialog()
        }
        val alarmDetailObservable = RetrofitServiceHelper.getInstance().getAlarmDetail(alarmId)
        val alarmCamerasObservable = RetrofitServiceHelper.getInstance().getAlarmCameras(alarmId)
        val alarmTimeLineObservable = RetrofitServiceHelper.getInstance().getAlarmTimeLine(alarmId)
        // Typing the merge as HttpResult<*> lets the three differently typed observables share one
        // subscriber. Merge emits each result as soon as it arrives, in any order, which is why
        // onCompleted tells them apart by the type of data instead of by position.
        Observable.merge<HttpResult<*>>(alarmDetailObservable, alarmCamerasObservable, alarmTimeLineObservable)
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<*>>(this) {
                    // Called once per emitted result. A result whose data is null or of some other
                    // type is dropped without touching the cache.
                    override fun onCompleted(alarmDetailInfoHttpResult: HttpResult<*>?) {
                        if (alarmDetailInfoHttpResult != null) {
                            val data = alarmDetailInfoHttpResult.data
                            if (data is AlarmDetailInfo) {
                                this@AlarmDetailActivityPresenter.alarmDetailInfo = data
                            } else if (data is AlarmCameras) {
                                this@AlarmDetailActivityPresenter.alarmCameras = data
                            } else if (data is AlarmTimeLineInfo) {
                                this@AlarmDetailActivityPresenter.alarmTimeLineInfo = data
                            }
                        }
                    }

                    // Clears both the progress dialog and the refresh indicator first, so neither
                    // stays on screen after a failure.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.onRefreshFinished()
                        if (isFirst) {
                            // -4097 shows the network error page, -4098 the failure page
                            when (errorCode) {
                                CityObserver.ERR_CODE_NET -> view.showNetError()
                                CityObserver.ERR_CODE_FAIL -> view.showFailError()
                                else -> view.toastShort(errorMsg)
                            }
                        } else {
                            view.toastShort(errorMsg)
                        }
                    }

                    // Rendering is done here rather than in onCompleted, so the UI is built from
                    // all results gathered by the stream instead of once per result. isFirst is
                    // cleared before rendering, so from now on errors only toast.
                    override fun onTaskEndComplete() {
                        super.onTaskEndComplete()
                        view.dismissProgressDialog()
                        view.onRefreshFinished()
                        isFirst = false
                        // Each part renders only when its field is non-null; the field may hold
                        // data from this load or from an earlier one.
                        if (alarmDetailInfo != null) {
                            buildUI()
                        }
                        if (alarmTimeLineInfo != null) {
                            // TimeLineAnalyzer turns the raw timeline into the rows the view
                            // shows; the !! holds because the field was checked just above.
                            val alarmTimeLineAnalyzerData = TimeLineAnalyzer.getAlarmTimeLineAnalyzerData(alarmTimeLineInfo!!)
                            view.updateTimeLine(alarmTimeLineAnalyzerData)
                        }
                    }
                })
    }

    /**
     * Releases the three popups that hold listeners or windows. Reading each lazy property here
     * builds any popup that was never shown, just so it can be destroyed.
     */
    override fun onDestroy() {
        warnPositionPopUtils.onDestroy()
        contactPhonePopUtils.onDestroy()
        alarmDeviceListPopUtils.onDestroy()
    }

    /**
     * Pushes every section of the cached detail to the view. The field is copied into a local val
     * because a mutable property cannot be smart cast; after the !! on the next use, the local is
     * treated as non-null for the rest of the method.
     */
    private fun buildUI() {
        if (alarmDetailInfo != null) {
            val alarmDetailInfo = this.alarmDetailInfo
            view.showPageNormal()
            view.setAlarmName(alarmDetailInfo!!.name)
            // Status text and colour come from the status config; an unknown status leaves the
            // label as it was.
            val alarmStatusConfig = ConfigStatusAnalyzer.getWarnHandleStatus(alarmDetailInfo.status)
            if (alarmStatusConfig != null) {
                view.updateAlarmStatus(alarmStatusConfig.name, alarmStatusConfig.textColor)
            }
            // The alarm type badge needs the rule, its actionType and a matching config, and is
            // skipped if any of the three is missing.
            if (alarmDetailInfo.rule != null) {
                val actionType = alarmDetailInfo.rule!!.actionType
                if (actionType != null) {
                    val alarmTypeConfig = ConfigStatusAnalyzer.getAlarmStatusConfig(actionType)
                    if (alarmTypeConfig != null) {
                        view.setAlarmType(alarmTypeConfig)
                    }
                }
            }
            // Passes the camera data too, so the card can depend on whether the alarm has cameras;
            // it may be null when the cameras request returned nothing.
            view.setAlarmCardType(alarmDetailInfo, alarmCameras)
            // Because && binds tighter than ||, the last clause is (lng <= 0 && lat <= 0).
            // Coordinates are dropped for a null, short or all-non-positive list: [0.0, 0.0] or
            // [-1.0, 0.0] give null, while [116.4, 0.0] is kept because only one value is
            // non-positive.
            if (alarmDetailInfo.lnglat == null || alarmDetailInfo.lnglat.isEmpty() || alarmDetailInfo.lnglat.size < 2 || alarmDetailInfo.lnglat[0] <= 0 && alarmDetailInfo.lnglat[1] <= 0) {
                view.setPlaceInfo(alarmDetailInfo.location, null)
            } else {
                view.setPlaceInfo(alarmDetailInfo.location, alarmDetailInfo.lnglat)
            }
            // createdTime is formatted by DateUtil.getFullDate before display.
            val dateFull = DateUtil.getFullDate(alarmDetailInfo.createdTime)
            view.updateTime(dateFull)
            // Both project name and owner fall back to null when the alarm has no merchant.
            view.setProjectInfo(if (null != alarmDetailInfo.merchant) alarmDetailInfo.merchant!!.name else null)
            view.setProjectOwnerInfo(if (null != alarmDetailInfo.merchant) alarmDetailInfo.merchant!!.belongTo else null)
            val contactList = alarmDetailInfo.contacts

            // Contacts are collapsed to two: with 5 contacts the view gets items 0 and 1 and the
            // More button. openContact and closeContact toggle between this list and the full one
            // later. subList returns a view backed by the original list, not a copy.
            if (contactList != null) {
                if (contactList.size > 2) {
                    var tempList: MutableList<Contact>? = null
                    tempList = contactList.subList(0, 2)
                    view.updateContact(tempList)
                    view.setMoreBtnVisible(true, false)
                } else {
                    view.setMoreBtnVisible(false, false)
                    view.updateContact(contactList)
                }
            }
            // Decides whether the remote control button shows. It stays false when the device or
            // its subsystem is missing.
            var isShowOnlineControl = false
            view.updateBottomBtnVisible(true)
            if (alarmDetailInfo?.device?.subsystem != null) {
                // For SENSOR devices only operations whose type has an entry in alarmOperationMap
                // are kept, and the filtered list replaces remoteControls on the cached detail, so
                // showOnlineControl later offers only those. The button shows when at least one
                // survives.
                if ("SENSOR" == alarmDetailInfo.device?.subsystem) {
                    // keep only the remote operations that have a known configuration
                    val tempOperationList = java.util.ArrayList<Operation>()
                    if (alarmDetailInfo != null && alarmDetailInfo.remoteControls != null) {
                        for (operation in alarmDetailInfo.remoteControls!!) {
                            if (ConfigStatusAnalyzer.alarmOperationMap.containsKey(operation.type)) {
                                tempOperationList.add(operation)
                            }
                        }
                    }
                    alarmDetailInfo.remoteControls = tempOperationList
                    isShowOnlineControl = tempOperationList.isNotEmpty()
                } else {
                    // For any other subsystem the list is left unchanged and the button shows when
                    // some operation has type lightingAlarm.
                    if (alarmDetailInfo != null && alarmDetailInfo.remoteControls != null) {
                        for (operation in alarmDetailInfo.remoteControls!!) {
                            if ("lightingAlarm" == operation.type) {
                                isShowOnlineControl = true
                            }
                        }
                    }
                }
            }
            // The alarm status is passed only when the user holds the alarmHandle permission,
            // otherwise null, so the view cannot offer handling actions; the work-order flag comes
            // from ticketAppPublish.
            view.updateBottomBtnView(if (PermissionHelper.getPermission().alarmHandle) alarmDetailInfo.status else null, true, isShowOnlineControl,
                    PermissionHelper.getPermission().ticketAppPublish, PreferenceManager.isMultiLevelView)
            // An empty list is passed when there are no linked devices, so the view always
            // receives a list.
            if (null != alarmDetailInfo.deviceList) {
                view.updateAssoDevice(alarmDetailInfo.deviceList!!)
            } else {
                view.updateAssoDevice(ArrayList<AlarmAssoDevice>())
            }
            // The favorite star reflects myFavoriteId and is hidden entirely in the multi-level
            // view.
            view.setFavoriteView(alarmDetailInfo.myFavoriteId)
            view.setFavoriteViewVisible(!PreferenceManager.isMultiLevelView)
        }
    }

    /**
     * Opens the map screen after location permission is granted. It uses the alarm's own location
     * text and coordinates; unlike buildUI, any non-null lnglat is passed as it is.
     */
    fun doGoLocation() {
        if (isAttachedView) {
            DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
                val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                if (null != alarmDetailInfo && (null != alarmDetailInfo!!.location)) {
                    intent.putExtra("extra_device_location", alarmDetailInfo!!.location)
                }
                val lnglat = alarmDetailInfo?.lnglat
                if (null != lnglat) {
                    intent.putExtra("extra_device_lnglat", lnglat)
                } else {
                    // fall back to the last known position of the phone
                    val device_lnglat = java.util.ArrayList<Double>()
                    val baseApplication = mActivity.application as BaseApplication
                    if (null != baseApplication.mLocationClient) {
                        if (null != baseApplication.mLocationClient!!.lastKnownLocation) {
                            val location = baseApplication.mLocationClient!!.lastKnownLocation
                            device_lnglat.add(location!!.longitude)
                            device_lnglat.add(location.latitude)
                            intent.putExtra("extra_device_location", location.address)
                        }
                    }
                    intent.putExtra("extra_device_lnglat", device_lnglat)
                }
                startAC(mActivity, intent)
            })
        }
    }

    /**
     * Popup for choosing among several owner phone numbers, built on first use by
     * doCallContactOwner or onDestroy.
     */
    private val contactPhonePopUtils: ContactPhonePopUtils by lazy {
        ContactPhonePopUtils(mActivity)
    }
    /**
     * Popup of the alarm's linked devices; initData forces its creation when it assigns the click
     * listener.
     */
    private val alarmDeviceListPopUtils: AlarmDeviceListPopUtils by lazy {
        AlarmDeviceListPopUtils(mActivity)
    }

    /**
     * Shows the linked device popup. An empty list gives a toast; a null list or a detail that has
     * not loaded yet does nothing at all.
     */
    fun doAssoDevice() {
        if (isAttachedView) {
            if (alarmDetailInfo != null) {
                val deviceList = alarmDetailInfo!!.deviceList
                if (deviceList != null) {
                    if (deviceList.isNotEmpty()) {
                        alarmDeviceListPopUtils.show(deviceList)
                    } else {
                        view.toastShort("暂未关联设备")
                    }
                }
            }
        }
    }

    /**
     * Fetches the spaces named by spaceIds and hands the response together with the detail to the
     * space popup. spaceIds is null when no detail is loaded yet. The progress dialog is shown
     * regardless of attachment and dismissed in both callbacks.
     */
    fun doAssoDeviceDetail() {
        val tempList = alarmDetailInfo?.spaceIds
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().getManySpaces(tempList).subscribe(object : CityObserver<HttpResult<ResponseListBase<SpaceDetailBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<SpaceDetailBean>>?) {
                warnPositionPopUtils.show(t, alarmDetailInfo)
                view.dismissProgressDialog()
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.toastShort(errorMsg)
                view.dismissProgressDialog()
            }
        })
    }

    /**
     * Built in initData and reused for every call prompt; each doCallContact call reconfigures
     * logo, texts and title before showing it.
     */
    private lateinit var confirmDialogUtils: ConfirmDialogUtils
    /**
     * Asks for confirmation before dialing. A null or empty number shows a toast instead. The
     * click listener is replaced on every call, so confirm always dials the number of the latest
     * request.
     */
    fun doCallContact(phone: String?) {
        if (isAttachedView) {
            if (!TextUtils.isEmpty(phone)) {
                confirmDialogUtils.setLogoImageResource(R.drawable.icon_vector_service_call)
                confirmDialogUtils.setTitleTextSize(24f)
                val cancelText = mActivity.getString(R.string.cancel)
                confirmDialogUtils.setCancelText(cancelText)
                val confirmText = mActivity.getString(R.string.text_call_now)
                confirmDialogUtils.setConfirmText(confirmText)
                confirmDialogUtils.setTitle(phone!!)
                confirmDialogUtils.setMessageVisible(false)
                confirmDialogUtils.show()
                confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onConfirmClick() {
                        confirmDialogUtils.dismiss()
                        AppUtils.diallPhoneNow(phone, mActivity)
                    }

                    override fun onCancelClick() {
                        confirmDialogUtils.dismiss()
                    }

                })
            } else {
                view.toastShort("暂无联系人信息")
            }
        }
    }

    /**
     * Calls the device's own contacts, not the alarm's contact list. One contact goes straight to
     * the confirm dialog, several open the chooser popup, and a missing detail, device or list, or
     * an empty list, all give the same toast.
     */
    fun doCallContactOwner() {
        if (isAttachedView) {
            if (alarmDetailInfo != null && alarmDetailInfo!!.device != null) {
                val contacts = alarmDetailInfo!!.device!!.contacts
                if (contacts != null) {
                    if (contacts.isNotEmpty()) {
                        if (contacts.size == 1) {
                            doCallContact(contacts[0].contact)
                        } else {
                            contactPhonePopUtils.show(contacts)
                        }
                    } else {
                        view.toastShort("暂无联系人信息")
                    }
                } else {
                    view.toastShort("暂无联系人信息")
                }
            } else {
                view.toastShort("暂无联系人信息")
            }
        }
    }

    /**
     * Accepting needs no extra input, so the model goes straight to submitAlarmDeal with just the
     * alarm id and the accept type.
     */
    fun doEventAccept() {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        val alarmDealModel = AlarmDealModel()
        alarmDealModel.alarmId = alarmDetailInfo?.id
        alarmDealModel.alarmOperationType = "accept"
        submitAlarmDeal(alarmDealModel)
    }

    /**
     * Builds a process model and lets the deal mode of the rule's actionType pick the dialog:
     * reason shows the plain dealing dialog, validity the camera dialog, and any other mode or no
     * config shows a toast.
     */
    fun doEventDeal() {
        val alarmDealModel = AlarmDealModel()
        alarmDealModel.alarmId = alarmDetailInfo?.id
        alarmDealModel.actionType = alarmDetailInfo?.rule?.actionType
        alarmDealModel.alarmOperationType = "process"
        // The !! requires a loaded detail whose rule has an actionType; otherwise Kotlin throws
        // NullPointerException here.
        val alarmDealModeConfig = ConfigStatusAnalyzer.getAlarmDealModeConfig(alarmDetailInfo?.rule?.actionType!!)
        if (alarmDealModeConfig != null) {
            val alarmConfig = ConfigStatusAnalyzer.getAlarmConfig(alarmDetailInfo?.rule?.actionType!!)
            // Event type choices and info map are copied from the alarm config when one exists,
            // and stay unset otherwise.
            if (alarmConfig != null) {
                alarmDealModel.alarmEventTypeList = alarmConfig.alarmEventTypeList
                alarmDealModel.alarmInfoMap = alarmConfig.alarmInfoMap
            }
            when (alarmDealModeConfig) {
                "reason" -> view.showEventDealDialog(alarmDealModel)
                "validity" -> view.showEventDealCameraDialog(alarmDealModel)
                else -> view.toastShort("暂不支持")
            }
        } else {
            view.toastShort("暂不支持")
        }
    }

    /**
     * Builds the finish model and always shows the finish dialog. isReal is true only when type
     * equals real, so a null type gives false. Device, timing, handler and position fields are
     * filled only when the alarm has a last process record.
     */
    fun doEventFinsh() {
        val alarmDealModel = AlarmDealModel()
        alarmDealModel.alarmId = alarmDetailInfo?.id
        alarmDealModel.actionType = alarmDetailInfo?.rule?.actionType
        alarmDealModel.alarmOperationType = "finish"
        alarmDealModel.isReal = "real" == alarmDetailInfo?.type
        var alarmPosition: String? = ""
        if (null != alarmDetailInfo?.lastProcess) {
            val device: AlarmDevice? = alarmDetailInfo?.device
            alarmDealModel.deviceName = device?.name
            // The device type image is the logo of the device's category in the stored sensor
            // config. A blank logo gives an empty string, and an unknown category leaves the field
            // unset.
            val deviceConfigBean = PreferenceManager.sensorDeviceConfig
            if (null != deviceConfigBean && null != deviceConfigBean.deviceCategory) {
                val map = deviceConfigBean.deviceCategory
                val category = alarmDetailInfo?.device?.category
                // The !! holds because deviceCategory was checked above; a null category is simply
                // looked up as a null key.
                val categoryConfig = map!![category]
                if (categoryConfig != null) {
                    alarmDealModel.deviceTypeImage = (if (categoryConfig.logo.isNullOrEmpty()) {
                        ""
                    } else {
                        categoryConfig.logo
                    })
                }
            }
            val alarmLastProgress: AlarmLastProgress = alarmDetailInfo!!.lastProcess!!
            alarmDealModel.createTime = alarmLastProgress.createdTime
            alarmDealModel.dealTime = alarmLastProgress.updatedTime
            val user = alarmLastProgress.user
            if (user != null) {
                alarmDealModel.contact = Contact(user.nickname, user.mobile)
            }
            val typeLabel = alarmDetailInfo?.lastProcess?.data?.typeLabel
            if (typeLabel != null) {
                alarmDealModel.eventType = typeLabel
            }
            // Position is the joined space names when both space and a non-empty spaceIds exist,
            // otherwise the alarm's location, otherwise an empty string.
            alarmPosition = if (alarmDetailInfo?.space != null && !(alarmDetailInfo?.spaceIds == null || alarmDetailInfo?.spaceIds!!.isEmpty())) {
                SpaceNamesAnalyzer.getInstance().getSpaceNameStr(alarmDetailInfo?.spaceIds, alarmDetailInfo?.space)
            } else {
                alarmDetailInfo?.location ?: ""
            }
            if (alarmPosition != null) {
                alarmDealModel.alarmPosition = alarmPosition
            }
        }
        view.showEventFinishDialog(alarmDealModel)
    }

    /**
     * Builds the supplement model from the last finish record and shows the supplement dialog only
     * when that record exists; without one, nothing happens.
     */
    fun doEventSupplement() {
        val alarmDealModel = AlarmDealModel()
        alarmDealModel.alarmId = alarmDetailInfo?.id
        alarmDealModel.alarmOperationType = "supplement"
        alarmDealModel.isReal = "real" == alarmDetailInfo?.type
        var alarmPosition: String? = ""
        if (null != alarmDetailInfo?.lastFinish) {
            val device = alarmDetailInfo?.device
            alarmDealModel.deviceName = device?.name
            alarmDealModel.createTime = alarmDetailInfo!!.lastFinish!!.createdTime
            alarmDealModel.dealTime = alarmDetailInfo!!.lastFinish!!.updatedTime
            val user = alarmDetailInfo!!.lastFinish!!.user
            if (user != null) {
                alarmDealModel.contact = Contact(user.nickname, user.mobile)
            }
            // Same category logo lookup as in doEventFinsh: blank logo gives an empty string,
            // unknown category leaves the field unset.
            val deviceConfigBean = PreferenceManager.sensorDeviceConfig
            if (null != deviceConfigBean && null != deviceConfigBean.deviceCategory) {
                val map = deviceConfigBean.deviceCategory
                val category = alarmDetailInfo?.device?.category
                val categoryConfig = map!![category]
                if (categoryConfig != null) {
                    alarmDealModel.deviceTypeImage = (if (categoryConfig.logo.isNullOrEmpty()) {
                        ""
                    } else {
                        categoryConfig.logo
                    })
                }
            }
            val typeLabel = alarmDetailInfo?.lastFinish?.data?.typeLabel
            if (typeLabel != null) {
                alarmDealModel.eventType = typeLabel
            }

            // Same position rule as in doEventFinsh.
            alarmPosition = if (alarmDetailInfo?.space != null && !(alarmDetailInfo?.spaceIds == null || alarmDetailInfo?.spaceIds!!.isEmpty())) {
                SpaceNamesAnalyzer.getInstance().getSpaceNameStr(alarmDetailInfo?.spaceIds, alarmDetailInfo?.space)
            } else {
                alarmDetailInfo?.location ?: ""
            }
            if (alarmPosition != null) {
                alarmDealModel.alarmPosition = alarmPosition
            }

            view.showEventSupplementDialog(alarmDealModel)
        }
    }

    /**
     * Submits a deal model that may carry images. With images they are uploaded first and the
     * model is submitted from onComplete; without images it is submitted at once. A null model
     * sends nothing.
     */
    fun uploadImage(alarmDealModel: AlarmDealModel?) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        if (null != uploadImageUtils) {
            uploadImageUtils!!.onDestroy()
        }
        if (alarmDealModel != null) {
            val imageList = alarmDealModel.imageList
            if (imageList != null && imageList.isNotEmpty()) {
                uploadImageUtils = UploadImageUtils(mActivity, object : UploadImageUtils.UpLoadPhotoListener {
                    override fun onStart() {

                    }

                    // Each image whose tag has an upload result is marked as remote and its path
                    // replaced by the uploaded origin URL, so the submitted model carries server
                    // paths. Images without a result keep their local path.
                    override fun onComplete(resultMap: Map<String, UploadResult>) {
                        val retList = java.util.ArrayList<String>()
                        for (imageItem in alarmDealModel.imageList) {
                            val uploadResult = resultMap[imageItem.tag]
                            if (uploadResult != null) {
                                imageItem.fromUrl = true
                                imageItem.path = uploadResult.origin
                            }
                        }
                        if (retList.isNotEmpty()) {
                            alarmDealModel.urlList.addAll(retList)
                        }
                        submitAlarmDeal(alarmDealModel)
                    }

                    override fun onProgress(content: String?, percent: Double) {

                    }

                    // An upload failure stops the flow here: the dialog is cleared and nothing is
                    // submitted.
                    override fun onError(errMsg: String?) {
                        if (isAttachedView) {
                            view.dismissProgressDialog()
                            view.toastShort(errMsg)
                        }
                    }
                })
                val alarmOperationType = alarmDealModel.alarmOperationType
                // images are uploaded under the operation type, "alarm" when there is none
                val tag = alarmOperationType ?: "alarm"

                // initData and doUpLoadImages are chained through ?. because uploadImageUtils is a
                // mutable property, even though it was just assigned.
                uploadImageUtils?.initData(imageList)?.doUpLoadImages(tag)
            } else {
                submitAlarmDeal(alarmDealModel)
            }
        }
    }

    /**
     * Sends the model for the cached alarm id. Success means non-null data: the dialog matching
     * the operation type is closed and a toast shown, then the alarm is reloaded with a progress
     * dialog and a status-change event is posted on EventBus. A null response or data only
     * dismisses the progress dialog.
     */
    private fun submitAlarmDeal(alarmDealModel: AlarmDealModel) {
        RetrofitServiceHelper.getInstance().operateAlarmProgress(alarmDetailInfo?.id, alarmDealModel).subscribe(object : CityObserver<HttpResult<Any>>(this) {
            override fun onCompleted(anyHttpResult: HttpResult<Any>?) {
                view.dismissProgressDialog()
                if (anyHttpResult != null && anyHttpResult.data != null) {
                    val alarmOperationType = alarmDealModel.alarmOperationType
                    if (alarmOperationType != null) {
                        // An unknown operation type gets no toast but still triggers the reload
                        // and the event.
                        when (alarmOperationType) {
                            "accept" -> {
                                view.toastShort("预警受理成功")
                            }
                            "finish" -> {
                                view.dissEventFinishDialog()
                                view.toastShort("预警完结成功")
                            }
                            "supplement" -> {
                                view.dissEventSupplementDialog()
                                view.toastShort("补充信息成功")
                            }
                            "process" -> {
                                // Both dealing dialogs are closed, because either one can have
                                // produced a process model.
                                view.dissEventDealDialog()
                                view.dissEventDealCameraDialog()
                                view.toastShort("预警处理成功")
                            }
                        }
                    }
                    requestData(true)
                    val eventData = EventData()
                    eventData.code = "event_warn_list_alarm_status_change"
                    EventBus.getDefault().post(eventData)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }
        })
    }

    /**
     * Opens the photo preview at the given index. The download and watermark flags are passed
     * through, and the watermark text is the current user's nickname, or empty when there is no
     * user info.
     */
    fun previewImage(position: Int, imageList: java.util.ArrayList<ImageItem>, downTag: Boolean? = false, hasWater: Boolean? = false) {
        val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
        intent.putExtra("extra_image_list", imageList)
        intent.putExtra("extra_image_position", position)
       intent. putExtra("extra_image_download_enabled", downTag)
        intent.putExtra("extra_image_has_water", hasWater)
        val userInfo = PreferenceManager.userInfo
        val nickname = userInfo?.nickname ?: ""
        intent.putExtra("extra_image_water_text", nickname)
        startAC(mActivity, intent)
    }

    /**
     * Single-URL variant: one-item list starting at index 0 with the same watermark rule; it sends
     * no download flag.
     */
    fun previewImage(url: String, hasWater: Boolean? = false) {
        val mImageList = java.util.ArrayList<String>()
        mImageList.add(url)
        val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
        intent.putExtra("extra_image_list", mImageList)
        intent.putExtra("extra_image_position", 0)
        intent.putExtra("extra_image_has_water", hasWater)
        val userInfo = PreferenceManager.userInfo
        val nickname = userInfo?.nickname ?: ""
        intent.putExtra("extra_image_water_text", nickname)
        startAC(mActivity, intent)
    }

    /**
     * SENSOR devices open the command popup with the device sn and the remote controls that
     * buildUI already filtered; any other subsystem asks the view for the camera live popup. A
     * missing subsystem, control list or sn does nothing.
     */
    fun showOnlineControl() {
        if (isAttachedView) {
            if (alarmDetailInfo?.device?.subsystem != null) {
                val subsystem = alarmDetailInfo?.device?.subsystem
                if ("SENSOR" == subsystem) {
                    if (null != alarmDetailInfo && null != alarmDetailInfo!!.remoteControls) {
                        val sn = alarmDetailInfo!!.device?.sn
                        if (sn != null) {
                            alarmCMDDealPopUtils.show(sn, alarmDetailInfo!!.remoteControls!!)
                        }
                    }
                } else {
                    view.showCameraLivePop()
                }
            }
        }
    }

    /**
     * Returns whether the command popup is showing; the first call builds that popup if it does
     * not exist yet.
     */
    fun onBackPressed(): Boolean {
        return alarmCMDDealPopUtils.isShowing()
    }

    /**
     * Built on first use and given this presenter.
     */
    private val alarmCMDDealPopUtils: AlarmCMDDealPopUtils by lazy {
        AlarmCMDDealPopUtils(mActivity, this@AlarmDetailActivityPresenter)
    }

    /**
     * Shows the full contact list, expanding the two-item list set by buildUI.
     */
    fun openContact() {
        if (alarmDetailInfo?.contacts != null) {
            val contacts = alarmDetailInfo?.contacts
            view.updateContact(contacts!!)
        }
    }

    /**
     * Collapses back to the first two contacts; with 3 contacts the view gets items 0 and 1, and
     * with 2 or fewer it gets the whole list.
     */
    fun closeContact() {
        if (alarmDetailInfo?.contacts != null) {
            val contacts = alarmDetailInfo?.contacts
            if (contacts != null) {
                if (contacts.size > 2) {
                    var tempList: MutableList<Contact>? = null
                    tempList = contacts.subList(0, 2)
                    view.updateContact(tempList)
                } else {
                    view.updateContact(contacts)
                }
            }
        }
    }

    /**
     * Toggles the favorite. A null or blank myFavoriteId adds one, otherwise the stored id is
     * cancelled. Both branches update the star and post the collect-status event with data true.
     * Nothing happens before the detail has loaded.
     */
    fun doCollectRequest() {
        if (alarmDetailInfo != null) {
            if (isAttachedView) {
                view.showProgressDialog()
            }
            if (alarmDetailInfo!!.myFavoriteId.isNullOrBlank()) {
                // The add request sends the alarm id twice along with its name and creation time;
                // the remaining four arguments are null.
                RetrofitServiceHelper.getInstance().addMyFavorite(3, alarmDetailInfo?.id, alarmDetailInfo?.id, alarmDetailInfo?.name, alarmDetailInfo!!.createdTime,
                        null, null, null, null).compose(applySchedulers())
                        .subscribe(object : CityObserver<HttpResult<CollectionBean>>(this) {
                            override fun onCompleted(collectionBeanHttpResult: HttpResult<CollectionBean>?) {
                                view.dismissProgressDialog()
                                // The add counts as successful only when the response carries
                                // data, whose id becomes the new myFavoriteId.
                                if (collectionBeanHttpResult != null && collectionBeanHttpResult.data != null) {
                                    view.toastShort(R.string.star_success.toStringValue())
                                    val collectionBean = collectionBeanHttpResult.data
                                    alarmDetailInfo?.myFavoriteId = collectionBean.id
                                    view.setFavoriteView(alarmDetailInfo?.myFavoriteId)
                                    val eventData = EventData()
                                    eventData.code = "event_collect_status_changed"
                                    eventData.data = true
                                    EventBus.getDefault().post(eventData)
                                }
                            }

                            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                view.dismissProgressDialog()
                                view.toastShort(errorMsg)
                            }
                        })
            } else {
                RetrofitServiceHelper.getInstance().cancelMyFavorite(alarmDetailInfo?.myFavoriteId).subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    // The cancel treats any completion as success and clears myFavoriteId without
                    // checking the response.
                    override fun onCompleted(anyHttpResult: HttpResult<Any>?) {
                        view.dismissProgressDialog()
                        view.toastShort(R.string.unstar_success.toStringValue())
                        alarmDetailInfo?.myFavoriteId = null
                        view.setFavoriteView(alarmDetailInfo?.myFavoriteId)
                        val eventData = EventData()
                        eventData.code = "event_collect_status_changed"
                        eventData.data = true
                        EventBus.getDefault().post(eventData)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
            }
        }
    }

    /**
     * Opens the work order form with the alarm id and alarmEvent as the source; it reads the
     * lateinit alarmId, so initData must have set it first.
     */
    fun doWorkOrder() {
        val pairs = arrayOf<Pair<String, Any?>>("extra_alarm_id" to alarmId, "extra_work_order_source" to "alarmEvent")
        startAC(mActivity, fillIntentArguments(Intent(mActivity, CreateWorkOrderActivity::class.java), pairs))
    }

    /**
     * Offers three fixed entries whose first field is the menu id; any exception while building or
     * showing the menu is printed and swallowed.
     */
    fun showMoreBtnDialog() {
        try {
            val moreList = ArrayList<PopMenuItem>()
            moreList.add(PopMenuItem("menu_contact", "联系业主", null))
            moreList.add(PopMenuItem("menu_online_control", "远程控制", null))
            moreList.add(PopMenuItem("menu_work_order", "生成工单", null))
            if (isAttachedView) {
                view.showMoreBtnDialog(moreList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
