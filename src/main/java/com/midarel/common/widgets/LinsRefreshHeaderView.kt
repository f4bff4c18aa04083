/*
 * A SmartRefreshLayout indicator that works as both the pull-down header and the load-more footer.
 * It shows one image that turns with the drag and spins while work runs. onStateChanged starts the
 * spin and stamps mLoadingStartTime on Refreshing or Loading, and stops it on None. onFinish reads
 * that stamp so the spinner stays up for at least one second.
 */
package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract
import com.midarel.common.R

class LinsRefreshHeaderView : InternalAbstract, RefreshHeader, RefreshFooter {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.lins_refreshing_view, this)
    }

    private var mLoadingStartTime = System.currentTimeMillis()

    constructor(context: Context) : this(context, null, 0)

    // 加载动画
    private val mRotateAnimation by lazy {
        // Makes one full turn per second around the view's center, at a constant speed, repeating
        // until cancelled.
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = Animation.INFINITE
        }
    }

    /**
     * 设置主题
     */
    fun setLightMode() {
        val progressView = findViewById<ImageView>(R.id.progressIv)
        progressView?.setImageResource(R.drawable.icon_refreshing_light)

    }

    fun setDarkMode() {
        val progressView = findViewById<ImageView>(R.id.progressIv)
        progressView?.setImageResource(R.drawable.icon_refreshing_dark)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        when (newState) {
            RefreshState.None -> {
                // Cancelling the animation and clearing it from the image together stop the spin
                // when the layout returns to idle.
                mRotateAnimation.cancel()
                val progressView = findViewById<ImageView>(R.id.progressIv)
                progressView?.clearAnimation()
            }
            RefreshState.PullDownToRefresh -> {
            }
            RefreshState.Refreshing -> {
                mLoadingStartTime = System.currentTimeMillis()
                val progressView = findViewById<ImageView>(R.id.progressIv)
                progressView?.startAnimation(mRotateAnimation)
            }
            RefreshState.Loading -> {
                mLoadingStartTime = System.currentTimeMillis()
                val progressView = findViewById<ImageView>(R.id.progressIv)
                progressView?.startAnimation(mRotateAnimation)
            }
            else -> {
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returns the milliseconds left until one second after loading began, floored at 0.
        // Finishing 300 ms in returns 700; finishing after 1500 ms gives -500, which becomes 0.
        val delayedTime = 1000 - (System.currentTimeMillis() - mLoadingStartTime)
        return Math.max(delayedTime, 0).toInt()
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        val progressView = findViewById<ImageView>(R.id.progressIv)
        // Turns the image in step with the drag: a percent of 0.5 gives 90 degrees, 1.0 gives 180,
        // and dragging past the full height turns it further.
        progressView?.rotation = 180 * percent
    }


}
