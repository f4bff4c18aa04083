package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.getPath
import com.midarel.common.utils.getWaterMarkerBitmap
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File
import java.io.FileOutputStream
import kotlin.concurrent.thread

/**
 * Downloads the image at url, stamps the current user's nickname on it as a watermark, saves it as
 * a PNG and registers it with the media scanner. The tag is passed back to the view on both
 * success and clearing.
 */
class DownloadImageAction(
    private val presenter: RelationAlarmDetailActivityPresenter,
    private val url: String,
    private val tag: Int
) : () -> Unit {

    override fun invoke() {
        val activity = presenter.mActivity as FragmentActivity
        GlideApp.with(activity)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    val context = presenter.mActivity as Context
                    resource.getWaterMarkerBitmap(
                        context,
                        PreferenceManager.userInfo?.nickname ?: "",
                        { bitmap ->
                            // Write the watermarked image off the main thread
                            thread {
                                // A millisecond timestamp names the file, so two saves in the same
                                // millisecond write to the same path.
                                val file = File(getPath("lins"), "${System.currentTimeMillis()}.png")
                                // use closes the stream even if compress throws, but nothing is
                                // scanned or toasted in that case.
                                FileOutputStream(file).use { fileOutputStream ->
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                                    fileOutputStream.flush()
                                }
                                // Scanning makes the new file visible in the gallery. The toast
                                // waits for the scan to finish, not just for the write.
                                MediaScannerConnection.scanFile(
                                    presenter.mActivity,
                                    arrayOf(file.absolutePath),
                                    null,
                                    object : MediaScannerConnection.OnScanCompletedListener {
                                        override fun onScanCompleted(path: String?, uri: Uri?) {
                                            // The scan ends on a background thread, possibly after
                                            // the screen has gone, so the view is checked before
                                            // the UI is touched.
                                            if (presenter.isAttachedView) {
                                                presenter.mActivity.runOnUiThread {
                                                    presenter.view.toastShort(R.string.image_save_success.toStringValue())
                                                    presenter.view.setDownloadImageSuccess(tag)
                                                }
                                            }
                                        }

                                    })
                            }
                        })
                }

                // Glide calls this when the target is cleared, which can follow a successful load
                // too. The tag is still reset so the view leaves its downloading state.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (presenter.isAttachedView) {
                        presenter.view.setDownloadImageSuccess(tag)
                        presenter.view.toastShort(R.string.toast_image_download_failed.toStringValue())
                    }
                }

            })
    }
}
