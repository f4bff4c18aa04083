/*
 * Shows the detail page of a protection area: the presenter loads the data and pushes it back
 * through the view methods here, which fill labels, contacts, arm/disarm buttons, image tabs and a
 * horizontal camera list. The camera list is paired with a dot indicator, and that indicator's
 * oldPosition serves as the current camera for saving captures, toggling alarms and opening
 * playback. Tapping an online camera reuses the inherited player: it switches to landscape live
 * play of that camera's stream. The image tabs rely on two lists kept in step, the titles in
 * resourceArray and the fragments given to mFragmentAdapter. Both are refilled together and then
 * the navigator is notified.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.adapter.SFragmentPagerAdapter
import com.midarel.common.model.FetchDataType
import com.midarel.common.server.bean.ProtectionAreaDetailInfo
import com.midarel.common.server.bean.ProtectionAreaRelationDevice
import com.midarel.common.server.bean.ProtectionContact
import com.midarel.common.server.bean.ProtectionRelationCameraInfo
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.getView
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.common.widgets.BlankLayout
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.ProtectionRelationCameraAdapter
import com.midarel.lingsi.databinding.ActivityProtectionAreaDetailBinding
import com.midarel.lingsi.model.AllArmedState
import com.midarel.lingsi.model.ArmedState
import com.midarel.lingsi.model.ProtectionServiceState
import com.midarel.lingsi.ui.fragment.ProtectionImageFragment
import com.midarel.lingsi.ui.imainviews.IProtectionAreaDetailView
import com.midarel.lingsi.ui.presenter.ProtectionAreaDetailPresenter
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.lingsi.widget.MerchantPagerTitleView
import com.midarel.lingsi.widget.ProtectionRelationDeviceListPopUtils
import com.midarel.lingsi.widget.ProtectionServiceStatePopUtils
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo

import java.util.ArrayList

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import androidx.viewpager.widget.ViewPager

/**
 * Acts as the view half of the presenter contract, and gets live playback, capture and alarm
 * callbacks from BasePlayActivity.
 */
