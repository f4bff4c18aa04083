/*
 * Shows one hidden-danger record: after the views, adapters, tab indicator and pager are set up,
 * the presenter is started with initData and sends data back through the update methods.
 * updateTopInfo fills the header, two template lists and a timeline are fed to their adapters, and
 * updateVideoInfo turns media templates into pager pages. Each page's tab title is in
 * resourceArray, which must stay index-aligned with the pager's fragment list. Pull-to-refresh
 * asks the presenter for data again, and finishRefresh ends it. Location, image and phone clicks
 * are passed to the presenter.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.adapter.HiddenDangerDetailTempContentAdapter
import com.midarel.common.adapter.SFragmentPagerAdapter
import com.midarel.common.base.BaseActivity
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.HiddenDangerDetailInfo
import com.midarel.common.server.bean.Template
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.TimeLineAdapter
import com.midarel.lingsi.databinding.ActivityHiddenDangerDetailBinding
import com.midarel.lingsi.model.TimeLineModel
import com.midarel.lingsi.ui.fragment.MediaBannerFragment
import com.midarel.lingsi.ui.imainviews.IHiddenDangerDetailActivityView
import com.midarel.lingsi.ui.presenter.HiddenDangerDetailActivityPresenter
import com.midarel.lingsi.widget.MerchantPagerTitleView
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Works as both the screen and the view the presenter calls back into.
 */
class HiddenDangerDetailActivity : BaseActivity<IHiddenDangerDetailActivityView, HiddenDangerDetailActivityPresenter, ActivityHiddenDangerDetailBinding>(), IHiddenDangerDetailActivityView {

    /**
     * Adapter for the common template list; a location tap passes its label and coordinate list to
     * the presenter, and mobile taps do nothing here.
     */
    private val commonTempAdapter by lazy {
        HiddenDangerDetailTempContentAdapter().apply {
            onClickListener = (object : HiddenDangerDetailTempContentAdapter.OnClickListener {

                override fun onClick(location: String?, lnglat: ArrayList<Double>) {
                    mPresenter.doGoLocation(location, lnglat)
                }

                override fun onMobileClick(name: String?, mobile: String?) {
                }
            })
        }
    }

    /**
     * A separate adapter instance, with the same click handling, for the second template list,
     * whose visibility follows whether that list has entries.
     */
    private val tempAdapter by lazy {
        HiddenDangerDetailTempContentAdapter().apply {
            onClickListener = (object : HiddenDangerDetailTempContentAdapter.OnClickListener {

                override fun onClick(location: String?, lnglat: ArrayList<Double>) {
                    mPresenter.doGoLocation(location, lnglat)
                }

                override fun onMobileClick(name: String?, mobile: String?) {
                }
            })
        }
    }

    //=======viewPager===========
    val resourceArray = ArrayList<String?>()

    /**
     * Created on first use; the tab adapter is attached in initIndicator, and updateVideoInfo
     * later tells it to rebuild the tabs.
     */
    private val navigator by lazy {
        CommonNavigator(mActivity)
    }

    /**
     * Built with the activity's fragment manager when the activity is constructed; updateVideoInfo
     * replaces its whole fragment list, and page i matches title resourceArray[i].
     */
    private val mFragmentAdapter = SFragmentPagerAdapter(supportFragmentManager)


    /**
     * Timeline adapter; an image tap hands the position and the full image list to the presenter's
     * preview.
     */
    private val timeLineAdapter by lazy {
        TimeLineAdapter().apply {
            onItemClickListener = (object : TimeLineAdapter.OnItemClickListener {
                override fun onImageClick(position: Int, imageList: ArrayList<ImageItem>) {
                    this@HiddenDangerDetailActivity.mPresenter.previewDetail(position, imageList)
                }
            })
        }
    }

    override fun initViewBinding(): ActivityHiddenDangerDetailBinding {
        return ActivityHiddenDangerDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): HiddenDangerDetailActivityPresenter {
        return HiddenDangerDetailActivityPresenter()
    }

