/*
 * Binds visitor records into list rows showing name, formatted phone, visit reason, visit time,
 * validity in days and a colored status label. createViewBinding supplies each row's item binding,
 * and convert fills it for one position. Items arrive untyped and are cast to VisitorListInfo, and
 * the generic holder binding is cast to the item layout binding.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.VisitorListInfo
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.VisitorManageListItemLayoutBinding

class VisitorManageListAdapter : BaseAdapter<Any, ViewBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): VisitorManageListItemLayoutBinding {
        // The row is always inflated unattached, whatever attachToRoot says; the parent only
        // supplies layout params.
        return VisitorManageListItemLayoutBinding.inflate(inflater, parent, false)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val data = mData[position]
        // Every list item must be a VisitorListInfo, or this cast throws ClassCastException.
        val visitorListInfo = data as VisitorListInfo
        holder.mBind.let {
            val binding = it as VisitorManageListItemLayoutBinding
            // A field's label and value views hide together when the field is null or empty, so
            // rows without a phone or reason collapse; their texts are still assigned below.
            binding.tvPhone.visibleOrGone(!visitorListInfo.mobile.isNullOrEmpty())
            binding.phoneTv.visibleOrGone(!visitorListInfo.mobile.isNullOrEmpty())
            binding.tvVisitDesc.visibleOrGone(!visitorListInfo.reason.isNullOrEmpty())
            binding.visitDescTv.visibleOrGone(!visitorListInfo.reason.isNullOrEmpty())
        }
        holder.mBind.let {
            val binding = it as VisitorManageListItemLayoutBinding
            binding.tvName.text = visitorListInfo.name
            binding.tvPhone.text = RegexUtils.handleMobilePhoneStyle(visitorListInfo.mobile)
            binding.tvVisitDesc.text = visitorListInfo.reason
            binding.tvVisitTime.text =
                DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7, visitorListInfo.visitTime)
            // The day count is shown with a day suffix, so a validLength of 7 displays as "7 天".
            binding.tvEffectiveTime.text = "${visitorListInfo.validLength} 天"
        }
        holder.mBind.let {
            val binding = it as VisitorManageListItemLayoutBinding
            // 1: pending, 2: in effect, 3: expired; other values leave the status view unchanged
            when (visitorListInfo.status) {
                1 -> {
                    binding.tvStatus.text = "待生效"
                    binding.tvStatus.setTextColor(R.color.c_f2a516.toColorInt())
                }
                2 -> {
                    binding.tvStatus.text = "生效中"
                    binding.tvStatus.setTextColor(R.color.c_2b6de5.toColorInt())
                }
                3 -> {
                    binding.tvStatus.text = "已过期"
                    binding.tvStatus.setTextColor(R.color.c_b4b8bf.toColorInt())
                }
            }
        }
    }

}
