package com.midarel.common.widgets.uploadPhotoUtil.luban

import java.io.File

/**
 * Progress of one Luban compression, called on the main thread: onStart before the work, then
 * either onSuccess with the file to use (the compressed copy, or the original when it needed no
 * compression) or onError.
 */
interface OnCompressListener {
    fun onStart()
    /**
     * Luban always passes a non-null file here.
     */
    fun onSuccess(file: File?)
    fun onError(e: Throwable?)
}
