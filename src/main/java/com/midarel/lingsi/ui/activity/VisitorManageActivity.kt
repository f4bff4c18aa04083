/*
 * Shows visitor records in four tabs, each one a VisitorManageListFragment, under a toolbar and an
 * add button. onCreateInit gives the presenter this view and sets up the toolbar. It then builds
 * the tab strip, the pager and the fragments in one pass, and routes the add button to the
 * presenter. Every page change is reported to the presenter through freshTabContent before the
 * indicator moves. Tab taps only set the pager's current item, so they reach the presenter through
 * the same listener as any other page change.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.midarel.common.adapter.SFragmentPagerAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.VisitorManageActivityBinding
import com.midarel.lingsi.ui.fragment.VisitorManageListFragment
import com.midarel.lingsi.ui.imainviews.IVisitorManageView
import com.midarel.lingsi.ui.presenter.VisitorManagePresenter
import com.midarel.lingsi.widget.MerchantPagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class VisitorManageActivity :
    BaseActivity<IVisitorManageView, VisitorManagePresenter, VisitorManageActivityBinding>(),
    IVisitorManageView {

    override fun initViewBinding(): VisitorManageActivityBinding {
        return VisitorManageActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): VisitorManagePresenter {
        return VisitorManagePresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // This runs before initIndicator, so the presenter already holds this view when the
        // listener below starts forwarding page changes.
        mPresenter.initData(this)
        initToolbar()
        initIndicator()
        // The button only forwards to the presenter, which decides how the add screen is opened.
        mBind.slAdd.setOnClickListener { mPresenter.toAddVisitorActivity() }
    }

    private fun initToolbar() {
        // Back in the toolbar finishes the activity.
        mBind.toolBar.toolbarBack.setOnClickListener { finish() }
        val toolbarTitle = mBind.toolBar.toolbarTitle
        toolbarTitle.text = "访客管理"
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator() {
        // The adapter is local, so only the pager keeps it after this method returns. Its
        // fragments are fixed once, at the end of this method.
        val fragmentAdapter = SFragmentPagerAdapter(supportFragmentManager)
        // The four titles line up in order with the four fragments built below. A tab's index is
        // also its page index.
        val ss = arrayOf("全部", "待生效", "生效中", "已过期")
        val navigator = CommonNavigator(mActivity)


        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tv = MerchantPagerTitleView(context)
                // Selected tabs keep the normal typeface. Selection shows only through text size
                // (15 against 14) and colour.
                tv.setOnSelectedTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                tv.text = ss[index]
                tv.setOnSelectedTextSize(15f)
                tv.setOnDeselectedTextSize(14f)
                tv.setOnSelectedTextColor(R.color.c_ff0d1014.toColorInt())
                tv.setOnDeselectedTextColor(R.color.c_b4b8bf.toColorInt())

                tv.setOnClickListener {
                    mBind.viewPager.currentItem = index
                }
                return tv
            }

            override fun getCount() = ss.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The line is 12dp wide and 4dp tall with 2dp rounded corners, shifted by an 8dp
                // yOffset. Each value is converted to pixels through DensityUtil.
                indicator.yOffset = DensityUtil.dp2px(8f).toFloat()
                indicator.lineHeight = DensityUtil.dp2px(4f).toFloat()
                indicator.lineWidth = DensityUtil.dp2px(12f).toFloat()
                indicator.setColors(R.color.c_2b6de5.toColorInt())
                indicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
                return indicator
            }
        }

        mBind.indicatorView.navigator = navigator
        val helper = FragmentContainerHelper(mBind.indicatorView)
        helper.interpolator = DecelerateInterpolator(2f)
        helper.duration = 300
        // The listener is registered before the adapter is set, so it is in place from the first
        // page change.
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The presenter hears of the new position first. The helper then animates the
                // indicator to it over 300 ms on a decelerating curve.
                mPresenter.freshTabContent(position)
                helper.handlePageSelected(position)
            }
        })
        mBind.viewPager.adapter = fragmentAdapter
        mBind.viewPager.disableScroll()
        // The first fragment gets no arguments. The other three get 1, 2 and 3 under the key
        // extra_visitor_list_status, in the same order as the tab titles.
        val fragmentList =
            arrayListOf<Fragment>(
                VisitorManageListFragment(),
                VisitorManageListFragment().apply {
                    arguments = bundleOf(Pair("extra_visitor_list_status", 1))
                },
                VisitorManageListFragment().apply {
                    arguments = bundleOf(Pair("extra_visitor_list_status", 2))
                },
                VisitorManageListFragment().apply {
                    arguments = bundleOf(Pair("extra_visitor_list_status", 3))
                }
            )
        // The list is filled last, after the pager, listener and indicator are wired. All four
        // fragments share this one adapter.
        fragmentAdapter.setFragmentList(fragmentList)
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Resets any earlier bar setup, then gives the status bar the f7f8fa colour and dark
        // icons, with content fitted below it.
        immersionBar.reset()
            .fitsSystemWindows(true, R.color.f7f8fa)
            .statusBarColor(R.color.f7f8fa)
            .statusBarDarkFont(true).init()
        return true
    }
}
