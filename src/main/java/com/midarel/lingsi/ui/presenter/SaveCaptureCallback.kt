package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import kotlin.concurrent.thread

/**
 * Saves a capture of the single-record screen once storage permission is granted: the PNG is
 * written and scanned by IdentificationRecordSimpleActivityPresenterSaveCaptureLambda on a new
 * thread, off the caller's thread.
 */
internal class SaveCaptureCallback(
    val presenter: IdentificationRecordSimpleActivityPresenter,
    val bitmap: Bitmap,
    val captureTime: Long
) : () -> Unit {
    override fun invoke() {
        // thread() starts the new thread at once, so invoke returns without waiting for the PNG to
        // be saved.
        thread(block = IdentificationRecordSimpleActivityPresenterSaveCaptureLambda(this))
    }
}
