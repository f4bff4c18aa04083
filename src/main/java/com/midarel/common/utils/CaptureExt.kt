package com.midarel.common.utils

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import com.midarel.common.base.BaseApplication
import com.midarel.common.server.bean.MediaData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Saves the bitmap as a JPEG named by the current time in the gallery folder DCIM/lins (see
 * getPath) on a background thread, and hands the listener the saved picture (url and thumbUrl
 * are the file's path, type "image") on the main thread, or null when writing failed.
 */
fun Bitmap.saveCapture(listener: BitmapSaveListener?) {
    val bitmap = this
    // startSave runs on the caller's thread, before the io work is scheduled.
    listener?.startSave()
    Observable.fromCallable {
        // Named by the current millisecond, so two captures in the same millisecond get the same
        // name.
        val file = File(getPath("lins"), "${System.currentTimeMillis()}.jpg")
        val saved = FileUtil.savePathBitmap(file.absolutePath, bitmap)
            ?: throw IllegalStateException("capture not saved: ${file.absolutePath}")
        MediaData().apply {
            url = saved.absolutePath
            thumbUrl = saved.absolutePath
            type = "image"
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ listener?.onComplete(it) }, { listener?.onComplete(null) })
}

/**
 * Lets the media scanner add the saved file to the gallery; an empty path is ignored.
 */
fun notifySaveGallery(path: String?) {
    if (path.isNullOrEmpty()) {
        return
    }
    // Uses the application context, and no completion callback is given.
    MediaScannerConnection.scanFile(BaseApplication.getInstance(), arrayOf(path), null, null)
}
