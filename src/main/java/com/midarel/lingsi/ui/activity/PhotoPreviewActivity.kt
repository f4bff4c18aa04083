/*
 * Shows a swipeable full-screen preview of images and recorded videos, with zoom for images,
 * inline playback for videos and a download action. When setImageList is called it builds a
 * TouchImageAdapter whose pages are FrameLayouts tagged with their position, and both the
 * page-selected listener and a posted first-layout check look pages up by that tag to autoplay
 * videos. One lazily created RelationAssist player serves every page: play() attaches it to a
 * page, and leaving a page resets and detaches it. mCurrentRetryTimes is shared by the page
 * listener, the completion event and the error listener, so each video gets a bounded number of
 * replays.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ortiz.touchview.TouchImageView
import com.midarel.common.base.BaseActivity
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.addOnPageSelected
import com.midarel.common.utils.getWaterMarkerBitmap
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IPhotoPreviewActivityView
import com.midarel.lingsi.ui.presenter.PhotoPreviewActivityPresenter
import com.midarel.common.databinding.ActivityPhotoPreviewBinding
import com.midarel.videoplayer.assist.OnAssistPlayEventHandler
import com.midarel.videoplayer.assist.RelationAssist
import com.midarel.videoplayer.config.PlayerConfig
import com.midarel.videoplayer.entity.DataSource
import com.midarel.videoplayer.receiver.ReceiverGroup
import com.midarel.videoplayerui.cover.RecordPreviewControllerCover
import com.midarel.videoplayerui.cover.VideoPlayerStatusCover
import com.wcl.notchfit.NotchFit
import com.wcl.notchfit.args.NotchScreenType
import com.yanzhenjie.permission.runtime.Permission

class PhotoPreviewActivity : BaseActivity<IPhotoPreviewActivityView, PhotoPreviewActivityPresenter, ActivityPhotoPreviewBinding>(),
        IPhotoPreviewActivityView {

    /**
     * Builds each page on demand from mUrlList, which must be assigned before the adapter is
     * attached because getCount reads its size.
     */
    inner class TouchImageAdapter : PagerAdapter() {

        var mUrlList: ArrayList<ImageItem> = ArrayList()

        override fun getCount(): Int {
            return mUrlList.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): View {
            val container1 = FrameLayout(mActivity)
            // The position tag lets findViewWithTag(index) in setImageList find the page for an
            // item, but only while that page is instantiated.
            container1.tag = position
            val imageView = TouchImageView(mActivity)
            imageView.isSaveEnabled = true
            container1.addView(imageView)
            val imageItem = mUrlList[position]
            // Video pages get a non-zoomable thumbnail plus a centred 50dp play icon, whose id
            // R.id.play_iv is what setPlayIconState later searches for.
            if (imageItem.isRecord) {
                imageView.setZoomEnabled(false)
                val playImageView = ImageView(mActivity)
                playImageView.id = R.id.play_iv
                playImageView.setImageResource(R.mipmap.item_icon_play)
                val playImageWidth: Int = DpUtils.dp2px(mActivity, 50)
                val playImageHeight: Int = DpUtils.dp2px(mActivity, 50)
                val layoutParams = FrameLayout.LayoutParams(playImageWidth, playImageHeight)
                layoutParams.gravity = Gravity.CENTER
                playImageView.layoutParams = layoutParams
                container1.addView(playImageView)
                imageView.isSaveEnabled = false
                // The icon hides itself at once, then playback starts inside this page's
                // container.
                playImageView.setOnClickListener {
                    it.gone()
                    play(imageItem.path, container1)
                }
                // A supplied thumbnail URL wins; TextUtils.isEmpty is true for both null and "",
                // and in either case a frame is pulled from the video itself.
                if (TextUtils.isEmpty(imageItem.thumbPath)) {
                    loadVideoThumbFromVideo(imageItem.path, imageView)
                } else {
                    loadVideoThumbFromUrl(imageItem.thumbPath, imageView)
                }
            } else {
                imageView.setZoomEnabled(true)
                loadImage(imageItem.path, imageView)
            }

            container.addView(container1, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

            // Tapping an image closes the preview, while taps on a video thumbnail are ignored so
            // only the play icon reacts.
            imageView.setOnClickListener {
                if (!imageItem.isRecord) {
                    finish()
                }
            }
            return container1
        }

        /**
         * Each page object is the FrameLayout returned by instantiateItem, which is why removal
         * and isViewFromObject work on the view itself.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * The empty onLoadCleared leaves the last drawable on the view when Glide clears the
         * request.
         */
        private fun loadVideoThumbFromUrl(url: String, target: ImageView) {
            GlideApp.with(target)
                    .load(url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            target.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
        }

        private fun loadVideoThumbFromVideo(url: String, target: ImageView) {
            // frameOf takes microseconds, so this requests the frame nearest 1µs, and
            // OPTION_CLOSEST asks for that exact frame rather than the nearest sync frame; the
            // decoded result is cached on disk.
            val requestOptions: RequestOptions = RequestOptions
                    .frameOf(1)
                    .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .circleCrop()
                    .dontAnimate()
            GlideApp.with(target)
                    .load(url)
                    .apply(requestOptions)
                    .centerCrop()
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            target.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }

                    })
        }

        /**
         * Loads as a Bitmap so a watermark can be drawn on it: when the presenter reports
         * hasWater, the watermarked bitmap arrives through the callback; otherwise the raw bitmap
         * is shown.
         */
        private fun loadImage(url: String, target: ImageView) {
            GlideApp.with(target).asBitmap().load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            if (mPresenter.hasWater) {
                                resource.getWaterMarkerBitmap(target.context, mPresenter.water, {
                                    target.setImageBitmap(it)
                                })
                            } else {
                                target.setImageBitmap(resource)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                    })
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

    }

    companion object {
        /**
         * Retry budget per video. The error listener post-decrements, so values 3, 2 and 1 each
         * allow a replay and the fourth error gives up and resets.
         */
        private const val TOTAL_RETRY_TIMES = 3
    }

    private var mCurrentRetryTimes = TOTAL_RETRY_TIMES

    override fun initViewBinding() = ActivityPhotoPreviewBinding.inflate(layoutInflater)

    override fun createPresenter() = PhotoPreviewActivityPresenter()

    /**
     * Views and click handlers are set up before the presenter is asked for data, so its callbacks
     * find them ready.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        NotchFit.fit(this, NotchScreenType.FULL_SCREEN) { }
        mBind.toolbarBack.setOnClickListener {
            finish()
        }
        mBind.tvDownload.setOnClickListener {
            // The item is read when permission is granted, so it is whichever page is current at
            // that moment.
            DevicePermissionHelper(mActivity!!).requestPermissions(Permission.Group.STORAGE, {
                val adapter = mBind.imageViewpager.adapter as TouchImageAdapter
                val url = adapter.mUrlList[mBind.imageViewpager.currentItem]
                mPresenter.download(url)
            })
        }
    }

    /**
     * Only a true value changes anything; false leaves any cover already added in place.
     */
    override fun setProgressControllerVisibility(visible: Boolean) {
        if (visible) {
            mPlayer.receiverGroup.addReceiver("controller_cover", RecordPreviewControllerCover(this))
        }
    }

    override fun setImageList(position: Int, urlList: ArrayList<ImageItem>) {
        val adapter = TouchImageAdapter()
        adapter.mUrlList = urlList
        mBind.imageViewpager.adapter = adapter
        // Keeps up to six pages on each side instantiated, so tag lookups succeed for pages within
        // that range.
        mBind.imageViewpager.offscreenPageLimit = 6
        // setPlayIconState finds the icon through the player's current parent, so it must run
        // before detachSuperContainer, which restores the icon on the page being left.
        mBind.imageViewpager.addOnPageSelected { index ->
            mPlayer.reset()
            setPlayIconState(true)
            mPlayer.detachSuperContainer()
            mCurrentRetryTimes = TOTAL_RETRY_TIMES
            val item: ImageItem = urlList[index]
            // Without a name the title is a counter, e.g. index 2 of 5 items gives "3/5".
            mBind.toolbarTitle.text = item.name ?: "%d/%d".format(index + 1, urlList.size)
            if (item.isRecord) {
                mBind.tvDownload.text = "下载视频"
            } else {
                mBind.tvDownload.text = "下载图片"
            }
            val view = mBind.imageViewpager.findViewWithTag<FrameLayout>(index)
            // Autoplay needs the page to exist already; a null lookup simply skips playback.
            if (view != null && item.isRecord && item.autoPlay) {
                play(item.path, view)
            }
        }
        // A position past the end falls back to the first page.
        mBind.imageViewpager.currentItem = if (position < urlList.size) position else 0
        // The title is shown only for two or more items; an empty or single-item list hides it.
        if (urlList.isNotEmpty() && urlList.size != 1) {
            mBind.toolbarTitle.visible()
            val current = mBind.imageViewpager.currentItem
            mBind.toolbarTitle.text = urlList[current].name ?: "%d/%d".format(current + 1, urlList.size)
        } else {
            mBind.toolbarTitle.gone()
        }

        // Posted so it runs after the ViewPager has laid out and instantiated its pages, covering
        // autoplay for the first page shown.
        mBind.imageViewpager.post {
            val view = mBind.imageViewpager.findViewWithTag<FrameLayout>(mBind.imageViewpager.currentItem)
            if (view != null) {
                val item = urlList[mBind.imageViewpager.currentItem]
                if (item.isRecord && item.autoPlay) {
                    play(item.path, view)
                }
            }
        }
    }

    override fun setDownloadVisible(downloadEnabled: Boolean) {
        mBind.tvDownload.visibleOrGone(downloadEnabled)
    }

    override fun setMyCurrentActivityTheme(): Boolean {
        return true
    }

    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(true, R.color.black).transparentBar().statusBarColor(R.color.transparent).statusBarDarkFont(true).init()
        return true
    }

    /**
     * Created on first access and shared by every page; the default plan id is set before the
     * assist is constructed.
     */
    private val mPlayer: RelationAssist by lazy {
        PlayerConfig.setDefaultPlanId(100)
        val assist = RelationAssist(this)
        //创建ReceiverGroup，管理Activity中需要展示的layer。
        val r = ReceiverGroup()
        r.addReceiver("play_state_cover", VideoPlayerStatusCover(this))
        //绑定 control。
        assist.receiverGroup = r
        //播放事件回调。
        assist.setOnPlayerEventListener { i, bundle ->
            when (i) {
                -99016 -> {
                    // On this event the icon comes back, the player leaves the page and the retry
                    // budget refills.
                    setPlayIconState(true)
                    assist.detachSuperContainer()
                    mCurrentRetryTimes = TOTAL_RETRY_TIMES
                }
            }
        }
        //播放时的事件处理器，用于和command交互
        assist.setEventAssistHandler(object : OnAssistPlayEventHandler() {})
        //设置接收器事件监听器，接收提示关闭之类
        assist.setOnReceiverEventListener { _, _ -> }
        //设置错误监听，可操作重试需求
        assist.setOnErrorEventListener { message, extra ->
            if (mCurrentRetryTimes-- > 0) {
                // Restarts the same source from the beginning.
                assist.rePlay(0)
            } else {
                // Once retries run out, the budget refills for the next attempt and the page
                // returns to its thumbnail with the play icon.
                mCurrentRetryTimes = TOTAL_RETRY_TIMES
                setPlayIconState(true)
                assist.detachSuperContainer()
                mBind.imageViewpager.adapter?.notifyDataSetChanged()
            }
        }
        assist
    }

    private fun play(path: String, container: FrameLayout) {
        // The prefix check ignores case, so "http" and "HTTPS" pass; anything else is logged and
        // the player is left untouched.
        if (!path.startsWith("http", true)) {
            LogUtils.loge("播放地址错误:$path")
            return
        }
        LogUtils.loge("播放地址:$path")
        // Attaching first makes this page the player's parent, which is where setPlayIconState
        // looks for the icon to hide.
        mPlayer.attachContainer(container, true)
        setPlayIconState(false)
        mPlayer.dataSource = DataSource(path)
        mPlayer.play()
    }

    /**
     * Playback stops whenever the activity leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        mPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer.destroy()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * If the player is not attached, its parent is null and nothing changes.
     */
    private fun setPlayIconState(show: Boolean) {
        val container = mPlayer.superContainer.parent as? ViewGroup
        container?.findViewById<View>(R.id.play_iv)?.visibleOrGone(show)
    }
}
