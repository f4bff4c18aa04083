/*
 * Shows one alarm's detail: a header card, a vertical list of template entries, and a tab strip
 * over a pager of media banners built from the picture templates. initData wires the list and the
 * tab indicator first, then hands the arguments to the presenter, which loads the data and calls
 * back updateCardView and updateTempleView. updateTempleView refills tabTypeList and the fragment
 * list together, so tab i always names pager page i. vpAdapter, currentFragmentList and the one
 * page-change listener are kept across calls, and each later call only swaps in new pages.
 * Location and phone taps in the list are passed to the presenter.
 */
package com.midarel.lingsi.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.adapter.HiddenDangerDetailTempContentAdapter
import com.midarel.common.adapter.SFragmentPagerAdapter
import com.midarel.common.base.BaseFragment
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.Template
import com.midarel.common.server.bean.UserInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.FragmentAlarmDetailSimpleRecordBinding
import com.midarel.lingsi.model.AlarmTabItem
import com.midarel.lingsi.ui.imainviews.IAlarmDetailSimpleRecordFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailSimpleRecordFragmentPresenter
import com.midarel.lingsi.widget.MerchantPagerTitleView

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@SuppressLint("SetTextI18n")
class AlarmDetailSimpleRecordFragment : BaseFragment<IAlarmDetailSimpleRecordFragmentView, AlarmDetailSimpleRecordFragmentPresenter, FragmentAlarmDetailSimpleRecordBinding>(), IAlarmDetailSimpleRecordFragmentView {

    private lateinit var navigator: CommonNavigator
    /**
     * Tab titles read live by the navigator adapter for its count and its labels. Cleared and
     * refilled on each updateTempleView, and its order must match currentFragmentList.
     */
    internal var tabTypeList: ArrayList<AlarmTabItem> = ArrayList()

    private lateinit var navigatorAdapter: CommonNavigatorAdapter
    /**
     * Stays null until the first updateTempleView, which creates it once. Later calls only replace
     * its fragment list.
     */
    private var vpAdapter: PagerAdapter? = null
    /**
     * Pages currently in the pager. The page-change listener indexes this list by the selected
     * position.
     */
    private var currentFragmentList: MutableList<Fragment> = ArrayList()


    override fun createPresenter(): AlarmDetailSimpleRecordFragmentPresenter = AlarmDetailSimpleRecordFragmentPresenter()

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentAlarmDetailSimpleRecordBinding {
        // container and attachToRoot are not used, so the view is inflated without a parent.
        return FragmentAlarmDetailSimpleRecordBinding.inflate(inflater)
    }

    /**
     * Forwards list taps to the presenter. A location tap passes both the text and the coordinate
     * list, while a phone tap passes only the number and drops the name.
     */
    private val commonTempAdapter = HiddenDangerDetailTempContentAdapter().apply {
        onClickListener = object : HiddenDangerDetailTempContentAdapter.OnClickListener {
            override fun onClick(location: String?, lnglat: ArrayList<Double>) {
                mPresenter.doGoLocation(location, lnglat)
            }

            override fun onMobileClick(name: String?, mobile: String?) {
                mPresenter.doCallContact(mobile)
            }
        }
    }

    /**
     * The list and the indicator must be set up before the presenter loads data. updateTempleView
     * calls the lateinit navigatorAdapter, which would throw if initIndicator had not run.
     */
    override fun initData(activity: AppCompatActivity) {
        initView()
        initIndicator()
        mPresenter.initArguments(arguments).initData(activity)
    }

    private fun initView() {
        mBind.rvContent.apply {
            layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = commonTempAdapter
        }
    }

    /**
     * Both lifecycle hooks have empty bodies, so start and stop do nothing extra here.
     */
    override fun onFragmentStart() {

    }

    override fun onFragmentStop() {

    }

