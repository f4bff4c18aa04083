/*
 * Provides the shared actions of the alarm-related fragment presenters. It opens image previews
 * and a device map screen, saves images and recorded video to shared storage, stars or unstars
 * screenshots on the server, and offers a confirm-then-dial step. Every method except
 * cancelFavouriteCapture uses mActivity, so initData must be called before any of them. Storage
 * and location work runs only inside the success callback of a DevicePermissionHelper request.
 * Files are written on a new thread, then registered with MediaScannerConnection, and the view
 * learns the outcome through toasts and its state callbacks.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.model.ImageItem
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.UploadResult
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.getPath
import com.midarel.common.utils.getWaterMarkerBitmap
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.DeviceDetailMapActivity
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IBaseBusinessView
import com.midarel.videoplayerui.WaterMarker
import com.dalnomex.ffmpegcmd.M3u8ToMp4Util
import com.yanzhenjie.permission.runtime.Permission
import io.reactivex.Observable
import io.reactivex.functions.Function
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * V is bounded by IBaseBusinessView so subclasses can supply a wider view interface, while these
 * methods call only the IBaseBusinessView callbacks.
 */
open class BaseAlarmBusinessFragmentPresenter<V : IBaseBusinessView> : BasePresenter<V>() {
    /**
     * Kotlin throws UninitializedPropertyAccessException if this is read before initData has run.
     */
    lateinit var mActivity: AppCompatActivity
    override fun initData(activity: AppCompatActivity?) {
        // The !! means a null activity fails here with NullPointerException, so the presenter
        // cannot be set up without one.
        mActivity = activity!!
    }

    override fun onDestroy() {}

    /**
     * downTag and hasWater are nullable and default to false, and they are put into the intent as
     * given. The watermark text is the logged-in user's nickname, or empty when there is no user
     * info.
     */
    fun previewImage(position: Int, imageList: ArrayList<ImageItem>, downTag: Boolean? = false, hasWater: Boolean? = false) {
        val pi = Intent(mActivity, PhotoPreviewActivity::class.java)
        pi.putExtra("extra_image_list", imageList)
        pi.putExtra("extra_image_position", position)
        pi.putExtra("extra_image_download_enabled", downTag)
        pi.putExtra("extra_image_has_water", hasWater)
        pi.putExtra("extra_image_water_text", PreferenceManager.getUserInfo()?.nickname ?: "")
        startAC(mActivity, pi)
    }

    /**
     * Wraps the url in a one-item list of String, where the other overload passes ImageItem under
     * the same key. It always opens at position 0 and puts no download extra.
     */
    fun previewImage(url: String, hasWater: Boolean? = false) {
        val imageList = ArrayList<String>()
        imageList.add(url)
        val pi = Intent(mActivity, PhotoPreviewActivity::class.java)
        pi.putExtra("extra_image_list", imageList)
        pi.putExtra("extra_image_position", 0)
        pi.putExtra("extra_image_has_water", hasWater)
        pi.putExtra("extra_image_water_text", PreferenceManager.getUserInfo()?.nickname ?: "")
        startAC(mActivity, pi)
    }

    /*
    * 添加水印方案
    * */
    fun downloadImage(url: String, tag: Int) {
        // Everything below runs only after storage permission is granted. Glide decodes the url to
        // a Bitmap and delivers it to the CustomTarget.
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
            GlideApp.with(mActivity)
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // The user's nickname goes to getWaterMarkerBitmap, and its callback
                            // receives the bitmap that is then written to disk.
                            resource.getWaterMarkerBitmap(mActivity, PreferenceManager.getUserInfo()?.nickname
                                    ?: "") { bitmap ->
                                thread(true) {
                                    // The name comes from the current time in milliseconds, so
                                    // repeated downloads of the same url land in separate files.
                                    val file = File(getPath("lins"), "${System.currentTimeMillis()}.png")
                                    try {
                                        // use closes the stream even if compress throws. Quality
                                        // 100 has no effect for PNG, which is lossless.
                                        FileOutputStream(file).use { fos ->
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                                            fos.flush()
                                        }
                                    } catch (e: Exception) {
                                        // Returns early so the scanner is never given a file that
                                        // failed to write. This path calls no
                                        // setDownloadImageSuccess, only a toast.
                                        view?.toastShort(R.string.toast_image_download_failed.toStringValue())
                                        return@thread
                                    }

                                    // The scan registers the file with the media store so
                                    // galleries can list it. The completion callback does not
                                    // arrive on the main thread, which is why the view updates are
                                    // posted with runOnUiThread.
                                    MediaScannerConnection.scanFile(mActivity, arrayOf(file.absolutePath),
                                            null, object : MediaScannerConnection.OnScanCompletedListener {
                                        override fun onScanCompleted(path: String?, uri: Uri?) {
                                            // The scan finishes later, by which time the view may
                                            // have been detached.
                                            if (isAttachedView) {
                                                mActivity.runOnUiThread {
                                                    view.toastShort(R.string.image_save_success.toStringValue())
                                                    // tag goes back unchanged so the view can match this
                                                    // result to the request that started it.
                                                    view.setDownloadImageSuccess(tag)
                                                }
                                            }
                                        }
                                    })
                                }
                            }

                        }

