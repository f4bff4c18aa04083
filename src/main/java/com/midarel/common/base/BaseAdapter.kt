/*
 * Generic RecyclerView adapter that keeps its own list of items and shows each through a
 * ViewBinding that subclasses create, while subclasses fill the views in convert.
 * onCreateViewHolder has to run before onBindViewHolder, because it captures the Context that
 * convert receives. Some data methods only change the list (setAdapterDataList, addData) and leave
 * notifying RecyclerView to the caller. The others notify it themselves. Setters return the
 * adapter so calls can be chained.
 */
package com.midarel.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.midarel.common.utils.singleClick

abstract class BaseAdapter<T, B : ViewBinding> : RecyclerView.Adapter<BaseHolder<B>>() {

    /**
     * When null, onBindViewHolder attaches no click handler, so the row is not clickable through
     * the adapter.
     */
    private var mListener: ((position: Int, itemData: T) -> Unit)? = null
    /**
     * Its Boolean result goes back to the view as whether the long click was consumed.
     */
    private var mLongListener: ((position: Int, itemData: T) -> Boolean)? = null
    private val mData: ArrayList<T> = ArrayList()
    /**
     * Set from the parent in onCreateViewHolder; reading it before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Receives the whole list plus the position, so implementations index the item themselves.
     */
    protected abstract fun convert(context: Context, holder: BaseHolder<B>, position: Int, mData: List<T>)

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): B

    fun setOnItemClickListener(mListener: ((position: Int, itemData: T) -> Unit)?): BaseAdapter<T, B> {
        this.mListener = mListener
        return this
    }

    fun setOnItemLongClickListener(mLongListener: ((position: Int, itemData: T) -> Boolean)?): BaseAdapter<T, B> {
        this.mLongListener = mLongListener
        return this
    }

    override fun onBindViewHolder(holder: BaseHolder<B>, position: Int) {
        convert(mContext, holder, position, mData)
        if (mListener != null) {
            holder.itemView.singleClick {
                mListener?.invoke(position, mData[position])
            }
        }
        if (mLongListener != null) {
            holder.itemView.setOnLongClickListener {
                // If the listener is cleared after binding, the long click reports not consumed.
                mLongListener?.invoke(position, mData[position]) ?: false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<B> {
        mContext = parent.context
        val inflater = LayoutInflater.from(mContext)
        // attachToRoot stays false because RecyclerView adds item views to the parent itself.
        val createViewBinding = createViewBinding(inflater, parent, false)
        return BaseHolder(createViewBinding)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A null list just empties the adapter, followed by a full refresh.
     */
    fun updateAdapterDataList(data: List<T>?): BaseAdapter<T, B> {
        mData.clear()
        if (data != null) {
            mData.addAll(data)
        }
        notifyDataSetChanged()
        return this
    }

    /**
     * Replaces the list without notifying; the caller must notify before the next layout, or
     * RecyclerView's item count and the list disagree.
     */
    fun setAdapterDataList(data: List<T>?): BaseAdapter<T, B> {
        mData.clear()
        if (data != null) {
            mData.addAll(data)
        }
        return this
    }

    fun addListData(listData: List<T>, isDelete: Boolean): BaseAdapter<T, B> {
        mData.addAll(listData)
        notifyDataSetChanged()
        return this
    }

    fun addMoreData(listData: List<T>): BaseAdapter<T, B> {
        // Example: with 3 items and 2 added, startPosition is 3 and the count is 5 - 3 = 2, so
        // positions 3 and 4 are reported as inserted.
        val startPosition: Int = mData.size
        mData.addAll(listData)
        notifyItemRangeInserted(startPosition, mData.size - startPosition)
        return this
    }

    /**
     * Exposes the live list rather than a copy; changes made through it are not notified.
     */
    val data: ArrayList<T> get() = mData

    /**
     * JvmName keeps this method from clashing on the JVM with the property getter, which is also
     * named getData.
     */
    @JvmName("getDataList")
    fun getData(): ArrayList<T> {
        return mData
    }

    /**
     * Defaults to appending; position must lie in 0..size or add throws IndexOutOfBoundsException.
     * Nothing is notified.
     */
    fun addData(item: T, position: Int = mData.size): BaseAdapter<T, B> {
        mData.add(position, item)
        return this
    }

    fun addDataNow(item: T, position: Int): BaseAdapter<T, B> {
        mData.add(position, item)
        notifyItemInserted(position)
        if (position != mData.size - 1) {//最后一位不刷新变化数据
            // Items from position to the end shift down by one, so they are rebound and their
            // click handlers capture the new positions. Example: inserting at 1 into 5 items gives
            // size 6 and rebinds 5 items starting at 1.
            notifyItemRangeChanged(position, mData.size - position)
        }
        return this
    }

    fun changeDataItemNow(item: T, position: Int): BaseAdapter<T, B> {
        // position must be an existing index; replacing an item does not change the count.
        mData[position] = item
        notifyItemChanged(position)
        return this
    }
}
