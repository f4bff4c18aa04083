/*
 * Builds the pages for the merchant-switching screen and hands them to the view in order. The
 * first page is always a MerchantListFragment with extra_is_admin false. A second one with
 * extra_is_admin true is added only when the merchantChange permission and an admin identity are
 * both present, and the view's title set is chosen to match the number of pages.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.lingsi.ui.fragment.MerchantListFragment
import com.midarel.lingsi.ui.imainviews.ISwitchMerchantView

class SwitchMerchantPresenter : BasePresenter<ISwitchMerchantView>() {
    private var mActivity: AppCompatActivity? = null
    override fun onDestroy() {
    }

    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity
        val list = arrayListOf<Fragment>()
        val merchantListFragment = MerchantListFragment()
        merchantListFragment.arguments = bundleOf("extra_is_admin" to false)
        list.add(merchantListFragment)
        if (PermissionHelper.permission.merchantChange && PreferenceManager.hasAdminIdentity()) {
            val adminMerchantListFragment = MerchantListFragment()
            adminMerchantListFragment.arguments = bundleOf("extra_is_admin" to true)
            list.add(adminMerchantListFragment)
            view.initAllMerchantTitle()
        } else {
            view.initMineMerchantTitle()
        }
        view.updateViewPagerData(list)
    }
}
