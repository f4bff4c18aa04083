/*
 * Inserts one face record into the presenter's view at a caller-chosen index, skipping the call
 * while the view is detached.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.lingsi.model.CameraDetailFaceModel

class AddPhotoAtIndexRunnable(
    private val element: CameraDetailFaceModel,
    private val index: Int,
    private val listener: NewPhotoMessageListener
) :
    Runnable {
    override fun run() {
        if (listener.outer.presenter.isAttachedView) {
            listener.outer.presenter.view.addNewPhotoData(element, index)
        }
    }
}
