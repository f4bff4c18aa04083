/*
 * Builds the approval list screen: a toolbar whose back button finishes the activity, and four
 * tabs drawn by a magic-indicator navigator above a view pager that holds one list fragment per
 * tab. Tab titles and fragments are paired by position. A tab click sets the pager's current item,
 * and each page change tells the presenter the new index and moves the indicator through a
 * container helper. The presenter's data load starts only after the toolbar, tabs and pager are
 * built.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.midarel.common.adapter.SFragmentPagerAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.SmartLockApprovalActivityBinding
import com.midarel.lingsi.ui.fragment.SmartLockApprovalListFragment
import com.midarel.lingsi.ui.imainviews.ISmartLockApprovalListActivityView
import com.midarel.lingsi.ui.presenter.SmartLockApprovalListActivityPresenter
import com.midarel.lingsi.widget.MerchantPagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SmartLockApprovalListActivityActivity : BaseActivity<ISmartLockApprovalListActivityView, SmartLockApprovalListActivityPresenter, SmartLockApprovalActivityBinding>(), ISmartLockApprovalListActivityView {
    override fun initViewBinding(): SmartLockApprovalActivityBinding {
        return SmartLockApprovalActivityBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): SmartLockApprovalListActivityPresenter {
        return SmartLockApprovalListActivityPresenter()
    }

    /**
     * The views are set up before the presenter is asked to load data, so anything the presenter
     * does with the screen finds the tabs and pager already in place.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initToolbar()
        initIndicator()
        mPresenter.initData(this)
    }

    private fun initToolbar() {
        mBind.toolBar.toolbarBack.setOnClickListener {
            mActivity.finish()
        }
        mBind.toolBar.toolbarTitle.text = "人员审批"
    }

    private fun initIndicator() {
        val sFragmentPagerAdapter = SFragmentPagerAdapter(supportFragmentManager)
        // The tab titles, in display order. Their count is what the navigator reports, so this
        // array must keep the same length and order as the fragment list set below, or a tab would
        // point at a missing or wrong page.
        val ss = arrayOf(
            "全部",
            "待审核",
            "已通过",
            "未通过",
        )
        //创建适配器
        val commonNavigator = CommonNavigator(mActivity).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return ss.size
                }

                // Called by the navigator once for each index from 0 to count minus 1, building a
                // fresh title view that shows a larger, darker label while selected and a smaller,
                // lighter one otherwise.
                override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                    val clipPagerTitleView = MerchantPagerTitleView(context)
                    clipPagerTitleView.setOnSelectedTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    clipPagerTitleView.setText(ss[index])
                    clipPagerTitleView.setOnSelectedTextSize(15f)
                    clipPagerTitleView.setOnDeselectedTextSize(14f)
                    clipPagerTitleView.setOnSelectedTextColor(R.color.c_ff0d1014.toColorInt())
                    clipPagerTitleView.setOnDeselectedTextColor(R.color.c_b4b8bf.toColorInt())
                    // A click only changes the pager. For example, tapping index 2 makes the third
                    // fragment current, and the page change listener then updates the indicator.
                    clipPagerTitleView.setOnClickListener { mBind.viewPager.currentItem = index }

                    return clipPagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    // In exact mode the line is drawn at the fixed lineWidth below, not at the
                    // width of the title text.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.yOffset = DensityUtil.dp2px(8f).toFloat()
                    indicator.lineHeight = DensityUtil.dp2px(4f).toFloat()
                    indicator.lineWidth = DensityUtil.dp2px(12f).toFloat()
                    indicator.setColors(R.color.c_2b6de5.toColorInt())
                    indicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
                    return indicator
                }
            }
        }
        mBind.indicatorView.navigator = commonNavigator
        // The indicator is not linked to the pager directly. This helper is what moves it, driven
        // by handlePageSelected in the listener below, with a decelerating 300 ms animation.
        val fragmentContainerHelper = FragmentContainerHelper(mBind.indicatorView)
        fragmentContainerHelper.setInterpolator(DecelerateInterpolator(2.0f))
        fragmentContainerHelper.setDuration(300)
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The presenter is told about the new index first. The indicator is then moved to
                // that same position.
                mPresenter.freshTabContent(position)
                fragmentContainerHelper.handlePageSelected(position)
            }
        })


        // The adapter is attached after the listener, so the listener is in place before any page
        // is shown.
        mBind.viewPager.adapter = sFragmentPagerAdapter
        mBind.viewPager.disableScroll()
        // Each fragment gets a status value in its arguments under the same key. By position, tab
        // 0 gets 9, tab 1 gets 0, tab 2 gets 1 and tab 3 gets 2.
        sFragmentPagerAdapter.setFragmentList(
            arrayListOf(
                SmartLockApprovalListFragment().apply {
                    arguments = bundleOf(
                        "extra_smart_lock_approval_list_status" to 9
                    )
                },
                SmartLockApprovalListFragment().apply {
                    arguments = bundleOf(
                        "extra_smart_lock_approval_list_status" to 0
                    )
                },
                SmartLockApprovalListFragment().apply {
                    arguments = bundleOf(
                        "extra_smart_lock_approval_list_status" to 1
                    )
                },
                SmartLockApprovalListFragment().apply {
                    arguments = bundleOf(
                        "extra_smart_lock_approval_list_status" to 2
                    )
                },
            )
        )


    }

    /**
     * Resets the immersion bar so the content fits below the system bars, and gives the status bar
     * the same light page colour with dark icons.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset()
            .fitsSystemWindows(true, R.color.f7f8fa)
            .statusBarColor(R.color.f7f8fa)
            .statusBarDarkFont(true)
            .init()
        return true
    }
}
