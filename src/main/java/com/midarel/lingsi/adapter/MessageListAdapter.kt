/*
 * Fills message centre rows with a type icon, an unread flag, a title, the content and a date
 * string. The row binding comes from createViewBinding. convert picks the icon from the message's
 * numeric type, shows the flag only when isRead is 0, and formats the creation time through
 * DateUtil using the context.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.MessageListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterMessageListBinding

/**
 * 消息中心适配器
 */

class MessageListAdapter : BaseAdapter<MessageListBean, ItemAdapterMessageListBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterMessageListBinding {
        return ItemAdapterMessageListBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterMessageListBinding>,
        position: Int,
        mData: List<MessageListBean>
    ) {
        val data = mData[position] as MessageListBean


        // Types 1 to 4 each map to one drawable, with type 1 using ic_order4 rather than
        // ic_order1; any other type matches no branch and leaves the image as it was.
        when (data.type) {
            1-> {
                holder.mBind.ivItemLogo.setImageResource(R.drawable.ic_order4)
            }
            2-> {
                holder.mBind.ivItemLogo.setImageResource(R.drawable.ic_order1)
            }
            3-> {
                holder.mBind.ivItemLogo.setImageResource(R.drawable.ic_order2)
            } 4 -> {
                holder.mBind.ivItemLogo.setImageResource(R.drawable.ic_order3)
            }
        }

        // unread messages show the flag
        holder.mBind.ivFlag.visibleOrGone(data.isRead==0)



        // Title and content are set on every bind, so a recycled row shows this item's text and
        // not an earlier one.
        holder.mBind.tvItemName.text=data.title
        holder.mBind.tvItemDesc.text=data.content
        holder.mBind.tvDate.text=DateUtil.getMessageStrTimeTodayYesBefore(context,data.createdTime)


    }

}
