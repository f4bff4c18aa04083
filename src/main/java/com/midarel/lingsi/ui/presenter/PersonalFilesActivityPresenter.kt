/*
 * Drives a person-profile screen: it reads the person id, id type and page type from the launching
 * intent, loads the profile and its related data, and pushes everything into
 * IPersonalFilesActivityView. Control runs initData → requestData → getRelationInfo. On
 * access-control pages, requestData first does a detail lookup by virtual id, which fills personId
 * and registerId before the relation requests go out. getRelationInfo merges several requests into
 * one stream, sorts each response by its runtime type into local lists, and renders them together
 * when the stream ends, then refreshes the private-data authorization state. That `state` string,
 * set only by getAuthState, decides what doApprove and doChangeState open, and the lazily built
 * popups feed back into requestData or getAuthState. EventBus messages also trigger an
 * authorization refresh, and other methods open detail or list screens and edit tags and
 * identities.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.callback.IOnTaskSuccessListener
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.model.EventData
import com.midarel.common.model.MessageData
import com.midarel.common.model.TagModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.server.bean.AdminUserInfo
import com.midarel.common.server.bean.AuthDataQueryInfo
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.PersonalFileInfo
import com.midarel.common.server.bean.PersonalFileTraceBean
import com.midarel.common.server.bean.PersonalTagConfig
import com.midarel.common.server.bean.TogetherListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.lingsi.ui.activity.AccessControlRecordDetailActivity
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import com.midarel.lingsi.ui.activity.MovementTrackingActivity
import com.midarel.lingsi.ui.activity.PersonalFilesAccessControlRecordListActivity
import com.midarel.lingsi.ui.activity.PersonalFilesActivity
import com.midarel.lingsi.ui.activity.PersonalFilesIdentifyRecordListActivity
import com.midarel.lingsi.ui.activity.PersonalFilesIdentifyTogetherListActivity
import com.midarel.lingsi.ui.imainviews.IPersonalFilesActivityView
import com.midarel.lingsi.widget.ApproveResultPopUtil
import com.midarel.lingsi.widget.UnlockPrivateDataPopUtils
import com.midarel.lingsi.widget.UnlockingPrivateDataPopUtils
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * initData must run before any other method, because it sets the lateinit mActivity that
 * navigation, the UI-thread update and every lazy popup depend on.
 */
class PersonalFilesActivityPresenter : BasePresenter<IPersonalFilesActivityView>() {

    /**
     * Set once in initData; reading it earlier throws UninitializedPropertyAccessException. The
     * lazy popups cast it to BaseActivity, so their first use throws ClassCastException if the
     * activity is not a BaseActivity.
     */
    internal lateinit var mActivity: AppCompatActivity
    /**
     * Id used by every relation and trace request and passed to the list and tracker screens. On
     * file pages it comes straight from the intent; on access-control pages it is replaced by the
     * detail response's virtualId.
     */
    private var personId: String? = null
    /**
     * Filled only when the page type is access control, and used only for that page's first detail
     * lookup in requestData.
     */
    private var virtualId: String? = null

    /**
     * Default page type, kept when the intent extra is absent or not a String; any value other
     * than the access-control type takes the file-page path.
     */
    private var pageType: String = "enum_person_file_page_type_file"
    /**
     * Passed only to the two-argument detail lookup on the access-control path.
     */
    private var idType: String = "virtual"
    /**
     * Set only from the access-control detail response and sent as the filter of the access-record
     * request; on file pages it stays null.
     */
    private var registerId: String? = null
    /**
     * Latest profile. Each detail response overwrites it; updatePersonalInfo, identity editing,
     * the tag popup and navigation all read it.
     */
    internal var personalFileInfo: PersonalFileInfo? = null
    /**
     * Last authorization response. doChangeState reads its latest record, setting users and the
     * whole object for the result dialog.
     */
    private var authDataQueryInfo: AuthDataQueryInfo? = null

    /**
     * When the unlock request succeeds, the popup dismisses itself and the whole page reloads with
     * a progress dialog. The auth state is then re-read at the end of getRelationInfo.
     */
    private val unlockPrivateDataPopUtils: UnlockPrivateDataPopUtils by lazy {
        UnlockPrivateDataPopUtils(mActivity as BaseActivity<*, *, *>)
            .setOnUnlockPrivateDataPopUtilsResultListener(object : IOnTaskSuccessListener {
                override fun onSuccess() {
                    unlockPrivateDataPopUtils.dismissPopUtils()
                    requestData(true)
                }
            })
    }

