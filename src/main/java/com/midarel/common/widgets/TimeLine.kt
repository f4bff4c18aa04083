/*
 * Draws a horizontally scrollable 24-hour time ruler with recorded clips as bars and a fixed
 * pointer at the view's horizontal center, and maps the pointer position to a time of day. One
 * offset, mDeltaX, places the midnight line on screen; draw, currentTime, setCurrentTime and the
 * clip-switching methods all read or write it, converting with secondWidth pixels per second.
 * Touch input moves the offset through constrainScrollBy, and a fast enough release hands off to
 * ScrollHelper, which feeds fling steps back through the same method. When a drag or fling ends,
 * notifyTimeChanged picks the clip under or after the pointer and reports it to
 * onScrollToPlayListener. initView must run before drawing, because secondWidth and the line count
 * stay zero until then.
 */
package com.midarel.common.widgets

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller

import androidx.core.view.ViewCompat

import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.SLog

/**
 * 可滑动的录像时间轴
 */
class TimeLine : View, View.OnTouchListener {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    private val mHighScalePaint = Paint(Paint.ANTI_ALIAS_FLAG)


    private val mLowScalePaint = Paint(Paint.ANTI_ALIAS_FLAG)


    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    private val mVideoPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    private val mPointerPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    private val mVideoBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    /**
     * Pixel spacing between two adjacent tick lines; each gap stands for mScaleTime seconds.
     */
    var mScaleWidth = 40F  //真正刻度尺的宽度
    var mLowScaleHeight = 16F
    var mVideoHeight = 50F
    var mPointerHeight = 56F
    var mHighScaleHeight = 32F
    var mHighScaleLineWidth = 2F
    var mLowScaleLineWidth = 2F
    var mPointerLineWidth = 2F
    var mTextMarginBottom = 72F
    var mHighScaleMarginBottom = 0F
    var mLowScaleMarginBottom = 0F  //低刻度距离底部的间距
    var mVideoMarginBottom = 0F     //视频区域在底部的距离
    var mTextSize = 20F
    /**
     * Seconds per minor tick (mScaleTime) and per labeled tick (mGreatScaleTime). draw labels
     * every fifth line (i % 5), which matches the defaults 600 / 120 = 5. New values take effect
     * only after initView runs again.
     */
    var mScaleTime = 120
    var mGreatScaleTime = 600
    /**
     * Minor tick length in milliseconds, used as the step that triggers a vibration while
     * dragging; initView recomputes it from mScaleTime.
     */
    var mScaleTimeMillis = mScaleTime * 1000

    var mHighScaleLineColor = Color.parseColor("#0D1014")
    var mLowScaleLineColor = Color.parseColor("#800D1014")
    var mPointerColor = Color.parseColor("#2B6DE5")
    var mTimeTextColor = Color.parseColor("#505359")
    var mVideoColor = Color.parseColor("#2B6DE5")
    var mVideoBackgroundColor = Color.parseColor("#D6D8D8D8")
    /**
     * Pixels per second, mScaleWidth / mScaleTime. With the defaults 40 / 120 ≈ 0.333 px, so one
     * hour spans 1200 px and the whole day 28800 px.
     */
    private var secondWidth = 0F    //秒的宽度

    private var mDeltaX = 0.0       //偏移量
    private var mMaxDelta = 0.0
    private var mMinDelta = 0.0

    private var mIsMoved = false    //是否已经移动
    private var isTouching = false  //触摸状态

    private var mLastX = 0F         //上次x轴位置

    private var mLineCount = 0      //刻度线总数

    /**
     * Index of the clip being played and of the one before it; -1 in currentIndex makes hasNext,
     * hasPrevious and calculateDeltaX treat the list as having no current clip.
     */
    private var preIndex = -1
    private var currentIndex = 0    //当前播放的index