    /**
     * initData runs last, so the adapters and pager already exist when the presenter's first
     * callbacks arrive.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        initIndicator()
        initViewPager()
        mPresenter.initData(this)
    }

    private fun initView() {
        visibleOrGone(mBind.toolbarCommon.toolbarRightIv, false)

        mBind.smartRefreshLayout.setEnableRefresh(true)//是否启用下拉刷新功能
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)//是否在列表滚动到低端时自动加载更多
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        // Refresh only, with no load-more; the spinner keeps turning until the presenter calls
        // finishRefresh.
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }

        //初始化RecyclerView
        mBind.rvTimeLine.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvTimeLine.adapter = timeLineAdapter

        mBind.rvCommonTempList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvCommonTempList.adapter = commonTempAdapter

        mBind.rvTempList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvTempList.adapter = tempAdapter

        mBind.toolbarCommon.toolbarBack.setOnClickListener { finish() }

    }

    private fun initIndicator() {
        // Titles are read from resourceArray by index, and the count is its size, so the tabs only
        // match the pages after resourceArray is refilled and notifyDataSetChanged is called.
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val view = MerchantPagerTitleView(context).apply {
                    setOnDeselectedTextSize(14f)
                    setOnSelectedTextSize(15f)
                    setOnDeselectedTextColor(R.color.c_505359.toColorInt())
                    setOnSelectedTextColor(R.color.c_0d1014.toColorInt())
                    setOnSelectedTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    setText(resourceArray[index])
                    // Tapping a title moves the pager to that page, and the page listener then
                    // moves the indicator.
                    setOnClickListener { mBind.viewPager.currentItem = index }
                }
                return view
            }

            override fun getCount(): Int {
                return resourceArray.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // In MODE_EXACTLY the line is a fixed 12dp wide and 4dp tall with 2dp rounded
                // corners, whatever the title's width.
                return LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = DensityUtil.dp2px(4f).toFloat()
                    lineWidth = DensityUtil.dp2px(12f).toFloat()
                    setColors(R.color.c_2b6de5.toColorInt())
                    roundRadius = DensityUtil.dp2px(2f).toFloat()
                }
            }
        }
        mBind.floatIndicatorView.navigator = navigator

        // Animates the indicator to the selected tab over 300 ms with a decelerating curve when
        // handlePageSelected is called.
        val fragmentContainerHelper = FragmentContainerHelper(mBind.floatIndicatorView).apply {
            setInterpolator(DecelerateInterpolator(2.0f))
            setDuration(300)
        }

        mBind.viewPager.disableScroll()
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Resizes the pager for each page. The "h," prefix makes ConstraintLayout work out
            // height from width. A page with zero or one item gets 343:194, so a 343dp-wide pager
            // is 194dp tall. Pages with more items get 343:134, which is 134dp tall.
            override fun onPageSelected(position: Int) {
                val fragment = mFragmentAdapter.getItem(position) as MediaBannerFragment
                val imageSize = if (fragment.arguments != null) {
                    (fragment.arguments?.getSerializable("extra_image_list") as ArrayList<*>).size
                } else 0

                val params = mBind.viewPager.layoutParams as ConstraintLayout.LayoutParams
                if (imageSize <= 1) {
                    params.dimensionRatio = "h, 343:194"
                } else {
                    params.dimensionRatio = "h, 343:134"
                }
                mBind.viewPager.layoutParams = params
                fragmentContainerHelper.handlePageSelected(position)
            }
        })
    }

    private fun initViewPager() {
        mBind.viewPager.adapter = mFragmentAdapter
    }

    override fun updateTopInfo(detail: HiddenDangerDetailInfo) {
        mBind.includeDetailBase.tvAlarmType.text = detail.riskTypeName
        mBind.includeDetailBase.tvAlarmName.text = detail.name

        // The type icon is the first value of the pair mapped to riskType; if there is no entry,
        // the icon is left unchanged.
        val pair = ConfigConstants.hiddenDangerTypeMap[detail.riskType]
        if (pair != null) mBind.includeDetailBase.ivType.setImageResource(pair.first)

        // State 1 shows pending confirmation, 2 to 5 in progress, and 6 or 7 handled; any other
        // value keeps the text already shown.
        when (detail.riskState) {
            1 -> mBind.includeDetailBase.tvAlarmEventStatus.text = "待确认"
            2, 3, 4, 5 -> mBind.includeDetailBase.tvAlarmEventStatus.text = "处理中"
            6, 7 -> mBind.includeDetailBase.tvAlarmEventStatus.text = "已处理"
        }

        // The separator between name and phone shows only when both are non-blank.
        visibleOrGone(
            mBind.tvLine,
            !detail.createUser?.nickname.isNullOrBlank() && !detail.createUser?.mobile.isNullOrBlank()
        )
        detail.createUser?.let {
            it.nickname?.let { name -> mBind.tvPeopleName.text = name }
            // The number is shown formatted, but the unformatted number is passed to the
            // presenter's call action.
            it.mobile?.let { phone ->
                mBind.tvMobile.text = RegexUtils.handleMobilePhoneStyle(phone)
                mBind.tvMobile.setOnClickListener { mPresenter.doCall(phone) }
            }

        }

        // Levels 1 to 4 set the label and show the row; any other value hides the whole row.
        when (detail.level) {
            1 -> {
                mBind.tvLevel.text = "一般隐患"
                visible(mBind.llLevel)
            }
            2 -> {
                mBind.tvLevel.text = "严重隐患"
                visible(mBind.llLevel)
            }
            3 -> {
                mBind.tvLevel.text = "较大隐患"
                visible(mBind.llLevel)
            }
            4 -> {
                mBind.tvLevel.text = "重大隐患"
                visible(mBind.llLevel)
            }
            else -> gone(mBind.llLevel)
        }
    }

    /**
     * Only the adapter data is replaced; this list's visibility is never toggled.
     */
    override fun updateCommonTempinfo(list: ArrayList<Template>) { commonTempAdapter.updateAdapterDataList(list) }

