package com.midarel.common.imagepicker.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of spacing pixels between the cells of a grid with spanCount columns, so every
 * column gets the same width. With includeEdge the same gap also runs along the outer edges;
 * without it the cells touch the edges. Example: 2 columns, 12px, no edge: the left cell gets
 * 0 left / 6 right, the right cell 6 left / 0 right, and rows after the first get 12 on top.
 */
class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has NO_POSITION; a spanCount of 0 would divide by zero below.
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return
        }
        val column = position % spanCount
        if (includeEdge) {
            // Each cell's left plus right comes to about spacing + spacing / spanCount, so all
            // columns are equally wide: 2 columns at 12 px give 12/6 and 6/12.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                // Only the first row gets a top gap; every later row is spaced by the bottom gap
                // of the row above.
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // The first row touches the top; each later row is spaced from the one above.
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
