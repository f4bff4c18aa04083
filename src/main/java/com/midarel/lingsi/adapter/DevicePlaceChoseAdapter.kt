/*
 * Shows place names as a single-choice list. Tapping a row stores it as currentModel, redraws
 * every row so only the matching one gets the white text and the 505359 background, and reports
 * the choice to the PlaceCheckListener. The listener is lateinit, so it must be set through
 * setmPlaceCheckListener or the property before any row is tapped.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterDeployPlaceChoseBinding
import com.midarel.common.server.bean.SpaceItem
import com.midarel.lingsi.R

class DevicePlaceChoseAdapter : BaseAdapter<Any, ViewBinding>() {
    /**
     * The selected item, matched with == (equals) in convert; null highlights nothing. A value set
     * from outside shows only after the list is redrawn.
     */
    var currentModel: SpaceItem? = null
    lateinit var mPlaceCheckListener: PlaceCheckListener
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterDeployPlaceChoseBinding {
        return ItemAdapterDeployPlaceChoseBinding.inflate(inflater!!)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val model = mData?.get(position) as SpaceItem
        // Text is set only for a non-empty name; otherwise the view keeps whatever text it already
        // shows.
        if (!TextUtils.isEmpty(model.name)) {
            holder.mBind.let { (it as ItemAdapterDeployPlaceChoseBinding).tvItemDeployPlaceChose.text = model.name }
        }
        if (currentModel == model) {
            holder.mBind.let {  (it as ItemAdapterDeployPlaceChoseBinding).tvItemDeployPlaceChose.setTextColor(context!!.resources.getColor(R.color.white)) }
            holder.mBind.let {  (it as ItemAdapterDeployPlaceChoseBinding).tvItemDeployPlaceChose.setBackgroundResource(R.drawable.shape_bg_corner_505359_shadow) }
        } else {
            holder.mBind.let { (it as ItemAdapterDeployPlaceChoseBinding).tvItemDeployPlaceChose.setTextColor(context!!.resources.getColor(R.color.c_82868C)) }
            holder.mBind.let { (it as ItemAdapterDeployPlaceChoseBinding).tvItemDeployPlaceChose.setBackgroundResource(R.drawable.shape_bg_corner_f7f8fa_shadow) }
        }
        (holder.mBind as ItemAdapterDeployPlaceChoseBinding).root.setOnClickListener {
            currentModel = model
            notifyDataSetChanged()
            mPlaceCheckListener?.onItemCheck(model)
        }

    }

    fun setmPlaceCheckListener(mPlaceCheckListener: PlaceCheckListener) {
        this.mPlaceCheckListener = mPlaceCheckListener
    }

    interface PlaceCheckListener {
        fun onItemCheck(model: SpaceItem?)
    }
}
