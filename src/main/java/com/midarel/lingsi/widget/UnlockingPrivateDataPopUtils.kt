/*
 * Shows a bottom sheet with one admin contact's name and phone and lets the user pick a different
 * admin from a list. show applies the contact and list only when the sheet appears. The change
 * button passes the current contact and the adapter's data to AdminChoseDialogUtils. When that
 * chooser reports success, the registered listener is notified and the sheet closes. Closing the
 * sheet, by dismiss or cancel, clears the stored contact.
 */
package com.midarel.lingsi.widget

import android.view.View
import com.midarel.common.base.BaseActivity
import com.midarel.common.callback.IOnTaskSuccessListener
import com.midarel.common.server.bean.AdminUserInfo
import com.midarel.common.utils.RegexUtils
import com.midarel.common.widgets.AdminChoseDialogUtils
import com.midarel.common.widgets.pop.FixHeightBottomSheetDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AdapterUnlockAdminChose
import com.midarel.lingsi.databinding.PopUnlockingPrivateDataBinding

class UnlockingPrivateDataPopUtils(private val mActivity: BaseActivity<*, *, *>) {
    /**
     * Set only when show gets a non-null contact, and reset to null whenever the sheet closes.
     */
    private var currentContact: AdminUserInfo? = null
    private val mAdapter by lazy { AdapterUnlockAdminChose() }
    /**
     * Created on the first tap of the change button. Its success callback notifies mListener,
     * which may be null, and then closes this sheet.
     */
    private val adminChoseDialogUtils by lazy {
        AdminChoseDialogUtils(mActivity)
            .setOnAdminChoseDialogUtilsResultListener(object :
                com.midarel.common.callback.IOnTaskSuccessListener {
                override fun onSuccess() {
                    mListener?.onSuccess()
                    dismissPopUtils()
                }
            })
    }
    private val mBind: PopUnlockingPrivateDataBinding
    private var mListener: IOnTaskSuccessListener? = null
    private val bottomSheetDialog: FixHeightBottomSheetDialog

    init {
        val view = View.inflate(mActivity, R.layout.pop_unlocking_private_data, null)
        mBind = PopUnlockingPrivateDataBinding.bind(view)
        bottomSheetDialog = FixHeightBottomSheetDialog(mActivity, R.style.BottomSheetStyle)

        bottomSheetDialog.setCanceledOnTouchOutside(true)
        bottomSheetDialog.setCancelable(true)
        // Cancel (back key or an outside tap) and a plain dismiss both clear state. Dialog.cancel
        // also dismisses, so clearData may run twice.
        bottomSheetDialog.setOnDismissListener {
            clearData()
        }
        bottomSheetDialog.setOnCancelListener {
            clearData()
        }
        bottomSheetDialog.setContentView(mBind.root)
        mBind.ivPullClose.setOnClickListener {
            dismissPopUtils()
        }
        mBind.tvChange.setOnClickListener {
            adminChoseDialogUtils.show(currentContact,mAdapter.data)
        }
    }

    fun setTitle(title: String): UnlockingPrivateDataPopUtils {
        mBind.tvTitle.text = title
        return this
    }

    /**
     * Empties the adapter and then cancels the sheet, which also triggers clearData.
     */
    fun onDestroy() {
        mActivity.cancelProgress()
        mAdapter.updateAdapterDataList(emptyList())
        bottomSheetDialog.cancel()
    }

    fun show(contact: AdminUserInfo?, list: List<AdminUserInfo>?) {
        // Replaces any earlier show listener. A null contact leaves the old name and phone text in
        // place, and a null list keeps the adapter's previous data.
        bottomSheetDialog.setOnShowListener {
            contact?.let {
                currentContact = it
                mBind.tvName.text = it.nickname
                mBind.tvPhone.text=RegexUtils.handleMobilePhoneStyle(it.mobile)
            }
            if (list != null) {
                mAdapter.updateAdapterDataList(list)
            }
        }
        bottomSheetDialog.show()
    }

    private fun clearData() {
        mActivity.cancelProgress()
        currentContact = null
    }


    fun dismissPopUtils() {
        bottomSheetDialog.dismiss()
    }

    fun isShowing(): Boolean {
        return bottomSheetDialog.isShowing
    }

  fun setOnUnlockingPrivateDataPopUtilsResultListener(listener: IOnTaskSuccessListener?):UnlockingPrivateDataPopUtils {
      this.mListener = listener
      return this
  }

}
