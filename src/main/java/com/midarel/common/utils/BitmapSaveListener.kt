package com.midarel.common.utils

import com.midarel.common.server.bean.MediaData

/**
 * Progress of Bitmap.saveCapture: startSave before the file is written, onComplete on the main
 * thread with the saved picture, or null when it could not be saved.
 */
interface BitmapSaveListener {
    /**
     * Called on the calling thread before the background write starts.
     */
    fun startSave()

    /**
     * Null for any failure in writing.
     */
    fun onComplete(mediaData: MediaData?)
}
