/*
 * Shows an alarm's media as tabbed pages in a ViewPager with a MagicIndicator tab strip. The
 * presenter calls updateNavBarLayout, which builds the tabs from the card type and whichever
 * image, video and live URLs are non-empty. Selecting a tab asks the presenter for the record
 * video or live URL, and loadSceneVideo or loadLiveVideo then moves the host AlarmDetailActivity's
 * player into that page's "video" container. A live pop-up window can borrow the player and hands
 * it back when dismissed. tabTypeList and the pager's current item are the shared state; entry i
 * of tabTypeList always describes page i.
 */
package com.midarel.lingsi.ui.fragment

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.midarel.common.base.BaseFragment
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.gone
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.adapter.VPAdapter
import com.midarel.lingsi.databinding.FragmentAlarmDetailVideoBinding
import com.midarel.lingsi.model.AlarmTabItem
import com.midarel.lingsi.ui.activity.AlarmDetailActivity
import com.midarel.lingsi.ui.imainviews.IAlarmDetailVideoFragmentView
import com.midarel.lingsi.ui.presenter.AlarmDetailVideoFragmentPresenter
import com.midarel.lingsi.widget.CameraLivePopUtils
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.lingsi.widget.MerchantPagerTitleView
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class AlarmDetailVideoFragment : BaseFragment<IAlarmDetailVideoFragmentView,
        AlarmDetailVideoFragmentPresenter, FragmentAlarmDetailVideoBinding>(), IAlarmDetailVideoFragmentView {

    /**
     * Assigned only in initIndicator; reading it before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigator: CommonNavigator

    /**
     * Its getCount reads tabTypeList live, so calling notifyDataSetChanged after the list is
     * rebuilt is enough to redraw the tabs.
     */
    private lateinit var navigatorAdapter: CommonNavigatorAdapter

    /**
     * Created on the first updateNavBarLayout call and reused afterwards; later calls only swap
     * its page list.
     */
    private var vpAdapter: PagerAdapter? = null

    /**
     * Inflated once, with no parent, so the same View is reused across rebuilds; listeners set on
     * it in updatePhotoLayout replace earlier ones.
     */
    private val photoLayout: View by lazy {
        layoutInflater.inflate(R.layout.page_alarm_detail_photo_layout, null)
    }

    private val recordLayout: View by lazy {
        layoutInflater.inflate(R.layout.page_alarm_detail_video_layout, null)
    }

    /**
     * Internal so the host activity can reach the live page. On first access it also wires the
     * rotate and speaker buttons.
     */
    internal val liveLayout: View by lazy {
        val live = layoutInflater.inflate(R.layout.page_alarm_detail_live_layout, null)
        val orientationIv = live.findViewById<View>(R.id.orientation_iv)
        orientationIv.setOnClickListener {
            (activity as? AlarmDetailActivity)?.toggleOrientation(BasePlayActivity.ScreenOrientation.ORIENTATION_LANDSCAPE)
        }
        val speakerIv = live.findViewById<View>(R.id.speaker_iv)
        // The speaker starts selected. Each tap flips the selection and passes the new state to
        // toggleSound.
        speakerIv.isSelected = true
        speakerIv.setOnClickListener {
            it.isSelected = !it.isSelected
            (activity as? AlarmDetailActivity)?.toggleSound(it.isSelected)
        }
        live
    }

    /**
     * On show, the player moves into the pop-up's container with rotation disabled and orientation
     * locked. On dismiss, pop mode ends and the player goes back to the live page if that tab is
     * current; otherwise the record video is requested again.
     */
    private val mCameraLivePop: CameraLivePopUtils by lazy {
        // The popUtils label is needed because inside the nested apply the receiver is the
        // activity, so this@popUtils is the only way to reach the pop-up's getPlayerContainer.
        CameraLivePopUtils(requireActivity()).apply popUtils@{
            setOnDismissListener {
                (activity as? AlarmDetailActivity)?.apply {
                    setPopPlayMode(false)
                    setPlayingCanRotate(true)
                }
                if (isCurrentLiveTab()) {
                    (activity as? AlarmDetailActivity)?.apply {
                        setOrientationLock(false)
                        setLiveSimpleMode()
                        addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
                        attachToPlayerContainer(liveLayout.findViewById<View>(R.id.video) as ViewGroup)
                        setSpeakerDefaultOn(true)
                    }
                } else {
                    mPresenter.getRecordVideo()
                }
            }

            setOnShowListener {
                (activity as? AlarmDetailActivity)?.apply {
                    setStreamType(StreamType.STREAM_TYPE_LIVE)
                    setPopPlayMode(true)
                    addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
                    attachToPlayerContainer(this@popUtils.getPlayerContainer())
                    setPlayingCanRotate(false)
                    setOrientationLock(true)
                    setSpeakerDefaultOn(true)
                }
                // The live URL is fetched here only when no live tab is showing; on the live tab
                // the stream is already loaded and only the container changes.
                if (!isCurrentLiveTab()) {
                    mPresenter.getLiveUrl()
                }
            }

            // Alarm toggles from the pop-up go to the presenter; doAlarmCountdown later pushes a
            // countdown back into the same pop-up.
            alarmToggleListener = {
                mPresenter.doToggleAlarm(it)
            }
        }
    }

    /**
     * Created lazily on the first capture or orientation change. Favourite, save and cancel
     * actions go to the presenter, and a successful star comes back through
     * updateStarStateSuccess.
     */
    private val mCaptureDialog: CameraShotDialog by lazy {
        CameraShotDialog(requireActivity()).apply {
            listener = object : CameraShotDialog.DeviceDemoModelickListener {
                override fun onFavouriteClick(bitmap: Bitmap?, captureTime: Long) {
                    mPresenter.starCapture(bitmap, captureTime, mPresenter.deviceName)
                }

                override fun onSaveGalleryClick(bitmap: Bitmap?, captureTime: Long) {
                    mPresenter.saveCapture(bitmap, captureTime)
                }

                override fun onFavouriteCancelClick(id: String) {
                    mPresenter.cancelFavouriteCapture(id)
                }
            }
        }
    }

    /**
     * Rebuilt by updateNavBarLayout in the same order as the pages. It is read by the indicator
     * adapter, the page-change listener and isCurrentLiveTab.
     */
    var tabTypeList: ArrayList<AlarmTabItem> = ArrayList()


    internal fun isCurrentLiveTab(): Boolean {
        // The size check keeps a stale currentItem from indexing past the list; an empty list with
        // currentItem 0 returns false.
        return if (tabTypeList.size > mBind.viewPager.currentItem &&
            tabTypeList[mBind.viewPager.currentItem].type == "alarm_tab_live"
        ) {
            true
        } else {
            false
        }
    }

    override fun onPause() {
        super.onPause()
        // Touching the lazy delegate here creates the pop-up on the first pause even if it was
        // never shown.
        mCameraLivePop.onFinish()
    }

    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAlarmDetailVideoBinding {
        // The container and attachToRoot arguments are ignored, so the root inflates without
        // parent layout params.
        return FragmentAlarmDetailVideoBinding.inflate(inflater)
    }

    override fun initData(activity: AppCompatActivity) {
        initIndicator()
        // The indicator must exist before the presenter starts, since its data load can call
        // updateNavBarLayout, which uses navigatorAdapter.
        mPresenter.initArguments(arguments).initData(activity)
    }

    override fun createPresenter(): AlarmDetailVideoFragmentPresenter {
        return AlarmDetailVideoFragmentPresenter()
    }

    private fun initIndicator() {
        navigator = CommonNavigator(activity)
        navigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    // MODE_EXACTLY uses the fixed lineWidth, so the indicator is an 18dp by 4dp
                    // bar with 2dp rounded ends, whatever the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = DensityUtil.dp2px(4f).toFloat()
                    lineWidth = DensityUtil.dp2px(18f).toFloat()
                    setColors(R.color.c_2b6de5.toColorInt())
                    roundRadius = DensityUtil.dp2px(2f).toFloat()
                }
                return indicator
            }

            override fun getCount(): Int {
                return tabTypeList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return MerchantPagerTitleView(context).apply {
                    onSelectedTextColor = R.color.c_505359.toColorInt()
                    onDeselectedTextColor = R.color.c_b4b8bf.toColorInt()
                    onSelectedTextSize = 15f
                    onDeselectedTextSize = 14f
                    // Guards against a title request for an index that the rebuilt list no longer
                    // has; such a title stays blank and does nothing when tapped.
                    if (index < tabTypeList.size) {
                        text = tabTypeList[index].title
                        setOnClickListener {
                            mBind.viewPager.currentItem = index
                        }
                    }
                }
            }
        }
        navigator.adapter = navigatorAdapter
        mBind.indicatorView.navigator = navigator

        // Links pager scrolling to indicator movement. updateNavBarLayout binds again after
        // clearing the pager's listeners.
        ViewPagerHelper.bind(mBind.indicatorView, mBind.viewPager)
    }

    override fun updateNavBarLayout(
        type: String,
        imageUrl: String?,
        videoUrl: String?,
        liveUrl: String?,
    ) {
        // Tabs are added in a fixed order (image, video, live), each only when its URL is
        // non-empty. CaptureSceneCard and SimpleCard never get an image tab, and an unknown type
        // gives no tabs, which hides the strip and the pager area.
        if (vpAdapter == null) {
            vpAdapter = VPAdapter().also {
                mBind.viewPager.adapter = it
            }
        }
        // Pages go into this list in the same steps as tabTypeList, so the two stay index-aligned.
        // For example, CaptureTargetCard with only an image and a live URL gives tabs [image,
        // live] and pages [photoLayout, liveLayout].
        val list: MutableList<View> = mutableListOf()
        tabTypeList.clear()
        when (type) {
            "CaptureTargetCard" -> {
                if (!imageUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_image", "抓拍图片"))
                    list.add(photoLayout)
                }
                if (!videoUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
                    list.add(recordLayout)
                }
                if (!liveUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
                    list.add(liveLayout)
                }
            }
            "CaptureSceneCard" -> {
                if (!videoUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
                    list.add(recordLayout)
                }
                if (!liveUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
                    list.add(liveLayout)
                }
            }
            "SimpleCard" -> {
                if (!videoUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
                    list.add(recordLayout)
                }
                if (!liveUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
                    list.add(liveLayout)
                }
            }
            "CaptureContrastCard" -> {
                if (!imageUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_image", "抓拍图片"))
                    list.add(photoLayout)
                }
                if (!videoUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_video", "抓拍视频"))
                    list.add(recordLayout)
                }
                if (!liveUrl.isNullOrEmpty()) {
                    tabTypeList.add(AlarmTabItem("alarm_tab_live", "实时监控"))
                    list.add(liveLayout)
                }
            }
        }
        // Without the clear, every rebuild would stack another listener and fetch more than once
        // per swipe. Clearing also drops the listener the earlier ViewPagerHelper.bind added, so
        // the strip is bound again.
        mBind.viewPager.clearOnPageChangeListeners()
        ViewPagerHelper.bind(mBind.indicatorView, mBind.viewPager)
        mBind.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Only video and live tabs trigger a fetch; the image page is filled through
            // updatePhotoLayout.
            override fun onPageSelected(position: Int) {
                if (position < tabTypeList.size) {
                    when (tabTypeList[position].type) {
                        "alarm_tab_live" -> {
                            mPresenter.getLiveUrl()
                        }
                        "alarm_tab_video" -> {
                            mPresenter.getRecordVideo()
                        }
                        "alarm_tab_image" -> {

                        }
                    }
                }

            }
        })


        navigatorAdapter.notifyDataSetChanged()
        (vpAdapter as? VPAdapter)?.updatePageData(list)
        // ViewPager reports onPageSelected only when the item changes, so a pager already on page
        // 0 would never load the first tab without this explicit fetch.
        if (tabTypeList.size > 0) {
            mBind.viewPager.currentItem = 0
            if (tabTypeList[0].type == "alarm_tab_video") {
                mPresenter.getRecordVideo()
            } else if (tabTypeList[0].type == "alarm_tab_live") {
                mPresenter.getLiveUrl()
            }
        }
        mBind.indicatorView.visibleOrGone(tabTypeList.size > 0)
        mBind.vpCl.visibleOrGone(tabTypeList.size > 0)
        // "h, 1920:1080" makes height follow width at 16:9. A 1080px-wide pager gets about 607px
        // of height. The cast requires the pager's parent to be a ConstraintLayout.
        mBind.viewPager.layoutParams.run {
            (this as ConstraintLayout.LayoutParams).dimensionRatio = "h, 1920:1080"
            // Setting the params back makes the view request a new layout, so the new ratio takes
            // effect.
            mBind.viewPager.layoutParams = this
        }
    }

    /**
     * Switches the shared player to record mode and moves it into the record page's video
     * container.
     */
    override fun loadSceneVideo(coverImage: String, recordUrl: String) {
        (activity as? AlarmDetailActivity)?.let {
            it.setStreamType(StreamType.STREAM_TYPE_RECORD)
            it.addReceiverGroup(StreamType.STREAM_TYPE_RECORD)
            it.setRecordDefault(coverImage, recordUrl)
            it.attachToPlayerContainer(recordLayout.findViewById<View>(R.id.video) as ViewGroup)
        }
    }

    override fun loadLiveVideo(liveUrl: String, cameraOnLine: Boolean) {
        // When the camera is offline, the rotate and speaker buttons are hidden here;
        // onPlayerEvent can show them again.
        if (!cameraOnLine) {
            //摄像机离线时特殊处理 旋转静音按钮 不可见
            liveLayout.findViewById<View>(R.id.orientation_iv).gone()
            liveLayout.findViewById<View>(R.id.speaker_iv).gone()
        }
        (activity as? AlarmDetailActivity)?.let {
            it.setStreamType(StreamType.STREAM_TYPE_LIVE)
            it.setLiveSimpleMode()
            // While the pop-up is showing it keeps the player, so only the stream type and URL
            // change and the live page is not attached.
            if (!mCameraLivePop.isShowing()) {
                it.addReceiverGroup(StreamType.STREAM_TYPE_LIVE)
                it.attachToPlayerContainer(liveLayout.findViewById<View>(R.id.video) as ViewGroup)
            }
            // autoPlay starts playback once the URL is set, and the online flag travels with the
            // PlayInfo to the player.
            val playInfo = PlayInfo(liveUrl).apply {
                autoPlay = true
                cameraOnlineStatus = cameraOnLine
            }
            it.setPlayUrl(playInfo)
        }
    }

    override fun showCameraLivePop() {
        mCameraLivePop.show()
    }

    override fun doAlarmCountdown(countdown: Int) {
        mCameraLivePop.toggleAlarm(countdown)
    }

    override fun setDownloadImageSuccess(tag: Int) {
        // Stops the spinning started in updatePhotoLayout and puts the plain download icon back.
        photoLayout.findViewById<View>(R.id.downloadIv).let {
            (it as ImageView).animation?.cancel()
            photoLayout.findViewById<ImageView>(R.id.downloadIv).apply {
                clearAnimation()
                setImageResource(R.drawable.icon_download)
            }
        }
    }

    override fun updateStarStateSuccess(it: String) {
        mCaptureDialog.updateStarSuccess(it)
    }

    override fun updatePhotoLayout(url: String) {
        photoLayout.findViewById<ImageView>(R.id.iv_photo).let { imageView ->
            imageView.loadCornerImageViewWaterMarker(
                url,
                PreferenceManager.getUserInfo()?.nickname ?: "",
                4f,
                null,
                null
            )
            // Tapping the photo opens a preview of the same URL.
            imageView.setOnClickListener {
                mPresenter.previewImage(url, true)
            }
        }

        // Only toggles the selected state and shows a toast; no star request is sent.
        photoLayout.findViewById<View>(R.id.starIv).setOnClickListener {
            it.isSelected = !it.isSelected
            toastShort("暂不支持")
        }

        photoLayout.findViewById<ImageView>(R.id.downloadIv).run {
            // Starts the presenter download with tag 1 and swaps the icon for a white loading
            // drawable. mutate lets the tint change this copy without touching other users of the
            // same drawable.
            setOnClickListener {
                mPresenter.downloadImage(url, 1)
                val downLoadDrawable = R.drawable.icon_loading_vc.toDrawable()
                downLoadDrawable?.mutate()?.setTint(Color.WHITE)
                setImageDrawable(downLoadDrawable)

                // Rotates once per 1000 ms about the icon's centre, at a steady speed, without
                // end; it stops only in setDownloadImageSuccess.
                val animation = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    interpolator = LinearInterpolator()
                    repeatCount = Animation.INFINITE
                    duration = 1000
                }
                startAnimation(animation) //开始动画
            }
        }
    }

    /**
     * The event code and bundle are ignored. Every event re-reads isPlaybackState, and the rotate
     * and speaker buttons are visible only while it is true.
     */
    fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        (activity as? AlarmDetailActivity)?.apply {
            val playbackState = isPlaybackState()
            liveLayout.findViewById<View>(R.id.orientation_iv).visibleOrGone(playbackState)
            liveLayout.findViewById<View>(R.id.speaker_iv).visibleOrGone(playbackState)
        }
    }

    /**
     * Called from outside the fragment; the download runs in the presenter, and completion comes
     * back through setDownloadStateComplete.
     */
    fun downloadVideo(playUrl: String) {
        mPresenter.downLoadRecord(playUrl)
    }

    override fun setDownloadStateComplete() {
        (activity as? AlarmDetailActivity)?.setDownloadStateComplete()
    }

    /**
     * Shows the capture dialog with the grabbed frame; its buttons report back through the
     * listener set up in mCaptureDialog.
     */
    fun onCaptured(bitmap: Bitmap) {
        mCaptureDialog.show(bitmap)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the new orientation to the capture dialog, creating the dialog if it does not
        // exist yet.
        mCaptureDialog.onScreenChanged(newConfig.orientation)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause: the live stream is requested again on return, but only when the live
        // tab is the current page.
        if (isCurrentLiveTab()) {
            mPresenter.getLiveUrl()
        }
    }

    override fun onFragmentStart() {}

    override fun onFragmentStop() {}

}
