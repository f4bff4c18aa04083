/*
 * Supplies the footer for a SmartRefreshLayout, with all drawing delegated to a RefreshView built
 * in its `true` mode. The color setters write straight into that view. The layout's callbacks
 * drive the view in order: onMoving passes drag progress, onStartAnimator starts the spinning
 * animation only once loading begins, and onFinish defers the view's finish so the animation shows
 * for at least FINISH_DELAY ms.
 */
package com.midarel.common.widget

import android.content.Context
import android.view.View

import androidx.annotation.ColorInt

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.midarel.common.widgets.RefreshView

import kotlin.math.max

class MidarelRefreshFooter(context: Context) : InternalAbstract(RefreshView(context, true)), RefreshFooter {

    /**
     * Time the loading animation began; stays 0 if loading never started, which makes onFinish's
     * delay 0.
     */
    private var mAnimStartTime = 0L

    companion object {
        /**
         * Minimum time in ms the loading animation stays visible before the finish state.
         */
        private const val FINISH_DELAY = 1200L
    }

    fun setDefaultColor(@ColorInt color: Int) {
        (getView() as RefreshView).mDefaultColor = color
    }

    fun setAnimColor(@ColorInt color: Int) {
        (getView() as RefreshView).mAnimColor = color
    }

    fun setNoAnimColor(@ColorInt color: Int) {
        (getView() as RefreshView).mNoAnimColor = color
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight)
        // The callback also fires in non-loading states, and the animation and timer are started
        // only for Loading.
        if (refreshLayout.state == RefreshState.Loading) {
            mAnimStartTime = System.currentTimeMillis()
            (getView() as RefreshView).startRefreshingAnim()
        }
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        (getView() as RefreshView).setDragging(percent, offset)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Remaining display time, clamped at 0: start at 1000 and finish at 1500 gives 1000 + 1200
        // - 1500 = 700 ms; finishing at 3000 gives -800, clamped to 0.
        val delay = max(0L, mAnimStartTime + FINISH_DELAY - System.currentTimeMillis())
        getView().postDelayed(object : Runnable {
            override fun run() {
                (getView() as RefreshView).onFinish()
                getView().removeCallbacks(this)
            }
        }, delay)
        // The returned delay makes the layout wait that long before closing the footer, matching
        // the posted finish.
        return delay.toInt()
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Scale
    }
}
