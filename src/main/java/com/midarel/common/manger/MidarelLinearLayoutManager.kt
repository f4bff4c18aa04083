package com.midarel.common.manger

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager for short lists (tags, chips) laid out inside another scrolling container:
 * with [isScrollEnabled] false the list does not scroll on its own, so the outer container takes
 * every drag.
 */
class MidarelLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    private val isScrollEnabled: Boolean = true
) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        // Each direction needs both the flag and the orientation: with the flag on, a vertical
        // list still never scrolls sideways.
        return isScrollEnabled && super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return isScrollEnabled && super.canScrollHorizontally()
    }
}
