/*
 * A cover drawn over a video player that shows a bottom bar with a play button, seek bar and time
 * labels, plus a panel for when there is no record. Player events from the receiver group set the
 * play icon, the time labels and whether the bar is shown. Changes to "isLandscape" and "seek"
 * reach onValueUpdate only between onReceiverBind, which registers the listener, and
 * onReceiverUnBind, which removes it. In portrait a tap fades the bar in or out, and a task posted
 * on the view hides it 5 seconds after it is shown. Seek-bar drags and "seek" values both go
 * through sendSeekEvent, which stops timer-driven progress until certain player events turn it
 * back on.
 */
package com.midarel.videoplayerui.cover

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.midarel.common.utils.SLog
import com.midarel.common.utils.gone
import com.midarel.common.utils.invisible
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.visible
import com.midarel.videoplayer.event.BundlePool
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayer.utils.TimeUtil
import com.midarel.videoplayerui.R

import kotlinx.android.extensions.LayoutContainer

@Suppress("NAME_SHADOWING")
class RecordPreviewControllerCover(context: Context) : BaseAnimMenuCover(context),
    LayoutContainer, IReceiverGroup.OnGroupValueUpdateListener,
    SeekBar.OnSeekBarChangeListener {
    private val TAG = "RecordControllerCover"

    /**
     * Root of the inflated cover layout; every view lookup in this class goes through it.
     */
    override val containerView: View = getView()
    /**
     * While false, -99019 timer ticks are ignored, so a pending seek position is not overwritten
     * by older playback times. sendSeekEvent clears it, and -99015, -99014, -99016 and -99006 set
     * it again.
     */
    private var mTimerUpdateProgressEnable = true

    /**
     * Posted on the view by startHideControllerTask; every show and hide path removes it first, so
     * at most one hide is pending.
     */
    private val mHideControllerTask: Runnable by lazy {
        Runnable {
            hideControllerWithAnim()
        }
    }
    /**
     * Lazily built 200 ms fades; cancelAnim touches both, so it also creates them.
     */
    private val mInAnim: AlphaAnimation by lazy {
        AlphaAnimation(0.0f, 1.0f).apply {
            duration = 200
        }
    }
    private val mOutAnim: AlphaAnimation by lazy {
        AlphaAnimation(1.0f, 0.0f).apply {
            duration = 200
        }
    }
    /**
     * Used only for the seek debounce; the hide task is posted on the view instead.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mTimeFormat: String? = null
    /**
     * Stays -1 until the first seek, and the runnable does nothing while it is negative.
     */
    private var mSeekProgress = -1
    private val mSeekEventRunnable = Runnable {
        if (mSeekProgress < 0) {
            return@Runnable
        }
        // For example, a drag released at 42000 sends a bundle with "int_data" = 42000 through
        // requestSeek.
        val bundle = BundlePool.obtain().apply { putInt("int_data", mSeekProgress) }
        requestSeek(bundle)
    }

    override fun onSingleTapConfirmed(event: MotionEvent?) {
        super.onSingleTapConfirmed(event)
        val playerStateGetter = playerStateGetter
        // Taps are ignored in state 6, and otherwise only toggle the bar while isInPlaybackState
        // holds.
        if (playerStateGetter != null && playerStateGetter.state == 6) {
            return
        }
        if (isInPlaybackState) {
            changeControllerState()
        }
    }

    /**
     * The empty body without a super call means a double tap does nothing on this cover.
     */
    override fun onDoubleTap(event: MotionEvent?) {
    }


    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99031 -> {
                // An "int_data" of 1 first re-shows the bar; the icon below is then chosen from
                // the player state either way.
                if (bundle != null && bundle.getInt("int_data") == 1) {
                    showNotPlayState()
                }
                val playerStateGetter = playerStateGetter
                // State 3 gets the playing icon and, in landscape, a scheduled hide; any other
                // state gets the pause icon and, in landscape, the pending hide is cancelled.
                if (playerStateGetter != null && playerStateGetter.state == 3) {
                    containerView.findViewById<ImageView>(R.id.playIv)
                        .setImageResource(R.drawable.icon_playing_white)
                    if (isLandscape) {
                        startHideControllerTask()

                    }
                } else {
                    containerView.findViewById<ImageView>(R.id.playIv)
                        .setImageResource(R.drawable.icon_pause_white)
                    if (isLandscape) {
                        view.removeCallbacks(mHideControllerTask)
                        showControllerWithoutAnim()
                    }
                }
            }
            -99019 -> {
                if (!mTimerUpdateProgressEnable) {
                    return
                }
                if (bundle != null) {
                    val currentTime = bundle.getInt("int_arg1")
                    val totalTime = bundle.getInt("int_arg2")
                    // The format is picked once from the first total time and kept until -99001
                    // clears it, so every tick in between formats the same way.
                    if (mTimeFormat == null) {
                        mTimeFormat = TimeUtil.getFormat(totalTime)
                    }
                    updateTimeProgress(currentTime, totalTime)
                }
            }
            -99015 -> {
                mTimerUpdateProgressEnable = true
                showControllerWithoutAnim()
                startHideControllerTask()
            }
            -99014 -> {
                mTimerUpdateProgressEnable = true
            }
            -99001 -> {
                // Resets the labels and bar to zero; the next timer tick picks a fresh format from
                // its total time.
                mTimeFormat = null
                updateTimeProgress(0, 0)
            }
            -99016 -> {
                mTimerUpdateProgressEnable = true
                showPlayCompleteState()
            }
            -99007 -> {
                hideControllerWithoutAnim()
            }
            -99006 -> {
                mTimerUpdateProgressEnable = true
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        val groupValue = groupValue
        // When the group value says a retry exists, the bar is left as it is.
        val hasRetry = groupValue.getBoolean("hasRetry")
        if (!hasRetry) {
            showNotPlayState()
        }
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -100000 -> {
                showNotPlayState()
            }
            -124 -> {
                showDefaultState()
            }
            -129 -> {
                showNoRecordState()
            }

        }
    }

    override fun onCreateCoverView(context: Context?): View {
        return View.inflate(context, R.layout.record_preview_controller_cover, null)
    }

    override fun onReceiverBind() {
        super.onReceiverBind()
        // Registers for group-value changes so that onValueUpdate receives the keys from
        // filterKeys.
        groupValue.registerOnGroupValueUpdateListener(this)
        val context: Any? = context
        if (context is Activity) {
            val view = containerView.findViewById<View>(R.id.verticalBottomBar)

            // Lifts the bottom bar above the navigation bar; for any other kind of context the
            // margin is left unchanged.
            view.setMarginBottom(ImmersionBar.getNavigationBarHeight(context))
        } else if (context is Fragment) {
            val view = containerView.findViewById<View>(R.id.verticalBottomBar)
            view.setMarginBottom(ImmersionBar.getNavigationBarHeight(context))
        }
        initClickListener()
    }

    private fun initClickListener() {
        containerView.findViewById<ImageView>(R.id.orientationIv)
            .setOnClickListener {
                notifyReceiverEvent(-102, bundleOf("isLandscape" to true))
            }
        containerView.findViewById<ImageView>(R.id.playIv)
            .setOnClickListener {
                val playerStateGetter = playerStateGetter
                // State 3 pauses and records "isPauseManual" as true; state 6 replays; any other
                // state resumes. Both of those clear the flag.
                if (playerStateGetter != null && playerStateGetter.state == 3) {
                    groupValue.putBoolean("isPauseManual", true)
                    SLog.D("请求暂停")
                    requestPause(null)
                } else if (playerStateGetter != null && playerStateGetter.state == 6) {
                    groupValue.putBoolean("isPauseManual", false)
                    requestReplay(null)
                } else {
                    groupValue.putBoolean("isPauseManual", false)
                    requestResume(null)
                }
            }
        // Removed again in onReceiverUnBind.
        containerView.findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(this)
    }

    /**
     * Both labels use the same mTimeFormat. For example, 30000 of 120000 gives a seek bar with max
     * 120000 and progress 30000, so the thumb sits at one quarter.
     */
    private fun updateTimeProgress(currentTime: Int, totalTime: Int) {
        setLeftTime(currentTime)
        setRightTime(totalTime)
        setTimeProgress(currentTime, totalTime)
    }


    private fun setLeftTime(time: Int) {
        val timeText = TimeUtil.getTime(mTimeFormat, time)
        val currentTimeTv: TextView = containerView.findViewById(R.id.currentTimeTv)
        currentTimeTv.text = timeText
    }


    private fun setRightTime(time: Int) {
        val timeText = TimeUtil.getTime(mTimeFormat, time)
        val totalTimeTv: TextView = containerView.findViewById(R.id.totalTimeTv)
        totalTimeTv.text = timeText
    }


    private fun setTimeProgress(currentTime: Int, totalTime: Int) {
        val seekBar: SeekBar = containerView.findViewById(R.id.seekBar)
        // The max is set before the progress because SeekBar clamps progress to its max. After a
        // reset to max 0, setting progress first would clamp it to 0.
        seekBar.max = totalTime

        val seekBar1: SeekBar = containerView.findViewById(R.id.seekBar)
        seekBar1.progress = currentTime
    }

    private fun startHideControllerTask() {
        // Removing the task first means each call restarts the full 5000 ms countdown.
        view.removeCallbacks(mHideControllerTask)
        view.postDelayed(mHideControllerTask, 5000)
    }

    private fun changeControllerState() {
        // The toggle follows the bar's current visibility. Only showing it schedules an auto-hide.
        if (containerView.findViewById<View>(R.id.verticalBottomBar).isVisible()) {
            hideControllerWithAnim()
        } else {
            showControllerWithAnim()
            startHideControllerTask()
        }
    }

    /**
     * Cancels fades and the pending hide. In portrait the bar is visible only in state 3; in
     * landscape, and in portrait in any other state, it is made invisible.
     */
    private fun showControllerWithoutAnim() {
        clearAnim()
        cancelAnim()
        view.removeCallbacks(mHideControllerTask)
        if (isLandscape) {
            containerView.findViewById<View>(R.id.verticalBottomBar).invisible()
        } else {
            val playerStateGetter = playerStateGetter
            if (playerStateGetter != null && playerStateGetter.state == 3) {
                containerView.findViewById<View>(R.id.verticalBottomBar).visible()
            } else {
                containerView.findViewById<View>(R.id.verticalBottomBar).invisible()
            }

        }
    }

    /**
     * Acts only in portrait; in landscape the bar is left as it is.
     */
    private fun hideControllerWithAnim() {
        clearAnim()
        cancelAnim()
        view.removeCallbacks(mHideControllerTask)
        if (!isLandscape) {
            containerView.findViewById<View>(R.id.verticalBottomBar).gone()
            val verticalBottomBar = containerView.findViewById<View>(R.id.verticalBottomBar)
            verticalBottomBar.startAnimation(mOutAnim)
        }
    }

    private fun showControllerWithAnim() {
        clearAnim()
        cancelAnim()
        view.removeCallbacks(mHideControllerTask)
        if (!isLandscape) {
            containerView.findViewById<View>(R.id.verticalBottomBar).visible()
            val verticalBottomBar = containerView.findViewById<View>(R.id.verticalBottomBar)
            verticalBottomBar.startAnimation(mInAnim)
        }
    }

    private fun hideControllerWithoutAnim() {
        clearAnim()
        cancelAnim()
        view.removeCallbacks(mHideControllerTask)
        if (!isLandscape) {
            containerView.findViewById<View>(R.id.verticalBottomBar).gone()
        }
    }

    /**
     * clearAnim detaches any animation from the bar, and cancelAnim stops both fade objects. Every
     * show or hide calls both, so a fade still running cannot finish over the new state.
     */
    private fun clearAnim() {
        containerView.findViewById<View>(R.id.verticalBottomBar).clearAnimation()
    }

    private fun cancelAnim() {
        mInAnim.cancel()
        mOutAnim.cancel()
    }

    override fun onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow()
        // Drops the pending auto-hide and any fade once the cover leaves the window.
        view.removeCallbacks(mHideControllerTask)
        cancelAnim()
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(this)
        containerView.findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(null)
    }

    override fun filterKeys(): Array<String> {
        return arrayOf(
            "isLandscape",
            "seek",
            "isVideoStared"
        )
    }

    override fun onValueUpdate(key: String?, value: Any?) {
        when (key) {
            "isLandscape" -> {
                // A rotation animation still in progress restarts from the beginning.
                if (mRotateAnimation.hasStarted() && !mRotateAnimation.hasEnded()) {
                    mRotateAnimation.reset()
                    mRotateAnimation.start()
                }

                val playerStateGetter = playerStateGetter
                // In state 6 the bar is hidden and no auto-hide is scheduled.
                if (playerStateGetter != null && playerStateGetter.state == 6) {
                    showPlayCompleteState()
                    return
                }
                // The bar is re-laid out for the new orientation only if it was showing, and its
                // hide countdown restarts.
                if (containerView.findViewById<View>(R.id.verticalBottomBar).isVisible()) {
                    showControllerWithoutAnim()
                    startHideControllerTask()
                }
            }

            "seek" -> {
                // External seeks share the same debounce and progress freeze as drags.
                if (value != null && value is Int) {
                    sendSeekEvent(value)
                }
            }

        }
    }


    private fun changeSpeakerState(isSoundOn: Boolean) {
        notifyReceiverEvent(
            -109,
            bundleOf("sound" to isSoundOn)
        )
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags update the labels live. setTimeProgress changes arrive with fromUser
        // false, so they do not loop back here.
        if (fromUser) {
            updateTimeProgress(progress, seekBar.max)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Auto-hide stops while dragging, and releasing the thumb does not reschedule it.
        view.removeCallbacks(mHideControllerTask)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        sendSeekEvent(seekBar.progress)
    }

    // Debounces seek requests; only the last progress within 300 ms is sent.
    private fun sendSeekEvent(progress: Int) {
        // Timer ticks are dropped from this point on, even during the 300 ms wait, so the thumb
        // does not jump back. For example, calls at progress 10 and then 20, 100 ms apart, send
        // only 20.
        mTimerUpdateProgressEnable = false
        mSeekProgress = progress
        mHandler.removeCallbacks(mSeekEventRunnable)
        mHandler.postDelayed(mSeekEventRunnable, 300)
    }


    private fun showNotPlayState() {
        showControllerWithoutAnim()
    }

    /**
     * Unlike the orientation-gated hides, this removes the bar in both orientations.
     */
    private fun showPlayCompleteState() {
        clearAnim()
        cancelAnim()
        view.removeCallbacks(mHideControllerTask)
        containerView.findViewById<View>(R.id.verticalBottomBar).gone()
    }

    private fun showDefaultState() {
        // The no-record panel is hidden on receiver event -124 and shown on -129.
        containerView.findViewById<View>(R.id.recordNotExistCl).gone()
    }

    private fun showNoRecordState() {
        containerView.findViewById<View>(R.id.recordNotExistCl).visible()
    }


}
