/*
 * Shows an alarm's camera media as up to two swipeable tabs: a two-column grid of recorded clips
 * and a two-column grid of live camera players. A MagicIndicator tab strip is bound to a
 * ViewPager. The presenter drives the fragment through the view interface: updateNavBarLayout
 * decides which tabs and pages exist, and updateVideoList and updateLiveList fill the two grid
 * adapters. tabTypeList is shared state read by the tab strip adapter, the page-change listener
 * and the live adapter's auto-play check. Tapping a recorded clip hands playback to the host
 * AlarmDetailActivity in landscape, while each live cell builds its own player through
 * VideoPlayerManager.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseFragment
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.VPAdapter
import com.midarel.lingsi.databinding.FragmentAlarmDetailVideoBinding
import com.midarel.lingsi.databinding.ItemAlarmDetailMultiLiveAdapterBinding
import com.midarel.lingsi.databinding.ItemAlarmDetailMultiVideoAdapterBinding
import com.midarel.lingsi.model.AlarmTabItem
import com.midarel.lingsi.ui.activity.AlarmDetailActivity
import com.midarel.lingsi.ui.imainviews.IAlarmDetailMultiVideoFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailMultiVideoFragmentPresenter
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.lingsi.widget.MerchantPagerTitleView
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo
import com.midarel.videoplayerui.base.VideoPlayer
import com.midarel.videoplayerui.base.VideoPlayerManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Fragment view for the alarm detail's multi-camera section; it must be hosted by an
 * AppCompatActivity, and features such as clip playback and status-bar updates only work when the
 * host is AlarmDetailActivity.
 */
class AlarmDetailMultiVideoFragment : BaseFragment<IAlarmDetailMultiVideoFragmentView, AlarmDetailMultiVideoFragmentPresenter, FragmentAlarmDetailVideoBinding>(), IAlarmDetailMultiVideoFragmentView {

    private lateinit var navigatorAdapter: CommonNavigatorAdapter
    private lateinit var navigator: CommonNavigator
    /**
     * Declared as PagerAdapter but created as VPAdapter, so updateNavBarLayout can cast it back to
     * push the page views.
     */
    private val vpAdapter: PagerAdapter by lazy {
        VPAdapter()
    }
    /**
     * Ordered tab descriptors; updateNavBarLayout adds each tab together with its page, so an
     * index here is also the ViewPager page index.
     */
    var tabTypeList = java.util.ArrayList<AlarmTabItem>()