    private var mVelocityTracker: VelocityTracker? = null     //惯性滑动
    /**
     * Holds one of the SCROLL_STATE_* constants; changed only through setScrollState so that
     * leaving SETTLING also stops any fling.
     */
    private var mScrollState: Int = 0
    /**
     * Tick boundaries around the time at the pointer; crossing either one while scrolling triggers
     * a vibration and moves both to the new tick.
     */
    private var mLastLeftVibrateTimeMillis = 0L          //上一次左侧震动，以刻度所代表的值为基准
    private var mLastRightVibrateTimeMillis = 0L         //上一次右侧边震动


    private val mVideoDataList = arrayListOf<EventInfo>()
    private val mScrollHelper = ScrollHelper()

    var onScrollToPlayListener: OnScrollToPlayListener? = null



    /**
     * Width of a sample "00:00" label, used to center each label on its tick. Being lazy, it is
     * measured once with the text size set at first use.
     */
    private val mTextWidth by lazy {
        mTextPaint.measureText("00:00")
    }

    private var mTouchSlop = 0      //触摸阈值
    private var mMinFlingVelocity = 0   //最小滑动速率
    private var mMaxFlingVelocity = 0   //最大滑动速率

    private lateinit var mVibrator: Vibrator

    /**
     * Gates only the tick lines in draw; the time labels are drawn either way.
     */
    var showScale = false //展示刻度
    var selectDate = 0L
    private var mScrollPointerId = 0    //多指操作索引
    /**
     * An 8 ms one-shot at the default amplitude (-1) on API 26 and above; null below, where
     * vibrate uses the plain millisecond overload instead.
     */
    private val mVibrationEffect by lazy {
        if (Build.VERSION.SDK_INT >= 26) {
            VibrationEffect.createOneShot(8, -1)
        } else {
            null
        }
    }

    var showVideoBackground = true

    /**
     * Copies the public size and color fields into the paints and derives the line count, pixels
     * per second and scroll bounds; setupTime and onConfigurationChanged call it.
     */
    private fun initView() {
        mScaleTimeMillis = mScaleTime * 1000
        // With the defaults: (600 / 120) * (86400 / 600) + 1 = 5 * 144 + 1 = 721 lines, the extra
        // one marking 24:00 at the right end.
        mLineCount = (mGreatScaleTime / mScaleTime) * (3600 * 24 / mGreatScaleTime) + 1

        mHighScalePaint.apply {
            color = mHighScaleLineColor
            strokeWidth = mHighScaleLineWidth
        }
        mLowScalePaint.apply {
            color = mLowScaleLineColor
            strokeWidth = mLowScaleLineWidth
        }
        mPointerPaint.apply {
            color = mPointerColor
            strokeWidth = mPointerLineWidth
        }
        mTextPaint.apply {
            color = mTimeTextColor
            textSize = mTextSize
        }
        mVideoPaint.apply {
            color = mVideoColor
        }
        secondWidth = mScaleWidth / mScaleTime
        mVideoBackgroundPaint.color = mVideoBackgroundColor
        // The largest offset puts 00:00 at the center; the smallest puts the last line (24:00)
        // there. For a 1080 px wide view: max = 540, min = -720 * 40 + 540 = -28260.
        mMaxDelta = measuredWidth.toDouble() / 2
        mMinDelta = -(mLineCount - 1) * mScaleWidth + mMaxDelta
    }

    /**
     * Registers the view as its own touch listener and reads the platform slop and fling speed
     * limits used by dealTouch; the selected day starts as today.
     */
    init {
        setOnTouchListener(this)
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mMinFlingVelocity = configuration.scaledMinimumFlingVelocity
        mMaxFlingVelocity = configuration.scaledMaximumFlingVelocity
        mVibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        selectDate = System.currentTimeMillis()
        // -1 means no pointer is being tracked yet.
        mScrollPointerId = -1
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        initView()
    }

