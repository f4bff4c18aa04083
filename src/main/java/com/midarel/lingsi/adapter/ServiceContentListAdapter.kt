/*
 * Shows service content entries as rows, each with a logo, a name and a description taken directly
 * from its ServiceContentModel.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.lingsi.databinding.ItemAdapterServiceContentListBinding
import com.midarel.lingsi.model.ServiceContentModel

class ServiceContentListAdapter : BaseAdapter<ServiceContentModel, ItemAdapterServiceContentListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterServiceContentListBinding {
        // Inflates without passing parent or attachToRoot, so the row view is created detached
        // from the list.
        return ItemAdapterServiceContentListBinding.inflate(inflater)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterServiceContentListBinding>,
        position: Int,
        mData: List<ServiceContentModel>
    ) {
        val model = mData[position]
        // contentImage is used as a drawable resource id rather than a URL, so it must refer to a
        // bundled resource.
        holder.mBind.ivLogo.setImageResource(model.contentImage)
        holder.mBind.tvName.text = model.name
        holder.mBind.tvDesc.text = model.desc

    }
}