    /**
     * A successful unlocking action refreshes only the authorization state, not the page data.
     */
    private val unlockingPrivateDataPopUtils by lazy {
        UnlockingPrivateDataPopUtils(mActivity as BaseActivity<*, *, *>)
            .setOnUnlockingPrivateDataPopUtilsResultListener(object : IOnTaskSuccessListener {
                override fun onSuccess() {
                    getAuthState()
                }
            })
    }

    /**
     * Resend closes the result dialog and reopens the unlock request popup. onAfterApproveUsed
     * reloads the page silently (no progress dialog) only when its flag is true.
     */
    private val mApproveResultDialog by lazy {
        val approveResultPopUtil = ApproveResultPopUtil(mActivity as BaseActivity<*, *, *>)
        approveResultPopUtil.onApproveResultResendClickListener = {
            approveResultPopUtil.disimss()
            doShowPop()
        }
        approveResultPopUtil.onAfterApproveUsed = {
            if (it) {
                requestData(false)
            }
        }
        approveResultPopUtil
    }
    /**
     * Read by doApprove and doChangeState; only getAuthState rewrites it, so it holds the last
     * successfully fetched state.
     */
    private var state = "enum_auth_data_private_request" //enum_auth_data_private_request 申请，enum_auth_data_private_locking 锁定中， enum_auth_data_private_has_refuse 已拒绝，enum_auth_data_private_has_pass 已通过， enum_auth_data_private_has_passing_time 使用中


    /**
     * A null activity throws here through `!!`. The page type is read before extra_person_id on
     * purpose: it decides whether that id is stored as virtualId (access control) or personId
     * (file page).
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        // Registration lets onMessageEvent receive events; onDestroy undoes it.
        EventBus.getDefault().register(this)
        var value = getBundleValue(mActivity, "extra_person_id_type")
        if (value is String) {
            idType = value
        }
        value = getBundleValue(mActivity, "extra_person_file_page_type")
        if (value is String) {
            pageType = value
        }
        value = getBundleValue(mActivity, "extra_person_id")
        if (value is String) {
            if (pageType == "enum_person_file_page_type_access_control") {
                virtualId = value
            } else {
                personId = value
            }
        }
        // The first load shows the progress dialog; later silent reloads pass false.
        requestData(true)

    }


    /**
     * Maps chart filter names to trace type codes: hour → 0, week → 1, day → 2. An unknown name
     * triggers no request; dealTraceInfo performs the reverse mapping.
     */
    fun switchChartType(type: String) {
        when (type) {
            "filter_day" -> getTraceInfo(2)
            "filter_hour" -> getTraceInfo(0)
            "filter_week" -> getTraceInfo(1)
        }
    }

