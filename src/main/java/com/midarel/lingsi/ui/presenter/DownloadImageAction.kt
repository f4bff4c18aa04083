/*
 * Loads an image through Glide as a bitmap, stamps it with the current user's nickname (an empty
 * string when there is no user info), and writes it as a PNG into the "lins" directory on a
 * background thread. Once the write succeeds, it asks the media scanner to index the file and
 * shows a success toast. DownloadImageAction runs this chain for
 * IdentificationRecordSimpleActivityPresenter's coverImage. downloadImageTask runs it for any URL
 * on RelationAlarmDetailActivityPresenter and passes a tag back to the view. A failed load or
 * write produces a failure toast, and in that case nothing is scanned.
 */
package com.midarel.lingsi.ui.presenter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.getPath
import com.midarel.common.utils.getWaterMarkerBitmap
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import java.io.File
import kotlin.concurrent.thread
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.io.FileOutputStream

/**
 * Implementing () -> Unit lets this object be handed over wherever a plain no-argument callback is
 * expected. invoke returns at once, and every result arrives later through Glide's target
 * callbacks.
 */
internal class DownloadImageAction(private val presenter: IdentificationRecordSimpleActivityPresenter) : () -> Unit {
    @SuppressLint("SdCardPath", "CheckResult")
    override fun invoke() {
        // Passing the activity to Glide ties the request to that activity's lifecycle.
        GlideApp.with(presenter.mActivity)
                .asBitmap()
                .load(presenter.coverImage)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Stamp the user's nickname on the image before saving it
                        resource.getWaterMarkerBitmap(presenter.mActivity, PreferenceManager.userInfo?.nickname
                                ?: "") { bitmap ->
                            if (presenter.isAttachedView) {
                                bitmap.run {
                                    thread {
                                        // The file is named after the current time in
                                        // milliseconds, so a save at time 1000 becomes "1000.png".
                                        // Names are unique only down to the millisecond.
                                        val dstFile = File(getPath("lins"), "${System.currentTimeMillis()}.png")
                                        try {
                                            dstFile.outputStream().use {
                                                // For PNG, which is lossless, Android ignores the
                                                // quality value of 100.
                                                compress(Bitmap.CompressFormat.PNG, 100, it)
                                                it.flush()
                                            }
                                        } catch (e: Exception) {
                                            // Returning from the thread here skips the media scan,
                                            // so a failed write is never indexed or reported as
                                            // saved.
                                            presenter.view?.toastShort(R.string.toast_image_download_failed.toStringValue())
                                            return@thread
                                        }
                                        // The scan makes the new PNG visible to the media store.
                                        // The success toast sits in the scan's completion
                                        // callback, so it appears only after indexing finishes.
                                        MediaScannerConnection.scanFile(presenter.mActivity, arrayOf(dstFile.absolutePath), null) { _, _ ->
                                            presenter.view.toastShort(R.string.image_save_success.toStringValue())
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Glide calls this when the target is cleared, which is not the same as a load
                    // failure, so only onLoadFailed shows the failure toast.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // This fires for a failed load, not for a cleared target, and it toasts only
                    // while the view is still attached.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (presenter.isAttachedView) {
                            presenter.view.toastShort(R.string.toast_image_download_failed.toStringValue())
                        }
                    }
                })
    }
}

/**
 * This follows the same load, watermark, save and scan chain, but for any url. On a successful
 * save, a clear or a failure, it calls setDownloadImageSuccess(tag) so the view can update the
 * item identified by tag.
 */
internal fun RelationAlarmDetailActivityPresenter.downloadImageTask(url: String, tag: Int) {
        val presenter = this
        // mActivity must be a FragmentActivity, or this cast throws before any loading starts.
        val activity = presenter.mActivity as FragmentActivity
        GlideApp.with(activity)
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Unlike DownloadImageAction, this path does not check attachment before
                    // watermarking and writing. The file is saved even if the view has gone, and
                    // the check is deferred to the scan callback.
                    val context = presenter.mActivity as Context
                    resource.getWaterMarkerBitmap(
                        context,
                        PreferenceManager.userInfo?.nickname ?: "",
                        { bitmap ->
                            // Write the watermarked image off the main thread
                            thread {
                                val file = File(getPath("lins"), "${System.currentTimeMillis()}.png")
                                // use closes the stream even if compress throws; a failed write
                                // is reported and nothing is scanned.
                                try {
                                    FileOutputStream(file).use { fileOutputStream ->
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                                        fileOutputStream.flush()
                                    }
                                } catch (e: Exception) {
                                    presenter.view?.toastShort(R.string.toast_image_download_failed.toStringValue())
                                    return@thread
                                }
                                MediaScannerConnection.scanFile(
                                    presenter.mActivity,
                                    arrayOf(file.absolutePath),
                                    null,
                                    object : MediaScannerConnection.OnScanCompletedListener {
                                        // Both view calls are posted with runOnUiThread, and they
                                        // run only if the view is still attached when scanning
                                        // completes.
                                        override fun onScanCompleted(path: String?, uri: Uri?) {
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

                // A cleared target also reports the tag, so the view's per-tag state is reset even
                // when no file was saved.
                override fun onLoadCleared(placeholder: Drawable?) {
                    if (presenter.isAttachedView) {
                        presenter.view.setDownloadImageSuccess(tag)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    if (presenter.isAttachedView) {
                        presenter.view.setDownloadImageSuccess(tag)
                        presenter.view.toastShort(R.string.toast_image_download_failed.toStringValue())
                    }
                }

            })
}
