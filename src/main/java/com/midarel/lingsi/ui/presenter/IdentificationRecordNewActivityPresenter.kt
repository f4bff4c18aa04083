/*
 * Presenter for a screen that shows one capture record of a person together with that person's
 * profile. initData reads the record's identifiers from the launching intent, registers on
 * EventBus and fires five merged server requests, whose responses go to RequestDataObserver
 * together with this presenter. updatePersonalInfo then turns the cached personalFileInfo into
 * view updates on the UI thread. Chart, tag, identity, favourite, download and capture actions are
 * separate calls that mostly toggle the progress dialog around one request. Favourite state lives
 * in myFavoriteId and is kept in step with other screens through EventBus events; private-data
 * approval is a string state set by getAuthState and read by doApprove and doChangeState.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.common.base.BaseActivity
import kotlin.jvm.internal.Ref
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.MessageData
import com.midarel.common.model.TagModel
import com.midarel.common.model.TemplateModel
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AdminUserInfo
import com.midarel.common.server.bean.AuthDataQueryInfo
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.IdentificationRecord
import com.midarel.common.server.bean.PersonalFileInfo
import com.midarel.common.server.bean.PersonalFileTraceBean
import com.midarel.common.server.bean.PersonalTagConfig
import com.midarel.common.server.bean.PlaybackRsp
import com.midarel.common.server.bean.TogetherCameraFaceListBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.IdentificationRecordNewActivity
import com.midarel.lingsi.ui.activity.IdentificationRecordSimpleActivity
import com.midarel.lingsi.ui.activity.MovementTrackingActivity
import com.midarel.lingsi.ui.activity.PersonalFilesIdentifyRecordListActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IIdentificationRecordNewActivityView
import com.midarel.lingsi.widget.UnlockingPrivateDataPopUtils
import com.yanzhenjie.permission.runtime.Permission

import io.reactivex.Observable

import java.io.File
import java.io.FileOutputStream
import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * initData must run first, because mActivity and the identifier fields are lateinit and are only
 * assigned there.
 */
