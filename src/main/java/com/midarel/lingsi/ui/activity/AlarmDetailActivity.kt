/*
 * Shows one alarm event and lets the user act on it, as the view half of a presenter pair.
 * onCreateInit builds the lists, pop-ups and listeners, then asks AlarmDetailActivityPresenter to
 * load data; the presenter pushes results back through the IAlarmDetailActivityView callbacks.
 * setAlarmCardType picks which fragments fill the media and content frames from the rule action
 * type or card type, then rebuilds the floating section indicator from fastViewList. The scroll
 * listener and the indicator's title clicks both read fastViewList and spaceHeight, which keeps
 * the highlighted section and the scroll position in step. Player events, captures, configuration
 * changes and downloads are forwarded to whichever video fragment exists, and every confirmed
 * pop-up result goes to the presenter's uploadImage.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.AlarmDealModel
import com.midarel.common.model.ImageItem
import com.midarel.common.model.PopMenuItem
import com.midarel.common.server.bean.AlarmAssoDevice
import com.midarel.common.server.bean.AlarmCameras
import com.midarel.common.server.bean.AlarmDetailInfo
import com.midarel.common.server.bean.Contact
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceContactListAdapter
import com.midarel.lingsi.adapter.TimeLineAdapter
import com.midarel.lingsi.databinding.ActivityAlarmDetailBinding
import com.midarel.lingsi.databinding.ItemAdapterAssoDeviceListBinding
import com.midarel.lingsi.model.AlarmTabItem
import com.midarel.lingsi.model.TimeLineModel
import com.midarel.lingsi.ui.fragment.AlarmDetailCareForTheElderlyFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailFaceCaptureFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailMultiCaptureFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailMultiVideoFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailPersonControlFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailPersonDepartureFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailSensorFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailSimpleRecordFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailVideoFragment
import com.midarel.lingsi.ui.fragment.AlarmDetailWeatherDisasterFragment
import com.midarel.lingsi.ui.imainviews.IAlarmDetailActivityView
import com.midarel.lingsi.ui.presenter.AlarmDetailActivityPresenter
import com.midarel.lingsi.widget.AlarmCameraDealPopUtils
import com.midarel.lingsi.widget.AlarmFinishPopUtils
import com.midarel.lingsi.widget.AlarmSensorDealPopUtils
import com.midarel.lingsi.widget.MoreBtnDialogFragment
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.VideoPlayerManager

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The activity is also its own MoreBtnDialogFragment listener, so choices made in the More menu
 * come back through onMenuDialogFragmentDismiss.
 */
