/*
 * Fills each perception-domain row with the bean's name, count, description and logo. Only the
 * final row gets extra space below it. The class inflates the row binding and fills it for the
 * position BaseAdapter passes to convert.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.setMarginBottom
import com.midarel.lingsi.databinding.ItemAdapterPerceptionDomainListBinding

class PerceptionDomainListAdapter : BaseAdapter<DeviceCountDomainBean, ItemAdapterPerceptionDomainListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterPerceptionDomainListBinding {
        return ItemAdapterPerceptionDomainListBinding.inflate(
            inflater,
            parent,
            attachToRoot
        )
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterPerceptionDomainListBinding>,
        position: Int,
        mData: List<DeviceCountDomainBean>
    ) {
        val bean: DeviceCountDomainBean = mData[position]
        holder.mBind.tvItemName.text = bean.name
        holder.mBind.tvItemCount.text = bean.count.toString()

        holder.mBind.tvItemDesc.text = bean.description
        holder.mBind.ivItemLogo.loadImage(bean.logo)

        // Extra bottom space below the last item
        if (position == mData.size - 1) {
            // With 5 items, only position 4 gets this margin: 28 dp converted to pixels for this
            // context's density.
            holder.mBind.root.setMarginBottom(DpUtils.dp2px(context, 28))
        } else {
            // Every other row is set back to 0, so a reused row that was once last keeps no
            // leftover margin.
            holder.mBind.root.setMarginBottom(0)
        }
    }
}
