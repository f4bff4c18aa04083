/*
 * When run, tells the presenter's view to refresh the item at the given index with an updated face
 * record.
 */
package com.midarel.lingsi.ui.presenter

import com.midarel.lingsi.model.CameraDetailFaceModel

class ChangeDataItemRunnable(
    private val element: CameraDetailFaceModel,
    private val index: Int,
    private val listener: NewPhotoMessageListener
) : Runnable {
    override fun run() {
        // 刷新
        listener.outer.presenter.view.changeDataItemNow(element, index)
    }
}
