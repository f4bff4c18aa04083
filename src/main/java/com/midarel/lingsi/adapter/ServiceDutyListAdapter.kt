/*
 * Shows duty staff as avatar rows and highlights one chosen row. updateClickPosition stores the
 * chosen index in selectedPosition and rebinds the whole list. convert then compares each row's
 * position with that index to switch the highlight ring, the shadow and the name colour. Avatars
 * are loaded through Glide and cropped to circles.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.ServiceDutyPeopleModel
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterServiceDutyListBinding

class ServiceDutyListAdapter : BaseAdapter<ServiceDutyPeopleModel, ItemAdapterServiceDutyListBinding>() {
    /**
     * Index of the highlighted row. The value -1 matches no adapter position, so nothing is
     * highlighted until updateClickPosition is called.
     */
    private var selectedPosition = -1

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterServiceDutyListBinding {
        return ItemAdapterServiceDutyListBinding.inflate(inflater)
    }

    fun updateClickPosition(position: Int) {
        selectedPosition = position
        // A full refresh is needed because both the old and the new highlighted rows must rebind.
        // For example, moving the selection from 2 to 5 changes two rows.
        notifyDataSetChanged()
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterServiceDutyListBinding>,
        position: Int,
        mData: List<ServiceDutyPeopleModel>
    ) {
        val model = mData[position]
        // The default header drawable shows while the avatar loads and if the load fails. Loaded
        // results are cached both on disk and in memory.
        Glide.with(context).load(model.avatar)
            .apply(
                RequestOptions().circleCrop()
                    .error(R.drawable.icon_header_default_service_page)
                    .placeholder(R.drawable.icon_header_default_service_page)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false).dontAnimate()
            )
            .into(holder.mBind.ivHeader)
        holder.mBind.tvName.text = model.name
        if (selectedPosition == position) {
            holder.mBind.ivHeaderCircle.visibility = View.VISIBLE
            holder.mBind.ivHeaderShadow.visibility = View.VISIBLE
            holder.mBind.tvName.setTextColor(R.color.c_0d1014.toColorInt())
        } else {
            // INVISIBLE rather than GONE keeps the space of the ring and shadow, so the row keeps
            // its layout size when it loses the selection.
            holder.mBind.ivHeaderCircle.visibility = View.INVISIBLE
            holder.mBind.ivHeaderShadow.visibility = View.INVISIBLE
            holder.mBind.tvName.setTextColor(R.color.c_b4b8bf.toColorInt())
        }

    }
}
