/*
 * Builds a non-cancelable CustomCornerDialog from the privacy_agreement_alert layout and offers
 * chainable setters that edit its bound views, each returning this. The init block creates the
 * dialog and binding, so setters work straight after construction. onScreenChanged replaces both,
 * so texts, visibility and dialog listeners set earlier are lost, apart from the description
 * passed to it. Taps on confirm and cancel go through onViewClick, which hands them to the
 * DialogClickListener by view id.
 */
package com.midarel.common.widgets

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import com.midarel.common.R
import com.midarel.common.databinding.PrivacyAgreementAlertBinding
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.gone

class PrivacyAgreementDialogUtils constructor(val activity: Activity) {
    private lateinit var mDialog: CustomCornerDialog
    private var listener: DialogClickListener? = null
    private var extraClickListener: DialogExtraClickListener? = null
    private lateinit var mBind: PrivacyAgreementAlertBinding
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener): PrivacyAgreementDialogUtils {
        mDialog.setOnCancelListener(listener)
        return this
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener): PrivacyAgreementDialogUtils {
        mDialog.setOnDismissListener(listener)
        return this
    }

    /**
     * Reads the current dialog, so it reflects a rebuild by onScreenChanged.
     */
    val isShowing: Boolean
        get() = mDialog.isShowing

    fun show() {
        mDialog.show()
        // The colour and confirm handler are set on the current binding after show; the handler is
        // the same one initDialog attached.
        mBind.tvConfirm.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.tvConfirm.setOnClickListener { onViewClick(it) }
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    /**
     * Uses cancel, so a listener given to setOnCancelListener runs as well as the dialog closing.
     */
    fun destroy() {
        mDialog.cancel()
    }

    /**
     * With no listener set a tap does nothing, and any id other than the two buttons is ignored.
     */
    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_confirm -> {
                listener?.onConfirmClick()
            }

            R.id.tv_cancel -> {
                listener?.onCancelClick()
            }

            else -> {}
        }
    }

    interface DialogClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    interface DialogExtraClickListener {
        fun onExtraInfoClick(extraTag: String)
    }

    fun setExtraClickListener(listener: DialogExtraClickListener?): PrivacyAgreementDialogUtils {
        extraClickListener = listener
        return this
    }

    fun setClickListener(listener: DialogClickListener?): PrivacyAgreementDialogUtils {
        this.listener = listener
        return this
    }

    /**
     * LinkMovementMethod lets clickable spans in the message react to taps.
     */
    fun setMessage(message: CharSequence): PrivacyAgreementDialogUtils {
        mBind.tvMsg.apply {
            text = message
            movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    /**
     * The size is in dip, so 14f means 14 density-independent pixels, not scaled by the user's
     * font size.
     */
    fun setMessageTextSize(textSize: Float): PrivacyAgreementDialogUtils {
        mBind.tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        return this
    }

    fun setMessageVisible(visible: Boolean): PrivacyAgreementDialogUtils {
        mBind.tvMsg visibleOrGone visible
        return this
    }

    /**
     * Text past the line limit is cut and ends with an ellipsis.
     */
    fun setMessageMaxLines(lines: Int): PrivacyAgreementDialogUtils {
        mBind.tvMsg.apply {
            maxLines = lines
            ellipsize = TextUtils.TruncateAt.END
        }
        return this
    }

    fun setConfirmText(name: String): PrivacyAgreementDialogUtils {
        mBind.tvConfirm.text = name
        return this
    }

    fun setCancelText(name: String): PrivacyAgreementDialogUtils {
        mBind.tvCancel.text = name
        return this
    }

    /**
     * vLine is shown and hidden with the cancel view, so both change together.
     */
    fun setCancelVisible(visible: Boolean): PrivacyAgreementDialogUtils {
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
     * Must run before any setter, because mDialog and mBind are lateinit and reading them unset
     * throws.
     */
    init {
        initDialog()
    }

    /**
     * Closes a showing dialog before replacing it; the new one stays hidden until show is called,
     * and only a non-null desc is copied into the message.
     */
    fun onScreenChanged(orientation: Int, title: String?, desc: String?): PrivacyAgreementDialogUtils {
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
        initDialog()
        if (desc != null) {
            mBind.tvMsg.text = desc
        }
        return this
    }

    /**
     * With setCancelable(false) and no outside-touch cancel, neither the back key nor a tap
     * outside closes the dialog, so closing is left to dismiss or destroy.
     */
    private fun initDialog() {
        val inflate = View.inflate(activity, R.layout.privacy_agreement_alert, null)
        mBind = PrivacyAgreementAlertBinding.bind(inflate)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, inflate, 0.9f)
        mDialog.setCanceledOnTouchOutside(false)
        mDialog.setCancelable(false)
        mBind.tvCancel.setOnClickListener { onViewClick(it) }
        mBind.tvConfirm.setOnClickListener { onViewClick(it) }
    }

    /**
     * A reference taken here still points to the old dialog after onScreenChanged rebuilds it.
     */
    val dialog: Dialog
        get() = mDialog
}
