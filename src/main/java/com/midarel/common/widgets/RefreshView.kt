/*
 * Draws the three pull-to-refresh dots for MidarelRefreshHeader. It keeps the same stage machine
 * as RefreshHeaderView, with a 3.4 dp maximum radius and a 500 ms highlight cycle. isReverse drops
 * the view's own y from the vertical centre, so dots sit relative to the view's top instead of its
 * offset in the parent. setDragging writes geometry fields that onDraw reads. startRefreshingAnim
 * and onFinish start and stop a self-reposting color loop, which runs only while the stage is
 * REFRESHING.
 */
package com.midarel.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.midarel.common.utils.DensityUtil
import kotlin.math.min

class RefreshView(context: Context, private val isReverse: Boolean) :
    View(context) {
    private var mPosition = 0
    private var mCurrentStage: RefreshStage = RefreshStage.IDLE
    /**
     * Each tick reschedules only while the stage is still REFRESHING. onFinish, or a drag that
     * sets a pull stage, stops the loop at its next tick.
     */
    private val mAnimRunnable = object : Runnable {
        override fun run() {
            if (mCurrentStage == RefreshStage.REFRESHING) {
                startAnim()
            }
        }
    }

    enum class RefreshStage {
        IDLE,
        PULL_STAGE_ONE,
        PULL_STAGE_TWO,
        REFRESHING
    }

    private val mMiddlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mLeftPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mRightPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mBallMaxRadio = DensityUtil.dp2px(3.4f)
    private val mBallMaxSpace = DensityUtil.dp2px(8f).toFloat()

    private var mCy = 0f
    private var mRadio = 0f
    private var mLeftX = 0f
    private var mLeftRadio = 0f
    private var mRightX = 0f
    private var mRightRadio = 0f

    /**
     * While dragging, all dots use mDefaultColor. During the refresh cycle, the highlighted dot
     * uses mAnimColor and the rest use mNoAnimColor.
     */
    var mDefaultColor = Color.parseColor("#E7E7E7")
    var mAnimColor = Color.parseColor("#E7E7E7")
    var mNoAnimColor = Color.parseColor("#F0F2F5")

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        when (mCurrentStage) {
            RefreshStage.IDLE -> {

            }
            RefreshStage.PULL_STAGE_ONE -> {
                canvas?.drawCircle(width / 2f, mCy, mRadio, mMiddlePaint)
                canvas?.drawCircle(mLeftX, mCy, mLeftRadio, mLeftPaint)
                canvas?.drawCircle(mRightX, mCy, mRightRadio, mRightPaint)
            }
            RefreshStage.PULL_STAGE_TWO -> {
                canvas?.drawCircle(width / 2f, mCy, mRadio, mMiddlePaint)
                canvas?.drawCircle(mLeftX, mCy, mLeftRadio, mLeftPaint)
                canvas?.drawCircle(mRightX, mCy, mRightRadio, mRightPaint)
            }
            RefreshStage.REFRESHING -> {
                canvas?.drawCircle(width / 2f, mCy, mRadio, mMiddlePaint)
                canvas?.drawCircle(mLeftX, mCy, mLeftRadio, mLeftPaint)
                canvas?.drawCircle(mRightX, mCy, mRightRadio, mRightPaint)
            }
        }
    }

    fun setDragging(dragPercent: Float, offsetY: Int) {
        resetBallColor()
        // Doubling splits the pull: raw 0.4 becomes 0.8, which is stage one, while raw 0.9 becomes
        // 1.8, which is stage two at 0.8 past the split.
        val dragPercent1 = dragPercent * 2
        if (dragPercent1 <= 1) {
            setDraggingStage1(dragPercent1, offsetY)
            invalidate()
        } else {
            setDraggingStage2(dragPercent1, offsetY)
            invalidate()
        }
    }

    private fun setDraggingStage1(dragPercent: Float, offsetY: Int) {
        mCurrentStage = RefreshStage.PULL_STAGE_ONE
        // The middle radius reaches 1.5 times 3.4 dp, 5.1 dp, at full stage one, while both side
        // dots sit at the center with up to 3.4 dp.
        mRadio = mBallMaxRadio * dragPercent + mBallMaxRadio * dragPercent * 0.5f
        // A reversed view ignores its own y position, so the centre depends only on the pull
        // offset and the radius.
        mCy = if (isReverse) {
            (offsetY / 2f + (mRadio / 2))
        } else {
            y + offsetY / 2f + (mRadio / 2)
        }
        mLeftX = width / 2f
        mRightX = mLeftX
        mLeftRadio = mBallMaxRadio * dragPercent
        mRightRadio = mLeftRadio
    }

    private fun setDraggingStage2(dragPercent: Float, offsetY: Int) {
        val dragPercent1 = dragPercent - 1
        // Up to 0.5 past the split, the middle dot shrinks back to the maximum radius. Beyond
        // that, the stage becomes REFRESHING and all three radii are fixed at the maximum; onDraw
        // draws the same dots for it as for PULL_STAGE_TWO.
        if (dragPercent1 <= .5f) {
            mCurrentStage = RefreshStage.PULL_STAGE_TWO
            mRadio = mBallMaxRadio * 1.5f - mBallMaxRadio * dragPercent1
        } else {
            mCurrentStage = RefreshStage.REFRESHING
            mRadio = mBallMaxRadio * 1f
            mLeftRadio = mBallMaxRadio * 1f
            mRightRadio = mBallMaxRadio * 1f
        }
        mCy = if (isReverse) {
            (offsetY / 2f + mRadio / 2f)
        } else {
            (y + offsetY / 2f + mRadio / 2f)
        }
        // The spread is capped at 2 × 3.4 + 8 = 14.8 dp. It reaches that when the part past the
        // split hits 1, and the fixed branch below uses the same value for doubled percents of 2
        // or more.
        val leftStartX = min(
            (mBallMaxRadio * 2 + mBallMaxSpace) * dragPercent1,
            mBallMaxSpace + mBallMaxRadio * 2
        )
        mLeftX = width / 2f - if (dragPercent >= 2) (mBallMaxSpace + mBallMaxRadio * 2) else leftStartX
        val rightStartX = min(
            (mBallMaxRadio * 2 + mBallMaxSpace) * dragPercent1,
            mBallMaxSpace + mBallMaxRadio * 2
        )
        mRightX = width / 2f + if (dragPercent >= 2) (mBallMaxSpace + mBallMaxRadio * 2) else rightStartX
    }

    /**
     * Clearing pending ticks first keeps the cycle single even if a drag already set REFRESHING.
     * The cycle always restarts from the left dot.
     */
    fun startRefreshingAnim() {
        removeCallbacks(mAnimRunnable)
        mCurrentStage = RefreshStage.REFRESHING
        mPosition = 0
        startAnim()
    }

    /**
     * This only changes state and drops the pending tick. The blank IDLE frame shows at the next
     * redraw, since nothing here invalidates.
     */
    fun onFinish() {
        mCurrentStage = RefreshStage.IDLE
        removeCallbacks(mAnimRunnable)
    }

    /**
     * The position steps 0 to 1 to 2 and wraps to 0, so the highlight moves left, middle, right
     * every 500 ms.
     */
    private fun startAnim() {
        when (mPosition) {
            0 -> {
                mLeftPaint.color = mAnimColor
                mMiddlePaint.color = mNoAnimColor
                mRightPaint.color = mNoAnimColor
                mPosition++
            }
            1 -> {
                mLeftPaint.color = mNoAnimColor
                mMiddlePaint.color = mAnimColor
                mRightPaint.color = mNoAnimColor
                mPosition++
            }
            2 -> {
                mLeftPaint.color = mNoAnimColor
                mMiddlePaint.color = mNoAnimColor
                mRightPaint.color = mAnimColor
                mPosition = 0
            }
        }
        invalidate()
        postDelayed(mAnimRunnable, 500)
    }

    /**
     * Every drag update resets all three paints, undoing any highlight the refresh cycle left
     * behind.
     */
    private fun resetBallColor() {
        mLeftPaint.color = mDefaultColor
        mMiddlePaint.color = mDefaultColor
        mRightPaint.color = mDefaultColor
    }
}
