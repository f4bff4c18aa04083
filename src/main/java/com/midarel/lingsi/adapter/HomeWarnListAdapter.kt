/*
 * Renders alarm list items as rows of a vertical timeline, showing each row's name and formatted
 * creation time. createViewBinding supplies the row binding, and convert fills it for one
 * position. The connector lines are shown or hidden according to where the row sits in the list.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.AlarmListItem
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DpUtils
import com.midarel.lingsi.databinding.ItemAdapterHomeWarningListBinding

class HomeWarnListAdapter : BaseAdapter<AlarmListItem, ViewBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterHomeWarningListBinding {
        return ItemAdapterHomeWarningListBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<AlarmListItem>) {
        // The first row hides its upper connector with INVISIBLE rather than GONE, so the row
        // keeps its layout space and stays aligned with the others.
        if (position == 0) {
            (holder.mBind as ItemAdapterHomeWarningListBinding).viewVerticalLineTop.visibility = View.INVISIBLE
        } else {
            (holder.mBind as ItemAdapterHomeWarningListBinding).viewVerticalLineTop.visibility = View.VISIBLE
        }

        // The last row removes its lower connector. Every branch sets visibility explicitly, so a
        // recycled row never keeps the state from its previous position.
        if (position == itemCount - 1) {
            (holder.mBind as ItemAdapterHomeWarningListBinding).viewVerticalLine.visibility = View.GONE
        } else {
            (holder.mBind as ItemAdapterHomeWarningListBinding).viewVerticalLine.visibility = View.VISIBLE
        }
        // The height assignment below needs non-null params. Here -1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT.
        if ((holder.mBind as ItemAdapterHomeWarningListBinding).viewVerticalLine.layoutParams == null) {
            (holder.mBind as ItemAdapterHomeWarningListBinding).viewVerticalLine.layoutParams = RelativeLayout.LayoutParams(-1, -2)
        }

        (holder.mBind as ItemAdapterHomeWarningListBinding).viewVerticalLine.layoutParams.height =
            DpUtils.dp2px(context, 60)

        val name = (mData[position] as AlarmListItem).name
        // A null name clears the old text on a recycled row.
        name?.let {
            (holder.mBind as ItemAdapterHomeWarningListBinding).tvName.text = it
        } ?: run {
            (holder.mBind as ItemAdapterHomeWarningListBinding).tvName.text = ""
        }

        // createdTime is passed straight to DateUtil.getStrTimeTodayYes, together with the
        // context.
        val createdTime = (mData[position] as AlarmListItem).createdTime
        (holder.mBind as ItemAdapterHomeWarningListBinding).tvTime.text = DateUtil.getStrTimeTodayYes(context, createdTime)
    }
}
