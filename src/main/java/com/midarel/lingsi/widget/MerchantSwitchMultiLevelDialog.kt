/*
 * Wraps a CustomCornerDialog that offers a default-level option, a multi-level option and a cancel
 * button. The constructor inflates the layout and wires every click once. show then sets the title
 * from the switch_to_merchant string, formatted with the merchant name, and opens the dialog.
 * Tapping outside, pressing back or tapping cancel closes it.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.view.View

import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.MerchantSwitchMultiLevelDialogLayoutBinding

class MerchantSwitchMultiLevelDialog(val activity: Activity) {

    private var mDialog: CustomCornerDialog

    private var mBind: MerchantSwitchMultiLevelDialogLayoutBinding

    var onDefaultLevelClickListener: (() -> Unit)? = null
    var onMultiLevelClickListener: (() -> Unit)? = null


    init {
        val layoutView = View.inflate(activity, R.layout.merchant_switch_multi_level_dialog_layout, null)
        mDialog = CustomCornerDialog(activity, R.style.CustomCornerDialogStyle, layoutView, 0.8f)
        mBind = MerchantSwitchMultiLevelDialogLayoutBinding.bind(layoutView)
        mDialog.setCanceledOnTouchOutside(true)
        mDialog.setCancelable(true)
        mBind.tvCancel.setOnClickListener {
            mDialog.dismiss()
        }
        // The option buttons only run their callbacks, which may be null, and leave the dialog
        // open; the caller closes it with dismiss.
        mBind.tvMultiLevel.setOnClickListener {
            onMultiLevelClickListener?.invoke()
        }
        mBind.tvDefaultLevel.setOnClickListener {
            onDefaultLevelClickListener?.invoke()
        }
    }

    fun show(merchantName: String) {
        mBind.tvTitle.text = R.string.switch_to_merchant.toStringValue(merchantName)
        mDialog.show()
    }

    fun dismiss() {
        mDialog.dismiss()
    }
}
