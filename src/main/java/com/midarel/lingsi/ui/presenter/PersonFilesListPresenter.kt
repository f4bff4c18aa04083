/*
 * Drives a paged, filterable list of person files. The screen starts from an intent that carries
 * either an image URI or a search key. An image is compressed on a worker thread and uploaded for
 * face detection, and a detected face's URL becomes `imageUrl`. Tag, sex and age popups record
 * their picks in `selectMap`, the calendar popup sets `startTime`/`endTime`, and `search` comes
 * from the view. Most of these changes call `queryData(DEFAULT)`, which goes back to page 1 and
 * sends all current criteria at once with a page size of 20.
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
import com.midarel.common.server.bean.FaceImageDetectRsp
import com.midarel.common.server.bean.PersonFilesListInfo
import com.midarel.common.server.response.HttpResult
import com.midarel.common.server.response.ResponseListBase
import com.midarel.common.utils.ImageUtils
import com.midarel.common.utils.UriUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.DefaultTypeFilterPopWindow
import com.midarel.common.widgets.DefaultTypeFilterPopWindow.PersonFileFilterPopType
import com.midarel.common.widgets.uploadPhotoUtil.luban.Luban
import com.midarel.common.widgets.uploadPhotoUtil.luban.OnCompressListener
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.PersonalFilesActivity
import com.midarel.lingsi.ui.imainviews.IPersonFilesListView
import java.io.File
import java.io.FileInputStream
import kotlin.collections.toMutableList
import kotlin.concurrent.thread
import kotlin.io.readBytes

/**
 * Also acts as the listener for the filter popups, so `onSave`, `onDismiss` and `onReset` below
 * are called by the popup with its own type.
 */
