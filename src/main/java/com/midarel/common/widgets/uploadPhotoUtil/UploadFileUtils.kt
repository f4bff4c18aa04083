/*
 * Compresses a list of media items and uploads them, then reports the results to a listener on the
 * main thread. Callers run initData to load the list, then doUpLoadImages; still images other than
 * GIFs are compressed one at a time with Luban, after which upload2Server starts one request per
 * item that is not cached. The requests run in parallel and share mediaCount, uploadTag and
 * uploadResultList; whichever callback brings the count to zero sends the single onComplete or
 * onError. cacheDataMap is kept across initData calls, so a retry only sends the files that
 * failed, and onDestroy cancels the requests and clears all state.
 */
package com.midarel.common.widgets.uploadPhotoUtil

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.LogUtils
import com.midarel.common.widgets.uploadPhotoUtil.luban.Luban
import com.midarel.common.widgets.uploadPhotoUtil.luban.OnCompressListener
import io.reactivex.schedulers.Schedulers
import java.io.File

class UploadFileUtils(val mContext: Context, private var upLoadPhotoListener: UpLoadPhotoListener?) {
    /**
     * Passed to Luban's setHasWater for every compression, so it must be set before
     * doUpLoadImages.
     */
    private var hasWater = false

    fun setUpLoadPhotoListener(upLoadPhotoListener: UpLoadPhotoListener?) {
        this.upLoadPhotoListener = upLoadPhotoListener
    }

    fun withWater(hasWater: Boolean): UploadFileUtils {
        this.hasWater = hasWater
        return this
    }

    interface UpLoadPhotoListener {
        fun onStart()

        fun onProgress(content: String?, percent: Double)

        fun onComplete(result: ArrayList<UploadResult?>)

        fun onError(errMsg: String?)
    }

    /**
     * Number of items still pending in the current upload2Server run; only decrementMediaCount
     * changes it after the reset.
     */
    @Volatile
    private var mediaCount: Int = 0

    /**
     * The lock makes the decrement and the zero test one step, so when two callbacks finish
     * together only the one that reaches zero returns true and reports.
     */
    private fun decrementMediaCount(): Boolean = synchronized(this) { --mediaCount == 0 }

    /**
     * Holds the file paths used as observer tags, so initData and onDestroy can cancel those
     * requests through RxApiManager.
     */
    private val observableTagList = ArrayList<String>()

    /**
     * Matches mediaList by index; slot i holds the result for item i, which keeps the callback
     * order equal to the input order.
     */
    private val uploadResultList = ArrayList<UploadResult?>()

    private val mediaList = ArrayList<ImageItem>()

    /**
     * Turns false when any single upload fails, which makes the last finisher report an error even
     * if its own upload worked.
     */
    @Volatile
    private var uploadTag = true

    @Volatile
    private var cacheDataMap = HashMap<String?, String?>()  //以文件地址为键缓存已上传的结果

    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Must run before doUpLoadImages; it resets the run state but keeps cacheDataMap, so paths
     * uploaded earlier are skipped.
     */
    fun initData(list: ArrayList<ImageItem>): UploadFileUtils {
        uploadTag = true
        mediaCount = 0
        uploadResultList.clear()
        mediaList.clear()
        mediaList.addAll(list)
        // One empty-origin object fills every slot, so upload2Server sees each slot as not yet
        // uploaded; later code replaces a slot with a new object and never changes this shared
        // one.
        val uploadResult = UploadResult("", "", "", "")
        for (media in mediaList) {
            if (cacheDataMap[media.path] == null) {
                cacheDataMap[media.path] = null
            }
            uploadResultList.add(uploadResult)
        }
        for (tag in observableTagList) {
            RxApiManager.getInstance().cancel(tag)
        }
        return this
    }

    /**
     * With an empty list, onComplete gets an empty result list right after onStart.
     */
    fun doUpLoadImages(appName: String) {
        upLoadPhotoListener?.onStart()
        if (mediaList.isEmpty()) {
            handleUpLoadPhotoListenerOnComplete(uploadResultList)
        } else {
            val compressList = ArrayList<ImageItem>()
            for (image in mediaList) {
                // Video records and GIF files skip compression but are still uploaded with their
                // original path.
                if (image.isRecord || image.path.endsWith(".gif")) continue
                compressList.add(image)
            }
            if (compressList.isNotEmpty()) {
                compressAndMark(compressList, 0, appName)
            } else {
                upload2Server(appName)
            }
        }
    }

