/*
 * Hosts camera playback: a landscape player on top of a scrollable time line of recorded events,
 * with snapshots offered in a dialog. The presenter supplies event lists and calendar days, and
 * this activity hands them to the time line. Picking an event in the time line sets the play URL.
 * Dragging or flinging the line seeks the player through a 300 ms debounce. The flag
 * mTimerUpdateProgressEnable decides whether player progress drives the time line, so the user's
 * drag is not overwritten while it is in progress.
 */
package com.midarel.lingsi.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.EventInfo
import com.midarel.common.widgets.OnScrollToPlayListener
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraPlaybackBinding
import com.midarel.lingsi.ui.imainviews.ICameraPlaybackView
import com.midarel.lingsi.ui.presenter.CameraPlaybackPresenter
import com.midarel.lingsi.widget.CameraShotDialog
import com.midarel.videoplayerui.StreamType
import com.midarel.videoplayerui.base.BasePlayActivity
import com.midarel.videoplayerui.base.PlayInfo

import me.jessyan.autosize.AutoSizeCompat

class CameraPlaybackActivity : BasePlayActivity<ICameraPlaybackView, CameraPlaybackPresenter, ActivityCameraPlaybackBinding>(), OnScrollToPlayListener, ICameraPlaybackView {

    /**
     * Built on first use, so the dialog exists only once a snapshot is taken. Its favourite, save
     * and unfavourite buttons go straight to the presenter.
     */
    private val mCaptureDialog: CameraShotDialog by lazy {
        CameraShotDialog(this).apply {
            listener = object : CameraShotDialog.DeviceDemoModelickListener {
                override fun onFavouriteClick(bitmap: Bitmap?, captureTime: Long) {
                    mPresenter.starCapture(bitmap, captureTime)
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

    override fun filterKeys(): Array<String> {
        return arrayOf("selectedDate")
    }

    /**
     * The cast assumes every selectedDate value is a Long; any other type throws.
     */
    override fun onValueUpdate(key: String?, value: Any?) {
        super.onValueUpdate(key, value)
        when (key) {
            "selectedDate" -> {
                mPresenter.getPlaybackData(value as Long)
            }
        }
    }

    /**
     * The presenter calls this after a favourite request succeeds, so the open dialog can show the
     * new star state for that id.
     */
    override fun updateStarStateSuccess(it: String) {
        mCaptureDialog.updateStarSuccess(it)
    }

    override fun onCaptured(bitmap: Bitmap?) {
        super.onCaptured(bitmap)
        mCaptureDialog.show(bitmap)
    }

    /**
     * The player setup and the time line listener are set before the presenter loads data, because
     * loaded events are passed to the time line.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        super.onCreateInit(savedInstanceState)
        initPlayer()
        mBind.timeLineView.onScrollToPlayListener = this
        val timeLineView = mBind.timeLineView
        bindTimeLine(timeLineView)
        setTimeLineStyle()
        mPresenter.initData(this)
    }

    private fun initPlayer() {
        lockDefaultOrientation(BasePlayActivity.ScreenOrientation.ORIENTATION_LANDSCAPE)
        setStreamType(StreamType.STREAM_TYPE_PLAYBACK)
        addReceiverGroup(StreamType.STREAM_TYPE_PLAYBACK)
        attachToPlayerContainer(mBind.playbackContainer)
    }

    /**
     * Sizes are converted from dp and sp at call time. Landscape also forces a 30 dp full-width
     * strip with white scale, pointer and text. The video colour is set in both orientations.
     */
    private fun setTimeLineStyle() {
        val timeLineView = mBind.timeLineView
        timeLineView.mScaleWidth = DensityUtil.dp2px(20F).toFloat()
        timeLineView.mLowScaleHeight = DensityUtil.dp2px(8f).toFloat()
        timeLineView.mVideoHeight = DensityUtil.dp2px(8f).toFloat()
        timeLineView.mPointerHeight = DensityUtil.dp2px(50f).toFloat()
        timeLineView.mHighScaleHeight = DensityUtil.dp2px(16F).toFloat()
        timeLineView.mHighScaleLineWidth = DensityUtil.dp2px(1F).toFloat()
        timeLineView.mLowScaleLineWidth = DensityUtil.dp2px(1F).toFloat()
        timeLineView.mPointerLineWidth = DensityUtil.dp2px(1F).toFloat()
        timeLineView.mTextMarginBottom = DensityUtil.dp2px(14F).toFloat()
        timeLineView.mVideoMarginBottom = DensityUtil.dp2px(0F).toFloat()
        timeLineView.mTextSize = DensityUtil.sp2px(11F)
        if (isLandscape()) {
            val layoutParams = timeLineView.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = DensityUtil.dp2px(30f)
            timeLineView.layoutParams = layoutParams
            timeLineView.mHighScaleLineColor = Color.parseColor("#FFFFFF")
            timeLineView.mLowScaleLineColor = Color.parseColor("#80FFFFFF")
            timeLineView.mPointerColor = Color.parseColor("#FFFFFF")
            timeLineView.mTimeTextColor = Color.parseColor("#FFFFFF")
        }
        timeLineView.mVideoColor = Color.parseColor("#2B6DE5")
    }

    /**
     * 监听底层事件传递回来的数据
     */
    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // The base handling runs first. The cases below only turn timer-driven time line updates
        // back on, or advance the time line.
        super.onPlayerEvent(eventCode, bundle)
        when (eventCode) {
            -99031 -> if (bundle != null && bundle.getInt("int_data") == 3) {
                mTimerUpdateProgressEnable = true
            }
            -99023, -99022, -99021, -99015, -99014, -99006 -> mTimerUpdateProgressEnable = true
            -99016 -> {
                // Receivers are told whether another segment follows before the time line moves to
                // it.
                notifyReceiverEvent(eventCode, bundleOf("playBackHasNext" to mBind.timeLineView.hasNext()))
                mTimerUpdateProgressEnable = true
                mBind.timeLineView.changeToNext()
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        mBind.timeLineView.onRetry()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        StatusBarUtil.setLightMode(this)
        return true
    }

    /**
     * Density is adapted on every call. Landscape uses a 667 design width and portrait uses 375,
     * so layouts scale to the current orientation.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { //横屏状态
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), 667.0f)
        } else {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(super.getResources(), 375.0f)
        }
        return super.getResources()
    }

    /**
     * Playback starts inside the chosen event at videoStartOffset, which is narrowed to Int for
     * msc. The cover label resets to 15sp and shows the event's start time.
     */
    override fun onChanged(eventInfo: EventInfo, videoStartOffset: Long) {
        val playInfo = PlayInfo(eventInfo.objectSignUrl)
        playInfo.msc = videoStartOffset.toInt()
        setPlayUrl(playInfo)
        mBind.coverTimeTv.apply {
            textSize = 15f
            text = DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_8, eventInfo.from)
        }
    }

    override fun onTouchDown() {
        notifyReceiverEvent(-126, bundleOf("pauseControllerHideTask" to false))
    }

    /**
     * Timer updates stop during a drag, so onPlayTimeStep does not pull the pointer back. The
     * label grows to 28sp to show the dragged time.
     */
    override fun onTouchMove(time: Long) {
        mTimerUpdateProgressEnable = false
        mBind.coverTimeTv.apply {
            textSize = 28f
            text = DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_8, time)
        }
    }

    override fun onPlayStep(time: Long) {
        mBind.coverTimeTv.text = DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_8, time)
    }

    /**
     * A fling is left to onFilingOver. A plain release seeks straight away and restores the label
     * size.
     */
    override fun onTouchUp(isFiling: Boolean, videoStartOffset: Long) {
        if (!isFiling) {
            updateTimeProgress(videoStartOffset.toInt())
            mBind.coverTimeTv.textSize = 15f
            notifyReceiverEvent(-126, bundleOf("pauseControllerHideTask" to true))
        }
    }

    override fun onFilingOver(videoStartOffset: Long) {
        mBind.coverTimeTv.textSize = 15f
        // -1 means there is no position to seek to, so only timer-driven syncing resumes.
        if (videoStartOffset == -1L) {
            mTimerUpdateProgressEnable = true
        } else {
            updateTimeProgress(videoStartOffset.toInt())
        }
        notifyReceiverEvent(-126, bundleOf("pauseControllerHideTask" to true))
    }

    private fun updateTimeProgress(sec: Int) {
        sendSeekEvent(sec)
    }

    /**
     * Does nothing until sendSeekEvent has stored a non-negative progress; mSeekProgress starts at
     * -1.
     */
    private val mSeekEventRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mSeekProgress < 0) {
                return
            }
            val progressMsc = mSeekProgress.toLong()
            seekTo(progressMsc.toInt())
        }
    }

    /**
     * Re-posting after removeCallbacks means that of several seeks within 300 ms, only the last
     * one reaches seekTo.
     */
    private fun sendSeekEvent(progress: Int) {
        mTimerUpdateProgressEnable = true
        mSeekProgress = progress
        mHandler.removeCallbacks(mSeekEventRunnable)
        mHandler.postDelayed(mSeekEventRunnable, 300)
    }

    private var mSeekProgress = -1
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Moves the time line to the player position only while syncing is enabled.
     */
    override fun onPlayTimeStep(current: Int, duration: Int) {
        if (mTimerUpdateProgressEnable) {
            mBind.timeLineView.setTimeByVideo(current.toLong())
        }
    }

    private var mTimerUpdateProgressEnable = true
    override fun onDataEmpty() {
        mPresenter.requestPlaybackData()
    }

    override fun initViewBinding(): ActivityCameraPlaybackBinding {
        return ActivityCameraPlaybackBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraPlaybackPresenter {
        return CameraPlaybackPresenter()
    }

    override fun setMyCurrentActivityOrientation(): Boolean {
        return true
    }

    /**
     * With an empty list, the time line is cleared, the selected day is shown on the label,
     * playback stops, and noPlayback is published. This needs selectedDate to have been sent
     * earlier, because a null value throws at the !! below.
     */
    override fun updateEventList(it: List<EventInfo>) {
        mBind.timeLineView.setupTime(it)
        if (it.isEmpty()) {
            toastShort(R.string.no_playback_in_date.toStringValue())
            val selectedDate = getValue<Long>("selectedDate")
            onPlayStep(selectedDate!!)
            stopPlayAndClear()
            sendValue("noPlayback", true)
        } else {
            sendValue("noPlayback", false)
        }
    }

    override fun updateEventSelectData(selectedTime: Long) {
        sendValue("selectedDate", selectedTime)
    }

    /**
     * -1 means there is no start position, so the time line moves to its first segment.
     */
    override fun updatePlayTime(startPositionTime: Long) {
        if (startPositionTime != -1L) {
            mBind.timeLineView.setCurrentTime(startPositionTime, true)
        } else {
            mBind.timeLineView.changeToFirst()
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun onTimeLineVisibilityChanged(isShow: Boolean) {
        mBind.coverTimeTv.visibleOrGone(isShow)
    }

    override fun onRequestPlaybackCalender(startTime: Long, endTime: Long) {
        mPresenter.getPlaybackInCalendar(startTime, endTime)
    }

    override fun updateCalenderPlayback(it: List<String>) {
        updatePlaybackCalender(it)
    }
}
