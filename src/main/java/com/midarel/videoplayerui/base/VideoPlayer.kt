/*
 * Wraps a lazily built RelationAssist player for one activity and connects it to a set of cover
 * views, the screen orientation and the window chrome. Callers choose a stream type with
 * setStreamType, hand over a PlayInfo with setPlayUrl and attach a container view. The player then
 * renders into that container in portrait, or into a full-window FrameLayout in landscape. Covers
 * share a ReceiverGroup whose groupValue store is written through sendValue, and the events they
 * raise arrive in mEventAssistHandler, which turns each code into a playback, rotation, capture or
 * speed action. The owning activity must forward onResume, onPause, onWindowFocusChanged,
 * onBackPressed and onDestroy so that live streams are reset and fetched again, and so that
 * resources are released.
 */
package com.midarel.videoplayerui.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.midarel.common.base.BaseApplication
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.NetWorkUtils
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.OrientationDetector
import com.midarel.common.utils.SLog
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
import com.midarel.videoplayerui.cover.BaseAnimMenuCover
import com.midarel.videoplayerui.cover.CalendarCover
import com.midarel.videoplayerui.cover.LiveControllerCover
import com.midarel.videoplayerui.cover.PlaySpeedCover
import com.midarel.videoplayerui.cover.PlaybackControllerCover
import com.midarel.videoplayerui.cover.RecordControllerCover
import com.midarel.videoplayerui.cover.VideoPlayerStatusCover
import com.midarel.videoplayerui.cover.WaterMarkerCover

/**
 * Callers plug behaviour in through the nullable lambda properties below. Each one is invoked with
 * ?., so a lambda left unset is simply skipped.
 */
@Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate")
class VideoPlayer(val activity: AppCompatActivity) :
    OnPlayerEventListener,
    OnReceiverEventListener,
    OnErrorEventListener {
    companion object {
        /**
         * Sets the error budget used by onErrorEvent. Starting from 3, the first error leaves 2
         * and retries, the second leaves 1 and retries, and the third reaches 0 and sends event
         * -100000 instead. That gives two retries before giving up.
         */
        private const val MAX_RETRY_TIMES = 3
    }

    /**
     * Invoked by reTry, by event -66003 on a live stream, and by onResume when a live stream is
     * not in playback state. This class only invokes it, so getting a new URL and passing it on is
     * up to the caller.
     */
    var getLivePlayUrl: (() -> Unit)? = null
    var onReceiverEvent: ((Int, Bundle?) -> Unit)? = null
    var onPlayerEvent: ((Int, Bundle?) -> Unit)? = null
    var onCaptured: ((Bitmap?) -> Unit)? = null
    var toPlayActivity: (() -> Unit)? = null
    /**
     * When true, the orientation lock follows playback. onPlayerEvent and onWindowFocusChanged
     * lock rotation while nothing is playing and unlock it during playback.
     */
    private var isPlayingCanRotate = false
    var setPortraitTheme: (() -> Unit)? = null
    /**
     * Holds the last frame copied from the TextureView by readyCapture. doCapture and showCover
     * read it, and onDestroy recycles it.
     */
    private var captureBitmap: Bitmap? = null
    private var mCurrentPlayInfo: PlayInfo? = null
    private var mCurrentPlayerContainer: ViewGroup? = null
    private var mStyleSetter: StyleSetter? = null
    /**
     * Remembered so that traitCodeBlock can apply the same rounding again each time the video
     * returns to the portrait container.
     */
    private var mPlayerCorner = 0f
    private var mSideMargin = 0
    private var mTimeLine: TimeLine? = null
    private var mRetryTime = MAX_RETRY_TIMES
    /**
     * Gives a 16:9 height for the portrait container. With a screen width of 1080 and a side
     * margin of 24, (1080 - 48) * 1080 / 1920 = 580 after integer division. Because the value is
     * lazy it is fixed on first use, so setSideMargin must be called before the first portrait
     * layout.
     */
    private val mVideoHeight by lazy {
        (if (isLandscape()) DensityUtil.screenHeight else DensityUtil.screenWidth - mSideMargin * 2) * 1080 / 1920
    }
    /**
     * The Lazy object is kept separately so that onDestroy can call isInitialized and avoid
     * creating a detector only to disable it. The detector is enabled as soon as it is created.
     * Its callback rotates only once a player container has been attached.
     */
    private val mOrientationDetectorLazy = lazy {
        OrientationDetector(activity).apply {
            enable()
            setOnOrientationChangedListener {
                if (mCurrentPlayerContainer != null) {
                    changeOrientation(isLandscape(it))
                }
            }
        }
    }
    private val mOrientationDetector by mOrientationDetectorLazy

    /**
     * Holds the covers and the groupValue key store that sendValue, getValue and getBoolean use.
     * Covers and this class communicate through the same keys.
     */
    private val mReceiverGroup = ReceiverGroup()
    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the speed-polling
     * runnable runs on that thread.
     */
    private val mHandler = Handler()

    init {
        // 防止息屏
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private var mStreamType: StreamType = StreamType.STREAM_TYPE_UNKNOWN
    private var mDefaultOrientation: ScreenOrientation = ScreenOrientation.ORIENTATION_UNSPECIFIED

    /**
     * Stored by lockDefaultOrientation. LANDSCAPE forces landscape and makes back finish the
     * activity, PORTRAIT forces portrait, and UNSPECIFIED lets the sensor-driven rotation apply.
     */
    enum class ScreenOrientation {
        ORIENTATION_UNSPECIFIED,
        ORIENTATION_LANDSCAPE,
        ORIENTATION_PORTRAIT
    }

    /**
     * On first access this sets the global default plan id, registers this object for player,
     * receiver and error events, and starts muted. Sound is turned on only through toggleSound or
     * setSpeakerDefaultOn. Because it is lazy, it can refer to mEventAssistHandler, which is
     * declared after it but initialized before any access.
     */
    internal val mPlayer by lazy {
        PlayerConfig.setDefaultPlanId(100)
        RelationAssist(BaseApplication.getInstance()).apply {
            setEventAssistHandler(mEventAssistHandler)
            setOnPlayerEventListener(this@VideoPlayer)
            setOnReceiverEventListener(this@VideoPlayer)
            setOnErrorEventListener(this@VideoPlayer)
            aspectRatio = AspectRatio.AspectRatio_FIT_PARENT
            // 静音
            setVolume(0f, 0f)
        }
    }

    /**
     * Receives the events raised by covers and maps each code to one action. Codes that nothing
     * here handles still go through the super call and are otherwise ignored.
     */
    private val mEventAssistHandler = object : OnAssistPlayEventHandler() {
        override fun onAssistHandle(assist: AssistPlay?, eventCode: Int, bundle: Bundle?) {
            super.onAssistHandle(assist, eventCode, bundle)
            when (eventCode) {
                -660011 -> {
                    mRetryTime = MAX_RETRY_TIMES
                    onRetry()
                }
                -66013 -> {
                    mRetryTime = MAX_RETRY_TIMES
                    rePlay()
                }
                -66014 -> {
                    assist?.play()
                }
                -102 -> {
                    // When the default orientation is locked to landscape, sensor requests are
                    // ignored. Otherwise the views are moved with changeOrientation before the
                    // activity's requested orientation is changed to match.
                    if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) return
                    if (bundle != null) {
                        val sensorLanScape = bundle.getBoolean("isLandscape")
                        val context = activity
                        val sensorOrientation: Int
                        if (sensorLanScape) {
                            sensorOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            changeOrientation(true)
                        } else {
                            sensorOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                            changeOrientation(false)
                        }
                        context.requestedOrientation = sensorOrientation
                    }
                }
                -113 -> {
                    if (bundle != null) {
                        // When the bundle has no playSpeed, the speed falls back to 1.0. The value
                        // is stored for the covers and applied to the player.
                        changePlaySpeed(bundle.getFloat("playSpeed", 1.0f))
                    }
                }
                -111 -> {
                    toPlaybackActivity()
                    toPlayActivity?.invoke()
                }
                -109 -> {
                    if (bundle != null) {
                        val vocal = bundle.getBoolean("sound")
                        toggleSound(vocal)
                    }
                }
                -66003 -> {
                    // For a live stream this asks for a new URL, because live playback is reset
                    // instead of paused. Other streams resume and show a warning toast when on
                    // mobile data.
                    if (isLive()) {
                        reTry()
                    } else {
                        resume()
                        if (NetWorkUtils.isMobileConnected(activity)) {
                            ToastHelper.shortMsg(R.string.current_play_network_warn)
                        }
                    }
                }
                -100 -> {
                    // Acts like back: with landscape locked it calls onBackPressed, in landscape
                    // it returns to portrait, and in portrait it calls onBackPressed.
                    if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
                        onBackPressed()
                        return
                    }
                    if (isLandscape()) {
                        changeOrientation(false)
                        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    } else {
                        onBackPressed()
                    }
                }
                -115 -> {
                    downloadVideo()
                }
                -300 -> {
                    doCapture()
                }
                -127 -> {
                    if (bundle != null) {
                        val monthStart = bundle.getLong("monthStart")
                        val monthEnd = bundle.getLong("monthEnd")
                        onRequestPlaybackCalender(monthStart, monthEnd)
                    }
                }
                -122 -> {
                    if (bundle != null) {
                        // The hook is called before the bound TimeLine is hidden or shown. If
                        // bindTimeLine was never called, this acts on a null view.
                        val hide = bundle.getBoolean("needTimeLineHide")
                        if (hide) {
                            onTimeLineVisibilityChanged(false)
                            mTimeLine.gone()
                        } else {
                            onTimeLineVisibilityChanged(true)
                            mTimeLine.visible()
                        }
                    }
                }
                -114 -> {
                    starVideo()
                }
                -133 -> {
                    onFocusClick()
                }
                -110 -> {
                    if (bundle != null) {
                        onToggleAlarm(bundle.getBoolean("alarm"))
                    }
                }
            }
        }
    }

    open fun onToggleAlarm(isAlarmOn: Boolean) {}

    open fun onFocusClick() {}

    // 每 500ms 刷新一次网速
    private val updateTcpSpeedRunnable = object : Runnable {
        // Sends the player's current tcpSpeed to every cover as event -125 and then reposts itself
        // 500 ms later. The loop stops only when onDestroy removes all callbacks from mHandler.
        override fun run() {
            notifyReceiverEvent(
                -125, bundleOf(
                    "tcpSpeed" to mPlayer.tcpSpeed
                )
            )
            mHandler.postDelayed(this, 500L)
        }
    }
    /**
     * Created on the first switch to landscape and added straight to the decor view, covering the
     * whole window. It stays attached afterwards and only changes between a black and a
     * transparent background.
     */
    private val mLandscapePlayContainer: FrameLayout by lazy {
        FrameLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            activity.window.decorView.let {
                it as FrameLayout
                it.addView(this)
            }
        }
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        onReceiverEvent?.invoke(eventCode, bundle)
    }

    @Suppress("UNUSED_PARAMETER", "UNUSED_PARAMETER")
    open fun onRetry() {
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // Each error uses up one unit of the retry budget. Live streams retry by fetching a new
        // URL, while other streams call onRetry.
        mRetryTime--
        if (mRetryTime <= 0) {
            notifyReceiverEvent(-100000, null)
        } else {
            SLog.D("去重试。。。$mRetryTime")
            if (isLive()) {
                reTry()
            } else {
                onRetry()
            }
        }
    }

    /**
     * The watermark and status covers are always added. When popPlayMode is set, the method
     * returns before any controller cover, so setPopPlayMode must be called before
     * addReceiverGroup for it to take effect.
     */
    private fun createReceiverGroup(streamType: StreamType) {
        val nickName = PreferenceManager.getUserInfo()?.nickname ?: "VIDEOCO"
        mReceiverGroup.addReceiver("play_watermarker_cover", WaterMarkerCover(activity, nickName))
        mReceiverGroup.addReceiver("play_state_cover", VideoPlayerStatusCover(activity))
        // Playback is the only stream type that also gets the calendar and speed covers. An
        // unknown stream type gets no controller at all.
        if (getBoolean("popPlayMode")) return
        when (streamType) {
            StreamType.STREAM_TYPE_LIVE -> {
                // 实时预览状态
                mReceiverGroup.addReceiver("controller_cover", LiveControllerCover(activity))
            }
            StreamType.STREAM_TYPE_PLAYBACK -> {
                // 回放状态
                mReceiverGroup.addReceiver("controller_cover", PlaybackControllerCover(activity))
                mReceiverGroup.addReceiver("calendar_cover", CalendarCover(activity))
                mReceiverGroup.addReceiver("play_speed_cover", PlaySpeedCover(activity))
            }
            StreamType.STREAM_TYPE_RECORD -> {
                // 录像
                mReceiverGroup.addReceiver("controller_cover", RecordControllerCover(activity))
            }
            else -> {}
        }
    }

    fun removeReceiverGroup() {
        // Before the first setReceiverGroup the player has no group, and the safe call skips the
        // clear. After that this is mReceiverGroup itself, so the covers are emptied in place.
        mPlayer.receiverGroup?.clearReceivers()
    }

    fun changeToMediaPlayer() {
        mPlayer.switchDecoder(0)
    }

    fun addReceiverGroup(streamType: StreamType) {
        // The order matters. The old covers are cleared, the new ones are added to the same group
        // object, and the group is then set on the player again.
        removeReceiverGroup()
        createReceiverGroup(streamType)
        // 重新加入
        mPlayer.setReceiverGroup(mReceiverGroup)
    }

    fun addReceiverGroup(vararg params: Pair<String, BaseAnimMenuCover>) {
        // Unlike the StreamType overload, this adds only the covers passed in. Lookups for the
        // watermark or calendar cover then find nothing unless those keys are included.
        removeReceiverGroup()
        params.forEach {
            mReceiverGroup.addReceiver(it.first, it.second)
        }
        // 重新加入
        mPlayer.setReceiverGroup(mReceiverGroup)
    }

    /**
     * 继续播放
     */
    fun resume() {
        mPlayer.resume()
    }

    /**
     * 直接播放并且时间为0
     */
    fun play(msc: Int? = 0) {
        mPlayer.play(msc!!)
    }
    /**
     * 直接播放并且时间为0
     */
    fun rePlay() {
        mPlayer.rePlay(0)
    }

    fun reTry() {
        getLivePlayUrl?.invoke()
    }

    fun reset() {
        mPlayer.reset()
    }

    /**
     * 停止并且清空底层资源
     */
    fun stopPlayAndClear() {
        stop()
        mPlayer.clearPlayer()
    }

    /**
     * 按偏移跳转
     */
    fun seekBy(millSecond: Int) {
        // The offset is relative to the current position. For example, a position of 10000 with an
        // offset of -5000 seeks to 5000. No clamping is done here.
        val to = mPlayer.currentPosition + millSecond
        mPlayer.seekTo(to)
    }

    /**
     * 到达
     */
    fun seekTo(millSecond: Int) {
        mPlayer.seekTo(millSecond)
    }

    /**
     * 暂停
     */
    fun pause() {
        mPlayer.pause()
    }

    /**
     * 停止
     */
    fun stop() {
        mPlayer.stop()
    }

    /**
     * 释放播放器
     */
    fun release() {
        mPlayer.destroy()
    }

    // 锁定默认方向
    fun lockDefaultOrientation(screenOrientation: ScreenOrientation) {
        mDefaultOrientation = screenOrientation
    }

    // 设置码流类型
    fun setStreamType(streamType: StreamType) {
        // The player is reset only when the type actually changes while playback is active. The
        // new type is always stored and published to the covers under streamType.
        if (mStreamType != streamType && mPlayer.isInPlaybackState) {
            reset()
        }
        mStreamType = streamType
        sendValue("streamType", streamType)
    }

    // 设置播放地址
    fun setPlayUrl(playInfo: PlayInfo) {
        // The info is stored first so that attachToPlayerContainer can check the camera's online
        // state later. The playSpeed value shown to covers is set back to 1.0 for every new
        // source.
        mCurrentPlayInfo = playInfo
        sendValue("playSpeed", 1.0f)
        // An offline live camera only raises event -120, and no data source is set. An empty URL
        // leaves the player untouched.
        if (isLive() && !playInfo.cameraOnlineStatus) {
            setCameraOffline()
        } else {
            if (playInfo.url.isNotEmpty()) {
                mPlayer.setDataSource(DataSource(playInfo.url))
                mHandler.post(updateTcpSpeedRunnable)
                if (playInfo.autoPlay) {
                    // On mobile data, playback goes ahead with a toast only when the 4G setting is
                    // enabled. Otherwise event -128 is sent and the method returns with the data
                    // source set but not playing.
                    if (NetWorkUtils.isMobileConnected(activity)) {
                        if (PreferenceManager.isUse4GEnable()) {
                            ToastHelper.shortMsg(R.string.current_play_network_warn)
                        } else {
                            notifyReceiverEvent(-128, null)
                            return
                        }
                    }
                    mPlayer.play(playInfo.msc)
                }
            }
        }
    }

    // 绑定到playContainer重新设置
    fun attachToPlayerContainer(playerContainer: ViewGroup?) {
        // Binds the style setter to this container and checks the offline state of a live camera
        // again. It then runs initOrientationDetector, which moves the render into the container
        // or into the landscape view.
        mCurrentPlayerContainer = playerContainer
        playerContainer?.setBackgroundColor(Color.BLACK)
        mStyleSetter = StyleSetter(mCurrentPlayerContainer)
        if (isLive() && mCurrentPlayInfo != null && !(mCurrentPlayInfo!!.cameraOnlineStatus)) {
            setCameraOffline()
        }
        initOrientationDetector()
    }

    private fun setPlaySpeed(speed: Float) {
        mPlayer.setSpeed(speed)
    }

    fun setOrientationLock(isLock: Boolean) {
        // Reading mOrientationDetector here creates and enables the detector on first use.
        mOrientationDetector.isLock = isLock
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // Every player event goes to the external lambda first. Only two codes are handled locally
        // after that.
        onPlayerEvent?.invoke(eventCode, bundle)
        when (eventCode) {
            -99031 -> {
                if (isPlayingCanRotate) {
                    // Rotation is locked when the player is not in playback state or its state
                    // value equals 6, and unlocked otherwise.
                    setOrientationLock(!mPlayer.isInPlaybackState || mPlayer.state == 6)
                }
            }
            -99019 -> {
                if (bundle != null) {
                    val elapsedMillis = bundle.getInt("int_arg1")
                    val durationMillis = bundle.getInt("int_arg2")
                    // Progress ticks in which either the elapsed time or the duration is 0 are
                    // dropped, so onPlayTimeStep never receives a zero value.
                    if (elapsedMillis == 0 || durationMillis == 0) {
                        return
                    }
                    onPlayTimeStep(elapsedMillis, durationMillis)
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER", "UNUSED_PARAMETER")
    open fun onPlayTimeStep(elapsedMillis: Int, durationMillis: Int) {
    }

    fun setSideMargin(margin: Int) {
        mSideMargin = margin
    }

    // 横竖屏
    fun toggleOrientation(orientation: ScreenOrientation) {
        // An UNSPECIFIED value matches neither branch and changes nothing.
        if (orientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
            changeOrientation(true)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else if (orientation == ScreenOrientation.ORIENTATION_PORTRAIT) {
            changeOrientation(false)
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    internal fun changeOrientation(isLandscape: Boolean) {
        // The flag is written first so that covers and onBackPressed read the new orientation.
        mReceiverGroup.groupValue.putBoolean("isLandscape", isLandscape)
        if (isLandscape) {
            val decorView = activity.window.decorView
            val contentView = decorView.findViewById<View>(android.R.id.content)
            // Landscape hides the activity content and renders into the full-window container.
            // Portrait shows the content again and moves the render back to the caller's
            // container.
            contentView.gone()
            mLandscapePlayContainer.setBackgroundColor(Color.BLACK)
            updateVideo(isLandscape, mLandscapePlayContainer)
            mPlayer.attachContainer(mLandscapePlayContainer)
        } else {
            val decorView = activity.window.decorView
            val contentView = decorView.findViewById<View>(android.R.id.content)
            contentView.visible()
            mLandscapePlayContainer.setBackgroundColor(Color.TRANSPARENT)
            // 非全屏就需要判断
            if (isLandscape || mCurrentPlayerContainer != null) {
                // Posted so that it runs after the container's layout pass, when left, top, right
                // and bottom hold real values for the corner rectangle. Without a container,
                // playback is reset and the render is detached.
                mCurrentPlayerContainer?.post(
                    traitCodeBlock(
                        isLandscape,
                        mCurrentPlayerContainer
                    )
                )
            } else {
                reset()
                mPlayer.attachContainer(null, true)
            }

        }
        setFullScreen(isLandscape)
    }

    /**
     * Captures the container passed in at posting time. The Runnable therefore acts on that view
     * even if another container is attached before it runs.
     */
    private fun traitCodeBlock(
        isLandscape: Boolean,
        mCurrentPlayerContainer: ViewGroup?
    ) = Runnable {
        mCurrentPlayerContainer?.let {
            updateVideo(isLandscape, it)
            mPlayer.attachContainer(it)
            if (!isLandscape) {
                // The rectangle uses the container's bounds in its parent's coordinates, and the
                // stored corner radius is applied to it again.
                val rect = Rect(it.left, it.top, it.right, it.bottom)
                setRoundCorner(mPlayerCorner, rect)
            }
        }
    }

    open fun onCaptured(bitmap: Bitmap?) {}

    internal fun updateVideo(landscape: Boolean, playContainer: ViewGroup) {
        // Assumes the container's layout params are MarginLayoutParams. Other params would fail
        // this cast.
        val params = playContainer.layoutParams as ViewGroup.MarginLayoutParams
        if (landscape) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            params.setMargins(
                0, 0,
                0, 0
            )
            playContainer.layoutParams = params
            clearShapeStyles()
        } else {
            // In portrait, only a WRAP_CONTENT height is replaced with the 16:9 mVideoHeight. A
            // height the layout already set explicitly is kept.
            if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                playContainer.layoutParams = playContainer.layoutParams.apply {
                    height = mVideoHeight
                }
            }
        }
    }

    /**
     * Full screen sets immersive-sticky flags on the decor view. Leaving it clears FLAG_FULLSCREEN
     * and calls setPortraitTheme.
     */
    private fun setFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            val decorView = activity.window.decorView
            val uiOptions = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LOW_PROFILE
                    // Hide the nav bar and status bar
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

            decorView.systemUiVisibility = uiOptions
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setPortraitTheme?.invoke()
        }
    }


    private fun initOrientationDetector() {
        // The lock is first set from isPlayingCanRotate, which also creates the detector. A fixed
        // default orientation then forces the matching layout and locks rotation, while
        // UNSPECIFIED lays out in portrait and keeps the earlier lock.
        setOrientationLock(isPlayingCanRotate)
        when (mDefaultOrientation) {
            ScreenOrientation.ORIENTATION_LANDSCAPE -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                changeOrientation(true)
                setOrientationLock(true)
            }
            ScreenOrientation.ORIENTATION_PORTRAIT -> {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                changeOrientation(false)
                setOrientationLock(true)
            }
            ScreenOrientation.ORIENTATION_UNSPECIFIED -> {
                changeOrientation(false)
            }
        }
    }

    fun sendValue(key: String, value: Any?) {
        mReceiverGroup.groupValue.putObject(key, value)
    }

    fun <T> getValue(key: String): T? {
        // The cast is unchecked, so asking for the wrong T fails only where the value is used.
        return mReceiverGroup.groupValue.get(key) as T?
    }

    fun getBoolean(key: String, defValue: Boolean? = false) = mReceiverGroup.groupValue.getBoolean(key, defValue!!)

    fun <T : IReceiver> getReceiver(key: String): T? {
        return mReceiverGroup.getReceiver(key)
    }

    fun notifyReceiverEvent(eventCode: Int, bundle: Bundle?) {
        // Delivers the event directly to each cover in the group, without going through the
        // player.
        mReceiverGroup.forEach { receiver -> receiver.onReceiverEvent(eventCode, bundle) }
    }

    @Suppress("UNUSED_PARAMETER")
    // 清晰度
    fun setResolution(result: Int, resultRange: Int = result) {
        sendValue("videoQuality", result)
        sendValue("videoQualitySupport", resultRange)
    }

    // 静音处理
    fun toggleSound(isVocal: Boolean) {
        if (isVocal) {
            setVideoVocal()
        } else {
            setVideoMute()
        }
    }

    private fun setVideoMute() {
        mPlayer.setVolume(0.0f, 0.0f)
    }

    private fun setVideoVocal() {
        mPlayer.setVolume(1f, 1f)
    }

    // 圆角
    fun setRoundCorner(corner: Float, rect: Rect? = null) {
        // A corner radius of 0 is ignored and does not replace the stored one, so removing
        // rounding goes through clearShapeStyles. Before attachToPlayerContainer there is no
        // StyleSetter, and nothing is drawn.
        if (corner != 0f) {
            mPlayerCorner = corner
            mStyleSetter?.setRoundRectShape(rect, corner)
        }
    }

    fun clearShapeStyles() {
        mStyleSetter?.clearShapeStyle()
    }

    private fun doCapture() {
        // Works only when readyCapture succeeds. The open hook and the lambda receive the same
        // composed bitmap.
        if (readyCapture()) {
            val captureWithWaterMarker = getCaptureWithWaterMarker()
            onCaptured(captureWithWaterMarker)
            onCaptured?.invoke(captureWithWaterMarker)
        }
    }

    private fun readyCapture(): Boolean {
        val render = mPlayer.render
        // Only a TextureView renderer with an available surface can be read. Any other render
        // view, or a null bitmap, makes this return false and leaves captureBitmap as it was.
        if (render != null && render.renderView is TextureView) {
            val renderView = render.renderView as TextureView
            if (renderView.isAvailable) {
                val bitmap = renderView.bitmap
                if (bitmap != null) {
                    captureBitmap = bitmap
                    return true
                }
            }
        }
        return false
    }

    private fun isLive() = mStreamType == StreamType.STREAM_TYPE_LIVE

    fun isPlaybackState() = mPlayer.isInPlaybackState

    fun isPlaying() = mPlayer.isPlaying

    private fun changePlaySpeed(speed: Float) {
        sendValue("playSpeed", speed)
        setPlaySpeed(speed)
    }

    private fun getCaptureWithWaterMarker(): Bitmap? {
        var resultBitmap: Bitmap? = null
        // The composed bitmap is ARGB_8888 at the frame's size and the screen density, with the
        // nickname watermark drawn over the frame. With no captured frame the method returns null.
        captureBitmap?.let {
            val width = it.width
            val height = it.height
            val waterMarker = WaterMarker(activity)
            val nickname = PreferenceManager.getUserInfo()?.nickname ?: ""
            waterMarker.setWaterMarkerText(nickname)
            waterMarker.setTextColor(R.color.white30.toColorInt())
            waterMarker.setTextSize(DensityUtil.sp2px(17f))
            waterMarker.setTextSpacing(DensityUtil.dp2px(30f))
            waterMarker.setLineSpacing(DensityUtil.dp2px(32f))
            waterMarker.isBold = true
            val waterMarkerBitmap = waterMarker.getBitmap(width, height)
            resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            resultBitmap!!.setDensity(activity.resources.displayMetrics.densityDpi)
            if (waterMarkerBitmap != null) {
                val canvas = Canvas(resultBitmap!!)
                canvas.drawBitmap(it, 0f, 0f, null)
                canvas.drawBitmap(waterMarkerBitmap, 0f, 0f, null)
                canvas.save()
                canvas.restore()
            }
        }
        return resultBitmap
    }

    fun onResume() {
        // A live stream that is not in playback state gets the sensor lock released when no
        // default orientation is set, full screen set again for the current configuration, and a
        // new URL requested. Other streams resume unless a cover set isPauseManual.
        if (isLive()) {
            if (!mPlayer.isInPlaybackState) {
                if (mDefaultOrientation == ScreenOrientation.ORIENTATION_UNSPECIFIED) {
                    setOrientationLock(false)
                }
                setFullScreen(isLandscape())
                getLivePlayUrl?.invoke()
            }
        } else {
            if (!getBoolean("isPauseManual", false)) {
                mPlayer.resume()
            }
        }

    }

    fun isLandscape() = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    fun onPause() {
        // Nothing is done when the player state is 6. Otherwise the current frame is shown as a
        // cover first, so the view does not go blank while the stream is reset or paused.
        if (mPlayer.state == 6) return
        showCover()
        if (isLive()) {
            // A live stream is locked and reset here, which is why onResume asks for the URL
            // again. Other streams are only paused, and only when in playback state.
            setOrientationLock(true)
            // 暂停直接重置
            mPlayer.reset()
        } else {
            if (mPlayer.isInPlaybackState) {
                mPlayer.pause()
            }
        }

    }

    private fun showCover() {
        // Grabs the current frame and shows it on the watermark cover, skipping a recycled bitmap.
        if (mPlayer.isInPlaybackState) {
            if (readyCapture()) {
                if (captureBitmap != null && !captureBitmap!!.isRecycled) {
                    getReceiver<WaterMarkerCover>("play_watermarker_cover")?.showCover(captureBitmap!!)
                }
            }
        }
    }

    fun onDestroy() {
        // The detector is disabled only if it was ever created. The speed loop is stopped and the
        // frame recycled before the player is stopped and destroyed.
        if (mOrientationDetectorLazy.isInitialized()) {
            mOrientationDetector.disable()
        }
        mHandler.removeCallbacksAndMessages(null)
        captureBitmap?.recycle()
        mPlayer.stop()
        mPlayer.destroy()
    }

    fun onBackPressed(): Boolean {
        // Always returns true. With landscape locked the activity finishes. The isLandscape group
        // flag, not the device configuration, decides whether back only returns to portrait.
        return if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
            activity.finish()
            true
        } else if (getBoolean("isLandscape")) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            changeOrientation(false)
            // In forestFireMode, leaving landscape also mutes the player and tells the covers with
            // event -109 and sound set to false, so the sound toggle stays in step.
            if (getBoolean("forestFireMode")) {
                toggleSound(false)
                notifyReceiverEvent(-109, bundleOf(Pair("sound", false)))
            }
            true
        } else {
            changeOrientation(false)
            activity.onBackPressedDispatcher.onBackPressed()
            true
        }
    }

    open fun onRequestPlaybackCalender(monthStart: Long, monthEnd: Long) {}

    fun onWindowFocusChanged(hasFocus: Boolean) {
        // 录像/回放 暂停播放时  revcord 初始状态但是没有播放
        if (isPlayingCanRotate) {
            // Losing focus always locks rotation. When rotation is allowed during playback, it
            // stays locked while not playing. Otherwise it is locked whenever a default
            // orientation is fixed.
            setOrientationLock(!isPlaybackState() || !hasFocus)
        } else {
            setOrientationLock(mDefaultOrientation != ScreenOrientation.ORIENTATION_UNSPECIFIED || !hasFocus)
        }
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    open fun onTimeLineVisibilityChanged(isShow: Boolean) {
    }

    fun setVideoStared(isVideoStared: Boolean) {
        sendValue("isVideoStared", isVideoStared)
    }

    fun setPlayingCanRotate(isPlayingCanRotate: Boolean = false) {
        this.isPlayingCanRotate = isPlayingCanRotate
        sendValue("isPlayingCanRotate", isPlayingCanRotate)
    }

    @Suppress("UNUSED_PARAMETER")
    open fun downloadVideo() {
    }

    @Suppress("UNUSED_PARAMETER")
    open fun starVideo() {
    }

    @Suppress("UNUSED_PARAMETER")
    open fun toPlaybackActivity() {
    }

    fun setCover(url: String) {
        // The image is preloaded as a bitmap and shown on the watermark cover when ready. Both
        // listener methods return false, so Glide's normal handling carries on, and a failed load
        // shows nothing.
        GlideApp.with(activity).asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: com.bumptech.glide.load.DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    getReceiver<WaterMarkerCover>("play_watermarker_cover")?.showCover(resource)
                    return false
                }
            }).preload()
    }

    // 摄像头不在线
    private fun setCameraOffline() {
        notifyReceiverEvent(-120, null)
    }

    fun setRecordDefault(coverImageUrl: String, playUrl: String) {
        // The player is stopped and reset before the controller cover is told whether a URL
        // exists: -129 when the URL is empty, and -124 together with the cover image when it is
        // not.
        stop()
        reset()
        if (playUrl.isEmpty()) {
            val cover =
                getReceiver<RecordControllerCover>("controller_cover")
            cover?.onReceiverEvent(-129, null)
        } else {
            setCover(coverImageUrl)
            val cover =
                getReceiver<RecordControllerCover>("controller_cover")
            cover?.onReceiverEvent(-124, null)
        }
        val playInfo = PlayInfo(playUrl)
        // Because autoPlay is false, setPlayUrl only sets the data source and starts speed
        // polling. An empty URL sets nothing.
        playInfo.autoPlay = false
        setPlayUrl(playInfo)
        setOrientationLock(isPlayingCanRotate)
    }

    fun setDownloadStateCompleted() {
        notifyReceiverEvent(-116, null)
    }

    fun setLiveSimpleMode() {
        sendValue("liveSimpleMode", true)
    }

    fun setProtectionSimpleMode() {
        sendValue("key_live_protection_simple_mode", true)
    }

    fun setPopPlayMode(isPopMode: Boolean) {
        sendValue("popPlayMode", isPopMode)
    }

    fun startAlarmCountdown(countdown: Int) {
        sendValue("alarmCountDown", countdown)
    }

    fun bindTimeLine(timeLine: TimeLine) {
        mTimeLine = timeLine
    }

    fun updatePlaybackCalender(it: List<String>) {
        getReceiver<CalendarCover>("calendar_cover")?.updateCalenderScheme(it)
    }

    fun setChannelInfo(channelName: String, channelsId: String, canChangeChannel: Boolean = false) {
        // The channel id is stored on its own and also inside the channelInfo bundle, so covers
        // can read either key.
        sendValue("channelId", channelsId)
        val valueBundle = bundleOf(
            "channelId" to channelsId,
            "channelName" to channelName,
            "canChangeChannel" to canChangeChannel
        )
        sendValue("channelInfo", valueBundle)
    }

    fun registerOnGroupValueUpdateListener(onGroupValueUpdateListener: IReceiverGroup.OnGroupValueUpdateListener) {

        // The listener is called when groupValue keys change, which includes the keys set through
        // sendValue here.
        mReceiverGroup.groupValue.registerOnGroupValueUpdateListener(onGroupValueUpdateListener)
    }

    fun unregisterOnGroupValueUpdateListener(onGroupValueUpdateListener: IReceiverGroup.OnGroupValueUpdateListener) {
        mReceiverGroup.groupValue.unregisterOnGroupValueUpdateListener(onGroupValueUpdateListener)
    }

    fun setForestFireMode() {
        sendValue("forestFireMode", true)
    }

    fun setCameraName(cameraName: String) {
        sendValue("cameraName", cameraName)
    }

    fun setFocusEnable(isEnable: Boolean) {
        sendValue("isSupportFocus", isEnable)
    }

    fun setSpeakerDefaultOn(isNeedOpen: Boolean) {
        // The choice is stored for the covers and applied to the player's volume straight away.
        sendValue("isSpeakerDefaultOn", isNeedOpen)
        toggleSound(isNeedOpen)
    }

}
