/*
 * Draws the live-stream controller overlay: a top bar and a bottom bar of controls. It turns taps,
 * double taps and button clicks into receiver events. It updates its views from group values,
 * player events and receiver events. onReceiverBind wires the listeners, the volume observer and
 * the app lifecycle listener, and onCoverDetachedToWindow tears most of them down again. Each time
 * the bars are shown, showController first resets every control and then reveals one mode's set,
 * picked from the player state and group flags. A 5000 ms auto-hide task runs beside a one-second
 * alarm countdown that starts and stops a SoundPool alarm whose volume tracks the music stream.
 */
package com.midarel.videoplayerui.cover

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.RePauseHelper
import com.midarel.common.utils.SLog
import com.midarel.common.utils.gone
import com.midarel.common.utils.invisible
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.setDrawableEnd
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.toTcpSpeed
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayerui.R
import com.midarel.videoplayerui.VolumeChangeObserver
import kotlinx.android.extensions.LayoutContainer

/**
 * Exposes its own cover view as the LayoutContainer root, so every view lookup below needs the
 * view from onCreateCoverView to exist.
 */
class LiveControllerCover constructor(context: Context) : BaseAnimMenuCover(context),
    LayoutContainer, IReceiverGroup.OnGroupValueUpdateListener, RePauseHelper.Listener {
    private val TAG = "LiveControllerCover"
    /**
     * Each findViewById in this class uses !! on this getter, so a lookup made before the cover
     * view exists throws instead of returning null.
     */
    override val containerView: View?
        get() = getView()
    /**
     * Serves only the alarm countdown ticks, so removeCallbacksAndMessages(null) on it cancels
     * just those ticks. The no-argument constructor binds it to the looper of the thread that
     * builds the cover.
     */
    private val mHandler = Handler()
    /**
     * Kept as one lazily created instance because removeCallbacks only cancels a Runnable that is
     * the same object that was posted.
     */
    private val mHideControllerTask by lazy {
        Runnable {
            hideControllerWithAnim()
        }
    }
    /**
     * One 200 ms fade-in shared by both bars, which lets cancelAnim stop it for both at once.
     */
    private val mInAnim by lazy {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.apply {
            duration = 200
        }
        alphaAnimation
    }
    /**
     * The matching 200 ms fade-out, also shared by the top and bottom bars.
     */
    private val mOutAnim by lazy {
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.apply {
            duration = 200
        }
        alphaAnimation
    }
    /**
     * Stays null until onReceiverBind. startAlarm and updateAlarmVolume dereference it with !!, so
     * the alarm must not start before binding.
     */
    private var mVolumeChangeObserver: VolumeChangeObserver? = null
    /**
     * Gates the channel label click. In this class it is only ever set to true, by a channelInfo
     * update that carries canChangeChannel.
     */
    private var mChangeChannelAble = false
    /**
     * Comes from the isSupportFocus group value and is read only by showNormalMode to show or hide
     * the focus button.
     */
    private var mFocusEnable = false

    /**
     * Created by startAlarm and nulled by stopAlarm.
     */
    private var mSoundPool: SoundPool? = null
    /**
     * The index order fhd, hd, sd must match mResolutionRes and the portrait array, because the
     * same index is sent as videoQuality and compared with incoming videoQuality values.
     */
    private val mLandscapeResolutionArray by lazy {
        arrayOf(
            containerView!!.findViewById<RadioButton>(R.id.fhdRbLands),
            containerView!!.findViewById<RadioButton>(R.id.hdRbLands),
            containerView!!.findViewById<RadioButton>(R.id.sdRbLands)
        )
    }
    /**
     * The portrait buttons, in the same fhd, hd, sd order as the landscape array.
     */
    private val mPortraitResolutionArray by lazy {
        arrayOf(
            containerView!!.findViewById<RadioButton>(R.id.fhdRb),
            containerView!!.findViewById<RadioButton>(R.id.hdRb),
            containerView!!.findViewById<RadioButton>(R.id.sdRb)
        )
    }
    /**
     * String resources indexed by videoQuality, so only values 0 to 2 are accepted by
     * initDefaultResolution.
     */
    private val mResolutionRes by lazy {
        arrayOf(
            R.string.resolution_fhd,
            R.string.resolution_hd,
            R.string.resolution_sd
        )
    }
    /**
     * -1 means no alarm sound is loaded. startAlarm also uses it as its guard, so repeated
     * countdown ticks do not build a second pool.
     */
    private var mSoundId = -1
    /**
     * Stays 0 until the load-complete callback has started playback, so volume changes before then
     * are skipped.
     */
    private var mStreamId: Int = 0
    override fun onSingleTapConfirmed(event: MotionEvent?) {
        super.onSingleTapConfirmed(event)
        // 点击屏幕无遮罩并且为播放状态
        val state = getPlayerStateGetter()?.getState()
        if (state == 3) {
            // In state 3 a tap first tries to close an open resolution menu, and only when
            // hideCover reports nothing was closed does it toggle the bars.
            if (!hideCover()) {
                changeControllerState()
            }
        }
        // Read again after the toggle. In state 3 in portrait with forestFireMode, the same tap
        // also asks for landscape.
        val state2 = getPlayerStateGetter()?.getState()
        if (state2 == 3 && !isLandscape() && getGroupValue().getBoolean(
                "forestFireMode"
            )
        ) {
            notifyReceiverEvent(
                -102, bundleOf(
                    "isLandscape" to true
                )
            )
        }
    }

    /**
     * Flips orientation by requesting the opposite of the current one. When isPlayingCanRotate is
     * set, the gesture is ignored unless the player is in playback state.
     */
    override fun onDoubleTap(event: MotionEvent?) {
        val isPlayingCanRotate = getGroupValue().getBoolean("isPlayingCanRotate")
        if (isPlayingCanRotate && !isInPlaybackState) return
        notifyReceiverEvent(
            -102, bundleOf(
                "isLandscape" to !isLandscape()
            )
        )
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99031 -> {
                // With a null bundle this is null rather than 0, so the controller is shown only
                // when int_data is exactly 1.
                val isShowMenu = bundle?.getInt("int_data")
                if (isShowMenu == 1) {
                    showNotPlayState()
                }
                // Outside state 3, both resolution menus are closed whether or not the controller
                // was just shown.
                val state = getPlayerStateGetter()?.getState()
                if (state != 3) {
                    containerView!!.findViewById<View>(R.id.resolutionVerticalLayout).gone()
                    containerView!!.findViewById<View>(R.id.resolutionLandscapeLayout).gone()
                }
            }
            -99015, -99006 -> {
                // The vice camera gets no bars. Otherwise the bars appear at once, and
                // startHideControllerTask schedules their hiding only if the state is 3.
                if (getGroupValue().getBoolean("isViceCamera")) {
                    hideControllerWithoutAnim()
                } else {
                    showControllerWithoutAnim()
                    startHideControllerTask()
                }
            }
        }
    }

    /**
     * When hasRetry is set, nothing is shown here. The -100000 receiver event then shows the
     * controller once retrying ends.
     */
    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        if (!getGroupValue().getBoolean("hasRetry")) {
            showNotPlayState()
        }
    }

    private fun updateTcpSpeed(tcpSpeed: Long) {
        // The raw value is formatted by toTcpSpeed before display.
        containerView!!.findViewById<TextView>(R.id.speedTv).text = tcpSpeed.toTcpSpeed()
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -100000 -> {
                SLog.D("重试结束。。。")
                showNotPlayState()
            }
            -132 -> {
                // Outside state 3 this event is ignored, so loading or error bars stay up.
                val state = getPlayerStateGetter()?.getState()
                if (state == 3) {
                    hideControllerWithoutAnim()
                }
            }
            -125 -> {
                if (bundle != null) {
                    // Read untyped and only a Long is applied, so a speed stored as an Int is
                    // dropped silently.
                    val tcpSpeed = bundle.get("tcpSpeed")
                    if (tcpSpeed is Long) {
                        updateTcpSpeed(tcpSpeed)
                    }

                }
            }
            -120 -> {
                showNotPlayState()
            }
            -109 -> {
                if (bundle != null) {
                    // Syncs only the icon. Bundle.getBoolean gives false when the key is missing,
                    // which turns the icon off.
                    val isSpeakerOn = bundle.getBoolean("sound")
                    containerView!!.findViewById<ImageView>(R.id.speakerIv).isSelected = isSpeakerOn
                }
            }
        }
    }

    override fun onCreateCoverView(context: Context?): View {
        // Inflated with no parent, so the layout root's own layout params are not applied here.
        return View.inflate(context, R.layout.live_controller_cover, null)
    }

    /**
     * The order matters: initClickListener and initResolutionClick need the cover view, and
     * initResolutionClick also forces the lazy radio-button arrays to resolve their views here.
     */
    override fun onReceiverBind() {
        super.onReceiverBind()
        getGroupValue().registerOnGroupValueUpdateListener(this)
        mVolumeChangeObserver = VolumeChangeObserver(getContext())
        mVolumeChangeObserver?.setVolumeChangeListener(object :
            VolumeChangeObserver.VolumeChangeListener {
            override fun onVolumeChanged(volumeStreamType: Int) {
                // Only music-stream changes matter because the alarm plays with USAGE_MEDIA, and
                // its volume is derived from the music volume.
                if (volumeStreamType == AudioManager.STREAM_MUSIC) {
                    updateAlarmVolume()
                }
            }
        })
        mVolumeChangeObserver?.registerReceiver()
        initClickListener()
        initResolutionClick()
        RePauseHelper.addLifecycleListener(this@LiveControllerCover)
    }

    private fun initClickListener() {
        containerView!!.findViewById<ImageView>(R.id.backIv).setOnClickListener {
            notifyReceiverEvent(-100, null)
        }
        containerView!!.findViewById<ImageView>(R.id.playbackIv).setOnClickListener {
            notifyReceiverEvent(-111, null)
        }
        containerView!!.findViewById<ImageView>(R.id.captureIv).setOnClickListener {
            notifyReceiverEvent(-300, null)
        }
        // Hidden at bind time, but showNationalDeviceMode and showMultiLevelMode make it visible
        // again whenever they run.
        containerView!!.findViewById<ImageView>(R.id.captureIv).visibleOrGone(false)/*抓拍按钮暂不显示*/
        containerView!!.findViewById<ImageView>(R.id.speakerIv).setOnClickListener {
            // Sends the inverted state, and changeSpeakerState then updates the icon itself.
            changeSpeakerState(!it.isSelected)
        }
        // Only requests landscape. The mode methods show this button only in portrait.
        containerView!!.findViewById<ImageView>(R.id.orientationIv).setOnClickListener {
            notifyReceiverEvent(
                -102, bundleOf(
                    "isLandscape" to true
                )
            )
        }
        containerView!!.findViewById<TextView>(R.id.resolutionTv).setOnClickListener {
            // Landscape opens the side menu through showRightMenu with empty callbacks, while
            // portrait simply makes its layout visible. hideCover closes either one.
            if (isLandscape()) {
                val findViewById =
                    containerView!!.findViewById<View>(R.id.resolutionLandscapeLayout)
                showRightMenu(findViewById, {

                }, {}, {
                })

            } else {
                containerView!!.findViewById<View>(R.id.resolutionVerticalLayout).visible()
            }
        }
        containerView!!.findViewById<ConstraintLayout>(R.id.voiceCl).setOnClickListener {
            // The selection is not flipped here. The icon changes only when an audioCall group
            // value comes back through onValueUpdate.
            val isAudioCall = containerView!!.findViewById<ConstraintLayout>(R.id.voiceCl).isSelected
            notifyReceiverEvent(
                -134, bundleOf(
                    "audioCall" to !isAudioCall
                )
            )
        }
        // Asks for the alarm. The icon swaps to the countdown only when an alarmCountDown value
        // arrives.
        containerView!!.findViewById<ImageView>(R.id.alarmIv).setOnClickListener {
            notifyReceiverEvent(-110, bundleOf("alarm" to true))
        }
        // Tapping the countdown asks to stop the alarm. The UI returns to the icon when the
        // countdown reaches 0.
        containerView!!.findViewById<TextView>(R.id.alarmCountdownTv).setOnClickListener {
            notifyReceiverEvent(-110, bundleOf("alarm" to false))
        }

        containerView!!.findViewById<ConstraintLayout>(R.id.lightCl).setOnClickListener {
            // Unlike the voice button, the light button flips its selection locally first and then
            // reports the new value.
            it.isSelected = !it.isSelected
            notifyReceiverEvent(
                -123, bundleOf(
                    "light" to it.isSelected
                )
            )
        }
        containerView!!.findViewById<TextView>(R.id.channelTv).setOnClickListener {
            // Taps on the channel label are ignored until a channelInfo update enables channel
            // switching.
            if (mChangeChannelAble) {
                notifyReceiverEvent(-130, null)
            }
        }
        containerView!!.findViewById<ImageView>(R.id.focusIv).setOnClickListener {
            notifyReceiverEvent(-133, null)
        }
    }

    /**
     * Counts down once per second by reposting itself. With 3, it shows "3" and starts the alarm.
     * One second later it shows "2", and startAlarm returns early because a sound is already
     * loaded. After "1", the call with 0 skips the text update and switches the alarm off, so the
     * sound lasts about 3 s. A value of zero or less stops it at once.
     */
    private fun startAlarmCountdown(currentIndex: Int) {
        if (currentIndex > 0) {
            containerView!!.findViewById<TextView>(R.id.alarmCountdownTv).text =
                currentIndex.toString()
        }
        if (currentIndex <= 0) {
            mHandler.removeCallbacksAndMessages(null)
            changeAlarmState(false)
        } else {
            changeAlarmState(true)
            // Clearing pending ticks before posting keeps a single chain, so a new alarmCountDown
            // value restarts the count instead of running two in parallel.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({ startAlarmCountdown(currentIndex - 1) }, 1000)
        }
    }

    private fun changeAlarmState(isOn: Boolean) {
        // Any channelInfo update puts isNationalDevice to true. From then on, this method changes
        // neither the views nor the sound.
        val national = getGroupValue().getBoolean("isNationalDevice")
        if (national) {
            return
        }
        if (isOn) {
            containerView!!.findViewById<View>(R.id.alarmCountdownTv).visible()
            containerView!!.findViewById<View>(R.id.alarmIv).invisible()
            startAlarm()
        } else {
            containerView!!.findViewById<View>(R.id.alarmCountdownTv).gone()
            containerView!!.findViewById<View>(R.id.alarmIv).visible()
            stopAlarm()
        }
    }


    /**
     * Cancels before rescheduling, so each call restarts the full 5000 ms window. Outside state 3
     * the pending hide is only cancelled.
     */
    private fun startHideControllerTask() {
        getView().removeCallbacks(mHideControllerTask)
        val state = getPlayerStateGetter()?.getState()
        if (state == 3) {
            getView().postDelayed(mHideControllerTask, 5000)
        }

    }

    private fun changeControllerState() {
        // Top-bar visibility serves as the shown flag, which holds because showController always
        // reveals the top bar before the bottom bar.
        if (isVisible(containerView!!.findViewById<View>(R.id.topBar))) {
            hideControllerWithAnim()
        } else {
            showControllerWithAnim()
            startHideControllerTask()
            // Sent only when the bars are shown by a tap, not when they are hidden.
            notifyReceiverEvent(-131, null)
        }
    }

    //显示
    private fun showControllerWithoutAnim() {
        showController(false)
    }

    /**
     * Clears running animations and cancels the pending auto-hide before hiding, so a running
     * fade-in or a late task cannot bring the bars back. Public so other receivers can hide the
     * bars.
     */
    fun hideControllerWithAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        containerView!!.findViewById<View>(R.id.topBar).gone()
        containerView!!.findViewById<View>(R.id.bottomBar).gone()
        containerView!!.findViewById<View>(R.id.topBar).startAnimation(mOutAnim)
        containerView!!.findViewById<View>(R.id.bottomBar).startAnimation(mOutAnim)
    }

    private fun showControllerWithAnim() {
        showController(true)
    }

    /**
     * The same teardown as hideControllerWithAnim, without the fade-out.
     */
    private fun hideControllerWithoutAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        containerView!!.findViewById<View>(R.id.topBar).gone()
        containerView!!.findViewById<View>(R.id.bottomBar).gone()
    }

    private fun clearAnim() {
        // Detaches the animations from both views. cancelAnim stops the shared animation objects
        // themselves.
        containerView!!.findViewById<View>(R.id.topBar).clearAnimation()
        containerView!!.findViewById<View>(R.id.bottomBar).clearAnimation()
    }

    private fun cancelAnim() {
        mInAnim.cancel()
        mOutAnim.cancel()
    }

    /**
     * Undoes what bind and the alarm set up: the auto-hide task, the sound pool and countdown
     * ticks, the alarm UI, the volume receiver and the app lifecycle listener.
     */
    override fun onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow()
        getView().removeCallbacks(mHideControllerTask)
        cancelAnim()
        releaseSoundPool()
        changeAlarmState(false)
        mVolumeChangeObserver?.unregisterReceiver()
        RePauseHelper.removeLifecycleListener(this)
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        // Only the group listener is removed here. The volume observer and lifecycle listener are
        // removed in onCoverDetachedToWindow.
        getGroupValue().unregisterOnGroupValueUpdateListener(this)
    }

    override fun filterKeys(): Array<String> {
        // Lists the group keys this cover subscribes to. onValueUpdate reacts to some of them.
        return arrayOf(
            "isLandscape",
            "fastLive",
            "cameraName",
            "videoQualitySupport",
            "videoQuality",
            "alarm",
            "channelInfo",
            "alarmCountDown",
            "isViceCamera",
            "isSupportFocus",
            "audioCall",
            "isSpeakerDefaultOn"
        )
    }

    override fun onValueUpdate(key: String?, value: Any?) {
        // Each branch checks the value's type first, and a value of another type is ignored
        // without an error.
        when (key) {
            "isLandscape" -> {
                if (value is Boolean) {
                    if (!value) {
                        // Going to portrait closes any menu. In liveSimpleMode or forestFireMode
                        // it also hides the bars, because showController returns early in portrait
                        // for those modes and would leave them as they were.
                        hideCover()
                        containerView!!.findViewById<View>(R.id.resolutionLandscapeLayout).gone()
                        if (getGroupValue().getBoolean("liveSimpleMode") || getGroupValue().getBoolean(
                                "forestFireMode"
                            )
                        ) {
                            hideControllerWithoutAnim()
                        }
                    } else {
                        containerView!!.findViewById<View>(R.id.resolutionVerticalLayout)
                            .gone()
                    }
                    fitUI(value)
                    containerView!!.findViewById<ImageView>(R.id.orientationIv)
                        .visibleOrGone(!value)
                    containerView!!.findViewById<TextView>(R.id.cameraNameTv).visibleOrGone(value)
                    // The vice camera shows the back button only in landscape. Other cameras
                    // always show it.
                    containerView!!.findViewById<ImageView>(R.id.backIv).visibleOrGone(
                        !getGroupValue().getBoolean("isViceCamera") || value
                    )

                }
            }
            "cameraName" -> {
                // Uses toString on the raw value, so a null value is shown as the text "null".
                containerView!!.findViewById<TextView>(R.id.cameraNameTv).text = value.toString()
            }
            "videoQualitySupport" -> {
                if (value is Int) {
                    // Sets the best quality offered; see initResolutionRange.
                    initResolutionRange(value)
                }
            }
            "videoQuality" -> {
                if (value is Int) {
                    initDefaultResolution(value)
                }
            }
            "channelInfo" -> {
                // Any non-null Bundle marks the device as national, which changes how
                // showController picks its mode and turns off changeAlarmState.
                val channelInfo = value as? Bundle
                if (channelInfo != null) {
                    val channelName = channelInfo.getString("channelName")?.trim()
                    containerView?.findViewById<TextView>(R.id.channelTv)?.text = channelName
                    // A blank or missing channel name, after trimming, hides the label.
                    containerView?.findViewById<TextView>(R.id.channelTv)
                        ?.visibleOrGone(!channelName.isNullOrEmpty())
                    getGroupValue().putBoolean("isNationalDevice", true)
                    // Switchable channels get a drop-down arrow with 4 dp of right padding.
                    // Otherwise the arrow is removed and 8 dp is used, which keeps the text
                    // spacing balanced.
                    if (channelInfo.getBoolean("canChangeChannel")) {
                        mChangeChannelAble = true
                        containerView?.findViewById<TextView>(R.id.channelTv)
                            ?.setDrawableEnd(
                                R.drawable.live_channel_down.toDrawable()
                            )
                        containerView?.findViewById<TextView>(R.id.channelTv)?.setPadding(
                            containerView!!.findViewById<TextView>(R.id.channelTv).paddingLeft,
                            containerView!!.findViewById<TextView>(R.id.channelTv).paddingTop,
                            DensityUtil.dp2px(4f),
                            containerView!!.findViewById<TextView>(R.id.channelTv).paddingBottom
                        )
                    } else {
                        containerView?.findViewById<TextView>(R.id.channelTv)
                            ?.setDrawableEnd(null)
                        containerView?.findViewById<TextView>(R.id.channelTv)?.setPadding(
                            containerView!!.findViewById<TextView>(R.id.channelTv).paddingLeft,
                            containerView!!.findViewById<TextView>(R.id.channelTv).paddingTop,
                            DensityUtil.dp2px(8f),
                            containerView!!.findViewById<TextView>(R.id.channelTv).paddingBottom
                        )
                    }
                }
            }
            "alarmCountDown" -> {
                // Each new value restarts the countdown from that number.
                if (value is Int) startAlarmCountdown(value)
            }
            "isSupportFocus" -> {
                if (value is Boolean) {
                    mFocusEnable = value
                }
            }
            "audioCall" -> {
                if (value is Boolean) {
                    containerView!!.findViewById<ConstraintLayout>(R.id.voiceCl).isSelected = value
                }
            }
            "isSpeakerDefaultOn" -> {
                if (value is Boolean) {
                    containerView!!.findViewById<ImageView>(R.id.speakerIv).isSelected = value
                }
            }
        }
    }

    /**
     * Shows only buttons whose index is at least value. With 1, fhd is hidden and hd and sd stay.
     * With 0 all three show, and with 3 or more none do.
     */
    private fun initResolutionRange(value: Int) {
        mLandscapeResolutionArray.forEachIndexed { index, radioButton ->
            if (index >= value) radioButton.visible() else radioButton.gone()
        }
        mPortraitResolutionArray.forEachIndexed { index, radioButton ->
            if (index >= value) radioButton.visible() else radioButton.gone()
        }

    }

    /**
     * A value outside 0 to 2 throws on the mResolutionRes lookup. When a button's checked state
     * really changes here, its listener from initResolutionClick also runs if it is attached.
     */
    private fun initDefaultResolution(value: Int) {
        containerView!!.findViewById<TextView>(R.id.resolutionTv).text =
            mResolutionRes[value].toStringValue()
        mLandscapeResolutionArray.forEachIndexed { index, radioButton ->
            radioButton.isChecked = index == value
        }
        mPortraitResolutionArray.forEachIndexed { index, radioButton ->
            radioButton.isChecked = index == value
        }
    }

    private fun initResolutionClick() {
        // Both arrays send the same event with the button's index, and only on becoming checked,
        // so the unchecking of the old button sends nothing.
        mLandscapeResolutionArray.forEachIndexed { index, radioButton ->
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    notifyReceiverEvent(
                        -108,
                        bundleOf("videoQuality" to index)
                    )
                    hideCover()
                }
            }
        }
        mPortraitResolutionArray.forEachIndexed { index, radioButton ->
            radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    notifyReceiverEvent(
                        -108,
                        bundleOf("videoQuality" to index)
                    )
                    hideCover()
                }
            }
        }
    }

    private fun changeSpeakerState(isSelected: Boolean) {
        // Notifies first, then updates the icon. A later -109 receiver event can set the icon
        // again.
        notifyReceiverEvent(-109, bundleOf("sound" to isSelected))
        containerView!!.findViewById<ImageView>(R.id.speakerIv).isSelected = isSelected
    }

    /**
     * Always closes the portrait menu. It returns what hideRightMenu reports for the landscape
     * menu, and onSingleTapConfirmed skips toggling the bars when this is true.
     */
    fun hideCover(): Boolean {
        containerView!!.findViewById<View>(R.id.resolutionVerticalLayout).gone()
        val gone = containerView!!.findViewById<View>(R.id.resolutionLandscapeLayout)
        return hideRightMenu(gone, {},
            { containerView!!.findViewById<View>(R.id.resolutionLandscapeLayout).gone() }, {})
    }

    /**
     * Used for error, retry-end and menu events. It shows the bars with no animation and schedules
     * no auto-hide.
     */
    private fun showNotPlayState() {
        showControllerWithoutAnim()
    }

    private fun fitUI(isLandscape: Boolean) {
        // This marginTop value is applied as the top bar's left and right padding. Landscape uses
        // 16 dp sides, 29 dp top padding, 24 dp bottom-bar bottom padding and 100 dp bars.
        // Portrait uses 20, 11, 12 and 60 dp.
        val marginTop =
            if (isLandscape) DensityUtil.dp2px(16f) else DensityUtil.dp2px(20f)
        val topBarPaddingTop = if (isLandscape) DensityUtil.dp2px(29f) else DensityUtil.dp2px(11f)
        val bottomBarPadding = if (isLandscape) DensityUtil.dp2px(24f) else DensityUtil.dp2px(12f)
        val height = if (isLandscape) DensityUtil.dp2px(100f) else DensityUtil.dp2px(60f)
        containerView!!.findViewById<View>(R.id.topBar).setPadding(
            marginTop,
            topBarPaddingTop,
            marginTop,
            containerView!!.findViewById<View>(R.id.topBar).paddingBottom
        )
        containerView!!.findViewById<View>(R.id.bottomBar).setPadding(
            containerView!!.findViewById<View>(R.id.bottomBar).paddingLeft,
            containerView!!.findViewById<View>(R.id.bottomBar).paddingTop,
            containerView!!.findViewById<View>(R.id.bottomBar).paddingRight,
            bottomBarPadding
        )

        containerView!!.findViewById<View>(R.id.topBar).apply {
            // Reassigning layoutParams, not just changing the height field, makes the view request
            // a new layout with the new height.
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
        containerView!!.findViewById<View>(R.id.bottomBar).apply {
            layoutParams = layoutParams.apply {
                this.height = height
            }
        }
    }


    /**
     * Resets both bars to gone and every control to invisible, except the back button, which
     * follows the vice-camera rule. The mode methods then reveal only their own controls.
     */
    private fun hideAllView() {
        containerView!!.findViewById<View>(R.id.topBar).gone()
        containerView!!.findViewById<ImageView>(R.id.backIv)
            .visibleOrGone(!getGroupValue().getBoolean("isViceCamera") || isLandscape())
        containerView!!.findViewById<View>(R.id.cameraNameTv).invisible()
        containerView!!.findViewById<View>(R.id.streamTv).invisible()
        containerView!!.findViewById<View>(R.id.speedTv).invisible()
        containerView!!.findViewById<View>(R.id.captureIv).invisible()
        containerView!!.findViewById<View>(R.id.playbackIv).invisible()
        containerView!!.findViewById<View>(R.id.bottomBar).gone()
        containerView!!.findViewById<View>(R.id.orientationIv).invisible()
        containerView!!.findViewById<View>(R.id.alarmIv).invisible()
        containerView!!.findViewById<View>(R.id.channelTv).invisible()
        containerView!!.findViewById<View>(R.id.speakerIv).invisible()
        containerView!!.findViewById<View>(R.id.focusIv).invisible()
        containerView!!.findViewById<ConstraintLayout>(R.id.voiceCl).invisible()
    }

    /**
     * Runs in a fixed order: stop animations and auto-hide, bail out for portrait simple or forest
     * mode, reset all views, fit padding to orientation, pick one mode, then reveal and optionally
     * fade in the bars.
     */
    private fun showController(showAnim: Boolean) {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        if (!isLandscape() &&
            (getGroupValue().getBoolean("liveSimpleMode") ||
                    getGroupValue().getBoolean("forestFireMode"))
        ) {
            return
        }
        hideAllView()
        fitUI(isLandscape())

        var showTopBar = true
        val showBottomBar: Boolean
        val state = getPlayerStateGetter()?.getState()
        // State -1 on a national device shows both bars with only the channel label. Any other
        // state except 3 shows just the top bar.
        if (state == -1 && getGroupValue().getBoolean("isNationalDevice")) {
            showNationalDeviceErrorMode()
            showBottomBar = showTopBar
        } else if (state != 3) {
            // 加载中只显示顶部栏
            showBottomBar = false
            showLoadingMode()
        } else {
            // In state 3 the flags are checked in priority order: liveSimpleMode,
            // key_live_protection_simple_mode, isNationalDevice, forestFireMode, multiLevelMode,
            // and otherwise normal mode.
            if (getGroupValue().getBoolean("liveSimpleMode")) {
                showTopBar = isLandscape()
                showSimpleMode()
            } else if (getGroupValue().getBoolean("key_live_protection_simple_mode")) {
                showProtectionSimpleMode()
            } else {
                if (getGroupValue().getBoolean("isNationalDevice")) {
                    showNationalDeviceMode()
                } else if (getGroupValue().getBoolean("forestFireMode")) {
                    showTopBar = isLandscape()
                    showForestFireMode()
                } else if (getGroupValue().getBoolean("multiLevelMode")) {
                    showMultiLevelMode()

                } else {
                    showNormalMode()
                }
            }
            showBottomBar = showTopBar
        }

        // Visibility is set before the fade-in starts. Auto-hide is scheduled only by callers that
        // call startHideControllerTask.
        if (showTopBar) {
            containerView!!.findViewById<View>(R.id.topBar).visible()
            if (showAnim) {
                containerView!!.findViewById<View>(R.id.topBar).startAnimation(mInAnim)
            }
        }
        if (showBottomBar) {
            containerView!!.findViewById<View>(R.id.bottomBar).visible()
            if (showAnim) {
                containerView!!.findViewById<View>(R.id.bottomBar).startAnimation(mInAnim)
            }
        }
    }

    private fun showLoadingMode() {
        // While loading, only the back button can appear on the top bar.
        containerView!!.findViewById<ImageView>(R.id.backIv)
            .visibleOrGone(!getGroupValue().getBoolean("isViceCamera") || isLandscape())
    }

    private fun showSimpleMode() {
        // The speaker is the only control revealed in simple mode.
        containerView!!.findViewById<ImageView>(R.id.speakerIv).visibleOrGone(isLandscape())
    }

    /**
     * Shows the info labels, alarm and speaker, and always hides focus.
     */
    private fun showProtectionSimpleMode() {
        containerView!!.findViewById<View>(R.id.cameraNameTv).visible()
        containerView!!.findViewById<View>(R.id.streamTv).visible()
        containerView!!.findViewById<View>(R.id.speedTv).visible()
        containerView!!.findViewById<View>(R.id.alarmIv).visible()
        containerView!!.findViewById<View>(R.id.speakerIv).visible()
        containerView!!.findViewById<View>(R.id.focusIv).gone()
    }


    private fun showNationalDeviceMode() {
        containerView!!.findViewById<TextView>(R.id.streamTv).visible()
        containerView!!.findViewById<TextView>(R.id.speedTv).visible()
        containerView!!.findViewById<ImageView>(R.id.captureIv).visible()
        containerView!!.findViewById<ImageView>(R.id.playbackIv).visible()
        containerView!!.findViewById<TextView>(R.id.channelTv)
            .visibleOrGone(containerView!!.findViewById<TextView>(R.id.channelTv).text.isNotEmpty())
        containerView!!.findViewById<ImageView>(R.id.speakerIv).invisible()
        containerView!!.findViewById<TextView>(R.id.cameraNameTv)
            .visibleOrGone(isLandscape())
        containerView!!.findViewById<ImageView>(R.id.orientationIv)
            .visibleOrGone(!isLandscape())
        containerView!!.findViewById<ImageView>(R.id.alarmIv).gone()
        containerView!!.findViewById<View>(R.id.focusIv).gone()
    }

    private fun showNormalMode() {
        containerView!!.findViewById<TextView>(R.id.streamTv).visible()
        containerView!!.findViewById<TextView>(R.id.speedTv).visible()
        containerView!!.findViewById<ImageView>(R.id.playbackIv).visible()
        containerView!!.findViewById<ImageView>(R.id.alarmIv).visible()
        containerView!!.findViewById<ImageView>(R.id.speakerIv).visible()
        // The focus button depends on the last isSupportFocus value. The channel label is always
        // hidden in this mode.
        containerView!!.findViewById<View>(R.id.focusIv).visibleOrGone(mFocusEnable)
        containerView!!.findViewById<ImageView>(R.id.orientationIv)
            .visibleOrGone(!isLandscape())
        containerView!!.findViewById<TextView>(R.id.cameraNameTv).visibleOrGone(isLandscape())
        containerView!!.findViewById<ConstraintLayout>(R.id.voiceCl).visible()
        containerView!!.findViewById<TextView>(R.id.channelTv).gone()
    }

    private fun showForestFireMode() {
        // Shows only stream info, speed, speaker and the orientation or name control, and removes
        // the rest explicitly.
        containerView!!.findViewById<TextView>(R.id.streamTv).visible()
        containerView!!.findViewById<TextView>(R.id.speedTv).visible()
        containerView!!.findViewById<ImageView>(R.id.speakerIv).visible()
        containerView!!.findViewById<ImageView>(R.id.orientationIv)
            .visibleOrGone(!isLandscape())
        containerView!!.findViewById<TextView>(R.id.cameraNameTv).visibleOrGone(isLandscape())
        containerView!!.findViewById<ImageView>(R.id.captureIv).gone()
        containerView!!.findViewById<ImageView>(R.id.playbackIv).gone()
        containerView!!.findViewById<ImageView>(R.id.alarmIv).gone()
        containerView!!.findViewById<TextView>(R.id.channelTv).gone()
        containerView!!.findViewById<View>(R.id.focusIv).gone()
    }

    private fun showMultiLevelMode() {
        containerView!!.findViewById<TextView>(R.id.streamTv).visible()
        containerView!!.findViewById<View>(R.id.speedTv).visible()
        containerView!!.findViewById<ImageView>(R.id.captureIv).visible()
        containerView!!.findViewById<ImageView>(R.id.playbackIv).visible()
        containerView!!.findViewById<ImageView>(R.id.speakerIv).visible()
        // The later visibleOrGone call decides the final state, so orientation shows only in
        // portrait.
        containerView!!.findViewById<ImageView>(R.id.orientationIv)
            .visible()
        containerView!!.findViewById<TextView>(R.id.cameraNameTv).visibleOrGone(isLandscape())
        containerView!!.findViewById<ImageView>(R.id.orientationIv)
            .visibleOrGone(!isLandscape())
    }


    private fun showNationalDeviceErrorMode() {
        // Only the channel label is revealed for a national-device error, and only when it has
        // text.
        containerView!!.findViewById<TextView>(R.id.channelTv)
            .visibleOrGone(containerView!!.findViewById<TextView>(R.id.channelTv).text.isNotEmpty())
    }

    private fun startAlarm() {
        // Returns early while a sound is loaded, so the countdown's one-second calls do not
        // restart playback.
        if (mSoundId != -1) {
            return
        }
        // Each start builds a fresh pool, because stopAlarm releases and nulls the previous one.
        mSoundPool = SoundPool.Builder()
            .setMaxStreams(10)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            )
            .build()
        mSoundId = mSoundPool?.load(context, R.raw.camera_warning, Integer.MAX_VALUE)!!
        val currentMusicVolume = mVolumeChangeObserver!!.getCurrentMusicVolume().toFloat()
        // Volume is the music stream's share of its maximum. At 5 of 15 both channels play at
        // about 0.33.
        val volume = currentMusicVolume / mVolumeChangeObserver!!.getMaxMusicVolume()
        // Playback starts only when loading completes, using the volume taken at start. A loop
        // value of 1 repeats the sound once, and the returned stream ID enables later volume
        // changes.
        mSoundPool?.setOnLoadCompleteListener { soundPool, i, i2 ->
            mStreamId = mSoundPool?.play(mSoundId, volume, volume, 1, 1, 1f) ?: 0
        }
    }

    private fun updateAlarmVolume() {
        // Skips the change until a sound is loaded and its stream has started.
        if (mSoundId == -1) return
        if (mStreamId == 0) return
        val currentMusicVolume = mVolumeChangeObserver!!.getCurrentMusicVolume().toFloat()
        val volume = currentMusicVolume / mVolumeChangeObserver!!.getMaxMusicVolume()
        mSoundPool?.setVolume(mStreamId, volume, volume)
    }

    private fun stopAlarm() {
        // Resetting the IDs to their sentinels lets the next startAlarm build a new pool, and
        // keeps the volume methods from touching a stale stream.
        mSoundPool?.stop(mStreamId)
        mSoundPool?.release()
        mSoundPool = null
        mSoundId = -1
        mStreamId = 0
    }

    private fun releaseSoundPool() {
        // Also cancels pending countdown ticks, so no tick can restart the alarm after detach.
        mHandler.removeCallbacksAndMessages(null)
        mSoundPool?.stop(mStreamId)
        mSoundPool?.unload(mSoundId)
        mSoundPool?.release()
        mSoundId = -1
        mStreamId = 0
    }

    override fun onApplicationResumed() {
        // Restores the alarm to the current music volume after a pause has muted it.
        updateAlarmVolume()
    }

    override fun onApplicationPaused() {
        if (mSoundId == -1) return
        if (mStreamId == 0) return
        // Mutes the stream rather than stopping it, so the alarm keeps running and is heard again
        // on resume.
        mSoundPool?.setVolume(mStreamId, 0f, 0f)
    }
}
