/*
 * Shows and hides a video player overlay made of a top bar, bottom bar and right toolbar, either
 * instantly or with a 200 ms fade, in response to taps, player and error events, events from other
 * receivers and shared group values. Each show or hide method first clears view animations,
 * cancels both fades and removes the pending auto-hide Runnable, so a newer change supersedes
 * anything still pending. The auto-hide is posted for 5 seconds only while the player state is 3.
 * Showing or hiding the whole controller also broadcasts event -122 tagged eventFromSelf, which
 * onReceiverEvent uses to drop its own echo.
 */
package com.midarel.videoplayerui.cover

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.toTcpSpeed
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayerui.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.playback_controller_cover.view.*

class PlaybackControllerCover  constructor(context: Context?):BaseAnimMenuCover(context), LayoutContainer,
        IReceiverGroup.OnGroupValueUpdateListener {
    private val TAG = "PlaybackControllerCover"

    // Synthetic lookups such as containerView.topBar resolve against this view through
    // LayoutContainer.
    override val containerView = getView()

    // A single lazily created Runnable, so removeCallbacks can cancel an earlier post before a new
    // one and at most one auto-hide is pending.
    private val mHideControllerTask by lazy {
        Runnable {
            hideControllerWithAnim()
        }
    }

    // One fade-in and one fade-out object are shared by all three bars, so cancelAnim cancels them
    // with two calls.
    private val mInAnim by lazy {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 200
        alphaAnimation
    }
    private val mOutAnim by lazy {
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 200
        alphaAnimation
    }


    // While playing, a tap toggles the controller; in any other state it only shows it instantly
    // with no auto-hide scheduled, so the controls stay up while paused.
    override fun onSingleTapConfirmed(event: MotionEvent?) {
        super.onSingleTapConfirmed(event)
        //播放状态才支持单击事件
        if (isInPlaybackState()) {
            if (getPlayerStateGetter()?.isPlaying == true) {
                changeControllerState()
                return
            }
        }
        showControllerWithoutAnim()
    }

    override fun onDoubleTap(event: MotionEvent?) {
          // Asks for the opposite orientation through event -102; this cover's own layout change
          // happens later in onValueUpdate when the isLandscape group value changes.
          notifyReceiverEvent(-102, bundleOf("isLandscape" to !isLandscape()))
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99031 -> {
                bundle?.let {
                    // int_data 1 and 0 both end up in showControllerWithoutAnim; any other value
                    // is ignored.
                    if (it.getInt("int_data") == 1) {
                        showNotPlayState()
                    } else if (it.getInt("int_data") == 0) {
                        showControllerWithoutAnim()
                    }
                }
            }
            -99023, -99022 -> {
                showControllerWithoutAnim()
            }
            -99015, -99006 -> {
                // Order matters: showControllerWithoutAnim removes any pending hide, so the timer
                // must be started after it.
                showControllerWithoutAnim()
                startHideControllerTask()
            }
            -99013, -99008 -> {
                hideTopAndRightWithoutAnim()
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // After an error the controller is forced visible unless the shared hasRetry flag is set.
        if (groupValue.getBoolean("hasRetry").not()) {
            showNotPlayState()
        }
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -100000 -> {
                showNotPlayState()
            }
            -125 -> {
                bundle?.let {
                    it.get("tcpSpeed")?.let { speed ->
                        if (speed is Long)
                            updateTcpSpeed(speed)
                    }
                }
            }

            -126 -> {
                bundle?.let {
                    it.get("pauseControllerHideTask")?.let { pauseHideTask ->
                        if (pauseHideTask is Boolean) {
                            // True restarts the 5-second countdown; false shows the controller and
                            // clears the countdown, keeping it up until something else hides it.
                            if (pauseHideTask) {
                                startHideControllerTask()
                            } else {
                                showControllerWithoutAnim()
                            }
                        }
                    }
                }
            }
            -122 -> {
                bundle?.let {
                    // This cover sends -122 itself from notifyHideTimeLine; returning on
                    // eventFromSelf=true keeps it from acting on the event it just sent.
                    it.get("eventFromSelf")?.let {
                        if (it is Boolean && it) {
                            return
                        }
                    }
                    it.get("needTimeLineHide")?.let {
                        if (it is Boolean) {
                            // From other senders, true hides the controller instantly, but false
                            // does not show it; it only restarts the timer, which posts only in
                            // state 3.
                            if (it) {
                                hideControllerWithoutAnim()
                            } else {
                                startHideControllerTask()
                            }
                        }
                    }
                }

            }
            -99016 -> {
                bundle?.let {
                    it.get("playBackHasNext")?.let {
                        // it == true compares Any? to true, so only a Boolean true suppresses the
                        // not-play state; a missing key or bundle shows it.
                        if (it == true) {
                            return
                        }
                    }
                }
                showNotPlayState()
            }
        }

    }

    private fun updateTcpSpeed(tcpSpeed: Long) {
        // Speed updates are dropped while the player state is 4.
        if (getPlayerStateGetter()?.state == 4) {
            return
        }
        //这里设置tcp的回调数据
        containerView.findViewById<TextView>(R.id.speedTv).text = tcpSpeed.toTcpSpeed()
    }

    // Inflated without a parent.
    override fun onCreateCoverView(context: Context?): View {
        return View.inflate(context, R.layout.playback_controller_cover, null)
    }

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        // Attaching always starts with the controller visible and no auto-hide pending.
        showControllerWithoutAnim()
    }

    fun getTouchView(): View{
        return containerView.findViewById(R.id.touchView)
    }

    // The listener is registered here and removed in onReceiverUnBind, so group values are
    // observed only while bound.
    override fun onReceiverBind() {
        super.onReceiverBind()
        groupValue.registerOnGroupValueUpdateListener(this)
        containerView.apply {
            initClickListener()
        }
    }

    private fun initClickListener(){
        containerView.backIv.setOnClickListener {
            notifyReceiverEvent(-100, null)
        }
        containerView.dateTv.setOnClickListener {
            notifyReceiverEvent(-106, null)
            hideControllerWithAnim()
        }
        containerView.playIv.setOnClickListener {
            // isSelected on playIv means paused by the user: the first tap pauses and selects it,
            // the next resumes and clears it, and isPauseManual mirrors the same flag.
            if (it.isSelected) {
                requestResume(null)
                containerView.playIv.setImageResource(R.drawable.icon_playing_white)
                groupValue.putBoolean("isPauseManual", false)
            } else {
                requestPause(null)
                containerView.playIv.setImageResource(R.drawable.icon_pause_white)
                groupValue.putBoolean("isPauseManual", true)
            }
            it.isSelected = !it.isSelected
        }

        containerView.playBack5sIv.setOnClickListener {
            // The target is the current position minus or plus 5000, passed without clamping; at
            // position 3000 the back button requests -2000.
            requestSeek(bundleOf("int_data" to getPlayerStateGetter()!!.getCurrentPosition() - 5000))
        }
        containerView.playFor5sIv.setOnClickListener {
            requestSeek(bundleOf("int_data" to getPlayerStateGetter()!!.getCurrentPosition() + 5000))
        }
        containerView.playSpeedTv.visible()
        containerView.playSpeedTv.setOnClickListener {
            notifyReceiverEvent(-107, null)
            hideControllerWithAnim()
        }
        containerView.rightCaptureIv.setOnClickListener {
            notifyReceiverEvent(-300, null)
        }
        containerView.rightSpeakerBg.setOnClickListener {
            // Toggles relative to rightSpeakerIv's selected state, which changeSpeakerState then
            // updates, so that view holds the sound state.
            changeSpeakerState(!containerView.findViewById<ImageView>(R.id.rightSpeakerIv).isSelected)
        }
        containerView.findViewById<Group>(R.id.captureGp).visibleOrGone(false)

    }

    // Removing first means repeated calls reset the 5-second countdown instead of stacking posts;
    // outside state 3 the call only cancels.
    private fun startHideControllerTask() {
        getView().removeCallbacks(mHideControllerTask)
        if (getPlayerStateGetter()?.state == 3 ){//是播放的状态
            getView().postDelayed(mHideControllerTask, 5 * 1000)
        }
    }

    private fun changeControllerState() {
        // topBar's visibility stands for the visibility of the whole controller.
        if (containerView.topBar.isVisible()) {
            hideControllerWithAnim()
        } else {
            showControllerWithAnim()
            startHideControllerTask()
        }
    }

    private fun showControllerWithoutAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        containerView.topBar.visible()
        containerView.bottomBar.visible()

        // The instant show reveals rightToolBar only in state 3, unlike showControllerWithAnim,
        // which always reveals it.
        if (getPlayerStateGetter()?.state == 3 ){//播放的状态
            containerView.rightToolBar.visible()
        } else {
            containerView.rightToolBar.gone()
        }
        notifyHideTimeLine(false)
        // Paddings depend on orientation, so they are reapplied on every show.
        fitUI(isLandscape())
    }

    private fun hideControllerWithAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        // Visibility is switched first and each bar then gets the shared fade-out.
        containerView.topBar.gone()
        containerView.bottomBar.gone()
        containerView.rightToolBar.gone()
        containerView.topBar.startAnimation(mOutAnim)
        containerView.bottomBar.startAnimation(mOutAnim)
        containerView.rightToolBar.startAnimation(mOutAnim)
        notifyHideTimeLine(true)
    }

    private fun showControllerWithAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        containerView.topBar.visible()
        containerView.bottomBar.visible()
        containerView.rightToolBar.visible()
        containerView.topBar.startAnimation(mInAnim)
        containerView.bottomBar.startAnimation(mInAnim)
        containerView.rightToolBar.startAnimation(mInAnim)
        notifyHideTimeLine(false)
        fitUI(isLandscape())
    }

    private fun hideControllerWithoutAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        containerView.topBar.gone()
        containerView.bottomBar.gone()
        containerView.rightToolBar.gone()
        notifyHideTimeLine(true)
    }

    private fun hideTopAndRightWithoutAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        containerView.topBar.gone()
        containerView.bottomBar.gone()
        containerView.rightToolBar.gone()
        notifyHideTimeLine(true)
    }

    // eventFromSelf=true is what lets onReceiverEvent ignore this event when it comes back.
    private fun notifyHideTimeLine(isHide: Boolean) {
        //发送时间轴的事件
        notifyReceiverEvent(
            -122,
            bundleOf("needTimeLineHide" to isHide, "eventFromSelf" to true)
        )
    }


    private fun showBottomBarWithoutAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        if (isLandscape()) {
            containerView.bottomBar.visible()
        }
    }


    // Detaches running animations from the views, while cancelAnim stops the shared objects; the
    // show and hide paths call both so the next start begins fresh.
    private fun clearAnim() {
        containerView.topBar.clearAnimation()
        containerView.bottomBar.clearAnimation()
        containerView.rightToolBar.clearAnimation()
    }

    private fun cancelAnim() {
        mInAnim.cancel()
        mOutAnim.cancel()
    }


    override fun onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow()
        // Removing the callback here keeps the hide Runnable from running after the cover leaves
        // the window.
        getView().removeCallbacks(mHideControllerTask)
        cancelAnim()
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(this)
    }

    // These are the keys onValueUpdate handles.
    override fun filterKeys(): Array<String> {
        return arrayOf(
            "isLandscape",
            "cameraName",
            "noPlayback",
            "selectedDate"
        )
    }

    override fun onValueUpdate(key: String?, value: Any?) {
        when (key) {
            "isLandscape" -> {
                if (value == null) {
                    return
                }
                // With noPlayback set the controller stays shown whatever the orientation.
                if (groupValue.getBoolean("noPlayback")) {
                    showControllerWithoutAnim()
                    return
                }
                if (value is Boolean) {
                    // The controller is hidden first; landscape (true) then reshows it with no
                    // auto-hide, while portrait reshows it with the 5-second timer only if
                    // topBar.isVisible() still reports true after the hide.
                    hideControllerWithoutAnim()
                    if (value || containerView.topBar.isVisible()) {
                        showControllerWithoutAnim()
                        if (value)
                            return
                        startHideControllerTask()
                    }
                }
            }
            "cameraName" -> {
                // A null value shows as the text "null", since Kotlin's toString on null returns
                // that.
                containerView.cameraNameTv.text = value.toString()
            }
            "noPlayback" -> {
                if (value is Boolean && value){
                    showControllerWithoutAnim()
                }
            }
            "selectedDate" -> {
                // Only a Long is formatted, with TIME_PATTERN_20; other types leave the text
                // unchanged.
                if (value is Long) {
                    //日历显示日期
                    containerView.dateTv.text = DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_20, value)
                }
            }
        }
    }

    // Sends the new flag as event -109 and stores it in rightSpeakerIv's selection, which the next
    // click reads.
    private fun changeSpeakerState(isSoundOn: Boolean) {
        notifyReceiverEvent(-109, bundleOf("sound" to isSoundOn))
        containerView.findViewById<ImageView>(R.id.rightSpeakerIv).isSelected = isSoundOn
    }

    private fun showNotPlayState() {
        showControllerWithoutAnim()
    }

    private fun fitUI(isLandscape: Boolean) {
        //fit全面屏
        val hPadding = if (isLandscape) DensityUtil.dp2px(16f) else DensityUtil.dp2px(20f)
        val topPadding = if (isLandscape) DensityUtil.dp2px(29f) else DensityUtil.dp2px(11f)
        val bottomPadding = if (isLandscape) DensityUtil.dp2px(0f) else DensityUtil.dp2px(12f)
        containerView.topBar.setPadding(hPadding, topPadding, hPadding, containerView.topBar.paddingBottom)
        containerView.bottomBar.setPadding(
            containerView.bottomBar.paddingLeft,
            containerView.bottomBar.paddingTop,
            containerView.bottomBar.paddingRight,
            bottomPadding
        )
    }
}
