package com.midarel.common.imagepicker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager for zoomable pictures. Pinch gestures on a page can hand the pager a pointer index it
 * no longer tracks, which makes ViewPager throw IllegalArgumentException; such an event is
 * dropped instead of crashing the preview.
 */
class ViewPagerFixed @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning false leaves this event unconsumed; the pager carries on with the next one.
        return try {
            super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // False here also leaves the gesture with the page, so a pinch on the zoomed picture
            // can go on.
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }
}
