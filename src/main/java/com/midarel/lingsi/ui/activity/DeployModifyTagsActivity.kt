/*
 * Shows the deploy tags as a three-column grid where tags can be deleted or added and the change
 * confirmed. The activity is a passive view. It sets up the toolbar and the list, then calls the
 * presenter's initData. The presenter pushes the tag list back through updateTagList, switches the
 * confirm text through updateBtnState and shows or hides the loading dialog. Delete, add and
 * enabled-confirm clicks are forwarded to the presenter's doTagDelete, doTagAddClick and doSave.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.midarel.common.adapter.DeviceTagListAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityModifyDeployTagsBinding
import com.midarel.lingsi.ui.imainviews.IDeployModifyTagsActivityView
import com.midarel.lingsi.ui.presenter.DeployModifyTagsActivityPresenter

/**
 * @description 修改部署标签界面
 */
class DeployModifyTagsActivity : BaseActivity<IDeployModifyTagsActivityView, DeployModifyTagsActivityPresenter, ActivityModifyDeployTagsBinding>(), IDeployModifyTagsActivityView {
    override fun initViewBinding(): ActivityModifyDeployTagsBinding {
        return ActivityModifyDeployTagsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeployModifyTagsActivityPresenter {
        return DeployModifyTagsActivityPresenter()
    }

    lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding
    lateinit var deviceTagListAdapter: DeviceTagListAdapter



    /**
     * Both lateinit fields are assigned before initData runs, so any presenter callback into
     * updateTagList or updateBtnState finds them set.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initTopBar() {
        // The toolbar is an included layout, so it is looked up by id under the root view and
        // bound separately.
        toolbarCommonBinding =
            ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common))
        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        // The confirm text is shown grey with no click listener, so it does nothing until the
        // presenter calls updateBtnState(true).
        toolbarCommonBinding.toolbarRightTv.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarRightTv.text = mActivity.getString(R.string.determine)
        toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_b4b8bf))
        toolbarCommonBinding.toolbarBack.setOnClickListener {
            finish()
        }
    }

    fun initView() {
        deviceTagListAdapter = DeviceTagListAdapter()
        // Three tags per row.
        mBind.rvDeviceTags.layoutManager = GridLayoutManager(mActivity, 3)
        mBind.rvDeviceTags.adapter = deviceTagListAdapter
        deviceTagListAdapter.onTagClickListener = (object : DeviceTagListAdapter.OnTagClickListener{
            // Position is unused; a null tag is ignored and reaches no presenter call.
            override fun onTagDeleteClick(position: Int, tag: String?) {
                tag?.let { mPresenter.doTagDelete(it) }
            }

            override fun onTagAddClick() {
                mPresenter.doTagAddClick()
            }
        })
    }

    override fun updateTagList(list: MutableList<String>) {
        deviceTagListAdapter.updateAdapterDataList(list)
    }

    /**
     * Each call replaces the previous listener. After enable then disable, the empty listener
     * stops the earlier doSave one from firing.
     */
    override fun updateBtnState(enable: Boolean) {
        if (enable) {
            toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_2b6de5))
            toolbarCommonBinding.toolbarRightTv.setOnClickListener {
                mPresenter.doSave()
            }
        }else{
            toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_b4b8bf))
            // Disabled state: clicks do nothing
            toolbarCommonBinding.toolbarRightTv.setOnClickListener {
            }
        }
    }

    /**
     * Maps the view contract onto the base activity's loading indicator.
     */
    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }
}
