/*
 * Shows saved items as rows with a name, a formatted creation time and a rounded image. Expired
 * items get a grey fill and an invalid marker instead of a picture. For live items, the image URL
 * is rewritten to request a resized version when it fits the expected pattern. The play icon and
 * the cover view are always hidden in this list. A long press is handed to an optional listener
 * along with the holder, position and item.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ItemCollectionImageListBinding

class CollectionImageAdapter :
    BaseAdapter<CollectionBean, ItemCollectionImageListBinding>() {

    /**
     * Ignores attachToRoot and always inflates unattached.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ) = ItemCollectionImageListBinding.inflate(
        inflater,
        parent,
        false
    )


    override fun convert(
        context: Context,
        holder: BaseHolder<ItemCollectionImageListBinding>,
        position: Int,
        mData: List<CollectionBean>
    ) {
        val model = mData[position]
        holder.mBind.apply {

            tvDeviceName.text = model.favoriteName

            tvTime.text = DateUtil.getFullDate(model.createdTime)

            ivPlay.visibleOrGone(false)

            // For expired items, nothing is loaded from accessUrl. The grey colour drawable stands
            // in for the picture.
            if (model.expired) {
                ivPic.loadCornerImage(ColorDrawable(R.color.c_eaeaea.toColorInt()))
                tvInvalid.visibleOrGone(true)
            } else {
                var loadPicPath = model.accessUrl
                // The variable length holds the index of the last dot, and start holds the index
                // of the last "?". A non-expired item with a null accessUrl throws here.
                val length = model.accessUrl!!.lastIndexOf(".")
                val start = model.accessUrl!!.lastIndexOf("?")
                // Rewrites the URL only when a dot exists past position 0 and a query follows it.
                // For example, "a/b.jpg?x=1" has its dot at 3 and its "?" at 7, so it becomes
                // "a/b_800.jpg?x=1". "a/b.jpg" has no "?", so it stays unchanged.
                if (length >= 1 && start > length) {
                    val prefix: String = model.accessUrl!!.substring(0, length)
                    val suffix: String = model.accessUrl!!.substring(length)
                    loadPicPath = prefix + "_" + 800 + suffix
                }
                ivPic.loadCornerImage(
                    loadPicPath,
                    4f,
                    R.drawable.icon_image_place1,
                    R.drawable.icon_image_place1
                )
                tvInvalid.visibleOrGone(false)
            }

            viewPicCover.visibleOrGone(false)
            // The listener is set again on each bind with that bind's position. Returning false
            // leaves the long click unconsumed.
            holder.mBind.root.setOnLongClickListener {
                onLongClickListener?.onLongClick(holder, position, model)
                false
            }
        }
    }

    /**
     * While this is null, long presses do nothing beyond the default handling.
     */
    private var onLongClickListener: OnLongClickListener? = null
    fun setOnLongClickListener(listener: OnLongClickListener?) { onLongClickListener = listener }

    interface OnLongClickListener {
        fun onLongClick(
            holder: BaseHolder<ItemCollectionImageListBinding>,
            position: Int,
            model: CollectionBean
        )
    }
}
