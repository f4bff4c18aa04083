/*
 * Drives a camera playback screen: it loads one day's recorded segments, marks the days that have
 * recordings in a calendar range, and favourites, saves or unfavourites still frames. initData
 * must run first, because it sets mActivity, the device info, the platform type and the channel
 * id, and every later method reads them. mSelectedTime holds the day last requested, so
 * requestPlaybackData can reload it. Each server query identifies the device by cid on
 * NATIONAL_CAMERA and by sn otherwise, together with the platform type and the channel id. Results
 * and errors go back through the view as list updates, toasts and progress-dialog calls.
 */
package com.midarel.lingsi.ui.presenter

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.server.bean.PlaybackCalendarRsp
import com.midarel.common.server.bean.PlaybackRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.constantlib.bean.DevicePlatType
import com.midarel.lingsi.R
import com.midarel.lingsi.model.BaseCameraInfo
import com.midarel.lingsi.ui.imainviews.ICameraPlaybackView
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.EventBus
import java.io.File
import kotlin.concurrent.thread

class CameraPlaybackPresenter : BasePresenter<ICameraPlaybackView>() {
    /**
     * Starts at the beginning of the current day; initData moves it to the start of the day
     * holding startPositionTime when one is passed.
     */
    private var mSelectedTime: Long = DateUtil_K.getMillisOfDateStart(System.currentTimeMillis())
    var mBaseCameraInfo: BaseCameraInfo? = null
    lateinit var mActivity: Activity
    /**
     * -1 means no starting position was passed; the value is handed unchanged to updatePlayTime
     * after every successful day load.
     */
    private var startPositionTime = -1L
    private var mDevicePlatType: DevicePlatType = DevicePlatType.LINS_CAMERA
    private var mChannelId: String = ""
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        // The intent must carry this extra: a plain cast of a missing value fails, unlike the safe
        // cast with a fallback used for the platform type below.
        mBaseCameraInfo = activity.intent.getSerializableExtra("extra_device_base_info") as BaseCameraInfo
        startPositionTime = activity.intent.getLongExtra("extra_play_position_time", -1)
        if (startPositionTime != -1L) {
            // Keeps the opening day consistent with the start position, so the list loaded for
            // that day can contain the position being played.
            mSelectedTime = DateUtil_K.getMillisOfDateStart(startPositionTime)
        }
        mDevicePlatType = activity.intent.getSerializableExtra("extra_device_plat_type") as? DevicePlatType
            ?: DevicePlatType.LINS_CAMERA
        mChannelId = activity.intent.getStringExtra("extra_device_channel_id") ?: ""
        view.updateEventSelectData(mSelectedTime)
    }

    /**
     * Queries the whole day that contains selectedTime, from its start to its end, and stores that
     * time so requestPlaybackData later repeats the same day.
     */
    fun getPlaybackData(selectedTime: Long) {
        mSelectedTime = selectedTime
        view.showProgressDialog()
        val startTime = DateUtil_K.getMillisOfDateStart(selectedTime)
        val endTime = DateUtil_K.getMillisOfDateEnd(selectedTime)
        RetrofitServiceHelper.getInstance().getPlaybackByTime(if (mDevicePlatType == DevicePlatType.NATIONAL_CAMERA) mBaseCameraInfo?.cid else mBaseCameraInfo?.sn, startTime, endTime, mDevicePlatType.type, mChannelId)
                .subscribe(object : CityObserver<HttpResult<PlaybackRsp?>>(this) {
                    override fun onCompleted(t: HttpResult<PlaybackRsp?>) {
                        view.dismissProgressDialog()
                        val list = t.data?.list
                        if (list != null) {
                            // Drops segments whose from value is before the day start, such as one
                            // that began late the previous evening and ran past midnight.
                            val filter = list.filter { it.from >= startTime }
                            view.updateEventList(filter)
                            view.updatePlayTime(startPositionTime)
                        } else {
                            view.toastShort(R.string.no_playback_in_date.toStringValue())
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }

                })
    }

    /**
     * Reloads the day stored by the last getPlaybackData call, or the day set in initData if none
     * was made yet.
     */
    fun requestPlaybackData() {
        getPlaybackData(mSelectedTime)
    }

    /**
     * Needs storage permission, then writes the bitmap as a JPEG in the cache dir named by
     * captureTime, uploads it and adds a favourite that points at the returned origin. It does
     * nothing without device info, and nothing is shown when bitmap is null.
     */
    fun starCapture(bitmap: Bitmap?, captureTime: Long) {
        mBaseCameraInfo ?: return
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(Permission.Group.STORAGE, {
            bitmap?.let {
                view.showProgressDialog()
                val cacheDir = mActivity.cacheDir
                val filePath = cacheDir.path + File.separator + "${captureTime}.jpg"
                // The upload only starts when savePathBitmap returns non-null; otherwise the
                // progress dialog shown above is dismissed and the failure shown.
                FileUtil.savePathBitmap(filePath, it)?.let {
                    // The file is reopened by path because the value returned by savePathBitmap is
                    // not used here.
                    val file = File(filePath)
                    RetrofitServiceHelper.getInstance().doUploadImg("screenshot", file)
                            .flatMap {
                                // The cached copy is removed as soon as the upload answers, before
                                // the favourite request, so it never lingers in the cache dir.
                                file.delete()
                                val origin = it.data?.origin ?: return@flatMap null
                                RetrofitServiceHelper.getInstance()
                                        .addMyFavorite(2, null, null, mBaseCameraInfo?.name, captureTime, origin, null, null, null)
                            }
                            .compose(applySchedulers())
                            .subscribe(object : CityObserver<HttpResult<CollectionBean>?>(this) {
                                override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                                    view.toastShort(errorMsg)
                                    view.dismissProgressDialog()
                                }

                                override fun onCompleted(t: HttpResult<CollectionBean>?) {
                                    view.toastShort(R.string.star_success.toStringValue())
                                    view.dismissProgressDialog()
                                    // The view gets the new favourite id only when the response
                                    // carries one; the toast and the event below happen in either
                                    // case.
                                    t?.let {
                                        it.data?.id?.let { id ->
                                            view.updateStarStateSuccess(id)
                                        }
                                    }
                                    // 通知收藏状态变化
                                    val data = EventData()
                                    // Other screens learn that favourites changed through this
                                    // EventBus event; data true marks an added favourite.
                                    data.code = "event_collect_status_changed"
                                    data.data = true
                                    EventBus.getDefault().post(data)
                                }
                            })
                } ?: run {
                    view.dismissProgressDialog()
                    view.toastShort(R.string.operation_fail.toStringValue())
                }
            }
        })

    }

    /**
     * Writes a full-quality PNG named by captureTime into the "lins" directory on a new thread, so
     * compression stays off the caller's thread; no progress dialog is shown for this path.
     */
    fun saveCapture(bitmap: Bitmap?, captureTime: Long) {
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(Permission.Group.STORAGE, {
            bitmap?.let {
                thread {
                    val file = File(getPath("lins"), "$captureTime.png")
                    try {
                        file.outputStream().use { out ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                            out.flush()
                        }
                    } catch (e: Exception) {
                        view?.toastShort(e.toString())
                        // Leaving here skips the media scan, so a failed write is never announced
                        // as saved.
                        return@thread
                    }

                    // The success toast comes only from the scan callback, so it appears after the
                    // media store has been asked to index the new file.
                    MediaScannerConnection.scanFile(mActivity, arrayOf(file.absolutePath), null) { _, _ ->
                        view.toastShort(R.string.image_save_success.toStringValue())
                    }
                }

            }
        })

    }

    /**
     * The presenter releases nothing of its own here.
     */
    override fun onDestroy() {
    }

    /**
     * Used for calendar marks: it shows no progress dialog, and a null list is ignored silently,
     * so the calendar keeps whatever marks it had before.
     */
    fun getPlaybackInCalendar(startTime: Long, endTime: Long) {
        RetrofitServiceHelper.getInstance().getPlaybackInCalendar(if (mDevicePlatType == DevicePlatType.NATIONAL_CAMERA) mBaseCameraInfo?.cid else mBaseCameraInfo?.sn, startTime, endTime, mDevicePlatType.type, mChannelId)
                .subscribe(object : CityObserver<HttpResult<PlaybackCalendarRsp?>>(this) {
                    override fun onCompleted(t: HttpResult<PlaybackCalendarRsp?>?) {
                        t?.data?.list?.let {
                            view.updateCalenderPlayback(it)
                        }
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                    }
                })

    }

    /**
     * On success the view gets an empty id, which clears the starred state set earlier by
     * updateStarStateSuccess.
     */
    fun cancelFavouriteCapture(id: String) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().cancelMyFavorite(id)
                .subscribe(object : CityObserver<HttpResult<Any?>?>(this) {
                    override fun onCompleted(t: HttpResult<Any?>?) {
                        view.toastShort(R.string.unstar_success.toStringValue())
                        view.dismissProgressDialog()
                        view.updateStarStateSuccess("")
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }

                })
    }

}
