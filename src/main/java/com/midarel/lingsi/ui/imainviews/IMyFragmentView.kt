/*
 * Declares the view calls for the profile tab: a logo URL that may be null, name and mobile text,
 * three collect counts passed as strings, and two visibility switches.
 */
package com.midarel.lingsi.ui.imainviews

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IMyFragmentView : IToast, IProgressDialog {
    fun loadLogo(url: String?)
    fun setName(name: String)
    fun setMobile(mobile: String)
    fun setCollectCount(shortage: String, out: String, need: String)
    fun setMyApproveVisibility(visible: Boolean)
    fun setWorkOrderVisible(visible: Boolean)
}
