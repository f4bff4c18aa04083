package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager for lists whose data is replaced while a layout pass may still be pending
 * (refresh and load-more swap the adapter list, then notify). A layout that finds the adapter and
 * its own bookkeeping out of step throws IndexOutOfBoundsException inside RecyclerView; here that
 * pass is dropped and the next layout, after the notify, draws the new data.
 */
class SLinearLayoutManager : LinearLayoutManager {

    /**
     * These constructors mirror LinearLayoutManager. The four-argument one is used when the
     * manager is named in a layout XML attribute.
     */
    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) :
            super(context, orientation, reverseLayout)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Only IndexOutOfBoundsException is caught; any other exception from layout still
            // propagates.
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // The failed pass is only printed, and the views stay as they were until the next
            // layout.
            e.printStackTrace()
        }
    }

    /**
     * Predictive animations read the old and new positions together, which is exactly what an
     * out-of-step list breaks, so they are turned off.
     */
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
