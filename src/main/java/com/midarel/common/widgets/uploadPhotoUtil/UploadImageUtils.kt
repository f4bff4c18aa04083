/*
 * Uploads a list of ImageItem entries one at a time, in list order, and hands back the results
 * keyed by each item's tag. initData resets the shared state (currentNum, mediaList,
 * uploadResultMap) and cancels requests under the observable tag, so call it before
 * doUpLoadImages. doUpLoadImages handles the item at currentNum in one of three ways: it stores an
 * entry for a URL item with no upload, uploads a record item as a file, or compresses another item
 * with Luban and uploads it as an image. Each stored result advances currentNum and calls
 * doUpLoadImages again, so the chain ends when currentNum reaches the list size and onComplete
 * fires. Listener calls reach the main thread directly or through a main-looper Handler.
 */
package com.midarel.common.widgets.uploadPhotoUtil

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.midarel.common.R
import com.midarel.common.manger.RxApiManager
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.LogUtils
import com.midarel.common.widgets.uploadPhotoUtil.luban.Luban
import com.midarel.common.widgets.uploadPhotoUtil.luban.OnCompressListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

class UploadImageUtils(val mContext: Context, private val upLoadPhotoListener: UpLoadPhotoListener?) {
    interface UpLoadPhotoListener {
        fun onStart()
        fun onProgress(content: String?, percent: Double)
        fun onComplete(resultMap: Map<String, UploadResult>)
        fun onError(errMsg: String?)
    }

    /**
     * The same string is passed to each CityObserver and to the cancel in initData, while
     * onDestroy repeats it as a literal, so both places must change together.
     */
    private val observableTag = "upload2Server"

    private val mHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * This is the index of the item now being processed and also the count of entries already
     * stored; upload callbacks read it to find their item.
     */
    private var currentNum = 0
    private var mediaList: ArrayList<ImageItem> = ArrayList()
    /**
     * Null tags become "", so items sharing a tag (or all untagged items) overwrite one entry and
     * the map can hold fewer entries than mediaList.
     */
    private var uploadResultMap: HashMap<String, UploadResult> = HashMap()

    /**
     * Returns this so a caller can chain initData(list).doUpLoadImages(appName).
     */
    fun initData(list: List<ImageItem>): UploadImageUtils {
        currentNum = 0
        uploadResultMap.clear()
        mediaList.clear()
        mediaList.addAll(list)

        RxApiManager.getInstance().cancel(observableTag)
        return this
    }

    fun doUpLoadImages(appName: String) {
        // An empty list completes at once with an empty map. currentNum is reset afterwards, but
        // the map keeps its entries until the next initData.
        if (currentNum == mediaList.size) {
            handleUpLoadPhotoListenerOnComplete(uploadResultMap)
            currentNum = 0
        } else {
            val imageItem = mediaList[currentNum]

            // A URL item is not uploaded. Its path becomes origin, and the method recurses at once
            // on the same thread.
            if (imageItem.fromUrl) {
                val uploadResult = UploadResult("", "", "", "")
                uploadResult.origin = imageItem.path ?: ""
                uploadResultMap[imageItem.tag ?: ""] = uploadResult
                currentNum += 1
                doUpLoadImages(appName)
                return
            }

            // Record items skip compression and go to the file upload, whose result is marked as
            // video.
            if (imageItem.isRecord) {
                uploadFile2Server(File(imageItem.path), appName)
            } else {
                // Luban calls back into the listener below, and onSuccess continues the chain
                // through uploadImage2Server.
                Luban.with(mContext)
                    .ignoreBy(200)
                    .load(imageItem.path)
                    // decides from the item's own path whether Luban compresses it
                    .filter {
                        // Compresses any item with a path except gifs, which are passed through
                        // unchanged.
                        !(imageItem.path.isNullOrEmpty() || imageItem.path.orEmpty().lowercase(Locale.getDefault()).endsWith(".gif"))
                    }
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                            // The text is built from three string resources around currentNum and
                            // mediaList.size, and percent is always 0.0.
                            handleUpLoadPhotoListenerOnProgress(mContext.getString(R.string.upload_photo_dialog_append_title1) + currentNum + mContext.getString(
                                R.string.upload_photo_dialog_append_title2
                            ) + mediaList.size + mContext.getString(R.string.upload_photo_dialog_append_title3), 0.0)
                        }

                        override fun onSuccess(file: File?) {
                            uploadImage2Server(file, appName)
                        }

                        // A compression failure reports an error and leaves currentNum unchanged,
                        // so no later item is processed.
                        override fun onError(e: Throwable?) {
                            try {
                                // e!! sits inside the try, so a null throwable only skips the log
                                // line.
                                val vidPath = "压缩视频缩略图第【$currentNum】张-${imageItem.name}失败--->>${e!!.message}"
                                LogUtils.loge(this, vidPath)
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            handleUpLoadPhotoListenerOnError(mContext.getString(R.string.upload_photo_dialog_upload_thumbnail_failed))
                        }
                    }).launch()
            }
        }
    }

    private fun uploadImage2Server(file: File?, appName: String) {
        RetrofitServiceHelper.getInstance().doUploadImg(appName, file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CityObserver<HttpResult<UploadResult>>(observableTag) {
                // Only a response with non-null data stores a result and advances; otherwise
                // neither the chain nor the listener is called.
                override fun onCompleted(t: HttpResult<UploadResult>?) {
                    t?.data?.let {
                        // currentNum still points at this item because it is advanced only after
                        // the result is stored.
                        val imageItem = mediaList[currentNum]
                        uploadResultMap[imageItem.tag ?: ""] = it
                        currentNum += 1
                        doUpLoadImages(appName)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    try {
                        LogUtils.loge(this, errorMsg)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    // A null message means the listener's onError is not called.
                    errorMsg?.let {
                        handleUpLoadPhotoListenerOnError(it)
                    }
                }

            })
    }

    private fun uploadFile2Server(file: File, appName: String) {
        RetrofitServiceHelper.getInstance().doUploadFile(appName, file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CityObserver<HttpResult<String>>(observableTag) {
                // The returned string becomes origin, with type set to "video". Other fields keep
                // the empty strings from the constructor.
                override fun onCompleted(t: HttpResult<String>?) {
                    t?.data?.let {
                        val uploadResult = UploadResult("", "", "", "")
                        uploadResult.origin = it
                        uploadResult.type = "video"
                        val imageItem = mediaList[currentNum]
                        uploadResultMap[imageItem.tag ?: ""] = uploadResult
                        currentNum += 1
                        doUpLoadImages(appName)
                    }
                }

                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                    try {
                        LogUtils.loge(this, errorMsg)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                    errorMsg?.let {
                        handleUpLoadPhotoListenerOnError(it)
                    }
                }

            })
    }


    private fun handleUpLoadPhotoListenerOnComplete(resultList: Map<String, UploadResult>) {
        // On the main thread the listener is called synchronously; elsewhere the call is posted,
        // so it runs later on the main thread.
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
            mHandler.post {
                upLoadPhotoListener?.onProgress(content, percent)
            }
        }
    }

    /**
     * Removes pending listener posts and cancels requests. The lists are emptied, so initData must
     * run before the instance is reused.
     */
    fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        RxApiManager.getInstance().cancel("upload2Server")
        uploadResultMap.clear()
        mediaList.clear()
    }
}
