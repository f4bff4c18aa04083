/*
 * Presenter for a work order detail screen. It loads the order and its timeline, fills the view,
 * and runs the transfer, assign, process, close, call, file-open and image-preview actions.
 * initData must run first: it sets mActivity, which the popups and dialogs use, and it sets
 * workOrderId, the upload helper and the first load. Each submit action shows progress, calls
 * RetrofitServiceHelper and, on success, posts a "work_order_status_changed" EventData and reloads
 * through requestData. workOrderListBean is written by requestData and read by buildUI and
 * doAlarmInfo. suggestion and remarkInfo are written by the deal popup and read by
 * submitWorkOrderProcess.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.OrderMerchantInfo
import com.midarel.common.server.bean.OrderWorkerListInfo
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.bean.WorkOrderFileBean
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.server.bean.WorkOrderTimeLine
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.DateUtil
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.uploadPhotoUtil.UploadFileUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.activity.RelationAlarmDetailActivity
import com.midarel.lingsi.ui.imainviews.IWorkOrderDetailFragmentView
import com.midarel.lingsi.utils.TimeLineAnalyzer
import com.midarel.lingsi.widget.WorkOrderAssignPopUtils
import com.midarel.lingsi.widget.WorkOrderDealPopUtils
import com.midarel.lingsi.widget.WorkOrderTransferPopUtils

import io.reactivex.Observable

import org.greenrobot.eventbus.EventBus

/**
 * The view is reached through BasePresenter's view property; nearly every entry point checks
 * isAttachedView before touching it.
 */
class WorkOrderDetailFragmentPresenter : BasePresenter<IWorkOrderDetailFragmentView>() {

