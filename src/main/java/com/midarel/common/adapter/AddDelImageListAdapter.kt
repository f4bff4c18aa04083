package com.midarel.common.adapter

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible

/**
 * In mode 1, when fewer than maxCount items are present, one trailing "add" cell is shown after
 * the data items.
 */
abstract class AddDelImageListAdapter<T,B:ViewBinding> : BaseAdapter<T, B>() {
    var mAddListener: ((position: Int) -> Unit)? = null
    var mDelListener: ((position: Int, data: T) -> Unit)? = null
    var mode = 1
    var maxCount = 3

    override fun getItemCount(): Int {
        // mode 1 且未满时多出一个添加位
        return if (mode == 1) {
            // For example, with maxCount 3 and 2 items there are 3 cells and the last one is the
            // add cell. With 3 items there are 3 cells and no add cell.
            if (getData().size == maxCount) getData().size else getData().size + 1
        } else getData().size
    }

    override fun convert(context: Context, holder: BaseHolder<B>, position: Int, mData: List<T>) {
        // Only the trailing extra cell has no data item, so it is passed null instead of indexing
        // mData.
        if (mode == 1 && getData().size < maxCount && position == itemCount - 1) {
            getAddView(holder.mBind).visible()
            getDelView(holder.mBind).gone()
            onConvert(holder.mBind, position, null)
        } else {
            getAddView(holder.mBind).gone()
            getDelView(holder.mBind).visible()
            onConvert(holder.mBind, position, mData[position])
        }
        // The listeners capture the position at bind time, so they must be rebound whenever
        // positions shift.
        getAddView(holder.mBind).setOnClickListener {
            mAddListener?.invoke(position)
        }

        getDelView(holder.mBind).setOnClickListener {
            mDelListener?.invoke(position, mData[position])
            // After a removal, positions from this one onward change, so those cells are rebound
            // to refresh the positions their listeners captured. In mode 1 a list that was full
            // gets its add cell back at the end.
            notifyItemRemoved(position)
            if (mode == 1 && getData().size == maxCount - 1) notifyItemInserted(getData().size)
            notifyItemRangeChanged(position, getData().size + 1)
        }
    }

    abstract fun getAddView(bind: B): View

    abstract fun getDelView(bind: B): View

    abstract fun onConvert(bind: B, position: Int, data: T?)
}
