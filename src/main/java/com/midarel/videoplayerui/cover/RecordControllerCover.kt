/*
 * Draws the record player's control overlay in two layouts, portrait bars and landscape bars with
 * a right-side toolbar, and keeps them in step with the player and with the shared group values.
 * Player events arrive in onPlayerEvent, which swaps play icons, feeds position and duration into
 * updateTimeProgress, and shows or hides the bars; taps and group-value changes go through
 * changeControllerState and onValueUpdate. Every show or hide path first clears view animations,
 * cancels both alpha animations and drops the pending auto-hide task, so at most one hide timer is
 * queued. Seeks from either seek bar or from the "seek" group value share mSeekProgress and one
 * delayed runnable, and progress redraws stay off from the moment a seek is queued until a later
 * player event turns them back on. Buttons respond only after onReceiverBind, which registers the
 * group listener and attaches every click and seek listener.
 */
package com.midarel.videoplayerui.cover

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf

import com.midarel.common.utils.gone
import com.midarel.common.utils.invisible
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.videoplayer.event.BundlePool
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayer.utils.TimeUtil
import com.midarel.videoplayerui.R

import kotlinx.android.extensions.LayoutContainer

/**
 * All views are looked up in containerView; the cover is itself the listener for both seek bars
 * and for the group keys returned by filterKeys.
 */
