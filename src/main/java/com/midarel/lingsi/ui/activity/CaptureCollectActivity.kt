/*
 * Shows collected captures in four tabs, each a CaptureCollectListFragment hosted by a ViewPager.
 * A CommonNavigator builds the tab titles and the underline indicator from mTitleDataList. A
 * FragmentContainerHelper bound to the indicator view animates the selection whenever the pager
 * reports a new page. Title clicks set the pager's current item, which fires onPageSelected and
 * moves the indicator, so tabs and pages stay matched by index. The fragment list given to the
 * adapter must keep the same order as the title array, because title i opens page i.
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
import com.midarel.lingsi.databinding.ActivityCaptureCollectBinding
import com.midarel.lingsi.ui.fragment.CaptureCollectListFragment
import com.midarel.lingsi.ui.imainviews.ICaptureCollectView
import com.midarel.lingsi.ui.presenter.CaptureCollectPresenter
import com.midarel.lingsi.widget.MerchantPagerTitleView

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CaptureCollectActivity :
    BaseActivity<ICaptureCollectView, CaptureCollectPresenter, ActivityCaptureCollectBinding>(),
    ICaptureCollectView {
    override fun initViewBinding(): ActivityCaptureCollectBinding =
        ActivityCaptureCollectBinding.inflate(layoutInflater)

    override fun createPresenter() = CaptureCollectPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The presenter is initialised before the toolbar and the tabs are built.
        mPresenter.initData(this)
        initToolbar()
        initIndicator()
    }

    private fun initToolbar() {
        mBind.toolBar.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.toolBar.toolbarTitle.text = "收藏抓拍"
    }

    private fun initIndicator() {
        val pagerAdapter =
            SFragmentPagerAdapter(supportFragmentManager)

        // This order fixes each tab's position and the page it opens; the fragment list at the end
        // follows the same order.
        val mTitleDataList = arrayOf("人脸", "人体", "机动车", "非机动车")

        val commonNavigator = CommonNavigator(mActivity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Four titles produce four tab views.
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = MerchantPagerTitleView(context)
                simplePagerTitleView.setOnSelectedTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                simplePagerTitleView.text = mTitleDataList[index]
                // Selected titles grow from 14 to 15 and switch to the darker color; the typeface
                // stays normal in both states.
                simplePagerTitleView.setOnSelectedTextSize(15f)
                simplePagerTitleView.setOnDeselectedTextSize(14f)
                simplePagerTitleView.setOnSelectedTextColor(R.color.c_ff0d1014.toColorInt())
                simplePagerTitleView.setOnDeselectedTextColor(R.color.c_b4b8bf.toColorInt())
                // Clicks go through the pager rather than the indicator, so the onPageSelected
                // listener below also moves the indicator.
                simplePagerTitleView.setOnClickListener { mBind.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth of 12dp instead of stretching
                // it to the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = DensityUtil.dp2px(8f).toFloat()
                indicator.lineHeight = DensityUtil.dp2px(4f).toFloat()
                indicator.lineWidth = DensityUtil.dp2px(12f).toFloat()
                indicator.setColors(R.color.c_2b6de5.toColorInt())
                indicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
                return indicator
            }
        }
        mBind.indicatorView.navigator = commonNavigator
        // The helper moves the indicator between positions over 300 ms, decelerating with a factor
        // of 2.
        val helper = FragmentContainerHelper(mBind.indicatorView)
        helper.setInterpolator(DecelerateInterpolator(2.0f))
        helper.setDuration(300)
        mBind.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                helper.handlePageSelected(position)
            }
        })

        // The adapter is attached first and receives its fragments later through setFragmentList.
        mBind.viewPager.setAdapter(pagerAdapter)
        // After this call, page changes are expected to come from title clicks that set
        // currentItem.
        mBind.viewPager.disableScroll()

        // Each fragment reads its type from "extra_capture_collect_type". The values 1, 4, 5 and 6
        // match the face, body, motor vehicle and non-motor vehicle titles in order.
        pagerAdapter.setFragmentList(
            arrayListOf(
                CaptureCollectListFragment().apply {
                    arguments = bundleOf("extra_capture_collect_type" to 1)
                },//人脸
                CaptureCollectListFragment().apply {
                    arguments = bundleOf("extra_capture_collect_type" to 4)
                },//人体
                CaptureCollectListFragment().apply {
                    arguments = bundleOf("extra_capture_collect_type" to 5)
                },//机动车
                CaptureCollectListFragment().apply {
                    arguments = bundleOf("extra_capture_collect_type" to 6)
                }//非机动车
            )
        )
    }
}
