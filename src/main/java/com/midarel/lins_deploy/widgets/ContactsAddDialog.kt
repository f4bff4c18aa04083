/*
 * Shows a bottom-sheet dialog with name and phone fields, used both to add a contact and to edit
 * an existing one, and reports the entered values through a confirm callback. The init block
 * builds the sheet and wires everything up: the clear buttons and their watchers, the confirm
 * button, and a five-column grid of recent contacts that fills both fields on tap. Each show
 * overload installs a new on-show listener that sets the title and reloads history from
 * PreferenceManager. The edit overload also stores the contact so confirm can pass it as the old
 * value. Dismissing or cancelling resets that stored contact and empties both fields.
 */
package com.midarel.lins_deploy.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.clear
import com.midarel.common.utils.setSelection
import com.midarel.common.utils.text
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.bindViewEnableWithEditTextStateListener
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.RecentContactsListAdapter
import com.midarel.lins_deploy.databinding.PopContactAddLayoutBinding

class ContactsAddDialog(mActivity: Context) {
    private val mBottomSheetDialog: FixHeightBottomSheetDialog
    private val mBind: PopContactAddLayoutBinding
    /**
     * Non-null only between show(contact) and the next dismiss or cancel, so a null oldContact in
     * the callback means the dialog was opened in add mode.
     */
    private var mEditContact: Contact? = null
    @JvmField
    var mOnConfirmClickListener: ((oldContact: Contact?, newContact: Contact) -> Unit)? = null

    /**
     * Replaces the confirm callback; the presenters set it with a trailing lambda.
     */
    fun setMOnConfirmClickListener(listener: (oldContact: Contact?, newContact: Contact) -> Unit) {
        mOnConfirmClickListener = listener
    }


    /**
     * Called from both the dismiss and cancel listeners, so a later show() starts in add mode with
     * empty fields.
     */
    private fun clearData() {
        mEditContact = null
        mBind.etInputName.clear()
        mBind.etInputPhone.clear()
    }

    fun show() {
        // Replacing the on-show listener drops the one installed by an earlier show(contact), so
        // that call's field values are not re-applied here.
        mBottomSheetDialog.setOnShowListener {

            mBind.tvTitle.text = "新增联系人"
            (mBind.recentContactsRv.adapter as? RecentContactsListAdapter)?.updateAdapterDataList(
                PreferenceManager.getContactHistory()
            )
            mBind.etInputName.apply {
                setFocusable(true)
                setFocusableInTouchMode(true)
                requestFocus()
            }
        }
        mBottomSheetDialog.show()
    }

    fun show(contact: Contact) {
        // Set before the sheet opens, so a confirm tap made any time before dismissal reports this
        // contact as oldContact.
        mEditContact = contact
        mBottomSheetDialog.setOnShowListener {

            mBind.etInputName.setText(contact.name)
            mBind.etInputPhone.setText(contact.contact)
            mBind.etInputName.setSelection()
            mBind.tvTitle.text = "修改联系人"
            mBind.ivClear.visibleOrGone(mBind.etInputName.text().length > 0)
            mBind.ivClear2.visibleOrGone(mBind.etInputPhone.text().length > 0)
            (mBind.recentContactsRv.adapter as? RecentContactsListAdapter)?.updateAdapterDataList(
                PreferenceManager.getContactHistory()
            )


        }
        // Focus and keyboard are requested before the sheet is shown, whereas show() focuses the
        // name field inside its on-show listener.
        mBind.etInputName.requestFocus()
        mBind.etInputName.findFocus()

        KeyboardManager.showKeyboard(mBind.etInputName)
        mBottomSheetDialog.show()
    }


    fun dismiss() {
        mBottomSheetDialog.dismiss()
    }

    init {
        mBottomSheetDialog = FixHeightBottomSheetDialog(
            mActivity,
            R.style.BottomSheetStyle
        )
        mBind =
            PopContactAddLayoutBinding.bind(
                View.inflate(
                    mActivity,
                    R.layout.pop_contact_add_layout,
                    null
                )
            )
        mBottomSheetDialog.setCanceledOnTouchOutside(true)
        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.setOnDismissListener { clearData() }
        mBottomSheetDialog.setOnCancelListener { clearData() }
        mBottomSheetDialog.setContentView(mBind.root)
        // Evaluated once on the freshly inflated, empty fields; after that the watchers below keep
        // both icons in step.
        mBind.ivClear.visibleOrGone(mBind.etInputName.text().length > 0)
        mBind.ivClear2.visibleOrGone(mBind.etInputPhone.text().length > 0)
        mBind.ivClear.setOnClickListener { mBind.etInputName.clear() }
        mBind.ivClear2.setOnClickListener { mBind.etInputPhone.clear() }
        mBind.ivPullClose.setOnClickListener { dismiss() }

        mBind.etInputName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Runs after every change, including setText and clear calls made by this class, so
            // the clear icon always follows the name field's contents.
            override fun afterTextChanged(s: Editable?) {
                mBind.ivClear.visibleOrGone(mBind.etInputName.text().length > 0)

            }
        })
        mBind.etInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mBind.ivClear2.visibleOrGone(mBind.etInputPhone.text().length > 0)

            }
        })
        // The helper drives the confirm button's enabled state from both input fields.
        mBind.tvConfirm.bindViewEnableWithEditTextStateListener(
            mBind.etInputName, mBind.etInputPhone
        )

        // The name is trimmed but the phone text is passed as typed. This click does not dismiss
        // the sheet, so closing it after a confirm is up to the callback.
        mBind.tvConfirm.setOnClickListener {
            mOnConfirmClickListener?.invoke(
                mEditContact,
                Contact(
                    name = mBind.etInputName.text().trim(),
                    contact = mBind.etInputPhone.text()
                )
            )
        }


        // History is shown five per row with 8dp gaps; its data is loaded only when a show method
        // opens the sheet.
        mBind.recentContactsRv.layoutManager = GridLayoutManager(mActivity, 5)
        mBind.recentContactsRv.addItemDecoration(
            GridDividerItemDecoration(DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), 0)
        )
        mBind.recentContactsRv.adapter = RecentContactsListAdapter().apply {
            // Picking a recent contact overwrites both fields but leaves mEditContact untouched,
            // so in edit mode confirm still reports the contact being edited as the old one.
            setOnItemClickListener { position, item ->
                mBind.etInputName.setText(item.name)
                mBind.etInputPhone.setText(item.contact)
                mBind.etInputName.setSelection()
            }
        }

    }
}