    /**
     * Reading the lazy popup properties here creates any popup that was never shown, then releases
     * it.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        unlockPrivateDataPopUtils.onDestroy()
        unlockingPrivateDataPopUtils.onDestroy()
        mApproveResultDialog.cancel()
    }

    /**
     * Does nothing while the view is detached. On access-control pages the detail lookup runs
     * first, and on non-null data it chains into getRelationInfo, which later dismisses the
     * progress dialog. On file pages it goes straight to getRelationInfo.
     */
    fun requestData(showDialog: Boolean) {
        if (isAttachedView) {
            if (showDialog) {
                view.showProgressDialog()
            }
            if (pageType == "enum_person_file_page_type_access_control") {
                RetrofitServiceHelper.getInstance().getPersonalFilesDetailInfo(idType, virtualId)
                    .compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<PersonalFileInfo>>(this) {
                        override fun onCompleted(t: HttpResult<PersonalFileInfo>?) {
                            // When data is null, getRelationInfo never runs, so this branch must
                            // close the dialog, end the refresh and show the failure state itself.
                            t?.data?.also { data ->
                                personalFileInfo = data
                                // The relation requests query by the file's virtual id, so
                                // personId is switched to it before getRelationInfo reads it.
                                personId = data.virtualId
                                registerId = data.registeredPersonId
                                getRelationInfo()
                            } ?: run {
                                view.dismissProgressDialog()
                                view.finishFresh()
                                view.showFailError()
                            }
                        }

                        // Network errors and failure codes get dedicated page states; any other
                        // code only shows the server message as a toast.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.finishFresh()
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
            } else {
                getRelationInfo()
            }
        }
    }

    /**
     * Builds up to five requests and merges them, so responses can arrive in any order. The
     * observer closures capture the local counters and lists below, fill them per response, and
     * render all of them only in onTaskEndComplete.
     */
    fun getRelationInfo() {
        if (isAttachedView) {
            var recordCount = 0L
            var accessControlRecordCount = 0L
            // A start offset of 29 days and of 6 days, each paired with today's day end, bound the
            // windows the variable names call 30-day and 7-day. goTracker reuses the same 30-day
            // bounds.
            val past30 = DateUtil.getPastDate(29)
            val startTime30 = past30.time
            val endTime30 = DateUtil.getDayEnd().time
            val past7 = DateUtil.getPastDate(6)
            val startTime7 = past7.time
            val endTime7 = DateUtil.getDayEnd().time
            // Each list is cleared before it is filled, so a second response of the same element
            // type replaces the earlier one instead of appending.
            val recordList = ArrayList<CameraFaceListBean>()
            val togetherList = ArrayList<TogetherListBean>()
            val traceInfoList = ArrayList<PersonalFileTraceBean>()
            val accessControlRecordList = ArrayList<AccessControlRecordListBean>()
            val detailRequest = RetrofitServiceHelper.getInstance().getPersonalFilesDetailInfo(personId)
            val faceRecordsRequest = RetrofitServiceHelper.getInstance().getCameraFaceList(
                personId,
                null,
                4,
                null,
                startTime30,
                endTime30,
                null,
                null,
                null
            )

            // Trace type 0 is the hourly code, matching the dealTraceInfo(0, …) call in
            // onTaskEndComplete, so the chart opens in hourly mode.
            val traceRequest =
                RetrofitServiceHelper.getInstance().getPersonalFilesTraceInfo(personId, 0)
            val togetherRequest = RetrofitServiceHelper.getInstance().getPersonalFilesTogetherInfo(
                personId, startTime7, endTime7
            )

            // Filtered by registerId, which only the access-control detail path sets, and limited
            // to the 30-day window.
            val accessRecordsRequest =
                RetrofitServiceHelper.getInstance().getPersonalFilesAccessControlRecord(1, 4, startTime30, endTime30, null, null, registerId, null)
            // Example: on an access-control page whose detail gave a blank virtualId, only the
            // access-record request runs. With a virtualId, all five run. On a file page, the four
            // non-access requests run.
            val observable = if (pageType == "enum_person_file_page_type_access_control") {
                if (personId.isNullOrBlank()) accessRecordsRequest else Observable.mergeArray(detailRequest, faceRecordsRequest, traceRequest, togetherRequest, accessRecordsRequest)
            } else Observable.mergeArray(detailRequest, faceRecordsRequest, traceRequest, togetherRequest)

            observable.compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<*>>(this) {
                    override fun onCompleted(t: HttpResult<*>?) {
                        // List responses are told apart by the type of their first element. An
                        // empty or null list matches nothing, so its list stays empty and its
                        // count stays 0. The unchecked casts assume every element has the first
                        // element's type.
                        t?.data?.also { data ->
                            when (data) {
                                is PersonalFileInfo -> {
                                    // On the access-control path this replaces the profile already
                                    // stored by requestData with the one looked up by personId.
                                    personalFileInfo = data
                                }
                                is ResponseListBase<*> -> data.list?.firstOrNull()?.also {
                                    if (it is CameraFaceListBean) {
                                        recordCount = data.total
                                        recordList.clear()
                                        recordList.addAll(data.list as ArrayList<CameraFaceListBean>)
                                    }
                                    if (it is TogetherListBean) {
                                        togetherList.clear()
                                        togetherList.addAll(data.list as ArrayList<TogetherListBean>)
                                    }
                                    if (it is PersonalFileTraceBean) {
                                        traceInfoList.clear()
                                        traceInfoList.addAll(data.list as ArrayList<PersonalFileTraceBean>)
                                    }
                                    if (it is AccessControlRecordListBean) {
                                        accessControlRecordCount = data.total
                                        accessControlRecordList.clear()
                                        accessControlRecordList.addAll(data.list as ArrayList<AccessControlRecordListBean>)
                                    }
                                }
                            }
                        }
                    }

                    // Same error handling as requestData: network and failure codes switch the
                    // page state, and any other code toasts the message.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.finishFresh()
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

                    // Renders everything collected by the merged stream in one pass and then
                    // re-reads the authorization state, so each page load also refreshes the
                    // approval button.
                    override fun onTaskEndComplete() {
                        view.dismissProgressDialog()
                        view.finishFresh()
                        view.showPageNormal()
                        // Profile fields are pushed only when some detail response produced data.
                        personalFileInfo?.also {
                            updatePersonalInfo()
                        }
                        view.setTraceVisible(true)
                        view.updateRecordCount(recordCount)
                        view.updateRecordListView(recordList)
                        // With no trace rows, the chart keeps whatever data it showed before.
                        if (traceInfoList.isNotEmpty()) {
                            dealTraceInfo(0, traceInfoList)
                        }
                        view.updateTogetherListView(togetherList)
                        view.updateAccessControlRecordCount(accessControlRecordCount)
                        view.updateAccessControlRecordListView(accessControlRecordList)
                        getAuthState()
                    }

                })
        }
    }


