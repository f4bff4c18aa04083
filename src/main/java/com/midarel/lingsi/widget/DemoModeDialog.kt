/*
 * Wraps a rounded dialog offering a demo-mode choice: the confirm text forwards to a
 * DeviceDemoModelickListener, and the cancel text just dismisses. Title, description and button
 * text can be overridden before show. destroy cancels the dialog and drops it, after which show
 * and dismiss do nothing.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.view.View
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogDeviceDemoModeBinding

class DemoModeDialog(activity: Activity) {

    private var mBind: DialogDeviceDemoModeBinding
    private var mDialog: CustomCornerDialog? = null
    /**
     * Must be set before confirm is tapped; reading an unset lateinit property throws.
     */
    lateinit var listener: DeviceDemoModelickListener

    init {
        val view = View.inflate(activity, R.layout.dialog_device_demo_mode, null)
        mBind = DialogDeviceDemoModeBinding.bind(view)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, view)
        // Outside touches and the back key do not close it; only the cancel text, dismiss or
        // destroy do.
        mDialog?.setCanceledOnTouchOutside(false)
        mDialog?.setCancelable(false)
        mBind.tvDialogDemo.setOnClickListener {
            // The dialog stays open after confirm unless the listener closes it.
            listener.onConfirmClick()
        }
        mBind.tvDemoCancel.setOnClickListener {
            dismiss()
        }

    }

    fun setDemoTitleText(text: String?) {
        // Null or empty keeps the layout's default text; setDemoBtnText follows the same rule,
        // while setDemoDescription hides its view instead.
        if (!text.isNullOrEmpty()) {
            mBind.tvDialogDemoTitle.text = text
        }
    }

    fun setDemoDescription(description: String?) {
        if (description.isNullOrEmpty()) {
            mBind.tvDialogDemoDescription.visibility = View.GONE
        } else {
            mBind.tvDialogDemoDescription.visibility = View.VISIBLE
            mBind.tvDialogDemoDescription.text = description
        }
    }

    fun setDemoBtnText(text: String?) {
        if (!text.isNullOrEmpty()) {
            mBind.tvDialogDemo.text = text
        }
    }

    fun show() {
        mDialog?.show()
    }

    fun dismiss() {
        mDialog?.dismiss()
    }

    fun destroy() {
        if (mDialog != null) {
            mDialog?.cancel()
            mDialog = null
        }
    }

    fun setDeviceDemoModelickListener(listener: DeviceDemoModelickListener) {
        this.listener = listener
    }

    interface DeviceDemoModelickListener {
        fun onConfirmClick()
    }

}
