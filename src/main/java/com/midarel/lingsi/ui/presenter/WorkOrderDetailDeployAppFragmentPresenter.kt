/*
 * Presenter for a work order detail screen. It loads the order and its timeline in parallel, fills
 * the view, and lets the user transfer, process or close the order. Every one of those three
 * actions, on success, posts an EventBus event and reloads the page. initData must run first,
 * because it sets mActivity and mFileUploadUtils, which the lazy dialogs and popups depend on.
 * Processing runs in this order: the deal popup stores the suggestion and remark, uploads any
 * images, and the upload listener then calls submitWorkOrderProcess.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.analyzer.SpaceNamesAnalyzer
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.OrderWorkerListInfo
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.bean.WorkOrderFileBean
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.server.bean.WorkOrderTimeLine
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DateUtil
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.uploadPhotoUtil.UploadFileUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IWorkOrderDetailDeployAppFragmentView
import com.midarel.lingsi.utils.TimeLineAnalyzer
import com.midarel.lingsi.widget.WorkOrderDealPopUtils
import com.midarel.lingsi.widget.WorkOrderTransferPopUtils

import io.reactivex.Observable

import java.io.Serializable

import org.greenrobot.eventbus.EventBus

class WorkOrderDetailDeployAppFragmentPresenter : BasePresenter<IWorkOrderDetailDeployAppFragmentView>() {
    /**
     * Set only in initData. Each lazy popup and dialog below reads it on first access, so none of
     * them may be touched before initData.
     */
    private lateinit var mActivity: AppCompatActivity
    private var workOrderId: String? = null
    /**
     * Last detail loaded by requestData. It stays null until a detail response arrives, and until
     * then buildUI and doLocation do nothing.
     */
    private var workOrderListBean: WorkOrderListBean? = null
    /**
     * Written by the deal popup just before submission and read later by submitWorkOrderProcess.
     * It keeps the previous value until the next confirm.
     */
    private var suggestion = ""
    private var remarkInfo: String? = null
    /**
     * Created in initData with a listener whose onComplete continues into submitWorkOrderProcess.
     */
    private lateinit var mFileUploadUtils: UploadFileUtils

    /**
     * doOrderConfirm and doCall share this one dialog, so each caller resets the logo, title,
     * message and button texts it relies on before showing it.
     */
    private val confirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
    }
    /**
     * The popup receives this presenter. When the user confirms a chosen person, the transfer
     * request is sent for that person.
     */
    private val workOrderTransferPopUtils by lazy {
        WorkOrderTransferPopUtils(mActivity, this).apply {
            onClickListener = (object : WorkOrderTransferPopUtils.OnConfirmResultListener {
                override fun onDismissIt() {

                }

                override fun onSuccess(checkedPerson: OrderWorkerListInfo) {
                    submitWorkOrderTransfer(checkedPerson)
                }
            })
        }
    }
    private val workOrderDealPopUtils by lazy {
        WorkOrderDealPopUtils(mActivity).apply {
            onClickListener = (object : WorkOrderDealPopUtils.OnConfirmResultListener {
                override fun onSuccess(suggest: String, remark: String, imageList: List<ImageItem>) {
                    // The values are stored in fields, not passed along, because the upload below
                    // is asynchronous and the submission reads them after it finishes.
                    suggestion = suggest
                    remarkInfo = remark
                    if (isAttachedView) {
                        if (imageList.isNotEmpty()) {
                            // Uploads under the "work_order" folder tag. The results come back
                            // through the listener built in initData, which submits the order.
                            mFileUploadUtils.initData(imageList as ArrayList<ImageItem>).doUpLoadImages("work_order")
                        } else {
                            // With no images the call goes straight to submission with null, and
                            // an empty file list is sent.
                            submitWorkOrderProcess(null)
                        }
                    }
                }

                override fun onDismissIt() {

                }

            })
        }
    }


    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        // Only a String extra is taken. Any other value leaves workOrderId null.
        val bundleValue = getBundleValue(activity, "extra_work_order_id")
        if (bundleValue is String) {
            workOrderId = bundleValue
        }

        // A message id is present only when the screen is opened from a message. In that case the
        // message is marked read and the view permission is checked.
        val messageId = getBundleValue(mActivity, "extra_message_id") as? String


        messageId?.let {
            // The request is cancelled under the same messageId that tags the observer below. The
            // read-marking result is ignored on both success and error.
            RxApiManager.getInstance().cancel(messageId)
            RetrofitServiceHelper.getInstance().putMessageHaveRead(arrayListOf(messageId)).subscribe(object : CityObserver<HttpResult<Any>>(messageId) {
                override fun onCompleted(t: HttpResult<Any>?) {

                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

                }

            })
            // Without the view permission the screen closes, and the return skips the upload setup
            // and the initial load.
            if (!PermissionHelper.getPermission().ticketAppView) {
                view.toastShort("暂无权限")
                finishAc(mActivity)
                return
            }
        }


        // The progress dialog opened in onStart stays up through submission. On error it is closed
        // and the message shown.
        val listener = object : UploadFileUtils.UpLoadPhotoListener{
            override fun onStart() {
                if (isAttachedView) {
                    view.showProgressDialog()
                }

            }

            override fun onComplete(result: ArrayList<UploadResult?>) {
                // Null upload results are dropped before they are turned into file entries.
                submitWorkOrderProcess(result.filterNotNull())
            }

            override fun onProgress(content: String?, percent: Double) {

            }


            override fun onError(errMsg: String?) {
                if (isAttachedView) {
                    view.dismissProgressDialog()
                    view.toastShort(errMsg)
                }
            }
        }
        mFileUploadUtils = UploadFileUtils(mActivity,listener)
        // First load, with the progress dialog shown.
        requestData(true)
    }

    /**
     * Fetches the detail and the timeline together. Results may arrive in either order, so each
     * one is sorted by the type of its data. timeLineList is created fresh on every call, so a
     * reload replaces the timeline rather than appending to it.
     */
    fun requestData(isShowProgress: Boolean) {
        if (isAttachedView) {
            if (isShowProgress) {
                view.showProgressDialog()
            }
            val deployAppWorkOrderDetail = RetrofitServiceHelper.getInstance().getDeployAppWorkOrderDetail(workOrderId)
            val workOrderDetailTimeLine = RetrofitServiceHelper.getInstance().getWorkOrderDetailTimeLine(workOrderId)
            val timeLineList = ArrayList<WorkOrderTimeLine>()

            // merge lets both requests run at once. The page is rebuilt in onTaskEndComplete, not
            // in onCompleted, because onCompleted fires once for each of the two results.
            Observable.merge(deployAppWorkOrderDetail, workOrderDetailTimeLine)
                    .compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<*>?>(this) {
                        override fun onCompleted(httpResult: HttpResult<*>?) {
                            if (httpResult != null) {
                                val data = httpResult.data
                                if (data != null) {
                                    // The detail response carries a WorkOrderListBean and replaces
                                    // the stored order. The timeline response carries a
                                    // ResponseListBase whose list is appended, and a null or empty
                                    // list adds nothing.
                                    if (data is WorkOrderListBean) {
                                        workOrderListBean = data
                                    } else if (data is ResponseListBase<*>) {
                                        val responseListBase = data as ResponseListBase<WorkOrderTimeLine>
                                        if (!responseListBase.list.isNullOrEmpty()) {
                                            timeLineList.addAll(responseListBase.list as ArrayList<WorkOrderTimeLine>)
                                        }
                                    }
                                }
                            }
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            // Code -0x1002 shows the failure page, -0x1001 shows the network error
                            // page, and any other code shows a toast with the message.
                            when (errorCode) {
                                -0x1002 -> {
                                    view.showFailError()
                                }
                                -0x1001 -> {
                                    view.showNetError()
                                }
                                else -> {
                                    view.toastShort(errorMsg)
                                }
                            }
                        }

                        override fun onTaskEndComplete() {
                            super.onTaskEndComplete()
                            view.dismissProgressDialog()
                            view.finishRefresh()
                            view.showPageNormal()
                            // buildUI runs against whatever detail is stored, which may be one
                            // from an earlier load if no detail arrived this time.
                            buildUI()
                            // The timeline goes through TimeLineAnalyzer before it is shown. An
                            // empty list is passed on as is.
                            view.updateTimeLine(TimeLineAnalyzer.getWorkOrderDetailTimeLineAnalyzerData(timeLineList))
                        }
                    })
        }
    }

    /**
     * On success the progress dialog is left open, because requestData shows it again and closes
     * it at the end of the reload.
     */
    fun submitWorkOrderTransfer(checkedPerson: OrderWorkerListInfo) {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().workOrderTransfer(workOrderId, checkedPerson.id).subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.toastShort("操作成功")
                    workOrderTransferPopUtils.dismissPopUtils()
                    // eventbus刷新
                    val eventIt = EventData().apply {
                        // Listeners for this code get the order id, so lists elsewhere can refresh
                        // that order's status.
                        code = "work_order_status_changed"
                        data = workOrderId
                    }
                    EventBus.getDefault().post(eventIt)
                    requestData(true)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
        }
    }

    /**
     * Turns upload results into file entries and sends the process action. A null or empty result
     * sends an empty file list.
     */
    fun submitWorkOrderProcess(result: List<UploadResult>?) {
        if (isAttachedView) {
            view.showProgressDialog()
            val fileBeanList = ArrayList<WorkOrderFileBean>()
            if (result?.isNotEmpty() == true) {
                for (itemResult in result) {
                    // Each entry takes the upload's origin as its last argument. For example, an
                    // origin of "img/1.jpg" contains a dot and gets "image/jpeg", while an origin
                    // with no dot keeps whatever mimeType the constructor set.
                    val workOrderFileBean = WorkOrderFileBean("", null, itemResult.origin)
                    if (itemResult.origin.contains(".")) {
                        workOrderFileBean.mimeType = "image/jpeg"
                    }
                    fileBeanList.add(workOrderFileBean)
                }
            }
            // The action is always "processInternal". The text comes from the fields set by the
            // deal popup, not from parameters.
            RetrofitServiceHelper.getInstance().workOrderProcess(workOrderId, "processInternal", suggestion, remarkInfo, fileBeanList).subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.toastShort("操作成功")
                    // The deal popup is closed only on success, so after an error it stays open
                    // for another try.
                    workOrderDealPopUtils.dismissPopUtils()
                    // eventbus刷新
                    val eventIt = EventData().apply {
                        code = "work_order_status_changed"
                        data = workOrderId
                    }
                    EventBus.getDefault().post(eventIt)
                    requestData(true)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
        }
    }

    /**
     * Follows the same success path as transfer and process, but no popup is dismissed, because
     * the confirm dialog is already closed before this runs.
     */
    private fun workOrderClose() {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().workOrderClose(workOrderId).subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onCompleted(t: HttpResult<Any>?) {
                    view.toastShort("操作成功")
                    // eventbus刷新
                    val eventIt = EventData().apply {
                        code = "work_order_status_changed"
                        data = workOrderId
                    }
                    EventBus.getDefault().post(eventIt)
                    requestData(true)
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                }
            })
        }
    }


    /**
     * Does nothing until a detail has loaded. Every field is read through safe calls, so missing
     * nested parts reach the view as null or empty values.
     */
    fun buildUI() {
        if (isAttachedView && workOrderListBean != null) {
            view.updateDeviceSn(workOrderListBean?.device?.subsystem?.sn)
            // Builds the type text from the cached device config. For example, category name
            // "Smoke" and model "X1" give "Smoke  (X1)". A missing or blank part is left out, and
            // if both are missing the text is empty.
            val buffer = StringBuffer()
            if (workOrderListBean?.device?.subsystem?.category != null) {
                val config = PreferenceManager.sensorDeviceConfig?.deviceCategory
                        ?.get(workOrderListBean?.device?.subsystem?.category)
                if (config != null && config.name.isNotBlank()) {
                    buffer.append(config.name).append("  ")
                }
            }
            if (workOrderListBean?.device?.subsystem?.type != null) {
                val config = PreferenceManager.sensorDeviceConfig?.sensorDevice?.get(workOrderListBean?.device?.subsystem?.type)
                if (config?.model?.isNotBlank() == true) {
                    buffer.append("(").append(config.model).append(")")
                }
            }
            view.updateDeviceType(buffer.toString())
            // A place string is built only when the device has at least one space. Otherwise null
            // is passed.
            val placesInfo: String? = if (workOrderListBean?.device?.spaces?.isNotEmpty() == true) SpaceNamesAnalyzer.getInstance()?.getSpaceNameStr(workOrderListBean?.device?.spaces)
            else null
            view.updateDevicePlace(placesInfo)
            view.updateDeviceTag(workOrderListBean?.device?.deployment?.tags)
            view.updateDevicePosition(workOrderListBean?.device?.deployment?.location, workOrderListBean?.device?.deployment?.lnglat)
            view.updateWorkOrderName(workOrderListBean?.title)
            // orEmpty turns missing values into "" for these view calls.
            view.updateWorkOrderCode(workOrderListBean?.ticketNo.orEmpty())
            view.updateProjectInfo(workOrderListBean?.merchant?.name.orEmpty())
            view.updateWorkOrderStatus(workOrderListBean?.status.orEmpty())
            view.updateLevel(workOrderListBean?.priority.orEmpty())
            view.updateDealPersonInfo(workOrderListBean?.user?.nickname, workOrderListBean?.user?.mobile)

            view.updateCreateTime(DateUtil.getFullDate(workOrderListBean?.createdTime))

            // The bottom buttons show only when four conditions all hold. The user has the process
            // permission. The order's user id equals the logged-in user's id. The handling
            // merchant equals the current merchant. The status is "assigned" or "processing".
            val statusTag = if (PermissionHelper.getPermission().ticketAppProcess && workOrderListBean?.user?.id == PreferenceManager.userInfo?.id &&
                    (workOrderListBean?.handleMerchant?.id == PreferenceManager.merchantInfo?.id) && (workOrderListBean?.status == "assigned"
                            || workOrderListBean?.status == "processing")) {
                true
            } else {
                false
            }
            view.setBottomBtnVisible(statusTag)
        }
    }

    fun doOrderTransfer() {
        if (isAttachedView) {
            workOrderTransferPopUtils.show()
        }
    }

    fun doOrderConfirm() {
        // Asks for confirmation before closing the order. Confirm dismisses the dialog first and
        // then sends the close request, while cancel only dismisses it.
        confirmDialogUtils.setLogoVisible(false).setTitle("工单完结").setTitleTextSize(18f).setMessage("完结工单前，请确认工单已处理完成").setMessageTextSize(14f)
                .setMessageVisible(true).setCancelText("取消").setConfirmText("确定").setClickListener(
                        object : ConfirmDialogUtils.DialogClickListener {
                            override fun onConfirmClick() {
                                confirmDialogUtils.dismiss()
                                workOrderClose()
                            }

                            override fun onCancelClick() {
                                confirmDialogUtils.dismiss()
                            }
                        }).show()

    }

    fun doOrderDeal() {
        if (isAttachedView) {
            workOrderDealPopUtils.show()
        }
    }

    fun doCall(phone: String) {
        if (isAttachedView) {
            // A blank number shows nothing. Otherwise the dialog shows the number as its title and
            // dials it on confirm.
            if (phone.isNotBlank()) {
                confirmDialogUtils.setLogoVisible(true).setLogoImageResource(R.drawable.icon_vector_service_call).setTitle(phone).setTitleTextSize(24f)
                        .setMessageVisible(false).setCancelText(mActivity.getString(R.string.cancel)).setConfirmText(
                                mActivity.getString(R.string.text_call_now))
                        .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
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
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
       // Reading workOrderDealPopUtils here creates the deal popup if it does not exist yet, and
       // the result is forwarded to it unchanged.
       workOrderDealPopUtils.handleActivityResult(requestCode, resultCode, data)
    }

    fun doPreviewImages(position: Int, list: ArrayList<ImageItem>) {
        val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
        // The list is sent as Serializable together with the start position and a false watermark
        // flag.
        intent.putExtra("extra_image_list", list as Serializable)
        intent.putExtra("extra_image_position", position)
        intent.putExtra("extra_image_has_water", false)
        startAC(mActivity, intent)
    }

    fun doLocation() {
        // Does nothing until a detail has loaded. The map screen opens only from the callback
        // passed to the location permission request.
        if (workOrderListBean != null) {
            DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
                val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                if (workOrderListBean?.device?.deployment?.location != null) {
                    intent.putExtra("extra_device_location", workOrderListBean?.device?.deployment?.location)
                }
                if (workOrderListBean?.device?.deployment != null && workOrderListBean?.device?.deployment?.lnglat?.isNotEmpty() == true) {
                    // Stored device coordinates are sent when they are non-empty.
                    intent.putExtra("extra_device_lnglat", workOrderListBean?.device?.deployment?.lnglat)
                } else {
                    // fall back to the last known position of the phone
                    val latLonList = ArrayList<Double?>()
                    // The last known phone position is added as [longitude, latitude], the same
                    // order as lnglat. If there is no client or no known location, an empty list
                    // is sent.
                    val mLocationClient = (mActivity.application as BaseApplication).mLocationClient
                    if (mLocationClient != null) {
                        val lastKnownLocation = mLocationClient.lastKnownLocation
                        if (lastKnownLocation != null) {
                            latLonList.add(lastKnownLocation.longitude)
                            latLonList.add(lastKnownLocation.latitude)
                        }
                    }
                    intent.putExtra("extra_device_lnglat", latLonList)
                }

                startAC(mActivity, intent)
            })
        }
    }

    override fun onDestroy() {

    }
}
