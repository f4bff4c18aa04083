/*
 * Declares a view that sets up two titles and fills a view pager with fragments.
 */
package com.midarel.lingsi.ui.imainviews

import androidx.fragment.app.Fragment

interface ISwitchMerchantView {
    fun initAllMerchantTitle()
    fun initMineMerchantTitle()
    /**
     * The fragment list may be null.
     */
    fun updateViewPagerData(mutableList: List<Fragment>?)
}
