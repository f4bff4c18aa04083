/*
 * Hosts a two-tab pager whose pages the presenter supplies. onCreateInit wires the back button and
 * builds the tab indicator bound to the view pager, then hands the activity to the presenter. The
 * presenter pushes results back through the view-interface methods. updateTabContent swaps the
 * pager's fragment list and selects a page, updateStatusBar recolors the status bar and top area,
 * and setTitle switches between a plain title and the tabs. A tab click moves the pager and also
 * reports the index to the presenter, so both sides agree on the selected tab.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.midarel.common.adapter.MainFragmentPageAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityIdentifyAllBinding
import com.midarel.lingsi.ui.imainviews.ICameraIdentifyAllActivityView
import com.midarel.lingsi.ui.presenter.CameraIdentifyAllActivityPresenter
import com.midarel.lingsi.widget.MerchantPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CameraIdentifyAllActivity :
    BaseActivity<ICameraIdentifyAllActivityView, CameraIdentifyAllActivityPresenter, ActivityIdentifyAllBinding>(),
    ICameraIdentifyAllActivityView {

    /**
     * Created lazily from mActivity, so it is first built inside initIndicator, after the base
     * activity has run onCreateInit.
     */
    private val navigator by lazy { CommonNavigator(mActivity) }
    /**
     * Shared by initIndicator, which attaches it to the pager, and updateTabContent, which
     * replaces its fragment list.
     */
    private val mPageAdapter by lazy { MainFragmentPageAdapter(supportFragmentManager) }

    override fun initViewBinding(): ActivityIdentifyAllBinding = ActivityIdentifyAllBinding.inflate(layoutInflater)

    override fun createPresenter(): CameraIdentifyAllActivityPresenter = CameraIdentifyAllActivityPresenter()

    /**
     * initData runs last, so any updateTabContent call it triggers finds the adapter already
     * attached to the pager.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        initIndicator()
        mPresenter.initData(this@CameraIdentifyAllActivity)
    }

    private fun initView() {
        mBind.toolbarBack.setOnClickListener { finish() }
    }

    private fun initIndicator() {
        // getCount returns this array's size, two, whatever number of fragments updateTabContent
        // supplies.
        val tagArray = arrayOf("人脸","车辆")
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tagArray.size
            // A selected title is drawn at 18 with the dark color and a deselected one at 15 with
            // the grey color. Both states use the default typeface.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val clipPagerTitleView = MerchantPagerTitleView(context!!)
                clipPagerTitleView.run {
                    setOnSelectedTextColor(R.color.c_0d1014.toColorInt())
                    setOnDeselectedTextColor(R.color.c_b4b8bf.toColorInt())
                    setOnSelectedTextSize(18f)
                    setOnDeselectedTextSize(15f)
                    typeface = Typeface.DEFAULT
                    setOnSelectedTypeface(Typeface.DEFAULT)
                }
                // The guard means an index past the array yields a title view with no text and no
                // click listener.
                if (index < tagArray.size) {
                    clipPagerTitleView.text = tagArray[index]
                    // Sets the pager page directly and passes the same index to resetPageState.
                    clipPagerTitleView.setOnClickListener {
                        mBind.viewPager.currentItem = index
                        mPresenter.resetPageState(index)
                    }
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val wrapPagerIndicator = LinePagerIndicator(context)
                wrapPagerIndicator.run {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // dp2px converts to pixels for the screen density. MODE_EXACTLY uses lineWidth
                    // rather than the title width, so the line is a fixed 18dp by 4dp bar with 2dp
                    // corners.
                    lineHeight = DensityUtil.dp2px(4f).toFloat()
                    lineWidth = DensityUtil.dp2px(18f).toFloat()
                    setColors(R.color.c_2b6de5.toColorInt())
                    roundRadius = DensityUtil.dp2px(2f).toFloat()
                }
                return wrapPagerIndicator
            }
        }
        mBind.indicatorView.navigator = navigator
        // After binding, the indicator follows the pager's page changes, so setting currentItem
        // anywhere also moves the tab highlight.
        ViewPagerHelper.bind(mBind.indicatorView, mBind.viewPager)
        mBind.viewPager.run {
            adapter = mPageAdapter
        }
        mBind.viewPager.disableScroll()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // Resets the immersion bar, then pads content below the system bar with the light
        // background color and uses dark status bar text.
        immersionBar
            .reset()
            .fitsSystemWindowsInt(true, R.color.f7f8fa.toColorInt())
            .statusBarColor(R.color.f7f8fa)
            .statusBarDarkFont(true)
            .init()
        return true
    }

    override fun updateTabContent(list: ArrayList<Fragment>, current: Int) {
        mPageAdapter.fragmentList = list
        // Called after the list is replaced so the pager rebuilds its pages. currentItem is set
        // only once the adapter knows the new count.
        mPageAdapter.notifyDataSetChanged()
        mBind.viewPager.currentItem = current
    }

    /**
     * color is a color resource id. toColorInt resolves it for the fitting color and the top area
     * background, while statusBarColor receives the id as passed.
     */
    override fun updateStatusBar(color: Int) {
        immersionBar
            .reset()
            .fitsSystemWindowsInt(true, color.toColorInt())
            .statusBarColor(color)
            .statusBarDarkFont(true)
            .init()
        mBind.clTop.setBackgroundColor(color.toColorInt())
    }

    /**
     * Title and tabs are mutually exclusive: true shows the text title and hides the indicator,
     * false does the reverse. The text is assigned either way, null included.
     */
    override fun setTitle(visible: Boolean, title: String?) {
        mBind.toolbarTitle.visibleOrGone(visible)
        mBind.indicatorView.visibleOrGone(!visible)
        mBind.toolbarTitle.text = title
    }
}
