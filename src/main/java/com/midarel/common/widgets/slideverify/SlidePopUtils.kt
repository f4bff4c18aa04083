package com.midarel.common.widgets.slideverify

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import com.midarel.common.R
import com.midarel.common.databinding.SliderverificationDialogBinding

/**
 * Dialog around a SlideVerifity, asked before a sensitive action (e.g. confirming an alarm):
 * title and description are set first, then showDialog opens a fresh puzzle. The listener hears
 * the result; closing the dialog is left to it (dismissDialog) or to the cancel icon.
 */
class SlidePopUtils {

    private var mTitle: String? = null
    private var mDesc: String? = null
    private var mListener: VerifityResultListener? = null
    private var mDialog: Dialog? = null

    interface VerifityResultListener {
        fun onAccess(time: Long)
        fun onFailed(failCount: Int)
        fun onMaxFailed()
    }

    fun setTitle(title: String?): SlidePopUtils {
        mTitle = title
        return this
    }

    fun setDesc(desc: String?): SlidePopUtils {
        mDesc = desc
        return this
    }

    fun setListener(listener: VerifityResultListener?): SlidePopUtils {
        mListener = listener
        return this
    }

    fun showDialog(activity: Activity) {
        // Nothing opens for a finishing activity, and the listener then hears nothing.
        if (activity.isFinishing) return
        // Any earlier dialog is closed first, so only one is open and mDialog always names the
        // visible one.
        dismissDialog()
        // A fresh binding gives a fresh SlideVerifity each time: the fail count starts at zero and
        // a new gap is cut.
        val bind = SliderverificationDialogBinding.inflate(activity.layoutInflater)
        bind.tvTitle.text = mTitle
        bind.tvDesc.text = mDesc
        bind.svf.setVerifityListener(mListener)
        val dialog = Dialog(activity, R.style.SliderVertifyDialogStyle)
        dialog.setContentView(bind.root)
        dialog.setCancelable(true)
        // The back key closes the dialog, but a tap outside does not, so a stray touch cannot end
        // the check.
        dialog.setCanceledOnTouchOutside(false)
        // This closes the dialog without calling the listener, and mDialog keeps the closed dialog
        // until dismissDialog or the next showDialog.
        bind.ivCancel.setOnClickListener { dialog.dismiss() }
        dialog.window?.apply {
            setGravity(Gravity.CENTER)
            // The dialog is 85% of the screen width, for example 918px on a 1080px screen.
            setLayout((activity.resources.displayMetrics.widthPixels * 0.85f).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        mDialog = dialog
        dialog.show()
    }

    fun dismissDialog() {
        mDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mDialog = null
    }
}
