/*
 * Downloads the presenter's stream URL as an MP4 through M3u8ToMp4Util, saves it to local storage
 * and tells the view how it went. On success the media scanner indexes the file before the success
 * toast is shown. Both outcomes end by resetting the view's download state on the UI thread.
 */
package com.midarel.lingsi.ui.presenter

import android.media.MediaScannerConnection
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.dalnomex.ffmpegcmd.M3u8ToMp4Util

internal class VideoDownloadAction(private val presenter: VehicleIdentificationRecordPresenter) : () -> Unit {

    override fun invoke() {
        // When playUrl is null nothing is started and the view gets no toast or state change.
        presenter.playUrl?.let {
            M3u8ToMp4Util.startDownload(presenter.mActivity, it, getPath("lins"),
                "${presenter.deviceSN}_${presenter.captureTime}.mp4",null, object : M3u8ToMp4Util.OnConvertListener {
                    override fun onSuccess(file: String) {
                        // The listener receives the output path, and scanning it makes the video
                        // visible to other apps.
                        MediaScannerConnection.scanFile(presenter.mActivity, arrayOf(file), null) { _, _ ->
                            presenter.view.toastShort(R.string.video_download_success.toStringValue())
                            presenter.mActivity.runOnUiThread {
                                presenter.view.setDownloadStateComplete()
                            }
                        }
                    }

                    // On failure the download state is still marked complete, so the view leaves
                    // its downloading state either way.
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