class AlarmDetailActivity :
    BasePlayActivity<IAlarmDetailActivityView, AlarmDetailActivityPresenter, ActivityAlarmDetailBinding>(),
    IAlarmDetailActivityView, MoreBtnDialogFragment.OnMenuClickListener {
    /**
     * Created on first use. initView sets its text color and click handler, and updateContact
     * replaces its rows.
     */
    private val deviceContactListAdapter by lazy { DeviceContactListAdapter() }
    /**
     * Assigned in initView and read in initListener, so initView has to run first or the lateinit
     * read throws.
     */
    private lateinit var timeLineAdapter: TimeLineAdapter
    /**
     * Set by the weather-disaster branch and by the single-camera card branches of
     * setAlarmCardType, and null otherwise. That is why every forward to it uses ?. instead of a
     * direct call.
     */
    private var videoFragment: AlarmDetailVideoFragment? = null
    /**
     * Set only for MultiCaptureCard. Every forward to it uses ?. because it is null for all other
     * card types.
     */
    private var multiVideoFragment: AlarmDetailMultiVideoFragment? = null

    /**
     * All four pop-ups are built in initView. onActivityResult and the show and dismiss callbacks
     * read them, so none of these may run before initView.
     */
    private lateinit var alarmSensorDealPopUtils: AlarmSensorDealPopUtils
    private lateinit var alarmFinishPopUtils: AlarmFinishPopUtils
    /**
     * A second AlarmFinishPopUtils instance used for supplementing a finished event. Keeping it
     * apart from alarmFinishPopUtils gives each its own showing state, show and dismiss calls, and
     * activity-result handling.
     */
    private lateinit var alarmSupplementPopUtils: AlarmFinishPopUtils
    private lateinit var alarmCameraDealPopUtils: AlarmCameraDealPopUtils
    /**
     * Replaced as a whole by updateTabType, which stores the presenter's list by reference.
     */
    private var tabTypeList = ArrayList<AlarmTabItem>()
    /**
     * Pixel offset derived from 40 dp by DensityUtil.dp2px. It sets both the scroll position where
     * the floating indicator appears and the point a title click scrolls to. For example, if it
     * comes to 120 px, a tap on a section whose top is at 1600 scrolls to 1480.
     */
    val spaceHeight = DensityUtil.dp2px(30f + 10f)
    /**
     * Horizontal strip of associated devices. Items arrive from updateAssoDevice as a List<Any>
     * and are cast back to AlarmAssoDevice in convert.
     */
    private val assoDeviceAdapter = object : BaseAdapter<Any, ViewBinding>() {
        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemAdapterAssoDeviceListBinding {
            return ItemAdapterAssoDeviceListBinding.inflate(layoutInflater)
        }

        // Each row shows only an icon. The device's subsystem category selects an entry in the
        // cached sensorDeviceConfig, and that entry's logo is loaded and tinted with c_2b6de5.
        // When the config or the category entry is absent, nothing is loaded into the row.
        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            // Throws ClassCastException if anything other than an AlarmAssoDevice is put in the
            // list.
            val deviceInfo = mData[position] as AlarmAssoDevice
            val sensorDeviceConfig = PreferenceManager.sensorDeviceConfig
            var logo = ""
            val config = sensorDeviceConfig?.deviceCategory?.get(deviceInfo.subsystem.category)
            if (config != null) {
                logo = config.logo.orEmpty()
                (holder.mBind as ItemAdapterAssoDeviceListBinding).ivImage.loadImage(logo)
                (holder.mBind as ItemAdapterAssoDeviceListBinding).ivImage.setColorFilter(
                    R.color.c_2b6de5.toColorInt()
                )
            }
        }
    }
    /**
     * Ordered list of (title, section root view) pairs. initFloatIndicator fills it, the title
     * views and the scroll listener read it by index, and getFastViewList exposes the same
     * instance.
     */
    internal val fastViewList = ArrayList<Pair<String, View>>()
    /**
     * The order matters. initView creates timeLineAdapter and the pop-ups that initListener and
     * onActivityResult need. initData runs last, so presenter callbacks find the views, adapters
     * and pop-ups already set up.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initView()
        initListener()
        initPlayer()
        mPresenter.initData(this)
    }

    /**
     * Shows or hides the whole bottom button bar. updateBottomBtnView then decides which buttons
     * inside it are shown.
     */
    override fun updateBottomBtnVisible(visible: Boolean) {
        mBind.llBottomBtn.visibleOrGone(visible)
    }

    /**
     * The project row appears only in multi-level view and only when the value is not blank. The
     * text is still written while the row is hidden.
     */
    override fun setProjectInfo(value: String?) {
        mBind.includeAlarmDetailEventInfo.groupProject.visibleOrGone(
            PreferenceManager.isMultiLevelView() && !value.isNullOrBlank()
        )
        mBind.includeAlarmDetailEventInfo.tvProject.text = value
    }

    /**
     * Same rule as setProjectInfo, applied to the project owner row.
     */
    override fun setProjectOwnerInfo(value: String?) {
        mBind.includeAlarmDetailEventInfo.groupProjectOwner.visibleOrGone(
            PreferenceManager.isMultiLevelView() && !value.isNullOrBlank()
        )
        mBind.includeAlarmDetailEventInfo.tvProjectOwner.text = value
    }

    /**
     * Only the single-camera fragment handles the live pop. Without a videoFragment the call does
     * nothing.
     */
    override fun showCameraLivePop() {
        videoFragment?.showCameraLivePop()
    }

    /**
     * A null capture is dropped. Otherwise the bitmap goes to whichever of the two video fragments
     * exists.
     */
    override fun onCaptured(bitmap: Bitmap?) {
        if (bitmap == null) return
        videoFragment?.onCaptured(bitmap)
        multiVideoFragment?.onCaptured(bitmap)
    }

    private fun initView() {
        // The favorite icon ends up hidden with the uncollected image. setFavoriteViewVisible and
        // showPageNormal can show it later, and setFavoriteView swaps the image.
        mBind.toolbarCommon.toolbarRightIv.visibleOrGone(true)
        mBind.toolbarCommon.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_un)
        mBind.toolbarCommon.toolbarRightIv.gone()
        // Only pull-to-refresh is enabled. It calls requestData(false), while the blank layout's
        // retry in initListener calls requestData(true); onRefreshFinished stops the refresh
        // spinner.
        mBind.smartRefreshLayout.setEnableRefresh(true)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnRefreshListener {
            mPresenter.requestData(false)
        }
        // Each pop-up's confirm hands its AlarmDealModel to uploadImage, so every deal, finish and
        // supplement submission goes through the same presenter method. The dismiss callbacks do
        // nothing.
        alarmSensorDealPopUtils = AlarmSensorDealPopUtils(this)
        alarmSensorDealPopUtils.onClickListener = object :
            AlarmSensorDealPopUtils.OnConfirmResultListener {
            override fun doConfirmResult(alarmDealModel: AlarmDealModel?) {
                mPresenter.uploadImage(alarmDealModel)
            }

            override fun onDismissIt() {
            }

        }

        alarmFinishPopUtils = AlarmFinishPopUtils(this)
        alarmFinishPopUtils.onClickListener = object :
            AlarmFinishPopUtils.OnConfirmResultListener {
            override fun doConfirmResult(alarmDealModel: AlarmDealModel?) {
                mPresenter.uploadImage(alarmDealModel)
            }

            override fun onDismissIt() {
            }

        }

        alarmSupplementPopUtils = AlarmFinishPopUtils(this)
        alarmSupplementPopUtils.onClickListener = object :
            AlarmFinishPopUtils.OnConfirmResultListener {
            override fun doConfirmResult(alarmDealModel: AlarmDealModel?) {
                mPresenter.uploadImage(alarmDealModel)
            }

            override fun onDismissIt() {
            }

        }
        // The camera deal pop works like the others, except that its confirm callback receives a
        // non-null AlarmDealModel.
        alarmCameraDealPopUtils = AlarmCameraDealPopUtils(this)
        alarmCameraDealPopUtils.onClickListener = object :
            AlarmCameraDealPopUtils.OnConfirmResultListener {
            override fun doConfirmResult(alarmDealModel: AlarmDealModel) {
                mPresenter.uploadImage(alarmDealModel)
            }

            override fun onDismissIt() {

            }
        }
        // The timeline and contact lists scroll vertically. The associated-device list below
        // scrolls horizontally.
        timeLineAdapter = TimeLineAdapter()
        mBind.includeAlarmDetailEventTimeLine.rvTimeLine.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.includeAlarmDetailEventTimeLine.rvTimeLine.adapter = timeLineAdapter
        deviceContactListAdapter.textColor = R.color.c_505359.toColorInt()
        mBind.includeAlarmDetailEventInfo.rvDeviceContacts.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBind.includeAlarmDetailEventInfo.rvDeviceContacts.adapter = deviceContactListAdapter
        // Tapping a contact row asks the presenter to call that row's contact.
        deviceContactListAdapter.setOnItemClickListener { _, item ->
            mPresenter.doCallContact(item.contact)
        }
        mBind.includeAlarmDetailEventInfo.rvAssoDevices.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        mBind.includeAlarmDetailEventInfo.rvAssoDevices.adapter = assoDeviceAdapter
    }

    /**
     * Returns the live list rather than a copy, so callers see every later rebuild made by
     * initFloatIndicator.
     */
    fun getFastViewList() = fastViewList

    /**
     * Rebuilds the jump targets for the given card type. SimpleReportCard, or an info section that
     * is already hidden, leaves out the info section, matching the branches in setAlarmCardType
     * that hide that section.
     */
    private fun initFloatIndicator(type: String) {
        // setAlarmCardType calls this each time it runs. Clearing first keeps repeated calls from
        // adding duplicate sections.
        fastViewList.clear()
        // The weather-disaster branch hides the info section, so it also gets only the details and
        // progress entries here.
        if (type == "SimpleReportCard" || mBind.includeAlarmDetailEventInfo.root.visibility == View.GONE) {
            fastViewList.add(Pair("事件详情", mBind.includeAlarmDetailEventBase.root))
            fastViewList.add(Pair("事件进展", mBind.includeAlarmDetailEventTimeLine.root))
        } else {
            fastViewList.add(Pair("事件详情", mBind.includeAlarmDetailEventBase.root))
            fastViewList.add(Pair("事件信息", mBind.includeAlarmDetailEventInfo.root))
            fastViewList.add(Pair("事件进展", mBind.includeAlarmDetailEventTimeLine.root))
        }
        // A new navigator is built on each rebuild. The click lambdas and the scroll listener read
        // the floatNavigator property, so they always act on the latest one.
        floatNavigator = CommonNavigator(mActivity)
        floatNavigator.adapter = object : CommonNavigatorAdapter() {
            // The count is read from fastViewList each time, so it follows the list built just
            // above.
            override fun getCount(): Int = fastViewList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = fastViewList[index].first
                // Tapping a title scrolls to the matching section
                titleView.setOnClickListener {
                    floatNavigator.onPageSelected(index)
                    // Scrolls so the section's top lands spaceHeight below the viewport's top. For
                    // example, a top of 800 with spaceHeight 120 scrolls to 680, which is also the
                    // exact scroll position at which the scroll listener shows the indicator.
                    mBind.nsvContent.smoothScrollTo(0, fastViewList[index].second.top - spaceHeight)
                }
                return titleView
            }

            // No indicator shape is drawn, so the selection appears only through the title views'
            // selected state.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
        mBind.floatIndicatorView.navigator = floatNavigator
    }

    /**
     * Assigned only in initFloatIndicator. The scroll listener reads it only when fastViewList has
     * at least two entries, and only initFloatIndicator fills that list, so the lateinit property
     * is never read before it is set.
     */
    private lateinit var floatNavigator: CommonNavigator

    private fun initScrollListener() {
        // Shows the floating indicator once the second section reaches the top and selects the visible section
        mBind.nsvContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (fastViewList.size >= 2) {
                // The indicator appears once the second section's top, minus spaceHeight, has
                // scrolled up to the viewport's top. For example, with tops 0, 800 and 1600 and
                // spaceHeight 120, it shows from scrollY 680 and is hidden below that.
                if (scrollY >= fastViewList[1].second.top - spaceHeight) {
                    mBind.floatIndicatorView.visibility = View.VISIBLE
                } else {
                    mBind.floatIndicatorView.visibility = View.GONE
                    return@OnScrollChangeListener
                }
                // Walks from the last section back and selects the first one whose top minus twice
                // spaceHeight is less than scrollY. With the same numbers, index 2 is selected
                // when scrollY is above 1360, and index 1 from 680 to 1360.
                for (i in fastViewList.size - 1 downTo 0) {
                    if (i == 0) {
                        floatNavigator.onPageSelected(i)
                        return@OnScrollChangeListener
                    } else {
                        if (scrollY + spaceHeight > fastViewList[i].second.top - spaceHeight) {
                            floatNavigator.onPageSelected(i)
                            return@OnScrollChangeListener
                        }
                    }
                }

            } else {
                // With fewer than two sections there is nothing to jump between, so the indicator
                // stays hidden.
                mBind.floatIndicatorView.visibility = View.GONE
            }
        })
    }

    /**
     * Connects every tap to a presenter action. The presenter decides what each tap does, based on
     * the loaded alarm.
     */
    private fun initListener() {
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.toolbarCommon.toolbarRightIv.setOnClickListener {
            mPresenter.doCollectRequest()
        }
        // The associated-device header row and the device strip open the same screen through
        // doAssoDevice.
        mBind.includeAlarmDetailEventInfo.rlAssoDevice.setOnClickListener {
            mPresenter.doAssoDevice()
        }
        mBind.includeAlarmDetailEventInfo.viewAssoDevices.setOnClickListener {
            mPresenter.doAssoDevice()
        }
        mBind.includeAlarmDetailEventInfo.ivGuider.setOnClickListener {
            mPresenter.doGoLocation()
        }
        mBind.includeAlarmDetailEventInfo.rlAssoDeviceDetail.setOnClickListener {
            mPresenter.doAssoDeviceDetail()
        }
        // The two contact toggles swap visibility, and the presenter then expands or collapses the
        // contact list. setMoreBtnVisible lets the presenter set both toggles directly.
        mBind.includeAlarmDetailEventInfo.tvContactMore.setOnClickListener {
            mBind.includeAlarmDetailEventInfo.tvContactMore.visibleOrGone(false)
            mBind.includeAlarmDetailEventInfo.tvContactMoreClose.visibleOrGone(true)
            mPresenter.openContact()
        }
        mBind.includeAlarmDetailEventInfo.tvContactMoreClose.setOnClickListener {
            mBind.includeAlarmDetailEventInfo.tvContactMore.visibleOrGone(true)
            mBind.includeAlarmDetailEventInfo.tvContactMoreClose.visibleOrGone(false)
            mPresenter.closeContact()
        }
        mBind.tvBtnMore.setOnClickListener {
            mPresenter.showMoreBtnDialog()
        }
        mBind.tvContactOwner.setOnClickListener {
            mPresenter.doCallContactOwner()
        }
        mBind.tvOnlineControl.setOnClickListener {
            mPresenter.showOnlineControl()
        }
        // These four buttons are the status actions. updateBottomBtnView shows only the ones that
        // fit the current status.
        mBind.tvAcceptEvent.setOnClickListener {
            mPresenter.doEventAccept()
        }
        mBind.tvDealEvent.setOnClickListener {
            mPresenter.doEventDeal()
        }
        mBind.tvConfirmFinish.setOnClickListener {
            mPresenter.doEventFinsh()
        }
        mBind.tvSupplementInfo.setOnClickListener {
            mPresenter.doEventSupplement()
        }
        mBind.tvWorkOrder.setOnClickListener {
            mPresenter.doWorkOrder()
        }
        // Image taps inside a timeline entry are passed on for preview, together with the tapped
        // position and that entry's image list.
        timeLineAdapter.onItemClickListener = object : TimeLineAdapter.OnItemClickListener {
            override fun onImageClick(position: Int, imageList: ArrayList<ImageItem>) {
                mPresenter.previewImage(position, imageList)
            }

        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * setOnScrollChangeListener keeps only one listener, so each focus change replaces the
     * previous listener instead of adding another.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        initScrollListener()
    }

    /**
     * Forwards the new configuration to whichever video fragment exists. The base activity handles
     * it first.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        videoFragment?.onConfigurationChanged(newConfig)
        multiVideoFragment?.onConfigurationChanged(newConfig)
    }

    /**
     * The result is passed only to those of the finish, deal and supplement pop-ups that are
     * currently showing. Pop-ups that are closed never see it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (alarmFinishPopUtils.isShowing()) {
            alarmFinishPopUtils.handleActivityResult(requestCode, resultCode, data)
        }
        if (alarmSensorDealPopUtils.isShowing()) {
            alarmSensorDealPopUtils.handleActivityResult(requestCode, resultCode, data)
        }
        if (alarmSupplementPopUtils.isShowing()) {
            alarmSupplementPopUtils.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun setAlarmName(name: String) {
        mBind.includeAlarmDetailEventBase.tvAlarmName.text = name
    }

    override fun updateAlarmStatus(status: String, textColor: Int) {
        mBind.includeAlarmDetailEventBase.tvAlarmEventStatus.text = status
        mBind.includeAlarmDetailEventBase.tvAlarmEventStatus.setTextColor(textColor)
    }

    override fun setAlarmType(type: String) {
        mBind.includeAlarmDetailEventBase.tvAlarmType.text = type
    }

    override fun updateTime(time: String) {
        mBind.includeAlarmDetailEventInfo.tvHappenTime.text = time
    }

    /**
     * The navigation icon needs both a non-blank location and at least one coordinate. The
     * location text is set either way.
     */
    override fun setPlaceInfo(location: String?, lnglat: ArrayList<Double>?) {
        mBind.includeAlarmDetailEventInfo.ivGuider.visibleOrGone(
            !location.isNullOrBlank() && !lnglat.isNullOrEmpty()
        )
        mBind.includeAlarmDetailEventInfo.tvAlarmPlace.text = location
    }

    override fun updateContact(list: MutableList<Contact>) {
        deviceContactListAdapter.updateAdapterDataList(list)
    }

    /**
     * clearDateMap returns the adapter, so the new list is loaded only after the adapter's date
     * map has been cleared.
     */
    override fun updateTimeLine(list: ArrayList<TimeLineModel>) {
        timeLineAdapter.clearDateMap()
            .updateAdapterDataList(list)
    }


    /**
     * The rule action types "elderCare.alarm" and "weatherDisaster.alarm", compared ignoring case,
     * take precedence over card.type. A null detail returns before initFloatIndicator, so the
     * previous sections stay as they were.
     */
    override fun setAlarmCardType(alarmDetailInfo: AlarmDetailInfo?, alarmCameras: AlarmCameras?) {
        alarmDetailInfo ?: return
        // Elder care keeps the info section but hides its contacts and contact toggles. It hides
        // the associated-device block for "report.unusualCapturedTime" and shows the split line
        // only for the water and electricity task events.
        if ("elderCare.alarm".equals(alarmDetailInfo.rule?.actionType, ignoreCase = true)) {
            mBind.includeAlarmDetailEventInfo.root.visible()
            mBind.includeAlarmDetailEventInfo.groupContacts.gone()
            mBind.includeAlarmDetailEventInfo.tvContactMore.gone()
            mBind.includeAlarmDetailEventInfo.tvContactMoreClose.gone()
            if ("report.unusualCapturedTime".equals(alarmDetailInfo.triggerEvent?.type, ignoreCase = true)) {
                mBind.includeAlarmDetailEventInfo.llAssoDeviceRoot.gone()
            } else {
                mBind.includeAlarmDetailEventInfo.llAssoDeviceRoot.visible()
            }
            if ("task.unusualWater".equals(
                    alarmDetailInfo.triggerEvent?.type,
                    ignoreCase = true
                ) || "task.unusualElectricity".equals(
                    alarmDetailInfo.triggerEvent?.type,
                    ignoreCase = true
                )
            ) {
                mBind.includeAlarmDetailEventDetail.viewLineSplit.visible()
            } else {
                mBind.includeAlarmDetailEventDetail.viewLineSplit.gone()
            }
            // Only flContent is replaced here, so whatever was in flMediaContent stays in place.
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                mBind.includeAlarmDetailEventDetail.flContent.id,
                AlarmDetailCareForTheElderlyFragment().apply {
                    arguments = Bundle().apply {
                        // room_id is added only when spaceIds has at least one entry, and a null
                        // first element is stored as an empty value. extra_type always gets a
                        // value, and extra_person is added only when a person is present.
                        alarmDetailInfo.spaceIds?.let {
                            if (it.isNotEmpty()) {
                                putString(
                                    "room_id", it.first() ?: ""
                                )
                            }
                        }
                        putString(
                            "extra_type",
                            alarmDetailInfo.triggerEvent?.type ?: ""
                        )
                        alarmDetailInfo.person?.let {
                            putSerializable(
                                "extra_person",
                                it
                            )
                        }
                    }
                }
            )
            transaction.commit()
        } else if ("weatherDisaster.alarm".equals(
                alarmDetailInfo.rule?.actionType, ignoreCase = true
            )
        ) {
            // Hiding the info section here means the initFloatIndicator call at the end builds
            // only two sections for weather alarms.
            mBind.includeAlarmDetailEventInfo.root.gone()
            videoFragment = AlarmDetailVideoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("alarm_detail", alarmDetailInfo)
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(
                mBind.includeAlarmDetailEventDetail.flContent.id,
                AlarmDetailWeatherDisasterFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(
                            "alarm_detail",
                            alarmDetailInfo
                        )
                    }
                }
            )
            transaction.commit()
        } else {
            // Each camera card type fills flMediaContent with a video fragment and flContent with
            // its own detail fragment, in one transaction. Any card type not listed here replaces
            // nothing and leaves the info section's visibility as it was.
            when (alarmDetailInfo.card.type) {
                "MultiCaptureCard" -> {
                    mBind.includeAlarmDetailEventInfo.root.visible()
                    multiVideoFragment = AlarmDetailMultiVideoFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("alarm_detail", alarmDetailInfo)
                            putSerializable("alarm_camera", alarmCameras)
                        }
                    }
                    // Both replacements go into a single transaction, so both frames change
                    // together when it is committed.
                    val transaction =
                        supportFragmentManager.beginTransaction().replace(
                            mBind.includeAlarmDetailEventDetail.flMediaContent.id,
                            multiVideoFragment!!
                        )
                    transaction.replace(
                        mBind.includeAlarmDetailEventDetail.flContent.id,
                        AlarmDetailMultiCaptureFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("alarm_detail", alarmDetailInfo)
                            }
                        }
                    )
                    transaction.commit()
                }

                "CaptureTargetCard" -> {
                    mBind.includeAlarmDetailEventInfo.root.visible()
                    videoFragment = AlarmDetailVideoFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("alarm_detail", alarmDetailInfo)
                            putSerializable("alarm_camera", alarmCameras)
                        }
                    }
                    val transaction = supportFragmentManager.beginTransaction()
                        .replace(mBind.includeAlarmDetailEventDetail.flMediaContent.id, videoFragment!!)
                    transaction.replace(
                        mBind.includeAlarmDetailEventDetail.flContent.id,
                        AlarmDetailFaceCaptureFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("alarm_detail", alarmDetailInfo)
                                putSerializable("alarm_camera", alarmCameras)
                            }
                        }
                    )
                    transaction.commit()
                }

                "CaptureSceneCard" -> {
                    mBind.includeAlarmDetailEventInfo.root.visible()
                    videoFragment = AlarmDetailVideoFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("alarm_detail", alarmDetailInfo)
                            putSerializable("alarm_camera", alarmCameras)
                        }
                    }
                    val transaction = supportFragmentManager.beginTransaction()
                        .replace(mBind.includeAlarmDetailEventDetail.flMediaContent.id, videoFragment!!)
                    transaction.replace(
                        mBind.includeAlarmDetailEventDetail.flContent.id,
                        AlarmDetailPersonDepartureFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable(
                                    "alarm_detail",
                                    alarmDetailInfo
                                )
                                putSerializable(
                                    "alarm_camera",
                                    alarmCameras
                                )
                            }
                        }
                    )
                    transaction.commit()
                }

                "SimpleCard" -> {
                    mBind.includeAlarmDetailEventInfo.root.visible()
                    videoFragment = AlarmDetailVideoFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("alarm_detail", alarmDetailInfo)
                            putSerializable("alarm_camera", alarmCameras)
                        }
                    }
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(
                        mBind.includeAlarmDetailEventDetail.flMediaContent.id,
                        videoFragment!!
                    )
                    transaction.replace(
                        mBind.includeAlarmDetailEventDetail.flContent.id,
                        AlarmDetailSensorFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("alarm_detail", alarmDetailInfo)
                            }
                        }
                    )
                    transaction.commit()
                }

                "CaptureContrastCard" -> {
                    mBind.includeAlarmDetailEventInfo.root.visible()
                    videoFragment = AlarmDetailVideoFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("alarm_detail", alarmDetailInfo)
                            putSerializable("alarm_camera", alarmCameras)
                        }
                    }
                    val transaction = supportFragmentManager.beginTransaction()
                        .replace(mBind.includeAlarmDetailEventDetail.flMediaContent.id, videoFragment!!)
                    transaction.replace(
                        mBind.includeAlarmDetailEventDetail.flContent.id,
                        AlarmDetailPersonControlFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("alarm_detail", alarmDetailInfo)
                                putSerializable("alarm_camera", alarmCameras)
                            }
                        }
                    )
                    transaction.commit()
                }

                "SimpleReportCard" -> {
                    mBind.includeAlarmDetailEventInfo.root.gone()
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(
                        mBind.includeAlarmDetailEventDetail.flContent.id,
                        AlarmDetailSimpleRecordFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("alarm_detail", alarmDetailInfo)
                            }
                        }
                    )
                    transaction.commit()
                }
            }
        }
        // This runs after every branch, including elder care and weather, with card.type. The info
        // section is left out only for "SimpleReportCard" or when an earlier branch has hidden it.
        initFloatIndicator(alarmDetailInfo.card.type)

    }

    override fun setOnlineControlVisible(visible: Boolean) {
        mBind.tvOnlineControl.visibleOrGone(visible)
    }

    override fun setMoreBtnVisible(moreVisible: Boolean, closeVisible: Boolean) {
        mBind.includeAlarmDetailEventInfo.tvContactMore.visibleOrGone(moreVisible)
        mBind.includeAlarmDetailEventInfo.tvContactMoreClose.visibleOrGone(closeVisible)
    }

    /**
     * Sub-merchants get at most the contact-owner button. For everyone else, a "processing" event
     * that allows contact, online control and work order collapses those three into the More
     * button; otherwise each button follows its own flag. The status then picks the action
     * buttons.
     */
    override fun updateBottomBtnView(
        status: String?,
        hasContactBtn: Boolean,
        hasOnlineControlBtn: Boolean,
        hasWorkOrderControlBtn: Boolean,
        isSubMerchant: Boolean
    ) {
        if (isSubMerchant) {
            mBind.tvContactOwner.visibleOrGone(hasContactBtn)
            mBind.tvBtnMore.gone()
            mBind.tvOnlineControl.gone()
            mBind.tvWorkOrder.gone()
            mBind.tvAcceptEvent.gone()
            mBind.tvDealEvent.gone()
            mBind.tvConfirmFinish.gone()
            mBind.tvSupplementInfo.gone()
        } else {
            // For example, "processing" with all three flags true shows More, Deal and Confirm
            // Finish. The same status with the work-order flag false shows Contact Owner and
            // Online Control as separate buttons instead.
            if (hasContactBtn && hasOnlineControlBtn && hasWorkOrderControlBtn && status == "processing") {
                mBind.tvBtnMore.visible()
                mBind.tvContactOwner.gone()
                mBind.tvOnlineControl.gone()
                mBind.tvWorkOrder.gone()
            } else {
                mBind.tvContactOwner.visibleOrGone(hasContactBtn)
                mBind.tvOnlineControl.visibleOrGone(hasOnlineControlBtn)
                mBind.tvWorkOrder.visibleOrGone(hasWorkOrderControlBtn)
            }
            when (status) {
                "unaccept" -> {
                    mBind.tvAcceptEvent.visibleOrGone(true)
                    mBind.tvDealEvent.visibleOrGone(false)
                    mBind.tvConfirmFinish.visibleOrGone(false)
                    mBind.tvSupplementInfo.visibleOrGone(false)
                }

                "unprocessed" -> {
                    mBind.tvAcceptEvent.visibleOrGone(false)
                    mBind.tvDealEvent.visibleOrGone(true)
                    mBind.tvConfirmFinish.visibleOrGone(false)
                    mBind.tvSupplementInfo.visibleOrGone(false)
                }

                "processing" -> {
                    mBind.tvAcceptEvent.visibleOrGone(false)
                    mBind.tvDealEvent.visibleOrGone(true)
                    mBind.tvConfirmFinish.visibleOrGone(true)
                    mBind.tvSupplementInfo.visibleOrGone(false)
                }

                "finished" -> {
                    mBind.tvAcceptEvent.visibleOrGone(false)
                    mBind.tvDealEvent.visibleOrGone(false)
                    mBind.tvConfirmFinish.visibleOrGone(false)
                    mBind.tvSupplementInfo.visibleOrGone(true)
                }

                else -> {
                    mBind.tvAcceptEvent.visibleOrGone(false)
                    mBind.tvDealEvent.visibleOrGone(false)
                    mBind.tvConfirmFinish.visibleOrGone(false)
                    mBind.tvSupplementInfo.visibleOrGone(false)
                }
            }
        }
    }

    /**
     * The menu items travel in the fragment's arguments under "pop_menu_list". The dialog is
     * anchored to the More button, and the chosen item comes back to onMenuDialogFragmentDismiss.
     */
    override fun showMoreBtnDialog(popMenuItemList: ArrayList<PopMenuItem>?) {
        val menuDialogFragment = MoreBtnDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("pop_menu_list", popMenuItemList)
        menuDialogFragment.arguments = bundle
        menuDialogFragment.setOnMenuClickListener(this)
        val fragmentManager = supportFragmentManager
        fragmentManager?.let {
            menuDialogFragment.show(it, "mainMenuDialog", mBind.tvBtnMore)
        }

    }

    /**
     * Maps the chosen menu item to the same presenter actions as the three buttons the More button
     * replaces. A null item or any other type does nothing.
     */
    override fun onMenuDialogFragmentDismiss(menuItem: PopMenuItem?) {
        when (menuItem?.type) {
            "menu_contact" -> mPresenter.doCallContactOwner()
            "menu_online_control" -> mPresenter.showOnlineControl()
            "menu_work_order" -> mPresenter.doWorkOrder()
            else -> {

            }
        }
    }

    /**
     * The presenter chooses between the camera deal pop and the sensor deal pop. Each dismiss
     * method below closes exactly one of the four pop-ups.
     */
    override fun showEventDealCameraDialog(alarmDealModel: AlarmDealModel?) {
        alarmCameraDealPopUtils.show(alarmDealModel)
    }

    override fun showEventDealDialog(alarmDealModel: AlarmDealModel?) {
        alarmSensorDealPopUtils.show(alarmDealModel)
    }

    override fun showEventFinishDialog(alarmDealModel: AlarmDealModel?) {
        alarmFinishPopUtils.show(alarmDealModel)
    }

    override fun showEventSupplementDialog(alarmDealModel: AlarmDealModel?) {
        alarmSupplementPopUtils.show(alarmDealModel)
    }

    override fun dissEventDealDialog() {
        alarmSensorDealPopUtils.dismissPopUtils()
    }

    override fun dissEventFinishDialog() {
        alarmFinishPopUtils.dismissPopUtils()
    }

    override fun dissEventSupplementDialog() {
        alarmSupplementPopUtils.dismissPopUtils()
    }

    override fun dissEventDealCameraDialog() {
        alarmCameraDealPopUtils.dismissPopUtils()
    }

    override fun updateAssoDevice(list: MutableList<AlarmAssoDevice>) {
        assoDeviceAdapter.updateAdapterDataList(list)
    }

    override fun updateTabType(list: ArrayList<AlarmTabItem>) {
        tabTypeList = list
    }

    /**
     * Sets up the inherited player: portrait by default, rotation allowed while a video is
     * playing, 4 dp rounded corners, 16 dp side margins and the speaker on from the start.
     */
    private fun initPlayer() {
        lockDefaultOrientation(BasePlayActivity.ScreenOrientation.ORIENTATION_PORTRAIT)
        setPlayingCanRotate(true)
        setRoundCorner(DensityUtil.dp2px(4f).toFloat())
        setSideMargin(DensityUtil.dp2px(16f))
        setSpeakerDefaultOn(true)
    }

    /**
     * The base activity handles each player event first, then the event goes to whichever video
     * fragment exists.
     */
    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        super.onPlayerEvent(eventCode, bundle)
        videoFragment?.onPlayerEvent(eventCode, bundle)
        multiVideoFragment?.onPlayerEvent(eventCode, bundle)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Gives this screen a white status bar with dark icons, fitting the system windows with a
     * white background.
     */
    public override fun setMyCurrentStatusBar(): Boolean {
        immersionBar
            .reset()
            .fitsSystemWindows(true, R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        return true
    }

    /**
     * The presenter gets the first chance to handle back. Otherwise, when getBoolean reports
     * "isLandscape", the base handles it at once; if not, the video player may take it, and only
     * when the player declines does the activity go back.
     */
    override fun onBackPressed() {
        if (!mPresenter.onBackPressed()) {
            if (getBoolean("isLandscape")) {
                super.onBackPressed()
                return
            }
            if (!VideoPlayerManager.onBackPressed()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * A null URL is ignored. Otherwise the download is handed to whichever video fragment exists.
     */
    override fun downloadVideo(playUrl: String?) {
        if (playUrl == null) return
        videoFragment?.downloadVideo(playUrl)
        multiVideoFragment?.downloadVideo(playUrl)
    }

    /**
     * Passes the call to the base class's setDownloadStateCompleted.
     */
    override fun setDownloadStateComplete() {
        super.setDownloadStateCompleted()
    }

    override fun setFavoriteViewVisible(visible: Boolean) {
        mBind.toolbarCommon.toolbarRightIv.visibleOrGone(visible)
    }

    /**
     * Shows the collected icon when a favorite id is present and not blank, and the uncollected
     * icon otherwise.
     */
    override fun setFavoriteView(myFavoriteId: String?) {
        if (!myFavoriteId.isNullOrBlank()) {
            mBind.toolbarCommon.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_ed)
        } else
            mBind.toolbarCommon.toolbarRightIv.setImageResource(R.drawable.icon_vector_collect_un)
    }

    /**
     * Both error states hide the favorite icon. showPageNormal shows it again, whatever
     * setFavoriteViewVisible set earlier.
     */
    override fun showNetError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
        mBind.toolbarCommon.toolbarRightIv.visibleOrGone(false)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
        mBind.toolbarCommon.toolbarRightIv.visibleOrGone(false)
    }

    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.toolbarCommon.toolbarRightIv.visibleOrGone(true)

    }

    override fun onRefreshFinished() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun initViewBinding(): ActivityAlarmDetailBinding {
        return ActivityAlarmDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AlarmDetailActivityPresenter {
        return AlarmDetailActivityPresenter()
    }

    /**
     * Clears the shared VideoPlayerManager player after the base teardown, so no player outlives
     * this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.clearPlayer()
    }

}
