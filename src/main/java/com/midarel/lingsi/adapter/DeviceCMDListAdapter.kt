/*
 * Lists device operations. Each row shows an icon looked up from ConfigStatusAnalyzer.operationMap
 * by the operation's type, along with the operation's name.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.Operation
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterDeviceCmdsListBinding

class DeviceCMDListAdapter : BaseAdapter<Operation, ViewBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterDeviceCmdsListBinding {
        // Inflating without a parent means the item root's XML layout params are not applied by
        // this call.
        return ItemAdapterDeviceCmdsListBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Operation>) {
        val operation = mData[position] as Operation
        // This is null when the operation's type has no entry in the map, and that null selects
        // the fallback branch below.
        val resId: Int? = ConfigStatusAnalyzer.operationMap[operation.type]
        resId?.let {
            holder.mBind.apply {
                this as ItemAdapterDeviceCmdsListBinding
                ivCmd.setImageResource(it)
            }
        } ?: kotlin.run {
            holder.mBind.apply {
                this as ItemAdapterDeviceCmdsListBinding
                ivCmd.setImageResource(R.drawable.icon_operation_mute)
            }
        }
        holder.mBind.apply {
            this as ItemAdapterDeviceCmdsListBinding
            tvCmd.text = operation.name
        }

    }
}
