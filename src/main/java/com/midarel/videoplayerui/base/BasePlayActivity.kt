/*
 * Drives one video player for live, record and playback streams, showing it either in a container
 * the caller supplies or, in landscape, in a full-window FrameLayout added to the decor view.
 * Covers (receivers) are chosen by stream type and held in one ReceiverGroup whose group value
 * store is the shared state: the activity writes flags such as streamType, playSpeed and
 * isLandscape through sendValue and reads them back with getBoolean and getValue. Covers report
 * user actions as numeric codes to mEventAssistHandler, which turns them into calls on open hooks
 * that subclasses override. Messages to covers go out through notifyReceiverEvent. The expected
 * order is setStreamType and addReceiverGroup, then attachToPlayerContainer, then setPlayUrl; the
 * lifecycle callbacks then reset, pause or resume the player depending on whether the stream is
 * live.
 */
package com.midarel.videoplayerui.base

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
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
import com.midarel.videoplayerui.cover.CalendarCover
import com.midarel.videoplayerui.cover.LiveControllerCover
import com.midarel.videoplayerui.cover.PlaySpeedCover
import com.midarel.videoplayerui.cover.PlaybackControllerCover
import com.midarel.videoplayerui.cover.RecordControllerCover
import com.midarel.videoplayerui.cover.VideoPlayerStatusCover
import com.midarel.videoplayerui.cover.WaterMarkerCover

/**
 * The listener interfaces are implemented here so the lazily built mPlayer can register this
 * activity itself for player, receiver and error events.
 */
