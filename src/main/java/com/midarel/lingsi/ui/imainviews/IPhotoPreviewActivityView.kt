/*
 * Declares a photo preview view that gets an image list and a start position. It can show or hide
 * its progress controller and download control, and has toasts and a progress dialog.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast
import com.midarel.common.model.ImageItem

interface IPhotoPreviewActivityView : IProgressDialog, IToast {
    /**
     * The position picks the item shown first.
     */
    fun setImageList(position: Int, mImageItems: ArrayList<ImageItem>)
    /**
     * This and setDownloadVisible are separate, so each control's visibility can be set alone.
     */
    fun setProgressControllerVisibility(visible: Boolean)
    fun setDownloadVisible(visible: Boolean)
}
