/*
 * Wraps a bottom sheet holding one serial-number text field, a confirm button and a close icon,
 * configured through chained setters before show. Two text watchers react to each edit: one
 * enables or greys out confirm from blankness, the optional minimum in mMin and the prefilled
 * value in currentText, and the other shows the clear icon only while text is non-blank. Confirm
 * hands the current text to the registered OnConfirmResultListener and leaves the sheet open.
 * Dismissing or cancelling clears the field and error line, and dismissal also notifies the
 * listener.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.NumberKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import com.midarel.common.utils.clear
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopScanInputSnBinding

class DefaultInputSnPopUtils(private val mActivity: Context) {
    private var mBind: PopScanInputSnBinding
    private val bottomSheetDialog: FixHeightBottomSheetDialog
    private var onClickListener: OnConfirmResultListener? = null

    /**
     * Minimum length needed to enable confirm; null means any non-blank text enables it.
     */
    private var mMin: Int? = null
    private var mMax: Int? = null
    /**
     * Prefilled value from show(content); while the field equals it exactly, confirm stays
     * disabled, so an unchanged value cannot be confirmed.
     */
    private var currentText: String? = null

    init {
        val view = View.inflate(mActivity, R.layout.pop_scan_input_sn, null)
        mBind = PopScanInputSnBinding.bind(view)

        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Clearing the field here fires the text watchers, leaving confirm disabled and the clear
        // icon hidden for the next show.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            // 消失回调
            onClickListener?.onDismissIt()
        }
        // Android's Dialog follows a cancel with a dismiss, so the dismiss listener and its
        // onDismissIt call run as well.
        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(mBind.root)
        // Both views share onViewClick, which picks the action by view id.
        mBind.tvScanInputConfirm.setOnClickListener(::onViewClick)
        mBind.ivPullClose.setOnClickListener(::onViewClick)

        // Confirm state after each edit: blank text disables it and text equal to currentText
        // disables it. Otherwise, with mMin = 5, "AB12" (4 chars) disables and "AB123" enables;
        // with no minimum, any non-blank text enables.
        mBind.etScanInputSn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val it = s.toString()
                if (it.isNotBlank()) {
                    val text = currentText
                    if (text != null && it == text) {
                        mBind.tvScanInputConfirm.isEnabled = false
                        mBind.tvScanInputConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
                    } else {
                        val min = mMin
                        if (min != null) {
                            if (it.length >= min) {
                                mBind.tvScanInputConfirm.isEnabled = true
                                mBind.tvScanInputConfirm.setBackgroundResource(R.drawable.shape_btn_corner_29c_bg_4dp)
                            } else {
                                mBind.tvScanInputConfirm.isEnabled = false
                                mBind.tvScanInputConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
                            }
                        } else {
                            mBind.tvScanInputConfirm.isEnabled = true
                            mBind.tvScanInputConfirm.setBackgroundResource(R.drawable.shape_btn_corner_29c_bg_4dp)
                        }
                    }

                } else {
                    mBind.tvScanInputConfirm.isEnabled = false
                    mBind.tvScanInputConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Clear icon is visible only while the field holds non-blank text; tapping it empties the
        // field, which in turn disables confirm.
        mBind.etScanInputSn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mBind.ivClear.visibleOrGone(mBind.etScanInputSn.text().isNotBlank())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        mBind.ivClear.setOnClickListener {
            mBind.etScanInputSn.clear()
        }
    }

    fun setInputHint(hint: String): DefaultInputSnPopUtils {
        mBind.etScanInputSn.hint = hint
        return this
    }

    fun setTitle(title: String): DefaultInputSnPopUtils {
        mBind.tvTitle.text = title
        return this
    }

    //设置最大长度
    fun setMaxLength(max: Int) {
        // Replaces the whole filter array, so the limit from setMaxMinLimit is dropped; whichever
        // of the two runs last wins.
        mBind.etScanInputSn.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
    }

    fun onDestroy() {
        // Uses cancel, so the cancel listener runs and then the dismiss listener.
        bottomSheetDialog.cancel()
    }

    fun show() {
        // The show listener is replaced on each call, so only the last show variant's setup runs
        // on showing.
        bottomSheetDialog.setOnShowListener {
            mBind.etScanInputSn.isFocusable = true
            mBind.etScanInputSn.isFocusableInTouchMode = true
            mBind.etScanInputSn.requestFocus()
        }
        bottomSheetDialog.show()
    }

    fun show(content: String?) {
        bottomSheetDialog.setOnShowListener {
            if (!TextUtils.isEmpty(content)) {
                mBind.etScanInputSn.setText(content!!)
                // Puts the cursor after the prefilled text.
                mBind.etScanInputSn.setSelection(mBind.etScanInputSn.text.length)
                //赋值一开始的初始值
                currentText = content
                // setText already ran the watcher before currentText was set, which may have
                // enabled confirm. This forces it disabled until the user edits away from the
                // prefilled value.
                mBind.tvScanInputConfirm.isEnabled = false
                mBind.tvScanInputConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
            }
            mBind.etScanInputSn.isFocusable = true
            mBind.etScanInputSn.isFocusableInTouchMode = true
            mBind.etScanInputSn.requestFocus()
        }
        bottomSheetDialog.show()
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_scan_input_confirm -> {
                // The sheet stays open, so the listener decides whether to call
                // dismissScanInputSnPopUtils or setErrorText.
                onClickListener?.doConfirmResult(mBind.etScanInputSn.text.toString())
            }
            R.id.iv_pull_close -> {
                dismissScanInputSnPopUtils()
            }
        }
    }

    private fun clearData() {
        mBind.etScanInputSn.editableText.clear()
        // INVISIBLE rather than GONE keeps the error line's space in the layout.
        mBind.tvError.visibility = View.INVISIBLE
        mBind.tvError.text = ""
    }

    /**
     * A null error leaves any shown message in place; only clearData hides it.
     */
    fun setErrorText(error: String?): DefaultInputSnPopUtils {
        if (error != null) {
            mBind.tvError.visibility = View.VISIBLE
            mBind.tvError.text = error
        }
        return this
    }

    /**
     * min is read by the watcher only on the next edit, so existing text is not re-checked. A
     * non-null max replaces all input filters with a single length filter.
     */
    fun setMaxMinLimit(min: Int? = null, max: Int? = null): DefaultInputSnPopUtils {
        mMin = min
        mMax = max
        if (max != null) {
            mBind.etScanInputSn.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
        }
        return this
    }

    /**
     * The string is used as a set of accepted characters, not as a pattern, and the default admits
     * ASCII letters and digits. Null leaves the current key listener in place.
     */
    fun setIsLetterNumberLimitType(regex: String? = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"): DefaultInputSnPopUtils {
        if (regex != null) {
            mBind.etScanInputSn.keyListener = object : NumberKeyListener() {
                override fun getAcceptedChars(): CharArray {
                    return regex.toCharArray()
                }

                override fun getInputType(): Int {
                    // Reports plain text input so the soft keyboard offers letters as well as
                    // digits.
                    return EditorInfo.TYPE_CLASS_TEXT
                }
            }
        }
        return this
    }

    fun setOnSNResultListener(onClickListener: OnConfirmResultListener): DefaultInputSnPopUtils {
        this.onClickListener = onClickListener
        return this
    }

    fun dismissScanInputSnPopUtils() {
        bottomSheetDialog.dismiss()
    }

    // 回调接口
    interface OnConfirmResultListener {
        /**
         * Called with the field's text when confirm is tapped. onDismissIt fires after every
         * dismissal, including those that follow a cancel.
         */
        fun doConfirmResult(result: String)
        fun onDismissIt()
    }
}
