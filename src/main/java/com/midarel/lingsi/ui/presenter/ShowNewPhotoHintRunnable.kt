/*
 * Takes the first list item's visibility when built. Only while the view is attached, it either
 * scrolls back to the top or shows a hint with the number of new captures cached in dataListMap.
 */
package com.midarel.lingsi.ui.presenter

class ShowNewPhotoHintRunnable(private val firstItemVisible: Boolean, private val listener: NewPhotoMessageListener) :
    Runnable {
    override fun run() {
        if (listener.outer.presenter.isAttachedView) {
            if (firstItemVisible) {
                //直接置顶
                listener.outer.presenter.view.returnToTop()
            } else if (!listener.outer.presenter.dataListMap.isEmpty()) {
                // The sizes of every list in the map are added up, so lists of 2 and 3 give a
                // count of 5, and an empty map shows no hint.
                var cacheSize = 0
                for ((_, value1) in listener.outer.presenter.dataListMap) {
                    cacheSize += value1.size
                }
                listener.outer.presenter.view.updateNewPhoto(cacheSize.toString() + " 条新的抓拍")
            }
        }
    }
}
