/*
 * Snaps a horizontally scrolling RecyclerView so that the child chosen by PagerSnapHelper ends up
 * centred in the list. calculateDistanceToFinalSnap measures the target child and the container
 * through a cached horizontal OrientationHelper, then returns how far to scroll as [dx, 0].
 */
package com.midarel.lingsi.utils

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * @Description  横向滑动时将目标 item 吸附到 RecyclerView 的水平中心
 */
class MPageSnapHelper : PagerSnapHelper() {
    /**
     * Built lazily and rebuilt whenever a different layout manager is passed in, so the
     * measurements always come from the current one.
     */
    private var mHorizontalHelper: OrientationHelper? = null

    /**
     * The vertical entry stays 0, and a layout that cannot scroll horizontally gets {0, 0}, so no
     * snap scrolling happens there. A positive dx scrolls content left: a child centred at 300 in
     * a container centred at 200 gives dx 100.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }
        return out
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        } else if (mHorizontalHelper!!.getLayoutManager() != layoutManager) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return mHorizontalHelper!!
    }

    private fun distanceToCenter(layoutManager: RecyclerView.LayoutManager, targetView: View, helper: OrientationHelper): Int {
        val childCenter = helper.getDecoratedStart(targetView) +
                helper.getDecoratedMeasurement(targetView) / 2
        // With clip-to-padding, the centre is that of the padded area: start padding 20 and total
        // space 400 give 220. Otherwise half of the end position is used.
        val containerCenter: Int = if (layoutManager.getClipToPadding()) {
            helper.getStartAfterPadding() + helper.getTotalSpace() / 2
        } else {
            helper.getEnd() / 2
        }
        return childCenter - containerCenter
    }
}