class RecordControllerCover(context: Context) : BaseAnimMenuCover(context), LayoutContainer, IReceiverGroup.OnGroupValueUpdateListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Picked once from the first duration seen in a -99019 event and reused for every time label;
     * set back to null on -99001 so the next media picks its own format.
     */
    private var mTimeFormat: String? = null
    /**
     * Gate for -99019 progress updates: sendSeekEvent clears it so incoming positions do not
     * overwrite the seek bars while a seek is queued, and events -99006, -99014, -99015 and -99016
     * set it again.
     */
    private var mTimerUpdateProgressEnable = true
    /**
     * Used only for the delayed seek runnable; the auto-hide task is posted on the cover view
     * instead.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Negative means no seek has been queued yet; mSeekEventRunnable sends nothing in that case.
     */
    private var mSeekProgress = -1
    private val TAG = "RecordControllerCover"
    /**
     * LayoutContainer view that every findViewById in this class searches.
     */
    override val containerView: View = getView()


    /**
     * One shared instance, so removeCallbacks can cancel whatever startHideControllerTask last
     * posted.
     */
    private val mHideControllerTask: Runnable by lazy {
        Runnable {
            hideControllerWithAnim()
        }
    }

    /**
     * 200 ms fade-in shared by all bars; because it is one object, cancelAnim stops it on every
     * bar at once.
     */
    private val mInAnim: AlphaAnimation by lazy {
        AlphaAnimation(0f, 1f).apply {
            duration = 200
        }
    }
    private val mOutAnim: AlphaAnimation by lazy {
        AlphaAnimation(1f, 0f).apply {
            duration = 200
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent?) {
        super.onSingleTapConfirmed(event)
        // In state 6 the tap is ignored, so the layout from showPlayCompleteState is not toggled
        // away.
        if (getPlayerStateGetter()?.state == 6) {
            return
        }
        if (isInPlaybackState()) {
            changeControllerState()
        }
    }

    override fun onDoubleTap(event: MotionEvent?) {
        if (isInPlaybackState()) {
            // Requests the opposite orientation, e.g. portrait now sends isLandscape = true.
            notifyReceiverEvent(-102, bundleOf("isLandscape" to !isLandscape()))
        }
    }


    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            //根据情况在播放或者暂停回调
            -99031 -> {
                // int_data 1 forces the bars on before the icons are chosen below.
                if (bundle?.getInt("int_data") == 1) {
                    showNotPlayState()
                }
                // State 3 shows the playing icon and, in landscape, arms the 5-second auto-hide;
                // any other state shows the pause icon and, in landscape, keeps the bars up with
                // no timer.
                when (getPlayerStateGetter()?.state) {
                    3 -> {
                        containerView.findViewById<ImageView>(R.id.playIv).setImageResource(R.drawable.icon_playing_white)
                        containerView.findViewById<ImageView>(R.id.landscapePlayIv).setImageResource(R.drawable.icon_playing_white)
                        if (isLandscape()) {
                            startHideControllerTask()
                        }
                    }
                    else -> {
                        containerView.findViewById<ImageView>(R.id.playIv).setImageResource(R.drawable.icon_pause_white)
                        containerView.findViewById<ImageView>(R.id.landscapePlayIv).setImageResource(R.drawable.icon_pause_white)
                        if (isLandscape()) {
                            getView().removeCallbacks(mHideControllerTask)
                            showControllerWithoutAnim()
                        }
                    }
                }
            }
            -99007 -> {
                hideControllerWithoutAnim()
            }
            -99006 -> {
                mTimerUpdateProgressEnable = true
            }
            -99015 -> {
                mTimerUpdateProgressEnable = true
                // Bars appear at once and then hide after 5000 ms unless touched.
                showControllerWithoutAnim()
                startHideControllerTask()
            }
            //播放完成
            -99016 -> {
                mTimerUpdateProgressEnable = true
                showPlayCompleteState()

            }
            //进度时间回调
            -99019 -> {
                // Positions are dropped while a seek is pending, so the bars keep the dragged
                // value.
                if (!mTimerUpdateProgressEnable) {
                    return
                }
                if (bundle != null) {
                    val currentPosition = bundle.getInt("int_arg1")
                    val duration = bundle.getInt("int_arg2")
                    // The format stays fixed for the media; a different duration in later events
                    // does not change it until -99001 clears it.
                    if (mTimeFormat == null) {
                        mTimeFormat = TimeUtil.getFormat(duration)
                    }
                    updateTimeProgress(currentPosition, duration)
                }
            }
            -99014 -> {
                mTimerUpdateProgressEnable = true
            }
            -99001 -> {
                mTimeFormat = null
                // Zeroes every time label and all three progress bars.
                updateTimeProgress(0, 0)
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        // The bars are shown only when the group value hasRetry is false; with a retry pending
        // nothing changes here.
        val groupValue = getGroupValue()
        val hasRetry = groupValue.getBoolean("hasRetry")
        if (!hasRetry) {
            showNotPlayState()
        }

    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        // -100000 shows the bars, -124 the default layout, -116 and -117 stop the download
        // spinner, -129 the no-record layout.
        when (eventCode) {
            -100000 -> {
                showNotPlayState()
            }
            -124 -> {
                showDefaultState()
            }
            -117, -116 -> {
                setDownloadCompleted()
            }
            -129 -> {
                showNoRecordState()
            }
        }

    }


    override fun onCreateCoverView(context: Context): View {
        // Inflated without a parent view.
        return View.inflate(context, R.layout.record_controller_cover, null)
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        // Only keys from filterKeys reach onValueUpdate; onReceiverUnBind removes this
        // registration.
        getGroupValue().registerOnGroupValueUpdateListener(this)
        initClickListener()
    }

    /**
     * Portrait and landscape controls are wired in pairs with the same actions: -114 for the star,
     * -115 for download after the spinner starts, -102 for orientation, -300 for capture.
     */
    private fun initClickListener() {
        containerView.findViewById<ImageView>(R.id.starIv).setOnClickListener {
            notifyReceiverEvent(-114, null)
        }
        containerView.findViewById<ImageView>(R.id.downloadIv).setOnClickListener {
            startDownload()
            notifyReceiverEvent(-115, null)
        }
        containerView.findViewById<ImageView>(R.id.centerPlayIv).setOnClickListener {
            // The center play layer is hidden before the data source is requested.
            gone(containerView.findViewById(R.id.centerPlayCl))
            requestPlayDataSource(null)
        }
        containerView.findViewById<ImageView>(R.id.orientationIv).setOnClickListener {
            notifyReceiverEvent(-102, bundleOf("isLandscape" to true))
        }
        containerView.findViewById<ImageView>(R.id.playIv).setOnClickListener {
            // State 3 pauses and records isPauseManual true; state 6 replays; every other state
            // resumes; the last two record isPauseManual false.
            if (getPlayerStateGetter()?.state == 3) {
                getGroupValue().putBoolean("isPauseManual", true)
                requestPause(null)
            } else if (getPlayerStateGetter()?.state == 6) {
                getGroupValue().putBoolean("isPauseManual", false)
                requestReplay(null)
            } else {
                getGroupValue().putBoolean("isPauseManual", false)
                requestResume(null)
            }
        }
        // Both seek bars share this listener, so onProgressChanged reads max from whichever bar
        // moved.
        containerView.findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(this)

        containerView.findViewById<ImageView>(R.id.landscapeBackIv).setOnClickListener {
            notifyReceiverEvent(-102, bundleOf("isLandscape" to false))
        }
        containerView.findViewById<ImageView>(R.id.landscapePlayIv).setOnClickListener {
            if (getPlayerStateGetter()?.state == 3) {
                getGroupValue().putBoolean("isPauseManual", true)
                requestPause(null)
            } else if (getPlayerStateGetter()?.state == 6) {
                getGroupValue().putBoolean("isPauseManual", false)
                requestReplay(null)
            } else {
                getGroupValue().putBoolean("isPauseManual", false)
                requestResume(null)
            }
        }
        containerView.findViewById<ImageView>(R.id.landscapeStarIv).setOnClickListener {
            notifyReceiverEvent(-114, null)
        }
        containerView.findViewById<AppCompatImageView>(R.id.landscapeDownloadIv).setOnClickListener {
            startDownload()
            notifyReceiverEvent(-115, null)
        }
        containerView.findViewById<SeekBar>(R.id.landscapeSeekBar).setOnSeekBarChangeListener(this)
        containerView.findViewById<ImageView>(R.id.rightCaptureIv).setOnClickListener {
            notifyReceiverEvent(-300, null)
        }
        containerView.findViewById<ImageView>(R.id.rightSpeakerIv).setOnClickListener {
            // The new speaker state is the inverse of the icon's current selection.
            changeSpeakerState(!it.isSelected)
        }
        // Playback speed and the capture group start hidden at bind time.
        gone(containerView.findViewById(R.id.playSpeedTv))
        visibleOrGone(containerView.findViewById(R.id.captureGp), false)
    }

    /**
     * Both download icons get the loading drawable, tinted white only when toDrawable returns
     * non-null, and both spin with the same inherited mRotateAnimation; setDownloadCompleted
     * undoes this.
     */
    private fun startDownload() {
        containerView.findViewById<AppCompatImageView>(R.id.landscapeDownloadIv).setImageDrawable(R.drawable.icon_loading_vc.toDrawable()?.apply {
            setTint(Color.WHITE)
        })
        containerView.findViewById<AppCompatImageView>(R.id.landscapeDownloadIv).startAnimation(mRotateAnimation)
        containerView.findViewById<ImageView>(R.id.downloadIv).setImageDrawable(R.drawable.icon_loading_vc.toDrawable()?.apply {
            setTint(Color.WHITE)
        })
        containerView.findViewById<ImageView>(R.id.downloadIv).startAnimation(mRotateAnimation)
    }

    private fun setDownloadCompleted() {
        // The shared rotation is cancelled first, then each icon drops it and gets its download
        // image back.
        mRotateAnimation.cancel()
        containerView.findViewById<ImageView>(R.id.downloadIv).clearAnimation()
        containerView.findViewById<ImageView>(R.id.downloadIv).setImageResource(R.drawable.icon_download)
        containerView.findViewById<AppCompatImageView>(R.id.landscapeDownloadIv).clearAnimation()
        containerView.findViewById<AppCompatImageView>(R.id.landscapeDownloadIv).setImageResource(R.drawable.icon_download)
    }

    /**
     * One pair of values drives every time label and bar, e.g. current 65000 and duration 300000
     * give all three bars max 300000 and progress 65000.
     */
    private fun updateTimeProgress(current: Int, duration: Int) {
        setLeftTime(current)
        setRightTime(duration)
        setTimeProgress(current, duration)
    }

    private fun setLeftTime(current: Int) {
        val time = TimeUtil.getTime(mTimeFormat, current)
        containerView.findViewById<TextView>(R.id.currentTimeTv).text = time
        containerView.findViewById<TextView>(R.id.landscapeCurrentTimeTv).text = time
        containerView.findViewById<TextView>(R.id.seekInfoCurrentTv).text = time
    }

    private fun setRightTime(duration: Int) {
        val time = TimeUtil.getTime(mTimeFormat, duration)
        containerView.findViewById<TextView>(R.id.totalTimeTv).text = time
        containerView.findViewById<TextView>(R.id.landscapeTotalTimeTv).text = time
        containerView.findViewById<TextView>(R.id.seekInfoTotalTv).text = time
    }

    private fun setTimeProgress(current: Int, duration: Int) {
        // max is set before progress on each bar so the new progress is clamped against the new
        // max, not the old one.
        containerView.findViewById<SeekBar>(R.id.seekBar).max = duration
        containerView.findViewById<SeekBar>(R.id.seekBar).progress = current
        containerView.findViewById<SeekBar>(R.id.landscapeSeekBar).max = duration
        containerView.findViewById<SeekBar>(R.id.landscapeSeekBar).progress = current
        containerView.findViewById<ProgressBar>(R.id.seekInfoPb).max = duration
        containerView.findViewById<ProgressBar>(R.id.seekInfoPb).progress = current
    }

    private fun startHideControllerTask() {
        // Removing first means repeated calls restart a single 5000 ms countdown instead of
        // stacking tasks.
        getView().removeCallbacks(mHideControllerTask)
        getView().postDelayed(mHideControllerTask, 5000)
    }

    private fun changeControllerState() {
        // The bars count as shown if the landscape top bar or the portrait bottom bar is visible,
        // covering whichever layout is active.
        if (containerView.findViewById<View>(R.id.landscapeTopBar).isVisible()
                || containerView.findViewById<View>(R.id.verticalBottomBar).isVisible()) {
            hideControllerWithAnim()
        } else {
            showControllerWithAnim()
            startHideControllerTask()
        }
    }

    /**
     * Shows the bars for the current orientation and hides the other orientation's bars. The
     * bottom bar and right toolbar are shown only in state 3; otherwise the bottom bar is made
     * invisible, keeping its space, and the toolbar is gone.
     */
    private fun showControllerWithoutAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        if (isLandscape()) {
            gone(containerView.findViewById(R.id.verticalTopBar))
            gone(containerView.findViewById(R.id.verticalBottomBar))
            visible(containerView.findViewById(R.id.landscapeTopBar))
            if (getPlayerStateGetter()?.state == 3) {
                visible(containerView.findViewById(R.id.rightToolBar))
                visible(containerView.findViewById(R.id.landscapeBottomBar))
            } else {
                gone(containerView.findViewById(R.id.rightToolBar))
                invisible(containerView.findViewById(R.id.landscapeBottomBar))
            }

        } else {
            gone(containerView.findViewById(R.id.landscapeTopBar))
            gone(containerView.findViewById(R.id.landscapeBottomBar))
            gone(containerView.findViewById(R.id.rightToolBar))
            visible(containerView.findViewById(R.id.verticalTopBar))
            if (getPlayerStateGetter()?.state == 3) {
                visible(containerView.findViewById(R.id.verticalBottomBar))
            } else {
                invisible(containerView.findViewById(R.id.verticalBottomBar))
            }
        }
        // With forestFireMode set, the center play layer stays hidden even while the bars are
        // shown.
        if (getGroupValue().getBoolean("forestFireMode")) {
            gone(containerView.findViewById(R.id.centerPlayCl))

        }
    }

    /**
     * Visibility is set to gone before the 200 ms fade-out starts on each bar of the current
     * orientation.
     */
    internal fun hideControllerWithAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        if (isLandscape()) {

            gone(containerView.findViewById(R.id.landscapeTopBar))
            gone(containerView.findViewById(R.id.landscapeBottomBar))
            gone(containerView.findViewById(R.id.rightToolBar))
            containerView.findViewById<View>(R.id.landscapeTopBar).startAnimation(mOutAnim)
            containerView.findViewById<View>(R.id.landscapeBottomBar).startAnimation(mOutAnim)
            containerView.findViewById<View>(R.id.rightToolBar).startAnimation(mOutAnim)
        } else {
            gone(containerView.findViewById(R.id.verticalTopBar))

            gone(containerView.findViewById(R.id.verticalBottomBar))
            containerView.findViewById<View>(R.id.verticalTopBar).startAnimation(mOutAnim)
            containerView.findViewById<View>(R.id.verticalBottomBar).startAnimation(mOutAnim)
        }
    }

    /**
     * Unlike showControllerWithoutAnim, the bottom bar and right toolbar are shown whatever the
     * player state.
     */
    private fun showControllerWithAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        if (isLandscape()) {
            visible(containerView.findViewById(R.id.landscapeTopBar))
            visible(containerView.findViewById(R.id.landscapeBottomBar))
            visible(containerView.findViewById(R.id.rightToolBar))
            containerView.findViewById<View>(R.id.landscapeTopBar).startAnimation(mInAnim)
            containerView.findViewById<View>(R.id.landscapeBottomBar).startAnimation(mInAnim)
            containerView.findViewById<View>(R.id.rightToolBar).startAnimation(mInAnim)
        } else {
            visible(containerView.findViewById(R.id.verticalTopBar))
            visible(containerView.findViewById(R.id.verticalBottomBar))
            containerView.findViewById<View>(R.id.verticalTopBar).startAnimation(mInAnim)
            containerView.findViewById<View>(R.id.verticalBottomBar).startAnimation(mInAnim)
        }
        if (getGroupValue().getBoolean("forestFireMode")) {
            gone(containerView.findViewById(R.id.centerPlayCl))

        }
    }

    /**
     * Hides only the current orientation's bars; the other set is left as it is.
     */
    private fun hideControllerWithoutAnim() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        if (isLandscape()) {
            gone(containerView.findViewById(R.id.landscapeTopBar))
            gone(containerView.findViewById(R.id.landscapeBottomBar))
            gone(containerView.findViewById(R.id.rightToolBar))
        } else {
            gone(containerView.findViewById(R.id.verticalTopBar))
            gone(containerView.findViewById(R.id.verticalBottomBar))
        }
    }

    /**
     * All five bars are cleared whatever the orientation, so no fade left over from the other
     * layout keeps running.
     */
    private fun clearAnim() {
        containerView.findViewById<View>(R.id.verticalTopBar).clearAnimation()
        containerView.findViewById<View>(R.id.verticalBottomBar).clearAnimation()
        containerView.findViewById<View>(R.id.landscapeTopBar).clearAnimation()
        containerView.findViewById<View>(R.id.landscapeBottomBar).clearAnimation()
        containerView.findViewById<View>(R.id.rightToolBar).clearAnimation()
    }

    /**
     * Cancels the two shared alpha animation objects, which affects every bar using them.
     */
    private fun cancelAnim() {
        mInAnim.cancel()
        mOutAnim.cancel()
    }

    override fun onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow()
        // The timer is dropped so the hide task does not run once the cover has left the window.
        getView().removeCallbacks(mHideControllerTask)
        cancelAnim()
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        getGroupValue().unregisterOnGroupValueUpdateListener(this)
        // Detaches the portrait seek bar's listener.
        containerView.findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(null)
    }


    override fun filterKeys(): Array<String> {
        // Only these four group keys are delivered to onValueUpdate.
        return arrayOf("isLandscape", "seek", "isVideoStared", "isSpeakerDefaultOn")
    }

    override fun onValueUpdate(key: String?, value: Any?) {
        when (key) {
            "isLandscape" -> {
                // A spin still running is restarted so the download spinner keeps going after the
                // orientation change.
                if (mRotateAnimation.hasStarted() && !mRotateAnimation.hasEnded()) {
                    mRotateAnimation.reset()
                    mRotateAnimation.start()
                }
                // State 6 redraws the completion layout; otherwise bars that were shown are
                // redrawn for the new orientation with a fresh timer, and hidden bars stay hidden.
                if (getPlayerStateGetter()?.state == 6) {
                    showPlayCompleteState()
                } else if (containerView.findViewById<View>(R.id.landscapeTopBar).isVisible() ||
                        containerView.findViewById<View>(R.id.verticalBottomBar).isVisible()) {
                    showControllerWithoutAnim()
                    startHideControllerTask()
                }
            }
            "isVideoStared" -> {
                if (value is Boolean) {
                    // The star selection is mirrored on both layouts.
                    containerView.findViewById<ImageView>(R.id.starIv).isSelected = value
                    containerView.findViewById<ImageView>(R.id.landscapeStarIv).isSelected = value
                }
            }
            "isSpeakerDefaultOn" -> {
                if (value is Boolean) {
                    containerView.findViewById<ImageView>(R.id.rightSpeakerIv).isSelected = value
                }
            }
            "seek" -> {
                if(value is Int){
                    // A seek set through the group value takes the same delayed path as a seek bar
                    // release.
                    sendSeekEvent(value)
                }
            }
        }
    }


    private fun changeSpeakerState(isSoundOn: Boolean) {
        // Sends -109 with the sound flag, then updates the icon's selected state.
        notifyReceiverEvent(-109, bundleOf("sound" to  isSoundOn))
        containerView.findViewById<ImageView>(R.id.rightSpeakerIv).isSelected = isSoundOn
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags update the labels; the progress set by setTimeProgress has fromUser
        // false and does not loop back here.
        if (fromUser) {
            updateTimeProgress(progress, seekBar.max)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // While dragging, the auto-hide timer is cancelled and the seek info panel is shown;
        // release does not re-arm the timer.
        getView().removeCallbacks(mHideControllerTask)
        visible(containerView.findViewById(R.id.seekInfoLayout))
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // The released position is queued, and then the seek info panel is hidden.
        sendSeekEvent(seekBar.progress)
        gone(containerView.findViewById(R.id.seekInfoLayout))
    }

    // seek 请求延迟 300ms 发出，连续拖动时只发送最后一次
    private fun sendSeekEvent(progress: Int) {
        // E.g. progress 120000 then 125000 within 300 ms: the first post is removed, so only one
        // request with 125000 is sent.
        mTimerUpdateProgressEnable = false
        mSeekProgress = progress
        mHandler.removeCallbacks(mSeekEventRunnable)
        mHandler.postDelayed(mSeekEventRunnable, 300L)
    }

    private val mSeekEventRunnable = Runnable {
        // mSeekProgress is never reset here, so a later run resends the last stored value.
        if (mSeekProgress < 0) {
            return@Runnable
        }
        // The seek target goes under int_data in a Bundle taken from BundlePool.
        val bundlePool = BundlePool.obtain()
        bundlePool.putInt("int_data", mSeekProgress)
        requestSeek(bundlePool)
    }


    private fun showNotPlayState() {
        // Not-playing state simply shows the bars at once with the current orientation rules.
        showControllerWithoutAnim()
    }

    /**
     * Cancels any pending hide so the completion layout stays. The right toolbar and both bottom
     * bars are hidden; landscape keeps its top bar, and portrait leaves its top bar as it was.
     */
    private fun showPlayCompleteState() {
        clearAnim()
        cancelAnim()
        getView().removeCallbacks(mHideControllerTask)
        gone(containerView.findViewById(R.id.rightToolBar))
        if (isLandscape()) {
            gone(containerView.findViewById(R.id.verticalBottomBar))
            visible(containerView.findViewById(R.id.landscapeTopBar))
            gone(containerView.findViewById(R.id.landscapeBottomBar))
        } else {
            gone(containerView.findViewById(R.id.verticalBottomBar))
            gone(containerView.findViewById(R.id.landscapeTopBar))
            gone(containerView.findViewById(R.id.landscapeBottomBar))
        }
    }

    /**
     * Default layout: portrait top bar and center play layer visible, no-record layer gone;
     * showNoRecordState reverses all three.
     */
    private fun showDefaultState() {
        visible(containerView.findViewById(R.id.verticalTopBar))
        visible(containerView.findViewById(R.id.centerPlayCl))
        gone(containerView.findViewById(R.id.recordNotExistCl))
    }

    private fun showNoRecordState() {
        gone(containerView.findViewById(R.id.verticalTopBar))
        gone(containerView.findViewById(R.id.centerPlayCl))
        visible(containerView.findViewById(R.id.recordNotExistCl))
    }
}
