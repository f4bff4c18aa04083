/*
 * Hosts a video player in an activity, with control covers that change by stream type, and handles
 * rotation, full screen, snapshots, retries and lifecycle pausing. A single lazily built
 * RelationAssist player sends its events to this activity. Covers live in a ReceiverGroup and talk
 * to the activity through an assist event handler that maps event codes to actions, while the
 * activity pushes state to them through shared group values such as "isLandscape" and "playSpeed".
 * Subclasses call attachToPlayerContainer, setStreamType, addReceiverGroup and setPlayUrl, and
 * fill in open hooks like getLivePlayUrl and onCaptured. Rotation moves the player between the
 * subclass container and a full-window container added to the decor view.
 */
package com.midarel.videoplayerui.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.midarel.common.base.BaseActivity
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.NetWorkUtils
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.OrientationDetector
import com.midarel.common.utils.ToastHelper
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.widgets.TimeLine
import com.midarel.videoplayer.assist.AssistPlay
import com.midarel.videoplayer.assist.OnAssistPlayEventHandler
import com.midarel.videoplayer.assist.RelationAssist
import com.midarel.videoplayer.config.PlayerConfig
import com.midarel.videoplayer.entity.DataSource
import com.midarel.videoplayer.event.OnErrorEventListener
import com.midarel.videoplayer.event.OnPlayerEventListener
import com.midarel.videoplayer.receiver.IReceiver
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayer.receiver.OnReceiverEventListener
import com.midarel.videoplayer.receiver.ReceiverGroup
import com.midarel.videoplayer.render.AspectRatio
import com.midarel.videoplayer.style.StyleSetter
import com.midarel.videoplayerui.R
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.WaterMarker
import com.midarel.videoplayerui.cover.CalendarCover
import com.midarel.videoplayerui.cover.LiveControllerCover
import com.midarel.videoplayerui.cover.PlaySpeedCover
import com.midarel.videoplayerui.cover.PlaybackControllerCover
import com.midarel.videoplayerui.cover.RecordControllerCover
import com.midarel.videoplayerui.cover.VideoPlayerStatusCover
import com.midarel.videoplayerui.cover.WaterMarkerCover

/**
 * Base activity that couples one player, one receiver group of covers and an orientation detector,
 * and exposes protected helpers for subclasses to drive playback.
 */