    private fun compressAndMark(imageList: ArrayList<ImageItem>, index: Int, appName: String) {
        // Compression is sequential. The next image starts from onSuccess or onError of the
        // previous one, and upload begins after the last.
        if (index < imageList.size) {
            val mediaBean = imageList[index]
            Luban.with(mContext)
                    .setHasWater(hasWater)
                    .ignoreBy(200)
                    .load(mediaBean.path)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}

                        override fun onSuccess(file: File?) {
                            if (file != null) {
                                // The compressed file's path replaces the item's path, so the
                                // upload sends that file and the cache key becomes that path; a
                                // null file keeps the original.
                                mediaBean.path = file.path
                            }
                            compressAndMark(imageList, index + 1, appName)
                        }

                        override fun onError(e: Throwable?) {
                            try {
                                LogUtils.loge(this, "压缩失败--->>" + e!!.message)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            // A failed compression still moves on, and that image is uploaded
                            // uncompressed.
                            compressAndMark(imageList, index + 1, appName)
                        }

                    }).launch()
        } else {
            upload2Server(appName)
        }
    }

    /**
     * For example, with items [a, b, c] and only b cached, slot 1 gets b's cached value (typed
     * "video" for a record) and the method returns [a, c].
     */
    private fun filterUploaded(): ArrayList<ImageItem> {
        val handleList = ArrayList<ImageItem>()
        mediaList.forEachIndexed { index, element ->
            val cacheData = cacheDataMap[element.path]
            if (cacheData != null) {
                val uploadResult = UploadResult("", "", "", "")
                uploadResult.origin = cacheData
                if (element.isRecord) {
                    uploadResult.type = "video"
                }
                uploadResultList[index] = uploadResult
            } else {
                handleList.add(element)
            }
        }
        return handleList
    }

    private fun upload2Server(appName: String) {
        // 先筛选出尚未上传的文件，若全部已上传则直接回调完成
        val handleList = filterUploaded()
        if (handleList.isEmpty()) {
            handleUpLoadPhotoListenerOnComplete(uploadResultList)
            return
        }
        // The count is the full list size, not the handleList size, because the loop below also
        // decrements once for each cached item. For example, with 3 items and 1 cached, the count
        // drops 3→2 in the loop, and the two uploads bring it to 0.
        mediaCount = mediaList.size
        mediaList.forEachIndexed { index, element ->
            val originalUploaded = uploadResultList[index]
            // A non-empty origin here can only come from filterUploaded, so this item is counted
            // as done without a request.
            if (originalUploaded?.origin?.isNotEmpty() == true) {
                if (decrementMediaCount()) {
                    if (uploadTag) {
                        handleUpLoadPhotoListenerOnComplete(uploadResultList)
                    } else {
                        handleUpLoadPhotoListenerOnError("文件上传失败,请重试")
                    }
                }
            } else {
                // The callbacks arrive on a computation thread, which is why every listener call
                // goes through the main-thread handlers below.
                val subscribeOn = Schedulers.newThread()
                val observeOn = Schedulers.computation()
                LogUtils.logd("FileUploadUtils", "开始传第" + index + "个文件：")
                // The path doubles as the CityObserver tag, so RxApiManager can cancel the request
                // by the same key.
                observableTagList.add(element.path)
                RetrofitServiceHelper.getInstance().doUploadFile(appName, File(element.path)).subscribeOn(subscribeOn).observeOn(observeOn).subscribe(object : CityObserver<HttpResult<String?>?>(element.path) {
                    override fun onCompleted(result: HttpResult<String?>?) {
                        try {
                            val uploadResult: UploadResult
                            val data = result?.data
                            // Only non-blank data is stored in the slot and the cache; a null or
                            // blank response marks the run failed and is not cached, so a retry
                            // sends that file again.
                            if (result != null && data != null) {
                                if (data.isNotBlank()) {
                                    uploadResult = UploadResult("", "", "", "")
                                    uploadResult.origin = data
                                    if (element.isRecord) {
                                        uploadResult.type = "video"
                                    }
                                    uploadResultList[index] = uploadResult
                                    cacheDataMap[element.path] = data
                                    LogUtils.logd("FileUploadUtils", "第" + index + "个文件传递结束：" + data)
                                } else {
                                    uploadTag = false
                                }
                            } else {
                                uploadTag = false
                            }
                            // Every response decrements, whatever its outcome, so the run finishes
                            // even when some uploads fail.
                            if (decrementMediaCount()) {
                                if (uploadTag) {
                                    handleUpLoadPhotoListenerOnComplete(uploadResultList)
                                } else {
                                    handleUpLoadPhotoListenerOnError("文件上传失败,请重试")
                                }
                            }
                        } catch (e: Throwable) {
                            throw e
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        try {
                            LogUtils.logd("FileUploadUtils", "第" + index + "个文件传递失败")
                            uploadTag = false
                            if (decrementMediaCount()) {
                                // Network and failure codes pass the observer's message through;
                                // any other code gets the generic retry message. Only the failure
                                // that finishes last chooses the text.
                                val currentErrorMsg = if (errorCode == CityObserver.ERR_CODE_NET || errorCode == CityObserver.ERR_CODE_FAIL) {
                                    errorMsg
                                } else {
                                    "文件上传失败,请重试"
                                }
                                handleUpLoadPhotoListenerOnError(currentErrorMsg)
                            }
                        } catch (e: Throwable) {
                            throw e
                        }
                    }
                })
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 主线程回调
    ///////////////////////////////////////////////////////////////////////////
    private fun handleUpLoadPhotoListenerOnComplete(resultList: ArrayList<UploadResult?>) {
        // On the main thread the listener is called at once; from any other thread the call is
        // posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            upLoadPhotoListener?.onComplete(resultList)
        } else {
            mHandler.post { upLoadPhotoListener?.onComplete(resultList) }
        }
    }

    private fun handleUpLoadPhotoListenerOnError(errMsg: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            upLoadPhotoListener?.onError(errMsg)
        } else {
            mHandler.post { upLoadPhotoListener?.onError(errMsg) }
        }
    }

    private fun handleUpLoadPhotoListenerOnProgress(content: String, percent: Double) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            upLoadPhotoListener?.onProgress(content, percent)
        } else {
            mHandler.post { upLoadPhotoListener?.onProgress(content, percent) }
        }

    }

    /**
     * Removing pending posts stops late callbacks to the listener, and clearing cacheDataMap means
     * the next run uploads every file again.
     */
    fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        RxApiManager.getInstance().cancel("upload2Server")
        for (tag in observableTagList) {
            RxApiManager.getInstance().cancel(tag)
        }
        observableTagList.clear()
        uploadResultList.clear()
        mediaList.clear()
        cacheDataMap.clear()
    }
}
