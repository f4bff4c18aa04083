/*
 * Shows approval requests with the applicant's name, a phone number formatted by RegexUtils, the
 * merchant, a formatted application time and a coloured status label. Pending items also get agree
 * and refuse buttons. convert binds each row from the shared list and wires both buttons to the
 * two public callbacks. These callbacks are read only when a click happens, so callers can assign
 * them at any time.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.ApproveListInfo
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.RegexUtils
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.MyApproveListItemLayoutBinding

class MyApproveListAdapter : BaseAdapter<ApproveListInfo, MyApproveListItemLayoutBinding>() {

    /**
     * Receives the clicked row's item, and a null listener makes the click do nothing;
     * onRefuseClickListener works the same way.
     */
    var onAgreeClickListener: ((ApproveListInfo) -> Unit)? = null

    var onRefuseClickListener: ((ApproveListInfo) -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): MyApproveListItemLayoutBinding {
        return MyApproveListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<MyApproveListItemLayoutBinding>,
        position: Int,
        mData: List<ApproveListInfo>
    ) {
        val approveListInfo = mData[position] as ApproveListInfo

        holder.mBind.tvName.text = approveListInfo.applicantNickname
        holder.mBind.tvPhone.text =
            RegexUtils.handleMobilePhoneStyle(approveListInfo.applicantMobile)

        holder.mBind.tvMerchantName.text = approveListInfo.merchantName
        holder.mBind.tvApproveTime.text =
            DateUtil_K.formatDateFromPattern(
                DateUtil_K.TIME_PATTERN_21,
                approveListInfo.applicantTime
            )

        // Only status 0 shows the two buttons, and every other status hides both.
        holder.mBind.tvAgree.visibleOrGone(approveListInfo.status == 0)
        holder.mBind.tvRefuse.visibleOrGone(approveListInfo.status == 0)

        // The click lambda captures this bind's item, so a recycled holder reports the item it
        // currently shows.
        holder.mBind.tvAgree.setOnClickListener {
            onAgreeClickListener?.invoke(approveListInfo)
        }

        holder.mBind.tvRefuse.setOnClickListener {
            onRefuseClickListener?.invoke(approveListInfo)
        }

        // Statuses 3 and 4 share one label and one colour, and a status outside 0 to 4 leaves the
        // label's previous text and colour.
        when (approveListInfo.status) {
            0 -> {
                holder.mBind.tvState.text = "待审批"
                holder.mBind.tvState.setTextColor(R.color.c_2b6de5.toColorInt())
            }

            1 -> {
                holder.mBind.tvState.text = "已通过"
                holder.mBind.tvState.setTextColor(R.color.c_1dccbb.toColorInt())
            }

            2 -> {
                holder.mBind.tvState.text = "已拒绝"
                holder.mBind.tvState.setTextColor(R.color.c_e52c3e.toColorInt())
            }

            3, 4 -> {
                holder.mBind.tvState.text = "已关闭"
                holder.mBind.tvState.setTextColor(R.color.c_b4b8bf.toColorInt())
            }
        }

        // The last row gets a 16 dp bottom margin converted to pixels, and other rows reset it to
        // 0 so a recycled former last row loses the extra space.
        if (position == mData.size - 1) {
            holder.mBind.root.setMarginBottom(DensityUtil.dp2px(16f))
        } else {
            holder.mBind.root.setMarginBottom(0)
        }
    }
}
