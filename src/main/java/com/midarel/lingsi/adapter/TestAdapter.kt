/*
 * Shows plain text items in search history rows, with ItemSearchHistoryBinding used directly as
 * the adapter's binding type, and every item must be a CharSequence.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemSearchHistoryBinding

class TestAdapter : BaseAdapter<Any, ItemSearchHistoryBinding>() {
    override fun createViewBinding(inflater: LayoutInflater,parent: ViewGroup,attachToRoot: Boolean):ItemSearchHistoryBinding{
        return ItemSearchHistoryBinding.inflate(inflater,parent,attachToRoot)
    }
    override fun convert(context: Context, holder: BaseHolder<ItemSearchHistoryBinding>, position: Int, mData: List<Any>) {
        holder as BaseHolder<ItemSearchHistoryBinding>
        // Items are typed as Any, so an element that is not a CharSequence throws
        // ClassCastException when it is bound.
        holder.mBind.itemHistoryName.text = mData[position] as CharSequence
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<ItemSearchHistoryBinding> {
        // Narrows the holder returned by the base class to the binding-typed holder that convert
        // expects.
        return super.onCreateViewHolder(parent,viewType) as BaseHolder<ItemSearchHistoryBinding>
    }
}
