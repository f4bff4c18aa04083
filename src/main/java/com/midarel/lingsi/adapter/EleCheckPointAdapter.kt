/*
 * Fills one inspection-point row: name, a result badge, an optional inspection time and area, a
 * type name and a count. Each optional part is either filled or hidden on every bind, so a
 * recycled row never keeps values from an earlier item. createViewBinding only inflates the row,
 * and convert does all the work for each position.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.EleCheckTaskPoint
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemElecheckTaskPointBinding

class EleCheckPointAdapter : BaseAdapter<EleCheckTaskPoint, ItemElecheckTaskPointBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemElecheckTaskPointBinding {
        // Inflating against parent gives the row its layout params, but it is not attached here
        // because the list adds the row itself.
        return ItemElecheckTaskPointBinding.inflate(inflater, parent, false)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemElecheckTaskPointBinding>, position: Int, mData: List<EleCheckTaskPoint>) {
        val itemBean: EleCheckTaskPoint = mData[position] as EleCheckTaskPoint
        holder.mBind.tvPointName.text = itemBean.name
        if (itemBean.result != null) {
            // The badge shows only when status is 1, but its text and colours are still set for
            // any non-null result. For example, result 1 with status 0 stays hidden, and result 2
            // with status 1 shows the red label.
            holder.mBind.tvPointStatus.visibleOrGone(itemBean.status == 1)
            // Only result 1 gets the blue label. Every other non-null result falls to the red one.
            if (itemBean.result == 1) {
                holder.mBind.tvPointStatus.text = "正常"
                holder.mBind.tvPointStatus.setTextColor(R.color.c_2b6de5.toColorInt())
                holder.mBind.tvPointStatus.setBackgroundResource(R.drawable.shape_bg_192b6de5_corner_12dp)
            } else {
                holder.mBind.tvPointStatus.text = "异常"
                holder.mBind.tvPointStatus.setTextColor(R.color.c_e52c3e.toColorInt())
                holder.mBind.tvPointStatus.setBackgroundResource(R.drawable.shape_bg_19e52c3e_corner_12dp)
            }
        } else {
            holder.mBind.tvPointStatus.gone()
        }
        // A null time or a time of 0 hides both the title and the value. Only a positive timestamp
        // is formatted.
        if (itemBean.inspectionTime != null && itemBean.inspectionTime!! > 0) {
            holder.mBind.tvEcecheckTimeTitle.visible()
            holder.mBind.tvEcecheckTime.visible()
            holder.mBind.tvEcecheckTime.text = DateUtil.getFullDate(itemBean.inspectionTime!!)
        } else {
            holder.mBind.tvEcecheckTimeTitle.gone()
            holder.mBind.tvEcecheckTime.gone()
        }
        // A null or blank space path hides the area title and its value together.
        if (!itemBean.spacePath.isNullOrBlank()) {
            holder.mBind.tvEcecheckAreaTitle.visible()
            holder.mBind.tvEcecheckArea.visible()
            holder.mBind.tvEcecheckArea.text = itemBean.spacePath
        } else {
            holder.mBind.tvEcecheckAreaTitle.gone()
            holder.mBind.tvEcecheckArea.gone()
        }
        holder.mBind.tvPointType.text = itemBean.typeName
        // A null amount hides the count view, so a recycled row never keeps the previous item's
        // visibility and text.
        itemBean.amount?.let {
            // An amount of 3 shows "X3", and 0 or a negative amount hides the count view.
            if (it > 0) {
                holder.mBind.tvPointTypeCount.visible()
                holder.mBind.tvPointTypeCount.text = "X" + it.toString()
            } else {
                holder.mBind.tvPointTypeCount.gone()
            }
        }
        if (itemBean.amount == null) holder.mBind.tvPointTypeCount.gone()

    }
}
