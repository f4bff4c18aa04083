/*
 * Hosts a bottom navigation bar tied to a ViewPager whose fragment pages come from
 * MainActivityPresenter, acting as that presenter's view. onCreateInit builds the bar and adapter
 * first, then asks the presenter for data, so the adapter already exists when pages arrive through
 * updateMainPageAdapterData. A network-change listener is registered on create and both
 * unregistered and cleared on destroy. Key presses are decided entirely by the presenter.
 */
package com.midarel.lins_deploy.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import com.midarel.common.adapter.MainFragmentPageAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.NetworkUtil
import com.midarel.lins_deploy.databinding.ActivityMainBinding
import com.midarel.lins_deploy.ui.iview.IMainActivityView
import com.midarel.lins_deploy.ui.presenter.MainActivityPresenter
import com.tencent.bugly.beta.Beta

class MainActivity :
    BaseActivity<IMainActivityView, MainActivityPresenter, ActivityMainBinding>(),
    IMainActivityView {

    /**
     * Assigned only in initView; using it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mPageAdapter: MainFragmentPageAdapter

    override fun initViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MainActivityPresenter {
        return MainActivityPresenter();
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        // Must follow initView so mPageAdapter is set if the presenter pushes fragments back
        // through updateMainPageAdapterData.
        mPresenter.initData(mActivity)
        NetworkUtil.registerNetworkChangedListener()
        mBind.bnveHomeBottom.currentItem = 0
    }

    private fun initView() {
        mBind.bnveHomeBottom.setIconsMarginTop(DpUtils.dp2px(this, 12))
        mBind.bnveHomeBottom.setTextSize(10f)
        mBind.bnveHomeBottom.setupWithViewPager(mBind.vp)
        mBind.bnveHomeBottom.enableItemShiftingMode(false)
        mBind.bnveHomeBottom.enableShiftingMode(false)
        mBind.bnveHomeBottom.enableAnimation(false)
        mBind.bnveHomeBottom.setIconSize(21f)
        mPageAdapter = MainFragmentPageAdapter(supportFragmentManager)
        mBind.vp.adapter = mPageAdapter
        // Keeps up to four pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when switching.
        mBind.vp.offscreenPageLimit = 4
        mBind.bnveHomeBottom.setOnNavigationItemSelectedListener { item ->
            try {
                // Every tab selection runs an upgrade check; any Throwable is swallowed so a
                // failing check never blocks navigation.
                Beta.checkUpgrade(false, false)
            } catch (ignore: Throwable) {
            }

            LogUtils.loge(" item was selected" + "-------------------" + item.itemId)
            // Returning true lets the tapped item be shown as selected.
            true
        }
    }

    override fun updateMainPageAdapterData(fragments: List<Fragment>?) {
        mPageAdapter.setFragmentList(fragments)
        // Without this call the ViewPager keeps showing the old page set after the list changes.
        mPageAdapter.notifyDataSetChanged()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .transparentStatusBar().init()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销监听
        NetworkUtil.unRegisterNetworkChangedListener()
        NetworkUtil.clearNetworkChangedListener()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // super.onKeyDown is not called, so back and other keys act only as the presenter decides.
        return mPresenter.onKeyDown(keyCode, event)
    }

}
