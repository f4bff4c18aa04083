package com.midarel.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off (disableScroll), for pages that change only through
 * a tab bar setting currentItem. Page changes made in code keep working.
 */
class SViewPager @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Swiping starts on, and disableScroll turns it off for the view's life.
     */
    private var mScrollEnabled = true

    fun disableScroll() {
        mScrollEnabled = false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The && stops super from seeing the events at all, so no drag ever begins.
        return mScrollEnabled && super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets the touch go on to views below.
        return mScrollEnabled && super.onTouchEvent(ev)
    }
}
