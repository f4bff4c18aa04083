/*
 * Hides the list and shows a separate empty view when the adapter reports a full change with zero
 * items, and does the reverse otherwise. setAdapter moves a single observer from the old adapter
 * to the new one. The toggle only runs after setEmptyView has supplied a view and an onChanged
 * notification arrives, not at setAdapter time.
 */
package com.midarel.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.midarel.common.utils.gone
import com.midarel.common.utils.visible

class SRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    internal var mEmptyView: View? = null
    private val mObserver = object : AdapterDataObserver() {
        // Only full-change notifications are overridden here. The item-range callbacks keep
        // AdapterDataObserver's empty defaults, so inserts or removals alone do not toggle
        // visibility.
        override fun onChanged() {
            adapter?.let { adapter ->
                mEmptyView?.let { v ->
                    if (adapter.itemCount == 0) {
                        v.visible()
                        this@SRecyclerView.gone()
                    } else {
                        v.gone()
                        this@SRecyclerView.visible()
                    }
                }
            }
        }
    }

    fun setEmptyView(view: View) {
        mEmptyView = view
    }

    private var mObservedAdapter: Adapter<*>? = null

    /**
     * Registers the observer on each new adapter and unregisters it from the old one.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        // Unregistering first stops a replaced adapter from toggling this view's visibility. A
        // null adapter leaves nothing observed.
        mObservedAdapter?.unregisterAdapterDataObserver(mObserver)
        mObservedAdapter = null
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(mObserver)
        mObservedAdapter = adapter
    }
}
