/*
 * Inserts one face record into the presenter's view when run, only while the view is attached.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.lingsi.model.CameraDetailFaceModel

class AddPhotoAtEndRunnable(
    private val element: CameraDetailFaceModel,
    private val listener: NewPhotoMessageListener
) : Runnable {
    override fun run() {
        if (listener.outer.presenter.isAttachedView) {
            // The index is the list's last position: a data list of 5 items gives index 4.
            listener.outer.presenter.view.addNewPhotoData(element, listener.outer.presenter.dataList.size - 1)
        }
    }
}
