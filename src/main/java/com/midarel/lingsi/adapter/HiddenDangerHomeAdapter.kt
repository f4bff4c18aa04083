/*
 * Fills one hidden-danger row with its name, creation time, location, submitter, risk type, a
 * thumbnail and a type icon. Text fields are cleared rather than skipped when a value is null. The
 * thumbnail loader is chosen by file type, and the icon comes from a shared lookup table keyed by
 * risk type.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.server.bean.HiddenDangerListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadCornerVideoImage
import com.midarel.lingsi.databinding.ItemHiddenDangerListBinding

class HiddenDangerHomeAdapter : BaseAdapter<HiddenDangerListBean, ItemHiddenDangerListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemHiddenDangerListBinding {
        return ItemHiddenDangerListBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemHiddenDangerListBinding>, position: Int, mData: List<HiddenDangerListBean>) {
        val itemBean = mData[position]
        // Null name, location or submitter clears the field so a recycled row shows no
        // previous text.
        if (itemBean.name != null) {
            holder.mBind.tvName.text = itemBean.name
        } else {
            holder.mBind.tvName.text = ""
        }
        // createdTime is turned into display text by DateUtil.getFullDate.
        holder.mBind.tvTime.text = DateUtil.getFullDate(itemBean.createdTime)
        if (itemBean.location != null) {
            holder.mBind.tvPosition.text = itemBean.location
        } else {
            holder.mBind.tvPosition.text = ""
        }
        if (itemBean.submitName != null) {
            holder.mBind.tvPerson.text = itemBean.submitName
        } else {
            holder.mBind.tvPerson.text = ""
        }
        holder.mBind.tvHiddenDangerType.text = itemBean.riskTypeName
        // Only the exact file type "video" uses the video-thumbnail loader. Any other value,
        // including null, is loaded as a picture, and both use a corner radius of 2.
        if (itemBean.fileType == "video") {
            holder.mBind.ivHiddenDanger.loadCornerVideoImage(itemBean.fileUrl, 2f)
        } else {
            holder.mBind.ivHiddenDanger.loadCornerImage(itemBean.fileUrl, 2f)
        }
        // The first value of the pair mapped to riskType is used as a drawable resource. The icon
        // is set only when the map has an entry with a non-null first value.
        ConfigConstants.hiddenDangerTypeMap[itemBean.riskType]?.first?.let {
            holder.mBind.ivHiddenDangerType.setImageResource(it)
        }
    }
}
