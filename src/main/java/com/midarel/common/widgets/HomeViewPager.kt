package com.midarel.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Pager of the home screens' tabs. The bottom navigation bar is the only way between tabs: the
 * pager does not swipe (the tab pages hold their own horizontal lists and maps), and a tab switch
 * jumps to the page without sliding through the pages in between.
 */
class HomeViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * The pager never intercepts, so child views receive every touch, including horizontal drags.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Touches that reach the pager itself are dropped, so its empty areas cannot drag pages
     * either.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    override fun setCurrentItem(item: Int) {
        // Only this one-argument form jumps. setCurrentItem(item, true) still slides.
        super.setCurrentItem(item, false)
    }
}
