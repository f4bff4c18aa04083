/*
 * Shows a bottom-sheet form for adding or editing a contact's name and phone. show fills the
 * fields from the given contact once the sheet appears. Two text watchers keep the confirm button
 * enabled only while both fields are non-blank. Confirm checks the phone, then passes the original
 * contact, name and phone to the listener. Dismissing or cancelling the sheet clears both fields,
 * and a dismiss also notifies the listener. The listener is optional; without it, confirm and
 * dismiss reach nobody.
 */
package com.midarel.lins_deploy.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText

import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.PopContactAddBinding

/**
 * The layout and dialog are built once here, so one instance is reused across show calls.
 */
public class ContactAddPopUtils(private val mActivity: Context) {
    private var mBind: PopContactAddBinding
    private var bottomSheetDialog: FixHeightBottomSheetDialog
    private var onClickListener: OnContactAddPopUtilsListener? = null

    init {
        val contentView = View.inflate(mActivity, R.layout.pop_contact_add, null)
        mBind = PopContactAddBinding.bind(contentView)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Clearing on dismiss makes the next show start from empty fields unless the given contact
        // refills them.
        bottomSheetDialog.setOnDismissListener {
            clearData()
            onClickListener?.onDismissIt()
        }
        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(EditText(mActivity))
        bottomSheetDialog.setContentView(mBind.root)

        mBind.tvContactConfirm.setOnClickListener { onViewClick(it) }
        mBind.ivPullClose.setOnClickListener { onViewClick(it) }
        mBind.etContactName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Both watchers run the same check from opposite sides, so typing in either field
                // re-evaluates the pair. For example, a name "A" with a blank phone keeps the
                // button disabled with the grey background.
                if (s.toString().isNotBlank() && mBind.etContactPhone.text.toString()
                        .isNotBlank()
                ) {
                    mBind.tvContactConfirm.isEnabled = true
                    mBind.tvContactConfirm.setBackgroundResource(R.drawable.shape_btn_corner_29c_bg_4dp)
                } else {
                    mBind.tvContactConfirm.isEnabled = false
                    mBind.tvContactConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
                }
            }

        })
        mBind.etContactPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotBlank() && mBind.etContactName.text.toString()
                        .isNotBlank()
                ) {
                    mBind.tvContactConfirm.isEnabled = true
                    mBind.tvContactConfirm.setBackgroundResource(R.drawable.shape_btn_corner_29c_bg_4dp)
                } else {
                    mBind.tvContactConfirm.isEnabled = false
                    mBind.tvContactConfirm.setBackgroundResource(R.drawable.shape_bg_rectangle_d9d9d9_4dp)
                }
            }

        })
    }

    /**
     * Contact being edited, or null when adding; set on each show and passed back unchanged to the
     * listener on confirm.
     */
    private var contact: Contact? = null
    fun setTitle(title: String) {
        mBind.tvTitle.text = title
    }

    /**
     * When the sheet is showing, cancel also runs the cancel and dismiss listeners, so the fields
     * are cleared and onDismissIt is called.
     */
    fun onDestroy() {
        bottomSheetDialog.cancel()
    }

    fun show(contact: Contact?) {
        // The show listener is replaced on each call, so the fields come from the latest contact
        // once the sheet is visible. setText fires the text watchers, so the confirm button
        // follows the filled values. A field whose stored value is blank stays cleared, and the
        // cursor goes to the end of any filled text.
        bottomSheetDialog.setOnShowListener {
            this.contact = contact
            if (contact != null) {
                // Editing and adding each get a fixed title here, which overrides any title set
                // through setTitle before show.
                mBind.tvTitle.text = "修改设备联系人"
                if (contact.name.isNotBlank()) {
                    mBind.etContactName.setText(contact.name)
                    mBind.etContactName.setSelection(contact.name.length)
                }
                if (contact.contact.isNotBlank()) {
                    mBind.etContactPhone.setText(contact.contact)
                    mBind.etContactPhone.setSelection(contact.contact.length)
                }
            } else {
                mBind.tvTitle.text = "添加设备联系人"
            }
            mBind.etContactName.isFocusable = true
            mBind.etContactName.isFocusableInTouchMode = true
            mBind.etContactName.requestFocus()
        }
        bottomSheetDialog.show()
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_pull_close -> {
                dismissOnContactAddPopUtils()
            }
            R.id.tv_contact_confirm -> {
                val phone = mBind.etContactPhone.text.toString()
                val name = mBind.etContactName.text.toString()

                // Only the phone is validated. A failure toasts and leaves the sheet open. On
                // success the sheet is not dismissed here; closing is left to the listener or the
                // close icon.
                if (!RegexUtils.CheckMobilePhoneNum(phone)) {
                    ToastHelper.shortMsg("请输入正确的电话号码", Gravity.CENTER)
                    return
                }

                onClickListener?.doConfirmResult(contact, name, phone)
            }
        }
    }

    private fun clearData() {
        mBind.etContactName.editableText.clear()
        mBind.etContactPhone.editableText.clear()
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setOnContactAddPopUtilsListener(onClickListener: OnContactAddPopUtilsListener): ContactAddPopUtils {
        this.onClickListener = onClickListener;
        return this;
    }


    fun dismissOnContactAddPopUtils() {
        bottomSheetDialog.dismiss();
    }

    /**
     * doConfirmResult receives the contact given to show, null when adding. onDismissIt runs on
     * every dismiss, whether after confirm, the close icon, an outside touch or onDestroy.
     */
    interface OnContactAddPopUtilsListener {
        /*确认添加*/
        fun doConfirmResult(contact: Contact?, name: String, phone: String)
        fun onDismissIt()
    }

}
