/*
 * Builds and drives a confirmation dialog inflated from one layout, with a title, a message, an
 * optional logo, a help link, a checkbox row and an optional input field. The constructor inflates
 * the view and creates the dialog, and callers then chain setters, which return the same instance,
 * before calling show. Confirm and cancel taps go through onViewClick to the DialogClickListener,
 * and help-text taps go to the DialogExtraClickListener. checkValue is the shared gate that
 * decides whether confirm is enabled (blue, clickable) or greyed out with no click handler. It
 * runs after each text change, on show and whenever input settings change. onScreenChanged
 * rebuilds the view and the dialog, so settings and cancel or dismiss listeners made on the old
 * instances are lost, while the stored click listeners, inputType and isIgnoreCheck carry over.
 */
package com.midarel.common.widgets

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import com.midarel.common.R
import com.midarel.common.databinding.DialogCallAlertBinding
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.addAfterTextChangedListener
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.visibleOrInvisible

class ConfirmDialogUtils(val activity: Activity) {
    private var listener: DialogClickListener? = null
    private var extraClickListener: DialogExtraClickListener? = null
    private lateinit var mDialog: CustomCornerDialog
    private lateinit var mBind: DialogCallAlertBinding
    /**
     * Only TYPE_CLASS_NUMBER and TYPE_CLASS_TEXT are handled by checkValue; with any other type
     * and a visible input field, checkValue leaves the confirm button as it was.
     */
    private var inputType: Int? = InputType.TYPE_CLASS_NUMBER
    /**
     * When true, checkValue enables confirm whatever the field holds.
     */
    private var isIgnoreCheck = false

    init {
        // mDialog and mBind are lateinit, so initDialog must run here before any other member
        // touches them.
        initDialog()
    }

