/*
 * Wraps a non-reversed RefreshView as a SmartRefreshLayout header. Drag progress from onMoving
 * goes to the view's setDragging. Entering the Refreshing state records a start time and starts
 * the view's dot cycle. onFinish defers the view's own finish so the cycle shows for at least
 * FINISH_DELAY ms, and returns that delay to the layout. The color setters write straight into the
 * wrapped view; the casts hold because the constructor always passes a RefreshView.
 */
package com.midarel.common.widgets

import android.content.Context

import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import kotlin.math.max

class MidarelRefreshHeader(
    context: Context,
) : InternalAbstract(RefreshView(context, false)), RefreshHeader {

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Scale
    }

    fun setDefaultColor(color: Int) {
        (view as RefreshView).mDefaultColor = color
    }

    fun setAnimColor(color: Int) {
        (view as RefreshView).mAnimColor = color
    }

    fun setNoAnimColor(color: Int) {
        (view as RefreshView).mNoAnimColor = color
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        if (refreshLayout.state == RefreshState.Refreshing) {
            // This is the timestamp onFinish measures from; it is only set when the layout is
            // really refreshing, not on every start call.
            mAnimStartTime = System.currentTimeMillis()
            (view as RefreshView).startRefreshingAnim()
        }
    }

    private var mAnimStartTime: Long = 0

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // For example, a refresh that ran 500 ms gives 1200 - 500 = 700 ms of delay, while one
        // that ran 2000 ms gives -800, which max clamps to 0.
        val min = FINISH_DELAY
        // keep the refresh animation visible for at least FINISH_DELAY ms
        val delayTime = max(min - (System.currentTimeMillis() - mAnimStartTime), 0L)
        postDelayed(object : Runnable {
            override fun run() {
                (view as RefreshView).onFinish()
                this@MidarelRefreshHeader.removeCallbacks(this)
            }
        }, delayTime)
        // The layout treats this value as how long to wait before closing, so the header stays
        // open until the delayed view finish has run.
        return delayTime.toInt()
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        (view as RefreshView).setDragging(percent, offset)
    }

    companion object {
        private const val FINISH_DELAY = 1200L
    }

}
