/*
 * Fills a row of a system list with a device count, a name and a logo image for each item. Every
 * field is set on every bind.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.DeviceCountDomainBean
import com.midarel.common.utils.loadImage
import com.midarel.lingsi.databinding.ItemAdapterHomeSystemListBinding

class HomeSystemListAdapter : BaseAdapter<DeviceCountDomainBean, ItemAdapterHomeSystemListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterHomeSystemListBinding {
        return ItemAdapterHomeSystemListBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAdapterHomeSystemListBinding>, position: Int, mData: List<DeviceCountDomainBean>) {
        val itemBean: DeviceCountDomainBean = mData[position]
        // The count is written as plain digits through toString.
        holder.mBind.tvCount.text = itemBean.count.toString()
        holder.mBind.tvName.text = itemBean.name
        // The logo is loaded from the item's logo value by the shared loadImage helper.
        holder.mBind.ivSysLogo.loadImage(itemBean.logo)
    }
}
