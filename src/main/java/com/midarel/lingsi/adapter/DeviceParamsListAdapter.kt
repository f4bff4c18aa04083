/*
 * Renders each sensor reading as one row: a title built from the reading's name and unit, and a
 * value whose text color reflects its status. Items arrive as Any and are cast to AppSensorData in
 * convert, so the list must hold only that type.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.AppSensorData
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterDeviceParamsListBinding

class DeviceParamsListAdapter : BaseAdapter<Any, ViewBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ) = ItemAdapterDeviceParamsListBinding.inflate(inflater!!)

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val data = mData?.get(position) as AppSensorData

        // A non-empty unit is appended in parentheses, e.g. name "Temp" with unit "C" gives
        // "Temp(C)"; a null or empty unit leaves the bare name.
        if (!TextUtils.isEmpty(data.unit)){
            holder.mBind.let { (it as ItemAdapterDeviceParamsListBinding).tvTitle.text = "${data.name}(${data.unit})" }
        }else{
            holder.mBind.let { (it as ItemAdapterDeviceParamsListBinding).tvTitle.text = data.name }
        }

        holder.mBind.let { (it as ItemAdapterDeviceParamsListBinding).tvValue.text = data.value }

        // Every branch sets a color, so the value never keeps the holder's earlier color; only a
        // status equal to "alarm", ignoring case, gets c_e52c3e.
        if (!TextUtils.isEmpty(data.status)){
            if ("alarm".equals(data.status,true)){
                holder.mBind.let { (it as ItemAdapterDeviceParamsListBinding).tvValue.setTextColor(R.color.c_e52c3e.toColorInt()) }

            }else{
                holder.mBind.let { (it as ItemAdapterDeviceParamsListBinding).tvValue.setTextColor(R.color.c_0d1014.toColorInt()) }
            }
        }else{
            holder.mBind.let { (it as ItemAdapterDeviceParamsListBinding).tvValue.setTextColor(R.color.c_0d1014.toColorInt()) }
        }

    }

}
