/*
 * Runs a vehicle search list screen: it takes either an image URI or a search key from the
 * launching intent, keeps filter selections per popup type, a time range and a page number, and
 * sends them all to getVehicleSearchList. For an image, rotateImage compresses the file on a
 * worker thread and uploadPhoto sends it for face detection; the first face's URL becomes imageUrl
 * and a query follows. The doShow*Pop methods build popup items and mark those already in
 * selectMap, while onSave, onReset and onDismiss write selectMap back and update the popup titles.
 * Results go through dealData to the view. initData must run before anything that uses mActivity.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.model.FetchDataType
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DetectFaceInfo
import com.midarel.common.server.bean.FaceImageDetectRsp
import com.midarel.common.server.bean.VehicleSearchListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.ImageUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.UriUtils
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.VehicleSearchFilterPopType
import com.midarel.common.widgets.uploadPhotoUtil.luban.Luban
import com.midarel.common.widgets.uploadPhotoUtil.luban.OnCompressListener
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.VehicleSearchDetailActivity
import com.midarel.lingsi.ui.imainviews.IVehicleSearchListView
import java.io.File
import java.io.FileInputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.concurrent.thread

/**
 * Receives onSave, onReset and onDismiss from the filter popups, keyed by
 * VehicleSearchFilterPopType, so each popup type keeps its own selection.
 */
