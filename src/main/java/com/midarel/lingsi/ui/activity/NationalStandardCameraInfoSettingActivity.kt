/*
 * Shows and edits one camera's details: its name, deploy position with a map preview, and a reboot
 * action. Taps go to `NationalStandardCameraInfoSettingActivityPresenter`, which reports back
 * through the `INationalStandardCameraInfoSettingActivityView` callbacks to set the texts, load
 * the map image and show or hide progress. `initView` sizes the map and wires the listeners before
 * `initData` is called.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.databinding.ActivityNationalStandardCameraInfoSettingBinding
import com.midarel.lingsi.ui.imainviews.INationalStandardCameraInfoSettingActivityView
import com.midarel.lingsi.ui.presenter.NationalStandardCameraInfoSettingActivityPresenter

class NationalStandardCameraInfoSettingActivity :
    BaseActivity<INationalStandardCameraInfoSettingActivityView, NationalStandardCameraInfoSettingActivityPresenter, ActivityNationalStandardCameraInfoSettingBinding>(),
    INationalStandardCameraInfoSettingActivityView {

    override fun initViewBinding(): ActivityNationalStandardCameraInfoSettingBinding {
        return ActivityNationalStandardCameraInfoSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): NationalStandardCameraInfoSettingActivityPresenter {
        return NationalStandardCameraInfoSettingActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    /**
     * For example, with a 1080px-wide screen and 32dp = 96px, the map height is (1080 − 96) × 168
     * / 343 = 481px, because integer division drops the remainder.
     */
    private fun initView() {
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.llDeviceNameRoot.setOnClickListener {
            mPresenter.doModifyName()
        }
        mBind.llDeviceDeployPositionRoot.setOnClickListener {
            mPresenter.doModifyPosition()
        }
        // Tapping the map opens the same position editor as the position row.
        mBind.ivMap.setOnClickListener {
            mPresenter.doModifyPosition()
        }

        // Map keeps a 343:168 aspect ratio across the screen width minus 32dp of margins
        mBind.ivMap.layoutParams.height =
            (ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity, 32)) * 168 / 343
        // Reboot is only requested here; any confirmation and the progress display come from the
        // presenter.
        mBind.llDeviceReboot.setOnClickListener {
            mPresenter.doReboot()
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * The name and position setters replace the text as given, without formatting or empty checks.
     */
    override fun updateDeviceName(name: String) {
        mBind.tvDeviceName.text = name
    }

    override fun updateDeviceDeployPosition(position: String) {
        mBind.tvDeviceDeployPosition.text = position
    }

    /**
     * Corner rounding and caching are left to the `loadCornerImage` extension.
     */
    override fun loadMapImage(url: String) {
        mBind.ivMap.loadCornerImage(url)
    }

}
