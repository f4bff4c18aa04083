/*
 * Drives the screen where a sensor's deployment details are filled in. The activity only builds
 * views and forwards each tap or text change to the presenter; the presenter reports state back
 * through the view-interface overrides below, such as setName, updateTagList and setDoNextEnable.
 * onCreateInit must run initView before the presenter's initData, because the adapters and the
 * dialog are lateinit and are only created there. The quick-fill text in the toolbar asks the
 * presenter, which calls showFastDialog. Picking a record from the dialog then hands it back to
 * the presenter's fillData.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.adapter.DeviceTagListAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.DeployRecordItem
import com.midarel.common.server.bean.FastFillData
import com.midarel.common.utils.addAfterTextChangedListener
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.text
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.adapter.ContactAdapter
import com.midarel.lins_deploy.databinding.ActivityDeploySensorDetailBinding
import com.midarel.lins_deploy.ui.iview.IDeploySensorDetailActivityView
import com.midarel.lins_deploy.ui.presenter.DeploySensorDetailActivityPresenter
import com.midarel.lins_deploy.widgets.FastFillDialog

class DeploySensorDetailActivity : BaseActivity<IDeploySensorDetailActivityView, DeploySensorDetailActivityPresenter, ActivityDeploySensorDetailBinding>(), IDeploySensorDetailActivityView {
    private lateinit var deviceTagListAdapter: DeviceTagListAdapter
    private lateinit var contactAdapter: ContactAdapter
    /**
     * Created once in initView; its own listener refers back to this field to dismiss it.
     */
    private lateinit var fastFillDialog: FastFillDialog

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        // Must come after initView: any update callback fired during initData would otherwise
        // touch an uninitialized lateinit adapter and throw.
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        fastFillDialog = FastFillDialog(mActivity).apply {
            listener = (object : FastFillDialog.DialogClickListener {
                override fun onItemClick(data: FastFillData) {
                    // The dialog closes before the chosen record is applied, so the filled-in
                    // fields are seen as soon as fillData updates them.
                    fastFillDialog.dismiss()
                    mPresenter.fillData(data)
                }
            })
        }
        //页面顶部
        findViewById<ImageView>(R.id.toolbar_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.toolbar_title).text = "填写部署信息"
        findViewById<ImageView>(R.id.toolbar_right_iv).visibility = View.GONE
        findViewById<ImageView>(R.id.toolbar_right_iv2).visibility = View.GONE
        findViewById<TextView>(R.id.toolbar_right_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.toolbar_right_tv).text = "快速填写"
        findViewById<TextView>(R.id.toolbar_right_tv).setTextColor(resources.getColor(R.color.c_2b6de5))
        findViewById<TextView>(R.id.toolbar_right_tv).setOnClickListener {
            mPresenter.doFastFill()
        }
        //部署点名称
        mBind.etName.addAfterTextChangedListener {
            // Whitespace-only input counts as empty. For "  ", the clear icon is hidden and
            // handleNextEnable gets null. For " A", the untrimmed text is passed on.
            if (it.text().trim().isNotEmpty()) {
                    mBind.ivNameClear.visibility = View.VISIBLE
                    mPresenter.handleNextEnable(it.text())
            } else {
                mBind.ivNameClear.visibility = View.GONE
                    mPresenter.handleNextEnable(null)
            }
        }
        mBind.ivNameClear.setOnClickListener {
            mBind.etName.text.clear()
            mBind.ivNameClear.visibility = View.GONE
        }
        deviceTagListAdapter = DeviceTagListAdapter()
        // Tags are laid out three per row.
        mBind.rvTags.layoutManager = GridLayoutManager(mActivity, 3)
        mBind.rvTags.adapter = deviceTagListAdapter
        deviceTagListAdapter.onTagClickListener = (object : DeviceTagListAdapter.OnTagClickListener {
            override fun onTagDeleteClick(position: Int, tag: String?) {
                // A delete callback with a null tag is ignored rather than sent to the presenter.
                tag?.let { mPresenter.doTagDelete(it) }
            }

            override fun onTagAddClick() {
                mPresenter.doTagAddClick()
            }
        })
        contactAdapter = ContactAdapter()
        mBind.rvContact.layoutManager = LinearLayoutManager(mActivity)
        mBind.rvContact.adapter = contactAdapter
        contactAdapter.setOnContactAddAdapterListener(object : ContactAdapter.OnContactAddAdapterListener {
            // Contacts are addressed by adapter position, so the presenter's list must be in the
            // same order as the one last given to updateContactList.
            override fun onContactDel(position: Int) {
                mPresenter.doContactDel(position)
            }

            override fun onContactEdit(position: Int) {
                mPresenter.doContactEdit(position)
            }
        })
        //添加负责人
        mBind.llContactAdd.setOnClickListener {
            mPresenter.doAddContact()
        }
        //部署点位置
        mBind.llDeploySensorPlace.setOnClickListener {
            mPresenter.doModifyPlace()
        }
        //下一步
        mBind.tvNext.setOnClickListener {
            mPresenter.doNext()
        }
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun setName(name: String?) {
        mBind.etName.setText(name)
    }

    override fun setSn(sn: String?) {
        // A null serial number leaves the previously shown text unchanged.
        sn?.let {
            mBind.tvSensorSn.text = it
        }
    }

    override fun setSensorType(name: String?, logo: String?) {
        name?.let { mBind.tvSensorType.text = it }
        // The logo is passed through even when null; how that case is drawn is left to loadImage.
        mBind.ivSensorType.loadImage(logo)
    }

    override fun updateTagList(list: ArrayList<String>) {
        deviceTagListAdapter.updateAdapterDataList(list)
    }

    override fun updateContactList(list: ArrayList<Contact>) {
        // Contacts are capped at 10 from the UI side. With 9 contacts the add row stays visible;
        // with 10 or more it is hidden.
        if (list.size >= 10) {
            mBind.llContactAdd.visibility = View.GONE
        } else {
            mBind.llContactAdd.visibility = View.VISIBLE
        }
        contactAdapter.updateAdapterDataList(list)
    }

    override fun updatePlaceInfo(value: String) {
        mBind.tvPlace.text = value
    }

    override fun setDoNextEnable(enable: Boolean) {
        // Both flags are set, so a disabled button neither reacts to taps nor shows an enabled
        // state.
        mBind.tvNext.isClickable = enable
        mBind.tvNext.isEnabled = enable
    }

    override fun showFastDialog(list: List<DeployRecordItem>?) {
        // A null list shows nothing. The copy is made because the dialog takes a mutable list.
        list?.let { fastFillDialog.show(it.toMutableList()) }
    }

    override fun initViewBinding(): ActivityDeploySensorDetailBinding {
        // The base class uses this binding as mBind, which initView relies on.
        return ActivityDeploySensorDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeploySensorDetailActivityPresenter {
        // A new presenter is created here; mPresenter in initView and onCreateInit refers to it.
        return DeploySensorDetailActivityPresenter()
    }
}
