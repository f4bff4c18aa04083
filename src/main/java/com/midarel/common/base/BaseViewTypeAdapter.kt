/*
 * RecyclerView adapter for lists that mix several layouts. handViewType maps each item to a
 * view-type int, RecyclerView hands that int to createViewBinding through onCreateViewHolder, and
 * the holder stores it. convert can then tell which binding it holds. As in the single-type
 * adapter, the Context is captured when holders are created, and the list-only methods leave
 * notifying to the caller. These setters return nothing.
 */
package com.midarel.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewTypeAdapter<T> : RecyclerView.Adapter<BaseTypeHolder<*>>() {

    private var mListener: ((position: Int, itemData: T) -> Unit)? = null
    private var mLongListener: ((position: Int, itemData: T) -> Boolean)? = null
    private val mData: ArrayList<T> = ArrayList()
    private lateinit var mContext: Context

    /**
     * The holder is star-projected, so implementations check holder.type and cast bind to the
     * binding class for that type.
     */
    protected abstract fun convert(context: Context, holder: BaseTypeHolder<*>, position: Int, mData: List<T>)

    /**
     * parent is nullable here, but onCreateViewHolder always passes RecyclerView's non-null
     * parent.
     */
    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean, viewType: Int): ViewBinding

    /**
     * Items that return the same int share recycled holders, so each int must map to a binding
     * that can show all such items.
     */
    abstract fun handViewType(t: T): Int

    fun setOnItemClickListener(mListener: ((position: Int, itemData: T) -> Unit)?) {
        this.mListener = mListener
    }

    fun setOnItemLongClickListener(mLongListener: ((position: Int, itemData: T) -> Boolean)?) {
        this.mLongListener = mLongListener
    }

    override fun onBindViewHolder(holder: BaseTypeHolder<*>, position: Int) {
        convert(mContext, holder, position, mData)
        if (mListener != null) {
            // The handler is replaced on every bind, so a recycled holder reports the position it
            // was last bound to.
            holder.itemView.setOnClickListener {
                mListener?.invoke(position, mData[position])
            }
        }
        if (mLongListener != null) {
            holder.itemView.setOnLongClickListener {
                mLongListener?.invoke(position, mData[position]) ?: false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTypeHolder<*> {
        mContext = parent.context
        val inflater = LayoutInflater.from(mContext)
        val createViewBinding = createViewBinding(inflater, parent, false, viewType)
        return BaseTypeHolder(createViewBinding, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        // RecyclerView asks for this per position before it creates or reuses a holder.
        return handViewType(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun updateAdapterDataList(data: List<T>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Replaces the list without notifying RecyclerView.
     */
    fun setAdapterDataList(data: List<T>) {
        mData.clear()
        mData.addAll(data)
    }

    fun addListData(listData: List<T>, isDelete: Boolean) {
        mData.addAll(listData)
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<T> {
        return mData
    }

    fun addData(item: T, position: Int = mData.size) {
        // Inserts without notifying; position must lie in 0..size.
        mData.add(position, item)
    }

    /**
     * Appends at the end and reports the insert at that same position.
     */
    fun addDataNow(item: T) {
        mData.add(item)
        notifyItemInserted(mData.size - 1)
    }
}
