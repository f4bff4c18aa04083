/*
 * Lists services, each row showing a name, an optional description, an opened or unopened label,
 * and a divider between rows. A tap on the unopened label is sent to the OnClickListener
 * registered through setonClickListener, together with the row position and its ServiceListModel.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.ServiceListModel
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemAdapterServiceListBinding

class ServiceListAdapter : BaseAdapter<ServiceListModel, ItemAdapterServiceListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterServiceListBinding {
        return ItemAdapterServiceListBinding.inflate(inflater)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterServiceListBinding>,
        position: Int,
        mData: List<ServiceListModel>
    ) {
        val model = mData[position]
        holder.mBind.tvName.text = model.serviceName
        // Passes true only for a description that is neither null nor empty.
        holder.mBind.tvDesc.visibleOrGone(!model.description.isNullOrEmpty())
        holder.mBind.tvDesc.text = model.description
        // Exactly one of the two state labels is visible: open shows the opened label, and
        // anything else shows the unopened one.
        if (model.open) {
            holder.mBind.tvStateOpened.visibility = View.VISIBLE
            holder.mBind.tvStateUnopen.visibility = View.GONE
        } else {
            holder.mBind.tvStateOpened.visibility = View.GONE
            holder.mBind.tvStateUnopen.visibility = View.VISIBLE
        }

        // The last row hides its divider. With 3 items, position 2 hides it while positions 0 and
        // 1 show it.
        if (position == mData.size - 1) {
            holder.mBind.viewLine.visibility = View.GONE
        } else {
            holder.mBind.viewLine.visibility = View.VISIBLE
        }

        // The listener captures the position and model from this bind and is replaced each time
        // the row is rebound.
        holder.mBind.tvStateUnopen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (onClickListener != null) {
                    onClickListener.onClick(position, model)
                }
            }
        })

    }

    /**
     * Must be set through setonClickListener before any tap on the unopened label, because reading
     * an unset lateinit property throws.
     */
    lateinit var onClickListener: OnClickListener

    fun setonClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick(position: Int, model: ServiceListModel)
    }
}