    /**
     * Grid of recorded clips; an item with a blank path is drawn as an offline camera instead of a
     * playable clip.
     */
    val videoMultiAdapter = object : BaseAdapter<ImageItem, ItemAlarmDetailMultiVideoAdapterBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAlarmDetailMultiVideoAdapterBinding {
            return ItemAlarmDetailMultiVideoAdapterBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun convert(context: Context, holder: BaseHolder<ItemAlarmDetailMultiVideoAdapterBinding>, position: Int, mData: List<ImageItem>) {
            val itemData = mData[position]
            val path = itemData.path
            // Example: path "" shows the offline mask with the offline icon and label, and hides
            // the play icon, cover and tag; a non-blank path shows thumbPath with play icon, cover
            // and tag.
            if (path.isNullOrBlank()) {
                holder.mBind.ivPic.loadCornerImage(R.drawable.icon_camera_offline_mask_bg)
            } else {
                holder.mBind.ivPic.loadCornerImage(itemData.thumbPath)
            }
            holder.mBind.tvTag.text = itemData.tag
            holder.mBind.ivPlay.visibleOrGone(!path.isNullOrBlank())
            holder.mBind.viewPicCover.visibleOrGone(!path.isNullOrBlank())
            holder.mBind.tvTag.visibleOrGone(!path.isNullOrBlank())
            holder.mBind.tvOffline.visibleOrGone(path.isNullOrBlank())
            holder.mBind.ivOffline.visibleOrGone(path.isNullOrBlank())
        }
    }
    /**
     * Grid of live streams; every bind builds a fresh player attached to that cell's container.
     */
    private val liveMultiAdapter = object : BaseAdapter<ImageItem, ItemAlarmDetailMultiLiveAdapterBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAlarmDetailMultiLiveAdapterBinding {
            return ItemAlarmDetailMultiLiveAdapterBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun convert(context: Context, holder: BaseHolder<ItemAlarmDetailMultiLiveAdapterBinding>, position: Int, mData: List<ImageItem>) {
            val itemData = mData[position]
            holder.mBind.tvTag.text = itemData.tag
            // A recycled view holder still carries the player from its previous bind in the root
            // tag; removing it first keeps one player per visible cell.
            val videoPlayer = holder.mBind.root.tag as? VideoPlayer
            if (videoPlayer != null) {
                VideoPlayerManager.removePlayer(videoPlayer)
            }
            // The cast assumes the fragment is attached to an AppCompatActivity, so binding fails
            // if activity is null or of another type.
            val videoPlayer1 = VideoPlayerManager.createPlayer(activity as AppCompatActivity)
            videoPlayer1.clearShapeStyles()
            videoPlayer1.setForestFireMode()
            videoPlayer1.setRoundCorner(DensityUtil.dp2px(4f).toFloat())
            videoPlayer1.addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
            videoPlayer1.setOrientationLock(true)
            videoPlayer1.lockDefaultOrientation(VideoPlayer.ScreenOrientation.ORIENTATION_PORTRAIT)

            videoPlayer1.attachToPlayerContainer(holder.mBind.liveContainer)

            val playInfo = PlayInfo(itemData.path)
            // Auto-play only when the first tab is live, which happens only when there are no
            // recorded clips, because the video tab is always added first. Example: videos empty
            // and two live items give tabs [live], so autoPlay is true; with both lists non-empty
            // the first tab is video, and live playback waits for VideoPlayerManager.startPlay
            // when the live page is selected.
            playInfo.autoPlay = tabTypeList.size > 0 && tabTypeList[0].type == TAB_TYPE_LIVE
            videoPlayer1.setPlayUrl(playInfo)


            // When the player returns to portrait, the host activity reapplies its own status bar
            // style.
            videoPlayer1.setPortraitTheme = {
                (videoPlayer1.activity as? AlarmDetailActivity)?.setMyCurrentStatusBar()
            }
            itemData.name?.let {
                videoPlayer1.setCameraName(it)
            }
            // The camera tag label is shown only while this player is playing and is hidden
            // otherwise.
            videoPlayer1.onPlayerEvent = { eventCode, bundle ->
                holder.mBind.tvTag.visibleOrGone(videoPlayer1.isPlaying())
            }
            // Stored so the next bind of this view holder can remove this player.
            holder.mBind.root.tag = videoPlayer1
        }
    }

