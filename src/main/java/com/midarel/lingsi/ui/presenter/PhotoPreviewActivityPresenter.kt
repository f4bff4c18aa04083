/*
 * Backs the photo preview screen. initData reads the image list, start position, download flag and
 * progress flag from the launching bundle, turns them into ImageItem entries and hands them to the
 * view. Saving goes through download(item): recorded items go to DownloadUtil, and other items go
 * through Glide, an optional nickname watermark and a PNG write on a worker thread. Both save
 * paths first ask for storage permission, then register the new file with MediaScannerConnection
 * and report back with the progress dialog and a toast. mActivity is set in initData, so initData
 * must run before download or playVideo.
 */
package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.midarel.common.base.BasePresenter
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ImageItem
import com.midarel.common.server.download.DownloadListener
import com.midarel.common.server.download.DownloadUtil
import com.midarel.common.utils.getPath
import com.midarel.common.utils.getWaterMarkerBitmap
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IPhotoPreviewActivityView
import com.yanzhenjie.permission.runtime.Permission
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

class PhotoPreviewActivityPresenter() : BasePresenter<IPhotoPreviewActivityView>() {
    /**
     * Index of the image shown first; it stays 0 unless the bundle gives an Int.
     */
    private var position = 0
    private val mDataList = ArrayList<ImageItem>()
    /**
     * Defaults to true, so the download control shows unless the bundle passes false.
     */
    private var downloadEnabled = true
    /**
     * When true, Glide-loaded images get the water text drawn on before saving; recorded items are
     * downloaded as they are and never watermarked.
     */
    var hasWater = true
    /**
     * Watermark text; initData sets it to the user's nickname, or to empty when no user info is
     * stored.
     */
    var water = ""

