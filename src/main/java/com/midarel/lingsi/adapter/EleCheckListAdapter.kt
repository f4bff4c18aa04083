/*
 * Binds electrical check items to rows with a name, a progress bar, a done/total count, a status
 * label and a time line. The status code drives the background drawable level, the label looked up
 * through EleCheckStatus, and whether the time reads as a completion time or a deadline.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.EleCheckListItem
import com.midarel.common.utils.DateUtil_K
import com.midarel.common.utils.toStringValue
import com.midarel.constantlib.bean.EleCheckStatus
import com.midarel.lingsi.databinding.EleCheckListItemLayoutBinding

class EleCheckListAdapter : BaseAdapter<Any, ViewBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): EleCheckListItemLayoutBinding {
        return EleCheckListItemLayoutBinding.inflate(inflater!!, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val item = mData?.get(position) as EleCheckListItem
        // The background drawable level follows the check status
        val background = (holder.mBind as EleCheckListItemLayoutBinding).root.background
        background.level = item.status
        (holder.mBind as EleCheckListItemLayoutBinding).locationNameTv.text = item.name
        (holder.mBind as EleCheckListItemLayoutBinding).progressBar.progress = if (item.allSum != 0) item.doneSum*100/item.allSum else 0
        (holder.mBind as EleCheckListItemLayoutBinding).progressTv.text = String.format("%d/%d", item.doneSum, item.allSum)
        (holder.mBind as EleCheckListItemLayoutBinding).statusTv.text = EleCheckStatus.enumKeyOf(item.status)?.stringResId?.toStringValue()
        (holder.mBind as EleCheckListItemLayoutBinding).timeTv.text = if(EleCheckStatus.enumKeyOf(item.status) == EleCheckStatus.FINISH)String.format("完成时间：%s", DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_21, item.showTime)) else String.format("完成期限：%s", DateUtil_K.formatDateFromPattern(DateUtil_K.TIME_PATTERN_7, item.showTime))
    }
}
