/*
 * Screen where the user enters a device serial number and a code, then hands both to its
 * presenter. On creation it binds the shared toolbar, wires the listeners, and only then calls the
 * presenter's initData. Edits to the serial-number field switch the confirm button on or off
 * through setConfirmEnable. Confirm passes the upper-cased serial and the raw code to doConfirm,
 * and the presenter reaches back through the view interface for the progress dialog.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityDeployScanInputBinding
import com.midarel.lins_deploy.ui.iview.IDeployScanInputActivityView
import com.midarel.lins_deploy.ui.presenter.DeployScanInputActivityPresenter

import java.util.Locale

class DeployScanInputActivity :
    BaseActivity<IDeployScanInputActivityView, DeployScanInputActivityPresenter, ActivityDeployScanInputBinding>(),
    IDeployScanInputActivityView {

    private lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding

    override fun initViewBinding(): ActivityDeployScanInputBinding {
        return ActivityDeployScanInputBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeployScanInputActivityPresenter {
        return DeployScanInputActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Views and listeners are ready before initData runs, so any view call it makes finds them
        // bound.
        initView()
        mPresenter.initData(mActivity)
    }


    private fun initView() {
        // toolbarCommonBinding is lateinit and is set only here, so nothing may touch it before
        // initView runs.
        toolbarCommonBinding = ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common_with_shadow))
        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        toolbarCommonBinding.toolbarTitle.setText("输入设备信息")
        toolbarCommonBinding.toolbarBack.setVisibility(View.VISIBLE);
        toolbarCommonBinding.toolbarTitle.setVisibility(View.VISIBLE);
        toolbarCommonBinding.toolbarRightIv.setVisibility(View.GONE);
        toolbarCommonBinding.toolbarRightIv2.setVisibility(View.GONE);
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mActivity.finish()
            }
        });
        mBind.tvConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The serial number is upper-cased in the default locale, so "ab12cd34" is sent as
                // "AB12CD34". The code is sent exactly as typed, with no trimming.
                mPresenter.doConfirm(
                    mBind.etSn.text.toString().uppercase(Locale.getDefault()),
                    mBind.etCode.text.toString()
                )
            }
        })
        mBind.etSn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val snStr = mBind.etSn.text.toString()
                // Confirm is only allowed once the SN is longer than 7 characters
                setConfirmEnable(!snStr.isNullOrBlank() && snStr.length > 7)
            }

        })
        mBind.etSn.requestFocus()
    }

    override fun setConfirmEnable(enable: Boolean) {
        // Enabled state, clickability and background change together, so the button's look always
        // matches whether a tap reaches doConfirm.
        mBind.tvConfirm.isEnabled = enable
        mBind.tvConfirm.isClickable = enable
        if (enable) {
            mBind.tvConfirm.setBackgroundResource(R.drawable.btn_gradient_4dp);
        } else {
            mBind.tvConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp);
        }
    }

    /**
     * Maps the view interface's calls onto the loading helpers inherited from BaseActivity.
     */
    override fun dismissProgressDialog() {
        dismissLoadingProgress()

    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

}
