/*
 * Lets the user pick one of three storage modes: normal, snapshot or alarm. Each tap sends its
 * mode to the presenter. The presenter reports the active mode through updateStorageMode, which
 * marks that row with its right arrow.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraStorageModeSettingBinding
import com.midarel.lingsi.model.StorageMode
import com.midarel.lingsi.ui.imainviews.ICameraStorageModeSettingView
import com.midarel.lingsi.ui.presenter.CameraStorageModeSettingPresenter

class CameraStorageModeSettingActivity :
    BaseActivity<ICameraStorageModeSettingView, CameraStorageModeSettingPresenter, ActivityCameraStorageModeSettingBinding>(),
    ICameraStorageModeSettingView {


    override fun initViewBinding(): ActivityCameraStorageModeSettingBinding =
        ActivityCameraStorageModeSettingBinding.inflate(layoutInflater)

    override fun createPresenter(): CameraStorageModeSettingPresenter =
        CameraStorageModeSettingPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {

        // The presenter is bound to this view before the rows are wired, so it can report the
        // current mode through updateStorageMode.
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        findViewById<TextView>(R.id.toolbar_title).text =
            R.string.storage_mode_setting.toStringValue()

        // A tap does not move the arrow itself; the mark changes only when the presenter calls
        // updateStorageMode.
        mBind.normalLabel.setOnClickListener {
            mPresenter.setStorageMode(StorageMode.NORMAL)
        }

        mBind.snapshotLabel.setOnClickListener {
            mPresenter.setStorageMode(StorageMode.SNAPSHOT)
        }

        mBind.alarmLabel.setOnClickListener {
            mPresenter.setStorageMode(StorageMode.ALARM)
        }
    }

    /**
     * All arrows are cleared first so that only one row stays marked. For example, going from
     * NORMAL to SNAPSHOT hides normalLabel's arrow and shows snapshotLabel's arrow.
     */
    override fun updateStorageMode(mode: StorageMode) {
        resetLabel()
        when (mode) {
            StorageMode.NORMAL -> {
                mBind.normalLabel.setRightArrowVisibility(true)
            }
            StorageMode.SNAPSHOT -> {
                mBind.snapshotLabel.setRightArrowVisibility(true)
            }
            StorageMode.ALARM -> {
                mBind.alarmLabel.setRightArrowVisibility(true)
            }
        }
    }

    private fun resetLabel() {
        mBind.normalLabel.setRightArrowVisibility(false)
        mBind.snapshotLabel.setRightArrowVisibility(false)
        mBind.alarmLabel.setRightArrowVisibility(false)
    }

    /**
     * This shows the base class's loading indicator after the interface's default runs.
     */
    override fun showProgressDialog() {
        super<ICameraStorageModeSettingView>.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super<ICameraStorageModeSettingView>.dismissProgressDialog()
        dismissLoadingProgress()
    }

    /**
     * Intents from the presenter are started from the hosting activity.
     */
    override fun startAC(intent: Intent?) {
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun toastLong(msg: String?) {
        super<ICameraStorageModeSettingView>.toastLong(msg)
    }

    override fun toastShort(msg: String?) {
        super<ICameraStorageModeSettingView>.toastShort(msg)
    }


}
