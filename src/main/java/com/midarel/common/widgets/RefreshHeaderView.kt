/*
 * Draws three dots that grow and spread apart as the header is pulled, then cycles a highlight
 * color across them while refreshing. setDragging turns the pull fraction into positions and radii
 * stored in fields, and onDraw only reads them. startRefreshingAnim begins a loop that reposts
 * itself every 400 ms. The loop ends once the stage leaves REFRESHING, through onFinish or a new
 * drag, because the pending runnable checks the stage before it runs again. In IDLE nothing is
 * drawn.
 */
package com.midarel.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.midarel.common.utils.DensityUtil
import kotlin.math.min

class RefreshHeaderView(context: Context) :
    View(context) {
    private var mPosition = 0
    private var mCurrentStage: RefreshStage = RefreshStage.IDLE
    /**
     * This check ends the loop: any stage other than REFRESHING makes the next tick do nothing and
     * post no further tick.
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

    private val mBallMaxRadio = DensityUtil.dp2px(4f)
    private val mBallMaxSpace = DensityUtil.dp2px(8f).toFloat()

    private var mCy = 0f
    private var mRadio = 0f
    private var mLeftX = 0f
    private var mLeftRadio = 0f
    private var mRightX = 0f
    private var mRightRadio = 0f

    /**
     * mDefaultColor paints all three dots while dragging. During refresh, one dot at a time gets
     * mAnimColor and the other two get mNoAnimColor.
     */
    var mDefaultColor = Color.parseColor("#EDEFF2")
    var mAnimColor = Color.parseColor("#D1D5D9")
    var mNoAnimColor = Color.parseColor("#EDEFF2")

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
        // Doubling splits the pull in half: raw 0.3 becomes 0.6, which is stage one, and raw 0.7
        // becomes 1.4, which is stage two with 0.4 past the split.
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
        // The middle radius grows to 1.5 times the maximum, 6 dp at full stage one. The side dots
        // share its center with a smaller radius, so only one dot shows.
        mRadio = mBallMaxRadio * dragPercent + mBallMaxRadio * dragPercent * 0.5f
        // The y term is the view's own offset in its parent. Half the pull offset keeps the dots
        // centred in the revealed strip as it grows.
        mCy = y + offsetY / 2f + (mRadio / 2)
        mLeftX = width / 2f
        mRightX = mLeftX
        mLeftRadio = mBallMaxRadio * dragPercent
        mRightRadio = mLeftRadio
    }

    private fun setDraggingStage2(dragPercent: Float, offsetY: Int) {
        mCurrentStage = RefreshStage.PULL_STAGE_TWO
        val dragPercent1 = dragPercent - 1
        // Up to 0.5 past the split, the middle dot shrinks from 1.5 to 1.0 times the maximum,
        // matching stage one's end. The side radii keep whatever stage one last set until the else
        // branch forces them to the maximum.
        if (dragPercent1 <= .5f) {
            mRadio = mBallMaxRadio * 1.5f - mBallMaxRadio * dragPercent1
        } else {
            mRadio = mBallMaxRadio * 1f
            mLeftRadio = mBallMaxRadio * 1f
            mRightRadio = mBallMaxRadio * 1f
        }
        mCy = y + offsetY / 2f + mRadio / 2f
        // The spread grows linearly and is capped at one dot diameter plus the gap, 8 + 8 = 16 dp,
        // reached when the raw percent hits 1.0.
        val leftStartX = min(
            (mBallMaxRadio * 2 + mBallMaxSpace) * dragPercent1,
            mBallMaxSpace + mBallMaxRadio * 2
        )
        // For a doubled percent of 2 or more, the fixed offset equals the min cap above, so both
        // branches give the same x.
        mLeftX = width / 2f - if (dragPercent >= 2) (mBallMaxSpace + mBallMaxRadio * 2) else leftStartX
        val rightStartX = min(
            (mBallMaxRadio * 2 + mBallMaxSpace) * dragPercent1,
            mBallMaxSpace + mBallMaxRadio * 2
        )
        mRightX = width / 2f + if (dragPercent >= 2) (mBallMaxSpace + mBallMaxRadio * 2) else rightStartX
    }

    /**
     * Removing any pending tick first keeps repeated calls from running two loops at once.
     * Resetting the position makes each refresh start on the left dot.
     */
    fun startRefreshingAnim() {
        removeCallbacks(mAnimRunnable)
        mCurrentStage = RefreshStage.REFRESHING
        mPosition = 0
        startAnim()
    }

    /**
     * Nothing here invalidates the view, so the empty IDLE frame appears on the next redraw.
     */
    fun onFinish() {
        mCurrentStage = RefreshStage.IDLE
        removeCallbacks(mAnimRunnable)
    }

    /**
     * mPosition cycles 0, 1, 2, highlighting the left, middle, then right dot, and wraps back to 0
     * after the right one.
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
        postDelayed(mAnimRunnable, 400)
    }

    /**
     * Called on every drag update, so a drag overwrites any highlight colors left by the refresh
     * cycle.
     */
    private fun resetBallColor() {
        mLeftPaint.color = mDefaultColor
        mMiddlePaint.color = mDefaultColor
        mRightPaint.color = mDefaultColor
    }
}
