/*
 * Shows a pager of fragments supplied by SwitchMerchantPresenter, with a header that is either a
 * two-tab indicator or a plain title. onCreateInit hands this view to the presenter and attaches
 * the adapter. The presenter then pushes the fragment list through updateViewPagerData and picks
 * the header by calling initAllMerchantTitle or initMineMerchantTitle. Tapping a tab title moves
 * the pager, and the pager's page-selected callback moves the indicator, so the two stay in step.
 * The activity enters with a slide up from the bottom and leaves with a slide down.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.midarel.common.adapter.SFragmentPagerAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivitySwitchMerchantBinding
import com.midarel.lingsi.ui.imainviews.ISwitchMerchantView
import com.midarel.lingsi.ui.presenter.SwitchMerchantPresenter
import com.midarel.lingsi.widget.MerchantPagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SwitchMerchantActivity :
    BaseActivity<ISwitchMerchantView, SwitchMerchantPresenter, ActivitySwitchMerchantBinding>(),
    ISwitchMerchantView {


    /**
     * Created with the activity and kept for its lifetime, so updateViewPagerData replaces
     * fragments on the same adapter the pager already holds.
     */
    private val mFragmentAdapter = SFragmentPagerAdapter(supportFragmentManager)

    override fun initViewBinding() = ActivitySwitchMerchantBinding.inflate(layoutInflater)

    override fun createPresenter() = SwitchMerchantPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Called at the start of creation so the entry uses the bottom-slide and fade animations
        // instead of the default transition.
        overridePendingTransition(R.anim.show_from_bottom, R.anim.fade_out)
        // The presenter gets this view before the adapter is attached below. Anything it pushes
        // through updateViewPagerData still lands in mFragmentAdapter, which exists from
        // construction.
        mPresenter.initData(this)
        mBind.closeIv.setOnClickListener {
            mActivity.finish()
        }
        initViewPager()
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator() {
        // There are two titles here, so the navigator always shows exactly two tabs, whatever
        // number of fragments the adapter holds.
        val ss = arrayOf(R.string.merchant_mine.toStringValue(), R.string.merchant_all.toStringValue())
        val navigator = CommonNavigator(mActivity)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val tv = MerchantPagerTitleView(context)
                tv.text = ss[index]
                // A tap only changes the pager page. The indicator then follows through the
                // onPageSelected listener registered below.
                tv.setOnClickListener {
                    mBind.viewPager.currentItem = index
                }
                return tv
            }

            override fun getCount() = ss.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The line has a fixed size of 18dp wide and 4dp tall, with 2dp rounded corners.
                // Each value is converted to pixels through DensityUtil.
                indicator.lineHeight = DensityUtil.dp2px(4f).toFloat()
                indicator.lineWidth = DensityUtil.dp2px(18f).toFloat()
                indicator.setColors(R.color.c_2b6de5.toColorInt())
                indicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
                return indicator
            }
        }
        mBind.indicatorView.navigator = navigator

        // The helper animates the indicator to the new tab over 300 ms on a decelerating curve. It
        // moves only when handlePageSelected is called, so swipes and title taps take the same
        // route.
        val helper = FragmentContainerHelper(mBind.indicatorView)
        helper.interpolator = DecelerateInterpolator(2f)
        helper.duration = 300
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                helper.handlePageSelected(position)
            }
        })
    }

    /**
     * 初始化viewpager
     */
    private fun initViewPager() {
        mBind.viewPager.adapter = mFragmentAdapter
    }


    override fun updateViewPagerData(list: List<Fragment>?) {
        // A null list becomes an empty one, which clears the pager.
        mFragmentAdapter.setFragmentList(list ?: emptyList())
    }

    override fun initAllMerchantTitle() {
        // The indicator is built only when the presenter asks for it. onCreateInit never sets it
        // up.
        initIndicator()
    }

    override fun initMineMerchantTitle() {
        // Hides the tab strip and shows the single title in its place.
        mBind.indicatorView.gone()
        mBind.titleTv.visible()
    }


    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit slides down. The 0 means the activity underneath
        // gets no enter animation.
        overridePendingTransition(0, R.anim.hide_to_bottom)
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Resets any earlier bar setup, then gives the status bar a white background and dark
        // icons, with content fitted below it.
        immersionBar.reset()
            .fitsSystemWindows(true, R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true).init()
        return true
    }

}
