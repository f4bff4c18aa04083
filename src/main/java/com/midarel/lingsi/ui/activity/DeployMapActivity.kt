/*
 * Hosts a map view for choosing a deploy location. It forwards each lifecycle event to the map
 * view and hands user actions to the presenter. onCreateInit first passes the saved state to the
 * map, then wires the toolbar and buttons, gives the presenter the map instance and starts its
 * data loading. The presenter drives the screen back through the view interface: it switches
 * between the search bar and the result panel, fills the result text, shows the location button
 * and shows or hides the loading dialog.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityDeployMapBinding
import com.midarel.lingsi.ui.imainviews.IDeployMapActivityView
import com.midarel.lingsi.ui.presenter.DeployMapActivityPresenter

class DeployMapActivity : BaseActivity<IDeployMapActivityView, DeployMapActivityPresenter
        , ActivityDeployMapBinding>(), IDeployMapActivityView {
    override fun initViewBinding(): ActivityDeployMapBinding {
        return ActivityDeployMapBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeployMapActivityPresenter {
        return DeployMapActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The map view receives onCreate with the saved state before its map is read and handed to
        // the presenter.
        mBind.mvMap.onCreate(savedInstanceState)
        initView()
        mPresenter.getMap(mBind.mvMap.map)
        mPresenter.initData(mActivity)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mBind.mvMap.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        mBind.mvMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBind.mvMap.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBind.mvMap.onSaveInstanceState(outState)
    }

    // The persistable variant also saves map state, but only into the plain bundle, because the
    // map view takes a Bundle.
    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        super.onSaveInstanceState(outState, outPersistentState)
        mBind.mvMap.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBind.mvMap.onDestroy()
    }

    private fun initView() {
        // The toolbar is a shared layout, so it is bound from the root view by its id.
        ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar_common)).run {
            toolbarTitle.text = R.string.deploy_location.toStringValue()
            toolbarRightIv.visibility = View.GONE
            toolbarRightIv2.visibility = View.GONE
            toolbarRightTv.text = "确定"
            toolbarRightTv.setTextColor(R.color.colorAccent.toColorInt())
            // The text button on the right saves the chosen position through the presenter.
            toolbarRightTv.setOnClickListener {
                mPresenter.doSavePosition()
            }
            toolbarBack.setOnClickListener {
                mActivity.finish()
            }
        }
        mBind.ivMapLocation.setOnClickListener {
            mPresenter.backToCurrentLocation()
        }
        mBind.llMapSearchState.setOnClickListener {
            mPresenter.doSearchPoi()
        }
        // The two close icons go back to different states: this one returns to the search state,
        // the map close icon returns to the search list state.
        mBind.ivPullClose.setOnClickListener {
            mPresenter.backSearchState()
        }
        mBind.ivMapClose.setOnClickListener {
            mPresenter.backSearchListState()
        }
    }

    // Exactly one of the result panel and the search bar is visible at a time.
    override fun setSearchResultVisible(visible: Boolean) {
        if (visible) {
            mBind.llResultState.visibility = View.VISIBLE
            mBind.llMapSearchState.visibility = View.GONE
        } else {
            mBind.llResultState.visibility = View.GONE
            mBind.llMapSearchState.visibility = View.VISIBLE
        }
    }

    // Null values go to the text views as they are.
    override fun setSearchResultInfo(title: String?, lance: String?) {
        mBind.tvMapResult.text = title
        mBind.tvLance.text = lance
    }

    override fun setLocationVisible(visible: Boolean) {
        mBind.ivMapLocation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

}
