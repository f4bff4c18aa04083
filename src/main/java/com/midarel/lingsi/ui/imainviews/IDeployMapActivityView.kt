/*
 * Declares a map screen contract that toggles the visibility of the location and of the search
 * result. It sets result text, which may be null.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IDeployMapActivityView : IToast, IProgressDialog {
    fun setLocationVisible(visible: Boolean)
    fun setSearchResultVisible(visible: Boolean)
    fun setSearchResultInfo(title: String?, lance: String?)
}
