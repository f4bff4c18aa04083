/*
 * Inserts one face record at index 0 of the presenter's view when run, doing nothing while the
 * view is detached.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.lingsi.model.CameraDetailFaceModel

class AddPhotoAtTopRunnable(
    private val element: CameraDetailFaceModel,
    private val listener: NewPhotoMessageListener
) :
    Runnable {
    override fun run() {
        if (listener.outer.presenter.isAttachedView) {
            listener.outer.presenter.view.addNewPhotoData(element, 0)
        }
    }
}
