/*
 * Renders filter entries as a list in which each row shows its name and a selected or unselected
 * look. Tapping a row flips that entry's own flag. The adapter then calls changeDataItemNow with
 * the same object and position. The chaining wrapper lets callers replace the data and keep using
 * the adapter in one expression.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.R
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemPopProjectFilterBinding
import com.midarel.common.model.FilterListModelBean
import com.midarel.common.utils.toColorInt

class DeviceChoseVerticalListPopAdapter :
    BaseAdapter<FilterListModelBean, ItemPopProjectFilterBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemPopProjectFilterBinding {
        return ItemPopProjectFilterBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemPopProjectFilterBinding>,
        position: Int,
        mData: List<FilterListModelBean>
    ) {
        val model = mData[position]
        holder.mBind.tvName.text = model.getName()
        // The colour and the icon both come from the current flag, so a rebind always shows the
        // stored state.
        if (model.isSelect()) {
            holder.mBind.tvName.setTextColor(R.color.c_2b6de5.toColorInt())
            holder.mBind.ivSelect.setImageResource(R.drawable.icon_item_selected)
        } else {
            holder.mBind.tvName.setTextColor(R.color.c_0d1014.toColorInt())
            holder.mBind.ivSelect.setImageResource(R.drawable.icon_protocol_normal)
        }
        holder.mBind.root.setOnClickListener {
            // Only this entry is flipped and other entries are left as they are, so this code
            // allows more than one selection; the change is made on the shared model object
            // itself.
            model.setSelect(!model.isSelect())
            changeDataItemNow(model, position)
        }
    }

    /**
     * Same as updateAdapterDataList, but returns this adapter's own type for chaining.
     */
    public fun updateAdapterDataList_2(data: MutableList<FilterListModelBean>): DeviceChoseVerticalListPopAdapter {
        updateAdapterDataList(data)
        return this
    }
}
