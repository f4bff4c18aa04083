/*
 * Drives a create-work-order screen: it collects title, guidance, description, priority, deadline,
 * photos and the chosen worker or merchant into one CreateWorkOrderReq and submits it. initData
 * must run first, because it stores the activity that the time picker, permission helper and
 * chooser dialogs all use. Photos come back through handleActivityResult and are uploaded one at a
 * time. Only after a successful upload do they enter mImageList and the request's file list. Each
 * edit that can change whether submitting is allowed ends in onDataChange, which asks the view to
 * re-check its submit state.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AppCompatActivity
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.midarel.common.base.BasePresenter
import com.midarel.common.base.ImageVideoBean
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.imagepicker.ImagePicker
import com.midarel.common.imagepicker.ui.ImageGridActivity
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CreateWorkOrderReq
import com.midarel.common.server.bean.OrderFiles
import com.midarel.common.server.bean.OrderMerchantListInfo
import com.midarel.common.server.bean.OrderWorkerListInfo
import com.midarel.common.server.bean.SingleChoiceItem
import com.midarel.common.server.bean.WorkMerchant
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.delFileFromServer
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.SelectDialog
import com.midarel.common.widgets.SingleChoiceDialogFragment
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.ICreateWorkOrderView
import com.yanzhenjie.permission.runtime.Permission
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import java.util.Date

class CreateWorkOrderPresenter : BasePresenter<ICreateWorkOrderView>() {
    internal var mActivity: AppCompatActivity? = null
    /**
     * Single request object filled field by field by the setters, the pickers and the upload
     * callbacks; createWorkOrder sends it as it stands.
     */
    internal val mCreateWorkOrderReq = CreateWorkOrderReq()
    /**
     * Slot in the view's photo grid that the next activity result fills; it is kept here because
     * the result arrives later through handleActivityResult, and in the camera branch a value of
     * -1 makes that result ignored.
     */
    private var mAddPicIndex: Int = 0
    /**
     * Holds only photos whose upload finished; beans that are still uploading or that failed are
     * shown by the view but never added here.
     */
    internal val mImageList = mutableListOf<ImageVideoBean>()
    /**
     * Maps a local file path to the URL the server returned for it; it is written before the bean
     * joins mImageList, so buildOrderFiles finds a URL for every completed path.
     */
    private val mImageUrls = mutableMapOf<String, String>()
    internal var mDate: Date? = null
    /**
     * Built lazily on first use because the builder needs mActivity, which is only set in
     * initData. All six picker columns are enabled, with labels only on the first three. The
     * chosen time goes to the view as formatted text and to the request as epoch milliseconds, so
     * a time of 1700000000000 ms is stored as the string "1700000000000".
     */
    private val mDateSelectDialogDelegate = lazy {
        TimePickerBuilder(mActivity, OnTimeSelectListener { date, _ ->
            mDate = date
            view.updateWorkerOrderLimitTime(DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_21, date.time))
            mCreateWorkOrderReq.deadline = (date.time).toString()
            onDataChange()
        })
                .setCancelColor(R.color.c_b4b8bf.toColorInt())//取消按钮文字颜色
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setLabel("年", "月", "日", "", "", "")
                .setLineSpacingMultiplier(3f).build()
    }
    /**
     * One dialog instance shared by the worker and merchant choosers; each chooser resets its load
     * flags and click listener before showing it, so the setup of the last caller wins.
     */
    internal val mSingleChoiceDialog = SingleChoiceDialogFragment()
    /**
     * Next worker page to request; getWorkerData reads it and then increments it, and a failed or
     * empty page steps it back.
     */
    internal var mPage = 1

    /**
     * Clears the RxApiManager entries for each path in mImageList, the same keys that uploadImage
     * hands to CityObserver.
     */
    override fun onDestroy() {
        mImageList.forEach {
            RxApiManager.getInstance().remove(it.path)
        }
    }

    /**
     * Stores the host activity and copies the alarm id and source extras into the request; a
     * missing extra leaves that field null.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity
        activity?.intent?.let {
            mCreateWorkOrderReq.sourceId = it.getStringExtra("extra_alarm_id")
            mCreateWorkOrderReq.source = it.getStringExtra("extra_work_order_source")
        }
    }

    /**
     * Shows a two-option dialog: option 0 asks for camera and storage permissions and then opens
     * the camera, option 1 asks for the storage group and then opens the album. Both results come
     * back through handleActivityResult with the index saved here, and mActivity must already be
     * set.
     */
    fun doPicAdd(addPicIndex: Int) {
        mAddPicIndex = addPicIndex
        val titlesList = arrayListOf<String>().apply {
            add(R.string.take_photo.toStringValue())
            add(R.string.album.toStringValue())
        }
        val selectDialog = SelectDialog(mActivity, R.style.transparentFrameWindowStyle, object : SelectDialog.SelectDialogListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        DevicePermissionHelper(mActivity!!).requestPermissions(
                                arrayOf(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE),
                                {
                                    takePhoto()
                                })
                    }
                    1 -> {
                        DevicePermissionHelper(mActivity!!).requestPermissions(Permission.Group.STORAGE, {
                            takeFile()
                        })
                    }
                }

            }
        }, titlesList, R.string.camera_photo.toStringValue())
        // If the activity is finishing, the dialog is not shown.
        if (!mActivity!!.isFinishing) {
            selectDialog.show()
        }
    }

    /**
     * Limits the shared ImagePicker singleton to one item, which matches handleActivityResult
     * reading only the first result; request code 256 marks an album pick.
     */
    internal fun takeFile() {
        val instance = ImagePicker.getInstance()
        instance.selectLimit = 1
        val intent = Intent(mActivity, ImageGridActivity::class.java)
        mActivity?.startActivityForResult(intent, 256)
    }

    /**
     * Opens the same grid activity with the TAKE extra; request code 258 marks a camera result.
     */
    internal fun takePhoto() {
        val intent = Intent(mActivity, ImageGridActivity::class.java)
        intent.putExtra("TAKE", true) // 是否是直接打开相机
        mActivity?.startActivityForResult(intent, 258)
    }

    /**
     * Accepts only results that carry ImagePicker.RESULT_CODE_ITEMS. Both branches take the first
     * returned item, show it as uploading at mAddPicIndex, refresh the submit state and start the
     * upload. Nothing happens if the view has detached or the list is empty.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 258) {
                // Only the camera branch checks for the -1 index.
                if (mAddPicIndex == -1) {
                    return
                }
                val imagePath = data.getSerializableExtra("extra_result_items") as? ArrayList<ImageItem>
                if (imagePath != null && imagePath.size > 0 && isAttachedView) {
                    val imageVideoBean = ImageVideoBean(imagePath[0].path!!)
                    imageVideoBean.uploadState = ImageVideoBean.UploadState.UPLOADING
                    view.updateWorkerOrderImage(imageVideoBean, mAddPicIndex)
                    onDataChange()
                    uploadImage(imageVideoBean, mAddPicIndex)
                }
            } else if (data != null && requestCode == 256) {
                val imagePath = data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>
                if (imagePath != null && imagePath.size > 0 && isAttachedView) {
                    val imageVideoBean = ImageVideoBean(imagePath[0].path!!)
                    imageVideoBean.uploadState = ImageVideoBean.UploadState.UPLOADING
                    view.updateWorkerOrderImage(imageVideoBean, mAddPicIndex)
                    onDataChange()
                    uploadImage(imageVideoBean, mAddPicIndex)
                }
            }
        }
    }

    /**
     * Cancels any running upload through its path key and drops the photo. It then rebuilds the
     * request's file list so the photo's URL is no longer included, and passes the path to
     * delFileFromServer.
     */
    fun deletePhoto(imageVideoBean: ImageVideoBean) {
        RxApiManager.getInstance().cancel(imageVideoBean.path)
        mImageList.remove(imageVideoBean)
        mCreateWorkOrderReq.files = buildOrderFiles()
        delFileFromServer(listOf(imageVideoBean.path))
    }

    /**
     * Turns each COMPLETE photo into an OrderFiles entry with its server URL and a fixed
     * image/jpeg type, in mImageList order. getValue throws if a path has no URL, and the order of
     * steps in uploadImage prevents that.
     */
    private fun buildOrderFiles(): MutableList<OrderFiles> {
        val list = mutableListOf<OrderFiles>()
        mImageList.forEach {
            if (it.uploadState == ImageVideoBean.UploadState.COMPLETE) {
                val files = OrderFiles()
                files.url = mImageUrls.getValue(it.path)
                files.mimeType = "image/jpeg"
                list.add(files)
            }
        }
        return list
    }

    /**
     * Uploads on a new thread and handles the result on the main thread, with the path doubling as
     * the request key. On success the bean is marked COMPLETE, its URL is recorded, it joins
     * mImageList and the file list is rebuilt. A response without data leaves the bean in
     * UPLOADING. On error the bean is marked FAIL and its slot redrawn, but it is not added, so it
     * never reaches the request.
     */
    fun uploadImage(imageVideoBean: ImageVideoBean, addPicIndex: Int) {
        RetrofitServiceHelper.getInstance().doUploadFile("fileName", File(imageVideoBean.path))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CityObserver<HttpResult<String>>(imageVideoBean.path, this) {
                    override fun onCompleted(t: HttpResult<String>?) {
                        if (t?.data != null) {
                            imageVideoBean.uploadState = ImageVideoBean.UploadState.COMPLETE
                            mImageUrls[imageVideoBean.path] = t.data
                            mImageList.add(imageVideoBean)
                            view.updateWorkerOrderImageState(addPicIndex)
                            mCreateWorkOrderReq.files = buildOrderFiles()
                            onDataChange()
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        imageVideoBean.uploadState = ImageVideoBean.UploadState.FAIL
                        view.updateWorkerOrderImageState(addPicIndex)
                        onDataChange()
                    }
                })
    }

    /**
     * Preloads the picker with the last chosen time so that reopening starts there; on first
     * opening it shows the picker's default.
     */
    fun showDateSelectDialog() {
        mDate?.let {
            getMDateSelectDialog().setDate(Calendar.getInstance().apply {
                time = it
            })//设置日期
        }
        getMDateSelectDialog().show()
    }

    /**
     * Asks the view to re-check whether the form may be submitted; the description, priority and
     * clear methods do not call it.
     */
    internal fun onDataChange() {
        view.updateSubmitState()
    }


    fun setOrderTitle(title: String) {
        mCreateWorkOrderReq.title = title
        onDataChange()
    }

    fun setSuggest(suggest: String) {
        mCreateWorkOrderReq.guidance = suggest
        onDataChange()
    }

    fun setOrderDesc(desc: String) {
        mCreateWorkOrderReq.description = desc
    }


    fun setOrderPriority(priority: String) {
        mCreateWorkOrderReq.priority = priority
    }

    /**
     * Clearing the merchant also means the next merchant chooser opens with nothing preselected.
     */
    fun clearWorkMerchant() {
        mCreateWorkOrderReq.merchant = null
    }

    fun clearOrderWorker() {
        mCreateWorkOrderReq.user = null
    }

    /**
     * Sends the request as it stands. Success shows a toast and finishes the activity; failure
     * shows the server message and keeps the form open for another try.
     */
    fun createWorkOrder() {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().createWorkOrder(mCreateWorkOrderReq)
                .subscribe(object : CityObserver<HttpResult<Any>>(this) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        view.dismissProgressDialog()
                        view.toastShort("工单创建成功")
                        finishAc(mActivity)
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
    }

    /**
     * DEFAULT restarts at page 1 with a progress dialog and opens the chooser; LOADMORE fetches
     * the next page of 20 into the open chooser. Example: DEFAULT requests page 1 and leaves mPage
     * at 2, and a load-more then requests page 2 and leaves 3. If that page fails or comes back
     * empty, mPage drops back to 2, so the next load-more asks for page 2 again.
     */
    fun getWorkerData(fetchDataType: FetchDataType) {
        if (fetchDataType == FetchDataType.DEFAULT) {
            mPage = 1
            view.showProgressDialog()
        }
        RetrofitServiceHelper.getInstance().getOrderWorkerList(mPage++, 20)
                .subscribe(object : CityObserver<HttpResult<ResponseListBase<OrderWorkerListInfo>>>(this) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<OrderWorkerListInfo>>?) {
                        view.dismissProgressDialog()
                        if (t?.data?.list != null) {
                            dealData(fetchDataType, t.data.list)
                        } else {
                            // A null list on a first load shows nothing; only a load-more reports
                            // that there is no more data.
                            if (fetchDataType == FetchDataType.LOADMORE) {
                                --mPage
                                view.toastShort(R.string.no_more_data.toStringValue())
                            }
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                        if (fetchDataType == FetchDataType.LOADMORE) {
                            --mPage
                        }
                    }

                })
    }

    /**
     * Builds items labelled nickname|mobile and keeps the worker in extra. For a load-more it
     * appends them to the dialog already shown. For a first load it sets up the shared dialog with
     * paging and a listener that saves the chosen worker, updates the view and closes; the current
     * worker id is preselected.
     */
    internal fun dealData(fetchDataType: FetchDataType, workers: List<OrderWorkerListInfo>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            val list = workers.map { SingleChoiceItem(it.id, "${it.nickname}|${it.mobile}").apply { extra = it } }
            mSingleChoiceDialog.update(true, list)
            // An empty page is undone the same way as a null list in getWorkerData.
            if (workers.isEmpty()) {
                --mPage
                view.toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            val list = workers.map { SingleChoiceItem(it.id, "${it.nickname}|${it.mobile}").apply { extra = it } }
            mActivity?.let {
                mSingleChoiceDialog.apply {
                    enableLoadMore = true
                    enableRefresh = false
                    setLoadDataListener { getWorkerData(FetchDataType.LOADMORE) }
                    setItemClickListener { _, singleChoiceItem ->
                        mCreateWorkOrderReq.user = singleChoiceItem.extra as? OrderWorkerListInfo
                        if (isAttachedView) {
                            this@CreateWorkOrderPresenter.view.updateOrderDealTargetValue(singleChoiceItem.value)
                        }
                        dismiss()
                    }
                    show(it.supportFragmentManager, "请选择处理人", list, mCreateWorkOrderReq.user?.id)
                }
            }
        }
    }

    /**
     * Loads all merchants in one call, so the shared dialog is set up without paging. A pick
     * stores a new WorkMerchant built from the item's id and label. Nothing is shown when the
     * response has no list.
     */
    fun getMerchantData() {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().getOrderMerchantList()
                .subscribe(object : CityObserver<HttpResult<OrderMerchantListInfo>>(this) {
                    override fun onCompleted(t: HttpResult<OrderMerchantListInfo>?) {
                        view.dismissProgressDialog()
                        t?.data?.list?.let {
                            val list = t.data.list.map { info -> SingleChoiceItem(info.id, info.name) }
                            mActivity?.let {
                                mSingleChoiceDialog.apply {
                                    enableLoadMore = false
                                    enableRefresh = false
                                    setItemClickListener { _, singleChoiceItem ->
                                        mCreateWorkOrderReq.merchant = WorkMerchant().apply {
                                            id = singleChoiceItem.id
                                            name = singleChoiceItem.value
                                        }
                                        if (isAttachedView) {
                                            this@CreateWorkOrderPresenter.view.updateOrderDealTargetValue(singleChoiceItem.value)
                                        }
                                        dismiss()
                                    }
                                    show(it.supportFragmentManager, "请选择经办单位", list, mCreateWorkOrderReq.merchant?.id)
                                }

                            }

                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })
    }

    /**
     * Reading value builds the picker on the first call, so initData must already have set
     * mActivity.
     */
    private fun getMDateSelectDialog(): TimePickerView {
        return mDateSelectDialogDelegate.value
    }
}
