/*
 * Fills each row of a work-order search list from one WorkOrderListBean: title, ticket number,
 * merchant name, formatted creation time, an urgent marker and a colored status label. BaseAdapter
 * calls createViewBinding to inflate a row binding, then convert to bind the item at a position.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.R
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.constant.ConfigConstants
import com.midarel.common.databinding.WorkOrderSearchListItemLayoutBinding
import com.midarel.common.server.bean.WorkOrderListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone

class WorkOrderSearchListAdapter : BaseAdapter<WorkOrderListBean, WorkOrderSearchListItemLayoutBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): WorkOrderSearchListItemLayoutBinding {
        return WorkOrderSearchListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    /**
     * Fixed at true, so every bind hides the type row and never reaches the type lookup.
     */
    private val isDeploy = true
    override fun convert(context: Context, holder: BaseHolder<WorkOrderSearchListItemLayoutBinding>, position: Int, mData: List<WorkOrderListBean>) {
        // Reads mData by position directly, so position must be a valid index.
        val bean = mData[position] as WorkOrderListBean
        (holder.mBind as WorkOrderSearchListItemLayoutBinding).apply {
            tvTitle.text = bean.title
            tvNo.text = bean.ticketNo
            tvProject.text = bean.merchant.name
            tvTime.text = DateUtil.getFullDate(bean.createdTime)
            // Only an exact match on "urgent" shows the alarm; any other priority hides it.
            tvAlarm.visibleOrGone(bean.priority == "urgent")
            // Each of the four known statuses sets both text and color; any other status changes
            // neither.
            when (bean.status) {
                "created" -> {
                    tvState.text = "已创建"
                    // toColorInt turns the color resource id into a color value, which
                    // setTextColor expects.
                    tvState.setTextColor(R.color.c_f2a516.toColorInt())
                }
                "assigned" -> {
                    tvState.text = "待处理"
                    tvState.setTextColor(R.color.c_e52c3e.toColorInt())
                }
                "processing" -> {
                    tvState.text = "处理中"
                    tvState.setTextColor(R.color.c_2b6de5.toColorInt())
                }
                "closed" -> {
                    tvState.text = "已完结"
                    tvState.setTextColor(R.color.c_b4b8bf.toColorInt())
                }
                else -> {

                }
            }
            if (isDeploy) {
                llType.gone()
            } else {
                llType.visible()
                // The label comes from workOrderTypeConfig, keyed by bean.type.
                tvType.text = ConfigConstants.workOrderTypeConfig[bean.type]
            }
        }
    }
}
