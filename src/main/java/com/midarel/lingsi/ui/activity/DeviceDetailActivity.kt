/*
 * Shows the details of one device and acts as the passive view for DeviceDetailPresenter.
 * onCreateInit builds the two toolbars, the lists and the click handlers, then calls the
 * presenter's initData, which pushes data back through the IDeviceDetailView update and set
 * methods. User actions go either straight to a presenter method or through onClickView, which
 * picks one by view id. The overlay toolbar switches between a transparent High state and an
 * opaque white Normal state, driven by scrolling and by the error and normal page calls.
 * topBarColor is the shared state that setMyCurrentStatusBar reads to choose light or dark
 * status-bar icons.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.PopMenuItem
import com.midarel.common.server.bean.AppSensorData
import com.midarel.common.server.bean.Contact
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.server.bean.EventItem
import com.midarel.common.server.bean.MediaData
import com.midarel.common.server.bean.Operation
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.setTagUiStyle
import com.midarel.common.utils.singleClick
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.DeviceCMDListAdapter
import com.midarel.lingsi.adapter.DeviceContactListAdapter
import com.midarel.lingsi.adapter.DeviceParamsListAdapter
import com.midarel.lingsi.adapter.ImageListAdapter
import com.midarel.lingsi.databinding.ActivityDeviceDetailBinding
import com.midarel.lingsi.ui.imainviews.IDeviceDetailView
import com.midarel.lingsi.ui.presenter.DeviceDetailPresenter
import com.midarel.lingsi.widget.MenuDialogFragment

import java.util.ArrayList

class DeviceDetailActivity : BaseActivity<IDeviceDetailView, DeviceDetailPresenter, ActivityDeviceDetailBinding>(), IDeviceDetailView, MenuDialogFragment.OnMenuClickListener {

    /**
     * Title bar looks: High is the transparent overlay used at the top of the page, Normal is the
     * opaque white bar used once content scrolls under it or an error page is shown.
     */
    enum class Status {
        Normal, High
    }

    private lateinit var deviceContactListAdapter: DeviceContactListAdapter
    private lateinit var imageListAdapter: ImageListAdapter
    private lateinit var deviceParamsModelListAdapter: DeviceParamsListAdapter
    private lateinit var toolbarCommonBinding: ToolbarCommonBinding
    /**
     * Holds a color resource id, not a color int. setMyCurrentStatusBar only checks whether it
     * equals R.color.white. The starting value is replaced at once, because initTopBar ends with
     * switchTitleBarStatus(Status.High).
     */
    var topBarColor = R.color.c_2b6de5
    override fun initViewBinding(): ActivityDeviceDetailBinding {
        return ActivityDeviceDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): DeviceDetailPresenter {
        return DeviceDetailPresenter()
    }

    /**
     * The order matters. initView reads toolbarCommonBinding, which initTopBar assigns, so
     * swapping them throws UninitializedPropertyAccessException. initData runs last because the
     * presenter calls back into view methods that need the adapters from initAdapter.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initTopBar()
        initView()
        initAdapter()
        initListener()
        mPresenter.initData(mActivity)
    }


    private fun initTopBar() {
        // The overlay toolbar is an included layout, so it is bound by looking up its root id
        // inside the activity's view tree.
        toolbarCommonBinding = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar_common))

        toolbarCommonBinding.root.setBackgroundColor(mActivity.resources.getColor(R.color.transparent))
        toolbarCommonBinding.toolbarTitle.setTextColor(mActivity.resources.getColor(R.color.white))
        toolbarCommonBinding.toolbarBack.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE
        toolbarCommonBinding.toolbarRightTv.visibility = View.GONE
        toolbarCommonBinding.toolbarLine.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv.visibility = View.GONE
        toolbarCommonBinding.toolbarRightIv2.visibility = View.GONE
        toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left_white)
        toolbarCommonBinding.toolbarRightIv.setImageResource(R.drawable.icon_device_setting)

        // The second, default toolbar is white with a dark back arrow, and its back button simply
        // finishes the activity.
        mBind.toolbarCommonDefault.root.setBackgroundColor(mActivity.resources.getColor(R.color.white))
        mBind.toolbarCommonDefault.toolbarBack.visibility = View.VISIBLE
        mBind.toolbarCommonDefault.toolbarTitle.visibility = View.GONE
        mBind.toolbarCommonDefault.toolbarRightTv.visibility = View.GONE
        mBind.toolbarCommonDefault.toolbarLine.visibility = View.GONE
        mBind.toolbarCommonDefault.toolbarRightIv.visibility = View.GONE
        mBind.toolbarCommonDefault.toolbarRightIv2.visibility = View.GONE
        mBind.toolbarCommonDefault.toolbarBack.setImageResource(R.drawable.arrows_left)


        // The status bar is made transparent and the content is not fitted to system windows, so
        // the page draws under it. These spacers are sized to the status bar height to push both
        // toolbars below it.
        mBind.viewNavBar.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(mActivity))
        mBind.viewNavBarDefalut.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(mActivity))
        var params = mBind.tvDeviceName.layoutParams as RelativeLayout.LayoutParams
        // The device name sits below the status bar plus 56dp. For example, a 72 px status bar at
        // density 3 gives 72 + 168 = 240 px of top margin.
        params.topMargin = ScreenUtils.getStatusBarHeight(mActivity) + DpUtils.dp2px(mActivity, 56)
        mBind.tvDeviceName.layoutParams = params
        // The scroll listener is installed before the first switch, and the page starts in the
        // High state.
        initScrollListener()
        switchTitleBarStatus(Status.High)
    }

    private fun initView() {
        mBind.blankLayout.setRelationView(mBind.nsvContent)
        toolbarCommonBinding.toolbarTitle.text = getString(R.string.title_device_detail)
        mBind.includeSubDeviceListTitle.tvDeviceDetailTitle.text = getString(R.string.title_sub_device_list)
        mBind.includeDeviceBaseTitle.tvDeviceDetailTitle.text = getString(R.string.monitor_point_information)
        mBind.includeMainDeviceInfoTitle.tvDeviceDetailTitle.text = getString(R.string.title_main_device_info)
        mBind.includeDeviceDeployImagesTitle.tvDeviceDetailTitle.text = R.string.deploy_photo.toStringValue()


        // Tints the type icon with c_d9e8fb until updateDeviceTypeInfo replaces the tint with
        // c_56a6f4.
        mBind.ivDeviceType.setColorFilter(R.color.c_d9e8fb.toColorInt())

        mBind.includeDeviceEventTitle.tvDeviceDetailTitleExtra.visibility = View.VISIBLE
        mBind.includeSubDeviceListTitle.tvDeviceDetailTitleExtra.visibility = View.VISIBLE
        // Widens the touch area of these small controls by 50 on every side, so they stay easy to
        // tap.
        mBind.includeDeviceDetailBaseInfo.ivCopy.increaseClickArea(50, 50, 50, 50)
        mBind.includeDeviceDetailBaseInfo.tvContactMore.increaseClickArea(50, 50, 50, 50)
        mBind.includeDeviceDetailBaseInfo.tvContactMoreClose.increaseClickArea(50, 50, 50, 50)
        mBind.ivExpandOpen.increaseClickArea(50, 50, 50, 50)
        mBind.ivExpandClose.increaseClickArea(50, 50, 50, 50)

        val ivMapWidth = ScreenUtils.getScreenWidth(mActivity) - DpUtils.dp2px(mActivity,32)
        // Keeps the map at a 343:168 width-to-height ratio. The multiplication comes before the
        // integer division to avoid losing precision. For example, a 1080 px screen at density 3
        // gives 1080 - 96 = 984, and 984 * 168 / 343 = 481 px.
        mBind.ivMap.layoutParams.height = ivMapWidth * 168/343
        mBind.rvSubDeviceList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        // subDeviceListAdapter comes from a property initializer, so it already exists here even
        // though initAdapter has not run yet.
        mBind.rvSubDeviceList.adapter = subDeviceListAdapter
        // Tapping a sub-device opens its detail page through the presenter, keyed by its sn.
        subDeviceListAdapter.setOnItemClickListener { _, deviceInfoBean ->
            mPresenter.doSubDeviceDetail(deviceInfoBean.sn)
        }


        var paramsError = mBind.activityScanErrorResult.root.layoutParams as RelativeLayout.LayoutParams
        // The error page starts below the status bar, so its own toolbar is not covered.
        paramsError.topMargin = ScreenUtils.getStatusBarHeight(mActivity)
        mBind.activityScanErrorResult.root.layoutParams = paramsError
        mBind.activityScanErrorResult.root.setBackgroundColor(R.color.white.toColorInt())
        mBind.activityScanErrorResult.ivScanErrorResult.setImageResource(R.drawable.icon_page_search_empty)
        mBind.activityScanErrorResult.tvScanErrorResultTitle.text = "项目下未找到该设备"
        mBind.activityScanErrorResult.tvScanErrorResultDesc.text = "设备已从该项目下移除"
        mBind.activityScanErrorResult.toolbarCommonWithShadow.toolbarBack.visibleOrGone(true)
        mBind.activityScanErrorResult.toolbarCommonWithShadow.toolbarTitle.visibleOrGone(true)
        mBind.activityScanErrorResult.toolbarCommonWithShadow.toolbarTitle.text = "未找到该设备"
        // A click listener makes the overlay clickable, so taps on it are consumed and never reach
        // the detail content behind it.
        mBind.activityScanErrorResult.root.setOnClickListener {
            onClickView(it)
        }
        mBind.activityScanErrorResult.toolbarCommonWithShadow.toolbarBack.setOnClickListener {
            finish()
        }

    }

    private fun initListener() {
        // The retry action on the blank or error layout asks the presenter to load the data again.
        mBind.blankLayout.setOnActionClickListener {
            mPresenter.requestData()
        }
        mBind.toolbarCommonDefault.toolbarBack.setOnClickListener {
            finish()
        }
        // The overlay back button goes through onClickView, which finishes the activity for the
        // toolbar_back id.
        toolbarCommonBinding.toolbarBack.setOnClickListener {
            onClickView(it)
        }
        mBind.includeDeviceDetailBaseInfo.ivCopy.setOnClickListener {
            onClickView(it)
        }
        mBind.includeDeviceDetailBaseInfo.tvContactMore.setOnClickListener {
            onClickView(it)
        }
        toolbarCommonBinding.toolbarRightIv.setOnClickListener {
            onClickView(it)
        }
        mBind.ivReasonLimitValue.setOnClickListener {
            mPresenter.doWarnLimitValuePopUtils()
        }
        mBind.ivDeviceInfoHistory.setOnClickListener {
            mPresenter.doHistory()
        }
        mBind.ivMap.setOnClickListener {
            mPresenter.doToMap()
        }
        mBind.llDeployMap.setOnClickListener {
            mPresenter.doToMap()
        }
        mBind.ivExpandOpen.setOnClickListener {
            onClickView(it)
        }
        mBind.ivExpandClose.setOnClickListener {
            onClickView(it)
        }
        mBind.includeDeviceDetailBaseInfo.tvContactMore.setOnClickListener {
            onClickView(it)
        }
        mBind.includeDeviceDetailBaseInfo.tvContactMoreClose.setOnClickListener {
            onClickView(it)
        }
        mBind.includeDeviceBaseTitle.llEdit.setOnClickListener {
            mPresenter.modifyDeployInfo()
        }
        mBind.includeDeviceDeployImagesTitle.llEdit.setOnClickListener {
            mPresenter.modifyImagesInfo()
        }
        // singleClick is used here instead of setOnClickListener for the main-device row, which
        // opens the main device's detail.
        mBind.llMainDeviceDetail.singleClick {
            mPresenter.doMainDeviceDetail()
        }
        mBind.includeSubDeviceListTitle.llMore.setOnClickListener {
            onClickView(it)
        }
        mBind.includeDeviceDetailBaseInfo.llHasNewVersion.setOnClickListener {
            mPresenter.doFireVersionUpdate()
        }
        mBind.includeDeviceDetailBaseInfo.tvChangeVersion.setOnClickListener {
            mPresenter.goChangeVersion()
        }
        // These two icons get a smaller vertical expansion (50 horizontally, 20 vertically) than
        // the controls set up in initView.
        mBind.ivReasonLimitValue.increaseClickArea(50,20,50,20)
        mBind.ivDeviceInfoHistory.increaseClickArea(50,20,50,20)
    }

    private fun initAdapter() {
        deviceParamsModelListAdapter = DeviceParamsListAdapter()
        // Device readings are laid out three per row. updateDeviceParams relies on this when it
        // treats more than three items as needing a taller header background.
        mBind.rvDeviceParams.layoutManager = GridLayoutManager(mActivity, 3)
        mBind.rvDeviceParams.adapter = deviceParamsModelListAdapter
        deviceCMDModelListAdapter = DeviceCMDListAdapter()
        mBind.rvDeviceCmd.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvDeviceCmd.adapter = deviceCMDModelListAdapter
        // Tapping a command chip passes that Operation to the presenter to be sent to the device.
        deviceCMDModelListAdapter.setOnItemClickListener { _, operation ->
            mPresenter.doUploadCmd(operation)
        }

        // Sets up the tag flow as read-only. Tags wrap onto new lines, with a divider drawable
        // placed only between tags.
        mBind.includeDeviceDetailBaseInfo.flvDeviceTags.Builder().setTagUiStyle().setEditable(false).build().apply {
            setFlexWrap(FlexWrap.WRAP)
            setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            setDividerDrawable(R.drawable.divider_6.toDrawable())
        }


        deviceContactListAdapter = DeviceContactListAdapter()
        mBind.includeDeviceDetailBaseInfo.rvDeviceContacts.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
        mBind.includeDeviceDetailBaseInfo.rvDeviceContacts.adapter = deviceContactListAdapter
        deviceContactListAdapter.setOnItemClickListener { _, contact ->
            mPresenter.doCallContact((contact as Contact).contact)
        }


        imageListAdapter = ImageListAdapter()
        mBind.rvDeployImage.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        mBind.rvDeployImage.adapter = imageListAdapter
        imageListAdapter.setOnItemClickListener { pos, _ ->
            mPresenter.toPhotoDetail(pos, imageListAdapter.data as List<MediaData>)
        }
    }

    /**
     * Both branches set topBarColor before setMyCurrentStatusBar runs, because that call reads it
     * to pick the status-bar icon color. In High the color is not white, so the icons are light.
     * In Normal the color is white, so they are dark.
     */
    private fun switchTitleBarStatus(status: Status) {
        if (status == Status.High) {
            topBarColor = R.color.c_56a6f4
            toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left_white)
            toolbarCommonBinding.toolbarRightIv.setColorFilter(R.color.white.toColorInt())
            mBind.llTopBar.setBackgroundColor(mActivity.resources.getColor(R.color.transparent))
            // The overlay title is hidden while the bar is transparent and shown only in the white
            // Normal state.
            toolbarCommonBinding.toolbarTitle.visibility = View.GONE
        } else {
            topBarColor = R.color.white
            toolbarCommonBinding.toolbarBack.setImageResource(R.drawable.arrows_left)
            toolbarCommonBinding.toolbarRightIv.setColorFilter(R.color.black.toColorInt())
            mBind.llTopBar.setBackgroundColor(mActivity.resources.getColor(R.color.white))
            toolbarCommonBinding.toolbarTitle.setTextColor(mActivity.resources.getColor(R.color.c_0d1014))


            toolbarCommonBinding.toolbarTitle.visibility = View.VISIBLE

        }
        setMyCurrentStatusBar()
    }


    private fun initScrollListener() {
        // Any downward scroll, where scrollY grows, switches to Normal. The bar returns to High
        // only when scrollY reaches exactly 0. Scrolling up from 120 to 80 matches neither branch,
        // so the bar stays Normal. The listener fires on every scroll step and reapplies the whole
        // bar state each time.
        mBind.nsvContent.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                switchTitleBarStatus(Status.Normal)
            } else if (scrollY == 0) {
                switchTitleBarStatus(Status.High)

            }
        })

    }

    override fun setDeviceParamsMoreVisible(visible: Boolean) {
        // flExpand holds the open and close arrows for the extra readings.
        // setDeviceParamsMoreExpandState decides which arrow is visible.
        mBind.flExpand.visibleOrGone(visible)
    }

    /**
     * The two flags are applied separately, so the presenter can show "more", "close", both or
     * neither.
     */
    override fun setDeviceContactsMoreVisible(moreVisible: Boolean, closeVisible: Boolean) {
        if (moreVisible) {
            mBind.includeDeviceDetailBaseInfo.tvContactMore.visibility = View.VISIBLE
        } else {
            mBind.includeDeviceDetailBaseInfo.tvContactMore.visibility = View.GONE

        }
        if (closeVisible) {
            mBind.includeDeviceDetailBaseInfo.tvContactMoreClose.visibility = View.VISIBLE
        } else {
            mBind.includeDeviceDetailBaseInfo.tvContactMoreClose.visibility = View.GONE

        }
    }

    override fun setDeviceBatteryVisible(visible: Boolean) {
        mBind.ivDevicePower.visibleOrGone(visible)
        mBind.tvDevicePower.visibleOrGone(visible)
    }

    override fun setCopyVisible(visible: Boolean) {
        mBind.includeDeviceDetailBaseInfo.ivCopy.visibleOrGone(visible)
    }

    /**
     * The icon resource is set even when the button is hidden, so it is ready if a later call
     * shows it.
     */
    override fun setSettingVisible(visible: Boolean, resID: Int) {
        toolbarCommonBinding.toolbarRightIv.visibleOrGone(visible)
        toolbarCommonBinding.toolbarRightIv.setImageResource(resID)
    }


    override fun updateDeviceName(value: SpannableString) {
        mBind.tvDeviceName.text = value
    }

    override fun updateDeviceTypeInfo(name: String, url: String) {
        mBind.tvDeviceType.text = name
        // Glide loads the type icon, caches the transformed result on disk and center-crops it
        // into the ImageView.
        GlideApp.with(this).load(url).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop())
                .into(mBind.ivDeviceType)

        // This tint replaces the lighter one set in initView, and a rounded background is added
        // behind the icon.
        mBind.ivDeviceType.setColorFilter(mActivity.resources.getColor(R.color.c_56a6f4))
        mBind.ivDeviceType.setBackgroundResource(R.drawable.shape_bg_d9e8fb_cornor_2dp)
    }

    override fun updateDeviceOnLinestate(isOnline: Boolean) {
        if (isOnline) {
            mBind.ivDeviceOnlineState.setImageResource(R.drawable.icon_online_dark)
            mBind.tvDeviceOnlineState.text = getString(R.string.online)
        } else {
            mBind.ivDeviceOnlineState.setImageResource(R.drawable.icon_offline_dark)
            mBind.tvDeviceOnlineState.text = getString(R.string.offline)
        }
    }

    override fun updateDeviceSignalLevel(value: String, resID: Int) {
        mBind.tvDeviceSignalState.text = value
        mBind.ivDeviceSignalState.setImageResource(resID)
    }

    override fun updateDeviceBattery(value: String, resID: Int) {
        mBind.tvDevicePower.text = value
        mBind.ivDevicePower.setImageResource(resID)
    }

    override fun updateDeviceUpTime(time: String, resID: Int) {
        mBind.tvDeviceUpTime.text = time
        mBind.ivDeviceUpTime.setImageResource(resID)
    }

    override fun setWarnReasonVisible(visible: Boolean) {
        mBind.clReason.visibleOrGone(visible)
    }

    override fun setDeviceParamsMoreExpandState(isExpanded: Boolean) {
        if (isExpanded) {
            mBind.ivExpandOpen.visibility = View.GONE
            mBind.ivExpandClose.visibility = View.VISIBLE
        } else {
            mBind.ivExpandOpen.visibility = View.VISIBLE
            mBind.ivExpandClose.visibility = View.GONE
        }
    }

    override fun updateDeviceParams(list: MutableList<AppSensorData>?) {
        // A null or empty list hides the whole readings section and leaves the adapter's old data
        // in place.
        if (!list.isNullOrEmpty()) {
            mBind.llDeviceParams.visibility = View.VISIBLE
            // The background height is changed 100 ms later, posted to the view's handler. The new
            // params are built from scratch, so any rules or margins from the old layout params
            // are dropped.
            mBind.viewBg.postDelayed({
                val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0)
                // More than three readings fill a second row of the three-column grid, so the
                // background grows by 40dp. At density 3 with a 72 px status bar, that is 813 px
                // instead of 693 px.
                if (list.size > 3) {
                    layoutParams.height = DpUtils.dp2px(mActivity, 247) + ScreenUtils.getStatusBarHeight(mActivity)
                } else {
                    layoutParams.height = DpUtils.dp2px(mActivity, 207) + ScreenUtils.getStatusBarHeight(mActivity)
                }
                mBind.viewBg.layoutParams = layoutParams
                mBind.viewBg.postInvalidate()
            },100)
            deviceParamsModelListAdapter.updateAdapterDataList(list)
        } else {
            mBind.llDeviceParams.visibility = View.GONE
        }
    }

    /**
     * Assigned in initAdapter, so updateDeviceCMD must not be called before onCreateInit has run.
     */
    private lateinit var deviceCMDModelListAdapter: DeviceCMDListAdapter

    override fun updateDeviceCMD(list: List<Operation>?) {
        deviceCMDModelListAdapter.updateAdapterDataList(list)
    }

    override fun updateDeviceTags(list: List<String>) {
        mBind.includeDeviceDetailBaseInfo.flvDeviceTags.updateData(list)
    }

    override fun updateDeviceContacts(list: List<Contact>) {
        // The contacts block is hidden when the list is empty. The adapter still gets the empty
        // list, so old rows are cleared.
        mBind.includeDeviceDetailBaseInfo.llContacts.visibleOrGone(list.isNotEmpty())
        deviceContactListAdapter.updateAdapterDataList(list)
    }

    override fun updateDeviceDeployImages(list: MutableList<MediaData>?) {
        imageListAdapter.updateAdapterDataList(list)
    }

    override fun updateChartEventCount(total: Long) {
        // updateChartEventCount and updateEventCount write to the same TextView, so the text shows
        // whichever count arrived last.
        mBind.tvEventCount.text = total.toString()
    }

    override fun updateEventCount(count: Int) {
        mBind.tvEventCount.text = count.toString()
    }

    override fun updateTitle(title: String) {
        toolbarCommonBinding.toolbarTitle.text=title
    }

    override fun updateWarnReason(title: String, i: Int) {

        // i is read as a color resource id and converted to a color int for the alarm icon tint.
        mBind.ivAlarmLogo.setColorFilter(i.toColorInt())

        mBind.tvReason.measure(0, 0)
        // A Paint with the TextView's text size measures the title's pixel width, which is
        // compared with 247dp. At density 3 the limit is 741 px, so an 800 px title scrolls.
        val p = Paint()
        p.textSize = mBind.tvReason.textSize
        val text = p.measureText(title)
        mBind.tvReason.text = title
        // Long reasons scroll as a marquee, short ones are ellipsized
        if (text > DpUtils.dp2px(mActivity, 247))
            with(mBind.tvReason) {
                // The marquee runs only while the view is selected and focusable. A repeat limit
                // of -1 makes it loop forever.
                ellipsize = TextUtils.TruncateAt.MARQUEE
                marqueeRepeatLimit = -1
                setSingleLine(true)
                isSelected = true
                isFocusable = true
                isFocusableInTouchMode = true
            }
        else {
            // The same TextView is reused on each call, so the marquee flags from an earlier long
            // title have to be cleared here as well.
            with(mBind.tvReason) {
                ellipsize = TextUtils.TruncateAt.END
                setSingleLine(true)
                isSelected = false
                isFocusable = false
                isFocusableInTouchMode = false
            }
        }


    }

    override fun loadMapImage(url: String) {
        mBind.ivMap.loadCornerImage(url)
    }


    override fun updateDeviceSN(sn: String) {
        mBind.includeDeviceDetailBaseInfo.tvDeviceSn.text = sn
    }

    override fun updateDeviceModel(model: String) {
        mBind.includeDeviceDetailBaseInfo.tvDeviceModel.text = model
    }

    override fun updateDevicePlace(place: String) {
        mBind.includeDeviceDetailBaseInfo.tvDevicePlace.text = place
    }

    override fun updateDeviceInterval(interval: String) {
        mBind.includeDeviceDetailBaseInfo.tvDeviceTranfPeroid.text = interval
    }

    override fun updateDeviceDeployTime(time: String) {
        mBind.includeDeviceDetailBaseInfo.tvDeviceDeployTime.text = time
    }

    override fun updateDeviceDeployPosition(position: String) {
        mBind.tvDeviceDepoloyPosition.text = position
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    private fun onClickView(view: View) {
        // Dispatches the clicks that are routed here by view id. Any id not listed is ignored.
        when (view.id) {
            R.id.toolbar_back -> {
                finish()
            }

            R.id.toolbar_right_iv -> {
                mPresenter.doSetting()
            }
            R.id.ll_more -> {
                mPresenter.doSubDeviceList()
            }
            R.id.iv_copy -> {
                mPresenter.doCopySN()
            }
            R.id.iv_expand_open -> {
                mPresenter.openParamsMore()
            }
            R.id.iv_expand_close -> {
                mPresenter.closeParamsMore()
            }
            R.id.tv_contact_more -> {
                mPresenter.openContactMore()
            }
            R.id.tv_contact_more_close -> {
                mPresenter.closeContactMore()
            }
        }
    }

    override fun setMyCurrentStatusBar(): Boolean {
        if (topBarColor == R.color.white) {
            // Resets and reapplies the status bar config each time: transparent, not fitted to
            // system windows, and with dark icons only when the top bar is white so they stay
            // readable.
            immersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(true).transparentStatusBar().init()
        } else {
            immersionBar.reset().fitsSystemWindows(false).statusBarDarkFont(false).transparentStatusBar().init()
        }
        return true
    }

    override fun showDialog(popMenuItemList: ArrayList<PopMenuItem>) {
        val menuDialogFragment = MenuDialogFragment();
        val bundle = Bundle();
        // The menu items go to the dialog as a Serializable argument under "pop_menu_list". The
        // chosen item comes back through onMenuDialogFragmentDismiss, because this activity is set
        // as the listener.
        bundle.putSerializable("pop_menu_list", popMenuItemList);
        menuDialogFragment.arguments = bundle
        menuDialogFragment.setOnMenuClickListener(this)
        // The dialog is shown against the overlay toolbar's root and given the status bar height.
        menuDialogFragment.show(supportFragmentManager, "mainMenuDialog", toolbarCommonBinding.root, ScreenUtils.getStatusBarHeight(mActivity))
    }

    private val subDeviceListAdapter = SubDeviceListAdapter()
    override fun updateSubDeviceList(visible: Boolean, list: List<DeviceInfoBean>?) {
        // Section visibility follows the visible flag, separately from whether the list has items.
        mBind.llSubDeviceList.visibleOrGone(visible)
        if (!list.isNullOrEmpty()) {
            // Shows the full count in the header but at most three rows, with "more" shown only
            // when rows are cut. For example, five devices show "(5)", the first three rows and
            // the more button. subList is a view over the first three items of the caller's list,
            // not a copy.
            mBind.includeSubDeviceListTitle.tvDeviceDetailTitleExtra.text = "(" + list.size + ")"
            mBind.includeSubDeviceListTitle.llMore.visibleOrGone(list.size > 3)
            if (list.size > 3) {
                subDeviceListAdapter.updateAdapterDataList(list.subList(0, 3))
            } else {
                subDeviceListAdapter.updateAdapterDataList(list)
            }
        } else {
            // A null or empty list clears the rows by passing a new empty list.
            subDeviceListAdapter.updateAdapterDataList(arrayListOf())
        }
    }

    override fun updateMainDeviceInfo(visible: Boolean, name: String?) {
        mBind.llMainDeviceInfo.visibleOrGone(visible)
        // A null name shows as empty text, so a previous device's name is not left on screen.
        if (name != null) {
            mBind.tvMainDeviceName.text = name
        } else {
            mBind.tvMainDeviceName.text = ""
        }
    }

    override fun setEditViewVisible(visible: Boolean) {
        // Both edit buttons, for deploy info and for images, are shown or hidden together.
        mBind.includeDeviceBaseTitle.llEdit.visibleOrGone(visible)
        mBind.includeDeviceDeployImagesTitle.llEdit.visibleOrGone(visible)
    }

    override fun showDeviceErrorPageVisible(visible: Boolean) {
        mBind.activityScanErrorResult.root.visibleOrGone(visible)
        // The white error page forces the Normal bar so the status-bar icons turn dark. Hiding the
        // page does not switch back to High.
        if (visible) {
            switchTitleBarStatus(Status.Normal)
        }
    }

    override fun setTagsVisible(visible: Boolean) {
        mBind.includeDeviceDetailBaseInfo.llTags.visibleOrGone(visible)
    }

    override fun setPlaceVisible(visible: Boolean) {
        mBind.includeDeviceDetailBaseInfo.llPlace.visibleOrGone(visible)
    }

    override fun setIntervalVisible(visible: Boolean) {
        mBind.includeDeviceDetailBaseInfo.llInterval.visibleOrGone(visible)
    }

    /*弹框点击监听*/
    override fun onMenuDialogFragmentDismiss(menuItem: PopMenuItem?) {
        // A null menuItem gives a null type, so, like any unlisted type, it matches no branch and
        // nothing happens.
        when (menuItem?.type) {
            //跳转子设备列表
            "menu_detail_sub_device_list" -> {
                mPresenter.doSubDeviceList()
            }
            //修改部署信息
            "menu_detail_modify_deploy_info" -> {
                mPresenter.modifyDeployInfo()
            }
            //修改初始化配置
            "menu_detail_modify_init_config" -> {
                mPresenter.modifyInitConfig()
            }
        }
    }


    override fun showNetError() {
        // The error mode is shown inside llBlankLayout, and the bar is forced to Normal in the
        // same way as for a failed load.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
        mBind.llBlankLayout.visibleOrGone(true)
        switchTitleBarStatus(Status.Normal)
    }

    override fun showFailError() {
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
        mBind.llBlankLayout.visibleOrGone(true)
        switchTitleBarStatus(Status.Normal)

    }

    override fun showPageNormal() {
        // Clears the blank layout and brings back the transparent High bar, whatever the current
        // scroll position. The next downward scroll switches it to Normal again.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
        mBind.llBlankLayout.visibleOrGone(false)
        switchTitleBarStatus(Status.High)

    }

    override fun setDeviceFireVersionUpdateVisible(visible: Boolean) {
        mBind.includeDeviceDetailBaseInfo.llFirmwareVersion.visibleOrGone(visible)
    }

    override fun setDeviceFireVersionMangerVisible(visible: Boolean) {
        mBind.includeDeviceDetailBaseInfo.llFirmwareManger.visibleOrGone(visible)
    }

    override fun setHasNewDeviceFireVersionVisible(visible: Boolean) {
        mBind.includeDeviceDetailBaseInfo.ivHasNewVersion.visibleOrGone(visible)
        // The arrow becomes invisible rather than gone, so the row keeps its layout. Disabling the
        // row means doFireVersionUpdate can only be reached while a new version is flagged.
        mBind.includeDeviceDetailBaseInfo.ivArrowFirmwareVersion.visibleOrInvisible(visible)
        mBind.includeDeviceDetailBaseInfo.llHasNewVersion.isClickable = visible
        mBind.includeDeviceDetailBaseInfo.llHasNewVersion.isEnabled = visible
    }

    override fun updateEventView(list: ArrayList<EventItem>?) {
        mBind.eventLine.updateEventData(list)
    }

    override fun setProjectInfo(value: String?) {
        // The project row is shown only when the multi-level view preference is on and the value
        // contains non-blank text. The text is still set while the row is hidden.
        val isVisible = PreferenceManager.isMultiLevelView() && !value.isNullOrBlank()
        mBind.includeDeviceDetailBaseInfo.groupProject.visibleOrGone(isVisible)
        mBind.includeDeviceDetailBaseInfo.tvProject.text = value
    }

    override fun setProjectOwnerInfo(value: String?) {
        // Uses the same rule as setProjectInfo: multi-level view must be on and the value must not
        // be blank.
        val isVisible = PreferenceManager.isMultiLevelView() && !value.isNullOrBlank()
        mBind.includeDeviceDetailBaseInfo.groupProjectOwner.visibleOrGone(isVisible)
        mBind.includeDeviceDetailBaseInfo.tvProjectOwner.text = value
    }

    override fun updateDeviceFireVersion(version: String) {
        mBind.includeDeviceDetailBaseInfo.tvFirmwareVersion.text = version
    }

    /**
     * The presenter is notified after the base class has handled the resume, and likewise for
     * pause.
     */
    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.onPause()
    }
}
