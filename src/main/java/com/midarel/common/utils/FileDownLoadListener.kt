/*
 * Defines callbacks for download progress, success and failure. saveFile streams an OkHttp
 * ResponseBody into fileName inside the saveUrl directory, creating that directory first, writing
 * 4 KB chunks and reporting progress through onDownloadProgress. Both streams are closed even when
 * a read or write throws.
 */
package com.midarel.common.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody

abstract class FileDownLoadListener {

    /**
     * 下载进度
     *
     * @param progress    下载进度
     * @param total    总进度
     */
    abstract fun onDownloadProgress(progress: Long, total: Long)

    /**
     * 文件下载成功
     *
     * @param file    下载的文件
     */
    abstract fun onDownloadSuccess(file: File)

    /**
     * 文件下载失败
     *
     * @param throwable    失败异常
     */
    abstract fun onDownloadFail(throwable: Throwable)


    @Throws(IOException::class)
    open fun saveFile(responseBody: ResponseBody, saveUrl: String, fileName: String): File {
        val totalLength: Long = responseBody.contentLength()
        //创建文件
        val file = File(saveUrl)
        if (!file.exists()) {
            file.mkdirs()
        }
        val download = File(file, fileName)
        val `is` = responseBody.byteStream()

        val fos = FileOutputStream(download)
        var total = 0L
        val bytes = ByteArray(1024 * 4)
        var len = 0
        try {
            // Progress is reported after the next read, so the last call carries the full byte
            // count. totalLength is -1 when the body's length is unknown.
            len = `is`.read(bytes)
            while (len >= 0) {
                fos.write(bytes, 0, len)
                total += len
                len = `is`.read(bytes)
                // 返回下载进度
                onDownloadProgress(total, totalLength)
            }
        } catch (e: IOException) {
            throw e
        } finally {
            `is`.close()
            fos.close()
        }
        return download


    }

}
