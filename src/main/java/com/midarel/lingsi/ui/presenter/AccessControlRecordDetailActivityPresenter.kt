/*
 * Shows one access-control pass record and lets the user preview or save its photo. initData must
 * run first: it keeps the activity, takes the record from the bundle extra and fills the view, and
 * doClickPhoto and downloadImage later read that same stored activity and record. Both do nothing
 * when the record or its photo is null. Saving asks for the storage permission group, loads the
 * photo as a bitmap with Glide, watermarks it with the user's nickname, writes a PNG on a worker
 * thread and has the media scanner index the file, ending with the view's download state reset.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.AccessControlRecordListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.getPath
import com.midarel.common.utils.getWaterMarkerBitmap
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.PhotoPreviewActivity
import com.midarel.lingsi.ui.imainviews.IAccessControlRecordDetailActivityView
import com.yanzhenjie.permission.runtime.Permission
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

class AccessControlRecordDetailActivityPresenter : BasePresenter<IAccessControlRecordDetailActivityView>() {

    private lateinit var mActivity: AppCompatActivity

    private var accessControlRecordListBean: AccessControlRecordListBean? = null

    override fun initData(mActivity: AppCompatActivity?) {
        // The !! throws on a null activity, and every later method relies on this lateinit field
        // being set here.
        this.mActivity = mActivity!!
        val accessControlInfo = getBundleValue(mActivity, "extra_access_control_info")
        // If the extra is missing or of another type, the record stays null and initView fills
        // nothing.
        if (accessControlInfo is AccessControlRecordListBean) {
            this.accessControlRecordListBean = accessControlInfo
        }
        initView()
    }


    private fun initView() {
        accessControlRecordListBean?.apply {
            passPhoto?.let {
                view.loadPhoto(it)
            }
            view.setDeviceName(deviceName)
            // Each label comes from a lookup table, so a code with no entry passes null to the
            // view.
            view.setPassMode(ConfigConstants.accessControlPassModeMap[passMode])
            view.setPersonType(ConfigConstants.accessControlPeopleTypeMap[personType])
            // The direction is uppercased before the lookup, so "in" and "IN" find the same entry.
            view.setPassDirection(ConfigConstants.accessControlPassTypeMap[deviceDirection.toUpperCase()])
            val fullDate = DateUtil.getFullDate(passTime)
            view.updateDate(fullDate)

        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    fun doClickPhoto() {

        accessControlRecordListBean?.passPhoto?.apply {
            // A blank path opens no preview, and a null one is already skipped by the safe call
            // above.
            if (isNotBlank()) {
                val arrayListOf = arrayListOf<String>()
                arrayListOf.add(this)
                val intent = Intent(mActivity, PhotoPreviewActivity::class.java)
                // The preview gets a one-item list opened at index 0, with the watermark on and
                // the nickname as its text, or an empty string when there is no user info.
                intent.putExtra("extra_image_list", arrayListOf)
                intent.putExtra("extra_image_position", 0)
                intent.putExtra("extra_image_has_water", true)
                intent.putExtra("extra_image_water_text", PreferenceManager.getUserInfo()?.nickname
                        ?: "")
                startActivityNewTask(mActivity, intent)
            }
        }
    }

    fun downloadImage() {
        accessControlRecordListBean?.passPhoto?.apply {
            DevicePermissionHelper(mActivity).requestPermissions(Permission.Group.STORAGE, {
                GlideApp.with(mActivity)
                        .asBitmap()
                        .load(this)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // The watermark callback receives the watermarked bitmap as it,
                                // and that bitmap is what gets written below, not resource.
                                resource.getWaterMarkerBitmap(mActivity, PreferenceManager.getUserInfo()?.nickname
                                        ?: "", {
                                    // When the view is no longer attached, nothing is written, no
                                    // toast is shown and the state is not reset.
                                    if (isAttachedView) {
                                        thread {
                                            // The name is the current time in milliseconds, so two
                                            // saves in the same millisecond would write to the
                                            // same file.
                                            val file = File(getPath("lins"), "${System.currentTimeMillis()}.png")
                                            try {
                                                // use closes the stream even when compress or flush
                                                // throws. PNG is lossless, so the quality value of
                                                // 100 has no effect.
                                                FileOutputStream(file).use { outputStream ->
                                                    it.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                                    outputStream.flush()
                                                }
                                            } catch (e: Exception) {
                                                view?.toastShort(R.string.toast_image_download_failed.toStringValue())
                                                // Returning here skips the media scan, so a failed
                                                // file is never indexed.
                                                return@thread
                                            }
                                            // 相册可见
                                            MediaScannerConnection.scanFile(mActivity, arrayOf(file.absolutePath), null) { _, _ ->
                                                view.toastShort(R.string.image_save_success.toStringValue())
                                                // The scan callback may run off the main thread, so
                                                // the view update is posted to the UI thread.
                                                mActivity.runOnUiThread {
                                                    view.setDownloadStateComplete()
                                                }
                                            }
                                        }
                                    }
                                })
                            }

                            // The failure handler shows the download-failed toast and resets the
                            // download state when the view is still attached.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                if (isAttachedView) {
                                    view.toastShort(R.string.toast_image_download_failed.toStringValue())
                                    // The state reset goes through the UI thread, the same way as
                                    // on the success path.
                                    mActivity.runOnUiThread {
                                        view.setDownloadStateComplete()
                                    }
                                }
                            }

                            // Glide calls this when the target is cleared, which can follow a
                            // successful load too, so it only resets the download state.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                if (isAttachedView) {
                                    mActivity.runOnUiThread {
                                        view.setDownloadStateComplete()
                                    }
                                }
                            }
                        })
            })
        }
    }

}