    /**
     * Refetches the trace counts for one period code (0 hour, 1 week, 2 day). On success with a
     * null list, or on error, only the progress dialog is dismissed and the chart stays unchanged.
     */
    fun getTraceInfo(type: Int) {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().getPersonalFilesTraceInfo(personId, type)
                .compose(applySchedulers())
                .subscribe(object :
                    CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
                        view.dismissProgressDialog()
                        t?.data?.list?.also {
                            dealTraceInfo(type, it)
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                    }
                })
        }
    }

    /**
     * Copies each row's count, in list order, and labels it with the filter name for the type. For
     * example, type 0 with counts 3 and 5 gives ("filter_hour", [3, 5]); any code other than 1 or
     * 2 is treated as hourly.
     */
    internal fun dealTraceInfo(type: Int, list: java.util.ArrayList<PersonalFileTraceBean>) {
        val countList = ArrayList<Int>()
        list.forEach {
            countList.add(it.count)
        }
        val filterTypeName = when (type) {
            1 -> "filter_week"
            2 -> "filter_day"
            else -> "filter_hour"
        }
        view.updateChartLineData(filterTypeName, countList)
    }

    /**
     * Posts to the UI thread because it is also called from observer callbacks. Each field is
     * pushed only when present, and coded fields only when ConfigConstants maps the code, so
     * missing values leave the view's earlier text in place.
     */
    internal fun updatePersonalInfo() {
        mActivity.runOnUiThread {
            personalFileInfo?.registeredPersonInfo?.also {
                it.name?.also { name ->
                    if (name.isNotEmpty()) {
                        view.updateName(name)
                    }
                }
                it.certificateType?.also { certificateType ->
                    ConfigConstants.CERTIFICATE_TYPE_MAP[certificateType]?.also {certificateTypeTemp->
                        view.updateIDCardType(certificateTypeTemp)
                    }
                }
                it.certificateNumber?.also { certificateNumber ->
                    view.updateIDCardNumber(certificateNumber)
                }
                it.contact?.also { contact ->
                    view.updateMobile(contact)
                }
                it.maritalStatus?.also { maritalStatus ->
                    ConfigConstants.MARITAL_STATUS_MAP[maritalStatus]?.also {maritalStatusTemp->
                        view.updateMarryInfo(maritalStatusTemp)
                    }
                }
                it.educationLevel?.also { educationLevel ->
                    ConfigConstants.EDUCATION_STATUS_MAP[educationLevel]?.also {educationLevelTemp->
                        view.updateEduInfo(educationLevelTemp)
                    }
                }
                it.career?.also { career ->
                    view.updateOccupationInfo(career)
                }
                it.nativePlaceAddress?.also { nativePlaceAddress ->
                    view.updateNativePlace(nativePlaceAddress)
                }
                it.address?.also { address ->
                    view.updateAddress(address)
                }
                it.remark?.also { remark ->
                    view.updateRemark(remark)
                }
                it.remark?.also { remark ->
                    view.updateRemark(remark)
                }
            }
            // Prefers the first personnel-file image and falls back to the registered image; when
            // both are null, no head image is loaded.
            val url = personalFileInfo?.personnelFiles?.images?.firstOrNull()?.url?:personalFileInfo?.registeredPersonInfo?.image
            url?.also {
                view.loadHead(it)
            }
            // Builds a summary of gender, age, age range and nation, joined by " | " with absent
            // parts skipped. Example: a mapped gender, age 0, no range and a mapped nation give
            // "gender | nation"; nothing at all gives "-".
            val buffer = StringBuffer()
            // falls back to the captured gender when the registered one is missing or unmapped
            run {
                val gender =
                    personalFileInfo?.registeredPersonInfo?.gender?.let { ConfigConstants.genderMap[it] }
                        ?: personalFileInfo?.capturedPersonInfo?.gender?.let { ConfigConstants.genderMap[it] }
                gender?.also { gtmp ->
                    buffer.append(gtmp)
                }
            }
            // `also` returns the non-null age, so the captured age is used only when the
            // registered age is null. A registered age of 0 therefore blocks the captured age and
            // adds no age text.
            personalFileInfo?.registeredPersonInfo?.age?.also {
                if (it > 0) {
                    if (buffer.isNotEmpty()) {
                        buffer.append(" | ")
                    }
                    buffer.append("${it}岁")
                }
            } ?: personalFileInfo?.capturedPersonInfo?.also {
                if (it.age > 0) {
                    if (buffer.isNotEmpty()) {
                        buffer.append(" | ")
                    }
                    buffer.append("${it.age}岁")
                }
            }
            // falls back to the captured age range when the registered one is missing or unmapped
            run {
                val ageRange = personalFileInfo?.registeredPersonInfo?.ageRange?.let { ConfigConstants.ageRangeMap[it] }
                    ?: personalFileInfo?.capturedPersonInfo?.ageRange?.let { ConfigConstants.ageRangeMap[it] }
                ageRange?.also { arms ->
                    if (buffer.isNotEmpty()) {
                        buffer.append(" | ")
                    }
                    buffer.append(arms)
                }
            }
            // Nation comes only from the registered info, and only when NATION_MAP knows the code.
            personalFileInfo?.registeredPersonInfo?.nation?.also {
                ConfigConstants.NATION_MAP[it]?.also { it ->
                    if (buffer.isNotEmpty()) {
                        buffer.append(" | ")
                    }
                    buffer.append(it)
                }
            }
            if (buffer.isNullOrEmpty()) {
                buffer.append("-")
            }
            view.updateSexView(buffer?.toString())
            // A null tag list is sent as an empty list, which clears the identity chips instead of
            // keeping stale ones.
            personalFileInfo?.personnelFiles?.tags?.also { identityList ->
                view.updateIdentityList(identityList)
            } ?: view.updateIdentityList(arrayListOf())
            // The update time is shown only for a positive timestamp; 0 or null leaves the view as
            // it was.
            personalFileInfo?.lastUpdatedTime?.also {
                if (it > 0) {
                    view.updateUpdateTime(DateUtil.getFullDate(it))
                }
            }

            // Each feature tag must split on "-" into exactly two parts, a category key and an
            // inner key, after trimming. For example, " a-b " becomes ["a", "b"] and is looked up
            // as cameraSuperConfigMap["a"]["b"]. "a-b-c", unknown keys and empty labels are
            // skipped. Each kept entry renders as "label · count".
            val featuresList = ArrayList<String>()
            personalFileInfo?.personFeature?.list?.forEach feature_list@{ featureBean ->
                val tagList = featureBean.tag.orEmpty().trim().split("-")
                if (tagList.size == 2) {
                    val featureTemp =
                        ConfigConstants.cameraSuperConfigMap[tagList[0]]?.get(tagList[1])
                    if (featureTemp?.isNotEmpty() == true) {
                        featureTemp.let {
                            val countText = "${it} · ${featureBean.count}"
                            featuresList.add(countText)
                        }
                    }
                }
            }
            // At most the first six feature texts are shown.
            if (featuresList.size > 6) {
                view.updateFeaturesList(featuresList.subList(0, 6))
            } else {
                view.updateFeaturesList(featuresList)
            }

        }
    }

    /**
     * Opens the movement tracker for personId over the same 30-day window that getRelationInfo
     * uses.
     */
    fun goTracker() {
        val past30 = DateUtil.getPastDate(29)
        val startTime30 = past30.time
        val endTime30 = DateUtil.getDayEnd().time
        val intent = Intent(mActivity, MovementTrackingActivity::class.java)
        intent.putExtra("extra_person_id", personId)
        intent.putExtra("extra_start_time", startTime30)
        intent.putExtra("extra_end_time", endTime30)
        intent.putExtra("extra_time_desc", 2)
        startActivityNewTask(mActivity, intent)
    }

    /**
     * On success the new TagModel is appended to the caller's list in place, and that same list is
     * pushed back to the view. On error only the message is toasted, and the list is left
     * untouched.
     */
    fun addTag(tag: String, customerList: ArrayList<TagModel>) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().addCustomerTag(tag)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    customerList.add(TagModel(tag, null))
                    view.updateCustomerTagList(customerList)
                }

                // Failures dismiss the progress dialog and toast the message.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    errorMsg?.also {
                        view.toastShort(it)
                    }
                }
            })
    }

    /**
     * Removes the tag from the caller's list by equality, only after the server confirms. On error
     * the list is unchanged.
     */
    fun removeTag(tagModel: TagModel, customerList: ArrayList<TagModel>) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().removeCustomerTag(tagModel.name)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    customerList.remove(tagModel)
                    view.updateCustomerTagList(customerList)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    errorMsg?.also {
                        view.toastShort(it)
                    }
                }
            })
    }

    /**
     * Sends the full replacement identity list for the file id. On success it mirrors that list
     * into personalFileInfo's tags, so the next tag popup starts from the saved identities; if
     * those tags are null, only the view is updated.
     */
    fun doModifyIdentity(list: ArrayList<String>) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().modifyPersonalIdentity(personalFileInfo?.personnelFiles?.id, list)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    personalFileInfo?.personnelFiles?.tags?.clear()
                    list.forEach {
                        personalFileInfo?.personnelFiles?.tags?.add(it)
                    }
                    view.updateIdentityList(list)
                    view.toastShort("保存成功")
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
    }

    /**
     * Opens the tag popup with the file's current tags plus the fetched identity, appearance and
     * custom options; nothing opens when the response has no data.
     */
    fun getPersonalTagConfig() {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().personalTagConfig
            .subscribe(object : CityObserver<HttpResult<PersonalTagConfig>>(this) {
                override fun onCompleted(t: HttpResult<PersonalTagConfig>?) {
                    view.dismissProgressDialog()
                    t?.data?.also {
                        view.showCameraTagAddPopUtils(personalFileInfo?.personnelFiles?.tags, it.identities, it.appearance, it.custom)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
    }

    fun doRecordListPage() {
        // Falls back to an empty string when the file has no image.
        val url: String = personalFileInfo?.personnelFiles?.images?.firstOrNull()?.url ?: ""
        val intent = Intent(mActivity, PersonalFilesIdentifyRecordListActivity::class.java)
        fillIntentArguments(
            intent,
            arrayOf<Pair<String, Any?>>(
                "extra_person_id" to personId,
                "extra_camera_face_url" to url
            )
        )
        startAC(mActivity, intent)
    }

    fun doTogetherListPage() {
        val intent = Intent(mActivity, PersonalFilesIdentifyTogetherListActivity::class.java)
        fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_person_id" to personId))
        startAC(mActivity, intent)
    }

    /**
     * Opens the single-record screen carrying the whole face record as an extra.
     */
    fun doSimplePersonalFile(item: CameraFaceListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java)
            intent.putExtra("extra_record_data", item)
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * Opens another profile for the companion's virtualId. No page-type extra is set, so the new
     * screen takes the default file-page path.
     */
    fun doPersonalFiles(item: TogetherListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, PersonalFilesActivity::class.java)
            fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_person_id" to item.virtualId))
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * Passes the whole access-control record to its detail screen.
     */
    fun doAccessControlRecordDetail(item: AccessControlRecordListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, AccessControlRecordDetailActivity::class.java)
            fillIntentArguments(intent, arrayOf<Pair<String, Any?>>("extra_access_control_info" to item))
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * In the request state the unlock popup opens; in any other state the action is decided by
     * doChangeState.
     */
    fun doApprove() {
        when (state) {
            "enum_auth_data_private_request" -> doShowPop()
            else -> doChangeState()
        }
    }

    fun doShowPop() {
        unlockPrivateDataPopUtils.show()
    }

    /**
     * No data, no latest record, or a blank approver id all mean the request state. Otherwise the
     * checks run in order and a later match overrides an earlier one. A status/isUsed pair that
     * matches none keeps the previous state. Example: status 1 with isUsed 2 gives the in-use
     * state, with clear_at formatted from endTime. Errors change nothing.
     */
    private fun getAuthState(authApproverId: String? = null) {
        RetrofitServiceHelper.getInstance().getAuthDataDetailInfo(authApproverId)
            .subscribe(object : CityObserver<HttpResult<AuthDataQueryInfo>>(this) {
                override fun onCompleted(t: HttpResult<AuthDataQueryInfo>?) {
                    var clear_at = ""
                    authDataQueryInfo = t?.data
                    // Defaults to false when the response has no data.
                    val hasPrivacy = t?.data?.hasPrivacy ?: false
                    t?.data?.let {
                        it.latestRecord?.also {
                            if (it.authApproverId.isNullOrBlank()) {
                                state = "enum_auth_data_private_request"
                            } else {
                                if (it.isUsed == 1 || it.isUsed == 3 || it.isUsed == 4 || it.isUsed == 5) {
                                    state = "enum_auth_data_private_request"
                                }
                                if (it.status == 0 && it.isUsed == 0) {
                                    state = "enum_auth_data_private_locking"
                                }
                                if (it.status == 1 && it.isUsed == 0) {
                                    state = "enum_auth_data_private_has_pass"
                                }
                                if (it.status == 2 && it.isUsed == 0) {
                                    state = "enum_auth_data_private_has_refuse"
                                }
                                if (it.status == 1 && it.isUsed == 2) {
                                    state = "enum_auth_data_private_has_passing_time"
                                    clear_at = DateUtil.getHourFormatDate(it.endTime)
                                }
                            }
                        } ?: run {
                            state = "enum_auth_data_private_request"
                        }
                    } ?: run {
                        state = "enum_auth_data_private_request"
                    }
                    // clear_at stays empty unless the in-use state was matched.
                    view.updatePrivateAuthState(hasPrivacy, state, clear_at)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

                }
            })
    }

    /**
     * Locking opens the unlocking popup with the approver's id, nickname and mobile from the
     * latest record, plus the setting's users. Refused and passed open the result dialog with
     * false or true. The request state is handled by doApprove, not here.
     */
    fun doChangeState() {
        when (state) {
            "enum_auth_data_private_locking" -> {
                authDataQueryInfo?.also {
                    val data = it.latestRecord!!
                    val adminUserInfo = AdminUserInfo(data.approverId, data.approverNickname, data.approverMobile)
                    unlockingPrivateDataPopUtils.show(adminUserInfo, it.setting?.users)
                }
            }
            "enum_auth_data_private_has_refuse" -> {
                mApproveResultDialog.show(false, authDataQueryInfo)
            }
            "enum_auth_data_private_has_pass" -> {
                mApproveResultDialog.show(true, authDataQueryInfo)
            }
            "enum_auth_data_private_has_passing_time" -> {

            }
        }
    }

    /**
     * Runs on the main thread. Only MQTT message events carrying MessageData addressed to the
     * "applicant" role, while the view is attached, refresh the authorization state, using the
     * message's dataId as the approver id; all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_mqtt_message_info" -> {
                val messageData = eventData.data as? MessageData
                if (messageData != null) {
                    if (isAttachedView && "applicant" == messageData.dataReceiverRole) {
                        getAuthState(messageData.dataId)
                    }
                }
            }
        }
    }

    /**
     * Passes the registered person's id rather than personId; it is null when the profile has no
     * registered info.
     */
    fun doAccessControlRecordList() {
        val intent = Intent(mActivity, PersonalFilesAccessControlRecordListActivity::class.java)
        fillIntentArguments(
            intent,
            arrayOf<Pair<String, Any?>>("extra_person_id" to personalFileInfo?.registeredPersonInfo?.id)
        )
        startAC(mActivity, intent)
    }
}
