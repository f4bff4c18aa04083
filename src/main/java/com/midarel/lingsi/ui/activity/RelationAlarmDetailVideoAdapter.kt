/*
 * Binds a list of ImageItem rows for the alarm detail screen, each showing a rounded-corner
 * thumbnail loaded from thumbPath and its tag text.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.loadCornerImage
import com.midarel.lingsi.databinding.ItemAlarmDetailMultiVideoAdapterBinding

class RelationAlarmDetailVideoAdapter(private val activity: RelationAlarmDetailActivity)
    : BaseAdapter<ImageItem, ItemAlarmDetailMultiVideoAdapterBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAlarmDetailMultiVideoAdapterBinding {
        // Inflates with the activity's inflater and no parent, so the parent and attachToRoot
        // arguments are not used.
        return ItemAlarmDetailMultiVideoAdapterBinding.inflate(activity.layoutInflater)
    }
    override fun convert(context: Context, holder: BaseHolder<ItemAlarmDetailMultiVideoAdapterBinding>, position: Int, mData: List<ImageItem>) {
        // position indexes mData directly, so it must be below mData.size.
        val imageItem = mData[position]
        holder.mBind.run {
            ivPic.loadCornerImage(imageItem.thumbPath)
            tvTag.text=imageItem.tag
        }
    }

}
