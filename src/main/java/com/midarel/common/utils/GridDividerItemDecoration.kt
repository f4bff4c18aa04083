package com.midarel.common.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps between the cells of a grid: horizontalSpace px between columns and verticalSpace px
 * between rows, none on the outer edges, shared out so every column keeps the same width. The
 * gaps are filled with color (0 or transparent leaves them empty). A linear list counts as one
 * column.
 */
class GridDividerItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    private val color: Int,
) : RecyclerView.ItemDecoration() {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = this@GridDividerItemDecoration.color
    }

    private fun spanCount(parent: RecyclerView): Int = when (val layoutManager = parent.layoutManager) {
        is GridLayoutManager -> layoutManager.spanCount
        is StaggeredGridLayoutManager -> layoutManager.spanCount
        else -> 1
    }

    /**
     * Uses position % spanCount when the params carry no span index, or a negative one for a view
     * not yet laid out. That value is right only when every item spans one column.
     */
    private fun spanIndex(view: View, position: Int, spanCount: Int): Int {
        return when (val params = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> params.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> params.spanIndex
            else -> position % spanCount
        }.let { if (it < 0) position % spanCount else it }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position, so it gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val spanCount = spanCount(parent)
        val column = spanIndex(view, position, spanCount)
        // Column c gets c/n of the space on its left and (n-1-c)/n on its right, so neighbouring
        // cells always add up to one full space and all cells keep one width.
        val left = column * horizontalSpace / spanCount
        // With a space of 12 and 3 columns, column 0 gets 0 and 8, column 1 gets 4 and 4, and
        // column 2 gets 8 and 0. Every cell loses 8 px.
        val right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
        // Every row but the first has the row gap above it.
        val top = if (isAfterFirstRow(parent, position, spanCount)) verticalSpace else 0
        outRect.set(left, top, right, 0)
    }

    private fun isAfterFirstRow(parent: RecyclerView, position: Int, spanCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            // The span group index counts rows by span sizes, so items after a full-width item
            // start a new row.
            return layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount) > 0
        }
        // Other layouts are taken to give every item one span, so the first spanCount positions
        // form the first row.
        return position >= spanCount
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Colour 0 is fully transparent, so nothing is drawn.
        if (color == 0) {
            return
        }
        val rect = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // These bounds include the offsets from getItemOffsets. The child edges below add its
            // translation, so the fill follows item animations.
            parent.getDecoratedBoundsWithMargins(child, rect)
            val left = child.left + child.translationX
            val top = child.top + child.translationY
            val right = child.right + child.translationX
            val bottom = child.bottom + child.translationY
            // Fills the decoration around the child: the gap strips on each side of it.
            c.drawRect(rect.left.toFloat(), rect.top.toFloat(), left, rect.bottom.toFloat(), mPaint)
            c.drawRect(right, rect.top.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), mPaint)
            c.drawRect(left, rect.top.toFloat(), right, top, mPaint)
            c.drawRect(left, bottom, right, rect.bottom.toFloat(), mPaint)
        }
    }
}
