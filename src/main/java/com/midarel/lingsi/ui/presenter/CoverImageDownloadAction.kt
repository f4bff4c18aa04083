/*
 * Saves the presenter's cover image to local storage with a watermark added. Glide first loads the
 * image as a bitmap. A helper then stamps the user's nickname on it, and a background thread
 * writes it out as a PNG. The media scanner then indexes the file and a success toast is shown.
 * Each failure path shows the same failure toast.
 */
package com.midarel.lingsi.ui.presenter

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

/**
 * Used as a no-argument callback, so a caller runs the whole download just by invoking it.
 */
internal class CoverImageDownloadAction(private val presenter: VehicleIdentificationRecordPresenter) : () -> Unit {

    override fun invoke() {
        GlideApp.with(presenter.mActivity)
                .asBitmap()
                .load(presenter.coverImage).into(object : CustomTarget<Bitmap>() {
                    // Glide calls this when the target is cleared, which is not the same as a load
                    // failure, so only onLoadFailed shows the failure toast.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // A failed load is reported as a failed download, but only while the view is
                    // still attached.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (presenter.isAttachedView) {
                            presenter.view.toastShort(R.string.toast_image_download_failed.toStringValue())
                        }
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // If no user info is stored, the nickname falls back to an empty string
                        // and the watermark helper is still called.
                        getWaterMarkerBitmap(resource, presenter.mActivity, PreferenceManager.getUserInfo()?.nickname
                                ?: "") { inWaterMarkerBitmap ->
                            if (presenter.isAttachedView)
                                // The file I/O runs on a new thread rather than inside the Glide
                                // callback.
                                thread(start = true) {
                                    // A millisecond timestamp names the file, so saves made at
                                    // different times do not overwrite each other.
                                    val file = File(getPath("lins"), "${System.currentTimeMillis()}.png")
                                    try {
                                        file.outputStream().use {
                                            inWaterMarkerBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                                            it.flush()
                                        }
                                    } catch (e: Exception) {
                                        presenter.view?.toastShort(R.string.toast_image_download_failed.toStringValue())
                                        return@thread
                                    }
                                    // Scanning registers the new file with the media store; the
                                    // success toast is shown from the scan-completion callback.
                                    MediaScannerConnection.scanFile(presenter.mActivity, arrayOf(file.absolutePath), null) { _, _ ->
                                        presenter.view.toastShort(R.string.image_save_success.toStringValue())
                                    }
                                }
                        }
                    }
                })
    }

}
