/*
 * Weather home screen that shows the temperature, a weather description, alarms, a grid of
 * parameters and an hourly forecast, all pushed in by the presenter through the
 * IWeatherHomeActivityView callbacks. onCreateInit first wires the views and the three adapters
 * and only then asks the presenter for data, so every update method can assume its adapter is
 * already attached. Scrolling the content and pulling the refresh header both feed setBgHeigth,
 * which resizes the background and two icons. Scrolling also drives switchTopBarStatus, which
 * stores isTransparent and then reapplies the status bar style through setMyCurrentStatusBar.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseHolder
import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.server.bean.HourDetailBean
import com.midarel.common.server.bean.WeatherAlarmBean
import com.midarel.common.server.bean.WeatherConfigBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.SimpleMultiPurposeListener
import com.midarel.common.widgets.WeatherAlarmTipDialog
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityWeatherHomeBinding
import com.midarel.lingsi.databinding.ItemAdapterWeatherHomeAlarmListBinding
import com.midarel.lingsi.databinding.ItemAdapterWeatherHomeHourNoticeListBinding
import com.midarel.lingsi.databinding.ItemAdapterWeatherHomeParamsListBinding
import com.midarel.lingsi.ui.imainviews.IWeatherHomeActivityView
import com.midarel.lingsi.ui.presenter.WeatherHomeActivityPresenter
import java.util.Date
import kotlin.math.abs

class WeatherHomeActivity : BaseActivity<IWeatherHomeActivityView, WeatherHomeActivityPresenter, ActivityWeatherHomeBinding>(), IWeatherHomeActivityView {

    override fun showProgressDialog() {

    }

    /**
     * Full background height, 60% of the screen height, read lazily once mActivity exists; a 2000
     * px screen gives 1200.
     */
    private val defaultBgHeight by lazy { (ScreenUtils.getScreenHeight(mActivity) * 0.6).toInt() }
    /**
     * Read lazily on the first setBgHeigth call, before that call overwrites iv1's height, so it
     * keeps the layout height as the fixed base that later scaling multiplies.
     */
    private val iv1BaseHeight by lazy { mBind.iv1.layoutParams.height }
    private val iv2BaseHeight by lazy { mBind.iv2.layoutParams.height }
    /**
     * Built on the first alarm click and reused for every later click.
     */
    private val weatherAlarmTipDialog by lazy {
        WeatherAlarmTipDialog(mActivity, R.style.SliderVertifyDialogStyle)
    }
    private val alarmAdapter = object : BaseAdapter<WeatherAlarmBean, ItemAdapterWeatherHomeAlarmListBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) = ItemAdapterWeatherHomeAlarmListBinding.inflate(inflater, parent, false)

        // A non-null backRGB tints both the logo background and the text; when it is null the
        // item's existing colours are left unchanged.
        override fun convert(context: Context, holder: BaseHolder<ItemAdapterWeatherHomeAlarmListBinding>, position: Int, mData: List<WeatherAlarmBean>) {
            mData[position].apply {
                backRGB?.let {
                    // mutate() gives this view its own drawable state, so the tint does not spread
                    // to other views that share the same background resource.
                    holder.mBind.ivAlarmLogo.background.mutate().setTint(Color.parseColor(it))
                    holder.mBind.tvDesc.setTextColor(Color.parseColor(it))
                }
                holder.mBind.tvDesc.text = text
                // The divider is hidden only on the last row.
                holder.mBind.viewLine.visibleOrGone(position != mData.size - 1)
            }

        }
    }
    private val paramsAdapter = object : BaseAdapter<WeatherConfigBean, ItemAdapterWeatherHomeParamsListBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) = ItemAdapterWeatherHomeParamsListBinding.inflate(inflater, parent, false)

        override fun convert(context: Context, holder: BaseHolder<ItemAdapterWeatherHomeParamsListBinding>, position: Int, mData: List<WeatherConfigBean>) {
            // The icon is looked up by the item's type; a type missing from the map leaves the
            // image untouched.
            ConfigStatusAnalyzer.weatherParamResMap[mData[position].type]?.let {
                holder.mBind.ivLogo.setImageResource(it)
            }
            // Wind rows get a fixed title and join name, value and unit with spaces, so name "NE",
            // value "3" and unit "级" show "NE 3 级". A null value shows the shot_line string
            // instead.
            if (mData[position].type == "windLevel") {
                holder.mBind.tvTitle.text = "风向"
                val value = mData[position].value
                if (value != null) {
                    holder.mBind.tvValue.text = mData[position].name + " " + value+" " + mData[position].unit
                } else {
                    holder.mBind.tvValue.text = R.string.shot_line.toStringValue()
                }
            } else {
                // Other rows use the name as the title and join value and unit with no space, so
                // "26" and "°C" give "26°C".
                holder.mBind.tvTitle.text = mData[position].name
                val value = mData[position].value
                if (value != null) {
                    holder.mBind.tvValue.text = value + mData[position].unit
                } else {
                    holder.mBind.tvValue.text = R.string.shot_line.toStringValue()
                }
            }


        }
    }
    private val noticeAdapter = object : BaseAdapter<HourDetailBean, ItemAdapterWeatherHomeHourNoticeListBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean) = ItemAdapterWeatherHomeHourNoticeListBinding.inflate(inflater, parent, false)

        override fun convert(context: Context, holder: BaseHolder<ItemAdapterWeatherHomeHourNoticeListBinding>, position: Int, mData: List<HourDetailBean>) {
            // Formats the item's timestamp and the current time with the same pattern; when they
            // match, the slot counts as the current one and gets the "现在" label and the darker
            // value colour.
            if (DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_24, mData[position].timestamp) == DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_24, Date().time)) {
                holder.mBind.tvTitle.text = "现在"
                holder.mBind.tvValue.setTextColor(R.color.c_0d1014.toColorInt())
            } else {
                // Every other slot shows its time formatted with TIME_PATTERN_23, followed by
                // ":00".
                holder.mBind.tvTitle.text = DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_23, mData[position].timestamp) + ":00"
                holder.mBind.tvValue.setTextColor(R.color.c_505359.toColorInt())
            }
            // A missing temperature shows the shot_line string; otherwise a degree sign is
            // appended.
            mData[position].tmp?.let {
                holder.mBind.tvValue.text = it + "°"
            } ?: let {
                holder.mBind.tvValue.text = R.string.shot_line.toStringValue()
            }
            holder.mBind.ivLogo.loadImage(mData[position].iconUrl)

        }
    }

    //判断是否是透明状态栏
    private var isTransparent: Boolean = true

    override fun initViewBinding(): ActivityWeatherHomeBinding {
        return ActivityWeatherHomeBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): WeatherHomeActivityPresenter {
        return WeatherHomeActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // initView must run first, because the presenter's callbacks write into adapters and
        // listeners that initView attaches.
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.tvTemp.typeface = BaseApplication.getInstance().typeface
        //设置需要覆盖标题栏实现透明状态栏的View的高度
        (mBind.llTopBar.layoutParams as ConstraintLayout.LayoutParams).topMargin = ScreenUtils.getStatusBarHeight(mActivity) - DpUtils.dp2px(mActivity, 2)

        (mBind.ivTop.layoutParams as ConstraintLayout.LayoutParams).height = defaultBgHeight
        (mBind.ivBg.layoutParams as ConstraintLayout.LayoutParams).height = defaultBgHeight
        // The top bar stays transparent until its bottom edge, measured as scroll distance plus
        // status bar height plus bar height, reaches the top of ivBottomCover. This runs on every
        // scroll event, so the bar style is reapplied even when it has not changed.
        mBind.nsvContent.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY + ScreenUtils.getStatusBarHeight(mActivity) + mBind.llTopBar.height < mBind.ivBottomCover.top) {
                switchTopBarStatus(true)
            } else {
                switchTopBarStatus(false)
            }
            // The background follows the scroll only within its own height. At scrollY 300 it
            // shrinks by 300; past defaultBgHeight, the last size set is kept.
            if (scrollY <= defaultBgHeight) {
                setBgHeigth(-scrollY)
            }

        }

        // Pull-to-refresh is the only gesture enabled; loading more, manual or automatic, is
        // switched off.
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        // The header keeps showing as refreshing until finishRefresh is called.
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.refreshData()
        }
        mBind.tvExit.setOnClickListener { finish() }
        mBind.tvStationName.setOnClickListener { mPresenter.doStationList() }
        mBind.tvHistoryRecord.setOnClickListener { mPresenter.doHistory() }
        mBind.rvAlarmsList.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.rvAlarmsList.adapter = alarmAdapter
        // Opens the shared dialog filled with the clicked alarm's text, title and description.
        alarmAdapter.setOnItemClickListener { _, t ->
            weatherAlarmTipDialog.setContent(t.text, t.title, t.description).show()
        }
        // Parameters are laid out in a two-column grid, and the hourly forecast scrolls
        // horizontally.
        mBind.rvParamsList.layoutManager = GridLayoutManager(mActivity, 2)
        mBind.rvParamsList.adapter = paramsAdapter
        mBind.rvHoursNotice.layoutManager = LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mBind.rvHoursNotice.adapter = noticeAdapter
        mBind.smartRefreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // While the header is pulled, offset is zero or positive, so the background stretches
            // by that amount and the icon scale stays at 1.
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                setBgHeigth(offset)
            }

        })
    }

    //按偏移量调整背景高度，上移时按比例缩放iv1、iv2
    private fun setBgHeigth(offset: Int) {
        (mBind.ivBg.layoutParams as ConstraintLayout.LayoutParams).let {
            // Height is the default plus the offset: 1200 + 150 while the header is pulled gives
            // 1350, and 1200 − 300 after scrolling gives 900. The params are assigned back so that
            // the view lays itself out again.
            it.height = defaultBgHeight + offset
            mBind.ivBg.layoutParams = it
        }
        // Scale factor for iv1 and iv2: 1 while the refresh header pulls down (offset >= 0),
        // shrinking toward 0 as content scrolls up. With defaultBgHeight 1200 and offset -300, sp
        // = 1 - 300/1200 = 0.75. It multiplies the stored base height, so the icons grow back
        // when the content scrolls down again.
        val sp = if (offset < 0) 1 - abs(offset) * 1f / defaultBgHeight else 1f
        (mBind.iv1.layoutParams as ConstraintLayout.LayoutParams).let {
            it.height = (iv1BaseHeight * sp).toInt()
            mBind.iv1.layoutParams = it
        }
        (mBind.iv2.layoutParams as ConstraintLayout.LayoutParams).let {
            it.height = (iv2BaseHeight * sp).toInt()
            mBind.iv2.layoutParams = it
        }
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // The transparent state lets content draw under a clear status bar with light icons, while
        // the white state uses a white bar with dark icons.
        if (isTransparent) {
            immersionBar.reset().fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).transparentStatusBar().init()
        } else {
            immersionBar.reset().fitsSystemWindows(false).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        }
        return true
    }

    override fun loadBgurl(url: String?) {
        // A non-null url is loaded through loadImage, with the bundled top background also passed
        // in; a null url shows that bundled background directly.
        url?.let {
            mBind.ivBg.loadImage(it, R.drawable.bg_weather_top, null)
        } ?: let {
            mBind.ivBg.setImageResource(R.drawable.bg_weather_top)
        }
    }

    override fun setStationName(sn: String?, name: String?) {
        // Visibility depends on sn, but the text shown is name.
        mBind.tvStationName.visibleOrGone(!sn.isNullOrBlank())
        mBind.tvStationName.text = name
    }

    override fun switchTopBarStatus(isTransparent: Boolean) {
        // The flag must be stored before the branch, because setMyCurrentStatusBar at the end
        // reads it to choose the status bar style.
        this.isTransparent = isTransparent
        if (isTransparent) {
            mBind.llTopBar.setBackgroundColor(R.color.transparent.toColorInt())
            mBind.tvStationName.setTextColor(R.color.white.toColorInt())
            mBind.tvExit.setBackgroundResource(R.drawable.shape_bg_38ffffff_corner_14dp)
            mBind.tvExit.setTextColor(R.color.white.toColorInt())
            // The dropdown arrow is white in this state so it shows against the transparent bar.
            val drawable: Drawable = resources.getDrawable(R.drawable.icon_spinner_down_white)
            mBind.tvStationName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        } else {
            mBind.llTopBar.setBackgroundColor(R.color.white.toColorInt())
            mBind.tvStationName.setTextColor(R.color.c_0d1014.toColorInt())
            mBind.tvExit.setBackgroundResource(R.drawable.shape_bg_eaebee_corner_14dp)
            mBind.tvExit.setTextColor(R.color.c_1f2126.toColorInt())
            val drawable: Drawable = resources.getDrawable(R.drawable.icon_spinner_down)
            mBind.tvStationName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        // Both branches replace the drawable, so the 4 dp gap between name and arrow is set again
        // afterwards.
        mBind.tvStationName.compoundDrawablePadding = DpUtils.dp2px(mActivity, 4)
        setMyCurrentStatusBar()
    }

    override fun updateTemp(temp: String) {
        mBind.tvTemp.text = temp
    }

    override fun updateWeatherDesc(desc: String?, air: String?) {
        // The separator appears only when both the description and the air text are non-blank.
        mBind.viewWeatherLine.visibleOrGone(!desc.isNullOrBlank() && !air.isNullOrBlank())
        mBind.tvWeatherDesc.text = desc
        mBind.tvWeatherAir.text = air
    }

    override fun updateWeatherAlarmList(list: MutableList<WeatherAlarmBean>) {
        // An empty list hides the alarm section entirely.
        mBind.rvAlarmsList.visibleOrGone(list.isNotEmpty())
        alarmAdapter.updateAdapterDataList(list)
    }

    override fun updateWeatherParamsList(list: MutableList<WeatherConfigBean>, desc: String?) {
        // A blank description hides the alert line, and the parameter grid is refreshed either
        // way.
        mBind.tvAlert.visibleOrGone(!desc.isNullOrBlank())
        mBind.tvAlert.text = desc
        paramsAdapter.updateAdapterDataList(list)
    }

    override fun updateWeatherNoticeList(list: MutableList<HourDetailBean>) {
        noticeAdapter.updateAdapterDataList(list)
    }

    override fun updateSunRiseTime(time: String) {
        mBind.tvSunrise.text = time
    }

    override fun updateSunSetTime(time: String) {
        mBind.tvSunset.text = time
    }

    override fun setNoticeDetailViewVisible(visible: Boolean) {
        // The detail view and its failure view are always shown in opposite states.
        mBind.clNotice.visibleOrGone(visible)
        mBind.clNoticeFailed.visibleOrGone(!visible)
    }

    override fun setHistoryVisible(visible: Boolean) {
        mBind.tvHistoryRecord.visibleOrGone(visible)
    }

    override fun finishRefresh() {
        // Load-more is also finished, even though it is disabled in initView.
        mBind.smartRefreshLayout.finishRefresh()
        mBind.smartRefreshLayout.finishLoadMore()
    }

    override fun forcesRefresh() {
        // autoRefresh plays the header animation and fires the refresh listener, which calls
        // presenter.refreshData.
        mBind.smartRefreshLayout.autoRefresh()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun toastShort(msg: String?) {
        msg?.apply {
            // Null or empty messages are dropped; other messages show near the top with a 0.1
            // vertical margin.
            if (!TextUtils.isEmpty(this)) ToastHelper.shortMsg(this, Gravity.TOP, R.drawable.shape_0d1014_12_conner_32dp, verticalMargin = 0.1f)
        }
    }
}
