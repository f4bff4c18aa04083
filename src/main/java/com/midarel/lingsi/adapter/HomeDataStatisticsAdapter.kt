/*
 * Fills a row of home overview statistics with a coloured tag, a label and a count. The tag colour
 * is picked by row position from a shared colour list, and the count uses the application's
 * typeface.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseHolder
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.bean.OverViewDataItem
import com.midarel.lingsi.databinding.ItemAdapterHomeDataStatisticsBinding

class HomeDataStatisticsAdapter : BaseAdapter<OverViewDataItem, ItemAdapterHomeDataStatisticsBinding>() {


    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterHomeDataStatisticsBinding {
        return ItemAdapterHomeDataStatisticsBinding.inflate(inflater, parent, false)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAdapterHomeDataStatisticsBinding>, position: Int, mData: List<OverViewDataItem>) {
        val itemBean: OverViewDataItem = mData[position]
        // Positions beyond the colour list get no tint here. mutate gives this row's drawable its
        // own state, so tinting it does not recolour other views that share the resource.
        if (ConfigConstants.homeDataColors.size > position) {
            holder.mBind.viewTag.background.mutate().setTint(ConfigConstants.homeDataColors[position])
        }
        holder.mBind.tvName.text = itemBean.label
        // also runs even when count is null. The text is then set to null, which a TextView shows
        // as empty.
        itemBean.count?.toString().also {
            holder.mBind.tvCount.text = it
            holder.mBind.tvCount.typeface = BaseApplication.getInstance().typeface
        }

    }
}
