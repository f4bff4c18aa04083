/*
 * A square direction pad that maps a touch to one of four triangular wedges, draws the bitmap for
 * that direction, tells the listener and keeps a long vibration running while a direction is held.
 * Each touch goes through judgeDirection, which first checks that the point lies in the ring and
 * then which wedge holds it. On release, a delayed message on a background HandlerThread posts
 * back to the UI thread to reset the direction to none and stop the vibration. mHandler exists
 * only after onAttachedToWindow, so touches rely on the view being attached.
 */
package com.midarel.lingsi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.midarel.common.utils.DensityUtil
import com.midarel.lingsi.R
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

class DirectionView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Design sizes measured against BASE_VIEW_SIZE. The scaled sizes keep roughly these ratios:
     * the shadow is about 1/6 of the width and the center radius about 1/8.
     */
    private val BASE_SHADOW_WIDTH = DensityUtil.dp2px(40f)
    private val BASE_VIEW_SIZE = DensityUtil.dp2px(240f)
    private val BASE_CENTER_CIRCLE_RADIUS = DensityUtil.dp2px(30f)

    enum class Direction {
        DIRECTION_NONE, DIRECTION_TOP, DIRECTION_BOTTOM, DIRECTION_LEFT, DIRECTION_RIGHT
    }


    /**
     * Decoded once for each view instance. Each bitmap is stretched over the whole view when
     * drawn.
     */
    private val mDefaultImg = BitmapFactory.decodeResource(resources, R.drawable.direction_default)
    private val mTopImg = BitmapFactory.decodeResource(resources, R.drawable.direction_top)
    private val mBottomImg = BitmapFactory.decodeResource(resources, R.drawable.direction_bottom)
    private val mLeftImg = BitmapFactory.decodeResource(resources, R.drawable.direction_left)
    private val mRightImg = BitmapFactory.decodeResource(resources, R.drawable.direction_right)

    /**
     * Only changed on the UI thread, either by onTouchEvent or by the reset runnable posted from
     * mResetCallback.
     */
    private var mCurrentDirection = Direction.DIRECTION_NONE


    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Sizes scaled from the base design size to the actual view width
    private val mShadowWidth: Int by lazy { BASE_SHADOW_WIDTH * width / BASE_VIEW_SIZE }
    /**
     * Multiplying before dividing keeps integer precision. Because these values are lazy, width is
     * read only once. For example, a 600 px width gives a shadow of about 100 and a radius of
     * about 75. Later resizes do not update them.
     */
    private val mCenterCircleRadius: Int by lazy { BASE_CENTER_CIRCLE_RADIUS * width / BASE_VIEW_SIZE }

    // Triangular touch areas, each spanning from one edge to the view center
    private val mTopArea by lazy {
        // Built from width and height on first access, so the first touch must come after layout.
        // With a zero size, an empty region would be cached for good.
        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(width / 2f, height / 2f)
        path.lineTo(width.toFloat(), 0f)
        path.close()
        // The clip rectangle turns the path into a pixel region for contains(). Neighbouring
        // wedges share their diagonal edges.
        val region = Region()
        region.setPath(path, Region(0, 0, width, height))
        region
    }

    private val mLeftArea by lazy {
        val path = Path()
        path.moveTo(0f, 0f)
        path.lineTo(width / 2f, height / 2f)
        path.lineTo(0f, height.toFloat())
        path.close()

        val region = Region()
        region.setPath(path, Region(0, 0, width, height))
        region
    }

    private val mRightArea by lazy {
        val path = Path()
        path.moveTo(width.toFloat(), 0f)
        path.lineTo(width / 2f, height / 2f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()

        val region = Region()
        region.setPath(path, Region(0, 0, width, height))
        region
    }

    private val mBottomArea by lazy {
        val path = Path()
        path.moveTo(0f, height.toFloat())
        path.lineTo(width / 2f, height / 2f)
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()

        val region = Region()
        region.setPath(path, Region(0, 0, width, height))
        region
    }

    // Resets the direction back to none on the UI thread after a delayed message. The thread runs
    // while the view is attached: each attach starts one and detach quits it.
    private lateinit var mHandlerThread: HandlerThread
    private lateinit var mHandler: Handler
    /**
     * handleMessage runs on the background looper. The state change and invalidate() are posted to
     * the UI thread, which owns the view. Returning true marks the message as handled.
     */
    private val mResetCallback = object : Handler.Callback {
        override fun handleMessage(msg: Message?): Boolean {
            post {
                cancelVibrate()
                mCurrentDirection = Direction.DIRECTION_NONE
                invalidate()
                mDirectionChangeListener?.invoke(mCurrentDirection)
            }
            return true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new thread and handler are created on each attach, replacing the ones quit at the
        // previous detach.
        mHandlerThread = HandlerThread("DirectionView").apply { start() }
        mHandler = Handler(mHandlerThread.looper, mResetCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // quit() discards any reset message that is still waiting.
        mHandlerThread.quit()
    }

    private val mVibrationEffect by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A one-hour one-shot at amplitude 30 acts as a continuous buzz until cancelVibrate()
            // stops it.
            VibrationEffect.createOneShot(1000L * 60 * 60, 30)
        } else
            null
    }
    private var mVibrator: Vibrator?

    init {
        // This is null when context is null or the service is not a Vibrator. Every use below is
        // null-safe.
        mVibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    /**
     * An EXACTLY spec keeps its size, UNSPECIFIED uses BASE_VIEW_SIZE, and AT_MOST caps the size
     * at BASE_VIEW_SIZE. For example, AT_MOST 1080x400 with a base of 480 gives 480 by 400, which
     * is then squared to 400x400.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        when (mode) {
            MeasureSpec.UNSPECIFIED -> width = BASE_VIEW_SIZE
            MeasureSpec.AT_MOST -> width = min(BASE_VIEW_SIZE, measuredWidth)
        }

        var height = MeasureSpec.getSize(heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = BASE_VIEW_SIZE
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = min(BASE_VIEW_SIZE, measuredHeight)
        }

        if (width != height) {
            width = min(width, height)
            height = width
        }

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (mCurrentDirection) {
            DirectionView.Direction.DIRECTION_NONE -> drawDirectionImg(canvas, mDefaultImg)
            DirectionView.Direction.DIRECTION_TOP -> drawDirectionImg(canvas, mTopImg)
            DirectionView.Direction.DIRECTION_BOTTOM -> drawDirectionImg(canvas, mBottomImg)
            DirectionView.Direction.DIRECTION_LEFT -> drawDirectionImg(canvas, mLeftImg)
            DirectionView.Direction.DIRECTION_RIGHT -> drawDirectionImg(canvas, mRightImg)
        }
    }

    private fun drawDirectionImg(canvas: Canvas?, bitmap: Bitmap) {
        // The bitmap is scaled to the full view bounds. A new RectF is allocated on every draw.
        canvas?.drawBitmap(bitmap, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), mPaint)
    }


    /**
     * Called on the UI thread on each change, including the reset to none after release.
     */
    var mDirectionChangeListener: ((direction: Direction) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The raw action is compared rather than the masked action, so secondary-pointer events
        // fall into neither branch.
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val direction = judgeDirection(event.x.toInt(), event.y.toInt())
            // Drops any pending reset from an earlier release so it cannot clear the direction of
            // this touch, the same one pressed again or a new one.
            mHandler.removeCallbacksAndMessages(null)
            // Moves within the same wedge neither notify the listener again nor restart the
            // vibration.
            if (direction != mCurrentDirection) {
                mCurrentDirection = direction
                invalidate()
                mDirectionChangeListener?.invoke(mCurrentDirection)
                if (direction == Direction.DIRECTION_NONE) {
                    cancelVibrate()
                } else {
                    vibrate()
                }
            }

        } else if ((event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) && mCurrentDirection != Direction.DIRECTION_NONE) {
            // Clears the direction 300 ms after lift-off; a new touch within that window removes
            // this pending message first.
            mHandler.sendEmptyMessageDelayed(0, 300)
        }
        // Always returns true, so the view receives the whole gesture through UP or CANCEL.
        return true
    }

    /**
     * The ring test runs first, so the center circle and the outer shadow band give NONE. The
     * check order then settles which wedge gets points on a shared diagonal. For example, with
     * width 600, shadow 100 and radius 75, the point (300,100) is 200 from the center, inside the
     * ring's range of 75 to 200, and it falls in the top wedge, giving TOP.
     */
    private fun judgeDirection(x: Int, y: Int): Direction {
        if (!isInDistance(x, y)) return Direction.DIRECTION_NONE

        if (mLeftArea.contains(x, y)) return Direction.DIRECTION_LEFT
        if (mRightArea.contains(x, y)) return Direction.DIRECTION_RIGHT
        if (mTopArea.contains(x, y)) return Direction.DIRECTION_TOP
        if (mBottomArea.contains(x, y)) return Direction.DIRECTION_BOTTOM

        return Direction.DIRECTION_NONE
    }


    // True when the point lies in the ring between the center circle and the shadow edge
    private fun isInDistance(x: Int, y: Int): Boolean {
        val min = mCenterCircleRadius
        val max = width / 2 - mShadowWidth
        // Uses width for x and height for y, but max uses width only. This relies on the square
        // size set by onMeasure.
        val distance = sqrt(((x - width / 2).toDouble().pow(2)) + ((y - height / 2).toDouble().pow(2)))
        return distance in min.toDouble()..max.toDouble()
    }

    private fun vibrate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mVibrationEffect?.apply {
                mVibrator?.vibrate(this)
            }
        } else {
            // Before API 26 there is no VibrationEffect, so a one-hour timed vibration is used
            // instead.
            mVibrator?.vibrate(1000L * 60 * 60)
        }
    }

    /**
     * Also called by the reset runnable, so a released direction stops the vibration.
     */
    internal fun cancelVibrate() {
        mVibrator?.cancel()
    }
}