class VehicleSearchListPresenter : BasePresenter<IVehicleSearchListView>(), DefaultTypeFilterPopWindow
.OnDeviceFilterPopUtilsClickListener<VehicleSearchFilterPopType> {

    // Set only in initData; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var mActivity: AppCompatActivity
    // Items offered by the tag popup, first seeded from the intent and then replaced by
    // getTagsInfo.
    private val allTags = ArrayList<String>()
    // Maps each popup type to an ordered map from item type to display name of the selected items.
    // A missing key means that filter sends null. Tags and categories use the same string for key
    // and value.
    private val selectMap = HashMap<VehicleSearchFilterPopType, LinkedHashMap<String, String>>()
    // Face image URL sent with the search. It stays null for a keyword search and is set by
    // uploadPhoto or setImageUrl.
    private var imageUrl: String? = null
    private var search: String? = null
    // A value of 0 means no bound; onCalendarPopDismiss counts the range as set only when both
    // bounds are nonzero.
    private var startTime: Long = 0
    private var endTime: Long = 0
    // A 1-based page. LOADMORE increments it before the request and undoes the increment on error,
    // a null list or an empty list.
    var page = 1

    // Clears only the filter selections; tags, search text and times are kept.
    override fun onDestroy() {
        selectMap.clear()
    }

    override fun initData(activity: AppCompatActivity?) {
        // Throws if activity is null, so callers must pass the hosting activity.
        mActivity = activity!!
        activity.intent?.let { intent ->
            val imageUrl = intent.getStringExtra("extra_image_url")
            // The image extra takes precedence; if both extras are present, the search key is
            // ignored.
            if (imageUrl != null) {
                view.showProgressDialog()
                view.setSearchType(null, Uri.parse(imageUrl))
                // No query is sent here, because the upload callback calls queryData once a face
                // URL is known.
                rotateImage(Uri.parse(imageUrl))
            } else {
                val searchKey = intent.getStringExtra("extra_search_key")
                if (searchKey != null) {
                    search = searchKey
                    view.setSearchType(searchKey, null)
                    queryData(FetchDataType.DEFAULT)
                }
            }
            // The tags extra is read for both search modes; its elements are assumed to be Strings
            // by the unchecked cast.
            val tags = intent.getSerializableExtra("extra_person_file_tags")
            if (tags is ArrayList<*>) {
                (tags as ArrayList<String>).let { allTags.addAll(it) }
            }
        }
    }

    override fun onSave(type: VehicleSearchFilterPopType, list: List<DeviceTypeChoseModel>) {
        // Replaces the whole selection for this type. An empty selection leaves an empty map in
        // place, which queries send as an empty list rather than null.
        if (selectMap[type] == null) {
            selectMap[type] = LinkedHashMap()
        } else {
            selectMap[type]?.clear()
        }
        // Reads only the first model, matching the single-element lists that the doShow*Pop
        // methods build.
        list.firstOrNull()?.itemBean?.forEach {
            if (it.isSelect) {
                selectMap[type]?.put(it.type, it.name)
            }
        }
        queryData(FetchDataType.DEFAULT)
    }

    // Sets the popup title: no map or no values gives the plain title, one value gives that value,
    // and three tags give the tag title followed by "(3)".
    override fun onDismiss(type: VehicleSearchFilterPopType) {
        selectMap[type]?.let {
            if (it.values.isEmpty()) {
                view.setFilterPopupSelectState(type, getFilterTitle(type), false)
            } else if (it.values.size == 1) {
                view.setFilterPopupSelectState(type, it.values.first(), true)
            } else {
                view.setFilterPopupSelectState(type, "${getFilterTitle(type)}(${it.values.size})", true)
            }
        } ?: run {
            view.setFilterPopupSelectState(type, getFilterTitle(type), false)
        }
    }

    // The when is exhaustive over the enum with no else, so adding a popup type requires adding a
    // branch here.
    private fun getFilterTitle(type: VehicleSearchFilterPopType): String {
        return when (type) {
            VehicleSearchFilterPopType.TYPE_TAG -> {
                "标签"
            }
            VehicleSearchFilterPopType.TYPE_CATEGORY -> {
                "类型"
            }
            VehicleSearchFilterPopType.TYPE_COLOR -> {
                "颜色"
            }
        }
    }

    // Removing the entry, rather than clearing it, makes the next query send null for this filter.
    override fun onReset(type: VehicleSearchFilterPopType) {
        selectMap.remove(type)
        queryData(FetchDataType.DEFAULT)
    }

    // Loads tags from the server, replaces allTags and then opens the tag popup; on error only a
    // toast is shown and no popup opens.
    fun getTagsInfo() {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().vehicleSearchTags
                    .subscribe(object : CityObserver<HttpResult<ResponseListBase<String>?>>(this) {

                        override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }

                        override fun onCompleted(t: HttpResult<ResponseListBase<String>?>?) {
                            view.dismissProgressDialog()
                            allTags.clear()
                            t?.data?.list?.let { allTags.addAll(it) }
                            doShowTagPop()
                        }

                    })
        }
    }

    fun doShowTagPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        allTags.forEach { tags ->
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.type = tags
            filterListModelBean.name = tags
            // Pre-selects tags already saved, looked up by key.
            if (selectMap[VehicleSearchFilterPopType.TYPE_TAG]?.get(filterListModelBean.type) != null) {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel.itemBean.add(filterListModelBean)
        }
        view.showFilterPopWindow(VehicleSearchFilterPopType.TYPE_TAG, arrayListOf(deviceTypeChoseModel))
    }

    fun doShowCategoryPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        // Category names come from preferences, with the entry "未知" left out.
        PreferenceManager.getVehicleTypeConfig().filter {
            it != "未知"
        }.forEach { category ->
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.type = category
            filterListModelBean.name = category
            if (selectMap[VehicleSearchFilterPopType.TYPE_CATEGORY]?.get(filterListModelBean.type) != null) {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel.itemBean.add(filterListModelBean)
        }
        view.showFilterPopWindow(VehicleSearchFilterPopType.TYPE_CATEGORY, arrayListOf(deviceTypeChoseModel))
    }

    fun doShowColorPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val tempMap = LinkedHashMap<String, String>()
        // Color config maps a key to a display name and skips the key "unknown". Each value must
        // be a String, or the cast throws.
        PreferenceManager.getVehicleColorConfig().forEach {
            if (it.key != "unknown") {
                tempMap[it.key] = it.value as String
            }
        }
        // The LinkedHashMap keeps the config order in the popup.
        tempMap.forEach { maps ->
            val filterListModelBean = FilterListModelBean()
            filterListModelBean.type = maps.key
            filterListModelBean.name = maps.value
            if (selectMap[VehicleSearchFilterPopType.TYPE_COLOR]?.get(filterListModelBean.type) != null) {
                filterListModelBean.isSelect = true
            }
            deviceTypeChoseModel.itemBean.add(filterListModelBean)
        }
        view.showFilterPopWindow(VehicleSearchFilterPopType.TYPE_COLOR, arrayListOf(deviceTypeChoseModel))
    }

    fun doCalendarPop() {
        if (isAttachedView) {
            view.showCalendarPopWindow(startTime, endTime)
        }
    }

    // DEFAULT and REFRESH both restart at page 1, and only DEFAULT shows the progress dialog. For
    // example, LOADMORE from page 3 requests page 4 and falls back to 3 if the request fails.
    fun queryData(fetchDataType: FetchDataType) {
        when (fetchDataType) {
            FetchDataType.LOADMORE -> {
                page += 1
            }
            FetchDataType.REFRESH -> {
                page = 1
            }
            FetchDataType.DEFAULT -> {
                page = 1
                view.showProgressDialog()
            }
        }
        // The values are copied into locals when the request is made, so later filter changes do
        // not affect this request.
        val searchKey = search
        val imageUrlPlate = imageUrl
        val category = selectMap[VehicleSearchFilterPopType.TYPE_CATEGORY]?.values?.toMutableList()
        val tags = selectMap[VehicleSearchFilterPopType.TYPE_TAG]?.keys?.toMutableList()
        val color = selectMap[VehicleSearchFilterPopType.TYPE_COLOR]?.keys?.toMutableList()
        // The page size is fixed at 20.
        RetrofitServiceHelper.getInstance().getVehicleSearchList(searchKey, imageUrlPlate, category, tags,
                color, startTime, endTime, page, 20).subscribe(object : CityObserver<HttpResult<ResponseListBase<VehicleSearchListInfo>>>(this) {

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                if (fetchDataType == FetchDataType.LOADMORE) {
                    page -= 1
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                // Full-page error states appear only for non-LOADMORE failures while the list is
                // empty; any other failure only shows a toast.
                if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showFailError()
                } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showNetError()
                } else {
                    view.toastShort(errorMsg)
                }
            }

            override fun onCompleted(t: HttpResult<ResponseListBase<VehicleSearchListInfo>>?) {
                // Any success closes both filter popups, so a change saved from a popup closes it
                // once results arrive.
                view.showPageNormal()
                view.dismissPersonFilterPop()
                view.dismissPersonCalendarPop()
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                // A non-null list is handled by dealData. A null list counts as no more data for
                // LOADMORE and leaves the shown list unchanged otherwise.
                t?.data?.list?.let {
                    dealData(fetchDataType, it)
                    return
                }
                if (fetchDataType == FetchDataType.LOADMORE) {
                    page -= 1
                    view.toastShort(R.string.no_more_data.toStringValue())
                }
            }

        })
    }

    // LOADMORE appends, and an empty page rolls page back so the next load asks for the same page
    // again. The other types replace the list, even with an empty one.
    internal fun dealData(fetchDataType: FetchDataType, list: MutableList<VehicleSearchListInfo>) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(list)
            if (list.isEmpty()) {
                page -= 1
                view.toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            view.updateData(list)
        }

    }

    private fun rotateImage(uriPath: Uri) {
        // Starts a non-daemon worker thread so that file path lookup and compression stay off the
        // main thread.
        thread(true, false, null, null, 0) {
            val absoulteFile = UriUtils.getPathForUri(mActivity, uriPath)
            ImageUtils.getRotateDegree(absoulteFile)
            // Compression starts only when the resolver can open the URI; the stream itself is not
            // read.
            mActivity.contentResolver.openInputStream(uriPath)?.also {
                Luban.with(mActivity).ignoreBy(1).load(absoulteFile).setCompressListener(object : OnCompressListener {
                    // This callback can run off the main thread; it reads the compressed file's
                    // bytes and passes them to uploadPhoto.
                    override fun onSuccess(file: File?) {
                        file?.let {
                            uploadPhoto(FileInputStream(file.path).readBytes())
                        }
                    }

                    override fun onStart() {

                    }

                    // View calls are posted with runOnUIThread. If e is null, e!! throws inside
                    // the try, and the catch absorbs it.
                    override fun onError(e: Throwable?) {
                        try {
                            runOnUIThread {
                                view.dismissProgressDialog()
                                view.toastShort("压缩失败")
                            }
                            LogUtils.loge(this, "压缩失败--->>" + e!!.message)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                }).launch()
            }
        }
    }

    // Sends the image bytes for face detection, and a found face then starts the vehicle search.
    internal fun uploadPhoto(byteArray: ByteArray?) {
        RetrofitServiceHelper.getInstance().uploadImageWithFaceDetect(byteArray)
                .subscribe(object : CityObserver<HttpResult<FaceImageDetectRsp?>>(this) {
                    override fun onCompleted(t: HttpResult<FaceImageDetectRsp?>?) {
                        t?.data?.faces?.let { faceResultList: List<DetectFaceInfo> ->
                            when {
                                // When no face is found the screen is closed and no query is sent.
                                faceResultList.isEmpty() -> {
                                    view.dismissProgressDialog()
                                    view.toastShort("未识别到人脸，请重新上传")
                                    view.finishAc()
                                    return@let
                                }
                                // A single face skips the view update and goes straight to the
                                // query; several faces are shown so the user can choose one.
                                faceResultList.size > 1 -> {
                                    view.updateFaceImages(faceResultList)
                                }
                            }
                            // With several faces the first one's URL drives the search until the
                            // user picks another through setImageUrl.
                            imageUrl = faceResultList.firstOrNull()?.url
                            // A DEFAULT query resets to page 1 and shows the dialog again.
                            queryData(FetchDataType.DEFAULT)
                        }
                    }

                    // An upload failure closes the screen, because there is nothing to search
                    // with.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                        view.finishAc()
                    }
                })
    }

    // Does not query by itself; the caller has to call queryData for the new face to take effect.
    fun setImageUrl(url: String) {
        imageUrl = url
    }

    // Opens the detail screen with the record id and plate text as extras.
    fun detail(vehicleSearchListInfo: VehicleSearchListInfo) {
        val intent = Intent(mActivity, VehicleSearchDetailActivity::class.java)
        intent.fillIntentArguments(
                "extra_vehicle_files_id" to (vehicleSearchListInfo.id),
                "extra_vehicle_car_no" to (vehicleSearchListInfo.plateText)
        )
        startAC(mActivity, intent)
    }

    fun onCalendarPopDismiss() {
        // The calendar filter shows as active only when both bounds are set.
        view.setFilterCalendarPopSelectState(startTime != 0L && endTime != 0L)
    }

    // Zeroing both bounds removes the time filter from the next request.
    fun onCalendarPopClickReset() {
        startTime = 0L
        endTime = 0L
        queryData(FetchDataType.DEFAULT)
    }

    // The bounds are stored as given, with no check on their order.
    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        queryData(FetchDataType.DEFAULT)
    }

    // Stores the keyword without querying; the next queryData call uses it.
    fun setSearchText(text: String) {
        search = text
    }
}
