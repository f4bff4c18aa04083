/*
 * A screen for building a list of device contacts before saving them. The user types a name and
 * phone number and adds the entry from the keyboard's OK action, or taps a history entry. Existing
 * entries can be edited or removed, and the toolbar confirm text saves the list. The activity
 * holds no list itself: it forwards each event to the presenter, and the presenter pushes lists,
 * input values and button state back through the view interface. The views must be set up before
 * the presenter starts, because its callbacks use the late-initialised adapters and confirm text.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.setOnOKActionListener
import com.midarel.common.utils.toColorInt
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.ContactAddNewAdapter
import com.midarel.lins_deploy.adapter.ContactHistoryAdapter
import com.midarel.lins_deploy.databinding.ActivityAddDeployContactBinding
import com.midarel.lins_deploy.ui.iview.IAddDeployContactActivityView
import com.midarel.lins_deploy.ui.presenter.AddDeployContactActivityPresenter

class AddDeployContactActivity :
    BaseActivity<IAddDeployContactActivityView, AddDeployContactActivityPresenter, ActivityAddDeployContactBinding>(),
    IAddDeployContactActivityView {

    /**
     * Shows the pending contacts. It is assigned in initView and refreshed only through
     * updateContactList.
     */
    private lateinit var contactAdapter: ContactAddNewAdapter
    private lateinit var contactHistoryAdapter: ContactHistoryAdapter
    /**
     * Toolbar confirm text. setConfirmEnable reads it, so it must be assigned before the presenter
     * calls back.
     */
    private lateinit var rightText:TextView
    override fun initViewBinding(): ActivityAddDeployContactBinding {

        return ActivityAddDeployContactBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AddDeployContactActivityPresenter {

        return AddDeployContactActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // This must come before initData: if the presenter called updateContactList first, the
        // lateinit adapters and rightText would throw on access.
        initView()
        mPresenter.initData(mActivity as AppCompatActivity)
    }

    private fun initView() {
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }
        val titleTv=findViewById<TextView>(R.id.toolbar_title)
        titleTv.text = "添加设备联系人"
        // Both icon slots are hidden so that only the text action shows on the right.
        findViewById<ImageView>(R.id.toolbar_right_iv).visibility = View.GONE
        findViewById<ImageView>(R.id.toolbar_right_iv2).visibility = View.GONE
        rightText=findViewById(R.id.toolbar_right_tv)
        rightText.visibility=View.VISIBLE
        rightText.text = "确定"
        rightText.setOnClickListener {
            mPresenter.doSaveContacts()
        }
        // Adding is triggered by the keyboard OK action on the phone field. Both values are
        // trimmed, so input of only spaces arrives as an empty string, and checking is left to the
        // presenter.
        mBind.etPhone.setOnOKActionListener {
            mPresenter.doAddContact(
                mBind.etName.text.toString().trim(),
                mBind.etPhone.text.toString().trim()
            )
        }
        contactAdapter = ContactAddNewAdapter()

        mBind.rvContactAdd.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvContactAdd.adapter = contactAdapter
        contactAdapter.setOnContactAddAdapterListener(object:
            ContactAddNewAdapter.OnContactAddAdapterListener {
            // The adapter reports only positions; the presenter owns the list and resolves each
            // index.
            override fun onContactDel(position: Int) {
                mPresenter.doContactDel(position)
            }

            override fun onContactEdit(position: Int) {
                mPresenter.doContactEdit(position)
            }
        })

        contactHistoryAdapter = ContactHistoryAdapter()
        mBind.rvContactHistory.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvContactHistory.adapter = contactHistoryAdapter
        // Only the clicked item is passed on; the position is unused.
        contactHistoryAdapter.setOnItemClickListener { position, item ->
            mPresenter.clickHistory(item)
        }

    }

    override fun updateContactList(list: ArrayList<Contact>) {
        contactAdapter.updateAdapterDataList(list)
        // An empty list, size 0, gives false, which greys out and disables confirm; adding one
        // contact, size 1, enables it.
        setConfirmEnable(list.size>0)
    }

    override fun updateContactHistoryList(list: ArrayList<Contact>) {
        contactHistoryAdapter.updateAdapterDataList(list)
    }

    override fun setCurrentContact(name: String, phone: String) {
        mBind.etName.setText(name)
        mBind.etPhone.setText(phone)
        mBind.etName.isCursorVisible = true
        mBind.etName.requestFocus()
        // The cursor goes to the end of the name, so editing appends to the existing text.
        mBind.etName.setSelection(name.length)
    }

    override fun clearInputData() {
        mBind.etName.text.clear()
        mBind.etPhone.text.clear()
        mBind.etName.isCursorVisible = true
        mBind.etName.requestFocus()
        // The fields were just cleared, so 0 is the only valid cursor position.
        mBind.etName.setSelection(0)
    }

    override fun setConfirmEnable(enable: Boolean) {
        if (enable){
            // The colour resource ids are turned into colour ints before they are applied.
            rightText.setTextColor(R.color.c_2b6de5.toColorInt())
        }else{
            rightText.setTextColor(R.color.c_b4b8bf.toColorInt())
        }
        rightText.isEnabled=enable
        // Both flags are cleared when disabled, so the save listener cannot fire on an empty list.
        rightText.isClickable=enable
    }

    override fun showProgressDialog() {
        // Delegates to the base class loading indicator so the presenter can show it during work.
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

}
