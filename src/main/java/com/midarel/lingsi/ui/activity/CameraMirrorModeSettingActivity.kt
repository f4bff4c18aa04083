/*
 * Lets the user pick one of four camera mirror modes from labeled rows. Each row click passes its
 * MirrorMode to the presenter. The presenter reports the resulting mode back through
 * updateMirrorMode, which clears every row's arrow and shows only the chosen one. Progress
 * display, starting other screens and closing are also driven by the presenter through the view
 * interface, with this activity doing the Android calls.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraMirrorModeSettingBinding
import com.midarel.lingsi.model.MirrorMode
import com.midarel.lingsi.ui.imainviews.ICameraMirrorModeSettingView
import com.midarel.lingsi.ui.presenter.CameraMirrorModeSettingPresenter

class CameraMirrorModeSettingActivity :
    BaseActivity<ICameraMirrorModeSettingView, CameraMirrorModeSettingPresenter, ActivityCameraMirrorModeSettingBinding>(),
    ICameraMirrorModeSettingView {

    override fun initViewBinding(): ActivityCameraMirrorModeSettingBinding =
        ActivityCameraMirrorModeSettingBinding.inflate(layoutInflater)

    override fun createPresenter(): CameraMirrorModeSettingPresenter = CameraMirrorModeSettingPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this@CameraMirrorModeSettingActivity)
        // The toolbar views are looked up by id instead of through mBind.
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        val toolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        toolbarTitle.text = R.string.mirror_mode.toStringValue()
        mBind.offLabel.setOnClickListener {
            mPresenter.setMirrorMode(MirrorMode.OFF)
        }
        mBind.upDownLabel.setOnClickListener {
            mPresenter.setMirrorMode(MirrorMode.UP_DOWN)
        }
        mBind.leftRightLabel.setOnClickListener {
            mPresenter.setMirrorMode(MirrorMode.LEFT_RIGHT)
        }
        // The centerLabel row maps to the combined UP_DOWN_LEFT_RIGHT mode.
        mBind.centerLabel.setOnClickListener {
            mPresenter.setMirrorMode(MirrorMode.UP_DOWN_LEFT_RIGHT)
        }

    }

    override fun updateMirrorMode(mode: MirrorMode) {
        // Clearing all four arrows first means a switch such as LEFT_RIGHT to OFF leaves only the
        // OFF row marked.
        resetLabel()
        when (mode) {
            MirrorMode.OFF -> mBind.offLabel.setRightArrowVisibility(true)
            MirrorMode.UP_DOWN -> mBind.upDownLabel.setRightArrowVisibility(true)
            MirrorMode.LEFT_RIGHT -> mBind.leftRightLabel.setRightArrowVisibility(true)
            MirrorMode.UP_DOWN_LEFT_RIGHT -> mBind.centerLabel.setRightArrowVisibility(true)
            else -> {
                //ignore
            }
        }
    }

    private fun resetLabel() {
        mBind.offLabel.setRightArrowVisibility(false)
        mBind.upDownLabel.setRightArrowVisibility(false)
        mBind.leftRightLabel.setRightArrowVisibility(false)
        mBind.centerLabel.setRightArrowVisibility(false)
    }

    override fun showProgressDialog() {
        // Runs the interface's default implementation first, then shows the base activity's
        // loading indicator. dismissProgressDialog follows the same order when hiding it.
        super<ICameraMirrorModeSettingView>.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super<ICameraMirrorModeSettingView>.dismissProgressDialog()
        dismissLoadingProgress()
    }

    override fun startAC(intent: Intent?) {
        // The intent is force-unwrapped, so callers must pass a non-null one or a
        // NullPointerException is thrown.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }
}