    /**
     * Set in initData; any use before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity:AppCompatActivity

    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!
        // 图片列表数据
        val extraImageList = getBundleValue(activity, "extra_image_list")
        // The element type is judged by the first element only: Strings are wrapped one by one
        // into ImageItem with just path set, ImageItem lists are copied as they are, and any other
        // type leaves the list empty.
        if (extraImageList is List<*> && extraImageList.isNotEmpty()) {
            val firstInList = extraImageList.first()
            if (firstInList is String){
                val list = extraImageList as ArrayList<String>
                for (path in list) {
                    val imageItem = ImageItem()
                    imageItem.path = path
                    mDataList.add(imageItem)
                }
            }else if (firstInList is ImageItem){
                mDataList.addAll(extraImageList as ArrayList<ImageItem>)
            }
        }
        val imagePosition = getBundleValue(activity, "extra_image_position")
        // A missing or non-Int value keeps position at 0.
        if (imagePosition is Int) {
            this.position = imagePosition
        }
        val enabled = getBundleValue(activity, "extra_image_download_enabled")
        if (enabled is Boolean) {
            downloadEnabled = enabled
        }

        water = PreferenceManager.getUserInfo()?.nickname ?: ""

        view.setDownloadVisible(downloadEnabled)
        // Progress visibility is set only when the bundle carries a Boolean; otherwise the view
        // keeps its own default.
        val progressEnabled = getBundleValue(activity, "extra_image_progress_enable")
        if (progressEnabled is Boolean) {
            view.setProgressControllerVisibility(progressEnabled)
        }
        // Nothing is shown for an empty list or a negative position; for example, position -1 from
        // the bundle skips setImageList.
        if (mDataList.size > 0 && position >= 0) {
            view.setImageList(position, mDataList)
        }
    }

    /**
     * Starts saving one item and shows the progress dialog if a view is attached; whichever
     * callback ends the save dismisses the dialog.
     */
    fun download(item: ImageItem) {
        if (isAttachedView){
            view.showProgressDialog()
        }
        // Recorded items are fetched as files over the network; everything else is decoded to a
        // Bitmap by Glide from item.path.
        if (item.isRecord){
            downFromNet(item)
        }else{
            GlideApp.with(mActivity).asBitmap().load(item.path)
                    .into(object : CustomTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap,
                                                     transition: Transition<in Bitmap>?)
                        {
                            // getWaterMarkerBitmap hands the marked bitmap to its callback, which
                            // then saves it the same way as the unmarked case.
                            if (hasWater){
                                getWaterMarkerBitmap(resource, mActivity, water,
                                        {
                                            download(it)
                                        })
                            }else{
                                download(resource)
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (isAttachedView){
                                view.dismissProgressDialog()
                                view.toastShort(R.string.toast_image_download_failed.toStringValue())
                            }
                        }

                        // This runs when Glide clears the target, which can follow a successful
                        // load too, so only the progress dialog is dismissed.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (isAttachedView){
                                view.dismissProgressDialog()
                            }
                        }
                    })
        }
    }

    /**
     * Once storage permission is granted, writes the bitmap off the main thread as a lossless PNG,
     * named by the current millisecond, under getPath("lins").
     */
    private fun download(bitmap: Bitmap){
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(Permission.Group.STORAGE,{

            thread(start = true){
                val newFile = File(getPath("lins"), "${System.currentTimeMillis()}.png")
                try {
                    // use closes the stream even when compress or flush throws, so the catch below
                    // always sees a closed file.
                    FileOutputStream(newFile).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                    }
                } catch (e: Exception) {
                    // View calls go through runOnUiThread because this code runs on the worker
                    // thread.
                    if (isAttachedView){
                        mActivity.runOnUiThread {
                            view.dismissProgressDialog()
                            view.toastShort(R.string.toast_image_download_failed.toStringValue())
                        }
                    }
                    // Returns here so a failed write is never passed to the media scanner.
                    return@thread
                }
                // 将其添加到媒体库中
                MediaScannerConnection.scanFile(mActivity, arrayOf(newFile.absolutePath), null) { path, uri ->
                    if (isAttachedView){
                        // The success toast waits for the scanner callback, so the file is already
                        // in the media store when the user sees the message.
                        mActivity.runOnUiThread {
                            view.dismissProgressDialog()
                            view.toastShort(R.string.image_save_success.toStringValue())
                        }
                    }
                }
            }
        })

    }

    /**
     * 任务下载
     */
    private fun downFromNet(item: ImageItem) {
        // After storage permission is granted, downloads item.path to a file under getPath("lins")
        // named by the current millisecond; recorded items get an .mp4 name.
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(Permission.Group.STORAGE,{
            val newFile = if (item.isRecord){
                File(getPath("lins"),"${System.currentTimeMillis()}.mp4")
            }else{
                File(getPath("lins"),"${System.currentTimeMillis()}.png")
            }

            // Each outcome dismisses the dialog and shows a video or image message chosen by
            // item.isRecord, but only while a view is attached.
            val downloadUtil = DownloadUtil(object : DownloadListener {
                override fun onFinish(localPath: File?) {
                    if (isAttachedView){
                        view.dismissProgressDialog()
                        // A null localPath counts as a failure and gets the same message as
                        // onFailed.
                        if (localPath!=null){
                            // The success toast is shown from the scanner's callback, after the
                            // file has been added to the media store.
                            MediaScannerConnection.scanFile(mActivity, arrayOf(localPath.absolutePath), null) { path, uri ->
                                if (item.isRecord){
                                    view.toastShort(R.string.image_save_video_success.toStringValue())
                                }else{
                                    view.toastShort(R.string.image_save_success.toStringValue())
                                }
                            }
                        }else{
                            if (item.isRecord){
                                view.toastShort(R.string.toast_video_download_failed.toStringValue())
                            }else{
                                view.toastShort(R.string.toast_image_download_failed.toStringValue())
                            }
                        }
                    }
                }

                override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {
                }

                override fun onFailed(errMsg: String?) {
                    if (isAttachedView){
                        view.dismissProgressDialog()
                        if (item.isRecord){
                            view.toastShort(R.string.toast_video_download_failed.toStringValue())
                        }else{
                            view.toastShort(R.string.toast_image_download_failed.toStringValue())
                        }
                    }

                }
            })
            downloadUtil.downloadFile(item.path, newFile.absolutePath)

        })
    }

    /**
     * Opens the video player through ARouter with a slide transition, passing the whole item
     * serialized under path_record and video_del set to true.
     */
    fun playVideo(item: ImageItem) {
        ARouter.getInstance()
            .build("/app/activity/VideoPlayActivity")
            .withSerializable("path_record", item)
            .withBoolean("video_del", true)
            .withTransition(R.anim.slide_left, R.anim.slide_out)
            .navigation(mActivity)
    }

    override fun onDestroy() {
    }

}