abstract class BasePlayActivityK<V, P : BasePresenter<V>, VB : ViewBinding> : BaseActivity<V, P, VB>(),
    OnPlayerEventListener, OnReceiverEventListener, OnErrorEventListener,
    IReceiverGroup.OnGroupValueUpdateListener {

    /**
     * Portrait player height is kept at 1080/1920 of the base width. For example, with a 1080 px
     * wide screen and a side margin of 24: (1080 - 48) * 1080 / 1920 = 580 after integer division.
     * The value is lazy, so it is fixed at first use, and setSideMargin only has an effect if it
     * is called before that.
     */
    private val mVideoHeight: Int by lazy {
        (if (isLandscape()) {
            DensityUtil.getScreenHeight()
        } else {
            DensityUtil.getScreenWidth() - (mSideMargin * 2)
        }) * 1080 / 1920
    }

    /**
     * Created and enabled on first access, which is normally the first setOrientationLock call.
     * Sensor rotations only move the player once a container has been attached.
     */
    private val mOrientationDetector: OrientationDetector by lazy {
        val orientationDetector = OrientationDetector(this)
        orientationDetector.enable()
        orientationDetector.setOnOrientationChangedListener {
            if (mCurrentPlayerContainer != null) {
                changeOrientation(orientationDetector.isLandscape(it))
            }
        }
        orientationDetector
    }

    /**
     * Last info passed to setPlayUrl. It is read again for the offline check on attach and for the
     * download URL.
     */
    private var mCurrentPlayInfo: PlayInfo? = null

    private val mReceiverGroup: ReceiverGroup = ReceiverGroup()
    private val mHandler = Handler()
    private var mStreamType: StreamType = StreamType.STREAM_TYPE_UNKNOWN

    /**
     * When true, the orientation lock follows the playback state, so rotation is allowed only
     * while playing.
     */
    private var isPlayingCanRotate = false
    /**
     * False means the subclass container cannot go landscape, so landscape uses the full-window
     * container instead.
     */
    private var mCurrentPlayerContainerSupportLandscape = true
    /**
     * A non-UNSPECIFIED value pins the screen to that orientation and changes how back and rotate
     * events behave.
     */
    private var mDefaultOrientation = ScreenOrientation.ORIENTATION_UNSPECIFIED
    /**
     * Error retry budget. It counts down in onErrorEvent and is never refilled in this class.
     */
    private var mRetryTime = MAX_RETRY_TIMES

    /**
     * Rebuilt for each attached container, and used to round or square off its corners.
     */
    private var mStyleSetter: StyleSetter? = null

    /**
     * Last non-zero corner radius, reapplied whenever the player returns to portrait.
     */
    private var mPlayerCorner = 0f

    /**
     * Horizontal margin on each side, subtracted twice from the screen width in the portrait
     * height.
     */
    private var mSideMargin = 0

    // 时间轴控件
    private var mTimeLine: TimeLine? = null

    /**
     * Reads the current resource configuration, not the detector, so it reflects the orientation
     * the activity is laid out in.
     */
    protected fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Hook for live streams that subclasses implement to fetch a URL and call setPlayUrl. reTry
     * and onResume use it to restart live playback.
     */
    open fun getLivePlayUrl() {
    }

    open fun onRequestPlaybackCalender(startTime: Long, endTime: Long) {}


    open fun starVideo() {}

    open fun toPlaybackActivity() {}


    /**
     * The counter drops before the check. Starting from 3, the first error leaves 2 and retries,
     * the second leaves 1 and retries, and the third reaches 0 and is ignored, as is every error
     * after it. Live streams refetch their URL, and other types defer to onRetry.
     */
    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        mRetryTime--
        if (mRetryTime <= 0) {
            return
        }
        if (isLive()) {
            reTry()
        } else {
            onRetry()
        }

    }

    open fun onRetry() {}


    override fun onCreateInit(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Watermark and status covers are always added. In pop play mode the function returns before
     * any controller cover is added. Covers register under fixed keys that getReceiver lookups
     * elsewhere depend on, such as "controller_cover" and "play_watermarker_cover".
     */
    private fun createReceiverGroup(streamType: StreamType) {
        // Subscribes this activity to group value changes, which onDestroy unregisters.
        mReceiverGroup.groupValue.registerOnGroupValueUpdateListener(this)
        // The watermark shows the user's nickname, or a fixed default text when no user info is
        // stored.
        val nickname = PreferenceManager.userInfo?.nickname ?: "ACME"
        mReceiverGroup.addReceiver("play_watermarker_cover", WaterMarkerCover(this, nickname))
        mReceiverGroup.addReceiver("play_state_cover",VideoPlayerStatusCover(this))
        if (getBoolean("popPlayMode")) {
            return
        }
        when (streamType) {
            StreamType.STREAM_TYPE_LIVE -> {
                mReceiverGroup.addReceiver("controller_cover", LiveControllerCover(this))
            }
            StreamType.STREAM_TYPE_PLAYBACK -> {
                mReceiverGroup.addReceiver("controller_cover", PlaybackControllerCover(this))
                mReceiverGroup.addReceiver("calendar_cover", CalendarCover(this))
                mReceiverGroup.addReceiver("play_speed_cover", PlaySpeedCover(this))
            }
            StreamType.STREAM_TYPE_RECORD -> {
                mReceiverGroup.addReceiver("controller_cover", RecordControllerCover(this))
            }
            else -> {

            }
        }
    }

    /**
     * Before the first addReceiverGroup the player has no group, so the safe call does nothing.
     * After that it empties the same mReceiverGroup instance.
     */
    protected fun removeReceiverGroup() {
        mPlayer.receiverGroup?.clearReceivers()
    }

    private fun changeToMediaPlayer() {
        mPlayer.switchDecoder(0)
    }

    /**
     * Clears the covers, rebuilds them for the given type and binds the group to the player. Call
     * this again after the stream type changes so the controller cover matches it.
     */
    protected fun addReceiverGroup(streamType: StreamType) {
        removeReceiverGroup()
        createReceiverGroup(streamType)
        mPlayer.setReceiverGroup(mReceiverGroup)
    }

    /**
     * Turns cover-initiated event codes into player or activity actions. Codes not listed fall
     * through to the default handling in super only.
     */
    private val mEventAssistHandler: OnAssistPlayEventHandler = object : OnAssistPlayEventHandler() {

        override fun onAssistHandle(assist: AssistPlay?, eventCode: Int, bundle: Bundle?) {
            super.onAssistHandle(assist, eventCode, bundle)
            when (eventCode) {
                -660011 -> {
                    onRetry()
                }
                -66014 -> {
                    assist?.play()
                }
                -66013 ->
                    rePlay()

                -66003 -> {
                    // Live streams restart by refetching the URL. Other streams resume in place
                    // and warn when the connection is on mobile data.
                    if (isLive()) {
                        reTry()
                    } else {
                        resume()
                        if (NetWorkUtils.isMobileConnected(this@BasePlayActivityK)) {
                            ToastHelper.shortMsg(R.string.current_play_network_warn)
                        }
                    }
                }

                -300 -> {
                    doCapture()
                }
                -102 -> {
                    // Ignored while the orientation is pinned to landscape. Otherwise the player
                    // moves first, then the sensor orientation is requested to match.
                    if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) return
                    if (bundle != null) {
                        val isLandscape = bundle.getBoolean("isLandscape")
                        var target = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        if (isLandscape) {
                            changeOrientation(true)
                            target = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        } else {
                            changeOrientation(false)
                        }
                        requestedOrientation = target
                    }
                }
                -100 -> {
                    // With the orientation pinned to landscape there is no portrait to return to,
                    // so this acts like back. In landscape it only rotates back to portrait, and
                    // in portrait it leaves through onBackPressed.
                    if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
                        onBackPressed()
                        return
                    }
                    if (isLandscape()) {
                        changeOrientation(false)
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        onBackPressed()
                    }
                }
                -109 -> {
                    if (bundle != null) {
                        val isVocal = bundle.getBoolean("sound")
                        toggleSound(isVocal)
                    }
                }
                -110 -> {
                    if (bundle != null) {
                        val isAlarmOn = bundle.getBoolean("alarm")
                        onToggleAlarm(isAlarmOn)
                    }
                }
                -111 -> {
                    toPlaybackActivity()
                }
                -113 -> {
                    if (bundle != null) {
                        // Falls back to normal speed 1.0 when the bundle has no "playSpeed".
                        val playSpeed = bundle.getFloat("playSpeed", 1.0f)
                        changePlaySpeed(playSpeed)
                    }
                }
                -114 -> {
                    starVideo()
                }
                -115 -> {
                    // Passes null when no play info has been set yet.
                    downloadVideo(mCurrentPlayInfo?.url)
                }
                -122 -> {
                    if (bundle != null) {
                        // Shows or hides the bound time line and reports the change to the
                        // subclass hook. Nothing happens if no time line was bound.
                        val needTimeLineHide = bundle.getBoolean("needTimeLineHide",false)
                        if (needTimeLineHide){
                            onTimeLineVisibilityChanged(false)
                            mTimeLine?.gone()
                        }else{
                            onTimeLineVisibilityChanged(true)
                            mTimeLine?.visible()
                        }
                    }
                }
                -127 -> {
                    if (bundle!=null){
                        val monthStart = bundle.getLong("monthStart")
                        val monthEnd = bundle.getLong("monthEnd")
                        onRequestPlaybackCalender(monthStart,monthEnd)
                    }
                }
            }
        }
    }



    protected fun resume() {
        mPlayer.resume()
    }



    /**
     * Restarts the current source from position 0.
     */
    protected fun rePlay() {
        mPlayer.rePlay(0)
    }

    /**
     * Retrying a live stream means fetching a fresh URL through the subclass hook, not replaying
     * the old one.
     */
    protected fun reTry() {
        getLivePlayUrl()
    }
    protected fun reset() {
        mPlayer.reset()
    }

    /**
     * Stops before clearing, so the player is idle when its data is cleared.
     */
    protected fun stopPlayAndClear() {
        stop()
        mPlayer.clearPlayer()
    }

    /**
     * Relative seek from the current position. A negative value seeks backwards, and no bounds are
     * checked here.
     */
    protected fun seekBy(millisecond: Int) {
        mPlayer.seekTo(mPlayer.currentPosition + millisecond)
    }

    protected fun seekTo(millisecond: Int) {
        mPlayer.seekTo(millisecond)
    }

    protected fun pause() {
        mPlayer.pause()
    }

    protected fun stop() {
        mPlayer.stop()
    }

    protected fun release() {
        mPlayer.destroy()
    }

    /**
     * Only stores the value. It takes effect on the next attachToPlayerContainer, through
     * initOrientationDetector.
     */
    protected fun lockDefaultOrientation(screenOrientation: ScreenOrientation) {
        mDefaultOrientation = screenOrientation
    }

    /**
     * An active player is reset only when the type actually changes. The type is always
     * republished to the covers under "streamType".
     */
    protected fun setStreamType(streamType: StreamType) {
        if (mStreamType != streamType) {
            if (mPlayer.isInPlaybackState) {
                reset()
            }
        }
        mStreamType = streamType
        sendValue("streamType", mStreamType)
    }
    /**
     * Playback speed is reset to 1.0 for every new source. An offline live camera only triggers
     * the offline cover event and sets no data source. An empty URL stores the info and does
     * nothing else.
     */
    protected fun setPlayUrl(playInfo: PlayInfo) {
        mCurrentPlayInfo = playInfo
        sendValue("playSpeed", 1.0f)
        if (isLive()) {
            if (!playInfo.cameraOnlineStatus) {
                setCameraOffline()
                return
            }
        }
        if (playInfo.url.isNotEmpty()) {
            mPlayer.setDataSource(DataSource(playInfo.url))
            // Starts the half-second network speed updates once a source is set. They continue
            // until onDestroy clears the handler.
            mHandler.post(updateTcpSpeedRunnable)
            if (playInfo.autoPlay) {
                // On mobile data with mobile playback disabled, a -128 event goes to the covers
                // and play is not started, though the data source stays set. With it enabled, the
                // user gets a warning toast and playback starts.
                if (NetWorkUtils.isMobileConnected(this)) {
                    if (!PreferenceManager.isUse4GEnable) {
                        notifyReceiverEvent(-128, null)
                        return
                    } else {
                        ToastHelper.shortMsg(R.string.current_play_network_warn)
                    }
                }
                // msc is passed as the start position.
                mPlayer.play(playInfo.msc)
            }
        }
    }


    /**
     * Broadcasts the player's current TCP speed to every cover under "tcpSpeed", then reschedules
     * itself 500 ms later.
     */
    private val updateTcpSpeedRunnable = object : Runnable {
        override fun run() {
            notifyReceiverEvent(-125, bundleOf(Pair("tcpSpeed", mPlayer.tcpSpeed)))
            // 每0.5秒后执行
            mHandler.postDelayed(this, 500)
        }
    }

    private fun setPlaySpeed(playSpeed: Float) {
        mPlayer.speed = playSpeed
    }

    protected fun setOrientationLock(isLock: Boolean) {
        mOrientationDetector.setLock(isLock)
    }

    /**
     * Only two player event codes are handled here. Every other code is ignored.
     */
    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99031 -> {
                if (isPlayingCanRotate) {
                    // Rotation is locked when the player is not in a playback state or its state
                    // equals 6, and unlocked otherwise.
                    setOrientationLock(!mPlayer.isInPlaybackState || mPlayer.state == 6)
                }
            }
            -99019 -> {
                if (bundle != null) {
                    val current = bundle.getInt("int_arg1")
                    val duration = bundle.getInt("int_arg2")
                    // Progress ticks where the position or the duration is 0 are dropped before
                    // reaching onPlayTimeStep.
                    if (current != 0 && duration != 0) {
                        onPlayTimeStep(current, duration)
                    }

                }
            }

        }
    }

    open fun onPlayTimeStep(current: Int, duration: Int) {

    }

    protected fun setSideMargin(margin: Int) {
        mSideMargin = margin
    }

    /**
     * UNSPECIFIED is ignored. The other two move the player first and then request the matching
     * sensor orientation.
     */
    protected fun toggleOrientation(orientation: ScreenOrientation) {
        if (orientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
            changeOrientation(true)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else if (orientation == ScreenOrientation.ORIENTATION_PORTRAIT) {
            changeOrientation(false)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

    }

    /**
     * Stores "isLandscape" in the group values first, so covers and onBackPressed see the new
     * state. The player then moves into the right container, and the system UI switches to or from
     * full screen.
     */
    internal fun changeOrientation(isLandscape: Boolean) {
        mReceiverGroup.groupValue.putBoolean("isLandscape", isLandscape)
        // Containers that cannot go landscape are covered up. The whole content view is hidden,
        // and the player moves to the black full-window container on the decor view.
        if (!mCurrentPlayerContainerSupportLandscape && isLandscape) {
            window.decorView.findViewById<View>(android.R.id.content).gone()
            mLandscapePlayContainer.setBackgroundColor(Color.BLACK)
            updateVideo(isLandscape, mLandscapePlayContainer)
            mPlayer.attachContainer(mLandscapePlayContainer)
        } else {
            window.decorView.findViewById<View>(android.R.id.content).visible()
            mLandscapePlayContainer.setBackgroundColor(Color.TRANSPARENT)
            // Going to portrait with no attached container resets the player and detaches it.
            if (!isLandscape && (mCurrentPlayerContainer == null)) {
                reset()
                mPlayer.attachContainer(null, true)
            } else {
                mCurrentPlayerContainer?.let {
                    updateVideo(isLandscape, it)
                    mPlayer.attachContainer(it)
                }
            }
        }
        setFullScreen(isLandscape)
    }

    /**
     * Container supplied by the subclass through attachToPlayerContainer. A null value makes
     * portrait switches detach the player.
     */
    internal var mCurrentPlayerContainer: ViewGroup? = null

    /**
     * Built on first use with the application context. The default plan id is set before
     * construction, the player's listeners all point at this activity, and playback starts muted
     * until toggleSound unmutes it.
     */
    private val mPlayer: RelationAssist by lazy {
        PlayerConfig.setDefaultPlanId(100)
        val assistPlay = RelationAssist(BaseApplication.getInstance())
        assistPlay.setEventAssistHandler(mEventAssistHandler)
        assistPlay.setOnPlayerEventListener(this)
        assistPlay.setOnReceiverEventListener(this)
        assistPlay.setOnErrorEventListener(this)
        assistPlay.aspectRatio = AspectRatio.AspectRatio_FIT_PARENT
        assistPlay.setVolume(0f,0f)
        assistPlay
    }

    /**
     * Added to the decor view with MATCH_PARENT (-1) size on first use, and stays there for the
     * activity's lifetime. It is shown or hidden only through its background color and the content
     * view's visibility.
     */
    private val mLandscapePlayContainer: FrameLayout by lazy {
        val landscapePlayContainer = FrameLayout(this)
        landscapePlayContainer.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val decorView = window.decorView as FrameLayout
        decorView.addView(landscapePlayContainer)
        landscapePlayContainer
    }

    /**
     * The container's layout params must be MarginLayoutParams, or the cast throws. Landscape
     * fills the parent with no margins and square corners. Portrait uses the 16:9 mVideoHeight and
     * the saved corner radius, and keeps the existing margins.
     */
    private fun updateVideo(landscape: Boolean, playContainer: ViewGroup) {
        val marginLayoutParams = playContainer.layoutParams as ViewGroup.MarginLayoutParams
        if (landscape) {
            marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            marginLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            marginLayoutParams.setMargins(0, 0, 0, 0)
            clearShapeStyles()
        } else {
            marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            marginLayoutParams.height = mVideoHeight
            setRoundCorner(mPlayerCorner)
        }
        playContainer.layoutParams = marginLayoutParams
    }

    /**
     * Full screen hides the status and navigation bars with sticky immersive flags. Leaving it
     * clears those flags and FLAG_FULLSCREEN, and then reapplies the base activity's status bar
     * styling.
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setMyCurrentStatusBar()
        }
    }

    /**
     * Entry point for subclasses once their layout exists. The container gets a black background
     * and its own StyleSetter. An offline live camera is flagged again here, because covers may
     * not have seen the earlier event. The orientation setup then attaches the player.
     */
    fun attachToPlayerContainer(playerContainer: ViewGroup?, isSupportLandscape: Boolean = true) {
        mCurrentPlayerContainer = playerContainer
        mCurrentPlayerContainer?.setBackgroundColor(Color.BLACK)
        mStyleSetter = StyleSetter(mCurrentPlayerContainer)
        mCurrentPlayerContainerSupportLandscape = isSupportLandscape
        if (isLive() && mCurrentPlayInfo != null && mCurrentPlayInfo?.cameraOnlineStatus == false) {
            setCameraOffline()
        }
        initOrientationDetector()
    }

    private fun initOrientationDetector() {
        // Sets the baseline lock first. Pinned orientations then override it by forcing their
        // orientation and locking.
        setOrientationLock(isPlayingCanRotate)
        when (mDefaultOrientation) {
            ScreenOrientation.ORIENTATION_LANDSCAPE -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                changeOrientation(true)
                setOrientationLock(true)
            }
            ScreenOrientation.ORIENTATION_PORTRAIT -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                changeOrientation(false)
                setOrientationLock(true)
            }
            // Starts in portrait and leaves the lock as set above, so the detector can rotate
            // later.
            ScreenOrientation.ORIENTATION_UNSPECIFIED -> {
                changeOrientation(false)
            }
        }
    }

    /**
     * Values put here are shared with every cover in the group and reach registered update
     * listeners.
     */
    protected fun sendValue(key: String, value: Any?) {
        mReceiverGroup.groupValue.putObject(key, value)
    }

    /**
     * Unchecked generic read, so the caller's T must match the stored type.
     */
    protected fun <T> getValue(key: String): T {
        return mReceiverGroup.groupValue.get(key)
    }

    protected fun getBoolean(key: String, defValue: Boolean? = false): Boolean {
        return mReceiverGroup.groupValue.getBoolean(key, defValue!!)
    }

    protected fun <T : IReceiver> getReceiver(key: String): T {
        return mReceiverGroup.getReceiver(key)
    }

    /**
     * Delivers the event straight to each receiver in the group, in the group's iteration order.
     */
    protected fun notifyReceiverEvent(eventCode: Int, bundle: Bundle?) {
        mReceiverGroup.forEach {
            it.onReceiverEvent(eventCode, bundle)
        }
    }

    /**
     * When only one value is given, the supported range equals the current quality.
     */
    protected fun setResolution(resolution: Int, resolutionRange: Int = resolution) {
        sendValue("videoQuality", resolution)
        sendValue("videoQualitySupport", resolutionRange)
    }

    protected fun toggleSound(isVocal: Boolean) {
        if (isVocal) {
            setVideoVocal()
        } else {
            setVideoMute()
        }
    }

    private fun setVideoMute() {
        mPlayer.setVolume(0f, 0f);
    }

    private fun setVideoVocal() {
        mPlayer.setVolume(1f, 1f);
    }

    /**
     * A radius of 0 is ignored, so mPlayerCorner keeps the last non-zero value for later portrait
     * switches.
     */
    protected fun setRoundCorner(radius: Float) {
        if (radius != 0f) {
            mPlayerCorner = radius
            mStyleSetter?.setRoundRectShape(radius)
        }
    }

    /**
     * Leaves mPlayerCorner untouched, so returning to portrait restores the rounded shape.
     */
    protected fun clearShapeStyles() {
        mStyleSetter?.clearShapeStyle()
    }


    open fun onToggleAlarm(isAlarmOn: Boolean) {

    }

    /**
     * Latest grabbed frame. It is overwritten by each successful readyCapture and recycled in
     * onDestroy.
     */
    private var captureBitmap: Bitmap? = null

    /**
     * Grabs a frame, stamps the watermark onto a copy and hands the result to onCaptured. Nothing
     * is reported when no frame is available.
     */
    private fun doCapture() {
        val readyCapture = readyCapture()
        if (readyCapture) {
            val captureWithWaterMarker = getCaptureWithWaterMarker()
            onCaptured(captureWithWaterMarker)
        }
    }

    open fun onCaptured(bitmap: Bitmap?) {

    }

    /**
     * Only a TextureView render that is available and returns a frame can be captured. A missing
     * render, any other view type or a null bitmap returns false and leaves the previous
     * captureBitmap as it was.
     */
    private fun readyCapture(): Boolean {
        val render = mPlayer.getRender()
        if (render != null) {

            val renderView = render.getRenderView()

            if (renderView != null && renderView is TextureView) {
                if (renderView.isAvailable) {
                    val bitmap = renderView.bitmap
                    if (bitmap != null) {
                        captureBitmap = bitmap
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun filterKeys(): Array<String> {
        return arrayOf()
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {}

    private fun isLive(): Boolean {
        return mStreamType == StreamType.STREAM_TYPE_LIVE
    }

    protected fun isPlaybackState(): Boolean {
        return mPlayer.isInPlaybackState
    }

    private fun changePlaySpeed(playSpeed: Float) {
        sendValue("playSpeed", playSpeed)
        setPlaySpeed(playSpeed)
    }

    /**
     * Builds a new ARGB_8888 bitmap the size of the frame and draws the frame at the origin. The
     * nickname watermark is drawn over it at the same size, or left out when the watermark
     * produces no bitmap. Returns null if no frame was captured.
     */
    private fun getCaptureWithWaterMarker(): Bitmap? {
        val captureWidth = captureBitmap?.width
        val captureHeight = captureBitmap?.height
        if (captureWidth != null && captureHeight != null) {
            val waterMarker = WaterMarker(this)
            val nickname = PreferenceManager.userInfo?.nickname ?: ""
            waterMarker.waterMarkerText = nickname
            waterMarker.setTextColor(R.color.white30.toColorInt())
            waterMarker.setTextSize(DensityUtil.sp2px(17F))
            waterMarker.setTextSpacing(DensityUtil.dp2px(30F))
            waterMarker.setLineSpacing(DensityUtil.dp2px(32F))
            waterMarker.setBold(true)
            val waterMarkerBitmap = waterMarker.getBitmap(captureWidth, captureHeight)
            val bitmap = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888)
            bitmap.density = resources.displayMetrics.densityDpi
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(captureBitmap!!, 0F, 0F, null)
            if (waterMarkerBitmap != null) {
                canvas.drawBitmap(waterMarkerBitmap, 0F, 0F, null)
                canvas.save()
                canvas.restore()
            }
            return bitmap
        }
        return null
    }

    /**
     * Live streams that are not playing get a fresh URL, are unlocked when no orientation is
     * pinned, and have full screen reapplied to the current orientation. Other streams resume
     * unless the "isPauseManual" group value is true.
     */
    override fun onResume() {
        super.onResume()
        VideoPlayerManager.onResume()
        if (isLive()) {
            if (!mPlayer.isInPlaybackState) {
                if (mDefaultOrientation == ScreenOrientation.ORIENTATION_UNSPECIFIED) {
                    setOrientationLock(false)
                }
                setFullScreen(isLandscape())
                getLivePlayUrl()
            }
        } else {
            val isPauseManual = getBoolean("isPauseManual", false)
            if (!isPauseManual){
                mPlayer.resume()
            }
        }

    }

    /**
     * Every cover gets onFinish first. When the player state is 6 nothing else happens. Otherwise
     * the current frame becomes the cover image before live playback is reset or other playback is
     * paused, so the screen is not blank on return.
     */
    override fun onPause() {
        super.onPause()
        val receivers = mReceiverGroup.receivers
        for (receiver in receivers) {
            receiver.onFinish()
        }
        VideoPlayerManager.onPause()
        if (mPlayer.state == 6) {
            return
        }
        showCover()
        if (isLive()) {
            setOrientationLock(true)
            mPlayer.reset()
        } else {
            if (mPlayer.isInPlaybackState) {
                mPlayer.pause()
            }
        }
    }

    /**
     * Must run before the player is reset, because it grabs the frame still shown by the render
     * and passes it to the watermark cover.
     */
    private fun showCover() {
        if (mPlayer.isInPlaybackState) {
            val readyCapture = readyCapture()
            if (readyCapture && captureBitmap != null && !captureBitmap!!.isRecycled) {
                val receiver = getReceiver<WaterMarkerCover>("play_watermarker_cover")
                receiver?.showCover(captureBitmap)
            }
        }
    }

    /**
     * Clearing all handler callbacks also ends the repeating TCP speed updates. The captured frame
     * is recycled, so it must not be used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        VideoPlayerManager.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        mOrientationDetector.disable()
        captureBitmap?.recycle()
        mReceiverGroup.groupValue.unregisterOnGroupValueUpdateListener(this)
        mPlayer.stop()
        mPlayer.destroy()
    }

    /**
     * With a pinned landscape the activity finishes at once. In landscape, back only rotates to
     * portrait. In portrait, the player is returned to its container before the normal back
     * handling.
     */
    override fun onBackPressed() {
        if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
            mActivity.finish()
        } else {
            if (getBoolean("isLandscape", false)) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                changeOrientation(false)
            } else {
                changeOrientation(false)
                super.onBackPressed()
            }
        }
    }

    /**
     * Losing focus always locks rotation. With focus, it unlocks while playing when rotation
     * follows playback, or otherwise when no orientation is pinned.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isPlayingCanRotate){
            setOrientationLock(!isPlaybackState() || !hasFocus)
        }else{
            setOrientationLock(mDefaultOrientation != ScreenOrientation.ORIENTATION_UNSPECIFIED || !hasFocus)
        }
    }

    override fun onValueUpdate(key: String?, value: Any?) {}

    protected fun setVideoStared(isVideoStared: Boolean) {
        sendValue("isVideoStared", isVideoStared)
    }

    /**
     * Stores the flag locally for the lock logic and publishes it to the covers.
     */
    protected fun setPlayingCanRotate(isPlayingCanRotate: Boolean = false) {
        this.isPlayingCanRotate = isPlayingCanRotate
        sendValue("isPlayingCanRotate", isPlayingCanRotate)
    }

    /**
     * Loads the image as a bitmap through Glide and shows it in the watermark cover when ready.
     * Returning false in both callbacks leaves Glide's normal handling in place, and a failed load
     * shows nothing.
     */
    protected fun setCover(url: String) {
        GlideApp.with(this).asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(resource: Bitmap, model: Any?, target: Target<Bitmap>?, dataSource: com.bumptech.glide.load.DataSource?, isFirstResource: Boolean): Boolean {
                    val receiver = getReceiver<WaterMarkerCover>("play_watermarker_cover")
                    receiver?.showCover(resource)
                    return false
                }
            }).preload()
    }

    private fun setCameraOffline() {
        notifyReceiverEvent(-120, null)
    }

    /**
     * Stops and resets the player, then tells the record controller cover whether a source exists,
     * with -129 when the URL is empty and -124 otherwise. The URL is set with autoPlay off, so
     * nothing plays until started.
     */
    protected fun setRecordDefault(coverImageUrl: String, playUrl: String) {
        stop()
        reset()
        if (playUrl.isEmpty()) {
            val recordControllerCover = getReceiver<RecordControllerCover>("controller_cover")
            recordControllerCover?.onReceiverEvent(-129, null)
        } else {
            setCover(coverImageUrl)
            val recordControllerCover = getReceiver<RecordControllerCover>("controller_cover")
            recordControllerCover?.onReceiverEvent(-124, null)
        }
        val playInfo = PlayInfo(playUrl)
        playInfo.autoPlay = false
        setPlayUrl(playInfo)
        setOrientationLock(isPlayingCanRotate)
    }

    open fun downloadVideo(playUrl: String?) {}

    protected fun setDownloadStateCompleted() {
        notifyReceiverEvent(-116, null)
    }

    protected fun setLiveSimpleMode() {
        sendValue("liveSimpleMode", true)
    }

    protected fun setProtectionSimpleMode() {
        sendValue("key_live_protection_simple_mode", true)
    }

    protected fun setPopPlayMode(isPopMode: Boolean) {
        sendValue("popPlayMode", isPopMode)
    }

    protected fun startAlarmCountdown(countDown: Int) {
        sendValue("alarmCountDown", countDown)
    }

    /**
     * Only stores the reference. Visibility changes come later from the -122 cover event.
     */
    fun bindTimeLine(timeLine: TimeLine) {
        this.mTimeLine = timeLine
    }

    open fun onTimeLineVisibilityChanged(isShow: Boolean){

    }

    /**
     * Does nothing if no calendar cover is registered, which happens outside playback streams or
     * in pop play mode.
     */
    fun updatePlaybackCalender(it: List<String>) {
        val calendarCover = getReceiver<CalendarCover>("calendar_cover")
        calendarCover?.updateCalenderScheme(it)
    }

    /**
     * UNSPECIFIED lets the detector rotate freely. The other two values pin and lock the screen
     * once a container is attached.
     */
    enum class ScreenOrientation {
        ORIENTATION_UNSPECIFIED,
        ORIENTATION_LANDSCAPE,
        ORIENTATION_PORTRAIT
    }

    /**
     * Publishes the channel name and count together as one Bundle under "channelInfo".
     */
    fun setChannelInfo(channelName: String, channelsSize: Int) {
        sendValue("channelInfo", bundleOf(
            Pair("channelsSize", channelsSize),
            Pair("channelName", channelName)
        ))
    }


    /**
     * msc is the start position passed to play(). cameraOnlineStatus is checked only for live
     * streams. autoPlay false sets the source without playing it.
     */
    inner class PlayInfo(val url: String) {
        var msc = 0//断点续传
        var cameraOnlineStatus = true
        var autoPlay = true
    }

    companion object {
        private const val MAX_RETRY_TIMES = 3
    }

}
