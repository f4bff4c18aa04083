/*
 * Shows the detail screen for one alarm by implementing IRelationAlarmDetailActivityView; its
 * set*, update* and load* methods fill the event, media, device, merchant and contact sections.
 * onCreateInit builds the views, the tab indicator, the listeners and the player before calling
 * mPresenter.initData, so later callbacks can use navigatorAdapter and the contact lists.
 * setAlarmCardType inflates the ViewStub for the card type, and the card-specific update methods
 * write into that stub's binding, so they must come after it. The tab strip over the ViewPager
 * follows tabTypeList, which each navigation or template update rebuilds in step with its pages.
 * Selecting a tab triggers a record fetch or live loading through the presenter and the inherited
 * player.
 */
package com.midarel.lingsi.ui.activity

import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.internal.LinkedTreeMap
import com.midarel.common.adapter.HiddenDangerDetailTempContentAdapter
import com.midarel.common.adapter.SFragmentPagerAdapter
import com.midarel.common.base.BaseApplication
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ImageItem
import com.midarel.common.server.bean.AlarmMetadata
import com.midarel.common.server.bean.CardInfo
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.Template
import com.midarel.common.utils.DecimalFormatUtils
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.HighLightUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceContactListAdapter
import com.midarel.lingsi.adapter.VPAdapter
import com.midarel.lingsi.databinding.ActivityRelationAlarmDetailBinding
import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailFaceCaptureBinding
import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailPersonControlBinding
import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailPersonDepartureBinding
import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailSensorBinding
import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventDetailSimpleRecordBinding
import com.midarel.lingsi.databinding.ViewstubAlarmDetailEventMultiVideoBinding
import com.midarel.lingsi.model.AlarmTabItem
import com.midarel.lingsi.ui.fragment.MediaBannerFragment
import com.midarel.lingsi.ui.imainviews.IRelationAlarmDetailActivityView
import com.midarel.lingsi.ui.presenter.RelationAlarmDetailActivityPresenter
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo
import com.midarel.videoplayerui.base.VideoPlayerManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * Playback comes from BasePlayActivity: the overridden onCaptured, onPlayerEvent and
 * onConfigurationChanged call the base first, and the player setup calls such as setPlayUrl and
 * attachToPlayerContainer are made without a receiver.
 */