    /**
     * Measured width is known only after measure, so the scroll bounds are recomputed on each
     * layout to keep the center pointer right.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mMaxDelta = measuredWidth.toDouble() / 2
        mMinDelta = -(mLineCount - 1) * mScaleWidth + mMaxDelta
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return dealTouch(event)
    }


    /**
     * 根据偏移量获取当前时间
     */
    val currentTime: Long
        get() {
            // Pixels between the midnight line and the center, turned into milliseconds past the
            // selected day's start. Example: mDeltaX = mMaxDelta - 1200 gives 1200 / 0.333 = 3600
            // s, i.e. 01:00.
            val passMillis = ((mMaxDelta - mDeltaX) / secondWidth * 1000).toLong()
            return DateUtil_K.getMillisOfDateStart(selectDate) + passMillis
        }

    /**
     * Start of the clip at currentIndex; it throws if currentIndex is outside the list, so callers
     * read it only after picking a valid index.
     */
    private val currentVideoStart: Long
        get() = mVideoDataList[currentIndex].from


    /**
     * Paints, in order, the clip band background, the clip bars, the ticks with their labels, and
     * last the center pointer so it stays on top.
     */
    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        val globalVisibleRect = Rect()
        getGlobalVisibleRect(globalVisibleRect)
        if (showVideoBackground) {
            canvas?.drawRect(globalVisibleRect.left.toFloat(), measuredHeight - mVideoHeight - mVideoMarginBottom, globalVisibleRect.right.toFloat(), measuredHeight - mVideoMarginBottom, mVideoBackgroundPaint)
        }
        mVideoDataList.forEach {
            //当天已过去时间对应的偏移
            val videoStartPass: Double = (it.from - DateUtil_K.getMillisOfDateStart(it.from)) / 1000.0 * secondWidth
            val videoWidth = it.duration * secondWidth

            val videoStartX = (videoStartPass + mDeltaX).toFloat()
            val videoEndX = (videoStartPass + mDeltaX + videoWidth).toFloat()

            // A clip is skipped when it lies wholly left or wholly right of the visible rect.
            if (videoEndX < globalVisibleRect.left || videoStartX > globalVisibleRect.right) {
                return@forEach
            }
            canvas?.drawRoundRect(videoStartX, measuredHeight - mVideoHeight - mVideoMarginBottom, videoEndX, measuredHeight - mVideoMarginBottom, 2F, 2F, mVideoPaint)
        }
        val top = measuredHeight - mHighScaleMarginBottom
        val bottom = measuredHeight - mLowScaleMarginBottom
        val textY = measuredHeight - mTextMarginBottom
        // Seconds past midnight for the next label; it grows by mGreatScaleTime at every fifth
        // line.
        var passTime = 0    //当天精确到秒的的总数
        for (i in 0 until mLineCount) {
            if (i % 5 == 0) {
                val startX = i * mScaleWidth + mDeltaX
                if ((startX >= globalVisibleRect.left && startX <= globalVisibleRect.right) || (startX <= globalVisibleRect.right && startX >= globalVisibleRect.left)) {
                    if (showScale) {
                        canvas?.drawLine(startX.toFloat(), top, startX.toFloat(), top - mHighScaleHeight, mHighScalePaint)
                    }
                }
                val textStartX2 = startX - mTextWidth / 2 + mDeltaX * 0
                val textEndX2 = textStartX2 + mTextWidth
                if ((textStartX2 >= globalVisibleRect.left && textStartX2 <= globalVisibleRect.right) || (textEndX2 <= globalVisibleRect.right && textEndX2 >= globalVisibleRect.left)) {
                    // Formats the label as hours and minutes; at 9000 s it shows "02:30", and the
                    // last line (86400 s) shows "24:00".
                    val string = String.format("%02d:%02d", passTime / 3600, passTime % 3600 / 60)
                    canvas?.drawText(string, textStartX2.toFloat(), textY, mTextPaint)
                }
                passTime += mGreatScaleTime
            } else {
                val startX = i * mScaleWidth + mDeltaX
                if ((startX >= globalVisibleRect.left && startX <= globalVisibleRect.right) || (startX <= globalVisibleRect.right && startX >= globalVisibleRect.left)) {
                    if (showScale) {
                        canvas?.drawLine(startX.toFloat(), bottom, startX.toFloat(), bottom - mLowScaleHeight, mLowScalePaint)
                    }
                }
            }
        }
        // The pointer stands at the horizontal center, which is the position currentTime reads.
        canvas?.drawLine(measuredWidth / 2F, measuredHeight.toFloat(), measuredWidth / 2F, measuredHeight - mPointerHeight, mPointerPaint)
    }

    /**
     * 设置时间轴与视频
     */
    fun setupTime(data: List<EventInfo>) {
        // initView runs first so secondWidth and the bounds are set before any later offset math;
        // the list is then replaced, not merged.
        initView()
        mVideoDataList.clear()
        mVideoDataList.addAll(data)
        if (mVideoDataList.isNotEmpty()) {
            // Sets the day from the clip at currentIndex. currentIndex is not reset here, so it
            // is clamped to the bounds of the new list.
            selectDate = mVideoDataList[currentIndex.coerceIn(0, mVideoDataList.size - 1)].from
        }
    }

    /**
     * 设置当前事件轴时间
     */
    fun setCurrentTime(timeMillis: Long,needNotify:Boolean? = false) {
        // The listener hears the step before the offset moves. The vibration bases are reset so
        // the jump itself does not count as crossing a tick.
        onScrollToPlayListener?.onPlayStep(timeMillis)
        setBaseVibrateTimeMillis(timeMillis)
        val passMillis = (timeMillis - DateUtil_K.getMillisOfDateStart(timeMillis)) / 1000.0
        // For 02:30 past midnight: 9000 s * 0.333 = 3000 px, so mDeltaX = mMaxDelta - 3000.
        mDeltaX = mMaxDelta - passMillis * secondWidth
        invalidate()
        if (needNotify == true){
            notifyTimeChanged(false)
        }
    }

    /**
     * 播放过程中根据视频播放时间
     */
    fun setTimeByVideo(time: Long) {
        // Ignored while the user is touching, so playback progress does not fight a drag; also
        // ignored when currentIndex is past the list end.
        if (isTouching) {
            return
        }
        if (mVideoDataList.size <= currentIndex) {
            return
        }
        val videoDate = mVideoDataList[currentIndex].from
        val startOfDay = DateUtil_K.getMillisOfDateStart(videoDate)
        val endOfDay = DateUtil_K.getMillisOfDateEnd(videoDate)
        // time is the playback position in milliseconds within the current clip, added to the clip
        // start.
        val targetTime = videoDate + time
        if (targetTime < startOfDay) {
            changeToFirst()
        } else if (targetTime > endOfDay) {
            // Past the end of that day, playback jumps to the last clip at an offset equal to its
            // full length, i.e. its end.
            val eventInfo = mVideoDataList[mVideoDataList.size - 1]
            preIndex = mVideoDataList.size - 2
            currentIndex = mVideoDataList.size - 1
            changeToIndex(mVideoDataList.size - 1, (eventInfo.duration * 1000).toLong())
        } else {
            setCurrentTime(targetTime)
        }
    }


    /**
     * 判断上一条
     */
    private fun hasPrevious(): Boolean {
        // There is no previous clip at the first index, at -1, or with an empty list.
        if (mVideoDataList.isEmpty() || currentIndex == 0 || currentIndex == -1) {
            return false
        }
        return true
    }

    /**
     * 判断是否还有下一条数据
     */
    fun hasNext(): Boolean {
        if (mVideoDataList.isEmpty() || currentIndex == -1) {
            return false
        }
        // True unless the current clip is the last one in the list.
        return mVideoDataList.size - 1 != currentIndex
    }

    /**
     * 切换至上一条录像
     */
    fun changeToPrevious() {
        if (hasPrevious()) {
            preIndex = currentIndex
            // currentIndex must be updated before changeToIndex, because calculateDeltaX reads
            // currentIndex rather than the index argument.
            currentIndex = preIndex - 1
            changeToIndex(currentIndex)
            SLog.D("---上一条-->$currentIndex")
        } else {
            SLog.D("---上一条没有了-->$currentIndex")
        }
    }

    /**
     * 切换至下一条录像
     */
    fun changeToNext() {
        if (hasNext()) {
            preIndex = currentIndex
            currentIndex = preIndex + 1
            changeToIndex(currentIndex)
            SLog.D("---下一条-->$currentIndex")
        } else {
            SLog.D("---下一条没有了-->$currentIndex")
        }
    }

    /**
     * 切换至第一条录像
     */
    fun changeToFirst() {
        // Resets both indices so the first clip becomes current, then moves the axis to its start.
        preIndex = -1
        currentIndex = 0
        changeToIndex(0)
    }

    /**
     * 根据索引修改当前时间轴和视频
     */
    private fun changeToIndex(index: Int, videoStartOffset: Long = 0) {
        // With no clips the axis parks at midnight and the listener is not called.
        if (mVideoDataList.isEmpty()) {
            SLog.D("mMaxDelta::$mMaxDelta")
            mDeltaX = mMaxDelta
            invalidate()
            return
        }
        // The vibration bases move to the clip start so the jump does not trigger a vibration on
        // the next drag step.
        setBaseVibrateTimeMillis(mVideoDataList[index].from)
        onScrollToPlayListener?.onChanged(mVideoDataList[index], videoStartOffset)
        // Positions the axis from currentIndex, so every caller sets currentIndex to index
        // beforehand.
        calculateDeltaX(videoStartOffset)
        invalidate()
    }

    /**
     * 根据视频播放过程，计算此时时间轴在屏幕中的对应位置
     */
    private fun calculateDeltaX(videoStartOffset: Long = 0) {
        if (currentIndex == -1) {
            return
        }
        val eventInfo = mVideoDataList[currentIndex]
        // Seconds from that day's midnight to the playback point. Example: clip from 10:00:00 with
        // offset 120000 ms gives 36120 s, so mDeltaX = mMaxDelta - 36120 * 0.333 ≈ mMaxDelta -
        // 12040.
        val passTime = (eventInfo.from + videoStartOffset - DateUtil_K.getMillisOfDateStart(eventInfo.from)) / 1000.0
        mDeltaX = mMaxDelta - passTime * secondWidth
    }

    private fun setBaseVibrateTimeMillis(timeMillis: Long) {
        // Rounds down to a multiple of the tick length. With 120000 ms ticks, 250000 gives left =
        // 240000 and right = 360000.
        mLastLeftVibrateTimeMillis = timeMillis - timeMillis % mScaleTimeMillis
        mLastRightVibrateTimeMillis = mLastLeftVibrateTimeMillis + mScaleTimeMillis
    }

    /**
     * 处理touch
     * @param event MotionEvent
     */
    fun dealTouch(event: MotionEvent): Boolean {
        // Tracks one active pointer, turns its horizontal movement into offset changes once past
        // the touch slop, and on release either flings or reports the settled time; it always
        // consumes the event.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        // A copy is given to the velocity tracker and recycled at the end, so the original event
        // is never changed.
        val vtev = MotionEvent.obtain(event)
        val action = event.actionMasked
        val actionIndex = event.actionIndex
        var canceled = false
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Going to IDLE stops any running fling, so touching the ruler halts it where it
                // is.
                setScrollState(SCROLL_STATE_IDLE)
                mScrollPointerId = event.getPointerId(0)
                onScrollToPlayListener?.onTouchDown()
                // The same 0.5 is added to every stored and read x, so it cancels out in each dx.
                mLastX = event.x + 0.5f
                mIsMoved = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                mScrollPointerId = event.getPointerId(actionIndex)
                onScrollToPlayListener?.onTouchDown()
                mLastX = event.x + 0.5f
            }
            MotionEvent.ACTION_MOVE -> {
                isTouching = true
                val index = event.findPointerIndex(mScrollPointerId)
                // The tracked pointer is absent from this event, so the move is rejected.
                if (index < 0) {
                    return false
                }
                val x = event.x + 0.5f
                // Positive when the finger moves left; constrainScrollBy subtracts it from
                // mDeltaX, so a leftward drag brings later times under the pointer.
                val dx = mLastX - x
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    var startScroll = false
                    // mLastX is not updated until dragging starts, so the first drag step includes
                    // the whole distance moved past the slop.
                    if (Math.abs(dx) > mTouchSlop) {
                        startScroll = true
                        mIsMoved = true
                    }
                    if (startScroll) {
                        setScrollState(SCROLL_STATE_DRAGGING)
                    }
                }
                if (mScrollState == SCROLL_STATE_DRAGGING) {
                    mLastX = x
                    constrainScrollBy(dx.toDouble(), 0f)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(actionIndex) == mScrollPointerId) {
                    // Pick a new pointer to pick up the slack.
                    val newIndex = if (actionIndex == 0) 1 else 0
                    mScrollPointerId = event.getPointerId(newIndex)
                    // This reads getX at the pointer index of the new pointer.
                    mLastX = event.getX(newIndex) + 0.5f
                }
            }
            MotionEvent.ACTION_UP -> {
                isTouching = false
                if (mIsMoved) {
                    canceled = true
                    mVelocityTracker?.addMovement(vtev)
                    mVelocityTracker?.computeCurrentVelocity(1000, mMaxFlingVelocity.toFloat())
                    // Negated to match the dx convention: a leftward swipe has negative screen
                    // velocity but must scroll toward later times like a positive dx.
                    val xVelocity = -mVelocityTracker!!.getXVelocity(mScrollPointerId)
                    // Speeds under the platform minimum count as no fling; others are limited to
                    // the maximum in both directions.
                    val vel = if (Math.abs(xVelocity) < mMinFlingVelocity) {
                        0F
                    } else {
                        Math.max(-mMaxFlingVelocity.toFloat(), Math.min(xVelocity, mMaxFlingVelocity.toFloat()))
                    }
                    if (vel != 0F) {
                        mScrollHelper.fling(vel.toInt())
                    } else {
                        // Always passes false here, so a release without a fling is reported as a
                        // touch-up rather than a finished fling.
                        notifyTimeChanged(vel != 0F)
                        setScrollState(SCROLL_STATE_IDLE)
                    }
                }
                // Clears the tracker so the next gesture starts with no old samples.
                resetTouch()
            }
            MotionEvent.ACTION_CANCEL -> {
                mIsMoved = false
                isTouching = false
                resetTouch()
            }
        }

        // On a release that moved, the copy was already added before the velocity was computed and
        // is not added twice.
        if (!canceled) {
            mVelocityTracker?.addMovement(vtev)
        }
        vtev.recycle()
        return true
    }


    /**
     * 重置touch操作
     */
    private fun resetTouch() {
        mVelocityTracker?.apply {
            clear()
        }
    }

    /**
     * 设置滚动状态
     * @param state Int
     */
    private fun setScrollState(state: Int) {
        // Repeated requests for the same state are ignored; moving to any state other than
        // SETTLING aborts the fling.
        if (state == mScrollState) {
            return
        }
        mScrollState = state
        if (state != SCROLL_STATE_SETTLING) {
            mScrollHelper.stop()
        }
    }

    /**
     * 固定滑块的滚动范围
     * @param dx Double
     * @param dy Float
     */
    private fun constrainScrollBy(dx: Double, dy: Float) {
        // Already pinned at a bound and pushed further the same way, nothing changes and no
        // callbacks run.
        if ((dx < 0 && mDeltaX == mMaxDelta) || (dx > 0 && mDeltaX == mMinDelta)) {
            return
        }
        if (dx != 0.0) {
            // dx is subtracted: a positive step moves the ruler left and the pointer time forward.
            mDeltaX += -dx
            if (mDeltaX >= mMaxDelta) {
                mDeltaX = mMaxDelta
            } else if (mDeltaX <= mMinDelta) {
                // The lower clamp sits one second's width inside mMinDelta, so the pointer stops
                // just short of 24:00.
                mDeltaX = mMinDelta + secondWidth
            }
            invalidate()
            val currentTime = currentTime
            // Both drag and fling steps report the pointer time here.
            onScrollToPlayListener?.onTouchMove(currentTime)
            //判断震动
            val passTime = if (currentTime > mLastLeftVibrateTimeMillis) {
                (Math.abs(currentTime - mLastLeftVibrateTimeMillis)) / mScaleTimeMillis
            } else {
                (Math.abs(currentTime - mLastRightVibrateTimeMillis)) / mScaleTimeMillis
            }
            // Long division, so passTime > 0 only after a full tick is crossed. With left = 240000
            // and right = 360000: 360000 gives (360000 - 240000) / 120000 = 1, and 239000 gives
            // |239000 - 360000| / 120000 = 1; both vibrate.
            if (passTime.toInt() > 0) {
                vibrate()
                // Re-bases on the tick just reached so the next vibration needs another full tick
                // of travel.
                mLastLeftVibrateTimeMillis = currentTime - currentTime % mScaleTimeMillis
                mLastRightVibrateTimeMillis = mLastLeftVibrateTimeMillis + mScaleTimeMillis
            }
        }

    }

    /**
     * API 26 and above play the cached effect; older versions vibrate for 10 ms.
     */
    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= 26) {
            mVibrationEffect?.let {
                mVibrator.vibrate(it)
            }
        } else {
            mVibrator.vibrate(10)
        }
    }

    /**
     * 遍历当前时间轴所逃逸的所有视频区域，取出其中一个进行播放
     */
    private fun notifyTimeChanged(isFiling: Boolean) {
        // Picks the clip for the time at the pointer: first the earliest listed clip that contains
        // it, else the first listed clip starting at or after it, else none.
        val currentTime = currentTime

        var index = -1
        run {
            // Both ends are inclusive and duration is in seconds. A clip from 10:00:00 lasting 300
            // s covers 10:00:00 to 10:05:00.
            mVideoDataList.forEachIndexed { i, eventInfo ->
                if (currentTime >= eventInfo.from && currentTime <= eventInfo.from + eventInfo.duration * 1000) {
                    index = i
                    return@run
                }
            }
        }
        // The pointer is on no clip, so playback jumps to the start of the next clip, with offset
        // 0.
        if (index == -1) {
            //没有找到,则寻找大于此刻时间最近的一个视频的索引
            for (i in mVideoDataList.indices) {
                if (mVideoDataList[i].from >= currentTime) {
                    index = i
                    break
                }
            }
            if (index == -1) {
                SLog.D("没有了,不处理")
                // No clip at or after this time; -1 tells the listener there is nothing to play.
                onScrollToPlayListener?.onFilingOver(-1)
            } else {
                currentIndex = index
                preIndex = currentIndex - 1
                changeToIndex(currentIndex)
            }
        } else {
            // Still inside the playing clip: only the new offset is reported, e.g. 10:02:00 in a
            // 10:00:00 clip gives 120000 ms.
            if (index == currentIndex) {
                if (isFiling) {
                    onScrollToPlayListener?.onFilingOver(currentTime - currentVideoStart)
                } else {
                    onScrollToPlayListener?.onTouchUp(isFiling, currentTime - currentVideoStart)
                }
                //不需要重复播放
            } else {
                // currentIndex is set before currentVideoStart is read, so the offset is measured
                // from the newly chosen clip.
                currentIndex = index
                preIndex = currentIndex - 1
                changeToIndex(currentIndex, currentTime - currentVideoStart)
            }
        }
    }

    /**
     * 对播放失败的重试
     */
    fun onRetry() {
        // Replays whatever the pointer currently rests on; with no data the listener is told the
        // list is empty.
        if (mVideoDataList.isNotEmpty()) {
            notifyTimeChanged(false)
        } else {
            onScrollToPlayListener?.onDataEmpty()
        }
    }

    /**
     * Scroll states: IDLE after touch-down, DRAGGING once past the slop, SETTLING during a fling.
     */
    companion object {
        private const val SCROLL_STATE_IDLE = 0
        private const val SCROLL_STATE_DRAGGING = 1
        private const val SCROLL_STATE_SETTLING = 2
    }

    /**
     * Runs a fling as a chain of animation-frame callbacks, each moving the ruler by the
     * scroller's step since the last frame.
     */
    inner class ScrollHelper : Runnable {

        private var lastFlingX = 0

        // 在run执行期间推迟重新投递动画回调
        private var mReSchedulePostAnimationCallback = false
        /**
         * True while run is executing; a repost asked for then is deferred until run finishes, so
         * only one callback is queued.
         */
        private var mEatRunOnAnimationRequest = false

        /**
         * Uses a decelerating interpolator, so the fling slows toward its end.
         */
        private var mScroller: OverScroller? = OverScroller(context, DecelerateInterpolator())

        override fun run() {
            disableRunOnAnimationRequests()
            // computeScrollOffset returns false when the fling is over, which ends the chain and
            // reports the settled time as a finished fling.
            if (mScroller!!.computeScrollOffset()) {
                val currentX = mScroller!!.currX
                // The scroller starts at 0, so the difference between frames is the step. Example:
                // currX 30 then 52 gives dx = 22.
                val dx = currentX - lastFlingX
                lastFlingX = currentX
                constrainScrollBy(dx.toDouble(), 0f)
                // Queued for the next frame, or deferred to enableRunOnAnimationRequests because
                // run is still executing.
                postOnAnimation()
            } else {
                //动画结束
                notifyTimeChanged(true)
            }
            enableRunOnAnimationRequests()
        }


        private fun disableRunOnAnimationRequests() {
            mReSchedulePostAnimationCallback = false
            mEatRunOnAnimationRequest = true
        }

        /**
         * Posts once if run asked for another frame while requests were held back.
         */
        private fun enableRunOnAnimationRequests() {
            mEatRunOnAnimationRequest = false
            if (mReSchedulePostAnimationCallback) {
                postOnAnimation()
            }
        }

        /**
         * Removes any pending copy of this runnable before posting, so at most one frame callback
         * is queued.
         */
        private fun postOnAnimation() {
            if (mEatRunOnAnimationRequest) {
                mReSchedulePostAnimationCallback = true
            } else {
                removeCallbacks(this)
                ViewCompat.postOnAnimation(this@TimeLine, this)
            }
        }

        /**
         * The fling range is unbounded; constrainScrollBy pins the offset at the bounds while the
         * scroller keeps going until its speed runs out.
         */
        fun fling(velocityX: Int) {
            lastFlingX = 0
            setScrollState(SCROLL_STATE_SETTLING)
            mScroller?.fling(0, 0, velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0)
            postOnAnimation()
        }

        /**
         * Cancels the queued frame and ends the scroller where it is; called whenever the scroll
         * state leaves SETTLING.
         */
        fun stop() {
            removeCallbacks(this)
            mScroller?.abortAnimation()
        }

        val isFinished: Boolean
            get() = mScroller?.isFinished!!
    }


}