                        // Glide calls this when the load is cleared or the target is released,
                        // which can follow a successful load too. The tag is still reset so the
                        // view leaves its downloading state.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            if (isAttachedView) {
                                view.setDownloadImageSuccess(tag)
                            }
                        }

                        // Failure reports through the same setDownloadImageSuccess callback as
                        // success, so only the toast tells the two outcomes apart.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            if (isAttachedView) {
                                view.setDownloadImageSuccess(tag)
                                view.toastShort(R.string.toast_image_download_failed.toStringValue())
                            }
                        }
                    })
        })
    }


    /**
     * Saves the bitmap as a JPEG named after captureTime in the cache dir, uploads it as
     * "screenshot", then creates a favourite of type 2 carrying deviceName, captureTime and the
     * returned origin. A null bitmap does nothing, not even a toast.
     */
    fun starCapture(bitmap: Bitmap?, captureTime: Long, deviceName: String?) {
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
            if (bitmap != null) {
                view.showProgressDialog()
                val cacheDir = mActivity.cacheDir
                val path = cacheDir.path + File.separator + "${captureTime}.jpg"
                // A null result means the save failed, which leads to the else branch that closes
                // the dialog and shows the failure toast.
                val picFile = FileUtil.savePathBitmap(path, bitmap)
                if (picFile != null) {
                    val file = File(path)
                    val rx = RetrofitServiceHelper.getInstance().doUploadImg("screenshot", file)
                            .flatMap(object : Function<HttpResult<UploadResult?>, Observable<HttpResult<CollectionBean>>?> {
                                override fun apply(t: HttpResult<UploadResult?>): Observable<HttpResult<CollectionBean>>? {
                                    // origin is the server's reference to the uploaded image. Only
                                    // when it is present is the favourite request chained.
                                    val origin = t.data?.origin
                                    if (origin != null) {
                                        // The cached JPEG is deleted once the upload returns an
                                        // origin. Without an origin, the file stays in the cache
                                        // dir.
                                        file.delete()
                                        return RetrofitServiceHelper.getInstance()
                                                .addMyFavorite(2,
                                                        null,
                                                        null,
                                                        deviceName,
                                                        captureTime,
                                                        origin,
                                                        null,
                                                        null,
                                                        null
                                                )
                                    }
                                    return null
                                }
                            })
                    rx.compose(applySchedulers())
                            .subscribe(object : CityObserver<HttpResult<CollectionBean>?>(this) {

                                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                                    view.toastShort(errorMsg)
                                    view.dismissProgressDialog()
                                }

                                override fun onCompleted(t: HttpResult<CollectionBean>?) {
                                    view.toastShort(R.string.star_success.toStringValue())
                                    view.dismissProgressDialog()
                                    // If the response carries no id, the star state is left
                                    // untouched, but the toast and the event below still fire.
                                    val id = t?.data?.id
                                    if (id != null) {
                                        view.updateStarStateSuccess(id)
                                    }
                                    // Posting on EventBus lets other subscribed screens refresh
                                    // their collection state without holding a reference to this
                                    // presenter.
                                    val data = EventData()
                                    data.code = "event_collect_status_changed"
                                    data.data = true
                                    EventBus.getDefault().post(data)
                                }
                            })
                } else {
                    view.dismissProgressDialog()
                    view.toastShort(R.string.operation_fail.toStringValue())
                }
            }
        })
    }


    /**
     * Follows the same write-then-scan path as downloadImage, but without a watermark. The file is
     * named after captureTime, so saving the same capture twice opens the same file again, and
     * FileOutputStream truncates it.
     */
    fun saveCapture(bitmap: Bitmap?, captureTime: Long) {
        DevicePermissionHelper(mActivity)
                .requestPermissions(Permission.Group.STORAGE, {
                    if (bitmap != null) {
                        thread(true) {
                            val file = File(getPath("lins"), "${captureTime}.png")
                            try {
                                FileOutputStream(file).use { fos ->
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                                    fos.flush()
                                }
                            } catch (e: Exception) {
                                // Unlike downloadImage, the toast shows the exception's own text.
                                view?.toastShort(e.toString())
                                return@thread
                            }
                            // After the scan only a toast is shown. No tag or state callback
                            // reaches the view.
                            MediaScannerConnection.scanFile(mActivity, arrayOf(file.absolutePath),
                                    null) { path, uri -> view.toastShort(R.string.image_save_success.toStringValue()) }
                        }
                    }
                })
    }

    /**
     * Needs no permission. On success it reuses updateStarStateSuccess with an empty id, where
     * starCapture passes the new favourite's id.
     */
    fun cancelFavouriteCapture(id: String) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().cancelMyFavorite(id).subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
            override fun onCompleted(t: HttpResult<Any?>?) {
                view.toastShort(R.string.unstar_success.toStringValue())
                view.dismissProgressDialog()
                view.updateStarStateSuccess("")
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.toastShort(errorMsg)
                view.dismissProgressDialog()
            }

        })
    }

    fun downloadRecord(mCameraSn: String, mCaptureTime: Long, playUrl: String?) {

        // The marker is fully configured before the permission request and is built even when
        // playUrl is null.
        val waterMarker = WaterMarker(mActivity)
        waterMarker.setWaterMarkerText(PreferenceManager.getUserInfo()?.nickname ?: "")
        waterMarker.setTextColor(com.midarel.lib_res.R.color.white30.toColorInt())
        // The sizes are converted from sp and dp to pixels so they scale with screen density.
        waterMarker.setTextSize(DensityUtil.sp2px(17F))
        waterMarker.setTextSpacing(DensityUtil.dp2px(30F))
        waterMarker.setLineSpacing(DensityUtil.dp2px(32F))
        waterMarker.setBold(true)
        DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {

            // With a null playUrl nothing happens after permission is granted, and no toast is
            // shown.
            playUrl?.let {
                // The output goes to getPath("lins") as "<sn>_<time>.mp4". For example, sn ABC
                // with capture time 1000 gives ABC_1000.mp4.
                M3u8ToMp4Util.startDownload(mActivity, playUrl,
                        getPath("lins"),
                        "${mCameraSn}_${mCaptureTime}.mp4", null,
                        object : M3u8ToMp4Util.OnConvertListener {
                            // file is the path of the finished mp4. It is scanned so media apps
                            // can see it, and the view's state change is posted to the UI thread.
                            override fun onSuccess(file: String) {
                                MediaScannerConnection.scanFile(mActivity, arrayOf(file),
                                        null) { path, uri ->
                                    view.toastShort(R.string.video_download_success.toStringValue())
                                    mActivity.runOnUiThread {
                                        view.setDownloadStateComplete()
                                    }
                                }
                            }

                            // Failure also calls setDownloadStateComplete, so the view leaves its
                            // downloading state whatever the outcome.
                            override fun onFailure() {
                                view.toastShort(R.string.video_download_failed.toStringValue())
                                mActivity.runOnUiThread {
                                    view.setDownloadStateComplete()
                                }
                            }
                        })
            }
        })
    }

    /**
     * Runs only while a view is attached and only after both coarse and fine location are granted.
     * It opens the map screen with a text location and a [longitude, latitude] list.
     */
    fun doGoLocation(location: String?, lnglat: ArrayList<Double>?) {
        if (isAttachedView) {
            DevicePermissionHelper(mActivity).requestPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION), {
                val intent = Intent(mActivity, DeviceDetailMapActivity::class.java)
                location?.let {
                    intent.putExtra("extra_device_location", location)
                }
                lnglat?.let {
                    // When coordinates are given, the location extra comes only from the location
                    // parameter.
                    intent.putExtra("extra_device_lnglat", it)
                } ?: kotlin.run {
                    // No coordinates given: fall back to the last known position
                    val lnglat = arrayListOf<Double>()
                    // lastKnownLocation may be null. In that case the list stays empty and no
                    // address is added.
                    val location = (mActivity.application as BaseApplication).mLocationClient?.lastKnownLocation
                    location?.let {
                        lnglat.add(it.longitude)
                        lnglat.add(it.latitude)
                        // Putting the same key again replaces any location text set from the
                        // parameter above, so the fix's address wins.
                        intent.putExtra("extra_device_location", it.address)
                    }
                    // The list is always put, even when empty, so the map screen always receives
                    // the extra.
                    intent.putExtra("extra_device_lnglat", lnglat)
                }
                startAC(mActivity, intent)
            })
        }
    }

    /**
     * Does nothing while detached. A missing number shows a fixed toast. Otherwise a confirm
     * dialog titled with the number appears, and dialling happens only on confirm.
     */
    fun doCallContact(phone: String?) {
        if (isAttachedView) {
            if (!TextUtils.isEmpty(phone)) {
                val callConfirmDialogUtils = ConfirmDialogUtils(mActivity)
                callConfirmDialogUtils.setLogoImageResource(R.drawable.icon_vector_service_call)
                callConfirmDialogUtils.setTitleTextSize(24.toFloat())
                callConfirmDialogUtils.setCancelText(mActivity.getString(R.string.cancel))
                callConfirmDialogUtils.setConfirmText(mActivity.getString(R.string.text_call_now))
                // TextUtils.isEmpty returns true for null, so phone is non-null here and !! cannot
                // throw.
                callConfirmDialogUtils.setTitle(phone!!)
                callConfirmDialogUtils.setMessageVisible(false)
                callConfirmDialogUtils.show()
                callConfirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onConfirmClick() {
                        callConfirmDialogUtils.dismiss()
                        // The dialog is dismissed before dialling starts.
                        AppUtils.diallPhoneNow(phone, mActivity)
                    }

                    override fun onCancelClick() {
                        callConfirmDialogUtils.dismiss()
                    }
                })
            } else {
                view.toastShort("暂无联系人信息")
            }
        }

    }
}
