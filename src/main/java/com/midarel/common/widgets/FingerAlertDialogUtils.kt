/*
 * Wraps a two-button alert dialog that back press and outside touches cannot cancel, and forwards
 * confirm and cancel taps to one DialogClickListener. setClickListener must be called before any
 * tap, because the listener is lateinit.
 */
package com.midarel.common.widgets

import android.app.Activity
import android.view.View
import com.midarel.common.R
import com.midarel.common.databinding.DialogFingerChangedAlertBinding

class FingerAlertDialogUtils(activity: Activity) {

    private val mBind: DialogFingerChangedAlertBinding
    private val mDialog: CustomCornerDialog
    private lateinit var listener: DialogClickListener

    init {
        val root = View.inflate(activity, R.layout.dialog_finger_changed_alert, null)
        mBind = DialogFingerChangedAlertBinding.bind(root)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, root)
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        mBind.tvCancel.setOnClickListener { onViewClick(it) }
        mBind.tvConfirm.setOnClickListener { onViewClick(it) }

    }

    fun isShowing(): Boolean {
        return mDialog.isShowing
    }

    fun show() {
        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun destroy() {
        mDialog.cancel()
    }

    /**
     * Buttons are told apart by view id. Neither tap closes the dialog, so the listener must call
     * dismiss or destroy itself.
     */
    private fun onViewClick( view: View) {
        val id: Int = view.id
        if (id == R.id.tv_confirm) {
            listener.onConfirmClick()
        } else if (id == R.id.tv_cancel) {
            listener.onCancelClick()
        }
    }

    fun setClickListener(listener: DialogClickListener?) {
        this.listener = listener!!
    }

    interface DialogClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

}