    /**
     * Inflated once on first use and reused by every later updateNavBarLayout call, so the layout
     * manager, divider and click listener are attached only once.
     */
    private val recordMultiLayout: View by lazy {
        val inflate = layoutInflater.inflate(R.layout.page_alarm_detail_video_multi_layout, null)
        val rvList = inflate.findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = GridLayoutManager(activity, 2)
        rvList.adapter = videoMultiAdapter
        rvList.addItemDecoration(GridDividerItemDecoration(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), 0))
        videoMultiAdapter.setOnItemClickListener { position, itemData ->
            if (itemData.path.isNullOrBlank()) return@setOnItemClickListener

            itemData.name?.let {
                (activity as? AlarmDetailActivity)?.sendValue("cameraName", it)
            }
            (activity as? AlarmDetailActivity)?.let {
                // Switches the host player to recorded-stream controls, detaches it from any
                // inline container and rotates to landscape before the URL is set; rotation and
                // orientation are then locked.
                it.addReceiverGroup(StreamType.STREAM_TYPE_RECORD)
                it.attachToPlayerContainer(null)
                it.toggleOrientation(BasePlayActivity.ScreenOrientation.ORIENTATION_LANDSCAPE)
                it.setProtectionSimpleMode()
                val playInfo = PlayInfo(itemData.path)

                it.setPlayUrl(playInfo)
                it.setPlayingCanRotate(false)
                it.setOrientationLock(true)
            }
        }
        inflate
    }
    /**
     * Live page built the same way as the record page, but without a tap handler, because each
     * cell plays inline.
     */
    private val liveMultiLayout: View by lazy {
        val inflate = layoutInflater.inflate(R.layout.page_alarm_detail_live_multi_layout, null)
        val rvList = inflate.findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = GridLayoutManager(activity, 2)
        rvList.adapter = liveMultiAdapter
        rvList.addItemDecoration(GridDividerItemDecoration(DensityUtil.dp2px(12f), DensityUtil.dp2px(12f), 0))
        inflate
    }
    /**
     * Created on first use by onCaptured, updateStarStateSuccess or onConfigurationChanged; its
     * callbacks only forward the captured bitmap and time to the presenter.
     */
    private val mCaptureDialog: CameraShotDialog by lazy {
        val dialog = CameraShotDialog(requireActivity())
        dialog.listener = object : CameraShotDialog.DeviceDemoModelickListener {
            override fun onFavouriteClick(bitmap: Bitmap?, timeMillis: Long) {
                // Favouriting tags the capture with the presenter's current deviceName.
                mPresenter.starCapture(bitmap, timeMillis, mPresenter.deviceName)
            }

            override fun onSaveGalleryClick(bitmap: Bitmap?, tiemMillis: Long) {
                mPresenter.saveCapture(bitmap, tiemMillis)
            }

            override fun onFavouriteCancelClick(id: String) {
                mPresenter.cancelFavouriteCapture(id)
            }
        }
        return@lazy dialog
    }

    /**
     * Rebuilds the tabs from which lists are non-empty, always video before live. Example: both
     * non-empty give tabs [video, live] and pages [record, live]; both empty give no tabs and hide
     * the strip and pager container.
     */
    override fun updateNavBarLayout(type: String, videoList: ArrayList<ImageItem>, liveList: ArrayList<ImageItem>) {
        val pageList = java.util.ArrayList<View>()
        tabTypeList.clear()
        if (videoList.isNotEmpty()) {
            tabTypeList.add(AlarmTabItem(TAB_TYPE_VIDEO, "抓拍视频"))
            pageList.add(recordMultiLayout)
        }
        if (liveList.isNotEmpty()) {
            tabTypeList.add(AlarmTabItem(TAB_TYPE_LIVE, "实时监控"))
            pageList.add(liveMultiLayout)
        }
        // Removing old listeners stops repeated calls from stacking handlers, but it also drops
        // the indicator's own listener, so the strip is bound again on the next line.
        mBind.viewPager.clearOnPageChangeListeners()
        ViewPagerHelper.bind(mBind.indicatorView, mBind.viewPager)
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Guards against a page index that has no matching tab entry.
                if (position < tabTypeList.size) {
                    val imageItem = tabTypeList[position]
                    when (imageItem.type) {
                        TAB_TYPE_VIDEO -> {
                        }
                        // Selecting the live tab starts live players; video and image tabs leave
                        // playback as it is, and any other type stops it.
                        TAB_TYPE_LIVE -> {
                            VideoPlayerManager.startPlay()
                        }
                        TAB_TYPE_IMAGE -> {
                        }
                        else -> {
                            VideoPlayerManager.stopPlay()
                        }
                    }
                }

            }
        })
        // Makes the tab strip re-read the tabTypeList count and titles.
        navigatorAdapter.notifyDataSetChanged()
        (vpAdapter as? VPAdapter)?.updatePageData(pageList)
        mBind.indicatorView.visibleOrGone(tabTypeList.size > 0)
        mBind.vpCl.visibleOrGone(tabTypeList.size > 0)
        val layoutParams = mBind.viewPager.layoutParams as ConstraintLayout.LayoutParams
        // "h" sets the pager's height from its width in a 1660:455 ratio.
        layoutParams.dimensionRatio = "h, 1660:455"
        mBind.viewPager.layoutParams = layoutParams
        // Each rebuild goes back to the first tab.
        if (tabTypeList.size > 0) {
            mBind.viewPager.currentItem = 0
        }
    }

    /**
     * Replaces the recorded clip grid's items.
     */
    override fun updateVideoList(videoList: ArrayList<ImageItem>) {
        videoMultiAdapter.updateAdapterDataList(videoList)
    }

    /**
     * Replacing the live list rebinds its cells, and each rebind swaps in a new player.
     */
    override fun updateLiveList(liveList: ArrayList<ImageItem>) {
        liveMultiAdapter.updateAdapterDataList(liveList)
    }


    override fun onPause() {
        super.onPause()
    }

    override fun initBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentAlarmDetailVideoBinding {
        // Inflated without the container, so the root is not attached here.
        return FragmentAlarmDetailVideoBinding.inflate(inflater)
    }

    /**
     * navigatorAdapter is lateinit and updateNavBarLayout uses it, so the indicator is set up
     * before the presenter reads the arguments and starts loading.
     */
    override fun initData(activity: AppCompatActivity) {
        initIndicator()

        mPresenter.initArguments(arguments)
            .initData(activity)
    }

    override fun createPresenter(): AlarmDetailMultiVideoFragmentPresenter {
        return AlarmDetailMultiVideoFragmentPresenter()
    }

    override fun setDownloadImageSuccess(tag: Int) {
    }

    /**
     * Wires the tab strip to the ViewPager and sets the pager adapter; until updateNavBarLayout
     * runs, the strip has zero tabs.
     */
    private fun initIndicator() {
        navigator = CommonNavigator(activity)
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTypeList.size
            }

            // Every title gets the same styling, but a title is filled in only when its index has
            // a tab entry.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val merchantPagerTitleView = MerchantPagerTitleView(context)
                merchantPagerTitleView.setOnSelectedTextColor(R.color.c_505359.toColorInt())
                merchantPagerTitleView.setOnDeselectedTextColor(R.color.c_b4b8bf.toColorInt())
                merchantPagerTitleView.setOnSelectedTextSize(15f)
                merchantPagerTitleView.setOnDeselectedTextSize(14f)
                if (index < tabTypeList.size) {
                    val tabItem = tabTypeList[index]
                    merchantPagerTitleView.text = tabItem.title
                    merchantPagerTitleView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Title taps go through the ViewPager, so they fire the same
                            // onPageSelected logic as swipes.
                            mBind.viewPager.currentItem = index
                        }
                    })
                }
                return merchantPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed 18dp lineWidth rather than the
                // title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = DensityUtil.dp2px(4f).toFloat()
                linePagerIndicator.lineWidth = DensityUtil.dp2px(18f).toFloat()
                linePagerIndicator.setColors(R.color.c_2b6de5.toColorInt())
                linePagerIndicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
                return linePagerIndicator
            }
        }
        navigator.adapter = navigatorAdapter
        mBind.indicatorView.navigator = navigator
        ViewPagerHelper.bind(mBind.indicatorView, mBind.viewPager)
        mBind.viewPager.adapter = vpAdapter
    }

    override fun updateStarStateSuccess(streamUrl: String) {
        // Tells the capture dialog that the favourite request succeeded for this stream.
        mCaptureDialog.updateStarSuccess(streamUrl)
    }

    override fun setDownloadStateComplete() {
        (activity as? AlarmDetailActivity)?.setDownloadStateComplete()
    }


    /**
     * Entry point for other classes; the presenter performs the recording download.
     */
    fun downloadVideo(urlPath: String) {
        mPresenter.downLoadRecord(urlPath)
    }

    fun onCaptured(pictureBitmap: Bitmap) {
        // Opens the capture dialog with the new screenshot, creating the dialog the first time.
        mCaptureDialog.show(pictureBitmap)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the capture dialog adjust its layout to the new orientation.
        mCaptureDialog.onScreenChanged(newConfig.orientation)
    }

    override fun onResume() {
        // Clears VideoPlayerManager's players every time the fragment resumes, before the base
        // class runs its resume logic.
        VideoPlayerManager.clearPlayer()
        super.onResume()
    }

    override fun onFragmentStart() {
    }

    override fun onFragmentStop() {
    }

    fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
    }

    /**
     * Tab type keys. The page listener handles TAB_TYPE_IMAGE, but this fragment only ever adds
     * video and live tabs.
     */
    companion object {
        const val TAB_TYPE_IMAGE = "alarm_tab_image"
        const val TAB_TYPE_VIDEO = "alarm_tab_video"
        const val TAB_TYPE_LIVE = "alarm_tab_live"
    }
}
