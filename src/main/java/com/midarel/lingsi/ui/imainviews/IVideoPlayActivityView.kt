package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IToast
import com.midarel.common.model.ImageItem

/**
 * View for playing one recorded clip full screen.
 */
interface IVideoPlayActivityView : IToast {
    /**
     * The clip to play: the title shown above it and where it is read from (a file path or an
     * address).
     */
    fun setVideo(title: String?, path: String)

    /**
     * false hides the remove action for clips that may not be removed.
     */
    fun setDeleteVisible(visible: Boolean)

    /**
     * Hands the clip back to the screen that opened this one as removed, and closes.
     */
    fun finishWithDeleted(item: ImageItem)
}