    /**
     * Re-checks at once so the confirm button reflects the new flag without waiting for the next
     * text change.
     */
    fun isIgnoreCheck(isIgnoreCheck: Boolean) {
        this.isIgnoreCheck = isIgnoreCheck
        checkValue(mBind.etInput?.text())
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener): ConfirmDialogUtils {
        mDialog.setOnCancelListener(listener)
        return this
    }


    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): ConfirmDialogUtils {
        mDialog.setOnDismissListener(listener)
        return this
    }

    fun isShowing(): Boolean {
        return mDialog.isShowing
    }

    /**
     * The dialog itself, for callers that show it their own way (showInLandscapeImmersive).
     */
    val dialog: CustomCornerDialog
        get() = mDialog


    /**
     * Without a visible input field, confirm is forced back to enabled, which undoes any greyed
     * state left by an earlier check.
     */
    fun show() {
        mDialog.show()
        if (mBind.llInput.isVisible()) {
            checkValue(mBind.etInput?.text())
        } else {
            mBind.tvConfirm.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.tvConfirm.setOnClickListener(this::onViewClick)
        }
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Unlike dismiss, cancel also fires the OnCancelListener set through setOnCancelListener
     * before the dialog closes.
     */
    fun destroy() {
        mDialog.cancel()
    }

    fun setCanceledOnTouchOutside(enable: Boolean): ConfirmDialogUtils {
        mDialog.setCanceledOnTouchOutside(enable)
        return this
    }

    fun setCancelable(enable: Boolean): ConfirmDialogUtils {
        mDialog.setCancelable(enable)
        return this
    }

    /**
     * Confirm and cancel share this dispatcher, which does not close the dialog, so the listener
     * decides whether to dismiss it.
     */
    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                listener?.onConfirmClick()
            }
            R.id.tv_cancel -> {
                listener?.onCancelClick()
            }
        }
    }

    fun setExtraClickListener(listener: DialogExtraClickListener?): ConfirmDialogUtils {
        this.extraClickListener = listener
        return this
    }

    fun setClickListener(listener: DialogClickListener?): ConfirmDialogUtils {
        this.listener = listener
        return this
    }

    fun setLogoImageResource(resourceID: Int): ConfirmDialogUtils {
        mBind.ivLogo.setImageResource(resourceID)
        setLogoVisible(true)
        return this
    }

    fun setLogoVisible(visible: Boolean): ConfirmDialogUtils {
        mBind.ivLogo.visibleOrGone(visible)
        return this
    }

    fun setTitle(content: CharSequence): ConfirmDialogUtils {
        mBind.tvTitle.text = content
        return this
    }

    fun setTitleTextSize(textSize: Float): ConfirmDialogUtils {
        mBind.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        return this
    }

    fun setTitleMaxLines(lines: Int): ConfirmDialogUtils {
        mBind.tvTitle.maxLines = lines
        mBind.tvTitle.ellipsize = TextUtils.TruncateAt.END
        return this
    }

    fun setMessage(message: CharSequence): ConfirmDialogUtils {
        mBind.tvMsg.text = message
        return this
    }

    fun setMessageTextSize(textSize: Float): ConfirmDialogUtils {
        mBind.tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        return this
    }

    fun setMessageVisible(visible: Boolean): ConfirmDialogUtils {
        mBind.tvMsg.visibleOrGone(visible)
        return this
    }

    fun setMessageMaxLines(lines: Int): ConfirmDialogUtils {
        mBind.tvMsg.maxLines = lines
        mBind.tvMsg.ellipsize = TextUtils.TruncateAt.END
        return this
    }

    fun setContentHelpVisible(visible: Boolean): ConfirmDialogUtils {
        mBind.tvHelp.visibleOrGone(visible)
        return this
    }

    fun setContentHelpText(text: String): ConfirmDialogUtils {
        mBind.tvHelp.text = text
        return this
    }

    /**
     * The checkbox is reset to selected on every call, which discards an earlier unchecked state;
     * a null desc keeps the current label text.
     */
    fun setAlertVisible(visible: Boolean, desc: String?): ConfirmDialogUtils {
        mBind.llAlert.visibleOrGone(visible)
        mBind.ivCheck?.isSelected = true
        mBind.ivCheck?.setImageResource(R.drawable.icon_item_selected)
        if (desc != null) {
            mBind.tvAlert?.text = desc
        }
        return this
    }

    /**
     * The selected state starts as true in initDialog and setAlertVisible, and each tap on the box
     * or its label flips it.
     */
    fun getCheckState(): Boolean {
        return mBind.ivCheck!!.isSelected
    }

    fun setConfirmText(name: String): ConfirmDialogUtils {
        mBind.tvConfirm.text = name
        return this
    }

    fun setCancelText(name: String): ConfirmDialogUtils {
        mBind.tvCancel.text = name
        return this
    }

    /**
     * Hiding the field skips checkValue, so confirm keeps its current state until show re-enables
     * it.
     */
    fun setInputVisible(visible: Boolean) {
        mBind.llInput.visibleOrGone(visible)
        if (visible) {
            checkValue(mBind.etInput?.text.toString())
        }
    }

    /**
     * A null array clears all filters rather than keeping the old ones.
     */
    fun setInputFilter(filters: Array<InputFilter>?) {
        mBind.etInput?.filters = filters ?: arrayOf()
    }

    fun setInputValue(value: String?, hint: String? = null, inputType: Int? = InputType.TYPE_CLASS_NUMBER) {
        // Storing the new type first lets the text-change listener fired by setText below, and the
        // number check after it, use the new type. A null inputType is rejected by the non-null
        // assertion.
        this.inputType = inputType
        if (value != null) {
            mBind.etInput?.setText(value)
            mBind.etInput?.setSelection(value.length)
        }
        if (hint != null) {
            mBind.etInput?.hint = hint
        }
        mBind.etInput?.inputType = inputType!!
        // For numbers the check runs again with value itself, and a null value counts as blank
        // there, which greys out confirm.
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            checkValue(value)
        }
    }

    fun getInputValue(): String {
        // Surrounding whitespace is trimmed, so "  5 " is returned as "5".
        return mBind.etInput?.text.toString().trim()
    }

    /**
     * The trimmed input text, as getInputValue returns it (read as a property by the callers).
     */
    val inputValue: String
        /**
         * The JVM getter is renamed because its default name, getInputValue, would clash with the
         * function above.
         */
        @JvmName("inputValueText") get() = getInputValue()

    /**
     * The divider line is shown and hidden together with the cancel button.
     */
    fun setCancelVisible(visible: Boolean): ConfirmDialogUtils {
        if (visible) {
            mBind.tvCancel.visible()
            mBind.vLine.visible()
        } else {
            mBind.tvCancel.gone()
            mBind.vLine.gone()
        }
        return this
    }

    /**
     * The number rule accepts any non-blank text visually and applies the range only on tap, while
     * the text rule just requires non-blank input.
     */
    private fun checkValue(inputValue: String?) {
        // This is the bypass path: the range alert is hidden and confirm is wired straight to
        // onViewClick.
        if (isIgnoreCheck || !mBind.llInput.isVisible()) {
            mBind.tvInputAlert.visibleOrInvisible(false)
            mBind.tvConfirm.setTextColor(R.color.c_2b6de5.toColorInt())
            mBind.tvConfirm.setOnClickListener(this::onViewClick)
            return
        }
        if (inputType == InputType.TYPE_CLASS_NUMBER) {
            // Blank input greys confirm and removes its handler, leaving tvInputAlert as it was.
            if (inputValue.isNullOrBlank()) {
                mBind.tvConfirm.setOnClickListener(null)
                mBind.tvConfirm.setTextColor(R.color.c_b4b8bf.toColorInt())
                return
            }
            // Unparsable or oversized text becomes Int.MAX_VALUE and so fails the range: "abc"
            // gives MAX_VALUE and shows the alert, " 7 " gives 7 and passes, "0" gives 0 and shows
            // the alert. Blank input returned above, so value is not null here.
            val value = inputValue?.trim()?.let { it.toIntOrNull() ?: Int.MAX_VALUE }
            // Numeric input is only accepted between 1 and 30
            mBind.tvConfirm.setOnClickListener {
                if (value != null) {
                    when {
                        value < 1 -> {
                            mBind.tvInputAlert.visibleOrInvisible(true)
                        }
                        value > 30 -> {
                            mBind.tvInputAlert.visibleOrInvisible(true)
                        }
                        else -> {
                            mBind.tvInputAlert.visibleOrInvisible(false)
                            onViewClick(it)
                        }
                    }
                }
            }
            // Each edit hides the alert again, and it only reappears when an out-of-range value is
            // tapped.
            mBind.tvInputAlert.visibleOrInvisible(false)
            mBind.tvConfirm.setTextColor(R.color.c_2b6de5.toColorInt())
        } else if (inputType == InputType.TYPE_CLASS_TEXT) {
            // Text input has no range check; it only needs to be non-blank.
            mBind.tvInputAlert.visibleOrInvisible(false)
            if (inputValue.isNullOrBlank()) {
                mBind.tvConfirm.setOnClickListener(null)
                mBind.tvConfirm.setTextColor(R.color.c_b4b8bf.toColorInt())
            } else {
                mBind.tvConfirm.setOnClickListener(this::onViewClick)
                mBind.tvConfirm.setTextColor(R.color.c_2b6de5.toColorInt())
            }
        }
    }

    /**
     * The new dialog is built but not shown, so callers must call show again. The logo is hidden
     * in landscape, and a null title keeps the default taken from PreferenceManager.
     */
    fun onScreenChanged(orientation: Int, title: String?, desc: String?): ConfirmDialogUtils {
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
        initDialog()
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBind.ivLogo.setVisibility(View.GONE)
        } else {
            mBind.ivLogo.setVisibility(View.VISIBLE)
        }
        if (title != null) {
            mBind.tvTitle.text = title
        }
        if (desc != null) {
            mBind.tvMsg.text = desc
        }
        return this
    }

    private fun initDialog() {
        // The view is inflated without a parent, then bound and handed to the dialog, so mBind and
        // mDialog share one view tree.
        val view = View.inflate(activity, R.layout.dialog_call_alert, null)
        mBind = DialogCallAlertBinding.bind(view)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, view)
        mDialog.setCancelable(true)
        mDialog.setCanceledOnTouchOutside(true)
        // This default title stays unless setTitle or onScreenChanged replaces it.
        mBind.tvTitle.text = PreferenceManager.serviceInfo
        mBind.tvCancel.setOnClickListener(this::onViewClick)
        mBind.tvConfirm.setOnClickListener(this::onViewClick)
        // Every edit reruns the gate with the new text.
        mBind.etInput?.addAfterTextChangedListener {
            checkValue(it.text.toString())
        }
        mBind.tvHelp.setOnClickListener {
            extraClickListener?.onExtraInfoClick(mBind.tvHelp.text.toString())
        }
        mBind.ivCheck?.isSelected = true
        mBind.ivCheck?.setImageResource(R.drawable.icon_item_selected)
        // A tap toggles the selected state and swaps the icon to match; the label below does the
        // same, so either target works.
        mBind.ivCheck?.setOnClickListener {
            mBind.ivCheck?.isSelected = !mBind.ivCheck!!.isSelected
            if (mBind.ivCheck!!.isSelected) {
                mBind.ivCheck?.setImageResource(R.drawable.icon_item_selected)
            } else {
                mBind.ivCheck?.setImageResource(R.drawable.icon_protocol_normal)
            }
        }
        mBind.tvAlert?.setOnClickListener {
            mBind.ivCheck?.isSelected = !mBind.ivCheck!!.isSelected
            if (mBind.ivCheck!!.isSelected) {
                mBind.ivCheck?.setImageResource(R.drawable.icon_item_selected)
            } else {
                mBind.ivCheck?.setImageResource(R.drawable.icon_protocol_normal)
            }
        }
        // The checkbox and its label get the same enlarged touch margins.
        mBind.ivCheck?.increaseClickArea(50, 30, 50, 10)
        mBind.tvAlert?.increaseClickArea(50, 30, 50, 10)
        // This initial check sets confirm to match the current flags and the empty, freshly
        // inflated field.
        checkValue(mBind.etInput?.text())
    }

    /**
     * Returns the same object as the dialog property, typed as the platform Dialog.
     */
    fun getDialog(): Dialog {
        return mDialog
    }

    interface DialogClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    interface DialogExtraClickListener {
        fun onExtraInfoClick(extraTag: String)
    }
}
