/*
 * Draws a vertical timeline of device history entries, each showing its timestamp as a full date
 * above a two-column grid of sensor readings. The outer convert hides the connector above the
 * first row and adds a bottom margin under the last one. For each row with sensorData, it builds a
 * fresh inner adapter and stores it in the nested RecyclerView's tag. The private inner adapter
 * renders each reading as a name, with the unit appended in parentheses when present, plus a value
 * drawn in the application's shared typeface.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.DeviceHistoryItemBean
import com.midarel.common.server.bean.InnerDeviceHistoryItemBeanSensorData
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.invisible
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DevicesHistoryListItemBinding
import com.midarel.lingsi.databinding.InnerDeviceHistoryItemListBinding

class DeviceHistoryListAdapter : BaseAdapter<Any, ViewBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): DevicesHistoryListItemBinding {
        return DevicesHistoryListItemBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        // Items are held as Any, and each must be a DeviceHistoryItemBean or this cast fails.
        val bean = mData[position] as DeviceHistoryItemBean
        holder.mBind.apply {
            this as DevicesHistoryListItemBinding
            viewDot.setBackgroundResource(R.drawable.icon_vector_time_line_blue_dot)
            // The first entry has nothing above it, so its upper line is hidden. invisible rather
            // than gone keeps the line's space in the layout.
            if (position == 0) {
                viewTop.invisible()
            } else {
                viewTop.visible()
            }
            // Only the last row gets a 20dp bottom margin. Every other row is explicitly reset to
            // 0, because a recycled holder may previously have been the last row.
            if (position == mData.size - 1) {
                viewBottom.setMarginBottom(DpUtils.dp2px(context, 20))
            } else {
                viewBottom.setMarginBottom(0)
            }
            tvDate.text = DateUtil.getFullDate(bean.timestamp)
            val sensorData = bean.sensorData
            // When sensorData is null or empty the inner list is cleared, so a recycled holder
            // does not show a previous row's values.
            if (sensorData != null && sensorData.isNotEmpty()) {
                // clear views left over from an inner adapter bound earlier
                val tag = rvInnerContent.tag
                if (tag is DeviceHistoryItemAdapter) {
                    rvInnerContent.removeAllViews()
                }
                // A new two-column grid manager and a new adapter are created on every bind; the
                // adapter in the tag is not reused.
                rvInnerContent.layoutManager = GridLayoutManager(context, 2)
                rvInnerContent.setHasFixedSize(true)
                (rvInnerContent.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                val adapter = DeviceHistoryItemAdapter()
                rvInnerContent.adapter = adapter
                // With nested scrolling off, the inner grid does not take part in the outer list's
                // scrolling.
                rvInnerContent.isNestedScrollingEnabled = false
                adapter.updateAdapterDataList(sensorData)
                // Storing the adapter in the tag lets the instanceof check above recognise, on the
                // next bind of this holder, that inner views were already created.
                rvInnerContent.tag = adapter
            } else {
                rvInnerContent.adapter = null
                rvInnerContent.tag = null
            }
        }
    }

    private inner class DeviceHistoryItemAdapter : BaseAdapter<Any, ViewBinding>() {
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): InnerDeviceHistoryItemListBinding {
            // The attachToRoot argument is ignored and false is always passed, so the inner
            // RecyclerView adds the item view itself.
            return InnerDeviceHistoryItemListBinding.inflate(inflater, parent, false)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val data = mData[position] as InnerDeviceHistoryItemBeanSensorData
            // A null or blank unit shows only the name. Otherwise both are joined, so name
            // Temperature with unit °C gives Temperature(°C).
            data.unit.isNullOrBlank().let {
                if (it) {
                    holder.mBind.apply {
                        this as InnerDeviceHistoryItemListBinding
                        tvName.text = data.name
                    }
                } else {
                    holder.mBind.apply {
                        this as InnerDeviceHistoryItemListBinding
                        tvName.text = "${data.name}(${data.unit})"
                    }
                }
            }
            holder.mBind.apply {
                this as InnerDeviceHistoryItemListBinding
                tvValue.typeface = BaseApplication.getInstance().typeface
                // A null value sets null text, which TextView shows as empty, because toString
                // runs only on a non-null value.
                tvValue.text = data.value?.toString()
            }

        }
    }
}
