/*
 * Downloads the segments listed in an HLS playlist, joins them into one transport stream and
 * passes that to Ts2Mp4Util for MP4 output, reporting results on the main thread. startDownload
 * sets the cache directory and starts a worker thread. Under a lock, the worker clears the shared
 * segment list and runs three steps in order: parseM3u8FromUrl fills the list, recursing into
 * nested playlists; downloadTsFile writes each segment into the cache; mergeTsFile appends the
 * segments in list order into merge.ts. A failure in parsing, downloading or merging posts
 * onFailure.
 */
package com.dalnomex.ffmpegcmd

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URL
import kotlin.concurrent.thread

object M3u8ToMp4Util {
    private val TAG = "M3u8ToMp4Util"
    private var cachePath: String = ""
    /**
     * Segments in playlist order; the merged file follows this order.
     */
    private val tsList = mutableListOf<TsFile>()
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    interface OnConvertListener {
        fun onSuccess(file: String)
        fun onFailure()
    }

    //文件参数
    class TsFile {
        lateinit var fileName : String
        lateinit var downloadUrl: String
        lateinit var localUrl: String
    }

    // 提供M3u8下载地址，文件保存的文件夹地址，文件名，水印
    fun startDownload(context: Context, m3u8Url: String, destDir :String,
                      fileName:String, waterMarker: String?,
                      onConvertListener: OnConvertListener?) {
        // localPathFor and mergeTsFile build their paths from this value.
        cachePath = context.cacheDir.absolutePath

        var file = File(cachePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        file = File(destDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        file = File(destDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        var destFileName: String = destDir + File.separator + fileName
        //在子线程中执行这个操作
        thread {
            // Serializes worker bodies, because they share tsList and the single merge.ts file.
            synchronized(this) {
            tsList.clear()
            try {
                parseM3u8FromUrl(m3u8Url)
            }catch (e: Exception){
                handler.post {
                    onConvertListener?.onFailure()
                }
                return@thread
            }
            // Download and merge errors are caught as well, so onFailure is called for parse,
            // download, merge and conversion failures.
            var tsFile: File
            try {
                downloadTsFile()
                tsFile = mergeTsFile()
            }catch (e: Exception){
                handler.post {
                    onConvertListener?.onFailure()
                }
                return@thread
            }
            // The result arrives asynchronously through this listener, and progress is only
            // logged.
            Ts2Mp4Util.getInstance().convert(tsFile.absolutePath, destFileName, waterMarker, object : Ts2Mp4Util.OnTsFileConvertListener{
                override fun onSuccess(mp4FilePath: String) {
                    Log.d(TAG, "onSuccess: " + mp4FilePath)
                    handler.post {
                        onConvertListener?.onSuccess(mp4FilePath)
                    }
                }

                override fun onFailure(errorCode: Int) {
                    Log.d(TAG, "onFailure: " + errorCode)
                    handler.post {
                        onConvertListener?.onFailure()
                    }
                }

                override fun onProgress(progress: Float) {
                    Log.d(TAG, "onProgress: " + progress)
                }
            })
            }
        }
    }

    // 以流的形式获取这个m3u8里面的内容
    private fun parseM3u8FromUrl(m3u8Url: String){
        Log.d(TAG, "parseM3u8FromUrl: 下载地址"+m3u8Url)
        // 获取ts文件
        val m3u8 = URL(m3u8Url)
        m3u8.openStream().bufferedReader().forEachLine {
            // 如果又是一个m3u8，那就parse下一层
            if (it.endsWith(".m3u8", true)){
                parseM3u8FromUrl(URL(m3u8, it).toString())
            }

            // 如果有.ts这样的文件在最后面，那么把这个给加进去就可以了。
            if (!it.startsWith("#") && !it.startsWith("http", true)
                && it.endsWith(".ts", true)){
                var tsFile = TsFile()
                // Takes the text after the first slash, so "seg/001.ts" gives "001.ts", while a
                // bare "001.ts" stays as it is. The download URL is the playlist's directory plus
                // that name.
                tsFile.fileName = it.substringAfter("/")
                tsFile.downloadUrl = m3u8Url.substringBeforeLast("/") +
                        File.separator + tsFile.fileName
                tsFile.localUrl = localPathFor(tsFile.fileName)
                tsList.add(tsFile)
            }

            // 如果以http开头，那么就有可能是一个ts文件
            if (it.startsWith("http", true) && it.contains(".ts", true)){
                var tsFile = TsFile()
                tsFile.fileName = it.substringBefore(".ts").substringAfterLast("/") + ".ts"
                tsFile.downloadUrl = it
                tsFile.localUrl = localPathFor(tsFile.fileName)
                tsList.add(tsFile)
            }
        }
    }

    // 计算ts文件在缓存目录中的本地路径，路径必须位于缓存目录之内
    private fun localPathFor(fileName: String): String {
        // Canonical paths resolve "..", so a name like "../x.ts" lands outside the base and throws
        // IllegalArgumentException. That exception escapes parsing and ends in onFailure.
        val base = File(cachePath).canonicalFile
        val target = File(base, fileName).canonicalFile
        if (!target.path.startsWith(base.path + File.separator)) {
            throw IllegalArgumentException("Invalid segment name: $fileName")
        }
        return cachePath + File.separator + fileName
    }

    // 从网络中下载TS文件存储到本地的临时目录中。
    private fun downloadTsFile() {
        // parallelStream needs API 24, so older devices download one by one. Any network or write
        // exception aborts the step and reaches the catch in startDownload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tsList.parallelStream().forEach {
                File(it.localUrl).writeBytes(URL(it.downloadUrl).readBytes())
                Log.d(TAG, "downloadTsFile: ${it.fileName}下载完成,保存于${it.localUrl}  大小:${File(it.localUrl).length()}")
            }
        }else{
            tsList.forEach {
                File(it.localUrl).writeBytes(URL(it.downloadUrl).readBytes())
                Log.d(TAG, "downloadTsFile: ${it.fileName}下载完成,保存于${it.localUrl}  大小:${File(it.localUrl).length()}")
            }
        }
    }

    // 把TS文件进行合并
    private fun mergeTsFile(): File {
        val file = File(cachePath+File.separator+"merge.ts")
        file.deleteOnExit()
        // Opening the stream truncates any earlier merge.ts, so each run starts from an empty
        // file.
        FileOutputStream(file).use { outputStream ->
            outputStream.channel.use {
                // Each segment is written at the channel's current size, so output grows segment
                // by segment in tsList order.
                tsList.forEach {tsFile ->
                    FileInputStream(File(tsFile.localUrl)).use { inputStream ->
                        inputStream.channel.use { fileChannel ->
                            it.transferFrom(fileChannel,it.size(),fileChannel.size())
                        }
                    }
                }
            }
        }
        return file
    }

}
