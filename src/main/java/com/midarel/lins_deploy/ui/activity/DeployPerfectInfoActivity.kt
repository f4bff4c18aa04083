/*
 * Runs the screen where deployment photos, extra photos and the deployment location are filled in,
 * and keeps no state beyond its views and adapters. Taps on the two photo lists, the location row
 * and image, and the bottom buttons go to DeployPerfectInfoPresenter. The presenter pushes data
 * back through the IDeployPerfectInfoView methods and reads the adapters' lists through the
 * getters. onCreateInit must build the toolbar, adapters and dialog before calling initData,
 * because the callbacks touch these lateinit fields. Results from started activities return
 * through onActivityResult to the presenter.
 */
package com.midarel.lins_deploy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.adapter.DeployImageListAdapter
import com.midarel.common.adapter.DeployPicAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonWithShadowBinding
import com.midarel.common.glide.GlideApp
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.DeployPicInfo
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.dialog.DeployPicExampleDialogUtils
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityDeployPerfectInfoBinding
import com.midarel.lins_deploy.ui.iview.IDeployPerfectInfoView
import com.midarel.lins_deploy.ui.presenter.DeployPerfectInfoPresenter

class DeployPerfectInfoActivity : BaseActivity<IDeployPerfectInfoView, DeployPerfectInfoPresenter, ActivityDeployPerfectInfoBinding>(), IDeployPerfectInfoView {
    /**
     * Created in initView with the presenter as its click listener; using it before initView runs
     * throws because it is lateinit.
     */
    private lateinit var mPicExampleDialogUtils: DeployPicExampleDialogUtils
    private lateinit var toolbarCommonBinding: ToolbarCommonWithShadowBinding

    private lateinit var deployPicAdapter: DeployPicAdapter
    private lateinit var deployImageListAdapter: DeployImageListAdapter
    override fun initViewBinding(): ActivityDeployPerfectInfoBinding {
        return ActivityDeployPerfectInfoBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeployPerfectInfoPresenter {
        return DeployPerfectInfoPresenter()
    }

    /**
     * initData comes last so that any update callback the presenter fires during it finds the
     * adapters already attached.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        mPresenter.initData(this)
    }

    /**
     * The position image height is integer math with the multiply done first: on a 1080px screen
     * at density 3, (1080 - 96) * 168 / 343 = 481px.
     */
    private fun initView() {
        mPicExampleDialogUtils = DeployPicExampleDialogUtils(mActivity)
        // The presenter handles the example dialog's clicks, and showDeployPicExampleDialog passes
        // a position so each click can be matched to a row.
        mPicExampleDialogUtils.setDeployPicExampleClickListener(mPresenter)
        deployPicAdapter = DeployPicAdapter()
        mBind.rvPics.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBind.rvPics.adapter = deployPicAdapter
        // Each callback position indexes deployPicAdapter's list, which getDeployPicItem and
        // updateIndexData also index by position.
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
        // Adding ignores the tapped position, while delete and preview pass the adapter's list so
        // the presenter works on the items shown.
        deployImageListAdapter.setDeployPicClickListener(object : DeployImageListAdapter.DeployPicClickListener {
            override fun onTakePhotoClick(position: Int) {
                mPresenter.doMultPicAdd()
            }

            override fun onDeletePhotoClick(position: Int) {
                mPresenter.doMultPicDelete(position,deployImageListAdapter.data)
            }

            override fun onPreviewPhoto(position: Int) {
                mPresenter.doMultPicPreview(position,deployImageListAdapter.data)
            }
        })

        // The row and the image both lead to doModifyPosition, so either one can change the
        // location.
        mBind.llPosition.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.doModifyPosition()
            }
        })
        mBind.ivDepoloyPosition.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mPresenter.doModifyPosition()
            }
        })


        // Keep the position image at a 343:168 ratio of the screen width minus 32dp
        mBind.ivDepoloyPosition.layoutParams.height =(ScreenUtils.getScreenWidth(mActivity)-DpUtils.dp2px(mActivity,32))*168/343
        mBind.tvPre.setOnClickListener { finish() }
        // Confirm and OK both save, and setBtnVisible chooses which of them is shown.
        mBind.tvConfirm.setOnClickListener { mPresenter.doSave() }
        mBind.tvOk.setOnClickListener { mPresenter.doSave() }

    }

    private fun initTopBar() {
        // The toolbar is part of the activity layout, so it is found by id under the root and then
        // bound.
        toolbarCommonBinding = ToolbarCommonWithShadowBinding.bind(mBind.root.findViewById(R.id.toolbar_common_with_shadow))
        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        toolbarCommonBinding.toolbarTitle.text = "填写部署信息"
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

    /**
     * A null or empty position hides the whole row instead of showing a blank label.
     */
    override fun updateDeployPosition(position: String?) {
        if (position.isNullOrEmpty()) {
            mBind.llPosition.visibility = View.GONE
        } else {
            mBind.llPosition.visibility = View.VISIBLE
            mBind.tvPosition.text = position
        }
    }

    /**
     * The resource disk cache keeps the decoded image, and centerCrop fills the fixed height set
     * in initView.
     */
    override fun updateDeployPositionImage(url: String) {
        GlideApp.with(mActivity)
            .load(url)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
            )
            .into(mBind.ivDepoloyPosition)
    }


    /**
     * Each flag toggles only its own button, so the presenter can show any combination of the
     * three.
     */
    override fun setBtnVisible(preVisible: Boolean, okVisible: Boolean, confirmVisible: Boolean) {
        mBind.tvPre.visibleOrGone(preVisible)
        mBind.tvOk.visibleOrGone(okVisible)
        mBind.tvConfirm.visibleOrGone(confirmVisible)
    }

    override fun setOtherVisible(visible: Boolean) {
        mBind.rlOtherPicRoot.visibleOrGone(visible)
    }

    /**
     * A null intent is dropped, so nothing starts and no result arrives for that request code.
     */
    override fun startACForResult(intent: Intent?, requestCode: Int) {
        intent?.let { mActivity.startActivityForResult(it, requestCode) }
    }

    /**
     * Indexes the adapter's list directly, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    override fun getDeployPicItem(position: Int): DeployPicInfo {
        return deployPicAdapter.data[position]
    }

    /**
     * Returns the list the adapter exposes, so the presenter reads exactly what is displayed.
     */
    override fun getDeployPicData(): MutableList<DeployPicInfo> {
        return deployPicAdapter.data
    }

    override fun getDeployOtherPicData(): MutableList<ImageItem> {
        return deployImageListAdapter.data
    }

    override fun setIntentResult(resultCode: Int, data: Intent?) {}

    override fun setIntentResult(resultCode: Int) {}
    /**
     * mAddPicIndex must be a valid row index. The item is stored as given, even if it is null, and
     * the whole list is redrawn.
     */
    override fun updateIndexData(imageItem: ImageItem?, mAddPicIndex: Int) {
        deployPicAdapter.data[mAddPicIndex].photoItem = imageItem
        deployPicAdapter.notifyDataSetChanged()
    }

    override fun showDeployPicExampleDialog(item: DeployPicInfo, position: Int) {
        mPicExampleDialogUtils.show(item.imgUrl, item.title, item.description, position)
    }

    override fun dismissDeployPicExampleDialog() {
        // Closes the example dialog opened by showDeployPicExampleDialog.
        mPicExampleDialogUtils.dismiss()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * The base class handles the result first, then the presenter matches requestCode to its own
     * requests.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.handleActivityResult(requestCode, resultCode, data)
    }
}
