package com.midarel.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of padding px after every item but the last, filled with the itemDivider colour: below
 * each item for a vertical list (orientation 1 or null), to the right of it for a horizontal one
 * (orientation 0). paddingLeft and right inset the drawn line from the list's start and end edges
 * (top and bottom for a horizontal list).
 */
class DividerItemDecoration(
    private val orientation: Int? = RecyclerView.VERTICAL,
    private val itemDivider: Int = 0,
    private val padding: Int = 1,
    private val right: Int = 0,
    private val paddingLeft: Int = 0,
) : RecyclerView.ItemDecoration() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // A colour of 0 is fully transparent; onDraw then draws nothing and only the gap remains.
        color = itemDivider
    }

    /**
     * Anything but HORIZONTAL, null included, is laid out as vertical.
     */
    private val isHorizontal: Boolean
        get() = orientation == RecyclerView.HORIZONTAL

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // NO_POSITION (an item being removed) and an empty adapter count as last, so they get no
        // gap.
        return position == RecyclerView.NO_POSITION || position >= count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLast(view, parent)) {
            // The last adapter item gets no gap, so nothing is added after the list's end.
            outRect.set(0, 0, 0, 0)
            return
        }
        if (isHorizontal) {
            outRect.set(0, 0, padding, 0)
        } else {
            outRect.set(0, 0, 0, padding)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A transparent divider is spacing only.
        if (itemDivider == 0 || padding <= 0) {
            return
        }
        // Only attached children are drawn, but isLast goes by adapter position, so the last
        // visible child still gets a line if more items follow.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent)) {
                continue
            }
            // Every child of a RecyclerView carries RecyclerView.LayoutParams, so the cast holds.
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (isHorizontal) {
                // Margin and translation are added so the line follows the item while it animates.
                val left = child.right + params.rightMargin + child.translationX
                c.drawRect(
                    left, (parent.paddingTop + paddingLeft).toFloat(),
                    left + padding, (parent.height - parent.paddingBottom - right).toFloat(), mPaint
                )
            } else {
                val top = child.bottom + params.bottomMargin + child.translationY
                c.drawRect(
                    (parent.paddingLeft + paddingLeft).toFloat(), top,
                    (parent.width - parent.paddingRight - right).toFloat(), top + padding, mPaint
                )
            }
        }
    }
}
