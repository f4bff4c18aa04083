/*
 * Draws a row of page-indicator dots as ImageViews in a centered LinearLayout and highlights the
 * dot for the current page. setPageSize builds the dots from the size, margin and drawables held
 * in fields, so those setters must run before it. setSelectedPosition then swaps the drawables.
 * bindViewPager and bindRecyclerView wire these two calls to a pager, or to a RecyclerView that
 * snaps one page at a time.
 */
package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.viewpager.widget.ViewPager

import com.midarel.common.R
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible

class IndicatorView : LinearLayout {

    interface OnPageSelectedListener {
        fun onPageSelected(position: Int)
    }

    var onPageSelectedListener: OnPageSelectedListener? = null
    private var dotWidth = 0
    private var dotHeight = 0
    private var defaultMargin = 7
    private var selectedDotRes = 0
    private var unselectedDotRes = 0

    /**
     * Holds the last position given to setSelectedPosition, or -1 before any. The RecyclerView
     * scroll callback compares against it so the listener fires only on a real page change.
     */
    var oldPosition = -1


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        selectedDotRes = R.drawable.icon_dot_selected
        unselectedDotRes = R.drawable.icon_dot_unselect
        dotWidth = LayoutParams.WRAP_CONTENT
        dotHeight = LayoutParams.WRAP_CONTENT
        gravity = Gravity.CENTER
    }

    fun setSelectedDotRes(selectedDotRes: Int) {
        this.selectedDotRes = selectedDotRes
    }

    fun setUnselectedDotRes(unselectedDotRes: Int) {
        this.unselectedDotRes = unselectedDotRes
    }

    /**
     * Halves the value because it is applied to both sides of each dot. A margin of 10 gives 5 per
     * side, so 10 px between neighbors and 5 at each end; the default of 7 per side gives 14
     * between dots.
     */
    fun setDotMargin(margin: Int) {
        this.defaultMargin = margin / 2
    }

    fun setDotSize(width: Int, height: Int) {
        this.dotWidth = width
        this.dotHeight = height
    }

    /**
     * Rebuilds all dots, each one unselected. A count of 0 or 1 hides the whole view, though a
     * count of 1 still adds one dot.
     */
    fun setPageSize(pageSize: Int) {
        if (childCount != 0) {
            removeAllViewsInLayout()
        }

        if (pageSize <= 1) {
            gone()
        } else {
            visible()
        }
        for (i in 0 until pageSize) {
            val indicator = ImageView(context)
            indicator.offsetLeftAndRight(4)
            val margin = LayoutParams(dotWidth, dotHeight)
            margin.setMargins(defaultMargin, 0, defaultMargin, 0)
            indicator.layoutParams = margin
            indicator.setImageResource(unselectedDotRes)     //这里定义了小圆点未聚焦之前的样式
            addView(indicator, i)
        }
    }

    /**
     * A position outside 0 until childCount leaves every dot unselected. A drawable id of 0 skips
     * that update.
     */
    fun setSelectedPosition(position: Int) {
        oldPosition = position
        for (i in 0 until childCount) {
            if (position == i) {
                if (selectedDotRes != 0) {
                    (getChildAt(i) as ImageView).setImageResource(selectedDotRes)
                }
            } else {
                if (unselectedDotRes != 0) {
                    (getChildAt(i) as ImageView).setImageResource(unselectedDotRes)
                }
            }
        }
    }

    fun bindViewPager(viewPager: ViewPager) {
        // Posted, so the adapter count and current item are read on a later pass of the message
        // queue; the !! throws if no adapter is set by then. This path only updates the dots and
        // never calls onPageSelectedListener.
        viewPager.post {
            setPageSize(viewPager.adapter!!.count)
            setSelectedPosition(viewPager.currentItem)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    setSelectedPosition(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        // attachToRecyclerView throws IllegalStateException if the RecyclerView already has
        // another OnFlingListener, such as a second snap helper.
        val pageSnapHelper = PagerSnapHelper()
        pageSnapHelper.attachToRecyclerView(recyclerView)
        this.setSelectedPosition(getRecyclerViewPosition(recyclerView, pageSnapHelper))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The scroll state changes several times per swipe, so the snapped position is
                // recomputed each time but acted on only when it differs from oldPosition.
                val pos = getRecyclerViewPosition(recyclerView, pageSnapHelper)
                if (oldPosition != pos) {
                    oldPosition = pos
                    this@IndicatorView.setSelectedPosition(pos)
                    onPageSelectedListener?.onPageSelected(pos)
                }
            }
        })
    }

    private fun getRecyclerViewPosition(recyclerView: RecyclerView, snapHelper: SnapHelper): Int {
        val layoutManager = recyclerView.layoutManager
        val snapView = snapHelper.findSnapView(layoutManager)
        // Falls back to 0 when there is no layout manager or no snap view yet, as before the first
        // layout.
        val pos = if (snapView == null || layoutManager == null) 0 else layoutManager.getPosition(snapView)
        return pos
    }
}