class RelationAlarmDetailActivity :
    BasePlayActivity<IRelationAlarmDetailActivityView, RelationAlarmDetailActivityPresenter, ActivityRelationAlarmDetailBinding>(),
    IRelationAlarmDetailActivityView {
    /**
     * Navigator for the main tab strip over the event-detail ViewPager. It is set in
     * initIndicator, which must run before any updateNavBarLayout or template update, because
     * those call notifyDataSetChanged on the lateinit navigatorAdapter.
     */
    private lateinit var navigator: CommonNavigator
    private lateinit var navigatorAdapter: CommonNavigatorAdapter
    /**
     * Created on first use by whichever update runs first: a VPAdapter of plain Views in
     * updateNavBarLayout, or an SFragmentPagerAdapter of fragments in
     * updateSimpleRecordCardTempleView. Once set it is never replaced. Each update casts it with
     * as?, so pages are applied only when the adapter is of the matching kind.
     */
    private var vpAdapter: PagerAdapter? = null
    /**
     * Fragment pages last given to the SFragmentPagerAdapter. The page listener in
     * updateSimpleRecordCardTempleView reads this field rather than its local list, so it sees the
     * newest pages.
     */
    private var mediaFragmentList = ArrayList<MediaBannerFragment>()
    /**
     * One entry per ViewPager page, in the same order. onPageSelected and isCurrentLiveTab look up
     * a page's type here by position, so each rebuild clears the list and adds every entry
     * together with its page.
     */
    internal var tabTypeList = ArrayList<AlarmTabItem>()

    /**
     * Bindings for the ViewStub layouts. Each is set only when its init* method inflates the stub,
     * so a method that uses one directly depends on setAlarmCardType having chosen that card type
     * first.
     */
    internal lateinit var viewstubAlarmDetailEventDetailPersonControlBinding: ViewstubAlarmDetailEventDetailPersonControlBinding
    internal lateinit var viewstubAlarmDetailEventDetailPersonDepartureBinding: ViewstubAlarmDetailEventDetailPersonDepartureBinding
    internal lateinit var viewstubAlarmDetailEventDetailFaceCaptureBinding: ViewstubAlarmDetailEventDetailFaceCaptureBinding
    internal lateinit var viewstubAlarmDetailEventDetailSensorBinding: ViewstubAlarmDetailEventDetailSensorBinding
    internal lateinit var viewstubAlarmDetailEventDetailSimpleRecordBinding: ViewstubAlarmDetailEventDetailSimpleRecordBinding
    internal lateinit var viewstubAlarmDetailEventMultiVideoBinding: ViewstubAlarmDetailEventMultiVideoBinding

    /**
     * Pixel offset returned by DensityUtil.dp2px(40F). The scroll listener uses it so the floating
     * indicator appears, and switches sections, a little before a section's top reaches the top of
     * the scroll view.
     */
    internal val spaceHeight = DensityUtil.dp2px(40F)
    /**
     * fastViewList is filled only in initFloatIndicator, which also sets this navigator, so the
     * scroll listener reaches it only after both exist.
     */
    private lateinit var floatNavigator: CommonNavigator
    /**
     * Built on first use. onConfigurationChanged, onCaptured and updateStarStateSuccess all reach
     * it, so whichever of them runs first creates it.
     */
    private val mCaptureDialog  by lazy {
        RelationAlarmDetailCaptureDialogCreator(this).invoke()
    }

    /**
     * Lazy contact adapters, first touched in initView when they are attached to their
     * RecyclerViews.
     */
    private val mDeviceContactListAdapter: DeviceContactListAdapter by lazy {
        RelationAlarmDetailDeviceContactAdapterCreator(this).invoke()
    }

    private val mMerchantContactListAdapter: DeviceContactListAdapter by lazy {
        RelationAlarmDetailMerchantContactAdapterCreator(this).invoke()
    }

    /**
     * These are created eagerly, so updateMultiVideoCardView can push lists before the
     * RecyclerViews that show them exist. photoMultiAdapter is attached in initMultiVideoCardView,
     * and liveMutiAdapter is attached when liveMultiLayout is first built.
     */
    private val photoMultiAdapter = RelationAlarmDetailPhotoMultiAdapter(this)
    internal val videoMutiAdapter = RelationAlarmDetailVideoAdapter(this)
    private val liveMutiAdapter = RelationAlarmDetailLiveMultiAdapter(this)

    /**
     * Page views for the single-media tabs are inflated without a parent, so they can be handed to
     * the pager later. Each is built only when a tab or a player call first needs it.
     */
    private val photoLayout: View by lazy {
        layoutInflater.inflate(R.layout.page_alarm_detail_photo_layout, null)
    }
    private val recordLayout: View by lazy {
        layoutInflater.inflate(R.layout.page_alarm_detail_video_layout, null)
    }
    private val liveLayout: View by lazy {
        LiveLayoutFactory(this).invoke()
    }

    private val recordMultiLayout: View by lazy {
        RelationAlarmDetailRecordMultiLayoutFactory(this).invoke()
    }

    /**
     * Two-column grid of live items. GridDividerItemDecoration gets 12 dp for its first two
     * arguments and 0 for the third.
     */
    private val liveMultiLayout: View by lazy {
        val layout =
            layoutInflater.inflate(R.layout.page_alarm_detail_live_multi_layout, null)
        layout.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = GridLayoutManager(mActivity, 2)
            adapter = liveMutiAdapter
            addItemDecoration(GridDividerItemDecoration(DensityUtil.dp2px(12F), DensityUtil.dp2px(12F), 0))
        }
        layout
    }

    /**
     * Adapter for the template rows of a SimpleReportCard. It is bound to rvContent when the
     * simple-record stub is inflated and refilled by updateSimpleRecordCardTempleView.
     */
    private val commonTempAdapter: HiddenDangerDetailTempContentAdapter by lazy { CommonTempAdapterProvider.invoke() }

    /**
     * Reading commonTempAdapter here builds the lazy adapter during construction. mPresenter is
     * read only when a row is clicked, not while this block runs.
     */
    init {
        commonTempAdapter.onClickListener = object :
            HiddenDangerDetailTempContentAdapter.OnClickListener {
            // A location row passes both its text and its coordinate list to the presenter. A
            // phone row passes only the number and drops the name.
            override fun onClick(location: String?, lnglat: ArrayList<Double>) {
                mPresenter.doGoLocation(location, lnglat)
            }

            override fun onMobileClick(name: String?, mobile: String?) {
                mPresenter.doCallContact(mobile)
            }

        }
    }

    /**
     * A non-empty list fills the adapter and hides tvDeviceContact. An empty list only shows
     * tvDeviceContact, and the adapter keeps whatever rows it held before.
     */
    override fun updateDeviceContact(list: List<Contact>) {
        if (list.isNotEmpty()) {
            mDeviceContactListAdapter.updateAdapterDataList(list)
            mBind.includeRelationAlarmDetailDeviceInfo.tvDeviceContact.gone()
        } else {
            mBind.includeRelationAlarmDetailDeviceInfo.tvDeviceContact.visible()
        }

    }

    /**
     * The list is passed through even when empty; no placeholder view is toggled for merchants.
     */
    override fun updateMerchantContact(list: List<Contact>) {
        mMerchantContactListAdapter.updateAdapterDataList(list)
    }

    override fun updateStarStateSuccess(it: String) {
        mCaptureDialog.updateStarSuccess(it)
    }

    /**
     * Base handling runs first, then the capture dialog is shown with the bitmap, which may be
     * null.
     */
    override fun onCaptured(bitmap: Bitmap?) {
        super.onCaptured(bitmap)
        mCaptureDialog.show(bitmap)
    }

    /**
     * The dialog receives the new orientation. The departure binding exists only after
     * initPersonDepartureView has inflated its stub, hence the isInitialized check; ivPic is
     * passed true only in portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mCaptureDialog.onScreenChanged(newConfig.orientation)
        if (this::viewstubAlarmDetailEventDetailPersonDepartureBinding.isInitialized) {
            viewstubAlarmDetailEventDetailPersonDepartureBinding.ivPic.visibleOrInvisible(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        }
    }

    /**
     * Order matters here. initIndicator must create navigatorAdapter before any presenter callback
     * calls updateNavBarLayout, so all view and player setup comes before initData starts loading.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initView()
        initIndicator()
        initListener()
        initPlayer()

        mPresenter.initData(this)

    }

    private fun initView() {
        // Refresh and load-more gestures are switched off here. The listener still forwards any
        // refresh to requestData(false), and onRefreshFinished stops the refresh.
        mBind.smartRefreshLayout.setEnableRefresh(false)
        mBind.smartRefreshLayout.setEnableAutoLoadMore(false)
        mBind.smartRefreshLayout.setEnableLoadMore(false)
        mBind.smartRefreshLayout.setOnRefreshListener { mPresenter.requestData(false) }

        mBind.includeRelationAlarmDetailDeviceInfo.rvDeviceContact.apply {
            layoutManager = LinearLayoutManager(this@RelationAlarmDetailActivity)
            adapter = mDeviceContactListAdapter
        }

        mBind.includeRelationAlarmDetailDeviceInfo.rvMerchantContact.apply {
            layoutManager = LinearLayoutManager(this@RelationAlarmDetailActivity)
            adapter = mMerchantContactListAdapter
        }


    }

    /**
     * Clearing first keeps repeated card-type calls from stacking entries. Each pair holds a title
     * and the section view whose top the scroll listener compares against.
     */
    private fun initFloatIndicator(type: String) {
        fastViewList.clear()
        if (type == "SimpleReportCard") {
            fastViewList.add(Pair("事件详情", mBind.includeAlarmDetailEventBase.root))
        } else {
            fastViewList.add(Pair("事件详情", mBind.includeAlarmDetailEventBase.root))
        }
        // Each call makes a new navigator and FloatIndicatorAdapter, replacing the floating
        // indicator's previous navigator.
        floatNavigator =
            CommonNavigator(mActivity).apply { adapter = FloatIndicatorAdapter(this@RelationAlarmDetailActivity) }
        mBind.floatIndicatorView.navigator = floatNavigator

    }

    /**
     * The floating indicator shows once scrollY reaches the second section's top minus
     * spaceHeight. It then selects the last section i for which scrollY + spaceHeight > top -
     * spaceHeight. Example with spaceHeight 120 and tops 0, 800, 1600: at scrollY 700 the
     * threshold 680 is passed; index 2 fails (820 > 1480 is false) and index 1 holds (820 > 680),
     * so tab 1 is selected. At scrollY 600 the indicator is hidden.
     */
    private fun initScrollLisener() {
        mBind.nsvContent.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (fastViewList.size >= 2) {
                if (scrollY >= fastViewList[1].second.top - spaceHeight) {
                    mBind.floatIndicatorView.visibility = View.VISIBLE
                    for (i in fastViewList.size - 1 downTo 0) {
                        if (i == 0) {
                            floatNavigator.onPageSelected(i)
                            break
                        }
                        if (scrollY + spaceHeight > fastViewList[i].second.top - spaceHeight) {
                            floatNavigator.onPageSelected(i)
                            break
                        }
                    }
                } else {
                    mBind.floatIndicatorView.visibility = View.GONE
                }
            } else {
                mBind.floatIndicatorView.visibility = View.GONE
            }
        })
    }


    /**
     * ViewPagerHelper.bind ties the indicator to the ViewPager's page changes. The update methods
     * bind again after clearing the pager's listeners.
     */
    private fun initIndicator() {

        navigator = CommonNavigator(mActivity)
        navigatorAdapter = IndicatorAdapter(this)
        navigator.adapter = navigatorAdapter
        mBind.includeAlarmDetailEventDetail.indicatorView.navigator = navigator
        ViewPagerHelper.bind(
            mBind.includeAlarmDetailEventDetail.indicatorView,
            mBind.includeAlarmDetailEventDetail.viewPager as ViewPager
        )
    }

    /**
     * The size check comes before indexing. A currentItem past the end of tabTypeList, for example
     * 2 with two tabs, returns false instead of throwing.
     */
    private fun isCurrentLiveTab(): Boolean {
        if (tabTypeList.size > mBind.includeAlarmDetailEventDetail.viewPager.currentItem && tabTypeList[mBind.includeAlarmDetailEventDetail.viewPager.currentItem].type == "alarm_tab_live") {
            return true
        }
        return false
    }

    /**
     * The blank layout's retry action calls requestData(true), while the refresh listener passes
     * false.
     */
    private fun initListener() {
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData(true)
        }
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }

        // The no-argument doGoLocation is used here; template rows instead pass their own location
        // and coordinates.
        mBind.includeRelationAlarmDetailDeviceInfo.tvDeviceLocation.setOnClickListener {
            mPresenter.doGoLocation()
        }
    }

    /**
     * This runs on every focus change, both gain and loss. setOnScrollChangeListener replaces the
     * prior listener, so repeated calls do not add more.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        initScrollLisener()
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

    /**
     * Inflates the stub that matches the card type, which the card-specific update methods need.
     * An unmatched type inflates nothing, but the floating indicator is still rebuilt for every
     * type.
     */
    override fun setAlarmCardType(type: String) {
        when (type) {
            "SimpleReportCard" -> {
                initSimpleRecordView()
            }
            "CaptureTargetCard" -> {//人脸抓拍
                initPersonFaceCaptureView()
            }
            "CaptureSceneCard" -> {//人员离岗
                initPersonDepartureView()
            }
            "CaptureContrastCard" -> {//人员布控
                initPersonControlView()
            }
            "SimpleCard" -> {
                initSensorView()
            }
            "MultiCaptureCard" -> {
                initMultiVideoCardView()
            }
        }

        initFloatIndicator(type)
    }

    /**
     * Fills the photo tab. The image loads with the user's nickname as a watermark, or an empty
     * string when there is no user info. Listeners are set again on each call and capture this
     * url, so the newest call's url is used for preview and download.
     */
    override fun updatePhotoLayout(url: String) {
        photoLayout.findViewById<ImageView>(R.id.iv_photo).loadCornerImageViewWaterMarker(
            url, PreferenceManager.userInfo?.nickname ?: "", 4F, null, null
        )

        photoLayout.findViewById<ImageView>(R.id.iv_photo).setOnClickListener {
            mPresenter.previewImage(url, true)
        }


        // Starring only flips the icon's selected state and shows a toast; nothing is sent to the
        // presenter.
        photoLayout.findViewById<ImageView>(R.id.starIv).setOnClickListener {
            it.isSelected = !it.isSelected
            toastShort("暂不支持")
        }

        photoLayout.findViewById<ImageView>(R.id.downloadIv).apply {
            setOnClickListener(RelationAlarmDetailDownloadClickListener(this, url, this@RelationAlarmDetailActivity))
        }
    }

    /**
     * Tag 1 resets the photo tab's download icon and tag 2 the one in the departure stub's top
     * bar. Each cancels any running animation and restores icon_download. Any other tag does
     * nothing.
     */
    override fun setDownloadImageSuccess(tag: Int) {
        if (tag == 1) {
            photoLayout.findViewById<ImageView>(R.id.downloadIv).animation?.cancel()
            photoLayout.findViewById<ImageView>(R.id.downloadIv).clearAnimation()
            photoLayout.findViewById<ImageView>(R.id.downloadIv)
                .setImageResource(R.drawable.icon_download)
        } else if (tag == 2) {

            viewstubAlarmDetailEventDetailPersonDepartureBinding.recordVerticalTopBarLayout.rootView.findViewById<ImageView>(
                R.id.downloadIv
            ).animation?.cancel()
            viewstubAlarmDetailEventDetailPersonDepartureBinding.recordVerticalTopBarLayout.rootView.findViewById<ImageView>(
                R.id.downloadIv
            ).clearAnimation()
            viewstubAlarmDetailEventDetailPersonDepartureBinding.recordVerticalTopBarLayout.rootView.findViewById<ImageView>(
                R.id.downloadIv
            ).setImageResource(R.drawable.icon_download)
        }
    }

    /**
     * The person-control stub is inflated only once, since a ViewStub can be inflated a single
     * time. The tints and listeners below are set again on every call.
     */
    private fun initPersonControlView() {
        if (!this::viewstubAlarmDetailEventDetailPersonControlBinding.isInitialized) {
            viewstubAlarmDetailEventDetailPersonControlBinding =
                ViewstubAlarmDetailEventDetailPersonControlBinding.bind(mBind.includeAlarmDetailEventDetail.viewstubPersonControl.inflate())
        }
        // mutate() gives each tag its own drawable state, so tinting it does not change other
        // views that share the same background. Tag 1 starts with c_2b6de5 and tag 2 with
        // c_dbdbdc.
        viewstubAlarmDetailEventDetailPersonControlBinding.viewTag1.background.mutate()
            .setTint(R.color.c_2b6de5.toColorInt())
        viewstubAlarmDetailEventDetailPersonControlBinding.viewTag2.background.mutate()
            .setTint(R.color.c_dbdbdc.toColorInt())
        // The two photos act as tabs: each shows its own panel, hides the other and swaps the two
        // tag tints.
        viewstubAlarmDetailEventDetailPersonControlBinding.rlPhoto1.setOnClickListener {
            viewstubAlarmDetailEventDetailPersonControlBinding.clFaceCaptureDetail.visibleOrGone(
                true
            )
            viewstubAlarmDetailEventDetailPersonControlBinding.clFaceControlDetail.visibleOrGone(
                false
            )
            viewstubAlarmDetailEventDetailPersonControlBinding.viewTag1.background.mutate()
                .setTint(R.color.c_2b6de5.toColorInt())
            viewstubAlarmDetailEventDetailPersonControlBinding.viewTag2.background.mutate()
                .setTint(R.color.c_dbdbdc.toColorInt())
        }
        viewstubAlarmDetailEventDetailPersonControlBinding.rlPhoto2.setOnClickListener {
            viewstubAlarmDetailEventDetailPersonControlBinding.clFaceCaptureDetail.visibleOrGone(
                false
            )
            viewstubAlarmDetailEventDetailPersonControlBinding.clFaceControlDetail.visibleOrGone(
                true
            )
            viewstubAlarmDetailEventDetailPersonControlBinding.viewTag1.background.mutate()
                .setTint(R.color.c_dbdbdc.toColorInt())
            viewstubAlarmDetailEventDetailPersonControlBinding.viewTag2.background.mutate()
                .setTint(R.color.c_2b6de5.toColorInt())
        }
        // The divider and the view-record link start hidden. The link's listener is still set, so
        // showing the link later is enough to make it work.
        viewstubAlarmDetailEventDetailPersonControlBinding.viewLine.gone()
        viewstubAlarmDetailEventDetailPersonControlBinding.tvViewRecord.gone()
        viewstubAlarmDetailEventDetailPersonControlBinding.tvViewRecord.setOnClickListener {
            mPresenter.doViewIdentifyRecord()
        }

        // wrap tags, dividers between items only
        viewstubAlarmDetailEventDetailPersonControlBinding.flvIdentity.Builder().setTagUiStyle()
            .setEditable(false).build().apply {
                flexWrap = 1
                setShowDivider(2)
                dividerDrawable = R.drawable.divider_6.toDrawable()
            }
    }

    /**
     * Only inflates the departure stub; updateCaptureSceneCardView fills its content.
     */
    private fun initPersonDepartureView() {
        if (!this::viewstubAlarmDetailEventDetailPersonDepartureBinding.isInitialized) {
            viewstubAlarmDetailEventDetailPersonDepartureBinding =
                ViewstubAlarmDetailEventDetailPersonDepartureBinding.bind(mBind.includeAlarmDetailEventDetail.viewstubPersonDeparture.inflate())
        }
    }

    private fun initPersonFaceCaptureView() {
        if (!this::viewstubAlarmDetailEventDetailFaceCaptureBinding.isInitialized) {
            viewstubAlarmDetailEventDetailFaceCaptureBinding =
                ViewstubAlarmDetailEventDetailFaceCaptureBinding.bind(mBind.includeAlarmDetailEventDetail.viewstubFaceCapture.inflate())
        }
        // Expand and close swap visibility with each other and toggle tvDescription between a
        // single line and full text.
        viewstubAlarmDetailEventDetailFaceCaptureBinding.ivExpand.setOnClickListener {
            viewstubAlarmDetailEventDetailFaceCaptureBinding.ivExpand.visibleOrGone(false)
            viewstubAlarmDetailEventDetailFaceCaptureBinding.ivClose.visibleOrGone(true)
            viewstubAlarmDetailEventDetailFaceCaptureBinding.tvDescription.isSingleLine = false
        }
        viewstubAlarmDetailEventDetailFaceCaptureBinding.ivClose.setOnClickListener {
            viewstubAlarmDetailEventDetailFaceCaptureBinding.ivExpand.visibleOrGone(true)
            viewstubAlarmDetailEventDetailFaceCaptureBinding.ivClose.visibleOrGone(false)
            viewstubAlarmDetailEventDetailFaceCaptureBinding.tvDescription.isSingleLine = true
        }
        // wrap tags, dividers between items only
        viewstubAlarmDetailEventDetailFaceCaptureBinding.flvIdentity.Builder().setTagUiStyle()
            .setEditable(false).build().apply {
                flexWrap = 1
                setShowDivider(2)
                dividerDrawable = R.drawable.divider_6.toDrawable()
            }
    }

    private fun initSensorView() {

        if (!(this::viewstubAlarmDetailEventDetailSensorBinding.isInitialized)) {
            viewstubAlarmDetailEventDetailSensorBinding =
                ViewstubAlarmDetailEventDetailSensorBinding.bind(mBind.includeAlarmDetailEventDetail.viewstubSensor.inflate())
        }


    }

    /**
     * rvContent gets its adapter only on the first inflation, since the stub's views persist
     * afterwards.
     */
    private fun initSimpleRecordView() {
        if (!(this::viewstubAlarmDetailEventDetailSimpleRecordBinding.isInitialized)) {
            viewstubAlarmDetailEventDetailSimpleRecordBinding =
                ViewstubAlarmDetailEventDetailSimpleRecordBinding.bind(mBind.includeAlarmDetailEventDetail.viewstubSimpleRecord.inflate())

            viewstubAlarmDetailEventDetailSimpleRecordBinding.rvContent.apply {
                layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
                adapter = commonTempAdapter
            }
        }
    }

    /**
     * The two-column photo grid is set up once, together with the stub; photoMultiAdapter may
     * already hold data by then.
     */
    private fun initMultiVideoCardView() {
        if (!(this::viewstubAlarmDetailEventMultiVideoBinding.isInitialized)) {
            viewstubAlarmDetailEventMultiVideoBinding =
                ViewstubAlarmDetailEventMultiVideoBinding.bind(mBind.includeAlarmDetailEventDetail.viewstubMultiVideo.inflate())
            viewstubAlarmDetailEventMultiVideoBinding.rvPhotos.apply {
                layoutManager = GridLayoutManager(mActivity, 2)
                adapter = photoMultiAdapter
                addItemDecoration(
                    GridDividerItemDecoration(
                        DensityUtil.dp2px(12F),
                        DensityUtil.dp2px(12F),
                        0
                    )
                )
            }


        }


    }

    /**
     * Rebuilds the single-media tabs. Tabs are added in the order image, video, live, each only
     * when its url is non-empty. SimpleCard and CaptureSceneCard never get an image tab, and other
     * types get no tabs at all, which hides the indicator and the pager container. Example: a
     * CaptureTargetCard with an empty imageUrl and both other urls set gives tabs [video, live]
     * and pages [recordLayout, liveLayout].
     */
    override fun updateNavBarLayout(
        type: String,
        imageUrl: String?,
        videoUrl: String?,
        liveUrl: String?
    ) {
        // A VPAdapter is created only when there is no adapter yet. If
        // updateSimpleRecordCardTempleView set an SFragmentPagerAdapter first, the as? cast below
        // yields null and no pages are applied.
        if (vpAdapter == null) {
            vpAdapter = VPAdapter()
            mBind.includeAlarmDetailEventDetail.viewPager.adapter = vpAdapter
        }
        val viewList = ArrayList<View>()
        tabTypeList.clear()
        when (type) {
            "CaptureTargetCard" -> {
                //抓拍目标事件 图片抓拍 视频抓拍 实时监控
                if (!imageUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_image", "抓拍图片"))
                    viewList.add(photoLayout)
                }
                if (!videoUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
                    viewList.add(recordLayout)
                }
                if (!liveUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
                    viewList.add(liveLayout)
                }
            }
            "CaptureSceneCard" -> {
                //抓拍场景事件 视频抓拍 实时监控
                if (!videoUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
                    viewList.add(recordLayout)
                }
                if (!liveUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
                    viewList.add(liveLayout)
                }
            }
            "SimpleCard" -> {
                //简单事件 视频抓拍 实时监控
                if (!videoUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
                    viewList.add(recordLayout)
                }
                if (!liveUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
                    viewList.add(liveLayout)
                }
            }
            "CaptureContrastCard" -> {
                //布控告警事件 图片抓拍 视频抓拍 实时监控
                if (!imageUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_image", "抓拍图片"))
                    viewList.add(photoLayout)
                }
                if (!videoUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
                    viewList.add(recordLayout)
                }
                if (!liveUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
                    viewList.add(liveLayout)
                }
            }
        }
        // Clearing drops every listener on the pager, including the previous tab listener, so
        // repeated calls do not stack handlers. This is why the indicator binding is added again
        // before the new listener.
        mBind.includeAlarmDetailEventDetail.viewPager.clearOnPageChangeListeners()
        ViewPagerHelper.bind(
            mBind.includeAlarmDetailEventDetail.indicatorView,
            mBind.includeAlarmDetailEventDetail.viewPager as ViewPager
        )
        mBind.includeAlarmDetailEventDetail.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // The position check guards against an index past the end of tabTypeList. Image tabs
            // need no request; video and live tabs ask the presenter to fetch their media.
            override fun onPageSelected(position: Int) {
                if (position < tabTypeList.size) {
                    when (tabTypeList[position].type) {
                        "alarm_tab_image" -> {

                        }
                        "alarm_tab_video" -> {
                            mPresenter.getRecordVideo()
                        }
                        "alarm_tab_live" -> {
                            mPresenter.getLiveUrl()
                        }
                        else -> {}
                    }
                }
            }
        })
        // tabTypeList is complete before the indicator adapter is notified; then the matching
        // pages are handed to the pager.
        navigatorAdapter.notifyDataSetChanged()
        (vpAdapter as? VPAdapter)?.updatePageData(viewList)
        // Setting currentItem to 0 while the pager is already on page 0 does not report a page
        // selection, so the first tab's video or live request is made directly here.
        if (tabTypeList.size > 0) {
            mBind.includeAlarmDetailEventDetail.viewPager.currentItem = 0
            if (tabTypeList[0].type == "alarm_tab_video") {
                mPresenter.getRecordVideo()
            } else if (tabTypeList[0].type == "alarm_tab_live") {
                mPresenter.getLiveUrl()
            }
        }
        mBind.includeAlarmDetailEventDetail.indicatorView.visibleOrGone(tabTypeList.size > 0)
        mBind.includeAlarmDetailEventDetail.vpCl.visibleOrGone(tabTypeList.size > 0)
        // Sets the pager's width:height ratio to 1920:1080; at a width of 1080 px the height comes
        // to 607.5 px.
        val params =
            mBind.includeAlarmDetailEventDetail.viewPager.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = "h, 1920:1080"
        mBind.includeAlarmDetailEventDetail.viewPager.layoutParams = params
    }

    /**
     * Rebuilds the tabs for multi-video cards. A video tab with recordMultiLayout is added when
     * videoList has items, then a live tab with liveMultiLayout when liveList has items; imageList
     * is not read. Example: an empty video list and two live items give a single live tab.
     */
    override fun updateNavBarLayout(
        type: String,
        imageList: ArrayList<ImageItem>,
        videoList: ArrayList<ImageItem>,
        liveList: ArrayList<ImageItem>
    ) {
        if (vpAdapter == null) {
            vpAdapter = VPAdapter()
            mBind.includeAlarmDetailEventDetail.viewPager.adapter = vpAdapter
        }
        val viewList = ArrayList<View>()
        tabTypeList.clear()
        if (videoList.isNotEmpty()) {
            tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
            viewList.add(recordMultiLayout)
        }
        if (liveList.isNotEmpty()) {
            tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
            viewList.add(liveMultiLayout)
        }
        mBind.includeAlarmDetailEventDetail.viewPager.clearOnPageChangeListeners()
        ViewPagerHelper.bind(
            mBind.includeAlarmDetailEventDetail.indicatorView,
            mBind.includeAlarmDetailEventDetail.viewPager as ViewPager
        )
        mBind.includeAlarmDetailEventDetail.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Selecting the live tab starts VideoPlayerManager playback; selecting a video or
            // image tab leaves playback as it is.
            override fun onPageSelected(position: Int) {
                if (position < tabTypeList.size) {
                    when (tabTypeList[position].type) {
                        "alarm_tab_image" -> {

                        }
                        "alarm_tab_video" -> {

                        }
                        "alarm_tab_live" -> {
                            VideoPlayerManager.startPlay()
                        }
                        else -> {
                            VideoPlayerManager.stopPlay()
                        }
                    }
                }
            }
        })
        // Unlike the single-media version, no media request is made for the first tab here, and
        // currentItem is set to 0 only after the layout ratio is applied.
        navigatorAdapter.notifyDataSetChanged()
        (vpAdapter as? VPAdapter)?.updatePageData(viewList)

        mBind.includeAlarmDetailEventDetail.indicatorView.visibleOrGone(tabTypeList.size > 0)
        mBind.includeAlarmDetailEventDetail.vpCl.visibleOrGone(tabTypeList.size > 0)
        val params =
            mBind.includeAlarmDetailEventDetail.viewPager.layoutParams as ConstraintLayout.LayoutParams
        // A 1660:455 ratio gives a height of 455 px at a width of 1660 px, a wider strip than the
        // single-media pages.
        params.dimensionRatio = "h, 1660:455"
        mBind.includeAlarmDetailEventDetail.viewPager.layoutParams = params
        if (tabTypeList.size > 0) {
            mBind.includeAlarmDetailEventDetail.viewPager.currentItem = 0
        }
    }

    /**
     * Fills the person-control stub, so initPersonControlView must have run first. The two photos
     * come from different sources: the capture image from info and the target image from cardInfo.
     */
    override fun updateCaptureContrastCardView(info: AlarmMetadata, cardInfo: CardInfo) {
        viewstubAlarmDetailEventDetailPersonControlBinding.ivPhoto1.loadCornerImage(info.capture.imageUrl)
        viewstubAlarmDetailEventDetailPersonControlBinding.ivPhoto2.loadCornerImage(cardInfo.target.imageUrl)



        viewstubAlarmDetailEventDetailPersonControlBinding.tvPercentContent.typeface =
            BaseApplication.getInstance().typeface
        viewstubAlarmDetailEventDetailPersonControlBinding.tvPercent.typeface =
            BaseApplication.getInstance().typeface
        // Confidence is scaled to a percentage before formatting; for example, 0.873 becomes 87.3,
        // which DecimalFormatUtils.formatSimpleValue turns into text. A null confidence leaves the
        // previous text.
        cardInfo.capture.confidence?.let {
            val percentValue =
                DecimalFormatUtils.formatSimpleValue(it.toDouble().times(100))
            viewstubAlarmDetailEventDetailPersonControlBinding.tvPercentContent.text =
                percentValue
        }

        // When a scene image is present, it also fills the photo tab.
        info.capture.sceneUrl?.let { updatePhotoLayout(it) }


        // Tags are collected in the order hat, glass, age, helmet. Codes are turned into labels
        // through cameraSuperConfigMap, and a missing category map or code is skipped; age is
        // added only when above 0. Example: a mapped hat, an unmapped glass code and age 0 give a
        // one-item list.
        val identityList = ArrayList<String>()
        info.capture.attribute?.let { attribute ->
            attribute.hat?.let { hat ->
                val hatName =
                    ConfigConstants.cameraSuperConfigMap["hat"]?.let { hatMap -> hatMap[hat] }
                hatName?.let { identityList.add(it) }

            }
            attribute.glass?.let {
                val glassName =
                    ConfigConstants.cameraSuperConfigMap["glass"]?.let { glassMap -> glassMap[it] }
                glassName?.let { identityList.add(it) }
            }
            attribute.age?.let {
                if (it > 0) {
                    identityList.add(it.toString())
                }
            }
            attribute.helmet?.let {
                val helmetName =
                    ConfigConstants.cameraSuperConfigMap["helmet"]?.let { helmetMap -> helmetMap[it] }
                helmetName?.let { identityList.add(it) }
            }
        }

        viewstubAlarmDetailEventDetailPersonControlBinding.flvIdentity.updateData(identityList)

        info.task?.depict?.let {
            viewstubAlarmDetailEventDetailPersonControlBinding.tvDescription.text = it
        }

        // Null register, repo or task fields leave the matching TextView untouched instead of
        // clearing it.
        info.register?.name?.let {
            viewstubAlarmDetailEventDetailPersonControlBinding.tvName.text = it
        }

        // The gender is lowercased before lookup. A gender with no entry in genderMap sets null,
        // which a TextView shows as empty text.
        info.register?.gender?.let {
            viewstubAlarmDetailEventDetailPersonControlBinding.tvGender.text =
                ConfigConstants.genderMap[it.toLowerCase()]
        }
        info.register?.phone?.let {
            viewstubAlarmDetailEventDetailPersonControlBinding.tvMobile.text = it
        }
        info.register?.idCard?.let {
            viewstubAlarmDetailEventDetailPersonControlBinding.tvCard.text = it
        }
        info.repo?.name?.let {
            viewstubAlarmDetailEventDetailPersonControlBinding.tvPeopleDbname.text = it
        }

    }

    /**
     * With a scene url, ivPic loads it with the nickname watermark and icon_image_place1 for both
     * drawable arguments. The top bar's download icon is then shown and given a
     * PhotoClickListener. Without a scene url, the download icon is hidden.
     */
    override fun updateCaptureSceneCardView(info: AlarmMetadata, cardInfo: CardInfo) {
        info.capture?.sceneUrl?.let { imageUrl ->
            viewstubAlarmDetailEventDetailPersonDepartureBinding.ivPic.loadCornerImageViewWaterMarker(
                imageUrl, PreferenceManager.userInfo?.nickname ?: "", 0F,
                R.drawable.icon_image_place1, R.drawable.icon_image_place1
            )
            viewstubAlarmDetailEventDetailPersonDepartureBinding.recordVerticalTopBarLayout.rootView.findViewById<View>(
                R.id.downloadIv
            ).visibleOrGone(true)
            viewstubAlarmDetailEventDetailPersonDepartureBinding.recordVerticalTopBarLayout.rootView
                .findViewById<ImageView>(R.id.downloadIv).apply {
                    setOnClickListener(PhotoClickListener(this, this@RelationAlarmDetailActivity, imageUrl))
                }
        } ?: let {
            viewstubAlarmDetailEventDetailPersonDepartureBinding.recordVerticalTopBarLayout.rootView.findViewById<View>(
                R.id.downloadIv
            ).gone()
        }

        // A single region and a region list are both handed to HighLightUtil with ivPic as the
        // mask target, so a card that has both applies both.
        cardInfo.capture?.region?.let { list ->
            HighLightUtil.Builder().setPosition(list)
                .setMask(viewstubAlarmDetailEventDetailPersonDepartureBinding.ivPic as ImageView)
        }

        cardInfo.capture?.regions?.let { list ->
            HighLightUtil.Builder().setPositionList(list)
                .setMask(viewstubAlarmDetailEventDetailPersonDepartureBinding.ivPic as ImageView)
        }

        // Tapping ivPic previews the scene. With no scene url, the click listener is removed so an
        // earlier card's url is not reused.
        info.capture?.sceneUrl?.let { imageUrl ->
            viewstubAlarmDetailEventDetailPersonDepartureBinding.ivPic.setOnClickListener(
                RelationAlarmDetailPreviewClickListener(imageUrl, this)
               )
        } ?: let {
            viewstubAlarmDetailEventDetailPersonDepartureBinding.ivPic.setOnClickListener(null)
        }

    }

    /**
     * Uses the same tag building as updateCaptureContrastCardView, written into the face-capture
     * stub. The description stays single-line until it is expanded.
     */
    override fun updateCaptureTargetCardView(info: AlarmMetadata, cardInfo: CardInfo) {
        viewstubAlarmDetailEventDetailFaceCaptureBinding.ivPhoto.loadCornerImage(info.capture.imageUrl)

        info.capture?.sceneUrl?.let { updatePhotoLayout(it) }

        val identityList = ArrayList<String>()
        info.capture.attribute?.let { attribute ->
            attribute.hat?.let { hat ->
                val hatName =
                    ConfigConstants.cameraSuperConfigMap["hat"]?.let { hatMap -> hatMap[hat] }
                hatName?.let { identityList.add(it) }

            }
            attribute.glass?.let {
                val glassName =
                    ConfigConstants.cameraSuperConfigMap["glass"]?.let { glassMap -> glassMap[it] }
                glassName?.let { identityList.add(it) }
            }
            attribute.age?.let {
                if (it > 0) {
                    identityList.add(it.toString())
                }
            }
            attribute.helmet?.let {
                val helmetName =
                    ConfigConstants.cameraSuperConfigMap["helmet"]?.let { helmetMap -> helmetMap[it] }
                helmetName?.let { identityList.add(it) }
            }

        }
        viewstubAlarmDetailEventDetailFaceCaptureBinding.flvIdentity.updateData(identityList)
        info.task?.depict?.let {
            viewstubAlarmDetailEventDetailFaceCaptureBinding.tvDescription.text = it
        }
    }

    /**
     * Writes into the sensor stub, which setAlarmCardType creates only for SimpleCard.
     */
    override fun updateSensorCardView(info: AlarmMetadata, cardInfo: CardInfo) {
        cardInfo.event?.name?.let {
            viewstubAlarmDetailEventDetailSensorBinding.ivDeviceAlarmTitle.text = it
        }
    }

    /**
     * The simple-record stub exists only after setAlarmCardType has run with SimpleReportCard.
     */
    override fun updateSimpleRecordCardView(info: AlarmMetadata, cardInfo: CardInfo) {
        cardInfo.event?.eventTypeName?.let {
            viewstubAlarmDetailEventDetailSimpleRecordBinding.ivDeviceAlarmTitle.text = it
        }


    }

    /**
     * Shows template rows in rvContent and builds one media tab per template whose value holds
     * images or videos.
     */
    override fun updateSimpleRecordCardTempleView(
        list: ArrayList<Template>?,
        videoList: ArrayList<Template>?
    ) {
        // rvContent is hidden when list is null or empty. The adapter still receives an empty
        // list, so old rows are cleared.
        viewstubAlarmDetailEventDetailSimpleRecordBinding.rvContent.visibleOrGone(list != null && list.isNotEmpty())

        val tempList = ArrayList<Template>()
        if (!list.isNullOrEmpty()) {
            tempList.addAll(list)
        }
        commonTempAdapter.updateAdapterDataList(tempList)

        tabTypeList.clear()
        var viewList = ArrayList<MediaBannerFragment>()
        if (!videoList.isNullOrEmpty()) {
            // Each value that is a List is read as maps with shortType and url keys. Image entries
            // become ImageItems, video entries become ImageItems with isRecord set to true, and
            // other shortTypes are skipped. A template that yields no items adds neither a tab nor
            // a fragment, which keeps tabTypeList and the fragment list aligned.
            videoList.forEachIndexed { index, it ->

                it.value?.let { listAny ->
                    var imgLst = ArrayList<ImageItem>()
                    if (listAny is List<*>) {
                        val dataList = listAny as java.util.ArrayList<LinkedTreeMap<String,String>>
                        dataList.forEachIndexed { index, map ->
                            val imageItem = ImageItem()
                            if (map["shortType"] == "image") {
                                imageItem.path = map["url"]
                                imgLst.add(imageItem)
                            }else if (map["shortType"] == "video") {
                                imageItem.path = map["url"]
                                imageItem.isRecord = true
                                imgLst.add(imageItem)
                            }
                        }
                    }
                    if (imgLst.isNotEmpty()) {
                        tabTypeList.add(AlarmTabItem("alarm_tab_customer", it.name))
                        // Each page is a MediaBannerFragment whose arguments carry the item list,
                        // the download and watermark flags, and the nickname as watermark text
                        // (empty when there is no user info).
                        var fragment = MediaBannerFragment()
                        val useName = PreferenceManager.userInfo?.nickname ?: ""
                        fragment.arguments = bundleOf(
                            Pair(
                                "extra_image_list",
                                imgLst
                            ), Pair(
                                "extra_image_download_enabled",
                                true
                            ),
                            Pair(
                                "extra_image_has_water",
                                true
                            ),
                            Pair(
                                "extra_image_water_text",
                                useName
                            )
                        )
                        viewList.add(fragment)
                    }
                }

            }
        }

        // Pager height follows the first page's item count: more than one item uses 343:134,
        // otherwise 1920:1080. For example, 3 items at a width of 1029 px give a height of 402 px.
        // Start and end margins are set to zero.
        if (viewList.isNotEmpty()) {
            var size = 0
            viewList[0].arguments?.let {
                size = (it.getSerializable("extra_image_list") as ArrayList<*>).size
            }
            val params =
                mBind.includeAlarmDetailEventDetail.viewPager.layoutParams as ConstraintLayout.LayoutParams
            if (size > 1) {
                params.dimensionRatio = "h, 343:134"
            } else {
                params.dimensionRatio = "h, 1920:1080"
            }
            params.marginStart = 0
            params.marginEnd = 0
            mBind.includeAlarmDetailEventDetail.viewPager.layoutParams = params
        }

        // The adapter and page listener are set up only on the first call. The listener repeats
        // the ratio choice for the selected page by reading mediaFragmentList, which later calls
        // replace, so it follows the current pages.
        if (vpAdapter == null) {
            vpAdapter = SFragmentPagerAdapter(supportFragmentManager)
            mBind.includeAlarmDetailEventDetail.viewPager.adapter = vpAdapter
            mBind.includeAlarmDetailEventDetail.viewPager.clearOnPageChangeListeners()
            ViewPagerHelper.bind(
                mBind.includeAlarmDetailEventDetail.indicatorView,
                mBind.includeAlarmDetailEventDetail.viewPager as ViewPager
            )
            mBind.includeAlarmDetailEventDetail.viewPager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    var size = 0
                    mediaFragmentList[position].arguments?.let {
                        size = (it.getSerializable("extra_image_list") as ArrayList<*>).size
                    }
                    val params =
                        mBind.includeAlarmDetailEventDetail.viewPager.layoutParams as ConstraintLayout.LayoutParams
                    if (size > 1) {
                        params.dimensionRatio = "h, 343:134"
                    } else {
                        params.dimensionRatio = "h, 1920:1080"
                    }
                    params.marginStart = 0
                    params.marginEnd = 0
                    mBind.includeAlarmDetailEventDetail.viewPager.layoutParams = params
                }
            })
        }
        // mediaFragmentList is updated to match the pages before setFragmentList. The as? cast
        // skips the update when vpAdapter is a VPAdapter from updateNavBarLayout.
        navigatorAdapter.notifyDataSetChanged()
        mediaFragmentList = viewList
        (vpAdapter as? SFragmentPagerAdapter)?.setFragmentList(viewList)

        if (tabTypeList.size > 0) {
            mBind.includeAlarmDetailEventDetail.viewPager.currentItem = 0
        }

        // The divider, indicator and pager container are shown only when at least one media tab
        // was built.
        viewstubAlarmDetailEventDetailSimpleRecordBinding.viewLine.visibleOrGone(tabTypeList.size > 0)
        mBind.includeAlarmDetailEventDetail.indicatorView.visibleOrGone(tabTypeList.size > 0)
        mBind.includeAlarmDetailEventDetail.vpCl.visibleOrGone(tabTypeList.size > 0)
    }

    /**
     * Pushes lists into the three multi adapters whether or not their RecyclerViews are on screen
     * yet.
     */
    override fun updateMultiVideoCardView(
        coverList: ArrayList<ImageItem>,
        videoList: ArrayList<ImageItem>,
        liveList: ArrayList<ImageItem>
    ) {
        photoMultiAdapter.updateAdapterDataList(coverList)
        videoMutiAdapter.updateAdapterDataList(videoList)
        liveMutiAdapter.updateAdapterDataList(liveList)
    }

    override fun updateSensorLogo(url: String) {
        viewstubAlarmDetailEventDetailSensorBinding.ivAlarmSensorType.loadCornerImage(url)
    }

    override fun updateSimpleRecordLogo(resId: Int) {
        viewstubAlarmDetailEventDetailSimpleRecordBinding.ivAlarmSensorType.setImageResource(resId)
    }

    /**
     * Assigns the caller's list itself, not a copy, so the clear() and add() calls in the update
     * methods change that same list.
     */
    override fun updateTabType(list: ArrayList<AlarmTabItem>) {
        tabTypeList = list
    }

    /**
     * Sets the player defaults: portrait lock, rotation allowed while playing, 4 dp corners, 16 dp
     * side margins and the speaker on.
     */
    private fun initPlayer() {
        lockDefaultOrientation(BasePlayActivity.ScreenOrientation.ORIENTATION_PORTRAIT);
        setPlayingCanRotate(true);
        setRoundCorner(DensityUtil.dp2px(4F).toFloat());
        setSideMargin(DensityUtil.dp2px(16F));
        setSpeakerDefaultOn(true);
    }

    /**
     * For an offline camera, the orientation and speaker controls are hidden before playback
     * starts. The stream type and receiver group are set, the player is attached to liveLayout's
     * video container, and setPlayUrl comes last with autoPlay on and the online state passed
     * along.
     */
    override fun loadLiveVideo(liveUrl: String, cameraOnLine: Boolean) {
        if (!cameraOnLine) {
            liveLayout.findViewById<View>(R.id.orientation_iv).gone()
            liveLayout.findViewById<View>(R.id.speaker_iv).gone()
        }
        setStreamType(StreamType.STREAM_TYPE_LIVE)
        setLiveSimpleMode()
        addReceiverGroup(StreamType.STREAM_TYPE_LIVE)

        val videoContainer = liveLayout.findViewById<ViewGroup>(R.id.video)
        attachToPlayerContainer(videoContainer)
        //初始化播放器
        val playInfo = PlayInfo(liveUrl);
        playInfo.autoPlay = true
        playInfo.cameraOnlineStatus = cameraOnLine
        setPlayUrl(playInfo);
    }

    /**
     * After every player event, both live controls are made visible only while isPlaybackState()
     * returns true.
     */
    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        super.onPlayerEvent(eventCode, bundle)
        liveLayout.findViewById<View>(R.id.orientation_iv).visibleOrGone(isPlaybackState())
        liveLayout.findViewById<View>(R.id.speaker_iv).visibleOrGone(isPlaybackState())
    }

    /**
     * Record playback sets the cover and url through setRecordDefault before attaching to
     * recordLayout's video container, whereas live playback attaches before setting its url.
     */
    override fun loadSceneVideo(coverImage: String, recordUrl: String) {
        setStreamType(StreamType.STREAM_TYPE_RECORD)
        addReceiverGroup(StreamType.STREAM_TYPE_RECORD)
        setRecordDefault(coverImage, recordUrl)
        val videoContainer = recordLayout.findViewById<ViewGroup>(R.id.video)
        attachToPlayerContainer(videoContainer)
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * Resets immersionBar and applies a white status bar with dark icons, fitting system windows.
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
     * In landscape the back press goes straight to the base class. In portrait VideoPlayerManager
     * gets the first chance, and a true result consumes the press.
     */
    override fun onBackPressed() {
        if (getBoolean("isLandscape")) {
            // 横屏
        } else {
            // 竖屏
            if (VideoPlayerManager.onBackPressed()) {
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * A null url returns without calling the presenter.
     */
    override fun downloadVideo(playUrl: String?) {
        mPresenter.downloadRecord(playUrl ?: return)
    }

    /**
     * Forwards to the base class's setDownloadStateCompleted.
     */
    override fun setDownloadStateComplete() {
        super.setDownloadStateCompleted()
    }


    /**
     * All three page states go through blankLayout; showPageNormal uses the GONE mode to reveal
     * the content.
     */
    override fun showNetError() {
        mBind.blankLayout.showWithMode(
            BlankLayout.ShowMode.NET_ERROR, 0
        )
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    override fun showPageNormal() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun onRefreshFinished() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    /**
     * Each device and merchant setter writes its value as-is, and a null value shows as empty
     * text.
     */
    override fun updateDeviceNum(sn: String?) {
        mBind.includeRelationAlarmDetailDeviceInfo.tvDeviceNum.text = sn
    }

    override fun updateDeviceType(name: String?) {
        mBind.includeRelationAlarmDetailDeviceInfo.tvDeviceType.text = name
    }

    override fun updateDeviceLocation(location: String?) {
        mBind.includeRelationAlarmDetailDeviceInfo.tvDeviceLocation.text = location
    }

    override fun updateMerchantName(name: String?) {
        mBind.includeRelationAlarmDetailDeviceInfo.tvMerchantName.text = name
    }

    override fun updateMerchantAddress(address: String?) {
        mBind.includeRelationAlarmDetailDeviceInfo.tvMerchantAddress.text = address
    }

    override fun updateMerchantType(type: String?) {
        mBind.includeRelationAlarmDetailDeviceInfo.tvMerchantType.text = type
    }


    override fun initViewBinding(): ActivityRelationAlarmDetailBinding {
        return ActivityRelationAlarmDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): RelationAlarmDetailActivityPresenter {
        return RelationAlarmDetailActivityPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.clearPlayer()
    }

    /**
     * Pairs of a title and a section view for the floating indicator. initFloatIndicator fills the
     * list, and the scroll listener reads it, using each view's top.
     */
    val fastViewList = ArrayList<Pair<String, View>>()


}
