/*
 * Runs the settings screen as the view half of a presenter pair: the activity forwards taps to
 * `MySettingActivityPresenter`, and the presenter pushes state back through the
 * `IMySettingActivityView` callbacks. Those callbacks update the fingerprint row's visibility, the
 * two switch icons, the version text and the loading indicator. Click handlers are wired before
 * the presenter's `initData` runs, so the rows already respond by the time the presenter fills in
 * state.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityMySettingBinding
import com.midarel.lingsi.ui.imainviews.IMySettingActivityView
import com.midarel.lingsi.ui.presenter.MySettingActivityPresenter

class MySettingActivity :
    BaseActivity<IMySettingActivityView, MySettingActivityPresenter, ActivityMySettingBinding>(),
    IMySettingActivityView {
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        // The cast throws at runtime if `mActivity` is not an `AppCompatActivity`.
        mPresenter.initData(mActivity as AppCompatActivity)
    }

    private fun initView() {
        findViewById<View>(R.id.toolbar_back).setOnClickListener { mActivity.finish() }
        val title = findViewById<TextView>(R.id.toolbar_title)
        title.text = "设置"

        // Each row only reports the tap; toggling and logging out are left to the presenter, which
        // answers through the setters below.
        mBind.tvLoginOut.setOnClickListener {
            mPresenter.doLoginOut()
        }
        mBind.llFinger.setOnClickListener {
            mPresenter.doChangeFinger()
        }
        mBind.llWifi.setOnClickListener {
            mPresenter.doChangeWifi4G()
        }
        mBind.llAbout.setOnClickListener {
            mPresenter.goAbout()
        }
    }

    /**
     * Hides or shows the divider `line` together with the fingerprint row, so the divider never
     * stays visible without its row.
     */
    override fun setFingerVisible(visible: Boolean) {
        mBind.llFinger.visibleOrGone(visible)
        mBind.line.visibleOrGone(visible)
    }

    /**
     * Only swaps the switch icon; the tap itself is handled by `llWifi` through the presenter.
     */
    override fun setWifiPassEnable(enable: Boolean) {
        if (enable) {
            mBind.ivWifiPass.setImageResource(R.drawable.ic_switch_open)
        } else {
            mBind.ivWifiPass.setImageResource(R.drawable.ic_switch_close)
        }
    }

    /**
     * Same icon swap as the wifi switch, driven by the presenter after `doChangeFinger`.
     */
    override fun setFingerEnable(enable: Boolean) {
        if (enable) {
            mBind.ivFingerStatus.setImageResource(R.drawable.ic_switch_open)
        } else {
            mBind.ivFingerStatus.setImageResource(R.drawable.ic_switch_close)
        }
    }

    override fun setAppVersion(version: String) {
        mBind.tvVersion.text = version
    }

    /**
     * Progress callbacks just delegate to the `BaseActivity` loading indicator.
     */
    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun initViewBinding(): ActivityMySettingBinding {
        return ActivityMySettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MySettingActivityPresenter {
        return MySettingActivityPresenter()
    }

}
