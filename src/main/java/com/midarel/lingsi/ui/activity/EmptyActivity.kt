/*
 * Activity with an empty layout that sets up no views of its own and only starts its presenter on
 * creation.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.databinding.LayoutEmptyBinding
import com.midarel.lingsi.ui.imainviews.IEmptyActivityView
import com.midarel.lingsi.ui.presenter.EmptyActivityPresenter

class EmptyActivity : BaseActivity<IEmptyActivityView, EmptyActivityPresenter, LayoutEmptyBinding>(),
    IEmptyActivityView {
    override fun initViewBinding(): LayoutEmptyBinding = LayoutEmptyBinding.inflate(layoutInflater)

    override fun createPresenter(): EmptyActivityPresenter = EmptyActivityPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Hands the base class's mActivity reference to the presenter.
        mPresenter.initData(mActivity)
    }
}
