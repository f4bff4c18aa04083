/*
 * Declares a view contract, inheriting IToast and IProgressDialog, that receives a title with its
 * visibility, Fragment tabs with a current index, and an Int status-bar value.
 */
package com.midarel.lingsi.ui.imainviews

import androidx.fragment.app.Fragment

import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface ICameraIdentifyAllActivityView : IToast, IProgressDialog {
    fun setTitle(visible: Boolean, title: String? = null)
    fun updateTabContent(list: java.util.ArrayList<Fragment>, current: Int)
    fun updateStatusBar(data:Int)
}
