/*
 * Downloads the recording at a play URL through M3u8ToMp4Util into the "lins" directory as an
 * .mp4. It then scans the result into the media store and shows a toast. DownloadRecordAction
 * serves IdentificationRecordSimpleActivityPresenter, and downloadRecordTask serves
 * RelationAlarmDetailActivityPresenter. In both, success and failure end with
 * setDownloadStateComplete on the UI thread. A null play URL starts nothing, so no callback ever
 * fires and the view's download state is left as it was.
 */
package com.midarel.lingsi.ui.presenter

import android.media.MediaScannerConnection
import com.midarel.common.utils.getPath
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.dalnomex.ffmpegcmd.M3u8ToMp4Util
import android.content.Context

/**
 * The output name joins the device sn and the captureTime with an underscore. Kotlin renders a
 * null part as "null", so sn "A1" with no capture time gives "A1_null.mp4".
 */
internal class DownloadRecordAction(private val presenter: IdentificationRecordSimpleActivityPresenter) : () -> Unit {
    override fun invoke() {
        val playUrl = presenter.playUrl
        playUrl?.run {
            M3u8ToMp4Util.startDownload(presenter.mActivity, this, getPath("lins"),
                    "${presenter.cameraFaceListBean?.deviceInfo?.sn}_${presenter.cameraFaceListBean?.captureTime}.mp4",
                    null, object : M3u8ToMp4Util.OnConvertListener {
                override fun onSuccess(file: String) {
                    // The listener receives the path of the finished file. Scanning it first makes
                    // the video show up in the media store before the toast and state reset.
                    MediaScannerConnection.scanFile(presenter.mActivity, arrayOf(file), null) { _, _ ->
                        presenter.view.toastShort(R.string.video_download_success.toStringValue())
                        presenter.mActivity.runOnUiThread {
                            presenter.view.setDownloadStateComplete()
                        }
                    }
                }

                // Failure still calls setDownloadStateComplete, so the view leaves its downloading
                // state whichever way the download ends.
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

/**
 * The name is built from mCameraSn and mCaptureTime instead of a bean, so sn "A1" and time 5 give
 * "A1_5.mp4".
 */
internal fun RelationAlarmDetailActivityPresenter.downloadRecordTask(playUrl: String?) {
        val presenter = this
        val listener = object : M3u8ToMp4Util.OnConvertListener {
            // 成功回调
            override fun onSuccess(path: String) {
                MediaScannerConnection.scanFile(
                    presenter.mActivity as Context,
                    arrayOf(path),
                    null
                ) { _, _ ->
                    presenter.view.toastShort(R.string.video_download_success.toStringValue())
                    presenter.mActivity.runOnUiThread {
                        presenter.view.setDownloadStateComplete()
                    }
                }
            }

            // 失败回调
            override fun onFailure() {
                presenter.view.toastShort(R.string.video_download_failed.toStringValue())
                presenter.mActivity.runOnUiThread {
                    presenter.view.setDownloadStateComplete()
                }
            }
        }

        // The listener is built even when playUrl is null, but with a null URL it is never
        // registered and the download state is not touched.
        playUrl?.let {
            //开始转换
            M3u8ToMp4Util.startDownload(
                presenter.mActivity as Context,
                it,
                getPath("lins"),
                "${presenter.mCameraSn}_${presenter.mCaptureTime}.mp4",
                null,
                listener
            )
        }
}
