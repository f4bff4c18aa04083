/*
 * Acts as a shell screen whose content is one WorkOrderDetailDeployAppFragment, placed into the
 * fl_content container when the activity is created.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityWorkOrderDetailBinding
import com.midarel.lingsi.ui.fragment.WorkOrderDetailDeployAppFragment
import com.midarel.lingsi.ui.imainviews.IWorkOrderDetailActivityView
import com.midarel.lingsi.ui.presenter.WorkOrderDetailActivityPresenter

class WorkOrderDetailActivity : BaseActivity<IWorkOrderDetailActivityView, WorkOrderDetailActivityPresenter, ActivityWorkOrderDetailBinding>(),
    IWorkOrderDetailActivityView {
    override fun initViewBinding() = ActivityWorkOrderDetailBinding.inflate(layoutInflater)

    override fun createPresenter() = WorkOrderDetailActivityPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // replace removes any fragment already in fl_content before adding the new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_content, WorkOrderDetailDeployAppFragment())
            .commit()
    }
}
