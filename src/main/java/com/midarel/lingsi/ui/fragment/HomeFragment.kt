/*
 * Drives the home screen as the view half of a presenter pair. It wires click handlers, three grid
 * or list adapters, a donut chart and pull-to-refresh, then lets HomeFragmentPresenter load data
 * and push it back through the IHomeFragmentView methods below, which update merchant, weather,
 * alarm, device, app and overview widgets. initData runs initView before the presenter starts, so
 * the lateinit adapters and chart exist before any update callback writes into them. The overview
 * chart has two drawing paths: resetMultiLevelViewData selects a tab and draws one grey
 * placeholder slice with counts cleared, while updateMultiLevelViewData draws one coloured slice
 * per item. Clicks, menu choices and refresh gestures are forwarded to the presenter rather than
 * handled here.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseFragment
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.model.PopMenuItem
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.server.bean.AlarmStatisticsInfo
import com.midarel.common.server.bean.AppListMenu
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.server.bean.HomeOverViewData
import com.midarel.common.server.bean.OverViewDataItem
import com.midarel.common.server.bean.WeatherDetailInfo
import com.midarel.common.utils.AppAnimationUtils
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.StringUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.AppListAdapter
import com.midarel.lingsi.adapter.HomeDataStatisticsAdapter
import com.midarel.lingsi.adapter.HomeSystemListAdapter
import com.midarel.lingsi.adapter.HomeWarnListAdapter
import com.midarel.lingsi.databinding.FragmentHomeBinding
import com.midarel.lingsi.ui.imainviews.IHomeFragmentView
import com.midarel.lingsi.ui.presenter.HomeFragmentPresenter
import com.midarel.lingsi.widget.MenuDialogFragment

/**
 * Implements the view interface, the menu dialog's dismiss listener and the refresh listener, so
 * the presenter, MenuDialogFragment and SmartRefreshLayout all call back into this one object.
 */
