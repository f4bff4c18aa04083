/*
 * Downloads the presenter's playUrl stream into an mp4 through M3u8ToMp4Util and registers the
 * file with the media scanner. Both success and failure show a toast and then reset the view's
 * download state on the UI thread.
 */
package com.midarel.lingsi.ui.presenter

import android.media.MediaScannerConnection
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.dalnomex.ffmpegcmd.M3u8ToMp4Util

internal class DownloadVideoAction(private val presenter: IdentificationRecordNewActivityPresenter) : () -> Unit {
    override fun invoke() {
        // If playUrl is null, no download starts and the download state is never reset. For
        // example, deviceSN A1 with captureTime 1700 gives A1_1700.mp4.
        presenter.playUrl?.let { playUrl ->
            M3u8ToMp4Util.startDownload(presenter.mActivity,
                    playUrl, getPath("lins"), "${presenter.deviceSN}_${presenter.captureTime}.mp4", null,
                    object : M3u8ToMp4Util.OnConvertListener {
                        // The state reset waits until the scan completes, not only until the file
                        // is written.
                        override fun onSuccess(file: String) {
                            MediaScannerConnection.scanFile(
                                    presenter.mActivity, arrayOf(file), null
                            ) { path, uri ->
                                presenter.view.toastShort(R.string.video_download_success.toStringValue())
                                // The scan callback can arrive on a worker thread, so the view
                                // update is posted to the UI thread.
                                presenter.mActivity.runOnUiThread {
                                    presenter.view.setDownloadStateComplete()
                                }
                            }
                        }

                        override fun onFailure() {
                            presenter.view.toastShort(R.string.video_download_failed.toStringValue())
                            presenter.mActivity.runOnUiThread {
                                presenter.view.setDownloadStateComplete()
                            }
                        }
                    })
        }
    }
}