    override fun updateTempInfo(list: ArrayList<Template>) {
        tempAdapter.updateAdapterDataList(list)
        visibleOrGone(mBind.viewLineTempList, list.isNotEmpty())
        visibleOrGone(mBind.rvTempList, list.isNotEmpty())
    }

    /**
     * Rebuilds tabs and pages from scratch on every call, so an earlier load leaves no titles or
     * fragments behind.
     */
    override fun updateVideoInfo(list: ArrayList<Template>) {
        resourceArray.clear()
        val fragmentList = ArrayList<Fragment>()
        if (list.isNotEmpty()) {
            list.forEach { t ->
                val imageList = ArrayList<ImageItem>()
                val data = t.value
                // Each template value is read as a list of Gson maps with "shortType" and "url";
                // images add an item, videos add an item with isRecord set, and other types are
                // skipped.
                if (data != null && data is List<*>) {
                    val arrayList = data as ArrayList<LinkedTreeMap<String, Any>>
                    arrayList.forEach { map ->
                        val item = ImageItem()
                        when {
                            map["shortType"] as String? == "image" -> {
                                item.path = map["url"] as String?
                                imageList.add(item)
                            }
                            map["shortType"] as String? == "video" -> {
                                item.path = map["url"] as String?
                                item.isRecord = true
                                imageList.add(item)
                            }
                        }
                    }
                }
                // A template with no media gets neither title nor fragment, so titles and pages
                // stay aligned. Suppose there are three templates and only the middle one has no
                // media. Then there are two tabs, named after the first and third.
                if (imageList.isNotEmpty()) {
                    resourceArray.add(t.name)
                    val fragment = MediaBannerFragment().apply {
                        // Each page gets its media list and a watermark. The watermark text is the
                        // logged-in user's nickname, or empty if there is none.
                        arguments = bundleOf(
                            "extra_image_list" to imageList,
                            "extra_image_has_water" to true,
                            "extra_image_water_text" to (PreferenceManager.userInfo?.nickname ?: "")
                        )
                    }
                    fragmentList.add(fragment)
                }

            }
        }

        // With at least one page, the media section is shown and the pager is sized for page 0
        // here, because onPageSelected is not relied on for the first page.
        if (fragmentList.isNotEmpty()) {
            visible(mBind.viewLineImage)
            visible(mBind.floatIndicatorView)
            visible(mBind.clImages)

            // Uses the same size rule as onPageSelected: zero or one item gives 343:194, and more
            // gives 343:134.
            val fragment = fragmentList[0] as MediaBannerFragment
            val imageSize = if (fragment.arguments != null) {
                (fragment.arguments?.getSerializable("extra_image_list") as ArrayList<*>).size
            } else 0

            val params = mBind.viewPager.layoutParams as ConstraintLayout.LayoutParams
            if (imageSize <= 1) {
                params.dimensionRatio = "h, 343:194"
            } else {
                params.dimensionRatio = "h, 343:134"
            }
            mBind.viewPager.layoutParams = params
        } else {
            // With no media, the divider, tabs and pager container are all hidden.
            gone(mBind.viewLineImage)
            gone(mBind.floatIndicatorView)
            gone(mBind.clImages)
        }

        // The fragment list is swapped first, then the navigator is told to rebuild its titles
        // from the refilled resourceArray.
        mFragmentAdapter.setFragmentList(fragmentList)
        navigator.adapter.notifyDataSetChanged()
    }

    /**
     * clearDateMap returns the adapter, so the new list is set in the same chain right after it.
     */
    override fun updateTimeLine(list: ArrayList<TimeLineModel>) { timeLineAdapter.clearDateMap().updateAdapterDataList(list) }

    /**
     * Stops the spinner started by the refresh listener in initView.
     */
    override fun finishRefresh() = mBind.smartRefreshLayout.finishRefresh()

    override fun showProgressDialog() = showLoadingProgress()

    override fun dismissProgressDialog() = dismissLoadingProgress()
}