class HomeFragment : BaseFragment<IHomeFragmentView, HomeFragmentPresenter, FragmentHomeBinding>()
    , IHomeFragmentView, MenuDialogFragment.OnMenuClickListener, OnRefreshListener {
    /**
     * Assigned only in initView; any update method reached before initData has run throws
     * UninitializedPropertyAccessException on these fields.
     */
    private lateinit var homeSystemListAdapter: HomeSystemListAdapter
    private lateinit var homeWarnListAdapter: HomeWarnListAdapter
    private lateinit var appListAdapter: AppListAdapter
    /**
     * Created on first access, which happens in initView when it is attached to rvDataStatistics.
     */
    private val homeDataStatisticsAdapter: HomeDataStatisticsAdapter by lazy {
        HomeDataStatisticsAdapter()
    }

    /**
     * Calls the IHomeFragmentView body by naming that supertype, since a plain super call would be
     * ambiguous or resolve to the base fragment.
     */
    override fun toastLong(s: String?) {
        super<IHomeFragmentView>.toastLong(s)
    }

    override fun toastShort(s: String?) {
        super<IHomeFragmentView>.toastShort(s)
    }

    override fun createPresenter(): HomeFragmentPresenter {
        return HomeFragmentPresenter()
    }

    /**
     * Order matters: the widgets and adapters are built first, because presenter.initData can call
     * back into the update methods that use them.
     */
    override fun initData(activity: AppCompatActivity) {
        initView()
        initTypeface()
        initAnimation()
        mPresenter.initData(activity)
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Binds every clickable view, sets up the three RecyclerViews and their adapters, fixes the
     * section titles and configures the chart; the click targets routed through onViewClick must
     * match the ids handled there.
     */
    private fun initView() {
        mBind.clMerchant.setOnClickListener(::onViewClick)
        mBind.tvWeatherRetry.setOnClickListener(::onViewClick)
        mBind.ivAdd.setOnClickListener(::onViewClick)
        mBind.includeHomeContentService.tvMoreService.setOnClickListener(::onViewClick)
        mBind.includeHomeContentService.llUrgentContact.setOnClickListener(::onViewClick)
        mBind.includeHomeContentService.ll24Contact.setOnClickListener(::onViewClick)
        mBind.includeHomeContentWarnList.tvMoreRecord.setOnClickListener(::onViewClick)
        // The weather card itself goes straight to doWeatherHome instead of through onViewClick,
        // while the retry text inside the weather area uses onViewClick.
        mBind.layoutHomeWeather.root.setOnClickListener {
            mPresenter.doWeatherHome()

        }
        // Gives the cvText view an item layout; updateWeatherData later feeds it the alarm list
        // and starts and stops its looping.
        mBind.layoutHomeWeather.cvText.addView(R.layout.item_weather_test)
        // Only pull-down refresh is enabled; onRefresh forwards to the presenter, and the spinner
        // keeps going until the presenter calls onRefreshFinished.
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setOnRefreshListener(this)
        mBind.tvMerchant.increaseClickArea(10, 50, 20, 30)
        // Tapping a system card passes the tapped item to goDomainList; the position argument is
        // ignored.
        homeSystemListAdapter = HomeSystemListAdapter().apply {
            setOnItemClickListener { position, info ->
                mPresenter.goDomainList(info)
            }
        }
        appListAdapter = AppListAdapter()
        // Apps are laid out four per row, with dp spacing converted to pixels by DensityUtil for
        // the divider decoration.
        mBind.rvAppList.layoutManager = GridLayoutManager(activity, 4)
        mBind.rvAppList.adapter = appListAdapter
        appListAdapter.setOnItemClickListener { position, info ->
            mPresenter.doAppClick(info)

        }
        mBind.rvAppList.addItemDecoration(
            GridDividerItemDecoration(
                DensityUtil.dp2px(0f), DensityUtil.dp2px(20f), 0
            )
        )
        // The system overview cards sit two per row.
        mBind.includeHomeContentSystemList.rlList.run {
            layoutManager = GridLayoutManager(activity, 2)
            adapter = homeSystemListAdapter
        }
        homeWarnListAdapter = HomeWarnListAdapter()
        mBind.includeHomeContentWarnList.rlList.run {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = homeWarnListAdapter
        }
        homeWarnListAdapter.setOnItemClickListener { position, info ->
            mPresenter.doAlarmItemClick(info)
        }
        val strTitle = "智能应用"
        mBind.includeHomeContentAppList.tvWarningTitle.text = strTitle
        mBind.includeHomeContentAppList.tvWarningTitleExtra.gone()
        mBind.includeHomeContentSystemTitle.tvWarningTitle.text =
            getString(R.string.title_sys_view)
        mBind.includeHomeContentSystemTitle.tvWarningTitleExtra.gone()
        mBind.includeHomeContentDataStatistics.tvWarningTitle.text = "数据概览"
        mBind.includeHomeContentDataStatistics.tvWarningTitleExtra.gone()
        // Switching tabs asks the presenter for the statistics of the chosen tab index; the second
        // callback argument is ignored.
        mBind.viewTab.onTabClickListener = { selectIndex, _ ->
            mPresenter.getMultiLevelViewStatisticsInfo(true, selectIndex)
        }
        // Two-column statistics grid separated by 1dp lines in the c_f7f8fa colour, the same
        // colour used for the placeholder pie slice.
        mBind.rvDataStatistics.layoutManager = GridLayoutManager(activity, 2)
        mBind.rvDataStatistics.adapter = homeDataStatisticsAdapter
        mBind.rvDataStatistics.addItemDecoration(
            GridDividerItemDecoration(
                DensityUtil.dp2px(1f), DensityUtil.dp2px(1f), R.color.c_f7f8fa.toColorInt()
            )
        )
        mBind.tvChartValue.typeface = BaseApplication.getInstance().typeface
        mBind.tvDataCount.typeface = BaseApplication.getInstance().typeface
        initPie()
    }

    /**
     * Configures the donut once: hole at 60% of the radius with a fully opaque white ring out to
     * 62%, no rotation, no legend, description or entry labels, and tap highlighting that the data
     * methods switch on or off.
     */
    private fun initPie() {
        mBind.picChart.setUsePercentValues(false)
        mBind.picChart.setExtraOffsets(0F, 0F, 0F, 0F)
        mBind.picChart.dragDecelerationFrictionCoef = 0.95f
        mBind.picChart.setCenterTextTypeface(BaseApplication.getInstance().typeface)
        mBind.picChart.setDrawHoleEnabled(true)
        mBind.picChart.setHoleColor(Color.WHITE)
        mBind.picChart.setTransparentCircleColor(Color.WHITE)
        mBind.picChart.setTransparentCircleAlpha(255)
        mBind.picChart.holeRadius = 60f
        mBind.picChart.transparentCircleRadius = 62f
        mBind.picChart.setDrawCenterText(true)
        mBind.picChart.rotationAngle = 0f
        mBind.picChart.isRotationEnabled = false
        mBind.picChart.isHighlightPerTapEnabled = true
        mBind.picChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Only entries carrying an OverViewDataItem, as set in updateMultiLevelViewData, fill
            // the centre title and value; an entry without such data leaves the previous text in
            // place.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e != null) {
                    val data = e.data
                    if (data != null && data is OverViewDataItem) {
                        mBind.tvChartTitle.text = data.label
                        mBind.tvChartValue.text = data.count.toString()
                    }
                }

            }

            // Clears the centre texts when a tap deselects the slice.
            override fun onNothingSelected() {
                mBind.tvChartTitle.text = null
                mBind.tvChartValue.text = null
            }

        })
        // Plays an 800 ms vertical grow animation with ease-in-out on the current data.
        mBind.picChart.animateY(800, Easing.EaseInOutQuad) //设置动画
        val legend = mBind.picChart.legend
        legend.isEnabled = false
        mBind.picChart.description.isEnabled = false
        mBind.picChart.setDrawEntryLabels(false)
        mBind.picChart.setEntryLabelColor(Color.WHITE)
    }

    /**
     * Resets the overview for a tab: selects the index, sets the title for indexes 0 to 2 (any
     * other index keeps the old title), clears the total, disables tapping and draws a grey
     * full-circle placeholder before handing the items to the grid with their counts removed.
     */
    override fun resetMultiLevelViewData(index: Int, homeOverViewData: HomeOverViewData?) {
        mBind.viewTab.setSelectIndex(index)
        mBind.picChart.isHighlightPerTapEnabled = false
        when (index) {
            0 -> {
                mBind.tvDataTitle.text = "待处理预警"
                mBind.tvDataCount.text = null
            }

            1 -> {
                mBind.tvDataTitle.text = "近30日预警数"
                mBind.tvDataCount.text = null
            }

            2 -> {
                mBind.tvDataTitle.text = "设备总数"
                mBind.tvDataCount.text = null
            }

            else -> {

            }
        }
        // A single entry of value 1 fills the whole circle, so the chart shows a complete grey
        // ring rather than nothing.
        val arrayList = ArrayList<PieEntry>()
        arrayList.add(PieEntry(1f, ""))
        val colors = ArrayList<Int>()
        colors.add(R.color.c_f7f8fa.toColorInt())
        val dataSet = PieDataSet(arrayList, "Election Results")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 0f
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        dataSet.iconsOffset = MPPointF(0F, 0F)
        dataSet.selectionShift = 2f
        dataSet.colors = colors
        val data = PieData(dataSet)
        mBind.picChart.data = data
        mBind.tvChartTitle.text = null
        mBind.tvChartValue.text = null
        // Removes any highlight left from the previous data set so no slice appears selected on
        // the new one.
        mBind.picChart.highlightValues(null)
        mBind.picChart.invalidate()
        // The grid is visible only when a non-null list with at least one item was supplied;
        // otherwise it is hidden.
        val dataList = homeOverViewData?.list
        if (homeOverViewData != null && dataList != null) {
            mBind.rvDataStatistics.visibleOrGone(dataList.isNotEmpty())
        } else {
            mBind.rvDataStatistics.gone()
        }
        // Sets count to null on the very item objects the caller passed, so the grid receives them
        // with no count, and any other holder of those objects sees the change too.
        val arrayList1 = ArrayList<OverViewDataItem>()
        homeOverViewData?.run {
            list?.forEach {
                it.count = null
                arrayList1.add(it)
            }
        }
        homeDataStatisticsAdapter.updateAdapterDataList(arrayList1)
    }

    /**
     * Draws the real overview: for each item at index k it takes colour
     * ConfigConstants.homeDataColors[k], builds a slice from the item's count (null becomes 0)
     * with the item attached for tap display, and adds the item to the grid list. For example
     * items with counts 5, null and 2 give slices 5, 0 and 2 in the first three configured
     * colours. homeDataColors needs at least as many entries as the list, or indexing throws.
     */
    override fun updateMultiLevelViewData(position: Int, homeOverViewData: HomeOverViewData?) {
        mBind.picChart.animateY(800, Easing.EaseInOutQuad) //设置动画
        val arrayList1 = ArrayList<OverViewDataItem>()
        val arrayList = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        if (homeOverViewData != null) {
            when (position) {
                0 -> {
                    mBind.tvDataTitle.text = "待处理预警"
                }

                1 -> {
                    mBind.tvDataTitle.text = "近30日预警数"
                }

                2 -> {
                    mBind.tvDataTitle.text = "设备总数"
                }

                else -> {

                }
            }
            // Shows the total carried by the data object, independent of the per-item counts.
            mBind.tvDataCount.text = homeOverViewData.count.toString()
            homeOverViewData.list?.forEachIndexed { k, item ->
                colors.add(ConfigConstants.homeDataColors[k])
                val pieEntry: PieEntry = item.count?.let {
                    PieEntry(it.toFloat(), "")
                } ?: PieEntry(0F, "")
                pieEntry.data = item
                arrayList.add(pieEntry)
                arrayList1.add(item)
            }
        }
        // Tapping is allowed only when at least one slice was built; a null input leaves an empty
        // data set with tapping off and the grid hidden, while the title and total keep their
        // earlier text.
        val picChart = mBind.picChart
        picChart.isHighlightPerTapEnabled = arrayList.isNotEmpty()
        val dataSet = PieDataSet(arrayList, "Election Results")
        dataSet.setDrawIcons(false)
        dataSet.sliceSpace = 0f
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        dataSet.iconsOffset = MPPointF(0F, 0F)
        dataSet.selectionShift = 2f
        dataSet.colors = colors
        val data = PieData(dataSet)
        mBind.picChart.data = data
        mBind.tvChartTitle.text = null
        mBind.tvChartValue.text = null
        mBind.picChart.highlightValues(null)
        mBind.picChart.invalidate()
        // The grid shows exactly the items that became slices, so it hides when the list is null
        // or empty.
        mBind.rvDataStatistics.visibleOrGone(arrayList1.isNotEmpty())
        // When the reported total is exactly 0, the coloured data set just built is replaced by
        // the same grey single-slice placeholder used on reset, and tapping is turned off; the
        // grid still receives the zero-count items.
        if (homeOverViewData != null && homeOverViewData.count == 0L) {
            mBind.picChart.isHighlightPerTapEnabled = false
            val arrayList = ArrayList<PieEntry>()
            arrayList.add(PieEntry(1f, ""))
            val colors = ArrayList<Int>()
            colors.add(R.color.c_f7f8fa.toColorInt())
            val dataSet = PieDataSet(arrayList, "Election Results")
            dataSet.setDrawIcons(false)
            dataSet.sliceSpace = 0f
            dataSet.setDrawIcons(false)
            dataSet.setDrawValues(false)
            dataSet.iconsOffset = MPPointF(0F, 0F)
            dataSet.selectionShift = 2f
            dataSet.colors = colors
            val data = PieData(dataSet)
            mBind.picChart.data = data
            mBind.tvChartTitle.text = null
            mBind.tvChartValue.text = null
            mBind.picChart.highlightValues(null)
            mBind.picChart.invalidate()
        }
        // Unlike the reset path, the items go to the grid with their counts untouched.
        homeDataStatisticsAdapter.updateAdapterDataList(arrayList1)
    }


    /**
     * Applies the shared application typeface to the numeric alarm counts and temperature fields.
     */
    private fun initTypeface() {
        mBind.includeHomeContentWarnList.tvWarnTotalCount.typeface =
            BaseApplication.getInstance().typeface
        mBind.includeHomeContentWarnList.tvWarnUndoneCount.typeface =
            BaseApplication.getInstance().typeface
        mBind.includeHomeContentWarnList.tvWarningDoneCount.typeface =
            BaseApplication.getInstance().typeface
        mBind.layoutHomeWeather.tvTemp.typeface =
            BaseApplication.getInstance().typeface
        mBind.layoutHomeWeather.tvTempNum.typeface =
            BaseApplication.getInstance().typeface
    }

    /**
     * Starts the 2000 ms self-rotation on the logo backgrounds of both the alarm list card and the
     * no-alarm card.
     */
    private fun initAnimation() {
        AppAnimationUtils.getAnimationRoateBySelf(
            mBind.includeHomeContentWarnList.ivWarnLogoBg, 2000L
        )
        AppAnimationUtils.getAnimationRoateBySelf(
            mBind.includeHomeContentWarnNormal.ivWarningLogoBg, 2000L
        )
    }

    /**
     * Inflates the generated view binding that BaseFragment exposes as mBind.
     */
    override fun initBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean,
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, attachToRoot)
    }

    override fun updateMerchantName(name: CharSequence?) {
        mBind.tvMerchant.text = name
    }

    override fun setLocationDesc(location: String) {
        mBind.tvLocationDesc.text = location
    }

    /**
     * Shows or removes the whole weather container; GONE also frees its layout space.
     */
    override fun setWeatherVisible(visible: Boolean) {
        if (visible) {
            mBind.flWeather.visibility = View.VISIBLE
        } else {
            mBind.flWeather.visibility = View.GONE
        }
    }

    /**
     * The weather alert row and the normal weather card are mutually exclusive: showing one always
     * hides the other.
     */
    override fun setWeatherAlertVisible(visible: Boolean) {
        if (visible) {
            mBind.llWeatherAlert.visibility = View.VISIBLE
            mBind.layoutHomeWeather.root.visibility = View.GONE
        } else {
            mBind.llWeatherAlert.visibility = View.GONE
            mBind.layoutHomeWeather.root.visibility = View.VISIBLE
        }
    }

    /**
     * Each text field is overwritten only when the new value is non-blank, so a blank or missing
     * value keeps what was shown before; wind is written only when both direction and level are
     * present.
     */
    override fun updateWeatherData(data: WeatherDetailInfo) {
        Glide.with(this@HomeFragment)
            .load(
                data.now?.iconUrl
            )
            .into(mBind.layoutHomeWeather.ivWeatherIcon)
        if (!data.now?.condition.isNullOrBlank()) {
            mBind.layoutHomeWeather.tvWeatherState.text =
                data.now?.condition
        }
        if (!data.now?.tmp.isNullOrBlank()) {  //温度
            mBind.layoutHomeWeather.tvTemp.text =
                data.now?.tmp
        }
        if (!data.now?.humidity.isNullOrBlank()) { //湿度
            mBind.layoutHomeWeather.tvWet.text = "相对湿度 ${data.now?.humidity}%"
        }
        // Both non-blank checks can only pass when data.now was non-null at the time they ran.
        if (!data.now?.windDir.isNullOrBlank() && !data.now?.windLevel.isNullOrBlank()) {
            mBind.layoutHomeWeather.tvWind.text =
                "${data.now!!.windDir} ${data.now!!.windLevel}级"
        }

        // The tip line is shown only for non-blank text and hidden when tips is null.
        data.now?.tips?.let {
            mBind.layoutHomeWeather.tvAlert.visibleOrGone(!it.isBlank())
            mBind.layoutHomeWeather.tvAlert.text = it
        } ?: run {
            mBind.layoutHomeWeather.tvAlert.visibleOrGone(false)
        }
        // The alarm ticker is stopped, shown only when there are alarms, refreshed with a 5000 ms
        // interval when the list is non-empty, and then started again in every case.
        mBind.layoutHomeWeather.cvText.stopLooping()
        mBind.layoutHomeWeather.cvText.visibleOrGone(data.alarms.isNullOrEmpty().not())
        if (data.alarms.isNullOrEmpty().not()) {
            mBind.layoutHomeWeather.cvText.upDataListAndView(data.alarms, 5000)
        }
        mBind.layoutHomeWeather.cvText.startLooping()
    }


    override fun setWarnStatisticsVisible(visible: Boolean) {
        mBind.rlWarnInfo.visibleOrGone(visible)
    }

    override fun setMultiLevelViewStatisticsVisible(visible: Boolean) {
        mBind.llDataStatistics.visibleOrGone(visible)
    }

    /**
     * Synchronized on the fragment instance, so it cannot overlap with updateWarnList.
     */
    @Synchronized
    override fun updateWarnStatistics(alarmInfo: AlarmStatisticsInfo) {
        // A total of zero swaps the alarm list card for the no-alarm card and leaves the old
        // counts untouched in the hidden list card.
        if (alarmInfo.total == 0) {
            mBind.includeHomeContentWarnNormal.root.visibleOrGone(true)
            mBind.includeHomeContentWarnList.root.visibleOrGone(false)
        } else {
            mBind.includeHomeContentWarnNormal.root.visibleOrGone(false)
            mBind.includeHomeContentWarnList.root.visibleOrGone(true)
            mBind.includeHomeContentWarnList.tvWarnTotalCount.text =
                StringUtils.getCountStringValue(alarmInfo.total)
            mBind.includeHomeContentWarnList.tvWarnUndoneCount.text =
                StringUtils.getCountStringValue(alarmInfo.unprocessed)
            mBind.includeHomeContentWarnList.tvWarningDoneCount.text =
                StringUtils.getCountStringValue(alarmInfo.processed)
            // Any unprocessed alarm switches to the warning icon and background; otherwise the
            // safe pair is shown. The rotation is restarted after the background image is
            // replaced.
            if (alarmInfo.unprocessed > 0) {
                mBind.includeHomeContentWarnList.ivWarnLogo.setImageResource(R.drawable.icon_warn_ing)
                mBind.includeHomeContentWarnList.ivWarnLogoBg.setImageResource(R.drawable.bg_vector_warning_logo)
            } else {
                mBind.includeHomeContentWarnList.ivWarnLogo.setImageResource(R.drawable.icon_warn_safe)
                mBind.includeHomeContentWarnList.ivWarnLogoBg.setImageResource(R.drawable.bg_vector_warn_logo)
            }
            AppAnimationUtils.getAnimationRoateBySelf(
                mBind.includeHomeContentWarnList.ivWarnLogoBg,
                2000L
            )
        }

    }

    /**
     * Shows at most three alarms: with five alarms the first three are shown and the more-records
     * link and its divider appear; with three or fewer all are shown and both are hidden. An empty
     * list hides the whole list block.
     */
    @Synchronized
    override fun updateWarnList(updateWarnList: List<AlarmListItem>) {
        mBind.includeHomeContentWarnList.llWarnList.visibleOrGone(updateWarnList.isNotEmpty())

        if (updateWarnList.size > 3) {
            // subList is a view over the caller's list rather than a separate copy.
            homeWarnListAdapter.updateAdapterDataList(updateWarnList.subList(0, 3))
            mBind.includeHomeContentWarnList.tvMoreRecord.visibleOrGone(true)
            mBind.includeHomeContentWarnList.viewMoreRecordLine.visibleOrGone(true)
        } else {
            mBind.includeHomeContentWarnList.tvMoreRecord.visibleOrGone(false)
            mBind.includeHomeContentWarnList.viewMoreRecordLine.visibleOrGone(false)
            homeWarnListAdapter.updateAdapterDataList(updateWarnList)
        }
    }

    override fun updateSystemStatistics(systemInfo: ArrayList<DeviceCountDomainBean>) {
        homeSystemListAdapter.updateAdapterDataList(systemInfo)
    }


    /**
     * Passes the menu items to MenuDialogFragment as a Serializable under "pop_menu_list",
     * registers this fragment to receive the chosen item and anchors the dialog to the top bar;
     * nothing is shown if the fragment has no activity.
     */
    override fun showDialog(popMenuItemList: ArrayList<PopMenuItem>) {
        val fragment = MenuDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("pop_menu_list", popMenuItemList)
        fragment.arguments = bundle
        fragment.setOnMenuClickListener(this)
        activity?.run {
            fragment.show(
                this.supportFragmentManager,
                "mainMenuDialog",
                mBind.rlTopBar,
            )
        }
    }


    /**
     * Maps the chosen item's type string to a presenter action; a null item or an unlisted type
     * does nothing.
     */
    override fun onMenuDialogFragmentDismiss(menuItem: PopMenuItem?) {
        when (menuItem?.type) {
            "menu_nearly_device" -> {
                mPresenter.doNearlyDevice()
            }

            "menu_scan" -> {
                mPresenter.doScan()
            }

            "menu_default_view" -> {
                mPresenter.doSwitchToViewMode()
            }
        }
    }

    /**
     * Shared handler for the views bound in initView, dispatched by view id; an id not listed here
     * is ignored.
     */
    fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_weather_retry -> mPresenter.doWeatherData()
            R.id.cl_merchant -> mPresenter.doMerchantPage()
            R.id.tv_more_service -> mPresenter.doMoreService()
            R.id.ll_urgent_contact -> mPresenter.doUrgentContact()
            R.id.ll_24_contact -> mPresenter.do24Contact()
            R.id.tv_more_record -> mPresenter.doWarnListPage()
            R.id.iv_add -> mPresenter.showDialog()
        }
    }

    /**
     * Runs the interface's own startAC body first, then launches the intent from this fragment.
     */
    override fun startAC(intent: Intent) {
        super<IHomeFragmentView>.startAC(intent)
        startActivity(intent)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }


    override fun onFragmentStart() {
    }

    override fun onFragmentStop() {

    }

    /**
     * Pull-to-refresh only notifies the presenter; stopping the spinner is left to
     * onRefreshFinished.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPresenter.doRefresh()
    }

    override fun onRefreshFinished() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun updateServiceDays(desc: String) {
        mBind.includeHomeContentService.tvDays.text = desc
    }

    override fun showProgressDialogWithMsg(s: String?) {
        super<IHomeFragmentView>.showProgressDialogWithMsg(s)
    }

    /**
     * The app section is hidden when the list is empty, but the adapter still receives the empty
     * list.
     */
    override fun updateAppList(appList: ArrayList<AppListMenu>) {
        mBind.llAppList.visibleOrGone(appList.isNotEmpty())
        appListAdapter.updateAdapterDataList(appList)
    }

    override fun setMultiLevelViewTagVisible(isMultiLevelView: Boolean) {
        mBind.tvMultiLevelTag.visibleOrGone(isMultiLevelView)
    }
}
