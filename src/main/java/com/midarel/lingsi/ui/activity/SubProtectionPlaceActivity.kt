/*
 * Shows one place's sub-areas, with a header area carrying an arming switch and a refreshable list
 * of areas, and hands every user action to the presenter. `onCreateInit` wires the views first,
 * then asks the presenter for data. The presenter answers through the view callbacks:
 * `updateAreaData`, `updateAdapter`, `setPlaceName`/`setPlaceDesc` and `changeCurrentItem`. The
 * error callbacks swap `llErrorPage` in for `llRoot` and switch the status bar to white, and
 * `showPageNormal` swaps them back and restores the transparent bar.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.AreaListItem
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.setMarginTop
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.SubProtectionPlaceListAdapter
import com.midarel.lingsi.databinding.ActivitySubProtectionPlaceBinding
import com.midarel.lingsi.ui.imainviews.ISubProtectionPlaceActivityView
import com.midarel.lingsi.ui.presenter.SubProtectionPlaceActivityPresenter

class SubProtectionPlaceActivity :
    BaseActivity<ISubProtectionPlaceActivityView, SubProtectionPlaceActivityPresenter,
            ActivitySubProtectionPlaceBinding>(),
    ISubProtectionPlaceActivityView {

    /**
     * Built on first access, which is the adapter assignment in `initView`, with the presenter as
     * the adapter's listener.
     */
    private val subProtectionPlaceListAdapter by lazy {
        SubProtectionPlaceListAdapter().setOnSubProtectionPlaceListAdapterListener(mPresenter)
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Views are wired before `initData`, so any callback the presenter makes lands on
        // configured views.
        initView()
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        mBind.ivBack.setOnClickListener {
            mActivity.finish()
        }
        // The status bar is transparent (see `setMyCurrentStatusBar`), so the back button is
        // pushed down by the bar's height to stay clear of it.
        mBind.ivBack.setMarginTop(StatusBarUtil.getStatusBarHeight(this))
        mBind.blankLayout.setRelationView(mBind.rvContent)
        // Only pull-to-refresh is enabled, and `onRefreshLoadComplete` ends the refresh.
        mBind.smartrefreshlayout.setEnableLoadMore(false)
        mBind.smartrefreshlayout.setEnableRefresh(true)
        // Pull-to-refresh passes `false` to `requestData`, while the `tvAction` button passes
        // `true`.
        mBind.smartrefreshlayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
        // Change animations are off, so single-row replacements via `changeCurrentItem` redraw
        // without the cross-fade.
        if (mBind.rvContent.itemAnimator is DefaultItemAnimator) {
            (mBind.rvContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }
        mBind.tvAction.setOnClickListener {
            mPresenter.requestData(true)
        }
        mBind.tvDetail.setOnClickListener {
            mPresenter.goPlaceDetail()
        }
        mBind.rvContent.adapter = subProtectionPlaceListAdapter
        // The clicked position is dropped, and only the area item reaches the presenter.
        subProtectionPlaceListAdapter.setOnItemClickListener { position, areaListItem ->
            mPresenter.goItemPlaceDetail(areaListItem)
        }
        mBind.rvContent.layoutManager = LinearLayoutManager(mActivity)

    }


    /**
     * Both finish calls run, even though load-more is disabled.
     */
    override fun onRefreshLoadComplete() {
        mBind.smartrefreshlayout.finishRefresh()
        mBind.smartrefreshlayout.finishLoadMore()
    }

    override fun updateAreaData(areaListItem: AreaListItem) {
        // A null name keeps whatever title was shown before.
        areaListItem.name?.let {
            mBind.tvAreaTitle.text = it
        }
        // With `haveDevice` equal to 0, the status text is hidden and the switch shows the
        // no-device icon, and no new click listener is set.
        if (areaListItem.haveDevice == 0) {
            mBind.tvStatus.visibility = View.GONE
            mBind.ivSwitch.setImageResource(R.drawable.icon_vector_protection_no_device)
        } else {
            mBind.tvStatus.visibility = View.VISIBLE
            // States 0 and 2 share the off icon and the open action, and state 1 shows the on icon
            // with the close action. Any other value leaves the icon, text and listener as the
            // previous call set them.
            when (areaListItem.armedState) {
                0 -> {
                    mBind.ivSwitch.setImageResource(R.drawable.ic_vector_protection_adapter_switch_off_gray)
                    mBind.tvStatus.setText("全部未设防")
                    // Each call replaces the listener, which captures the item from this call.
                    mBind.ivSwitch.setOnClickListener {
                        mPresenter.doOpenPublic(areaListItem)
                    }
                }
                1 -> {
                    mBind.ivSwitch.setImageResource(R.drawable.ic_vector_protection_adapter_switch_on)
                    mBind.tvStatus.setText("全部设防中")
                    mBind.ivSwitch.setOnClickListener {
                        mPresenter.doClosePublic(areaListItem)
                    }
                }
                2 -> {
                    mBind.ivSwitch.setImageResource(R.drawable.ic_vector_protection_adapter_switch_off_gray)
                    mBind.tvStatus.setText("部分设防中")
                    mBind.ivSwitch.setOnClickListener {
                        mPresenter.doOpenPublic(areaListItem)
                    }
                }
            }
        }
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // This transparent bar matches the one `showPageNormal` restores.
        immersionBar.reset()
            .transparentStatusBar()
            .init()
        return true
    }

    override fun setPlaceName(name: String) {
        mBind.tvTitle.text = name
    }

    override fun setPlaceDesc(desc: String) {
        mBind.tvDesc.text = desc
    }

    override fun updateAdapter(data: List<AreaListItem>) {
        // An empty list shows the blank mode and leaves the adapter's data untouched.
        if (data.isEmpty()) {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.BLANK, 1)
        } else {
            mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 1)
            subProtectionPlaceListAdapter.updateAdapterDataList(data)
        }
    }

    override fun changeCurrentItem(position: Int, item: AreaListItem) {
        // The adapter takes the item first and the position second, the reverse of this method's
        // parameters.
        subProtectionPlaceListAdapter.changeDataItemNow(item, position)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showNetError() {
        // While the error page replaces the transparent header, the status bar switches to white,
        // fits system windows and uses a dark font so it stays readable.
        mBind.llErrorPage.visibility = View.VISIBLE
        mBind.llRoot.visibility = View.GONE
        mBind.ivLogo.setImageResource(R.drawable.icon_page_net_error)
        mBind.tvErrorDesc.text = "网络异常，请稍后再试"
        immersionBar.reset()
            .fitsSystemWindows(true, R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun showFailError() {
        // This differs from `showNetError` only in its icon and message.
        mBind.llErrorPage.visibility = View.VISIBLE
        mBind.llRoot.visibility = View.GONE
        mBind.ivLogo.setImageResource(R.drawable.icon_page_fail)
        mBind.tvErrorDesc.text = "加载失败，请稍后再试"
        immersionBar.reset()
            .fitsSystemWindows(true, R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun showPageNormal() {
        // This undoes either error page and restores the transparent status bar that
        // `setMyCurrentStatusBar` sets.
        mBind.llErrorPage.visibility = View.GONE
        mBind.llRoot.visibility = View.VISIBLE
        immersionBar.reset()
            .transparentStatusBar()
            .init()
    }

    override fun initViewBinding(): ActivitySubProtectionPlaceBinding {
        return ActivitySubProtectionPlaceBinding.inflate(layoutInflater)
    }


    override fun createPresenter(): SubProtectionPlaceActivityPresenter {
        // Each call returns a new presenter instance.
        return SubProtectionPlaceActivityPresenter()
    }
}
