/*
 * Shows the About screen. It sets the toolbar title, prints the app version, and wires two links
 * that open agreement pages in the shared web page activity. Presenter loading starts only after
 * initView has set up these views.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.constant.PathConst
import com.midarel.common.ui_common.ui_h5.CommonH5Activity
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityMyAboutBinding
import com.midarel.lingsi.ui.imainviews.IMyAboutActivityView
import com.midarel.lingsi.ui.presenter.MyAboutActivityPresenter

class MyAboutActivity : BaseActivity<IMyAboutActivityView, MyAboutActivityPresenter, ActivityMyAboutBinding>(), IMyAboutActivityView {


    override fun initViewBinding(): ActivityMyAboutBinding {
        return ActivityMyAboutBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MyAboutActivityPresenter {
        return MyAboutActivityPresenter()
    }


    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }

        findViewById<TextView>(R.id.toolbar_title).apply {
            text = "关于灵思维保"
        }


        // Adds a "V" prefix to the version name, so a version name of 1.2.0 shows as V1.2.0.
        mBind.tvVersion.text = "V" + AppUtils.getVersionName(mActivity)

        mBind.tvProtocol.setOnClickListener {
            // Both links build the same kind of intent, with the page address under extra_url and
            // the title under extra_title. The privacy title comes from a string resource, while
            // the service title is a literal.
            val intent = Intent(mActivity, CommonH5Activity::class.java)
            intent.putExtra("extra_url", PathConst.privacyAgreementUrl)
            intent.putExtra("extra_title", R.string.privacy_agreement_title.toStringValue())
            startActivity(intent)
        }
        mBind.tvService.setOnClickListener {
            val intent = Intent(mActivity, CommonH5Activity::class.java)
            intent.putExtra("extra_url", PathConst.serverAgreementUrl)
            intent.putExtra("extra_title", "灵思用户服务协议")
            startActivity(intent)
        }
    }
}
