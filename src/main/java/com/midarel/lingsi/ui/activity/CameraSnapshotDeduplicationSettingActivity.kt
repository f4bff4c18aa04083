/*
 * Lets the user pick a snapshot deduplication mode: best, fast, or a timer whose value of 1 to 10
 * is typed into a numeric field. Tapping best or fast sends that mode's type straight to the
 * presenter. Tapping the timer label only reveals the input and the toolbar confirm button, and
 * the confirm button sends the typed number once it passes the range check.
 * updateSnapshotDeduplication redraws the selection arrow, the input, the clear icon and the
 * confirm button for a given mode. initData receives this view before any listener is attached.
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
import com.midarel.common.utils.clear
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.widgets.CommonTextLabelView
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraSnapshotDeduplicationSettingBinding
import com.midarel.lingsi.model.SnapshotDeduplication
import com.midarel.lingsi.ui.imainviews.ICameraSnapshotDeduplicationSettingView
import com.midarel.lingsi.ui.presenter.CameraSnapshotDeduplicationSettingPresenter

class CameraSnapshotDeduplicationSettingActivity : BaseActivity<ICameraSnapshotDeduplicationSettingView,
        CameraSnapshotDeduplicationSettingPresenter, ActivityCameraSnapshotDeduplicationSettingBinding>(),
    ICameraSnapshotDeduplicationSettingView {
    override fun initViewBinding(): ActivityCameraSnapshotDeduplicationSettingBinding {
        return ActivityCameraSnapshotDeduplicationSettingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraSnapshotDeduplicationSettingPresenter {
        return CameraSnapshotDeduplicationSettingPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        findViewById<View>(R.id.toolbar_back).setOnClickListener { mActivity.finish() }
        findViewById<TextView>(R.id.toolbar_title).text =
            R.string.snapshot_deduplication_setting.toStringValue()
        findViewById<TextView>(R.id.toolbar_right_tv).apply {
            text = R.string.determine.toStringValue()
            setTextColor(R.color.c_2b6de5.toColorInt())
            setOnClickListener {
                // Blank input goes to the else branch and shows the hint toast. Otherwise the text
                // is parsed: "5" passes and is sent. "12" or "0" shows the same hint toast and
                // stops the handler.
                mBind.customEt.text().run {
                    if (this.isNotBlank()) {
                        // Values that do not fit in an Int fall outside the allowed range
                        (this.toIntOrNull() ?: 0).run {
                            if (this > 10 || this < 1) {
                                toastShort(R.string.snapshot_time_custom_hint.toStringValue())
                                return@setOnClickListener
                            } else {
                                // The same presenter method receives either a mode type from the
                                // best and fast labels or this raw typed number.
                                mPresenter.setSnapshotDeduplication(this)
                            }
                        }
                    } else {
                        toastShort(R.string.snapshot_time_custom_hint.toStringValue())
                    }
                }

            }
        }
        mBind.bestLabel.setOnClickListener {
            mPresenter.setSnapshotDeduplication(SnapshotDeduplication.MODE_BEST.type)
        }
        mBind.fastLabel.setOnClickListener {
            mPresenter.setSnapshotDeduplication(SnapshotDeduplication.MODE_FAST.type)
        }
        // Nothing is sent to the presenter here, so the stored mode stays unchanged until the
        // confirm button accepts a value.
        mBind.timerLabel.setOnClickListener {
            resetLabel()
            mBind.customEt.visible()
            mBind.timerLabel.setDividerMode(CommonTextLabelView.DividerMode.NONE)
            mBind.timerLabel.setRightArrowVisibility(true)
            findViewById<TextView>(R.id.toolbar_right_tv).visible()
        }

        mBind.customEt.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows only while the field holds non-blank text. Because this
                    // runs on every change, the setText in updateSnapshotDeduplication and the
                    // clear action also update the icon.
                    mBind.clearIv.visibleOrGone(mBind.customEt.text().isNotBlank())
                }

            })
            // Focus is switched on and requested on each click so the keyboard opens with the
            // field as its target.
            setOnClickListener {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                findFocus()
                KeyboardManager.showKeyboard(mBind.customEt)
            }
        }
        mBind.clearIv.increaseClickArea()
        mBind.clearIv.setOnClickListener {
            // Emptying the field fires the watcher above, which hides the clear icon again.
            mBind.customEt.clear()
        }
    }

    /**
     * resetLabel runs first so at most one arrow is shown. Best and fast hide the input, clear
     * icon, confirm button and keyboard, and give the timer label its bottom divider back. Timer
     * fills the field with the given value but leaves the confirm button's visibility as it was.
     * Any other mode leaves every arrow hidden.
     */
    override fun updateSnapshotDeduplication(mode: SnapshotDeduplication, timer: Int) {
        resetLabel()
        when (mode) {
            SnapshotDeduplication.MODE_BEST -> {
                mBind.bestLabel.setRightArrowVisibility(true)
                findViewById<View>(R.id.toolbar_right_tv).gone()
                mBind.customEt.gone()
                mBind.clearIv.gone()
                mBind.timerLabel.setDividerMode(CommonTextLabelView.DividerMode.BOTTOM)
                KeyboardManager.hideKeyboard(mBind.customEt)
            }
            SnapshotDeduplication.MODE_FAST -> {
                mBind.fastLabel.setRightArrowVisibility(true)
                findViewById<View>(R.id.toolbar_right_tv).gone()
                mBind.customEt.gone()
                mBind.clearIv.gone()
                mBind.timerLabel.setDividerMode(CommonTextLabelView.DividerMode.BOTTOM)
                KeyboardManager.hideKeyboard(mBind.customEt)
            }
            SnapshotDeduplication.MODE_TIMER -> {
                mBind.timerLabel.setRightArrowVisibility(true)
                mBind.customEt.visible()
                mBind.timerLabel.setDividerMode(CommonTextLabelView.DividerMode.NONE)
                mBind.timerLabel.setRightArrowVisibility(true)
                mBind.customEt.setText(timer.toString())
                mBind.clearIv.visibleOrGone(mBind.customEt.text().isNotBlank())
            }
            else -> {
            }
        }
    }

    /**
     * Hides the arrows on all three labels. Callers then turn on the arrow for the active or
     * tapped label.
     */
    private fun resetLabel() {
        mBind.bestLabel.setRightArrowVisibility(false)
        mBind.fastLabel.setRightArrowVisibility(false)
        mBind.timerLabel.setRightArrowVisibility(false)
    }

    /**
     * Runs the base class behaviour and also shows the loading indicator.
     */
    override fun showProgressDialog() {
        super.showProgressDialog()
        showLoadingProgress()
    }

    /**
     * Mirrors showProgressDialog by also dismissing the loading indicator.
     */
    override fun dismissProgressDialog() {
        super.dismissProgressDialog()
        dismissLoadingProgress()
    }

    override fun startAC(intent: Intent?) {
        // A null intent throws a NullPointerException at the !! instead of starting anything.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }
}
