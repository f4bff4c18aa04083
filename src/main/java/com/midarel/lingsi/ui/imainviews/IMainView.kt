/*
 * Declares the main screen's calls beyond progress and toast support: message visibility and badge
 * count, switching the home page by position, and replacing the fragment list behind the main page
 * adapter.
 */
package com.midarel.lingsi.ui.imainviews

import androidx.fragment.app.Fragment
import com.midarel.common.iwidget.IProgressDialog
import com.midarel.common.iwidget.IToast

interface IMainView : IProgressDialog, IToast {
    fun setMessageVisible(isVisible: Boolean)
    fun setMessageBadgeCount(count: Long)
    fun switchHomePage(position: Int)

    fun updateMainPageAdapterData(mFragmentList: List<Fragment>)
}