class ProtectionAreaDetailActivity :
    BasePlayActivity<IProtectionAreaDetailView, ProtectionAreaDetailPresenter, ActivityProtectionAreaDetailBinding>(),
    IProtectionAreaDetailView {
    /**
     * Holds the tab titles, read by the navigator adapter's getCount and getTitleView. Title i
     * must describe fragment i in the list given to mFragmentAdapter, so both are always rebuilt
     * together in updateProtectionAreaDetailInfo.
     */
    val resourceArray = arrayListOf<String>()
    /**
     * Created on first use in initIndicator. The same instance is notified later, when the tabs
     * are rebuilt.
     */
    private val navigator: CommonNavigator by lazy {
        CommonNavigator(mActivity)
    }

    /**
     * Popup that lists the area's related devices. It is opened with a first page and then
     * extended page by page through its onLoadMore callback.
     */
    private val mProtectionRelationDeviceDialog: ProtectionRelationDeviceListPopUtils by lazy {
        ProtectionRelationDeviceListPopUtils(mActivity)
    }
    /**
     * Dialog shown after a capture from the player. Only the save-to-gallery action is wired; it
     * saves for the camera that the dot indicator currently marks.
     */
    private val mCaptureDialog: CameraShotDialog by lazy {
        CameraShotDialog(this).apply {
            listener = (object : CameraShotDialog.DeviceDemoModelickListener {
                override fun onFavouriteClick(bitmap: Bitmap?, captureTime: Long) {

                }

                override fun onSaveGalleryClick(bitmap: Bitmap?, captureTime: Long) {
                    // oldPosition can be negative or past the end when the camera list has shrunk,
                    // so it is range-checked before indexing the adapter data.
                    if (mBind.indicatorView.oldPosition >= 0 && mBind.indicatorView.oldPosition < mCameraListAdapter.data.size) {
                        mPresenter.saveCapture(
                            mCameraListAdapter.data[mBind.indicatorView.oldPosition],
                            bitmap,
                            captureTime
                        )
                    }
                }

                override fun onFavouriteCancelClick(id: String) {

                }
            })
        }
    }
    private val mProtectionServiceStatePopUtils: ProtectionServiceStatePopUtils by lazy {
        ProtectionServiceStatePopUtils(this)
    }
    /**
     * Built at construction on supportFragmentManager and attached to the ViewPager in
     * initViewPager. Its fragments are replaced on each detail update that carries images.
     */
    private val mFragmentAdapter =
        SFragmentPagerAdapter(supportFragmentManager)
    /**
     * Each click on a camera card either rejects an offline camera or starts full-screen live play
     * of it.
     */
    val mCameraListAdapter = ProtectionRelationCameraAdapter().apply {
        setOnItemClickListener { position, item ->
            if(item.status == 0){
                toastShort("设备已离线")
            }else{
                item.device?.deployment?.name?.let {
                    setCameraLiveName(it)
                }
                // The order matters: the player is detached from its container and forced to
                // landscape before the stream URL is set. The orientation is then locked, so the
                // landscape set just above holds while the camera plays.
                attachToPlayerContainer(null)
                toggleOrientation(ScreenOrientation.ORIENTATION_LANDSCAPE)
                setProtectionSimpleMode()
                setPlayUrl(PlayInfo(item.rtmpUrl))
                setPlayingCanRotate(false)
                setOrientationLock(true)
            }
        }
    }

    override fun initViewBinding(): ActivityProtectionAreaDetailBinding {
        return ActivityProtectionAreaDetailBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ProtectionAreaDetailPresenter {
        return ProtectionAreaDetailPresenter()
    }

    /**
     * The presenter gets its view before any widget is set up. initIndicator runs before
     * initViewPager so the page-change listener that moves the tab line exists before the adapter
     * is attached.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        mPresenter.initData(this)
        initToolbar()
        initRecyclerView()

        initIndicator()
        initViewPager()
        initPlayer()
        initListener()
    }

    private fun initToolbar() {
        mBind.run {
            toolBar.root.setBackgroundColor(R.color.c_f7f8fa.toColorInt())
            findViewById<View>(R.id.toolbar_back).setOnClickListener {
                finishAc()
            }
            // The blank-layout retry calls getProtectionAreaDetail with true and pull-to-refresh
            // calls it with false, so the two entry points differ only in that flag.
            blankLayout.run {
                setRelationView(rlContent)
                setOnActionClickListener {
                    mPresenter.getProtectionAreaDetail(true)
                }
            }
            // Only pull-to-refresh is enabled; load-more is off because the detail is a single
            // record, and finishRefresh ends the gesture.
            smartRefreshLayout.run {
                setOnRefreshListener {
                    mPresenter.getProtectionAreaDetail(false)
                }
                setEnableAutoLoadMore(false)
                setEnableLoadMore(false)
                setEnableRefresh(true)
            }
        }
    }

    private fun initRecyclerView() {
        mBind.run {
            recyclerView.run {
                // The cameras scroll sideways, one card after another.
                layoutManager = LinearLayoutManager(this@ProtectionAreaDetailActivity, RecyclerView.HORIZONTAL, false)
                setNestedScrollingEnabled(true)
                adapter = mCameraListAdapter
            }
            // The dots follow the RecyclerView scroll, and the selected dot (oldPosition) becomes
            // the camera every later per-camera action uses.
            indicatorView.run {
                setDotSize(DensityUtil.dp2px(5f), DensityUtil.dp2px(5f))
                setDotMargin(DensityUtil.dp2px(7f))
                bindRecyclerView(recyclerView)
            }
        }
    }

    private fun initListener() {
        mBind.run {
            // The single-zone buttons send 1 to switch on and 0 to switch off. The "All" pair
            // sends the same values for a parent or root area. Which of the four is visible is
            // decided in updateProtectionAreaDetailInfo.
            tvSwitchOn.setOnClickListener {
                mPresenter.switchState(1)
            }
            tvSwitchOff.setOnClickListener {
                mPresenter.switchState(0)
            }
            tvSwitchAllOn.setOnClickListener {
                mPresenter.switchAllState(1)
            }
            tvSwitchAllOff.setOnClickListener {
                mPresenter.switchAllState(0)
            }

        }
        // Tapping a device opens its detail, and scrolling to the end asks for the next page with
        // LOADMORE. That page comes back through updateRelationDevice, while the first page
        // (DEFAULT, from tvDeviceRelation) arrives through showRelationDeviceDialog.
        mProtectionRelationDeviceDialog.onClickListener = (object : ProtectionRelationDeviceListPopUtils.OnItemClickListener {
            override fun onItemClick(position: Int, item: ProtectionAreaRelationDevice) {
                mPresenter.doDeviceDetail(item)
            }

            override fun onDismissIt() {
            }

            override fun onLoadMore() {
                mPresenter.getRelationDeviceList(FetchDataType.LOADMORE)
            }
        })
        mBind.tvServiceState.setOnClickListener {
            mProtectionServiceStatePopUtils.show()
        }
        mBind.tvDeviceRelation.setOnClickListener {
            mPresenter.getRelationDeviceList(FetchDataType.DEFAULT)
        }
        mBind.tvLocation.setOnClickListener {
            mPresenter.toLocationMapActivity()
        }
    }

    override fun finishAc() {
        mActivity.finish()
    }

    /**
     * An empty or null list hides the contacts header and container. Otherwise the container is
     * emptied first, so repeated refreshes don't stack duplicate rows; the rows' visibility is set
     * afterwards by the caller. For example, name "Li" with position "Manager" is shown as "Li ·
     * Manager", and with no position just "Li".
     */
    private fun fillContactData(list: List<ProtectionContact>?) {
        if (list.isNullOrEmpty()) {
            mBind.run {
                contactsTv.gone()
                flContacts.gone()
            }
        } else {
            mBind.run {
                flContacts.removeAllViews()
                val mInflater = layoutInflater
                list.forEach { item ->
                    val itemView = mInflater.inflate(R.layout.protection_contact_item_layout, null)
                    itemView.getView<TextView>(R.id.contactNameTv).run {
                        text = if (item.userPosition.isNullOrEmpty()) {
                            item.name
                        } else {
                            String.format("%s · %s", item.name, item.userPosition)
                        }
                    }
                    itemView.getView<TextView>(R.id.contactPhoneTv).run {
                        // The number is shown in its formatted style, but a tap passes the raw
                        // contact value to the presenter to place the call.
                        text = RegexUtils.handleMobilePhoneStyle(item.contact)
                    }
                    itemView.getView<TextView>(R.id.contactPhoneTv).run {
                        setOnClickListener {
                            mPresenter.doCallContact(item.contact)
                        }
                    }
                    mBind.flContacts.addView(itemView)
                }
            }
        }
    }

    private fun initIndicator() {
        // getCount and getTitleView read resourceArray when they are called, so a
        // notifyDataSetChanged after refilling the array rebuilds the titles.
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return resourceArray.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    MerchantPagerTitleView(context).apply {

                        setOnSelectedTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    }

                simplePagerTitleView.text = resourceArray[index]
                // A tap on a title is what moves the ViewPager to that tab.
                simplePagerTitleView.setOnClickListener {
                    mBind.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = DensityUtil.dp2px(4f).toFloat()
                indicator.lineWidth = DensityUtil.dp2px(18f).toFloat()
                indicator.setColors(R.color.c_2b6de5.toColorInt())
                indicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
                return indicator
            }
        }

        mBind.floatIndicatorView.run {
            navigator = this@ProtectionAreaDetailActivity.navigator
        }

        // The helper animates the indicator line over 300 ms with a decelerating curve. It is
        // driven only from onPageSelected below.
        val helper = FragmentContainerHelper(mBind.floatIndicatorView)

        helper.run {
            setInterpolator(DecelerateInterpolator(2.0f))
            setDuration(300)
        }
        mBind.viewPager.run {
            disableScroll()
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    helper.handlePageSelected(position)
                }
            })
        }


    }

    private fun initViewPager() {
        mBind.viewPager.run {
            adapter = mFragmentAdapter
        }
    }

    /**
     * A parentId of "0" marks a root area, which gets "area" labels; any other area gets "zone"
     * labels. The state text comes from the aggregated stateCount (AllArmedState) for a root area
     * or for a zone that has children. Only a leaf zone uses its own armedState (ArmedState). An
     * unknown key leaves the text null.
     */
    override fun updateProtectionAreaDetailInfo(info: ProtectionAreaDetailInfo) {
        mProtectionServiceStatePopUtils.setServiceDetailInfo(info)
        if (info.parentId == "0") {
            mBind.nameTv.text = "区域名称"
            mBind.stateTv.text = "区域状态"
        } else {
            mBind.nameTv.text = "防区名称"
            mBind.stateTv.text = "防区状态"
        }
        mBind.tvAreaName.text = info.name

        if (info.parentId == "0") {
            mBind.tvState.text = AllArmedState.enumKeyOf(info.stateCount)?.stringResId?.toStringValue()
        } else {
            if (info.childCount > 0) {
                mBind.tvState.text = AllArmedState.enumKeyOf(info.stateCount)?.stringResId?.toStringValue()
            } else {
                mBind.tvState.text = ArmedState.enumKeyOf(info.armedState)?.stringResId?.toStringValue()
            }

        }
        // Unlike the state lookups above, this lookup is used without a null-safe call.
        mBind.tvServiceState.text = ProtectionServiceState.enumKeyOf(info.areaState).stringResId.toStringValue()


        mBind.tvAddress.text = info.address
        mBind.tvLocation.text = info.location
        mBind.tvCreate.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_21, info.createdTime)
        fillContactData(info.contacts)
        mBind.tvRemark.text = info.description

        // Address and location rows show only when they have text. Contacts and remarks also need
        // arrowSwitch to be selected (expanded). The arrow itself shows only if there are contacts
        // or a description to expand. For example, with contacts but no description and the arrow
        // collapsed, only the arrow is visible.
        mBind.addressTv.visibleOrGone(!info.address.isNullOrEmpty())
        mBind.tvAddress.visibleOrGone(!info.address.isNullOrEmpty())
        mBind.latLngTv.visibleOrGone(!info.location.isNullOrEmpty())
        mBind.tvLocation.visibleOrGone(!info.location.isNullOrEmpty())
        mBind.contactsTv.visibleOrGone(mBind.arrowSwitch.isSelected && !info.contacts.isNullOrEmpty())
        mBind.flContacts.visibleOrGone(mBind.arrowSwitch.isSelected && !info.contacts.isNullOrEmpty())
        mBind.remarkTv.visibleOrGone(mBind.arrowSwitch.isSelected && !info.description.isNullOrEmpty())
        mBind.tvRemark.visibleOrGone(mBind.arrowSwitch.isSelected && !info.description.isNullOrEmpty())
        mBind.arrowSwitch.visibleOrGone(!info.contacts.isNullOrEmpty() || !info.description.isNullOrEmpty())
        mBind.line.visibleOrInvisible(!info.contacts.isNullOrEmpty() || !info.description.isNullOrEmpty())
        // The listener is replaced on every update and captures this info, so toggling always uses
        // the latest data.
        mBind.arrowSwitch.setOnClickListener {
            mBind.arrowSwitch.isSelected = !mBind.arrowSwitch.isSelected
            mBind.contactsTv.visibleOrGone(mBind.arrowSwitch.isSelected && !info.contacts.isNullOrEmpty())
            mBind.flContacts.visibleOrGone(mBind.arrowSwitch.isSelected && !info.contacts.isNullOrEmpty())
            mBind.remarkTv.visibleOrGone(mBind.arrowSwitch.isSelected && !info.description.isNullOrEmpty())
            mBind.tvRemark.visibleOrGone(mBind.arrowSwitch.isSelected && !info.description.isNullOrEmpty())
        }

        // With devices present, a root area or parent zone shows exactly one "All" button, and a
        // leaf zone shows exactly one single-zone button. For example, stateCount 1 shows only
        // all-off, while stateCount 0 or 2 shows only all-on. A leaf with armedState 0 shows only
        // switch-on.
        if (info.haveDevice == 0) {    //无设备
            mBind.bottomCl.visibleOrGone(false)
        } else {                   //有设备
            if (info.childCount > 0 || info.parentId == "0") {    //父区域或根区域
                mBind.bottomCl.visibleOrGone(true)
                if (info.stateCount == 0 || info.stateCount == 2) {
                    mBind.tvSwitchOn.visibleOrGone(false)
                    mBind.tvSwitchOff.visibleOrGone(false)
                    mBind.tvSwitchAllOn.visibleOrGone(true)
                    mBind.tvSwitchAllOff.visibleOrGone(false)
                } else {
                    mBind.tvSwitchOn.visibleOrGone(false)
                    mBind.tvSwitchOff.visibleOrGone(false)
                    mBind.tvSwitchAllOn.visibleOrGone(false)
                    mBind.tvSwitchAllOff.visibleOrGone(true)
                }
                // Both "All" buttons are set enabled again on every update that reaches this
                // branch.
                mBind.tvSwitchAllOn.isEnabled = true
                mBind.tvSwitchAllOff.isEnabled = true
            } else {      //子防区
                mBind.bottomCl.visibleOrGone(true)
                if (info.armedState == 0) {
                    mBind.tvSwitchOn.visibleOrGone(true)
                    mBind.tvSwitchOff.visibleOrGone(false)
                    mBind.tvSwitchAllOn.visibleOrGone(false)
                    mBind.tvSwitchAllOff.visibleOrGone(false)
                } else {
                    mBind.tvSwitchOn.visibleOrGone(false)
                    mBind.tvSwitchOff.visibleOrGone(true)
                    mBind.tvSwitchAllOn.visibleOrGone(false)
                    mBind.tvSwitchAllOff.visibleOrGone(false)
                }
                // Likewise, both single-zone buttons are set enabled again on every leaf-zone
                // update.
                mBind.tvSwitchOn.isEnabled = true
                mBind.tvSwitchOff.isEnabled = true
            }
        }
        // Without floor or area images, the tab strip and pager are hidden. Otherwise a floor-plan
        // tab carries only the first floor image. An area-photos tab is added only for a root area
        // and carries at most five images, at indexes 0 to 4: seven photos pass the first five.
        if (info.floorImgs.isNullOrEmpty() && info.areaImgs.isNullOrEmpty()) {
            mBind.floatIndicatorView.gone()
            mBind.viewPager.gone()
        } else {
            val fragmentList = ArrayList<Fragment>()
            resourceArray.clear()
            if (!info.floorImgs.isNullOrEmpty()) {
                if (info.parentId == "0") {
                    resourceArray.add(R.string.protect_area_floor_plan.toStringValue())
                } else {
                    resourceArray.add("防区平面图")
                }
                fragmentList.add(
                    ProtectionImageFragment().apply {
                        arguments = bundleOf(
                            "extra_floor_imgs" to arrayListOf<String>().apply {
                                info.floorImgs?.firstOrNull()?.let {
                                    add(it.url)
                                }
                            },
                        )
                    })
            }
            if (!info.areaImgs.isNullOrEmpty() && info.parentId == "0") {
                resourceArray.add(R.string.protect_area_photos.toStringValue())
                fragmentList.add(
                    ProtectionImageFragment().apply {
                        arguments = bundleOf(
                            "extra_floor_imgs" to arrayListOf<String>().apply {
                                info.areaImgs?.forEachIndexed { index, image ->
                                    if (index < 5) {
                                        add(image.url)
                                    }
                                }
                            },
                        )
                    }
                )
            }
            // The fragments are swapped before the navigator is notified, so the title count read
            // from resourceArray matches the pages.
            mFragmentAdapter.setFragmentList(fragmentList)
            navigator.adapter.notifyDataSetChanged()
        }


    }

    override fun updateTitle(title: String?) {
        findViewById<TextView>(R.id.toolbar_title).text = title
    }

    override fun onRefreshLoadComplete() {
        mProtectionRelationDeviceDialog.onRefreshLoadComplete()
    }

    /**
     * This opens the popup with the first page; later pages go through updateRelationDevice, which
     * appends.
     */
    override fun showRelationDeviceDialog(devices: List<ProtectionAreaRelationDevice>) {
        mProtectionRelationDeviceDialog.show(devices)
    }

    override fun updateRelationDevice(devices: List<ProtectionAreaRelationDevice>) {
        mProtectionRelationDeviceDialog.updateMoreData(devices)
    }

    /**
     * A null intent is ignored.
     */
    override fun startAC(intent: Intent?) {
        intent?.run {
            mActivity.startActivity(this)
        }
    }

    /**
     * Sets player defaults before any camera is chosen: portrait with orientation locked, live
     * stream type and its receiver group, and speaker on. A camera click later switches to
     * landscape.
     */
    private fun initPlayer() {
        lockDefaultOrientation(ScreenOrientation.ORIENTATION_PORTRAIT)
        setOrientationLock(true)
        setStreamType(StreamType.STREAM_TYPE_LIVE)
        addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
        setSpeakerDefaultOn(true)
    }

    override fun setMyCurrentStatusBar(): Boolean {
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, R.color.c_f7f8fa.toColorInt())
        return true
    }

    /**
     * An empty list hides the cards and dots. Otherwise the dot count and data are replaced, and
     * the previous selection is kept if still in range, else reset to 0. For example, with
     * oldPosition 3 and a new list of 2, the selection becomes 0.
     */
    override fun updateRelationCameras(list: List<ProtectionRelationCameraInfo>) {
        if (list.isEmpty()) {
            mBind.recyclerView.visibleOrGone(false)
            mBind.indicatorView.visibleOrGone(false)
        } else {
            mBind.recyclerView.visibleOrGone(true)
            mBind.indicatorView.visibleOrGone(true)
            mBind.indicatorView.setPageSize(list.size)
            mCameraListAdapter.updateAdapterDataList(list)
            if (mBind.indicatorView.oldPosition < 0 || mBind.indicatorView.oldPosition >= list.size) {
                mBind.indicatorView.setSelectedPosition(0)
            } else {
                mBind.indicatorView.setSelectedPosition(mBind.indicatorView.oldPosition)
            }
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showPageNormal() {
        // The blank layout hides itself and the page content is shown.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.GONE, 0)
    }

    override fun showNetError() {
        // The blank layout switches to its network-error mode; its action button retries through
        // getProtectionAreaDetail(true).
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.NET_ERROR, 0)
    }

    override fun showFailError() {
        // The blank layout switches to its failure mode, with the same retry action.
        mBind.blankLayout.showWithMode(BlankLayout.ShowMode.FAIL, 0)
    }

    override fun onCaptured(bitmap: Bitmap?) {
        super.onCaptured(bitmap)
        // The base class handles the capture first, then the bitmap is offered in the save dialog.
        mCaptureDialog.show(bitmap)
    }

    /**
     * The alarm toggle from the player applies to the selected camera; an out-of-range selection
     * sends nothing.
     */
    override fun onToggleAlarm(isAlarmOn: Boolean) {
        super.onToggleAlarm(isAlarmOn)
        if (mBind.indicatorView.oldPosition >= 0 && mBind.indicatorView.oldPosition < mCameraListAdapter.data.size) {
            mPresenter.toggleAlarm(mCameraListAdapter.data[mBind.indicatorView.oldPosition], isAlarmOn)
        }
    }

    override fun doAlarmCountdown(countDown: Int) {
        // The countdown length comes from the presenter and is passed on to the base player.
        startAlarmCountdown(countDown)
    }

    override fun finishRefresh() {
        mBind.smartRefreshLayout.finishRefresh()
    }

    override fun setCameraLiveName(name: String) {
        // The name is passed to the player under the key "cameraName" before playback starts in
        // the click handler.
        sendValue("cameraName",name)
    }

    override fun setViewDevicesVisbile(visible: Boolean) {
        // The label and the value view of the device-relation row are shown or hidden together.
        mBind.deviceRelationTv.visibleOrGone(visible)
        mBind.tvDeviceRelation.visibleOrGone(visible)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both the capture dialog and the presenter get the new orientation, since the player
        // switches between portrait and landscape.
        mCaptureDialog.onScreenChanged(newConfig.orientation)
        mPresenter.onScreenChanged(newConfig)

    }

    override fun toPlaybackActivity() {
        // Playback opens for the camera that the dots mark; if the selection is out of range,
        // nothing happens.
        if (mBind.indicatorView.oldPosition >= 0 && mBind.indicatorView.oldPosition < mCameraListAdapter.data.size) {
            mPresenter.toPlaybackActivity(mCameraListAdapter.data[mBind.indicatorView.oldPosition])
        }
    }


}
