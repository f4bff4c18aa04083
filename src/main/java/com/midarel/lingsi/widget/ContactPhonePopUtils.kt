/*
 * Shows a bottom-sheet dialog listing contacts, and tapping an entry dials that contact's number.
 * The constructor inflates the layout, sets up the dialog and wires a vertical list to a
 * ContactPhoneAdapter. show() hands the list to the adapter only once the dialog appears.
 * Dismissing or cancelling empties the list again.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.AppUtils
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.ContactPhoneAdapter
import com.midarel.lingsi.databinding.PopWarnContactPhoneBinding

class ContactPhonePopUtils(private var mActivity: Activity) {
    private var mBind: PopWarnContactPhoneBinding
    private var bottomSheetDialog: FixHeightBottomSheetDialog
    private lateinit var contactPhoneAdapter: ContactPhoneAdapter

    init {
        val mRoot = View.inflate(mActivity, R.layout.pop_warn_contact_phone, null)
        mBind = PopWarnContactPhoneBinding.bind(mRoot)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity)
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Both paths empty the adapter, so contacts from the last showing are not drawn when the
        // sheet next opens.
        bottomSheetDialog.setOnDismissListener { clearData() }
        bottomSheetDialog.setOnCancelListener { clearData() }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            dismissScanResultPopUtils()
        }
        contactPhoneAdapter = ContactPhoneAdapter()
        val linearLayoutManager = LinearLayoutManager(mActivity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBind.rvContent.layoutManager = linearLayoutManager
        mBind.rvContent.adapter = contactPhoneAdapter
        // The clicked item is cast to Contact, and its contact field is the number passed to the
        // dialer.
        contactPhoneAdapter.setOnItemClickListener { position, contact ->
            AppUtils.diallPhone((contact as Contact).contact, mActivity)
        }
    }


    fun onDestroy() {
        // Cancelling runs the cancel listener, which empties the list.
        bottomSheetDialog.cancel()
    }




    fun show(list: MutableList<Contact>) {
        // Each call replaces the show listener, so only the list from the latest call is loaded
        // when the sheet becomes visible.
        bottomSheetDialog.setOnShowListener { contactPhoneAdapter.updateAdapterDataList(list) }
        bottomSheetDialog.show()
    }

    private fun clearData() {
        contactPhoneAdapter.updateAdapterDataList(ArrayList())
    }

    fun dismissScanResultPopUtils() {
        bottomSheetDialog.dismiss()
    }
}
