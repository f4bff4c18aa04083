/*
 * Shows map search results as list rows, each displaying one result's title and description; the
 * base adapter gets the row binding from createViewBinding and then calls convert for each
 * position.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.MapSearchModel
import com.midarel.lingsi.databinding.ItemMapSearchListBinding

class MapSearchListAdapter : BaseAdapter<MapSearchModel, ItemMapSearchListBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean
    ): ItemMapSearchListBinding {
        return ItemMapSearchListBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemMapSearchListBinding>,
        position: Int,
        mData: List<MapSearchModel>
    ) {
        // The element already has the list's element type, so the cast changes nothing, and
        // position must lie inside mData.
        val searchModel = mData[position] as MapSearchModel
        holder.mBind.tvTitle.text = searchModel.title
        holder.mBind.tvDesc.text = searchModel.desc
    }
}
