/*
 * A ViewPager that asks a TouchImageView child whether it can still pan horizontally before it
 * turns the page, so a zoomed image scrolls first.
 */
package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ortiz.touchview.TouchImageView

class ExtendedViewPager : ViewPager {
    constructor(context: Context): super(context){}
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {}

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v is TouchImageView) {
            // dx is negated because the pager's drag delta points opposite to the image's scroll
            // direction.
            return v.canScrollHorizontallyFroyo(-dx)
        } else {
            return super.canScroll(v, checkV, dx, x, y)
        }
    }
}
