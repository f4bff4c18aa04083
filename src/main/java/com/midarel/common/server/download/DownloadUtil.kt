/*
 * Fetches one URL through the shared OkHttp client and streams the body to savePath in 8 KB chunks
 * on the client's background thread, with every listener call posted through mainHandler.
 * downloadFile builds and enqueues the request; onResponse checks the status, then copies the body
 * while turning byte counts into text with formatSize for onProgress. Each instance reports to the
 * single listener given to its constructor.
 */
package com.midarel.common.server.download

import android.os.Handler
import android.os.Looper
import com.midarel.common.server.OKHttpClientFactory
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * Downloads one URL to a file through the app's HTTP client (so the session headers go along),
 * reporting progress, the finished file or the failure to the listener on the main thread. A
 * failed download leaves no partial file behind.
 */
class DownloadUtil(private val listener: DownloadListener) {

    private val mainHandler = Handler(Looper.getMainLooper())

    fun downloadFile(url: String?, savePath: String) {
        // A null url becomes "", and that or any other URL the builder rejects throws
        // IllegalArgumentException; this is reported as a failure and no call is made.
        val request = try {
            Request.Builder().url(url ?: "").build()
        } catch (e: IllegalArgumentException) {
            mainHandler.post { listener.onFailed("invalid url: $url") }
            return
        }
        OKHttpClientFactory.myClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onFailed(e.message) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, including the early return for a
                // non-success status.
                response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) {
                        val code = it.code
                        mainHandler.post { listener.onFailed("download failed: HTTP $code") }
                        return
                    }
                    val file = File(savePath)
                    try {
                        // The result of mkdirs is ignored; if the folder still does not exist,
                        // opening the output stream throws an IOException, which the catch below
                        // handles.
                        file.parentFile?.mkdirs()
                        val total = body.contentLength()
                        // contentLength is -1 when the server sends no length; then fileSize stays
                        // null and percent stays 0.
                        val totalText = if (total > 0) formatSize(total) else null
                        var read = 0L
                        var lastPercent = -1
                        body.byteStream().use { input ->
                            file.outputStream().use { output ->
                                val buffer = ByteArray(8 * 1024)
                                while (true) {
                                    val count = input.read(buffer)
                                    if (count < 0) break
                                    output.write(buffer, 0, count)
                                    read += count
                                    val percent = if (total > 0) (read * 100 / total).toInt() else 0
                                    // A percent is posted only when it changes, so with a known
                                    // size there are at most 101 progress posts however many
                                    // chunks arrive; with an unknown size only the first chunk
                                    // posts.
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        val readText = formatSize(read)
                                        mainHandler.post { listener.onProgress(percent, readText, totalText) }
                                    }
                                }
                            }
                        }
                        mainHandler.post { listener.onFinish(file) }
                    } catch (e: IOException) {
                        // The partly written file is deleted before the failure is reported.
                        file.delete()
                        mainHandler.post { listener.onFailed(e.message) }
                    }
                }
            }
        })
    }

    /**
     * 1572864 bytes gives "1.5 MB", 2048 gives "2.0 KB", 500 gives "500 B"; Locale.US keeps the
     * decimal point a dot.
     */
    private fun formatSize(bytes: Long): String {
        return when {
            bytes >= 1024L * 1024L -> String.format(Locale.US, "%.1f MB", bytes / 1024f / 1024f)
            bytes >= 1024L -> String.format(Locale.US, "%.1f KB", bytes / 1024f)
            else -> "$bytes B"
        }
    }
}