    /**
     * 初始化Indicator
     */
    private fun initIndicator() {
        navigator = CommonNavigator(activity)
        // getCount and getTitleView read tabTypeList on each call, so after a refill,
        // notifyDataSetChanged redraws the tabs from the new list.
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTypeList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView = MerchantPagerTitleView(context)
                pagerTitleView.setOnSelectedTextColor(R.color.c_505359.toColorInt())
                pagerTitleView.setOnDeselectedTextColor(R.color.c_b4b8bf.toColorInt())
                pagerTitleView.setOnSelectedTextSize(15f)
                pagerTitleView.setOnDeselectedTextSize(14f)
                if (index < tabTypeList.size) {
                    pagerTitleView.text = tabTypeList[index].title
                    // Tapping a title selects the pager page with the same index, which works
                    // because the tabs and the pages are built in step.
                    pagerTitleView.setOnClickListener { mBind.viewPager.currentItem = index }
                }
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 18dp lineWidth rather than at the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtil.dp2px(4f).toFloat()
                indicator.lineWidth = DensityUtil.dp2px(18f).toFloat()
                indicator.setColors(R.color.c_2b6de5.toColorInt())
                indicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
                return indicator
            }
        }
        navigator.adapter = navigatorAdapter
        mBind.indicatorView.navigator = navigator
        // Binds the pager's scroll and selection to the indicator. The binding is made again after
        // clearOnPageChangeListeners, because clearing also removes this helper's listener.
        ViewPagerHelper.bind(mBind.indicatorView, mBind.viewPager)
    }

    /**
     * 设备报警Card视图
     */
    @SuppressLint("SetTextI18n")
    override fun updateCardView(alarmDetailInfo: AlarmDetailInfo?) {
        // The title is set only when every link in the chain is non-null; otherwise the previous
        // text stays. The icon is always the same fixed drawable.
        alarmDetailInfo?.card?.event?.eventTypeName?.let {
            mBind.ivDeviceAlarmTitle.text = it
        }
        mBind.ivAlarmSensorType.setImageResource(R.drawable.icon_vector_alarm_type_simple_record)
    }


    /**
     * 检查项、影音记录视图
     */
    override fun updateTempleView(tempList: ArrayList<Template>?, picList: ArrayList<Template>?) {
        // The list is hidden when tempList is null or empty. The adapter is given a new list,
        // which is empty when tempList is null.
        mBind.rvContent.visibleOrGone(!(tempList.isNullOrEmpty()))
        ArrayList<Template>().apply {
            tempList?.let {
                addAll(it)
            }
            commonTempAdapter.updateAdapterDataList(this)

        }

        // Cleared before rebuilding so that tabs from an earlier call don't linger.
        tabTypeList.clear()

        //影音记录Fragment列表
        val fragmentList: MutableList<Fragment> = ArrayList()
        if (!picList.isNullOrEmpty()) {
            for (item in picList) {
                val list = ArrayList<ImageItem>()
                // The value is read as a list of string maps, the shape Gson gives untyped JSON
                // objects. An entry with shortType image becomes a plain item, one with video
                // becomes an item with isRecord set, and any other type is dropped.
                if (item.value != null && item.value is List<*>) {
                    (item.value as ArrayList<LinkedTreeMap<String, String>>).forEach {
                        val mediaItem = ImageItem()
                        if (it["shortType"] == "image") {
                            mediaItem.path = it["url"]
                            list.add(mediaItem)
                        } else if (it["shortType"] == "video") {
                            mediaItem.path = it["url"]
                            mediaItem.isRecord = true
                            list.add(mediaItem)
                        }
                    }
                }

                // A template that yields no image or video gets neither a tab nor a page, which
                // keeps tabTypeList and fragmentList the same length and order.
                if (list.isNotEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_customer", item.name))
                    val mediaBannerFragment = MediaBannerFragment()
                    val userInfo: UserInfo? = PreferenceManager.getUserInfo()
                    // The watermark text is the user's nickname, or an empty string when there is
                    // no stored user.
                    val nickName: String = userInfo?.nickname ?: ""
                    val mediaBundle = bundleOf(
                        "extra_image_list" to list,
                        "extra_image_download_enabled" to true,
                        "extra_image_has_water" to true,
                        "extra_image_water_text" to nickName
                    )
                    mediaBannerFragment.arguments = mediaBundle
                    fragmentList.add(mediaBannerFragment)
                }
            }
        }

        // The first page's item count sets the pager's shape. With 1 item the ratio is "h,
        // 1920:1080", so a 343dp-wide pager gets a height of 343*1080/1920 ≈ 193dp. With 3 items
        // it is "h, 343:134", so the height is 134dp. Both margins are reset to 0.
        if (fragmentList.isNotEmpty()) {
            val mediaBannerFragment = fragmentList[0] as MediaBannerFragment
            val size = if (mediaBannerFragment.arguments != null) {
                (mediaBannerFragment.arguments?.getSerializable("extra_image_list") as ArrayList<ImageItem>).size
            } else 0
            val layoutParams: ConstraintLayout.LayoutParams = mBind.viewPager.layoutParams as ConstraintLayout.LayoutParams
            if (size <= 1) {
                layoutParams.dimensionRatio = "h, 1920:1080"
            } else
                layoutParams.dimensionRatio = "h, 343:134"
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0
            mBind.viewPager.layoutParams = layoutParams
        }

        // The adapter and the listener are created on the first call only, so the listener is
        // never added twice.
        if (vpAdapter == null) {
            vpAdapter = SFragmentPagerAdapter(childFragmentManager)
            mBind.viewPager.adapter = vpAdapter
            mBind.viewPager.clearOnPageChangeListeners()
            ViewPagerHelper.bind(mBind.indicatorView, mBind.viewPager)
            mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // The listener is registered once; it reads the latest list handed to the
                    // adapter.
                    val tempFragment = currentFragmentList[position] as MediaBannerFragment
                    // Repeats the item-count ratio rule for whichever page is selected, so the
                    // pager's height follows the page being shown.
                    val tempSize = if (tempFragment.arguments != null) {
                        (tempFragment.arguments?.getSerializable("extra_image_list") as ArrayList<ImageItem>).size
                    } else 0
                    val layoutParams: ConstraintLayout.LayoutParams = mBind.viewPager.layoutParams as ConstraintLayout.LayoutParams
                    if (tempSize <= 1) {
                        val dimensionRatioStr = "h, 1920:1080"
                        layoutParams.dimensionRatio = dimensionRatioStr
                    } else {
                        val dimensionRatioStr = "h, 343:134"
                        layoutParams.dimensionRatio = dimensionRatioStr
                    }
                    layoutParams.marginStart = 0
                    layoutParams.marginEnd = 0
                    mBind.viewPager.layoutParams = layoutParams
                }
            })

        }


        // Runs after tabTypeList is refilled, so the tab strip shows the new titles.
        navigatorAdapter.notifyDataSetChanged()
        // Assigned before the adapter gets the list, so a page-selected event fired by the swap
        // indexes the new pages.
        currentFragmentList = fragmentList
        (vpAdapter as? SFragmentPagerAdapter)?.setFragmentList(fragmentList)

        if (tabTypeList.size > 0) {
            // Each refresh goes back to the first tab when there is at least one.
            mBind.viewPager.currentItem = 0
        }

        //检查项、影音记录UI刷新
        mBind.viewLine.visibleOrGone(tabTypeList.size > 0)
        mBind.indicatorView.visibleOrGone(tabTypeList.size > 0)
        // With no media tabs, the divider, the indicator and the pager container all collapse.
        mBind.vpCl.visibleOrGone(tabTypeList.size > 0)
    }

    /**
     * This and the two download callbacks below have empty bodies, so star-state and download
     * results leave this screen unchanged.
     */
    override fun updateStarStateSuccess(it: String) {

    }


    override fun setDownloadImageSuccess(tag: Int) {

    }

    override fun setDownloadStateComplete() {

    }
}