class IdentificationRecordNewActivityPresenter :
    BasePresenter<IIdentificationRecordNewActivityView>() {

    /**
     * Set in initData from the attached activity. Used as the Context for intents, system
     * services, permission requests and runOnUiThread.
     */
    internal lateinit var mActivity: AppCompatActivity

    /**
     * personId, deviceSN and faceId are assigned only when the matching intent extra is a String.
     * If an extra is missing, the first read throws UninitializedPropertyAccessException.
     */
    private lateinit var personId: String
    internal lateinit var deviceSN: String
    private lateinit var faceId: String
    /**
     * Capture timestamp from the intent. It is used as both the start and the end bound of the
     * together-list query, for the video lookup and for the favourite request.
     */
    internal var captureTime: Long = 0
    internal var deviceName: String? = null
    /**
     * Image sent with addMyFavorite in doCollect. Stays null when the intent carries no String
     * extra.
     */
    private var imageUrl: String? = null


    internal val mDataList: ArrayList<CameraFaceListBean> = ArrayList()

    /**
     * Time window given to getCameraFaceList and to MovementTrackingActivity. init fills it and no
     * shown method changes it afterwards.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Forwarded unchanged as extra_time_desc in goTracker.
     */
    private var currentTimeType: Int = 0

    /**
     * Profile returned by the server. Every profile-driven method reads it through safe calls, so
     * they tolerate it still being null before the response arrives.
     */
    internal var personalFileInfo: PersonalFileInfo? = null
    /**
     * Cached by getAuthState and read by doChangeState to fill the approval popups.
     */
    private var authDataQueryInfo: AuthDataQueryInfo? = null

    /**
     * Video URL and scene image. Both start as "" and the download and preview actions do nothing
     * while they are empty. coverImage is only replaced when the profile carries a non-null
     * sceneUrl.
     */
    internal var playUrl: String = ""
    internal var coverImage: String = ""
    /**
     * Id of this record's favourite entry. Null or empty means not collected, and doCollect uses
     * this to choose between adding and cancelling.
     */
    private var myFavoriteId: String? = null

    /**
     * Built on first access by the UnlockPrivateDataPopUtilsInit initializer.
     */
    internal val unlockPrivateDataPopUtils by lazy(UnlockPrivateDataPopUtilsInit(this))
    /**
     * The cast requires mActivity to be a BaseActivity, otherwise the first access throws
     * ClassCastException. mActivity must also already be set.
     */
    internal val unlockingPrivateDataPopUtils by lazy { UnlockingPrivateDataPopUtils(mActivity as BaseActivity<*, *, *>) }
    private val mApproveResultDialog by lazy(ApproveResultDialogFactory(this))
    /**
     * Approval state string: enum_auth_data_private_request, _locking, _has_pass, _has_refuse or
     * _has_passing_time. Only the request value opens the unlock popup in doApprove.
     */
    private var state: String = "enum_auth_data_private_request"

    /**
     * Sets the default query window: from DateUtil.getPastDate(29) to the end of the current day,
     * with time type 2.
     */
    init {
        val startDate = DateUtil.getPastDate(29)
        startTime = startDate.time
        val endDate = DateUtil.getDayEnd()
        endTime = endDate.time
        currentTimeType = 2
        playUrl = ""
        coverImage = ""
    }

    /**
     * The activity must be non-null, or the !! throws. Subscribing to EventBus before the requests
     * start means favourite and MQTT events are received while loading. Each extra is accepted
     * only if it has the expected runtime type. captureTime keeps 0 when extra_capture_time is not
     * a Long.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        EventBus.getDefault().register(this)
        val personIdValue = getBundleValue(mActivity, "extra_person_id")
        if (personIdValue is String) {
            personId = personIdValue
        }
        val deviceSnValue = getBundleValue(mActivity, "extra_device_sn")
        if (deviceSnValue is String) {
            deviceSN = deviceSnValue
        }
        val faceIdValue = getBundleValue(mActivity, "extra_face_id")
        if (faceIdValue is String) {
            faceId = faceIdValue
        }
        val captureTimeValue = getBundleValue(mActivity, "extra_capture_time")
        if (captureTimeValue is Long) {
            captureTime = captureTimeValue
        }
        val deviceNameValue = getBundleValue(mActivity, "extra_device_name")
        if (deviceNameValue is String) {
            deviceName = deviceNameValue
        }
        val imageUrlValue = getBundleValue(mActivity, "extra_image_url")
        if (imageUrlValue is String) {
            imageUrl = imageUrlValue
        }

        initView()
        requestData(true)
    }


    /**
     * Reading the lazy popups and the dialog here creates them if they were never shown, because
     * they are built on first access before onDestroy or cancel runs.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        unlockPrivateDataPopUtils.onDestroy()
        unlockingPrivateDataPopUtils.onDestroy()
        mApproveResultDialog.cancel()
    }

    /**
     * Only the device name is known before any response arrives, so it is the only field shown up
     * front.
     */
    private fun initView() {
        deviceName?.let {
            view.setDeviceName(it)
        }
    }

    /**
     * isShowDialog lets a caller reload silently. The dialog is also skipped when no view is
     * attached.
     */
    fun requestData(isShowDialog: Boolean) {
        if (isAttachedView && isShowDialog) {
            view.showProgressDialog()
        }
        var refresh = 0L
        val group0 = ArrayList<PersonalFileTraceBean>()
        val group1 = ArrayList<TogetherCameraFaceListBean>()
        val group3 = ArrayList<CameraFaceListBean>()

        // 1.获取个人档案详情
        val personalFileInfo =
            RetrofitServiceHelper.getInstance().getPersonalFileInfo(faceId, deviceSN, personId, captureTime)
        // 2.一起出现 设备列表
        val togetherCameraFaceList = RetrofitServiceHelper.getInstance().getCameraFaceTogetherList(
            personId, 1000, arrayListOf(deviceSN), captureTime, captureTime, true, faceId
        )

        // 3.轨迹信息
        val personalFilesTraceInfo =
            RetrofitServiceHelper.getInstance().getPersonalFilesTraceInfo(personId,0).compose(applySchedulers())

        // 4.数据列表
        val cameraFaceList = RetrofitServiceHelper.getInstance().getCameraFaceList(
            personId, null, 15, null, startTime, endTime, null, null, null
        )

        // 5.视频信息
        var recordByTime = RetrofitServiceHelper.getInstance().getRecordByTime(deviceSN, captureTime)

        // mergeArray subscribes to all five sources at once and forwards each response as soon as
        // it arrives, so arrival order is not fixed. In RxJava an error from any source ends the
        // merged stream, and responses not yet delivered are dropped.
        Observable.mergeArray<HttpResult<*>>(personalFileInfo, togetherCameraFaceList, personalFilesTraceInfo, cameraFaceList, recordByTime)
            .compose(applySchedulers())
            .subscribe(RequestDataObserver(this, Ref.LongRef(), ArrayList(), ArrayList(), ArrayList(), this))
    }

    /**
     * Copies only the count of each trace bucket, in server order, and maps the numeric type back
     * to the label that switchChartType accepts. Example: type 1 with counts 3, 0, 5 becomes
     * updateChartLineData("filter_week", [3, 0, 5]). Any type other than 1 or 2 is labelled
     * "filter_hour".
     */
    internal fun dealTraceInfo(type: Int, data: ArrayList<PersonalFileTraceBean>) {
        val traceList = ArrayList<Int>()
        data.forEach {
            traceList.add(it.count)
        }
        val desc = when (type) {
            1 -> {
                "filter_week"
            }
            2 -> {
                "filter_day"
            }
            else -> {
                "filter_hour"
            }
        }
        (view as IIdentificationRecordNewActivityView).updateChartLineData(desc, traceList)
    }

    /**
     * Inverse of the mapping in dealTraceInfo: hour is 0, week is 1, day is 2. An unknown label
     * starts no request.
     */
    fun switchChartType(type: String) {
        when (type) {
            "filter_hour" -> {
                getTraceInfo(0)
            }
            "filter_week" -> {
                getTraceInfo(1)
            }
            "filter_day" -> {
                getTraceInfo(2)
            }
        }
    }

    /**
     * Does nothing when no view is attached. A null list in the response only closes the dialog
     * and leaves the chart as it was. The list is copied into an ArrayList because dealTraceInfo
     * takes that type.
     */
    fun getTraceInfo(type: Int) {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().getPersonalFilesTraceInfo(personId,type).compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<PersonalFileTraceBean>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<PersonalFileTraceBean>>?) {
                        view.dismissProgressDialog()
                        val data = t?.data?.list
                        if (data != null) {
                            dealTraceInfo(type, ArrayList(data))
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
        }
    }

    fun updatePersonalInfo() {
        // All view calls are wrapped in one Runnable and posted to the UI thread.
        // Activity.runOnUiThread runs it at once when the caller is already on the main thread.
        val runnable = Runnable {
            // The registered profile is preferred for each field, and the capture's attribute
            // block is the fallback only where the code reads it.
            val registeredPersonInfo = personalFileInfo?.registeredPersonInfo

            registeredPersonInfo?.name?.let {
                if (it.isNotEmpty()) {
                    view.updateName(it)
                }
            }

            //证件类型
            registeredPersonInfo?.certificateType?.let {
                // Certificate type, marital status and education are shown only when their code
                // exists in the matching ConfigConstants map. Unknown codes leave the view
                // unchanged.
                val idCardType = ConfigConstants.CERTIFICATE_TYPE_MAP[it]

                if (idCardType != null) {
                    view.updateIDCardType(idCardType)
                }
            }
            //证件号码
            registeredPersonInfo?.certificateNumber?.let {
                view.updateIDCardNumber(it)
            }
            //手机号
            registeredPersonInfo?.contact?.let {
                view.updateMobile(it)
            }
            //婚姻状况
            registeredPersonInfo?.maritalStatus?.let {
                val mariatl = ConfigConstants.MARITAL_STATUS_MAP[it]
                if (mariatl != null) {
                    view.updateMarryInfo(mariatl)
                }
            }
            //教育状况
            registeredPersonInfo?.educationLevel?.let {
                val eduInfo = ConfigConstants.EDUCATION_STATUS_MAP[it]
                if (eduInfo != null) {
                    view.updateEduInfo(eduInfo)
                }
            }

            // 职业信息
            registeredPersonInfo?.career?.let {
                view.updateOccupationInfo(it)
            }
            //户籍地址
            registeredPersonInfo?.nativePlaceAddress?.let {
                view.updateNativePlace(it)
            }
            //居住地址
            registeredPersonInfo?.address?.let {
                view.updateAddress(it)
            }
            //备注
            registeredPersonInfo?.remark?.let {
                view.updateRemark(it)
            }

            val logoImage = registeredPersonInfo?.image
            // Head image: the registered photo is used first, then the capture imageUrl. If both
            // are empty, loadHead is not called.
            if (logoImage.isNullOrEmpty()) {
                val imageUrl = personalFileInfo?.identificationRecord?.imageUrl
                if (!imageUrl.isNullOrEmpty()) {
                    view.loadHead(imageUrl)
                }
            } else {
                view.loadHead(logoImage)
            }

            //更新性别
            val sexViewSB = StringBuffer()
            // Builds one summary line joined by " | ". The parts are gender, age, age range and
            // nation, and each is optional. Example: mapped gender "A", age 30, no age range and
            // nation "B" give "A | 30岁 | B".
            var gender: String? = registeredPersonInfo?.gender
            // Gender falls back to the capture attribute only when the registered gender is null
            // or has no entry in genderMap.
            val sexValue = if (gender != null) ConfigConstants.genderMap[gender] else null
            if (sexValue != null) {
                sexViewSB.append(sexValue)
            } else {
                gender = personalFileInfo?.identificationRecord?.attribute?.gender
                if (gender != null) {
                    val attributeSexValue = ConfigConstants.genderMap[gender]
                    if (attributeSexValue != null) {
                        sexViewSB.append(attributeSexValue)
                    }
                }
            }

            //设置年龄
            val age: Int? = registeredPersonInfo?.age
            // A non-null registered age blocks the fallback. A registered age of 0 therefore shows
            // no age, even if the capture attribute has one.
            if (age != null) {
                if (age > 0) {
                    if (sexViewSB.isNotEmpty()) {
                        sexViewSB.append(" | ")
                    }
                    sexViewSB.append("$age" + "岁")
                }
            } else {
                val recordAge = personalFileInfo?.identificationRecord?.attribute?.age
                if (recordAge != null && recordAge > 0) {
                    if (sexViewSB.isNotEmpty()) {
                        sexViewSB.append(" | ")
                    }
                    sexViewSB.append("$recordAge" + "岁")
                }
            }

            // The age range is mapped through ageRangeMap. The capture's range is tried only when
            // the registered one is missing or unmapped.
            var ageRange: String? = registeredPersonInfo?.ageRange?.let { ConfigConstants.ageRangeMap[it] }
            if (ageRange != null) {
                if (sexViewSB.isNotEmpty()) {
                    sexViewSB.append(" | ")
                }
                sexViewSB.append(ageRange)
            } else {
                ageRange = personalFileInfo?.identificationRecord?.attribute?.ageRange
                    ?.let { ConfigConstants.ageRangeMap[it] }
                if (ageRange != null) {
                    if (sexViewSB.isNotEmpty()) {
                        sexViewSB.append(" | ")
                    }
                    sexViewSB.append(ageRange)
                }
            }
            // 民族
            val nationId = registeredPersonInfo?.nation
            if (nationId != null) {
                val nationName = ConfigConstants.NATION_MAP[nationId]
                if (nationName != null) {
                    if (sexViewSB.isNotEmpty()) {
                        sexViewSB.append(" | ")
                    }
                    sexViewSB.append(nationName)
                }
            }
            // When no part resolves, updateSexView is not called and the view keeps its previous
            // text.
            if (sexViewSB.isNotEmpty()) {
                view.updateSexView(sexViewSB.toString())
            }

            //设置更新时间
            val lastUpdatedTime = personalFileInfo?.lastUpdatedTime
            // Zero or negative timestamps are treated as absent.
            if (lastUpdatedTime != null) {
                if (lastUpdatedTime > 0) {
                    view.updateUpdateTime(DateUtil.getFullDate(lastUpdatedTime))
                }
            }
            //设置更新身份标签
            val personnelFiles = personalFileInfo?.personnelFiles
            val customerList = personnelFiles?.tags
            // An empty list is always pushed when the tags are missing, so tags from an earlier
            // load do not remain on screen.
            if (personalFileInfo != null && personnelFiles != null && customerList != null) {
                view.updateIdentityList(customerList)
            } else {
                view.updateIdentityList(ArrayList())
            }
            //设置更新人员特征
            val featureList = ArrayList<String>()
            // Feature tags are expected as "group-key". Example: tag " hat-red " with count 3 is
            // trimmed and split into hat and red. cameraSuperConfigMap["hat"]["red"] is looked up,
            // and a label L becomes "L · 3". Tags with no dash, more than one dash or no mapping
            // are dropped.
            val personFeature = personalFileInfo?.personFeature?.list
            personFeature?.forEach { personFeatureBean ->
                var tag = personFeatureBean.tag ?: ""
                tag = tag.trim()
                val split = tag.split("-")
                if (split.size == 2) {
                    val hashMap = ConfigConstants.cameraSuperConfigMap[split[0]]
                    if (hashMap != null) {
                        val value = hashMap[split[1]]
                        if (value != null && value.isNotEmpty()) {
                            featureList.add(value + " · " + personFeatureBean.count)
                        }
                    }
                }
            }
            // At most the first 6 resolved features are shown.
            if (featureList.size > 6) {
                view.updateFeaturesList(featureList.subList(0, 6))
            } else {
                view.updateFeaturesList(featureList)
            }

            //设置更新模板信息
            val templateTempList = ArrayList<TemplateModel>()
            val attribute = personalFileInfo?.identificationRecord?.attribute
            if (attribute != null) {
                // The template rows describe the capture, not the registered profile. The new flag
                // picks the new or old face label, and age is shown only when positive.
                if (attribute.new) {
                    templateTempList.add(TemplateModel("面孔", "新面孔"))
                } else {
                    templateTempList.add(TemplateModel("面孔", "旧面孔"))
                }
                val age = attribute.age
                if (age > 0) {
                    templateTempList.add(TemplateModel("年龄", "$age" + "岁"))
                }
                val gender = attribute.gender
                if (gender != null) {
                    ConfigConstants.genderMap[gender]?.let {
                        templateTempList.add(TemplateModel("性别", it))
                    }
                }
                val mask = attribute.mask
                if (mask != null) {
                    // Any non-null mask value other than exactly "mask" is shown as not wearing a
                    // mask.
                    if (mask == "mask") {

                        templateTempList.add(TemplateModel("口罩", "戴口罩"))
                    } else {
                        templateTempList.add(TemplateModel("口罩", "未戴口罩"))
                    }

                }

                val skinColor = attribute.skinColor
                if (skinColor != null) {
                    ConfigConstants.skinColor[skinColor]?.let {
                        templateTempList.add(TemplateModel("肤色", it))
                    }
                }
            }
            // Always called, even with an empty list when the capture has no attribute block.
            view.updateTemplateContentAdapter(templateTempList)


            // Copied into a local val so the smart cast to non-null holds inside the Runnable.
            val personalFileInfoNew = personalFileInfo
            if (personalFileInfoNew != null) {
                view.setTraceVisible(true)
                val identificationRecord: IdentificationRecord? = personalFileInfoNew.identificationRecord
                if (identificationRecord != null) {
                    val sceneUrl = identificationRecord.sceneUrl
                    // A null sceneUrl keeps the previous coverImage, which starts as "". playUrl
                    // is passed as it currently stands.
                    if (sceneUrl != null) {
                        coverImage = sceneUrl
                    }
                }
                // The favourite id from the profile overwrites any local value, and the star icon
                // follows whether it is empty.
                this@IdentificationRecordNewActivityPresenter.myFavoriteId = personalFileInfoNew.myFavoriteId
                view.updateScenePhoto(coverImage, playUrl)
                view.setCollectStatus(!TextUtils.isEmpty(this@IdentificationRecordNewActivityPresenter.myFavoriteId))
            }
        }
        mActivity.runOnUiThread(runnable)
    }

    /**
     * Uses whatever coverImage and playUrl hold at the moment of the call.
     */
    fun getRecordVideo() {
        view.loadSceneVideo(coverImage, playUrl)
    }

    fun doIdentificationRecordDetail(item: CameraFaceListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, IdentificationRecordSimpleActivity::class.java)
            // The cast throws ClassCastException unless CameraFaceListBean implements
            // Serializable.
            intent.putExtra("extra_record_data", item as Serializable)
            startActivityNewTask(mActivity, intent)
        }
    }

    /**
     * Hands the same person, device and time window to the tracking screen.
     */
    fun goTracker() {
        val intent = Intent(mActivity, MovementTrackingActivity::class.java)
        intent.putExtra("extra_person_id", personId)
        intent.putExtra("extra_device_sn", deviceSN)
        intent.putExtra("extra_start_time", startTime)
        intent.putExtra("extra_end_time", endTime)
        intent.putExtra("extra_time_desc", currentTimeType)
        startActivityNewTask(mActivity, intent)
    }


    /**
     * The caller's list is changed only after the server accepts the tag. Nothing here refreshes
     * the view or checks whether the list already holds the tag.
     */
    fun addTag(tag: String, customerList: ArrayList<TagModel>) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().addCustomerTag(tag)
            .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.dismissProgressDialog()
                    val tagModel = TagModel(tag)
                    customerList.add(tagModel)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }

            })
    }

    /**
     * Removal from the caller's list happens only on success and uses TagModel's equals. The tag
     * is sent to the server by its name.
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
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }

            })
    }

    /**
     * On success the profile's tag list is cleared and refilled in place, so a later
     * getPersonalTagConfig shows the new selection. If the profile or its personnelFiles is
     * missing, only the view is updated. A null file id is still sent to the server.
     */
    fun doModifyIdentity(list: ArrayList<String>) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().modifyPersonalIdentity(personalFileInfo?.personnelFiles?.id, list)
            .subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                override fun onCompleted(t: HttpResult<Any?>?) {
                    view.dismissProgressDialog()
                    personalFileInfo?.personnelFiles?.tags?.let { it.clear(); it.addAll(list) }
                    view.updateIdentityList(list)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }

            })
    }

    /**
     * Opens the tag picker with the current tags as the selection plus the server's identity,
     * appearance and custom options. A response without data only closes the dialog.
     */
    fun getPersonalTagConfig() {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getPersonalTagConfig()
            .subscribe(object : CityObserver<HttpResult<PersonalTagConfig>>(this) {
                override fun onCompleted(t: HttpResult<PersonalTagConfig>?) {
                    view.dismissProgressDialog()
                    val data = t?.getData()
                    if (data != null) {
                        view.showCameraTagAddPopUtils(personalFileInfo?.personnelFiles?.tags, data.identities, data.appearance, data.custom)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }

            })
    }


    /**
     * Previews only the scene image, at position 0, with a watermark of the logged-in user's
     * nickname ("" when no user info is stored).
     */
    fun doClickPhoto() {
        if (coverImage.isNotEmpty()) {
            val photoList = ArrayList<String?>()
            photoList.add(coverImage)
            val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
            intent.putExtra("extra_image_list", photoList)
            intent.putExtra("extra_image_position", 0)
            intent.putExtra("extra_image_has_water", true)
            val nickname = PreferenceManager.userInfo?.nickname ?: ""
            intent.putExtra("extra_image_water_text", nickname)
            startActivityNewTask(mActivity, intent)
        }
    }


    /**
     * The download is queued from inside the storage-permission callback.
     */
    fun downloadImage() {
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(Permission.Group.STORAGE, {
            // The file name is the text after the last "/" of the URL. Example: ".../scene/a1.jpg"
            // is saved as a1.jpg in the public Pictures directory. A URL without "/" is used
            // whole.
            if (coverImage.isNotEmpty()) {
                try {
                    val downloadManager: DownloadManager? =
                        mActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                    val request = DownloadManager.Request(Uri.parse(coverImage))
                    request.setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES, coverImage.substringAfterLast("/")
                    )
                    // Exceptions from parsing or queuing are printed and swallowed, so the user
                    // sees no message.
                    downloadManager?.enqueue(request)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        })
    }


    /**
     * Acts as a toggle: no id means add, an existing id means cancel.
     */
    fun doCollect() {
        view.showProgressDialog()
        if (TextUtils.isEmpty(myFavoriteId)) {
            // The same faceId fills three argument positions. The image is the intent's imageUrl,
            // not coverImage.
            RetrofitServiceHelper.getInstance().addMyFavorite(
                1,
                faceId,
                faceId,
                deviceName,
                captureTime,
                imageUrl,
                faceId,
                personId,
                deviceSN
            )
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<CollectionBean>>(this) {
                    // The id is stored only when the response carries one, but the view is marked
                    // as collected either way.
                    override fun onCompleted(t: HttpResult<CollectionBean>?) {
                        t?.getData()?.let {
                            it.id?.let { id ->
                                myFavoriteId = id
                            }
                        }
                        this@IdentificationRecordNewActivityPresenter.view.setCollectStatus(true)
                        this@IdentificationRecordNewActivityPresenter.view.dismissProgressDialog()
                        this@IdentificationRecordNewActivityPresenter.view.toastShort(R.string.star_success.toStringValue())
                        // Posts two events. The status-change event carries true. The confirm
                        // event carries faceId and the new id, so any presenter showing the same
                        // faceId (this one included, since it is registered) can adopt the id.
                        val eventDataMain = EventData()
                        eventDataMain.code = "event_collect_status_changed"
                        eventDataMain.data = true
                        EventBus.getDefault().post(eventDataMain)
                        val eventData = EventData()
                        eventData.code = "event_collect_confirm"

                        // If the response had no id, myFavoriteId may still be null here.
                        // Receivers then ignore the pair because its second value is not a String.
                        eventData.data = Pair(faceId, myFavoriteId)
                        EventBus.getDefault().post(eventData)
                    }


                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        this@IdentificationRecordNewActivityPresenter.view.dismissProgressDialog()
                        this@IdentificationRecordNewActivityPresenter.view.toastShort(errorMsg)
                    }

                })
        } else {
            // Cancelling has no applySchedulers, unlike the add branch.
            RetrofitServiceHelper.getInstance().cancelMyFavorite(myFavoriteId)
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        this@IdentificationRecordNewActivityPresenter.view.dismissProgressDialog()
                        this@IdentificationRecordNewActivityPresenter.view.setCollectStatus(false)
                        this@IdentificationRecordNewActivityPresenter.view.toastShort(R.string.unstar_success.toStringValue())
                        val eventData = EventData()
                        // Cleared before the events are posted, so this presenter's own handling
                        // of event_collect_cancel finds it already null.
                        myFavoriteId = null
                        eventData.code = "event_collect_status_changed"
                        eventData.data = false
                        EventBus.getDefault().post(eventData)
                        // Lets other open screens with the same faceId reset their star.
                        val eventDataChild = EventData()
                        eventDataChild.code = "event_collect_cancel"
                        eventDataChild.data = faceId
                        EventBus.getDefault().post(eventDataChild)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        this@IdentificationRecordNewActivityPresenter.view.dismissProgressDialog()
                        this@IdentificationRecordNewActivityPresenter.view.toastShort(errorMsg)
                    }
                })
        }
    }

    /**
     * Opens another instance of this screen for a person from the together list. Null fields are
     * sent as "", so the new presenter receives empty strings rather than leaving its lateinit
     * fields unset.
     */
    fun goPersonFiles(data: TogetherCameraFaceListBean) {
        if (isAttachedView) {
            val intent = Intent(mActivity, IdentificationRecordNewActivity::class.java)
            intent.putExtra("extra_person_id", data.personId ?: "")
            intent.putExtra("extra_device_sn", data.deviceInfo?.sn ?: "")
            intent.putExtra("extra_face_id", data.faceId ?: "")
            intent.putExtra("extra_capture_time", data.captureTime)
            intent.putExtra("extra_device_name", data.deviceInfo?.name ?: "")
            intent.putExtra("extra_image_url", data.imageUrl ?: "")
            startActivityNewTask(mActivity, intent)
        }
    }


    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so view calls here need no
     * posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_collect_confirm" -> {
                if (!isAttachedView) {
                    return
                }
                // Matched only when the first value is this record's faceId and the id is a
                // String. Events for other captures are ignored.
                if (eventData.data is Pair<*, *>) {
                    val pair = eventData.data as Pair<*, *>
                    if (pair.first is String && (pair.first == faceId) && (pair.second is String)) {
                        myFavoriteId = pair.second as String
                        view.setCollectStatus(true)
                    }
                }
            }
            "event_collect_cancel" -> {
                if (!isAttachedView) {
                    return
                }
                // Clears the favourite only for this faceId.
                if (eventData.data is String && eventData.data == faceId) {
                    myFavoriteId = null
                    view.setCollectStatus(false)
                }
            }


            "event_mqtt_message_info" -> {
                // MQTT messages refresh the approval state only when this user is the applicant.
                // The message's dataId is used as the approver id for the detail query.
                val data: MessageData? = eventData.data as? MessageData
                if (data != null) {
                    if (!isAttachedView) {
                        return
                    }
                    val dataRole = data.dataReceiverRole
                    if ("applicant" == dataRole) {
                        getAuthState(data.dataId)
                    }
                }
            }
            else -> {}
        }
    }


    /**
     * Same permission pattern as downloadImage. The progress dialog covers only queuing, because
     * the transfer itself continues inside DownloadManager.
     */
    fun downloadVideo() {
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(Permission.Group.STORAGE, {
            if (playUrl.isNotEmpty() && !TextUtils.isEmpty(playUrl)) {
                view.showProgressDialog()
                val downloadManager: DownloadManager? =
                    mActivity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
                val url: String = playUrl
                val request = DownloadManager.Request(Uri.parse(url))
                var fileName: String = playUrl
                // Example: ".../video/clip.mp4" is saved as clip.mp4 in Movies. If there is no "/"
                // (index -1) or it is the first character (index 0), the whole URL is kept as the
                // file name.
                val lastIndexOf: Int = fileName.lastIndexOf("/")
                val length: Int = playUrl.length
                if (lastIndexOf > 0 && lastIndexOf < length) {
                    fileName = fileName.substring(lastIndexOf + 1)
                }
                request.setVisibleInDownloadsUi(true)
                // Allows both mobile and Wi-Fi networks. The title is the app name plus the
                // current millisecond time, so repeated downloads get different titles.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_MOVIES, fileName
                )
                request.setTitle("${mActivity.getString(com.midarel.lingsi.R.string.app_name)}_${System.currentTimeMillis()}")
                try {
                    // On failure the dialog is closed and the exception is only printed.
                    downloadManager?.enqueue(request)
                    view.dismissProgressDialog()
                } catch (exception: Exception) {
                    view.dismissProgressDialog()
                    exception.printStackTrace()
                }
            }
        })
    }

    /**
     * Uses the same image preference as the header: registered photo, then capture image,
     * otherwise "". The !! reads follow non-empty checks on the same chains.
     */
    fun doRecordListPage() {
        var url = ""
        if (personalFileInfo?.registeredPersonInfo?.image.isNullOrEmpty()) {
            if (!personalFileInfo?.identificationRecord?.imageUrl
                    .isNullOrEmpty()
            ) {
                url = personalFileInfo?.identificationRecord?.imageUrl!!
            }
        } else {
            url = personalFileInfo?.registeredPersonInfo?.image!!
        }
        val intent = Intent(mActivity, PersonalFilesIdentifyRecordListActivity::class.java)
        intent.fillIntentArguments(
            arrayOf(
                "extra_person_id" to personId,
                "extra_camera_face_url" to url
            )
        )
        startAC(mActivity, intent)
    }

    /**
     * Only the initial request state opens the unlock popup. Every other state is handled by
     * doChangeState.
     */
    fun doApprove() {
        when (state) {
            "enum_auth_data_private_request" -> {
                doShowPop()
            }
            else -> {
                doChangeState()
            }
        }
    }

    /**
     * The latest approval record sets state. A missing record or a blank approver id means
     * request. Otherwise the checks run in order and a later match overrides an earlier one.
     * Example: status 1 with isUsed 2 gives has_passing_time, with passData formatted from
     * endTime. Combinations no check covers, such as status 0 with isUsed 2, keep the previous
     * state.
     */
    internal fun getAuthState(authApproverId: String? = null) {
        RetrofitServiceHelper.getInstance().getAuthDataDetailInfo(authApproverId)
            .subscribe(object : CityObserver<HttpResult<AuthDataQueryInfo?>>(this) {
                override fun onCompleted(t: HttpResult<AuthDataQueryInfo?>?) {
                    // Stored in the same callback that sets state, so doChangeState sees the
                    // record that decided the current state.
                    this@IdentificationRecordNewActivityPresenter.authDataQueryInfo = t?.getData()
                    // hasPrivacy is false when the response has no data.
                    val hasPrivacy = t?.getData()?.hasPrivacy ?: false
                    var passData = ""
                    val latestRecord = t?.getData()?.latestRecord
                    when {
                        latestRecord == null || latestRecord.authApproverId.isNullOrBlank() -> {
                            state = "enum_auth_data_private_request"
                        }
                        else -> {
                            if (latestRecord.isUsed == 1 || latestRecord.isUsed == 3 ||
                                latestRecord.isUsed == 4 || latestRecord.isUsed == 5
                            ) {
                                state = "enum_auth_data_private_request"
                            }
                            if (latestRecord.status == 0 && latestRecord.isUsed == 0) {
                                state = "enum_auth_data_private_locking"
                            }
                            if (latestRecord.status == 1 && latestRecord.isUsed == 0) {
                                state = "enum_auth_data_private_has_pass"
                            }
                            if (latestRecord.status == 2 && latestRecord.isUsed == 0) {
                                state = "enum_auth_data_private_has_refuse"
                            }
                            if (latestRecord.status == 1 && latestRecord.isUsed == 2) {
                                state = "enum_auth_data_private_has_passing_time"
                                passData = DateUtil.getHourFormatDate(latestRecord.endTime)
                            }
                        }
                    }
                    // The view receives the state on every successful response, even when it is
                    // unchanged.
                    view.updatePrivateAuthState(hasPrivacy, state, passData)
                }

                // Errors are ignored and the previous state and info stay in place.
                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                }
            })
    }

    fun doShowPop() {
        unlockPrivateDataPopUtils.show()
    }


    /**
     * The locking state is assigned only when latestRecord is non-null, which the !! reads below
     * rely on. States without a branch, such as has_passing_time, do nothing.
     */
    fun doChangeState() {
        when (state) {
            "enum_auth_data_private_locking" -> {
                // Shows the approver from the latest record plus the configured approver users.
                authDataQueryInfo?.let {
                    unlockingPrivateDataPopUtils.show(
                        AdminUserInfo(
                            it.latestRecord!!.approverId,
                            it.latestRecord!!.approverNickname,
                            it.latestRecord!!.approverMobile
                        ), it.setting?.users
                    )
                }
            }
            "enum_auth_data_private_has_refuse" -> {
                // The boolean selects the result shown: false for refused, true for passed.
                mApproveResultDialog.show(false, this.authDataQueryInfo)
            }
            "enum_auth_data_private_has_pass" -> {
                mApproveResultDialog.show(true, this.authDataQueryInfo)

            }
            else -> {}
        }
    }

    /**
     * The bitmap is written as a quality-100 JPEG to one fixed cache path, so each capture
     * overwrites the last. It is uploaded, and the returned URL is chained with flatMap into
     * addMyFavorite. The captureTime parameter shadows the field.
     */
    fun starCapture(bitmap: Bitmap, captureTime: Long) {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
            view.showProgressDialog()
            val cacheDir = mActivity.cacheDir
            val imageFilePath =
                cacheDir.toString() + "/Lingsi/cache/capture_image_cache.jpg"
            val voucherImageFile = File(imageFilePath)
            if (!voucherImageFile.parentFile.exists()) {
                voucherImageFile.parentFile.mkdirs()
            }
            FileOutputStream(voucherImageFile).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            // If the upload response has no data, a null image URL is passed on to addMyFavorite.
            RetrofitServiceHelper.getInstance().uploadHeadUrl(voucherImageFile).flatMap {
                RetrofitServiceHelper.getInstance().addMyFavorite(
                    1,
                    faceId,
                    faceId,
                    deviceName,
                    captureTime,
                    it.getData()?.url,
                    faceId,
                    personId,
                    deviceSN
                )
            }.compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<CollectionBean>>(
                    this@IdentificationRecordNewActivityPresenter
                ) {
                    override fun onCompleted(t: HttpResult<CollectionBean>?) {
                        view.toastShort(com.midarel.lingsi.R.string.add_success.toStringValue())
                        view.dismissProgressDialog()
                        // The view receives the new favourite id, or "" when the response lacks
                        // one.
                        view.updateStarStateSuccess(t?.getData()?.id ?: "")
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }
                })
        })
    }

    /**
     * Saves into the app-specific external Pictures directory as capture_<captureTime>.jpg.
     * Example: captureTime 123 gives capture_123.jpg, and saving the same time again overwrites
     * it.
     */
    fun saveCapture(bitmap: Bitmap, captureTime: Long) {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
            view.showProgressDialog()
            try {
                val file = File(
                    mActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "capture_$captureTime.jpg"
                )
                FileOutputStream(file).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                view.dismissProgressDialog()
                view.toastShort(R.string.image_save_success.toStringValue())
                // Asks the media scanner to index the new file so that gallery apps can list it.
                MediaScannerConnection.scanFile(
                    mActivity, arrayOf<String?>(file.absolutePath), null, null
                )
            } catch (e: Exception) {
                view.dismissProgressDialog()
                view.toastShort(e.message)
            }
        })
    }

    /**
     * Cancels the favourite created for a capture by id. This is separate from myFavoriteId, which
     * tracks the record itself.
     */
    fun cancelFavouriteCapture(id: String) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().cancelMyFavorite(id)
            .subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                override fun onCompleted(t: HttpResult<Any?>?) {
                    view.toastShort(R.string.unstar_success.toStringValue())
                    view.dismissProgressDialog()
                    // "" tells the view that the capture is no longer starred.
                    view.updateStarStateSuccess("")
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    view.toastShort(errorMsg)
                    view.dismissProgressDialog()
                }

            })
    }

}
