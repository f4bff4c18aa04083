/*
 * Lists face records grouped by date. Each outer row shows a day label and a nested vertical list
 * of that day's CameraFaceListBean records, drawn by PersonalFilesRecordInnerAdapter. Every bind
 * builds a new layout manager and a new inner adapter, then fills it with model.list. Clicks on
 * inner records are passed out through onItemClickLisener.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrInvisible
import com.midarel.lingsi.databinding.ItemAdapterPersonalFilesListBinding
import com.midarel.lingsi.model.CameraFaceListViewModel

class PersonalFilesListAdapter : BaseAdapter<CameraFaceListViewModel, ItemAdapterPersonalFilesListBinding>() {

    /**
     * Callback for a tapped inner record. The position is the index inside that day's list, not
     * the outer row.
     */
    interface OnItemClickLisener {
        fun onItemClick(position: Int, item: CameraFaceListBean)
    }

    var onItemClickLisener: OnItemClickLisener? = null
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterPersonalFilesListBinding {
        return ItemAdapterPersonalFilesListBinding.inflate(
            inflater,
            parent,
            attachToRoot
        )
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterPersonalFilesListBinding>,
        position: Int,
        mData: List<CameraFaceListViewModel>
    ) {
        val model = mData[position]
        holder.mBind.tvDate.text = DateUtil.getStrDateTodayYesBefore(model.date)
        holder.mBind.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = PersonalFilesRecordInnerAdapter()
        holder.mBind.rvList.adapter = adapter

        // The outer listener is read at the moment of the click, so setting onItemClickLisener
        // after rows are bound still works. While it is null, clicks are dropped.
        adapter.setOnItemClickListener { i, item: CameraFaceListBean ->
            onItemClickLisener?.onItemClick(i, item)
        }

        adapter.updateAdapterDataList(model.list)
        // itemCount is the adapter's row count. With 3 rows, only position 2 gets the 12 dp bottom
        // margin, and every other row is set back to 0.
        if (position == itemCount - 1) {
            // viewTop is made invisible, keeping its space, only on the first row. With 3 rows,
            // positions 1 and 2 show it.
            holder.mBind.viewTop.visibleOrInvisible(position > 0)
            holder.mBind.viewBottom.visible()
            holder.mBind.viewBottom.setMarginBottom(DpUtils.dp2px(context, 12))
        } else {
            holder.mBind.viewTop.visibleOrInvisible(position > 0)
            holder.mBind.viewBottom.visible()
            holder.mBind.viewBottom.setMarginBottom(0)
        }
    }
}
