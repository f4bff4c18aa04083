/*
 * Drives a vehicle detail screen. It loads the vehicle file, the recognition records and trace
 * counts for its plate, and the private-data authorization state, and pushes each result to the
 * view. It also runs the popups for editing tags and for requesting or reviewing data
 * authorization. initData must run first: it sets the lateinit activity, reads the two ids from
 * the intent and registers on EventBus, which onDestroy later undoes. Network callbacks and popups
 * share mTags, url, state and authDataQueryInfo, and they update these fields in whatever order
 * the responses arrive.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.callback.IOnTaskSuccessListener
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.MessageData
import com.midarel.common.model.TagModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AdminUserInfo
import com.midarel.common.server.bean.AuthDataQueryInfo
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.PersonalFileTraceBean
import com.midarel.common.server.bean.VehicleSearchDetailInfo
import com.midarel.common.server.bean.VehicleTagsInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.notNull
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import com.midarel.lingsi.ui.activity.MovementTrackingActivity
import com.midarel.lingsi.ui.activity.PersonalFilesIdentifyRecordListActivity
import com.midarel.lingsi.ui.imainviews.IVehicleSearchDetailActivityView
import com.midarel.lingsi.widget.ApproveResultPopUtil
import com.midarel.lingsi.widget.CameraTagAddPopUtils
import com.midarel.lingsi.widget.UnlockPrivateDataPopUtils
import com.midarel.lingsi.widget.UnlockingPrivateDataPopUtils
import java.io.Serializable
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleSearchDetailActivityPresenter : BasePresenter<IVehicleSearchDetailActivityView>() {

    /**
     * Read in initData and used only for the detail request and the tag save; the plate number
     * below keys every other request and screen jump.
     */
    private var vehicleFilesId: String? = null
    private var vehicleCarNo: String? = null

    /**
     * Assigned in initData. Any method, and any lazy popup below, used before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * The tag names currently shown. They are replaced on every detail load and on every
     * successful tag save, and passed to the tag popup as its checked set.
     */
    private val mTags = ArrayList<String>()
    /**
     * Primary image of the last loaded detail. It stays empty until a detail response arrives and
     * is forwarded to the record list page.
     */
    private var url = ""

    /**
     * Built on first access, in practice when getVehicleTagConfig gets options. Confirm sends the
     * whole checked list to modifyVehicleTags, so the server receives the full new set rather than
     * a diff.
     */
    private val cameraTagAddPopUtils: CameraTagAddPopUtils by lazy {
        CameraTagAddPopUtils(mActivity, "record_type_vehicle").setOnClickListener(object : CameraTagAddPopUtils.OnPopUtilsClickListener {
            override fun onClickConfirm(checkedList: ArrayList<String>) {
                // Only the progress dialog is guarded by isAttachedView; the response callbacks
                // call the view without that check.
                if (isAttachedView) {
                    view.showProgressDialog()
                }
                RetrofitServiceHelper.getInstance().modifyVehicleTags(vehicleFilesId, vehicleCarNo, checkedList).subscribe(object : CityObserver<HttpResult<Any?>>(this@VehicleSearchDetailActivityPresenter) {
                    override fun onCompleted(t: HttpResult<Any?>?) {
                        view.dismissProgressDialog()
                        // Copies the checked list into mTags instead of keeping a reference to the
                        // popup's list.
                        mTags.clear()
                        mTags.addAll(checkedList)
                        view.updateTags(mTags)
                        view.toastShort("保存成功")
                        cameraTagAddPopUtils.dismissPopUtils()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
            }

            override fun removeTag(tagModel: TagModel, customerList: ArrayList<TagModel>) {
                if (isAttachedView) {
                    view.showProgressDialog()
                }
                // The customer tag list held by the popup is changed in place only on success; on
                // failure the progress dialog is dismissed and the list is left as it was.
                RetrofitServiceHelper.getInstance().removeVehicleCustomerTag(tagModel.name).subscribe(object : CityObserver<HttpResult<Any?>>(this@VehicleSearchDetailActivityPresenter) {
                    override fun onCompleted(t: HttpResult<Any?>?) {
                        view.dismissProgressDialog()
                        customerList.remove(tagModel)
                        cameraTagAddPopUtils.updateCustomerView(customerList)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        errorMsg?.let { view.toastShort(it) }
                    }
                })
            }

            // The popup's custom list grows only after the server accepts the tag. The new
            // TagModel carries just the name, and duplicates are not checked here.
            override fun addTag(tag: String, customerList: ArrayList<TagModel>) {
                if (isAttachedView) {
                    view.showProgressDialog()
                }
                RetrofitServiceHelper.getInstance().addVehicleCustomerTag(tag).subscribe(object : CityObserver<HttpResult<Any?>>(this@VehicleSearchDetailActivityPresenter) {
                    override fun onCompleted(t: HttpResult<Any?>?) {
                        view.dismissProgressDialog()
                        customerList.add(TagModel(tag, null))
                        cameraTagAddPopUtils.updateCustomerView(customerList)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        errorMsg?.let { view.toastShort(it) }
                    }
                })
            }

            override fun onDismiss() {

            }
        })
    }

    /**
     * After a successful unlock request the popup closes and the whole page reloads with a
     * progress dialog, which also refreshes the auth state.
     */
    private val unlockPrivateDataPopUtils: UnlockPrivateDataPopUtils by lazy {
        UnlockPrivateDataPopUtils(mActivity as BaseActivity<*, *, *>).setOnUnlockPrivateDataPopUtilsResultListener(object : IOnTaskSuccessListener {
            override fun onSuccess() {
                unlockPrivateDataPopUtils.dismissPopUtils()
                requestData(true)
            }
        })
    }
    /**
     * A success here refreshes only the auth state, not the vehicle data.
     */
    private val unlockingPrivateDataPopUtils: UnlockingPrivateDataPopUtils by lazy {
        UnlockingPrivateDataPopUtils(mActivity as BaseActivity<*, *, *>).setOnUnlockingPrivateDataPopUtilsResultListener(object : IOnTaskSuccessListener {
            override fun onSuccess() {
                getAuthState()
            }

        })
    }
    /**
     * Resend closes this dialog and reopens the unlock request popup through doShowPop. A true
     * flag after approval triggers a reload without a progress dialog.
     */
    private val mApproveResultDialog: ApproveResultPopUtil by lazy {
        ApproveResultPopUtil(mActivity as BaseActivity<*, *, *>).apply {
            onApproveResultResendClickListener = {
                disimss()
                doShowPop()
            }
            onAfterApproveUsed = {
                if (it) {
                    requestData(false)
                }
            }
        }
    }

    /**
     * Unregistering pairs with the register call in initData. Reading each lazy popup here builds
     * it first if it was never shown.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        unlockPrivateDataPopUtils.onDestroy()
        unlockingPrivateDataPopUtils.onDestroy()
        mApproveResultDialog.cancel()
        cameraTagAddPopUtils.onDestroy()
    }

    /**
     * Sends four independent requests: auth state, detail, last-window records and hourly trace.
     * Neither the detail callback nor the trace callback waits for the other, and each one
     * dismisses the shared progress dialog, so the first to complete closes it.
     */
    fun requestData(needProgress: Boolean) {
        getAuthState()
        if (needProgress) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getVehicleSearchDetail(vehicleFilesId).subscribe(object : CityObserver<HttpResult<VehicleSearchDetailInfo>>(this) {
            override fun onCompleted(t: HttpResult<VehicleSearchDetailInfo>?) {
                view.dismissProgressDialog()
                view.showPageNormal()
                view.finishFresh()
                // If data is null the page is still switched to its normal state and refresh is
                // finished, but no field is filled.
                t?.data?.let { data ->
                    url = data.primaryImage
                    view.loadHeadPhoto(data.primaryImage)
                    // Maps the plate colour code through the configured map, so an unknown code
                    // passes null to the view.
                    view.setCarPlateColor(PreferenceManager.vehiclePlateColorConfig[data.plateColor])
                    view.setCarNumberName(data.plateText)
                    //车辆类型, 颜色 | 车辆款式
                    val stringBuilder = StringBuilder()
                    if (PreferenceManager.vehicleColorConfig[data.vehicleColor].isNullOrBlank()
                        .not()
                    )
                        stringBuilder.append(PreferenceManager.vehicleColorConfig[data.vehicleColor])
                    if (data.brand.isNullOrBlank().not()) {
                        if (stringBuilder.isNotEmpty()) {
                            stringBuilder.append(" | ")
                        }
                        stringBuilder.append(data.brand)
                    }
                    if (data.vehicleClass.isNullOrBlank().not()) {
                        if (stringBuilder.isNotEmpty()) {
                            stringBuilder.append(" | ")
                        }
                        stringBuilder.append(data.vehicleClass)
                    }
                    if (stringBuilder.isEmpty())
                        stringBuilder.append("-")
                    view.setCarType(stringBuilder.toString())
                    view.setCarUpdateDate(DateUtil.getFullDate(data.updatedTime))
                    (data.registeredVehicleInfo)?.principal.run {
                        this?.let {
                            it.name.notNull { str -> view.setCarPersonName(str) }
                            it.contact.notNull { str -> view.setCarPersonPhone(str) }
                            it.identityNumber.notNull { str -> view.setCarPersonID(str) }
                        }
                    }
                    // Replaces mTags with the server's tags so that a later tag popup starts from
                    // the saved state.
                    mTags.clear()
                    mTags.addAll(data.tags)
                    view.updateTags(mTags)
                }

            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.finishFresh()
                // ERR_CODE_FAIL and ERR_CODE_NET switch the page to their error layouts; any other
                // code only shows the message as a toast.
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

        // Covers the same window as goTracePage, from getPastDate(29) to getDayEnd. The count and
        // the list are applied separately, so a response with a null list still updates the total.
        RetrofitServiceHelper.getInstance().getCameraVehicleList(vehicleCarNo, null, 15, null, DateUtil.getPastDate(29).time, DateUtil.getDayEnd().time).subscribe(object : CityObserver<HttpResult<ResponseListBase<CameraFaceListBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<CameraFaceListBean>>?) {
                t?.data?.let {
                    view.updateRecordCount(it.total)
                }
                t?.data?.list?.let { view.updateIdentityRecord(it) }
            }

            // Errors are ignored here, so the record section keeps whatever it showed before.
            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

            }


        })
        // Type 0 matches "filter_hour" in dealTraceInfo, so the chart opens on the hourly view.
        RetrofitServiceHelper.getInstance().getVehicleTraceInfo(vehicleCarNo, 0).compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>>(this) {
            override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
                view.dismissProgressDialog()
                t?.data?.let {
                    it.list?.let { list ->
                        dealTraceInfo(0, list)
                    }
                }

            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
            }
        })
    }

    /**
     * Throws on a null activity. Values that are not strings become null through the safe cast,
     * and the requests then go out with null ids.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)
        vehicleFilesId = mActivity.getBundleValue("extra_vehicle_files_id") as? String
        vehicleCarNo = mActivity.getBundleValue("extra_vehicle_car_no") as? String

        requestData(true)
    }

    fun doShowPop() {
        unlockPrivateDataPopUtils.show()
    }

    /**
     * The cast to Serializable throws ClassCastException if the bean is not Serializable. Nothing
     * happens while the view is detached.
     */
    fun goRecodeDetail(item: CameraFaceListBean) {
        if (isAttachedView) {
            mActivity.apply {
                val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java)
                intent.putExtra("extra_record_data", item as Serializable)

                intent.putExtra("extra_identification_record_type", "record_type_vehicle")
                startActivityNewTask(mActivity, intent)
            }
        }
    }

    /**
     * Passes the plate number under the person-id key. The face URL is empty if no detail has
     * loaded yet.
     */
    fun doRecordListPage() {
        val intent = Intent(mActivity, PersonalFilesIdentifyRecordListActivity::class.java)
        fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_person_id" to vehicleCarNo, "extra_camera_face_url" to url, "extra_identification_record_type" to "record_type_vehicle"))
        startAC(mActivity, intent)
    }

    /**
     * Fetches common and custom tag options and opens the popup with mTags as the preselected
     * tags. On failure the popup is not shown.
     */
    fun getVehicleTagConfig() {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getVehicleTagConfig().subscribe(object : CityObserver<HttpResult<VehicleTagsInfo>>(this) {
            override fun onCompleted(t: HttpResult<VehicleTagsInfo>?) {
                view.dismissProgressDialog()
                t?.data?.let {
                    cameraTagAddPopUtils.show(mTags, it.common, null, it.custom)

                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                view.dismissProgressDialog()
                view.toastShort(errorMsg)
            }
        })
    }


    /**
     * Maps filter names to trace types: hour 0, day 2, week 1. dealTraceInfo reverses this, so
     * "filter_day" becomes type 2 and comes back as "filter_day". An unknown name does nothing.
     */
    fun switchChartType(type: String) {
        when (type) {
            "filter_hour" -> {
                getTraceInfo(0)
            }
            "filter_day" -> {
                getTraceInfo(2)
            }
            "filter_week" -> {
                getTraceInfo(1)
            }
        }
    }

    /**
     * Keeps only the counts, in server order. Type 0 and any value other than 1 or 2 label the
     * chart as hourly.
     */
    private fun dealTraceInfo(type: Int, list: ArrayList<PersonalFileTraceBean>) {
        val values = ArrayList<Int>()
        list.forEach {
            values.add(it.count)
        }
        val filterStr: String = when (type) {
            2 -> {
                "filter_day"
            }
            1 -> {
                "filter_week"
            }
            else -> {
                "filter_hour"
            }
        }
        view.updateChartLineData(filterStr, values)
    }

    /**
     * Unlike the other loaders, the whole request is skipped when the view is detached, not just
     * the progress dialog. On error the dialog is closed and the chart is left unchanged.
     */
    private fun getTraceInfo(type: Int) {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().getVehicleTraceInfo(vehicleCarNo, type).compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>>(this) {
                override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
                    view.dismissProgressDialog()
                    t?.data?.let {
                        it.list?.let { list ->
                            dealTraceInfo(type, list)
                        }
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()

                }
            })
        }
    }

    /**
     * Uses the same past-29-days-to-end-of-today window as the records request in requestData.
     */
    fun goTracePage() {
        mActivity.apply {
            val intent = Intent(this, MovementTrackingActivity::class.java)
            intent.putExtra("extra_person_id", vehicleCarNo)
            intent.putExtra("extra_start_time", DateUtil.getPastDate(29).time)
            intent.putExtra("extra_end_time", DateUtil.getDayEnd().time)
            intent.putExtra("extra_time_desc", 2)
            intent.putExtra("extra_identification_record_type", "record_type_vehicle")
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * Holds one of the five "enum_auth_data_private_*" keys. getAuthState writes it and
     * doChangeState reads it.
     */
    private var state = "enum_auth_data_private_request"
    /**
     * The last auth response, kept so the popups can show approver and setting details. It becomes
     * null when a response carries no data.
     */
    private var authDataQueryInfo: AuthDataQueryInfo? = null

    /**
     * The optional approver id comes from an MQTT message; a normal refresh passes null. On error
     * neither the state nor the stored info changes.
     */
    private fun getAuthState(authApproverId: String? = null) {
        RetrofitServiceHelper.getInstance().getAuthDataDetailInfo(authApproverId)
                .subscribe(object : CityObserver<HttpResult<AuthDataQueryInfo>>(this) {
                    override fun onCompleted(t: HttpResult<AuthDataQueryInfo>?) {
                        authDataQueryInfo = t?.data
                        var hasPassingTime = ""
                        // Missing data counts as no privacy, so hasPrivacy is false.
                        val hasPrivacy: Boolean = t?.data?.hasPrivacy ?: false
                        t?.data?.latestRecord.run {
                            // No latest record, or one with a blank approver id, means the user
                            // has to request access.
                            if (this != null) {
                                ///没有审批iD,待申请
                                if (this.authApproverId.isNullOrBlank()) {
                                    state = "enum_auth_data_private_request"
                                } else {
                                    // The checks below are independent ifs, and a later match
                                    // overrides an earlier one. A combination that matches none,
                                    // such as status 0 with isUsed 2, leaves state at its previous
                                    // value.
                                    if (this.isUsed == 1 || this.isUsed == 3 || this.isUsed == 4 || this.isUsed == 5) {
                                        state = "enum_auth_data_private_request"
                                    }
                                    ///待通过
                                    if (this.status == 0 && this.isUsed == 0) {
                                        state = "enum_auth_data_private_locking"
                                    }
                                    ///已通过
                                    if (this.status == 1 && this.isUsed == 0) {
                                        state = "enum_auth_data_private_has_pass"
                                    }
                                    ///已拒绝
                                    if (this.status == 2 && this.isUsed == 0) {
                                        state = "enum_auth_data_private_has_refuse"
                                    }
                                    ///时间已过
                                    if (this.status == 1 && this.isUsed == 2) {
                                        // Status 1 with isUsed 2 shows the formatted end time.
                                        // hasPassingTime stays empty for every other state.
                                        state = "enum_auth_data_private_has_passing_time"
                                        hasPassingTime = DateUtil.getHourFormatDate(this.endTime)
                                    }
                                }
                            } else
                                state = "enum_auth_data_private_request"

                        }
                        view.updatePrivateAuthState(hasPrivacy, state, hasPassingTime)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    }

                })

    }

    /**
     * Acts on the state from the last auth response. The expired state has an empty branch, and
     * the request state is not listed, so neither does anything here.
     */
    fun doChangeState() {
        when (state) {
            "enum_auth_data_private_has_passing_time" -> {
            }
            "enum_auth_data_private_locking" -> {
                // The locking state is set only when latestRecord was present, and the record's
                // approver fields feed the unlocking popup together with the configured users.
                val authDataQueryInfo = this.authDataQueryInfo
                authDataQueryInfo?.run {
                    val adminUserInfo = AdminUserInfo(this.latestRecord!!.approverId, this.latestRecord!!.approverNickname!!, this.latestRecord!!.approverMobile)
                    unlockingPrivateDataPopUtils.show(adminUserInfo, this.setting?.users)

                }
            }
            "enum_auth_data_private_has_refuse" -> {
                // The refuse and pass branches open the same result dialog, differing only in the
                // boolean flag.
                mApproveResultDialog.show(false, authDataQueryInfo)

            }
            "enum_auth_data_private_has_pass" -> {
                mApproveResultDialog.show(true, authDataQueryInfo)
            }
        }
    }

    /**
     * Runs on the main thread. Only MQTT info events whose payload is a MessageData for the
     * "applicant" role refresh the auth state, using the message's dataId as the approver id.
     * Other codes and payloads are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        val code = eventData.code
        val data = eventData.data
        when (code) {
            "event_mqtt_message_info" -> {
                val messageData = data as? MessageData ?: return
                if (isAttachedView && "applicant" == messageData.dataReceiverRole) {
                    getAuthState(messageData.dataId)
                }
            }
        }
    }

}
