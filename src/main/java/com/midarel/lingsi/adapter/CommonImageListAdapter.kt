/*
 * Shows a grid or list of ImageItem thumbnails. Recorded items get a cover and a play overlay and
 * are loaded with loadCornerVideoImage. Plain images use loadCornerImage with the overlays hidden.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadCornerVideoImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemMediaListViewBinding

class CommonImageListAdapter : BaseAdapter<ImageItem, ItemMediaListViewBinding>() {
    /**
     * Ignores attachToRoot and always inflates unattached.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ) = ItemMediaListViewBinding.inflate(inflater, parent, false)


    override fun convert(
        context: Context,
        holder: BaseHolder<ItemMediaListViewBinding>,
        position: Int,
        mData: List<ImageItem>
    ) {
        val imageItem = mData[position]
        // Both overlays are set on every bind from isRecord, so a reused row never keeps the
        // overlays from an earlier item.
        holder.mBind.ivPicCover.visibleOrGone(imageItem.isRecord)
        holder.mBind.ivPicPlay.visibleOrGone(imageItem.isRecord)
        if (imageItem.isRecord) {
            holder.mBind.ivPic.loadCornerVideoImage(imageItem.path)
        } else {
            holder.mBind.ivPic.loadCornerImage(imageItem.path)
        }
    }


}
