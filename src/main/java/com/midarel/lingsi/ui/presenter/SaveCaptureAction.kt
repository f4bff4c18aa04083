package com.midarel.lingsi.ui.presenter

import android.graphics.Bitmap
import kotlin.concurrent.thread

/**
 * Saving runs on a new thread so file writing stays off the caller's thread; a null bitmap does
 * nothing.
 */
class SaveCaptureAction(val presenter: IdentificationRecordNewActivityPresenter, val bitmap: Bitmap?, val captureTime: Long) : () -> Unit {
    override fun invoke() {
        bitmap?.run {
            thread(block = SaveCaptureTask(this@SaveCaptureAction))
        }
    }
}