    /**
     * Taken from the "extra_work_order_id" extra only when that value is a String; otherwise it
     * stays null and is passed as null to every request.
     */
    private var workOrderId: String? = null
    /**
     * Assigned in initData. Every lazy popup and the confirm dialog read it when first built, so
     * none of them may be used before initData.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * The last loaded detail. It is null until the first load delivers one, and buildUI does
     * nothing while it is null.
     */
    private var workOrderListBean: WorkOrderListBean? = null
    /**
     * Built on first use, with this presenter passed in; its onSuccess forwards the chosen person
     * to submitWorkOrderTransfer.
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
    /**
     * Built on first use; a confirmed merchant and remark go straight to submitWorkOrderAssign.
     */
    private val workOrderAssignPopUtils: WorkOrderAssignPopUtils by lazy {
        WorkOrderAssignPopUtils(mActivity, this).apply {
            onClickListener = (object : WorkOrderAssignPopUtils.OnConfirmResultListener {
                override fun onDismissIt() {

                }

                override fun onSuccess(orderMerchantInfo: OrderMerchantInfo, remark: String) {
                    submitWorkOrderAssign(orderMerchantInfo, remark)
                }

            })
        }
    }
    /**
     * One dialog instance serves both the close confirmation and the call prompt, so each use sets
     * the logo, title, sizes, texts and listener again before show.
     */
    private val confirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
    }
    /**
     * On confirm, the entered suggestion and remark are stored in fields first, because
     * submitWorkOrderProcess reads them later, possibly after an image upload finishes.
     */
    private val workOrderDealPopUtils by lazy {
        WorkOrderDealPopUtils(mActivity as Activity).apply {
            onClickListener = (object : WorkOrderDealPopUtils.OnConfirmResultListener {
                override fun onDismissIt() {

                }

                override fun onSuccess(suggest: String, remark: String, imageList: List<ImageItem>) {
                    suggestion = suggest
                    remarkInfo = remark
                    if (isAttachedView) {
                        if (imageList.isNotEmpty()) {
                            // Submission is deferred here: the upload listener built in initData
                            // calls submitWorkOrderProcess from onComplete with the uploaded
                            // results.
                            mFileUploadUtils.initData(imageList as ArrayList<ImageItem>)
                                    .doUpLoadImages("work_order")
                        } else {
                            // With no images there is nothing to upload, so the process request is
                            // sent at once with no files.
                            submitWorkOrderProcess(null)
                        }

                    }
                }
            })
        }
    }
    /**
     * Holds the last remark from the deal popup until the next confirm overwrites it.
     */
    private var remarkInfo: String? = null
    /**
     * Starts empty, so a process request sent before any popup confirm carries an empty
     * suggestion.
     */
    private var suggestion: String = ""
    /**
     * Assigned in initData after the permission check, so it stays unset when initData returns
     * early.
     */
    private lateinit var mFileUploadUtils: UploadFileUtils


    /**
     * The activity must be non-null; the !! throws otherwise.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        var bundleValue = getBundleValue(mActivity, "extra_work_order_id")

        if (bundleValue is String) {
            workOrderId = bundleValue
        }
        // When opened with a message id, any pending request keyed by that id is cancelled and the
        // message is marked read; both outcomes of that call are ignored.
        bundleValue = getBundleValue(mActivity, "extra_message_id")
        if (bundleValue is String) {
            RxApiManager.getInstance().cancel(bundleValue)
            RetrofitServiceHelper.getInstance().putMessageHaveRead(arrayListOf(bundleValue))
                    .subscribe(object : CityObserver<HttpResult<Any?>?>(bundleValue) {
                        override fun onCompleted(t: HttpResult<Any?>?) {

                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

                        }
                    })
            // This permission check runs only on the message-id path; without permission the
            // screen is finished before anything is loaded.
            if (!PermissionHelper.getPermission().ticketAppView) {
                //没有查看工单权限
                view.toastShort("暂无权限")
                finishAc(mActivity)
                return
            }
        }
        mFileUploadUtils = UploadFileUtils(mActivity, object : UploadFileUtils.UpLoadPhotoListener {
            override fun onProgress(content: String?, percent: Double) {

            }

            override fun onComplete(result: ArrayList<UploadResult?>) {
                // Null upload entries are dropped so that only real results become attached files.
                submitWorkOrderProcess(result.filterNotNull().toMutableList())
            }

            override fun onStart() {
                if (isAttachedView) {
                    view.showProgressDialog()
                }

            }

            // A failed upload ends the flow here with a toast, and no process request is sent.
            override fun onError(errMsg: String?) {
                if (isAttachedView) {
                    view.dismissProgressDialog()
                    view.toastShort(errMsg)

                }
            }


        })
        // The first load shows the progress dialog.
        requestData(true)
    }

    /**
     * Requests the detail and the timeline together and sorts each emission by its data type. A
     * WorkOrderListBean replaces workOrderListBean, and a ResponseListBase list is appended to
     * timeLineList. When the stream finishes, onTaskEndComplete hides progress, rebuilds the UI
     * and pushes the analyzed timeline. For example, a bean plus a three-entry list leaves the
     * bean stored and three timeline entries.
     */
    fun requestData(isShowProgress: Boolean) {
        if (isAttachedView) {
            if (isShowProgress) {
                view.showProgressDialog()
            }
            val workOrderDetail = RetrofitServiceHelper.getInstance().getWorkOrderDetail(workOrderId)
            val workOrderDetailTimeLine = RetrofitServiceHelper.getInstance().getWorkOrderDetailTimeLine(workOrderId)
            // A fresh list on each call keeps repeated reloads from stacking old timeline entries.
            var timeLineList = ArrayList<WorkOrderTimeLine>()
            // merge does not fix which response arrives first; sorting by type makes the order
            // irrelevant.
            Observable.merge(workOrderDetail, workOrderDetailTimeLine)
                    .compose(applySchedulers())
                    .subscribe(object : CityObserver<HttpResult<*>?>(this) {
                        override fun onCompleted(t: HttpResult<*>?) {
                           t?.data?.let {
                               if (it is WorkOrderListBean) {
                                   workOrderListBean = it
                               } else if (it is ResponseListBase<*>) {
                                    // An empty or null list adds nothing, and the timeline is then
                                    // analyzed from an empty list.
                                    if (!it.list.isNullOrEmpty()) {
                                        timeLineList.addAll(it.list as ArrayList<WorkOrderTimeLine>)
                                   }
                               }
                           }

                        }

                        // Network and failure codes get dedicated error pages; any other code only
                        // shows its message.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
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

                        override fun onTaskEndComplete() {
                            super.onTaskEndComplete()
                            view.dismissProgressDialog()
                            view.finishRefresh()
                            view.showPageNormal()
                            // buildUI reads whatever bean is stored, so if no new detail arrived,
                            // the previous one is shown again.
                            buildUI()
                            view.updateTimeLine(TimeLineAnalyzer.getWorkOrderDetailTimeLineAnalyzerData(timeLineList))
                        }

                    })

        }
    }

    /**
     * The popup is dismissed only on success, so the user can retry after a failure without
     * re-entering data.
     */
    internal fun submitWorkOrderAssign(orderMerchantInfo: OrderMerchantInfo, remark: String?) {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().workOrderAssign(workOrderId, orderMerchantInfo, remark)
                    .subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                        override fun onCompleted(t: HttpResult<Any?>) {
                            view.toastShort("操作成功")
                            workOrderAssignPopUtils.dismissPopUtils()
                            // Other EventBus subscribers receive the order id so they can refresh
                            // their view of this order.
                            val data = EventData().apply {
                                code = "work_order_status_changed"
                                data = workOrderId
                            }
                            EventBus.getDefault().post(data)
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
     * Only the chosen person's id is sent with the order id.
     */
    internal fun submitWorkOrderTransfer(checkedPerson: OrderWorkerListInfo) {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().workOrderTransfer(workOrderId, checkedPerson.id)
                    .subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
                        override fun onCompleted(t: HttpResult<Any?>?) {
                            view.toastShort("操作成功")
                            workOrderTransferPopUtils.dismissPopUtils()
                            val data = EventData().apply {
                                code = "work_order_status_changed"
                                data = workOrderId
                            }
                            EventBus.getDefault().post(data)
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
     * Turns each upload result into a WorkOrderFileBean built from its origin, then sends the
     * process request with the stored suggestion and remark. The list is empty when result is null
     * or empty.
     */
    internal fun submitWorkOrderProcess(result: MutableList<UploadResult>?) {
        if (isAttachedView) {
            view.showProgressDialog()
            val arrayList = ArrayList<WorkOrderFileBean>()
            if (!result.isNullOrEmpty()) {
                result.forEach {
                    val workOrderFileBean = WorkOrderFileBean("", null, it.origin).apply {
                        // The mime type is set only when origin contains a dot. An origin such as
                        // "x.png" is still labeled "image/jpeg", while an origin with no dot keeps
                        // whatever the bean's constructor set.
                        if (it.origin.contains(".")) {
                            mimeType = "image/jpeg"
                        }
                    }
                    arrayList.add(workOrderFileBean)
                }
            }
            // "processInternal" is the fixed action string sent with every process request.
            RetrofitServiceHelper.getInstance().workOrderProcess(workOrderId, "processInternal", suggestion, remarkInfo, arrayList)
                    .subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                        override fun onCompleted(t: HttpResult<Any?>) {
                            view.toastShort("操作成功")
                            workOrderDealPopUtils.dismissPopUtils()
                            val data = EventData().apply {
                                code = "work_order_status_changed"
                                data = workOrderId
                            }
                            EventBus.getDefault().post(data)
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
     * Reached only from the confirm dialog in doOrderConfirm. No popup is open here, so nothing is
     * dismissed on success.
     */
    private fun workOrderClose() {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().workOrderClose(workOrderId)
                    .subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
                        override fun onCompleted(t: HttpResult<Any?>?) {
                            view.toastShort("操作成功")
                            val data = EventData().apply {
                                code = "work_order_status_changed"
                                data = workOrderId
                            }
                            EventBus.getDefault().post(data)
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
     * Pushes each field of the stored bean into the view and derives the alarm link, the deadline
     * text, the image list and the bottom button visibility.
     */
    internal fun buildUI() {
        if (isAttachedView) {
            workOrderListBean?.let {
                // The alarm link shows only for source "alarmEvent" with a non-blank sourceId.
                view.updateAlarmVisible(it.source == "alarmEvent" && !it.sourceId.isNullOrBlank())
                view.updateWorkOrderName(it.title)
                view.updateWorkOrderCode(it.ticketNo)
                view.updateProjectInfo(it.merchant?.name)
                view.updateWorkOrderStatus(it.status)
                view.updateLevel(it.priority)
                view.updateWorkOrderType(ConfigConstants.workOrderTypeConfig[it.type])
                view.updateDealPersonInfo(it.user?.nickname, it.user?.mobile)
                // A deadline of 0 or below means none is set, so null is passed instead of a
                // formatted date.
                val dealLimitedTime = if (it.deadline > 0) {
                    DateUtil.getFullDate(it.deadline)
                } else {
                    null
                }
                view.updateDealLimitedTime(dealLimitedTime)
                view.updateWorkOrderDesc(it.description)
                view.updateSuggestInfo(it.guidance)
                view.updateCreatorInfo(it.creator.nickname, it.creator.mobile)
                view.updateCreateTime(DateUtil.getFullDate(it.createdTime))
                val imagePath: ArrayList<ImageItem> = ArrayList()
                if (!it.files.isNullOrEmpty()) {
                    for (file in it.files!!) {
                        // Only files whose mimeType contains "image" are previewed. "image/jpeg"
                        // is kept, while "application/pdf" or a null mimeType is skipped.
                        if (file.mimeType?.contains("image") ?: false) {
                            val imageData = ImageItem().apply {
                                path = file.url
                            }
                            imagePath.add(imageData)
                        }
                    }
                }
                view.updateImageList(imagePath)
                // All four conditions must hold: process permission, the order's user is the
                // current user, its handling merchant is the current merchant, and the status is
                // "assigned" or "processing". A "closed" order always hides the buttons.
                val bottomBtnVisible = PermissionHelper.getPermission().ticketAppProcess
                        && it.user?.id == PreferenceManager.userInfo?.id
                        && it.handleMerchant?.id == PreferenceManager.merchantInfo?.id
                        && (it.status == "assigned" || it.status == "processing")
                view.setBottomBtnVisible(bottomBtnVisible)

            }


        }
    }

    /**
     * Opens alarm detail with the order's sourceId, id and merchant; before any load, all three
     * extras are null.
     */
    fun doAlarmInfo() {
        if (mActivity != null) {
            val intent = Intent(mActivity as Activity, RelationAlarmDetailActivity::class.java)
            intent.fillIntentArguments(
                    Pair("extra_alarm_id", workOrderListBean?.sourceId),
                    Pair("extra_work_order_id", workOrderListBean?.id),
                    Pair("extra_work_order_merchant_info", workOrderListBean?.merchant)
            )
            startAC(mActivity, intent)
        }

    }

    /**
     * The first call builds the popup through the lazy delegate.
     */
    fun doOrderTransfer() {
        if (isAttachedView) {
            workOrderTransferPopUtils.show()
        }

    }

    fun doOrderAssign() {
        if (isAttachedView) {
            workOrderAssignPopUtils.show()
        }

    }

    /**
     * Closing needs explicit confirmation; cancel only dismisses, and confirm dismisses and then
     * calls workOrderClose.
     */
    fun doOrderConfirm() {
        confirmDialogUtils.setLogoVisible(false)
                .setTitle("工单完结")
                .setTitleTextSize(18f)
                .setMessage("完结工单前，请确认工单已处理完成")
                .setMessageTextSize(14f)
                .setMessageVisible(true)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        confirmDialogUtils.dismiss()
                    }

                    override fun onConfirmClick() {
                        confirmDialogUtils.dismiss()
                        workOrderClose()
                    }
                })
                .show()

    }

    fun doOrderDeal() {
        if (isAttachedView) {
            workOrderDealPopUtils.show()
        }

    }

    /**
     * A blank number shows nothing. On confirm, the dialog closes before dialing through AppUtils.
     */
    fun doCall(phone: String) {
        if (isAttachedView) {
            if (phone.isNotBlank()) {
                confirmDialogUtils.setLogoVisible(true)
                        .setLogoImageResource(R.drawable.icon_vector_service_call)
                        .setTitle(phone)
                        .setTitleTextSize(24f)
                        .setMessageVisible(false)
                        .setCancelText(mActivity.getString(R.string.cancel))
                        .setConfirmText(mActivity.getString(R.string.text_call_now))
                        .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                            override fun onConfirmClick() {
                                confirmDialogUtils.dismiss()
                                AppUtils.diallPhoneNow(phone, mActivity)
                            }

                            override fun onCancelClick() {
                                confirmDialogUtils.dismiss()
                            }
                        })
                        .show()
            }
        }
    }

    /**
     * Results must reach the deal popup, which handles them itself; the call builds the popup if
     * it does not yet exist.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        workOrderDealPopUtils.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {

    }

    /**
     * A null bean is ignored. The URL is toasted, then opened with ACTION_VIEW through a chooser
     * only if some activity can resolve it; otherwise a toast is shown.
     */
    fun doFileDownload(fileBean: WorkOrderFileBean?) {

        if (isAttachedView) {
            if (fileBean != null) {
                view.toastShort(fileBean.url)
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(fileBean.url)
                if (intent.resolveActivity(mActivity.packageManager) != null) {
                    mActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"))
                } else {
                    view.toastShort("请下载浏览器")
                }
            }


        }
    }

    /**
     * Passes the full list and the starting position to PhotoPreviewActivity, with
     * "extra_image_has_water" set to false.
     */
    fun doPreviewImages(position: Int, list: ArrayList<ImageItem>) {
        val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
        intent.putExtra("extra_image_list", list)
        intent.putExtra("extra_image_position", position)
        intent.putExtra("extra_image_has_water", false)
        startAC(mActivity, intent)
    }
}
