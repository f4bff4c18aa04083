/*
 * Shows BaseCheckModel conditions as titled tiles, with checked items drawn in one colour and
 * unchecked items in another. In multi mode a tap flips that item's flag and reports every checked
 * item. In single mode a tap reports only the tapped position and item, without changing any flag.
 * Both modes then rebind the whole list.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.BaseCheckModel
import com.midarel.common.utils.toColorInt
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemAdapterIdentifyAllConditionListBinding

/**
 * 相机筛选条件列表，支持单选和多选
 */
class CameraIdentifyAllConditionAdapter : BaseAdapter<Any, ViewBinding>() {
    /**
     * Read on every bind, so a new value shows only after the rows are rebound.
     */
    var bgRes = R.drawable.shape_white_conner_4dp
    var onItemClickLisener: OnItemClickLisener? = null
    /**
     * Read when a tile is tapped, so changing it changes what the next tap does without a rebind.
     */
    var isMulti = false
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterIdentifyAllConditionListBinding {

        return ItemAdapterIdentifyAllConditionListBinding.inflate(inflater,parent,attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val checkModel = mData[position] as BaseCheckModel
        (holder.mBind as ItemAdapterIdentifyAllConditionListBinding).tvTitle.text = checkModel.title
        (holder.mBind as ItemAdapterIdentifyAllConditionListBinding).tvTitle.setBackgroundResource(bgRes)
        if (checkModel.isChecked) {
            (holder.mBind as ItemAdapterIdentifyAllConditionListBinding).tvTitle.setTextColor(R.color.c_2b6de5.toColorInt())
        } else {
            (holder.mBind as ItemAdapterIdentifyAllConditionListBinding).tvTitle.setTextColor(R.color.c_505359.toColorInt())
        }
        (holder.mBind as ItemAdapterIdentifyAllConditionListBinding).root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isMulti) {//多选
                    // The flag is flipped even when no listener is set, and it is flipped before
                    // the scan below, so the reported list already includes this tap.
                    checkModel.isChecked = !checkModel.isChecked
                    if (onItemClickLisener != null) {
                        val list: ArrayList<BaseCheckModel> = ArrayList()
                        // Every item in the list must be a BaseCheckModel, or this cast throws.
                        val iterator = data.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next() as BaseCheckModel
                            if (next.isChecked) {
                                list.add(next)
                            }
                        }
                        onItemClickLisener!!.onItemMutiClick(list)
                    }
                } else {
                    // In single mode no isChecked flag changes here, so the listener must update
                    // the flags before the rebind below can show a new selection. The position is
                    // the one captured when the row was bound.
                    onItemClickLisener?.onItemClick(position, checkModel)
                }
                // Rebinds every row so the colours match the current flags.
                notifyDataSetChanged()
            }
        })
    }

    interface OnItemClickLisener {
        fun onItemClick(position: Int, item: BaseCheckModel)
        fun onItemMutiClick(list: List<BaseCheckModel>)
    }
}
