/*
 * Shows the result screen for a scanned device that was not found. initView fills a shared toolbar
 * with a fixed title and a back arrow, then the presenter's initData supplies the image, title and
 * description through setScanErrorResultContent. The toolbar must be bound before the presenter
 * runs, because the view setup is done before any content arrives.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.View
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityScanErrorResultBinding
import com.midarel.lins_deploy.ui.iview.IScanErrorResultActivityView
import com.midarel.lins_deploy.ui.presenter.ScanErrorResultActivityPresenter

class ScanErrorResultActivity :
    BaseActivity<IScanErrorResultActivityView, ScanErrorResultActivityPresenter, ActivityScanErrorResultBinding>(),
    IScanErrorResultActivityView {

    private lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding

    override fun initViewBinding(): ActivityScanErrorResultBinding {
        return ActivityScanErrorResultBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScanErrorResultActivityPresenter {
        return ScanErrorResultActivityPresenter();
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        // The toolbar is an included layout found by its root id; if that id is missing,
        // findViewById yields null and the bind fails at startup.
        toolbarCommonBinding =
            ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common_with_shadow))

        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        // Fixed title meaning "this device was not found"; the presenter does not change it.
        toolbarCommonBinding.toolbarTitle.text = "未找到该设备"
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE
        // Both right-side icons are hidden so only the back arrow and the title remain.
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Closes this screen and returns to whichever screen started it.
                mActivity.finish()
            }

        })
    }

    /**
     * resId must be a drawable resource; each call replaces all three views, so the latest call
     * wins.
     */
    override fun setScanErrorResultContent(resId: Int, title: String, desc: String) {
        mBind.ivScanErrorResult.setImageResource(resId)
        mBind.tvScanErrorResultTitle.text = title
        mBind.tvScanErrorResultDesc.text = desc
    }

}
