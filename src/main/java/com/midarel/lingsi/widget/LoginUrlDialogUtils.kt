package com.midarel.lingsi.widget

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.midarel.common.utils.clear
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogAddMyBaseUrlBinding

/**
 * The login screen's hidden domain dialog: shows the domain now stored and takes a new one, which
 * is handed to the listener on confirm (the login screen saves it as the base URL). The title line
 * carries the example the caller sets.
 */
class LoginUrlDialogUtils(activity: Activity) {

    private val mBind: DialogAddMyBaseUrlBinding
    private val mDialog: CustomCornerDialog
    private var listener: OnLoginUrlDialogListener? = null

    init {
        val root = View.inflate(activity, R.layout.dialog_add_my_base_url, null)
        mBind = DialogAddMyBaseUrlBinding.bind(root)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, root)
        mDialog.setCancelable(true)
        // Back closes the dialog, but a touch outside it does not.
        mDialog.setCanceledOnTouchOutside(false)
        mBind.dialogAddTagEtInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while there is text to clear.
                mBind.dialogAddTagImvClear.visibleOrGone(!s.isNullOrEmpty())
            }
        })
        mBind.dialogAddTagImvClear.setOnClickListener { mBind.dialogAddTagEtInput.clear() }
        mBind.dialogAddTagTvCancel.setOnClickListener { dismissDialog() }
        // The typed text, trimmed, goes to the listener; the listener decides whether an empty
        // domain is refused and closes the dialog once the domain is saved.
        mBind.dialogAddTagTvConfirm.setOnClickListener {
            listener?.onConfirm(mBind.dialogAddTagEtInput.text().trim())
        }
        // Each opening starts from an empty field.
        mDialog.setOnDismissListener { mBind.dialogAddTagEtInput.clear() }
    }

    fun registerListener(listener: OnLoginUrlDialogListener) {
        // A later registration replaces the earlier listener.
        this.listener = listener
    }

    fun unregisterListener() {
        listener = null
        // cancel also runs the dismiss listener, so the field is cleared.
        mDialog.cancel()
    }

    fun setTitle(title: String?) {
        // A null title leaves the title line empty.
        mBind.tvTitleDialogAddTag.text = title
    }

    /**
     * Opens the dialog showing [currentUrl], the domain stored now (blank when none was set).
     */
    fun show(currentUrl: String?) {
        mBind.tvMyBaseUrl.text = currentUrl ?: ""
        // The clear icon is hidden at each opening because the field starts empty.
        mBind.dialogAddTagImvClear.visibleOrGone(false)
        mDialog.show()
    }

    fun dismissDialog() {
        mDialog.dismiss()
    }

    interface OnLoginUrlDialogListener {
        fun onConfirm(editStr: String)
    }
}
