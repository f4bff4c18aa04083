/*
 * Saves the presenter's cover image to local storage. Glide loads coverImage as a bitmap, and
 * getWaterMarkerBitmap stamps it with the user's nickname. The callback then writes the result as
 * a PNG on a background thread and registers it with the media scanner, which triggers a success
 * toast. onLoadCleared shows the download-failed toast while the view is attached.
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
import java.io.FileOutputStream
import kotlin.concurrent.thread

internal class DownloadCoverAction(private val presenter: IdentificationRecordNewActivityPresenter) : () -> Unit {
    override fun invoke() {
        GlideApp.with(presenter.mActivity)
            .asBitmap()
            .load(presenter.coverImage)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // getWaterMarkerBitmap receives this callback and calls it with the
                    // watermarked bitmap. It does nothing once the view has detached.
                    val waterMarkerBitmap: (Bitmap) -> Unit = { bitmap ->
                        if (presenter.isAttachedView()) {
                            // The file write and PNG encoding run on a new thread, not on Glide's
                            // callback thread.
                            thread {
                                // The name is the current millisecond time, for example
                                // 1700000000000.png, inside the directory that getPath("lins")
                                // returns.
                                val file = File(getPath("lins"), "${System.currentTimeMillis()}.png")
                                // use closes the stream even if compress throws.
                                FileOutputStream(file).use {
                                    // PNG is lossless, so Android ignores the quality value of
                                    // 100.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                                    it.flush()
                                }
                                MediaScannerConnection.scanFile(presenter.mActivity, arrayOf(file.absolutePath), null) { path, uri ->
                                    presenter.view.toastShort(R.string.image_save_success.toStringValue())
                                }
                            }
                        }

                    }
                    // With no user info or no nickname, the watermark text falls back to an empty
                    // string.
                    resource.getWaterMarkerBitmap(presenter.mActivity, PreferenceManager.userInfo?.nickname
                            ?: "", waterMarkerBitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    if (presenter.isAttachedView()) {
                        presenter.view.toastShort(R.string.toast_image_download_failed.toStringValue())
                    }
                }
            })
    }
}
