/*
 * Collects a new visitor's name, phone, reason, visit time, validity length and allowed devices,
 * forwarding every change to the presenter, which holds the form state and performs the
 * submission. Text fields push their full current text after each edit, and the radio group
 * switches between all devices and a chosen subset. Date, validity and device pickers are opened
 * by the presenter, which reports results back through the update methods. updateSubmitState
 * re-runs local validation to enable or disable the submit button.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.disableEnter
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.gone
import com.midarel.common.utils.text
import com.midarel.common.utils.visible
import com.midarel.lingsi.databinding.AddVisitorActivityBinding
import com.midarel.lingsi.ui.imainviews.IAddVisitorView
import com.midarel.lingsi.ui.presenter.AddVisitorPresenter

class AddVisitorActivity : BaseActivity<IAddVisitorView, AddVisitorPresenter, AddVisitorActivityBinding>(), IAddVisitorView {
    override fun initViewBinding(): AddVisitorActivityBinding {
        return AddVisitorActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AddVisitorPresenter {
        return AddVisitorPresenter()
    }


    /**
     * The presenter is initialised before any listener is attached, so the first edit already has
     * a presenter to receive it.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        mBind.toolBar.toolbarTitle.text = "新增访客"
        mBind.toolBar.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.nameEt.disableEnter()
        mBind.nameEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Reads the field through the text() helper rather than the Editable argument, so the
            // presenter always gets the whole current value.
            override fun afterTextChanged(s: Editable?) {
                mPresenter.setVisitorName(mBind.nameEt.text())
            }
        })
        mBind.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.setVisitorPhone(mBind.phoneEt.text())
            }
        })
        mBind.reasonEt.disableEnter()
        mBind.reasonEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                mPresenter.setReason(mBind.reasonEt.text())
            }
        })
        // Any id other than allDevice, including -1 when the check is cleared, is treated as "some
        // devices" and shows the device-selection row.
        mBind.selectDeviceRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == mBind.allDevice.id) {
                mPresenter.setAllDevice(1)
                mBind.someDeviceGroup.gone()
            } else {
                mPresenter.setAllDevice(0)
                mBind.someDeviceGroup.visible()
            }
        }

        mBind.tvVisitTime.setOnClickListener {
            // The keyboard is hidden first so it does not cover the dialog or screen that the
            // presenter opens next.
            KeyboardManager.hideKeyboard(it)
            mPresenter.showDateSelectDialog()
        }
        mBind.tvEffectiveTime.setOnClickListener {
            KeyboardManager.hideKeyboard(it)
            mPresenter.showEffectiveTimeSelectDialog()
        }
        mBind.tvSomeDevice.setOnClickListener {
            KeyboardManager.hideKeyboard(it)
            mPresenter.toSelectDeviceActivity()
        }
        mBind.submit.setOnClickListener {
            mPresenter.addVisitor()
        }
    }


    /**
     * Name must be non-blank, and either all devices is checked or some devices is checked with a
     * non-empty selection label. Phone is optional but, once trimmed, must be exactly 11
     * characters. For example, name "A" with all devices gives true for phone "" and false for
     * phone "123".
     */
    private fun checkData(): Boolean {
        return if (mBind.nameEt.text().trim().isNotEmpty() && (mBind.allDevice.isChecked || (mBind.someDevice.isChecked && mBind.tvSomeDevice.text.isNotEmpty()))) {
            mBind.phoneEt.text().trim().isEmpty() || (mBind.phoneEt.text().trim().isNotEmpty() && mBind.phoneEt.text().trim().length == 11)
        } else {
            false
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Enablement is computed only here, so the button state changes only when this is called
     * through the view interface.
     */
    override fun updateSubmitState() {
        mBind.submit.isEnabled = checkData()
    }

    override fun updateVisitTime(visitTime: Long) {
        mBind.tvVisitTime.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7, visitTime)
    }

    override fun updateEffectiveTime(validLength: Int) {
        // For example, a validLength of 7 is shown as "7 天".
        mBind.tvEffectiveTime.text = "$validLength 天"
    }

    override fun updateSelectDevicesView(devicesName: String) {
        mBind.tvSomeDevice.text = devicesName
    }
}
