/*
 * Adds toast and progress-dialog support plus callbacks for a star-state result, an image download
 * keyed by an Int tag, and overall download completion.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IBaseBusinessView : IToast, IProgressDialog {

    fun updateStarStateSuccess(it: String)

    fun setDownloadImageSuccess(tag: Int)

    fun setDownloadStateComplete()
}
