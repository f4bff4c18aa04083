/*
 * Screen for choosing the face snapshot size from two preset labels or a custom number typed into
 * a field. Each choice goes to the presenter through setSnapshotSize: 0 and 1 for the presets,
 * otherwise the typed value. updateSnapshotSize, the view callback, then redraws which label has
 * the right arrow and whether the custom field shows. The toolbar right button only confirms a
 * custom value, and it is shown only while custom entry is open. Focus and keyboard state are
 * shared between hideKeyboard and the field's click listener.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.setOnOKActionListener
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.CommonTextLabelView
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraFaceSnapshotSizeSettingBinding
import com.midarel.lingsi.ui.imainviews.ICameraFaceSnapshotSizeSettingView
import com.midarel.lingsi.ui.presenter.CameraFaceSnapshotSizeSettingPresenter

class CameraFaceFaceSnapshotSizeSettingActivity : BaseActivity<ICameraFaceSnapshotSizeSettingView, CameraFaceSnapshotSizeSettingPresenter, ActivityCameraFaceSnapshotSizeSettingBinding>(), ICameraFaceSnapshotSizeSettingView {
    override fun initViewBinding(): ActivityCameraFaceSnapshotSizeSettingBinding {
        return ActivityCameraFaceSnapshotSizeSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraFaceSnapshotSizeSettingPresenter {
        return CameraFaceSnapshotSizeSettingPresenter()
    }

    /**
     * The presenter is initialised before any listener is attached.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener { mActivity.finish() }
        val toolbarTitleTv: TextView = findViewById(R.id.toolbar_title)
        toolbarTitleTv.text = R.string.camera_snapshot_size.toStringValue()
        val toolbarRightTv: TextView = findViewById(R.id.toolbar_right_tv)
        toolbarRightTv.text = R.string.determine.toStringValue()
        toolbarRightTv.setTextColor(R.color.c_2b6de5.toColorInt())
        // Confirms the custom entry; the preset labels apply at once and never use this button.
        toolbarRightTv.setOnClickListener {
            val customSizeStr = mBind.customEt.text()
            if (customSizeStr.isNotBlank()) {
                val customSize = customSizeStr.toIntOrNull()
                // Only whole numbers from 30 to 500 inclusive are accepted. For example, "120" is
                // sent on, while "abc", "25" or "600" only show the hint toast. Because the range
                // starts at 30, a custom size never collides with the preset codes 0 and 1.
                if (customSize == null || customSize > 500 || customSize < 30)
                    toastShort(R.string.snapshot_size_custom_hint.toStringValue())
                else
                    mPresenter.setSnapshotSize(customSize)
            } else
                toastShort(R.string.snapshot_size_custom_hint.toStringValue())
        }
        mBind.size60Label.setOnClickListener {
            mPresenter.setSnapshotSize(0)
        }
        mBind.size80Label.setOnClickListener {
            mPresenter.setSnapshotSize(1)
        }
        // Opening custom entry changes only the UI; nothing reaches the presenter until the
        // toolbar button confirms a value.
        mBind.customLabel.setOnClickListener {
            resetLabel()
            mBind.customEt.visible()
            mBind.customLabel.setDividerMode(CommonTextLabelView.DividerMode.NONE)
            mBind.customLabel.setRightArrowVisibility(true)
            toolbarRightTv.visible()
        }
        // Number input only, but the range is still checked on confirm.
        mBind.customEt.setInputType(InputType.TYPE_CLASS_NUMBER)
        mBind.customEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field holds non-blank text.
                mBind.clearIv.visibleOrGone(mBind.customEt.text().isNotBlank())
            }

        })
        // hideKeyboard makes the field unfocusable, so a tap restores focusability before
        // requesting focus and opening the keyboard.
        mBind.customEt.setOnClickListener {
            mBind.customEt.setFocusable(true)
            mBind.customEt.setFocusableInTouchMode(true)
            mBind.customEt.requestFocus()
            mBind.customEt.findFocus()
            KeyboardManager.showKeyboard(mBind.customEt)
        }
        mBind.clearIv.increaseClickArea()
        mBind.clearIv.setOnClickListener {
            mBind.customEt.clear()
        }
        mBind.customEt.setOnOKActionListener {
            hideKeyboard()
        }
    }

    /**
     * Dropping focusability keeps the field from taking focus again until the user taps it.
     */
    private fun hideKeyboard() {
        mBind.customEt.setFocusable(false)
        KeyboardManager.hideKeyboard(mBind.customEt)
    }

    // 0 and 1 select the preset labels; any other value is a custom size
    override fun updateSnapshotSize(size: Int) {
        // Every arrow is cleared first, so only the branch below sets the one selected arrow.
        resetLabel()
        when (size) {
            // Preset 0 hides the confirm button, the custom field and its clear icon, and restores
            // the custom label's bottom divider.
            0 -> {
                findViewById<View>(R.id.toolbar_right_tv).gone()
                mBind.customEt.gone()
                mBind.clearIv.gone()
                mBind.customLabel.setDividerMode(CommonTextLabelView.DividerMode.BOTTOM)
                mBind.size60Label.setRightArrowVisibility(true)
                hideKeyboard()
            }
            // Same as preset 0, but the arrow goes on the second preset label.
            1 -> {
                findViewById<View>(R.id.toolbar_right_tv).gone()
                mBind.customEt.gone()
                mBind.clearIv.gone()
                mBind.customLabel.setDividerMode(CommonTextLabelView.DividerMode.BOTTOM)
                hideKeyboard()
                mBind.size80Label.setRightArrowVisibility(true)
            }
            else -> {
                // A custom size is written back into the field so the stored value is shown. The
                // confirm button's visibility is left unchanged here.
                mBind.customEt.visible()
                mBind.customLabel.setDividerMode(CommonTextLabelView.DividerMode.NONE)
                mBind.customLabel.setRightArrowVisibility(true)
                mBind.customEt.setText(size.toString())
                mBind.clearIv.visibleOrGone(mBind.customEt.text().isNotBlank())
                hideKeyboard()
            }
        }
    }

    /**
     * Clears the arrow on all three labels.
     */
    private fun resetLabel() {
        mBind.size60Label.setRightArrowVisibility(false)
        mBind.size80Label.setRightArrowVisibility(false)
        mBind.customLabel.setRightArrowVisibility(false)
    }

    override fun showProgressDialog() {
        // Runs the interface's default first, then shows the base activity's loading indicator.
        super<ICameraFaceSnapshotSizeSettingView>.showProgressDialog()
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        super<ICameraFaceSnapshotSizeSettingView>.dismissProgressDialog()
        dismissLoadingProgress()
    }

    override fun startAC(intent: Intent?) {
        // A null intent throws here instead of being ignored.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }

}