abstract class BasePlayActivity<V, P : BasePresenter<V>, VB : ViewBinding> :
    BaseActivity<V, P, VB>(),
    OnPlayerEventListener, OnReceiverEventListener, OnErrorEventListener,
    IReceiverGroup.OnGroupValueUpdateListener {
    /**
     * Holds the last frame copied from the TextureView by readyCapture; doCapture and showCover
     * read it, and onDestroy recycles it.
     */
    private var captureBitmap: Bitmap? = null
    /**
     * When true, the orientation lock follows the playback state (see onPlayerEvent and
     * onWindowFocusChanged) instead of mDefaultOrientation.
     */
    private var isPlayingCanRotate = false
    private var mCurrentPlayInfo: PlayInfo? = null
    /**
     * Used only by the portrait branch of mVideoHeight, once on each side of the video.
     */
    private var mSideMargin = 0
    private var mStyleSetter: StyleSetter? = null
    /**
     * Gives a 16:9 height from the available width. Example: a portrait screen 1080 wide with a
     * side margin of 20 gives (1080 - 40) * 1080 / 1920 = 585. Because it is lazy, the orientation
     * and margin in effect at first use fix the value for the life of the activity.
     */
    private val mVideoHeight: Int by lazy {
        val realVideoWidth: Int = if (isLandscape()) {
            DensityUtil.getScreenHeight()
        } else {
            DensityUtil.getScreenWidth() - mSideMargin * 2
        }
        (realVideoWidth * 1080) / 1920
    }

    protected fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Created and enabled on first access, which happens through setOrientationLock. Reported
     * orientation changes are ignored until a player container has been attached; after that, each
     * one is turned into a landscape flag and passed to changeOrientation.
     */
    private val mOrientationDetector: OrientationDetector by lazy {
        OrientationDetector(this).apply {
            enable()
            setOnOrientationChangedListener { orientation ->
                mCurrentPlayerContainer?.let {
                    val b = isLandscape(orientation)
                    changeOrientation(b)
                }
            }
        }
    }
    private val mReceiverGroup = ReceiverGroup()
    /**
     * Posts the tcpSpeed polling runnable; onDestroy removes every callback on it.
     */
    private val mHandler = Handler()
    private var mTimeLine: TimeLine? = null
    private var mStreamType = StreamType.STREAM_TYPE_UNKNOWN
    private var mDefaultOrientation = ScreenOrientation.ORIENTATION_UNSPECIFIED
    internal var mPlayerCorner = 0f
    /**
     * Error retry budget: onErrorEvent counts it down, and codes -66013 and -660011 refill it.
     */
    private var mRetryTime = MAX_RETRY_TIMES
    internal var mCurrentPlayerContainer: ViewGroup? = null
    /**
     * First access sets the default plan id and builds the assist with this activity's handlers.
     * Playback starts muted at volume 0, so sound has to be turned on through toggleSound or
     * setSpeakerDefaultOn.
     */
    internal val mPlayer: RelationAssist by lazy {
        PlayerConfig.setDefaultPlanId(100)
        RelationAssist(BaseApplication.getInstance()).apply {
            this.setEventAssistHandler(mEventAssistHandler)
            setOnPlayerEventListener(this@BasePlayActivity)
            setOnReceiverEventListener(this@BasePlayActivity)
            setOnErrorEventListener(this@BasePlayActivity)
            setAspectRatio(AspectRatio.AspectRatio_FIT_PARENT)
            setVolume(0f, 0f)
            sendValue("hasRetry", true)
        }
    }

    /**
     * UNSPECIFIED lets the sensor and the cover buttons switch orientation; the other two values
     * fix it (see initOrientationDetector).
     */
    enum class ScreenOrientation {
        ORIENTATION_UNSPECIFIED, ORIENTATION_LANDSCAPE, ORIENTATION_PORTRAIT
    }

    /**
     * Receives cover actions by event code after the base handler has processed them, and maps
     * each code to a player call or a subclass hook. Codes not listed are ignored.
     */
    private val mEventAssistHandler = object : OnAssistPlayEventHandler() {
        override fun onAssistHandle(assist: AssistPlay?, eventCode: Int, bundle: Bundle?) {
            super.onAssistHandle(assist, eventCode, bundle)
            when (eventCode) {
                -66013 -> {
                    // The retry budget is refilled before replaying, so errors after a manual
                    // replay get the full number of attempts again.
                    mRetryTime = MAX_RETRY_TIMES
                    rePlay()
                }
                -660011 -> {
                    mRetryTime = MAX_RETRY_TIMES
                    onRetry()
                }
                -66014 -> {
                    assist?.play()
                }
                -66003 -> {
                    // For live streams this fetches a fresh URL through getLivePlayUrl; other
                    // types resume in place and warn when on mobile data.
                    if (isLive()) {
                        reTry()
                    } else {
                        resume()
                        if (NetWorkUtils.isMobileConnected(this@BasePlayActivity)) {
                            ToastHelper.shortMsg(R.string.current_play_network_warn)
                        }
                    }
                }
                -113 -> {
                    bundle?.apply {
                        val value = this.getFloat("playSpeed", 1f)
                        changePlaySpeed(value)
                    }
                }
                -102 -> {
                    // Cover requests to rotate are ignored while the activity is locked to
                    // landscape.
                    if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
                        return
                    }
                    bundle?.apply {
                        // The layout is switched first and the sensor orientation requested
                        // afterwards, so the player is already in the right container when the
                        // activity rotates.
                        var toOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        if (this.getBoolean("isLandscape")) {
                            toOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                            changeOrientation(true)
                        } else {
                            changeOrientation(false)
                        }
                        requestedOrientation = toOrientation
                    }
                }
                -100 -> {
                    // A back action from a cover closes a landscape-locked activity, drops a free
                    // landscape view back to portrait, and closes the activity otherwise.
                    if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
                        onBackPressed()
                    } else {
                        if (isLandscape()) {
                            changeOrientation(false)
                            requestedOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        } else {
                            onBackPressed()
                        }
                    }
                }
                -109 -> {
                    bundle?.apply {
                        val vocal = this.getBoolean("sound")
                        toggleSound(vocal)
                    }
                }
                -110 -> {
                    bundle?.apply {
                        val alarm = this.getBoolean("alarm")
                        onToggleAlarm(alarm)
                    }
                }
                -111 -> {
                    toPlaybackActivity()
                }
                -114 -> {
                    starVideo()
                }
                -115 -> {
                    downloadVideo(mCurrentPlayInfo?.url)
                }
                -122 -> {
                    // The hook is told about the new visibility before the bound TimeLine is shown
                    // or hidden; nothing happens to the TimeLine if bindTimeLine was never called.
                    bundle?.apply {
                        val needTimeLineHide = this.getBoolean("needTimeLineHide")
                        if (needTimeLineHide) {
                            onTimeLineVisibilityChanged(false)
                            mTimeLine?.gone()
                        } else {
                            onTimeLineVisibilityChanged(true)
                            mTimeLine?.visible()
                        }
                    }
                }
                -127 -> {
                    bundle?.apply {
                        val monthStart = this.getLong("monthStart")
                        val monthEnd = this.getLong("monthEnd")
                        onRequestPlaybackCalender(monthStart, monthEnd)
                    }
                }
                -133 -> {
                    onFocusClick()
                }
                -134 -> {
                    bundle?.apply {
                        // Only a selected state reaches onAudioCallClick; a false flag produces no
                        // call.
                        val isSelected = this.getBoolean("audioCall")
                        if (isSelected) {
                            onAudioCallClick(isSelected)
                        }
                    }
                }
                -300 -> {
                    doCapture()
                }
            }
        }
    }

    /**
     * 用来适配处理直播、录像、点播的状态信息
     */
    open fun onPlayTimeStep(current: Int, duration: Int) {
    }

    open fun onTimeLineVisibilityChanged(isShow: Boolean) {
    }

    open fun onAudioCallClick(selected: Boolean) {
    }

    open fun onRequestPlaybackCalender(startTime: Long, endTime: Long) {
    }

    open fun onRetry() {
    }

    open fun getLivePlayUrl() {

    }

    open fun onToggleAlarm(isAlarmOn: Boolean) {
    }

    /**
     * Pushes the player's tcpSpeed to every receiver as event -125 and reposts itself every 500
     * ms. setPlayUrl starts it, and it keeps running until onDestroy clears the handler.
     */
    private val updateTcpSpeedRunnable: Runnable = object : Runnable {
        override fun run() {
            notifyReceiverEvent(
                -125,
                bundleOf("tcpSpeed" to mPlayer.tcpSpeed)
            )
            mHandler.postDelayed(this, 500L)
        }
    }

    private fun changePlaySpeed(playSpeed: Float) {
        // The group value is updated first so the covers show the new speed, then the player is
        // changed.
        sendValue("playSpeed", playSpeed)
        setPlaySpeed(playSpeed)
    }

    open fun downloadVideo(playUrl: String?) {
    }

    open fun onCaptured(bitmap: Bitmap?) {
    }

    open fun toPlaybackActivity() {

    }

    open fun starVideo() {

    }

    open fun onFocusClick() {

    }

    companion object {
        private const val MAX_RETRY_TIMES = 3
    }

    /**
     * Pre-decrement: with the budget at 3, the first error leaves 2 and retries, the second leaves
     * 1 and retries, and the third reaches 0 and sends -100000 to the covers. Live streams retry
     * by requesting a new URL; other types call onRetry.
     */
    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        if (--mRetryTime > 0) {
            SLog.D("去重试。。。$mRetryTime")
            if (isLive()) {
                reTry()
            } else {
                onRetry()
            }
        } else {
            notifyReceiverEvent(-100000, null)
        }
    }


    override fun onCreateInit(savedInstanceState: Bundle?) {
        // Keeps the screen on for as long as this activity's window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The watermark and status covers are always added. In pop play mode the method stops there,
     * so no controller cover is created; popPlayMode must therefore be set before
     * addReceiverGroup. Unknown stream types also get no controller.
     */
    private fun createReceiverGroup(streamType: StreamType) {
        mReceiverGroup.groupValue.registerOnGroupValueUpdateListener(this)
        val context = this
        // 配置水印信息
        val userInfo = PreferenceManager.getUserInfo()
        // The watermark falls back to a fixed name when no user info is stored.
        val nickname = userInfo?.nickname ?: "ACME"
        mReceiverGroup.addReceiver("play_watermarker_cover", WaterMarkerCover(context, nickname))
        mReceiverGroup.addReceiver("play_state_cover", VideoPlayerStatusCover(context))
        if (getBoolean("popPlayMode")){
            return
        }
        when (streamType) {
            StreamType.STREAM_TYPE_LIVE -> {
                mReceiverGroup.addReceiver("controller_cover", LiveControllerCover(context))
            }
            StreamType.STREAM_TYPE_RECORD -> {
                mReceiverGroup.addReceiver("controller_cover", RecordControllerCover(context))
            }
            StreamType.STREAM_TYPE_PLAYBACK -> {
                mReceiverGroup.addReceiver("controller_cover", PlaybackControllerCover(context))
                mReceiverGroup.addReceiver("calendar_cover", CalendarCover(context))
                mReceiverGroup.addReceiver("play_speed_cover", PlaySpeedCover(context))
            }
            else -> {}
        }

    }

    /**
     * Clears whatever group is attached to the player; after addReceiverGroup that is
     * mReceiverGroup itself, so a rebuild starts from an empty group.
     */
    protected fun removeReceiverGroup() {
        mPlayer.receiverGroup?.clearReceivers()
    }

    private fun changeToMediaPlayer() {
        mPlayer.switchDecoder(0)
    }

    fun addReceiverGroup(streamType: StreamType) {
        // The old receivers are removed before new ones are added so that covers from a previous
        // stream type do not remain, and the group is attached to the player only once it is
        // complete.
        removeReceiverGroup()
        createReceiverGroup(streamType)
        // 绑定controller 和 receiver 事件交换中心
        mPlayer.receiverGroup = mReceiverGroup
    }

    protected fun resume() {
        mPlayer.resume()
    }

    protected fun rePlay() {
        mPlayer.rePlay(0)
    }

    protected fun reTry() {
        // For live streams, retrying means asking the subclass for a new URL; the base
        // getLivePlayUrl does nothing.
        getLivePlayUrl()
    }

    protected fun reset() {
        mPlayer.reset()
    }

    protected fun stopPlayAndClear() {
        // Stops playback before the player is cleared.
        stop()
        mPlayer.clearPlayer()
    }

    protected fun seekBy(millisecond: Int) {
        // Relative seek from the current position; negative values seek backwards. The target is
        // not clamped here.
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

    protected fun setLooping(looping: Boolean) {
        mPlayer.setLooping(looping)
    }

    protected fun lockDefaultOrientation(screenOrientation: ScreenOrientation) {
        mDefaultOrientation = screenOrientation
    }

    fun setStreamType(streamType: StreamType) {
        // The player is reset only when the type actually changes while it is playing; the new
        // type is always published to the covers.
        if (mStreamType != streamType && mPlayer.isInPlaybackState) {
            reset()
        }
        mStreamType = streamType
        sendValue("streamType", mStreamType)
    }

    fun setPlayUrl(playInfo: PlayInfo) {
        mCurrentPlayInfo = playInfo
        // Each new source starts the covers at normal speed.
        sendValue("playSpeed", 1f)
        // An offline live camera shows the offline cover and sets no data source.
        if (isLive() && !playInfo.cameraOnlineStatus) {
            setCameraOffline()
            return
        }
        // A null or empty URL leaves the player as it was.
        playInfo.url?.run {
            if (this.isNotEmpty()) {
                mPlayer.setDataSource(DataSource(this))
                // The runnable is removed before it is posted so that repeated calls never run two
                // polling loops.
                mHandler.removeCallbacks(updateTcpSpeedRunnable)
                mHandler.post(updateTcpSpeedRunnable)
                if (playInfo.autoPlay) {
                    if (NetWorkUtils.isMobileConnected(this@BasePlayActivity)) {
                        // On mobile data, autoplay is blocked with event -128 unless the
                        // preference allows it; when it is allowed, a warning toast is shown
                        // before playing from playInfo.msc.
                        if (!PreferenceManager.isUse4GEnable()) {
                            notifyReceiverEvent(-128, null)
                            return
                        }
                        ToastHelper.shortMsg(R.string.current_play_network_warn)
                    }
                    mPlayer.play(playInfo.msc)
                }
            }
        }
    }

    fun attachToPlayerContainer(viewGroup: ViewGroup?) {
        // The container gets a black background and its own StyleSetter for rounded corners. The
        // offline check repeats the one in setPlayUrl for when the URL was set before the
        // container existed. initOrientationDetector then places the player.
        mCurrentPlayerContainer = viewGroup
        viewGroup?.setBackgroundColor(Color.BLACK)
        mStyleSetter = StyleSetter(mCurrentPlayerContainer)
        if (isLive()) {
            if (mCurrentPlayInfo != null && mCurrentPlayInfo?.cameraOnlineStatus == false) {
                setCameraOffline()
            }
        }
        initOrientationDetector()
    }

    private fun setPlaySpeed(playSpeed: Float) {
        mPlayer.setSpeed(playSpeed)
    }

    fun setOrientationLock(isLock: Boolean) {
        // The first call creates and enables the detector.
        mOrientationDetector.isLock = isLock
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // 状态改变
            -99031 ->
                if (isPlayingCanRotate) {
                    // Status change: when rotation follows playback, the screen stays locked
                    // unless the player is in a playback state and its state is not 6.
                    setOrientationLock(!mPlayer.isInPlaybackState || mPlayer.state == 6)
                }
            -99019 -> {
                bundle?.apply {
                    val playTime = this.getInt("int_arg1")
                    val duration = this.getInt("int_arg2")
                    // Progress is passed to onPlayTimeStep only when both the position and the
                    // duration are non-zero.
                    if (playTime != 0 && duration != 0) {
                        onPlayTimeStep(playTime, duration)
                    }
                }

            }
            else -> {

            }
        }
    }

    protected fun setSideMargin(margin: Int) {
        mSideMargin = margin
    }


    fun toggleOrientation(orientation: ScreenOrientation) {
        // ORIENTATION_UNSPECIFIED makes no change.
        if (orientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
            changeOrientation(true)
            requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else if (orientation == ScreenOrientation.ORIENTATION_PORTRAIT) {
            changeOrientation(false)
            requestedOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    /**
     * On first access the overlay is added to the decor view, which is cast to FrameLayout, and
     * fills the window. It is never removed afterwards; portrait only makes it transparent.
     */
    private val mLandscapePlayContainer: FrameLayout by lazy {
        FrameLayout(this).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            this@BasePlayActivity.window.decorView.run {
                this as FrameLayout
                addView(this@apply)
            }
        }
    }

    /**
     * The isLandscape flag is written first so the covers see the new mode. Landscape hides the
     * activity content and moves the player into the overlay. Portrait shows the content again and
     * either collapses the player when no container is attached (reset and detach) or moves it
     * back into the container. Full-screen flags are applied last in both cases.
     */
    internal fun changeOrientation(isLandscape: Boolean) {
        mReceiverGroup.groupValue.putBoolean("isLandscape", isLandscape)
        if (isLandscape) {
            window.decorView.findViewById<View>(android.R.id.content).gone()
            mLandscapePlayContainer.setBackgroundColor(Color.BLACK)
            updateVideo(isLandscape, mLandscapePlayContainer)
            mPlayer.attachContainer(mLandscapePlayContainer)
        } else {
            window.decorView.findViewById<View>(android.R.id.content).visible()
            mLandscapePlayContainer.setBackgroundColor(Color.TRANSPARENT)
            if (!isLandscape && mCurrentPlayerContainer == null) {
                //收起播放
                reset()
                mPlayer.attachContainer(null, true)
            } else {
                mCurrentPlayerContainer?.run {
                    // Posting waits for the container's next layout, so left, top, right and
                    // bottom hold real bounds when the rounded corner is reapplied.
                    post {
                        updateVideo(isLandscape, this)
                        mPlayer.attachContainer(this)
                        if (!isLandscape) {
                            setRoundCorner(
                                mPlayerCorner,
                                Rect(this.left, this.top, this.right, this.bottom)
                            )
                        }
                    }
                }
            }
        }
        setFullScreen(isLandscape)
    }

    internal fun updateVideo(landscape: Boolean, playContainer: ViewGroup) {
        (playContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Landscape fills the parent, removes margins and rounded corners.
            if (landscape) {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                setMargins(0, 0, 0, 0)
                playContainer.layoutParams = this
                clearShapeStyles()
            } else {
                // In portrait only a WRAP_CONTENT height is replaced, with mVideoHeight; an
                // explicit height is left unchanged.
                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    playContainer.layoutParams = playContainer.layoutParams.apply {
                        height = mVideoHeight
                    }
                }
            }
        }
    }

    override fun filterKeys(): Array<String> = emptyArray()

    private fun setFullScreen(isFullScreen: Boolean) {
        if (isFullScreen) {
            // Immersive sticky mode hides the status and navigation bars, and a swipe shows them
            // only for a moment.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LOW_PROFILE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else {
            // Leaving full screen restores the system bars and reapplies the base activity's
            // status bar style.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setMyCurrentStatusBar()
        }
    }

    private fun initOrientationDetector() {
        // The lock starts from isPlayingCanRotate. A fixed default orientation then requests that
        // sensor orientation, lays out to match and locks. UNSPECIFIED lays out in portrait style
        // and leaves the lock as set.
        setOrientationLock(isPlayingCanRotate)
        when (mDefaultOrientation) {
            ScreenOrientation.ORIENTATION_LANDSCAPE -> {
                requestedOrientation = SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                changeOrientation(true)
                setOrientationLock(true)
            }
            ScreenOrientation.ORIENTATION_PORTRAIT -> {
                requestedOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
                changeOrientation(false)
                setOrientationLock(true)
            }
            ScreenOrientation.ORIENTATION_UNSPECIFIED -> {
                changeOrientation(false)
            }
        }
    }

    fun sendValue(key: String, value: Any?) {
        // Every flag the covers read goes through here into the shared group value; null values
        // are passed on as given.
        mReceiverGroup.groupValue.putObject(key, value)
    }

    protected fun <T> getValue(key: String): T? {
        // The cast is unchecked, so asking for the wrong T fails only where the result is used.
        return mReceiverGroup.groupValue.get(key) as T?
    }

    protected fun getBoolean(key: String, defaultValue: Boolean? = false): Boolean {
        return mReceiverGroup.groupValue.getBoolean(key, defaultValue!!)
    }

    protected fun <T : IReceiver> getReceiver(key: String): T? {
        return mReceiverGroup.getReceiver<T>(key)
    }

    override fun onValueUpdate(key: String?, value: Any?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {

    }

    protected fun notifyReceiverEvent(eventCode: Int, bundle: Bundle?) {
        // Sends the event to every receiver currently in mReceiverGroup, in the group's own
        // iteration order.
        mReceiverGroup.forEach(object : IReceiverGroup.OnLoopListener {
            override fun onEach(receiver: IReceiver) {
                receiver.onReceiverEvent(eventCode, bundle)
            }
        })
    }

    protected fun setResolution(resolution: Int, resolutionRange: Int = resolution) {
        // When no range is given, the supported quality equals the current one.
        sendValue("videoQuality", resolution)
        sendValue("videoQualitySupport", resolutionRange)
    }

    fun toggleSound(isVocal: Boolean) {
        if (isVocal) {
            setVideoVocal()
        } else {
            setVideoMute()
        }
    }

    private fun setVideoMute() {
        mPlayer.setVolume(0f, 0f)
    }

    private fun setVideoVocal() {
        mPlayer.setVolume(1f, 1f)
    }

    protected fun setRoundCorner(radius: Float, rect: Rect? = null) {
        // A zero radius is ignored and keeps the previous corner. The radius is stored so
        // changeOrientation can reapply it after returning to portrait. Nothing is drawn before
        // attachToPlayerContainer has created mStyleSetter.
        if (radius != 0f) {
            mPlayerCorner = radius
            mStyleSetter?.setRoundRectShape(rect, radius)
        }
    }

    protected fun clearShapeStyles() {
        mStyleSetter?.clearShapeStyle()
    }

    private fun doCapture() {
        // Delivers a watermarked frame to onCaptured only when a frame could be read.
        if (readyCapture()) {
            onCaptured(getCaptureWithWaterMarker())
        }
    }

    private fun readyCapture(): Boolean {
        // Only TextureView renders can be captured; any other render view, an unavailable texture
        // or a null bitmap returns false and leaves captureBitmap unchanged.
        val render = mPlayer.render
        if (render != null) {
            val view = render.renderView
            if (view is TextureView && view.isAvailable) {
                view.bitmap?.run {
                    captureBitmap = this
                    return true
                }
            }
        }
        return false
    }

    private fun isLive(): Boolean {
        return mStreamType == StreamType.STREAM_TYPE_LIVE
    }

    fun isPlaybackState(): Boolean {
        return mPlayer.isInPlaybackState
    }

    private fun getCaptureWithWaterMarker(): Bitmap? {
        // Builds a new ARGB_8888 bitmap the size of the captured frame and draws the frame, then
        // the watermark, on top of it. With no captured frame the result is null; if the watermark
        // bitmap is null, the new bitmap is returned with nothing drawn on it.
        var tempBitmap: Bitmap? = null
        captureBitmap?.run {
            val width = captureBitmap!!.width
            val height = captureBitmap!!.height
            val waterMarker = WaterMarker(this@BasePlayActivity).apply {
                val userInfo = PreferenceManager.getUserInfo()
                setWaterMarkerText(userInfo?.nickname ?: "")
                setTextColor(R.color.white30.toColorInt())
                setTextSize(DensityUtil.sp2px(17f))
                setTextSpacing(DensityUtil.dp2px(30f))
                setLineSpacing(DensityUtil.dp2px(32f))
                setBold(true)
            }
            val markBitmap: Bitmap? = waterMarker.getBitmap(width, height)
            tempBitmap=Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            // Gives the result the screen's density so it scales like other display bitmaps.
            tempBitmap!!.setDensity(resources.displayMetrics.densityDpi)
            val canvas = markBitmap?.let {
                Canvas(tempBitmap).apply {
                    drawBitmap(captureBitmap!!, 0f, 0f, null)
                    drawBitmap(it, 0f, 0f, null)
                }
            }
            canvas?.save()
            canvas?.restore()
        }
        return tempBitmap
    }

    // ------------------------------ activity lifecycle -----------------------------------------
    override fun onResume() {
        // Live streams that are not playing have their orientation unlocked (in free mode only),
        // their full-screen state matched to the current orientation, and a fresh URL requested,
        // since onPause reset them. Other types resume unless the isPauseManual flag is set.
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
            if (!getBoolean("isPauseManual", false)) {
                mPlayer.resume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        VideoPlayerManager.onPause()
        // In state 6 nothing is done on pause. Otherwise the current frame is shown as a cover
        // first; then live streams are locked and reset, and other types are paused if they are
        // playing.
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

    private fun showCover() {
        // Puts the current frame on the watermark cover so the view is not empty while the player
        // is paused or reset.
        if (mPlayer.isInPlaybackState) {
            if (readyCapture()) {
                captureBitmap?.run {
                    if (!this.isRecycled) {
                        val receiver = getReceiver<WaterMarkerCover>("play_watermarker_cover")
                        receiver?.showCover(this)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending polling is removed before the detector is turned off and the player is released,
        // so no callback reaches a destroyed player.
        mHandler.removeCallbacksAndMessages(null)
        mOrientationDetector.disable()
        captureBitmap?.recycle()
        mReceiverGroup.groupValue.unregisterOnGroupValueUpdateListener(this)
        mPlayer.stop()
        mPlayer.destroy()
    }

    override fun onBackPressed() {
        // A landscape-locked activity finishes directly. A free activity in landscape first
        // returns to portrait, and only a press in portrait leaves the activity, after the player
        // has been placed back in portrait.
        if (mDefaultOrientation == ScreenOrientation.ORIENTATION_LANDSCAPE) {
            mActivity.finish()
        } else {
            if (getBoolean("isLandscape")) {
                requestedOrientation = SCREEN_ORIENTATION_SENSOR_PORTRAIT
                changeOrientation(false)
            } else {
                changeOrientation(false)
                super.onBackPressed()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Losing focus always locks rotation. In rotate-while-playing mode, focus unlocks it only
        // while playing; otherwise it unlocks only when no default orientation is fixed.
        if (isPlayingCanRotate) {
            setOrientationLock(!isPlaybackState() || !hasFocus)
        } else {
            setOrientationLock(mDefaultOrientation != ScreenOrientation.ORIENTATION_UNSPECIFIED || !hasFocus)
        }
    }

    protected fun setVideoStared(isVideoStared: Boolean) {
        sendValue("isVideoStared", isVideoStared)
    }

    // ------------------------------ activity lifecycle end -------------------------------------
    fun setPlayingCanRotate(isPlayingCanRotate: Boolean = false) {
        // Stored here for lock decisions and also published so the covers can read it.
        this.isPlayingCanRotate = isPlayingCanRotate
        sendValue("isPlayingCanRotate",isPlayingCanRotate)
    }

    protected fun setCover(url: String) {
        // Only preloads the image; a successful load puts the bitmap on the watermark cover, and a
        // failure is ignored. Returning false leaves Glide's normal handling unchanged.
        GlideApp.with(this)
            .asBitmap()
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
                    val receiver = getReceiver<WaterMarkerCover>("play_watermarker_cover")
                    receiver?.showCover(resource)
                    return false
                }
            })
            .preload()
    }

    private fun setCameraOffline() {
        // Tells every cover the camera is offline, as event -120.
        notifyReceiverEvent(-120, null)
    }

    fun setRecordDefault(coverImageUrl: String, playUrl: String) {
        // Stops and resets the player, then tells the record controller either that there is no
        // recording (-129) or that one is ready (-124, with its cover image). The URL is then set
        // with autoplay off, so a non-empty one is loaded but not played.
        stop()
        reset()
        if (playUrl.isEmpty()) {
            val receiver = getReceiver<RecordControllerCover>("controller_cover")
            receiver?.onReceiverEvent(-129, null)
        } else {
            setCover(coverImageUrl)
            val receiver = getReceiver<RecordControllerCover>("controller_cover")
            receiver?.onReceiverEvent(-124, null)
        }
        val playInfo = PlayInfo(playUrl).apply {
            this.autoPlay = false
        }
        setPlayUrl(playInfo)
        setOrientationLock(isPlayingCanRotate)
    }

    protected fun setDownloadStateCompleted() {
        notifyReceiverEvent(-116, null)
    }

    fun setLiveSimpleMode() {
        // Flag read by the covers; it is never cleared here.
        sendValue("liveSimpleMode", true)
    }


    fun setProtectionSimpleMode() {
        sendValue("key_live_protection_simple_mode", true)
    }

    fun setPopPlayMode(isPopMode: Boolean) {
        // Must be called before addReceiverGroup, which reads this flag to skip the controller
        // covers.
        sendValue("popPlayMode", isPopMode)
    }

    protected fun startAlarmCountdown(countDown: Int) {
        sendValue("alarmCountDown", countDown)
    }

    fun bindTimeLine(timeLine: TimeLine) {
        // The TimeLine is shown or hidden on event -122.
        mTimeLine = timeLine
    }

    fun updatePlaybackCalender(it: List<String>) {
        // Does nothing unless the calendar cover exists, which happens only for playback streams.
        val receiver = getReceiver<CalendarCover>("calendar_cover")
        receiver?.updateCalenderScheme(it)
    }

    fun setChannelInfo(
        channelName: String,
        channelsId: String,
        canChangeChannel: Boolean = false
    ) {

        // The channel id is published both alone and inside the channelInfo bundle.
        sendValue("channelId", channelsId)
        val channelsIdChannelName = bundleOf(
            "channelId" to channelsId,
            "channelName" to channelName,
            "canChangeChannel" to canChangeChannel
        )
        sendValue(
            "channelInfo",
            channelsIdChannelName
        )
    }

    fun setFocusEnable(isEnable: Boolean) {
        sendValue("isSupportFocus", isEnable)
    }

    fun setSpeakerDefaultOn(on: Boolean) {
        // The default is published for the covers and then applied to the player's volume.
        sendValue("isSpeakerDefaultOn", on)
        toggleSound(on)
    }
}
