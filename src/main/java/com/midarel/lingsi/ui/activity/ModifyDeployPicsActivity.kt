/*
 * Runs the screen for editing deployment photos. It shows a vertical list of photo slots and a
 * horizontal strip of extra images. Taps in both lists, on the confirm button and in the example
 * dialog go to the presenter, which calls back through the view interface to refresh the lists,
 * start activities, show the dialog or enable the button. The adapters must exist before the
 * presenter starts calling back, so setup runs first and initData runs last. Activity results are
 * passed straight on to the presenter.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.adapter.DeployImageListAdapter
import com.midarel.common.adapter.DeployPicAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.DeployPicInfo
import com.midarel.common.widgets.dialog.DeployPicExampleDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityModifyDeployPicsBinding
import com.midarel.lingsi.ui.imainviews.IModifyDeployPicsActivityView
import com.midarel.lingsi.ui.presenter.ModifyDeployPicsActivityPresenter

class ModifyDeployPicsActivity : BaseActivity<IModifyDeployPicsActivityView, ModifyDeployPicsActivityPresenter, ActivityModifyDeployPicsBinding>(), IModifyDeployPicsActivityView {
    private lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding
    private lateinit var deployPicAdapter: DeployPicAdapter
    private lateinit var deployImageListAdapter: DeployImageListAdapter
    private lateinit var mPicExampleDialogUtils: DeployPicExampleDialogUtils
    override fun initViewBinding(): ActivityModifyDeployPicsBinding {
        return ActivityModifyDeployPicsBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ModifyDeployPicsActivityPresenter {
        return ModifyDeployPicsActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        // This comes after initView because presenter callbacks such as updatePicList read the
        // lateinit adapters, which would throw if they were not yet assigned.
        mPresenter.initData(this)
    }

    private fun initView() {
        mPicExampleDialogUtils = DeployPicExampleDialogUtils(mActivity)
        // The presenter handles the example dialog's clicks directly, with no handler in this
        // activity.
        mPicExampleDialogUtils.setDeployPicExampleClickListener(mPresenter)
        deployPicAdapter = DeployPicAdapter()
        mBind.rvPics.layoutManager = LinearLayoutManager(this)
        mBind.rvPics.adapter = deployPicAdapter
        // Slot callbacks pass only the position. The presenter reads the matching item back
        // through getDeployPicItem.
        deployPicAdapter.setDeployPicClickListener(object : DeployPicAdapter.DeployPicClickListener {
            override fun onTakePhotoClick(position: Int) {
                mPresenter.doPicAdd(position)
            }

            override fun onDeletePhotoClick(position: Int) {
                mPresenter.doPicDelete(position)
            }

            override fun onPreviewPhoto(position: Int) {
                mPresenter.doPreviewPic(position)
            }
        })
        deployImageListAdapter = DeployImageListAdapter()
        mBind.rvOtherPic.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvOtherPic.adapter = deployImageListAdapter
        deployImageListAdapter.setDeployPicClickListener(object : DeployImageListAdapter.DeployPicClickListener {
            override fun onTakePhotoClick(position: Int) {
                // The position is dropped, so adding to the extra-image strip never targets a
                // particular index.
                mPresenter.doMultPicAdd()
            }

            override fun onDeletePhotoClick(position: Int) {
                // Delete and preview pass the adapter's current list with the position, so the
                // presenter works on what is on screen.
                mPresenter.doMultPicDelete(position, deployImageListAdapter.data)
            }

            override fun onPreviewPhoto(position: Int) {
                mPresenter.doMultPicPreview(position, deployImageListAdapter.data)
            }
        })
        mBind.tvConfirm.setOnClickListener { mPresenter.doSave() }
        // The button starts disabled and is switched on only through setBtnEnableState.
        mBind.tvConfirm.isEnabled = false
    }

    private fun initTopBar() {
        toolbarCommonBinding = ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common_with_shadow))
        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        toolbarCommonBinding.toolbarTitle.text = "修改部署照片"
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarRightTv.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
        toolbarCommonBinding.toolbarBack.setOnClickListener { finish() }
        toolbarCommonBinding.toolbarRightTv.text = mActivity.getString(R.string.determine)
        toolbarCommonBinding.toolbarRightTv.setTextColor(mActivity.resources.getColor(R.color.c_b4b8bf))
    }

    override fun updatePicList(list: List<DeployPicInfo>) {
        deployPicAdapter.updateAdapterDataList(list)
    }

    override fun updateOtherPic(list: List<ImageItem>) {
        deployImageListAdapter.updateAdapterDataList(list)
    }

    override fun startACForResult(intent: Intent?, requestCode: Int) {
        // A null intent throws here instead of being ignored.
        mActivity.startActivityForResult(intent!!, requestCode)
    }

    override fun getDeployPicItem(position: Int): DeployPicInfo {
        // The position must be inside the adapter's data, and each item is cast to DeployPicInfo.
        return deployPicAdapter.data[position] as DeployPicInfo
    }

    override fun getDeployPicData(): List<DeployPicInfo> {
        // The whole adapter list is cast without checking each element. The presenter gets the
        // live list the adapter shows.
        return deployPicAdapter.data as List<DeployPicInfo>
    }

    override fun getDeployOtherPicData(): List<ImageItem> {
        return deployImageListAdapter.data as List<ImageItem>
    }

    /**
     * This changes the slot's existing object in place rather than replacing it. A null imageItem
     * clears that slot's photo, and the full refresh below redraws every row.
     */
    override fun updateIndexData(imageItem: ImageItem?, mAddPicIndex: Int) {
        (deployPicAdapter.data[mAddPicIndex] as DeployPicInfo).photoItem = imageItem
        deployPicAdapter.notifyDataSetChanged()
    }

    override fun showDeployPicExampleDialog(item: DeployPicInfo, position: Int) {
        // The dialog gets the slot's image URL, title and description, plus the position, so the
        // slot can be identified when the dialog reports a click.
        mPicExampleDialogUtils.show(item.imgUrl, item.title, item.description, position)
    }

    override fun dismissDeployPicExampleDialog() {
        mPicExampleDialogUtils.dismiss()
    }

    override fun setBtnEnableState(enable: Boolean) {
        mBind.tvConfirm.isEnabled = enable
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base activity handles the result first, then the presenter sees every request code,
        // including ones it did not start.
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun setIntentResult(resultCode: Int) {}

    override fun setIntentResult(resultCode: Int, data: Intent?) {}
}
