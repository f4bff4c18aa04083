/*
 * Shows a device's contact list and lets the user add, edit and delete contacts through dialogs,
 * handing each change to DeviceContactsPresenter. The presenter receives this view before the
 * toolbar and list are wired up. It reports results back through updateContactList, which
 * refreshes the adapter and closes both dialogs. Adding and editing share one lazily built
 * ContactsAddDialog whose confirm listener is replaced every time it opens, so the most recent
 * mode decides which presenter call runs.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.toColorInt
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.SLinearLayoutManager
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.ContactsListAdapter
import com.midarel.lins_deploy.databinding.ActivityDeviceContactsBinding
import com.midarel.lins_deploy.ui.iview.IDeviceContactsView
import com.midarel.lins_deploy.ui.presenter.DeviceContactsPresenter
import com.midarel.lins_deploy.widgets.ContactsAddDialog

class DeviceContactsActivity :  BaseActivity<IDeviceContactsView, DeviceContactsPresenter, ActivityDeviceContactsBinding>(), IDeviceContactsView {

    /**
     * A row's delete action goes through the confirmation dialog first, and tapping a row opens
     * the edit dialog with that row's index and contact.
     */
    private val mContactsListAdapter by lazy {
        ContactsListAdapter().apply {
            mOnContactDeleteListener = { index, contact ->
                showDelContactDialog(index, contact)
            }
            setOnItemClickListener { index, contact ->
                showContactAddDialog(index, contact)
            }
        }
    }

    private val mContactAddDialog by lazy {
        ContactsAddDialog(this)
    }

    /**
     * Built once and reused; showDelContactDialog replaces its message and click listener for each
     * deletion.
     */
    private val mDelConfirmDialog by lazy {
        ConfirmDialogUtils(mActivity).setConfirmText("确定").setCancelable(true).setCancelText("取消").setTitleTextSize(20f).setTitle("操作提醒")
    }

    override fun initViewBinding(): ActivityDeviceContactsBinding = ActivityDeviceContactsBinding.inflate(layoutInflater)

    override fun createPresenter(): DeviceContactsPresenter = DeviceContactsPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        initToolbar()
        initRecyclerView()
    }

    private fun initToolbar() {
        mBind.toolBar.toolbarTitle.text = "设备联系人"
        mBind.toolBar.toolbarBack.setOnClickListener { finishAc() }
        mBind.toolBar.toolbarRightTv.text = "新增"
        mBind.toolBar.toolbarRightTv.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.toolBar.toolbarRightTv.setOnClickListener {
            // The add dialog opens only when the presenter allows it; otherwise the click does
            // nothing here.
            if (mPresenter.canAddContacts()) {
                showContactAddDialog(null, null)
            }
        }
    }

    private fun initRecyclerView() {
        mBind.contactsRv.layoutManager = SLinearLayoutManager(this)
        mBind.contactsRv.adapter = mContactsListAdapter
    }

    /**
     * Dismissing both dialogs closes whichever one started the change that the presenter just
     * finished.
     */
    override fun updateContactList(contacts: ArrayList<Contact>) {
        mContactsListAdapter.updateAdapterDataList(contacts)
        mContactAddDialog.dismiss()
        mDelConfirmDialog.dismiss()
    }

    override fun editContact(contact: Contact) {
        mContactAddDialog.show(contact)
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * A non-null contact selects edit mode, where the dialog is prefilled and confirming calls
     * doUpdateContact with the index; the row click supplies both values, so index is set on that
     * path. A null contact selects add mode.
     */
    private fun showContactAddDialog(index: Int?, contact: Contact?) {
        if (contact != null) {
            mContactAddDialog.show(contact)
            mContactAddDialog.mOnConfirmClickListener = { oldContact, newContact ->
                mPresenter.doUpdateContact(index!!, oldContact, newContact)
            }
        } else {
            mContactAddDialog.show()
            mContactAddDialog.mOnConfirmClickListener = { _, newContact ->
                mPresenter.doAddContact(newContact)
            }
        }

    }

    private fun showDelContactDialog(index: Int, contact: Contact) {
        mDelConfirmDialog.setMessage("确定删除联系人${contact.name}吗？")
                .setMessageVisible(true)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        mDelConfirmDialog.dismiss()
                    }

                    // Index and contact are captured from this call, so each opening of the shared
                    // dialog deletes its own row.
                    override fun onConfirmClick() {
                        mDelConfirmDialog.dismiss()
                        mPresenter.doDeleteContact(index, contact)
                    }
                })
                .show()
    }

}
