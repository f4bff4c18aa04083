package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ContextMenu
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that can host a context menu for its rows: when a row asks for a context menu,
 * the row's adapter position is recorded and handed to the menu as its menu info
 * (RecyclerViewContextInfo), the way a ListView hands over AdapterContextMenuInfo.
 */
class RecyclerViewWithContextMenu @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * One info object is shared by every menu, and each new menu request overwrites its position.
     */
    private val mContextInfo = RecyclerViewContextInfo()

    override fun showContextMenuForChild(originalView: View): Boolean {
        // The position is recorded before super builds the menu, so the menu sees the row that
        // asked.
        recordPosition(originalView)
        return super.showContextMenuForChild(originalView)
    }

    override fun showContextMenuForChild(originalView: View, x: Float, y: Float): Boolean {
        recordPosition(originalView)
        return super.showContextMenuForChild(originalView, x, y)
    }

    /**
     * The same object is always returned, and it describes the row that last asked for a menu.
     */
    override fun getContextMenuInfo(): ContextMenu.ContextMenuInfo = mContextInfo

    private fun recordPosition(originalView: View) {
        // originalView may be a view inside the row; the row is the direct child of this list.
        var row: View? = originalView
        // The walk ends with null when originalView is not inside this list.
        while (row != null && row.parent !== this) {
            row = row.parent as? View
        }
        // The value is NO_POSITION (-1) when no row is found or the row has no adapter position.
        mContextInfo.position = if (row != null) getChildAdapterPosition(row) else NO_POSITION
    }

    class RecyclerViewContextInfo : ContextMenu.ContextMenuInfo {
        var position: Int = NO_POSITION
    }
}
