/*
 * Binds rows of the personal files inner-list layout with fixed literal values and never reads the
 * items. Only the size of the list decides how many identical rows appear.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.databinding.ItemAdapterPersonalFilesListInnerBinding

class RecordInnerTestAdapter : BaseAdapter<Any, ItemAdapterPersonalFilesListInnerBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterPersonalFilesListInnerBinding {
        return ItemAdapterPersonalFilesListInnerBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterPersonalFilesListInnerBinding>,
        position: Int,
        mData: List<Any>
    ) {
        // Every row gets the same time text, image URL and name, whatever its position or item in
        // mData.
        holder.mBind.tvTime.text = "2020-10-12 20:12:14"
        holder.mBind.ivHead.loadCornerImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1603284039964&di=e8c1e98f2cf3a9431ac86cf502e5852c&imgtype=0&src=http%3A%2F%2Fa3.att.hudong.com%2F14%2F75%2F01300000164186121366756803686.jpg")
        holder.mBind.tvName.text = "我是设备名称名称"
    }

}
