package com.midarel.common.server.download

import java.io.File

/**
 * Told, on the main thread, how a DownloadUtil download goes.
 */
interface DownloadListener {
    /**
     * @param progress       percent done, 0..100 (0 while the size is unknown)
     * @param totalBytesRead bytes written so far, as readable text ("1.5 MB")
     * @param fileSize       the whole size as readable text, or null when the server gave none
     */
    fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?)

    /**
     * The file is complete at the path given to downloadFile.
     */
    fun onFinish(file: File?)

    /**
     * Called instead of onFinish, with the exception text or an HTTP status line; the text may be
     * null.
     */
    fun onFailed(errMsg: String?)
}