class PersonFilesListPresenter : BasePresenter<IPersonFilesListView>(),
    DefaultTypeFilterPopWindow.OnDeviceFilterPopUtilsClickListener<DefaultTypeFilterPopWindow.PersonFileFilterPopType> {

    /**
     * Assigned in `initData`, which must run before `rotateImage` or `detail` touch it.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * 0 means no lower bound; the calendar chip counts as active only when both bounds are
     * nonzero.
     */
    private var startTime = 0L
    private var endTime = 0L
    /**
     * Tag names offered in the tag popup; seeded from the intent extra and replaced by
     * `getTagsInfo`.
     */
    private val allTags = ArrayList<String>()
    /**
     * Set from the first face of a detection result or by `setImageUrl`, and sent as a query
     * criterion.
     */
    private var imageUrl: String? = null
    private var search: String? = null

    /**
     * 1-based page number sent with each query.
     */
    var page = 1

    /**
     * Per filter type, maps item key to display name in selection order; keys go to the query,
     * names feed the popup titles. A missing or null entry means no filter of that type.
     */
    private val selectMap = HashMap<PersonFileFilterPopType, LinkedHashMap<String, String>?>()
    override fun onDestroy() {
        selectMap.clear()
    }


    /**
     * An image URI takes precedence over a search key; if the intent has neither, no query starts
     * here. The tags extra is read in every case, and a value that is not an `ArrayList` is
     * skipped by the `as?` cast.
     */
    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        val intent = activity.intent
        intent?.let {
            val imageUrlKey = it.getStringExtra("extra_image_url")
            if (imageUrlKey != null) {
                view.showProgressDialog()
                view.setSearchType(null, Uri.parse(imageUrlKey))
                // The progress dialog shown above stays up until compression fails, upload or
                // detection ends the screen, or the later query finishes.
                rotateImage(Uri.parse(imageUrlKey))
            } else {
                val searchKey = it.getStringExtra("extra_search_key")
                if (searchKey != null) {
                    this.search = searchKey
                    view.setSearchType(searchKey, null)
                    queryData(FetchDataType.DEFAULT)
                }

            }
            it.getSerializableExtra("extra_person_file_tags")?.let { obj ->
                (obj as? ArrayList<String>)?.let { list ->
                    allTags.addAll(list)
                }
            }
        }
    }

    /**
     * Replaces the whole selection for this type. Only the first model's items are read, matching
     * the popups below, which each pass a one-element list. For example, ticking two tags leaves
     * two entries.
     */
    override fun onSave(type: PersonFileFilterPopType, list: List<DeviceTypeChoseModel>) {
        if (selectMap[type] == null) {
            selectMap[type] = LinkedHashMap()
        } else {
            selectMap[type]?.clear()
        }
        list.firstOrNull()?.itemBean?.forEach {
            if (it.isSelect) {
                selectMap[type]?.put(it.type, it.name)
            }
        }
        // Any saved selection restarts from page 1 with a progress dialog.
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Sets the popup label: no picks shows the plain title, unselected; one pick shows that item's
     * name; more shows the title plus a count, so three tags gives the tag title followed by
     * "(3)".
     */
    override fun onDismiss(type: PersonFileFilterPopType) {
        val linkedHashMap = selectMap[type]
        linkedHashMap?.values.let {
            if (it.isNullOrEmpty()) {
                view.setPersonFilterPopupSelectState(type, getFilterTitle(type), false)
            } else if (linkedHashMap?.values?.size == 1) {
                view.setPersonFilterPopupSelectState(type, linkedHashMap.values.first(), true)
            } else {
                view.setPersonFilterPopupSelectState(
                    type, getFilterTitle(type) + "(${linkedHashMap?.values?.size})", true
                )
            }
        }
    }


    /**
     * The `when` has no `else`, so it covers all three popup types.
     */
    private fun getFilterTitle(type: PersonFileFilterPopType): String {
        return when (type) {
            PersonFileFilterPopType.TYPE_TAG -> "标签"
            PersonFileFilterPopType.TYPE_SEX -> "性别"
            PersonFileFilterPopType.TYPE_AGE -> "年龄段"
        }
    }

    /**
     * With the entry removed, the query sends null for this type.
     */
    override fun onReset(type: PersonFileFilterPopType) {
        selectMap.remove(type)
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Runs only while a view is attached. It replaces `allTags` with the server list and then
     * opens the tag popup; on error a toast is shown and the popup stays closed.
     */
    fun getTagsInfo() {
        if (isAttachedView) {
            view.showProgressDialog()
            RetrofitServiceHelper.getInstance().queryPersonFilesTags()
                .subscribe(object :
                    CityObserver<HttpResult<ResponseListBase<String>>>(this@PersonFilesListPresenter) {
                    override fun onCompleted(t: HttpResult<ResponseListBase<String>>?) {
                        view.dismissProgressDialog()
                        allTags.clear()
                        t?.data?.list?.let {
                            allTags.addAll(it)
                        }
                        doShowTagPop()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        view.toastShort(errorMsg)
                    }
                })

        }
    }

    /**
     * Each tag string serves as both key and name. Items already in the saved tag selection come
     * back ticked.
     */
    fun doShowTagPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        allTags.forEach {
            FilterListModelBean().apply {
                type = it
                name = it
                selectMap[PersonFileFilterPopType.TYPE_TAG]?.let { map ->
                    if (map[type] != null) {
                        isSelect = true
                    }
                }
                deviceTypeChoseModel.itemBean.add(this)
            }
        }
        view.showPersonFilterPopWindow(PersonFileFilterPopType.TYPE_TAG, arrayListOf(deviceTypeChoseModel))
    }

    /**
     * Copies the gender config in its order, dropping the "unknown" key. If the config is null,
     * the popup still opens with an empty model.
     */
    fun doShowSexPop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true

        val lHashMap = PreferenceManager.getGenderConfig()?.let { oldMap ->
            LinkedHashMap<String, String>().apply {
                oldMap.entries.filter { entry ->
                    entry.key != "unknown"
                }.forEach { this[it.key] = it.value }
            }
        }
        lHashMap?.entries?.forEach {
            FilterListModelBean().apply {
                type = it.key
                name = it.value
                selectMap[PersonFileFilterPopType.TYPE_SEX]?.let { map ->
                    if (map[type] != null) {
                        isSelect = true
                    }
                }
                deviceTypeChoseModel.itemBean.add(this)
            }

        }
        view.showPersonFilterPopWindow(PersonFileFilterPopType.TYPE_SEX, arrayListOf(deviceTypeChoseModel))
    }

    /**
     * Builds the age popup the same way from the age-range config, also without "unknown".
     */
    fun doShowAgePop() {
        val deviceTypeChoseModel = DeviceTypeChoseModel()
        deviceTypeChoseModel.multi = true
        val lHashMap = PreferenceManager.getCameraCapturesConfigAgeRange()?.let { oldMap ->
            LinkedHashMap<String, String>().apply {
                oldMap.entries.filter { entry ->
                    entry.key != "unknown"
                }.forEach { this[it.key] = it.value }
            }
        }

        lHashMap?.entries?.forEach {
            FilterListModelBean().apply {
                type = it.key
                name = it.value
                selectMap[PersonFileFilterPopType.TYPE_AGE]?.let { map ->
                    if (map[type] != null) {
                        isSelect = true
                    }
                }
                deviceTypeChoseModel.itemBean.add(this)
            }
        }
        view.showPersonFilterPopWindow(PersonFileFilterPopType.TYPE_AGE, arrayListOf(deviceTypeChoseModel))
    }

    /**
     * Passes the current range, where 0 means unset.
     */
    fun doCalendarPop() {
        if (isAttachedView) {
            view.showCalendarPopWindow(startTime, endTime)
        }
    }

    /**
     * DEFAULT resets to page 1 and shows the dialog; REFRESH resets without it; LOADMORE
     * increments first, so the request asks for the next page. Any other value leaves `page`
     * unchanged.
     */
    fun queryData(fetchDataType: FetchDataType) {
        when (fetchDataType) {
            FetchDataType.DEFAULT -> {
                page = 1
                view.showProgressDialog()
            }
            FetchDataType.REFRESH -> page = 1
            FetchDataType.LOADMORE -> page++
            else -> {}
        }
        // Only selected keys are sent; types with no selection send null.
        RetrofitServiceHelper.getInstance().queryPersonFilesList(
            search, imageUrl,
            selectMap[PersonFileFilterPopType.TYPE_TAG]?.keys?.toMutableList(),
            selectMap[PersonFileFilterPopType.TYPE_SEX]?.keys?.toMutableList(),
            selectMap[PersonFileFilterPopType.TYPE_AGE]?.keys?.toMutableList(),
            startTime, endTime, page, 20
        ).subscribe(object : CityObserver<HttpResult<ResponseListBase<PersonFilesListInfo>>>(this) {
            // Popups, dialog and refresh state close on every completion, with or without data.
            override fun onCompleted(t: HttpResult<ResponseListBase<PersonFilesListInfo>>?) {
                view.showPageNormal()
                view.dismissPersonFilterPop()
                view.dismissPersonCalendarPop()
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                t?.data?.list?.let {
                    dealData(fetchDataType, it)
                    // Returns from `onCompleted`, skipping the null-list branch below.
                    return
                }
                // A load-more with a null list undoes its increment, so the next load-more asks
                // for the same page.
                if (fetchDataType == FetchDataType.LOADMORE) {
                    page--
                    view.toastShort(R.string.no_more_data.toStringValue())
                }
            }

            // Load-more undoes its increment, so from page 2 a failed load-more leaves page 2. A
            // full-screen error replaces the toast only when the view has no data and the request
            // was not a load-more.
            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                if (fetchDataType == FetchDataType.LOADMORE) {
                    page--
                }
                view.dismissProgressDialog()
                view.onRefreshLoadComplete()
                if (errorCode == CityObserver.ERR_CODE_FAIL && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showFailError()
                } else if (errorCode == CityObserver.ERR_CODE_NET && fetchDataType != FetchDataType.LOADMORE && view.isNoData()) {
                    view.showNetError()
                } else {
                    view.toastShort(errorMsg)
                }
            }
        })
    }


    /**
     * Load-more appends and every other type replaces the list. An empty load-more page rolls
     * `page` back so the next attempt retries it.
     */
    private fun dealData(
        fetchDataType: FetchDataType,
        list: List<PersonFilesListInfo>
    ) {
        if (fetchDataType == FetchDataType.LOADMORE) {
            view.addData(list)
            if (list.isEmpty()) {
                page--
                view.toastShort(R.string.no_more_data.toStringValue())
            }
        } else {
            view.updateData(list)
        }
    }

    /**
     * Runs on a new thread. Compression starts only if the content resolver opens a stream for the
     * URI; otherwise nothing further happens.
     */
    private fun rotateImage(uri: Uri) {
        thread(start = true) {
            val path = UriUtils.getPathForUri(mActivity, uri)
            ImageUtils.getRotateDegree(path)
            mActivity.contentResolver?.openInputStream(uri)?.also {
                Luban.with(mActivity).ignoreBy(1).load(path).setCompressListener(object : OnCompressListener {
                    override fun onStart() {}

                    // Reads the compressed file fully into memory and uploads the bytes.
                    override fun onSuccess(file: File?) {
                        file?.let {
                            val inputStream = FileInputStream(it.path)
                            uploadPhoto(inputStream.readBytes())
                        }
                    }

                    // The view calls are posted to the UI thread because this callback is not
                    // assumed to run on it.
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

    /**
     * Sends the bytes for face detection. The first face's URL drives the first query; with
     * several faces the view also gets the full list, and `setImageUrl` can switch to another.
     */
    fun uploadPhoto(byteArray: ByteArray) {
        RetrofitServiceHelper.getInstance().uploadImageWithFaceDetect(byteArray)
            .subscribe(object : CityObserver<HttpResult<FaceImageDetectRsp>>(this@PersonFilesListPresenter) {
                override fun onCompleted(t: HttpResult<FaceImageDetectRsp>?) {
                    val faces = t?.data?.faces
                    faces?.let {
                        // With no face found the screen closes and no query is sent.
                        if (it.isEmpty()) {
                            view.dismissProgressDialog()
                            view.toastShort("未识别到人脸，请重新上传")
                            view.finishAc()
                            return@let
                        } else if (it.size > 1) {
                            view.updateFaceImages(it)
                        }
                        imageUrl = it.firstOrNull()?.url
                        queryData(FetchDataType.DEFAULT)
                    }
                }

                // Any upload error ends the screen.
                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    view.dismissProgressDialog()
                    view.toastShort(errorMsg)
                    view.finishAc()
                }
            })
    }

    /**
     * Does not query by itself; the caller has to call `queryData` afterwards.
     */
    fun setImageUrl(url: String) {
        this.imageUrl = url
    }

    /**
     * Opens the detail screen with the item's `virtualId` as "extra_person_id".
     */
    fun detail(personFilesListInfo: PersonFilesListInfo) {
        val intent = Intent(mActivity, PersonalFilesActivity::class.java)
        intent.fillIntentArguments("extra_person_id" to personFilesListInfo.virtualId)
        startAC(mActivity, intent)
    }

    /**
     * Shows the calendar filter as active only when both bounds are set.
     */
    fun onCalendarPopDismiss() {
        view.setPersonFilterCalendarPopSelectState(startTime != 0L && endTime != 0L)
    }

    /**
     * Clears both bounds and reloads from page 1.
     */
    fun onCalendarPopClickReset() {
        startTime = 0L
        endTime = 0L
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Stores the picked range and reloads from page 1.
     */
    fun onCalendarPopClickConfirm(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        queryData(FetchDataType.DEFAULT)
    }

    /**
     * Stores the text without querying; a following `queryData` call picks it up.
     */
    fun setSearchText(text: String) {
        this.search = text
    }
}
