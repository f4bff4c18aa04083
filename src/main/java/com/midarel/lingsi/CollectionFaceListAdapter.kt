/*
 * Binds saved capture entries into rows that show a name, the formatted capture time and a
 * corner-rounded image. BaseAdapter calls createViewBinding for a new row and convert for each
 * position. An expired entry shows a plain grey tile and the invalid label instead of loading its
 * URL.
 */
package com.midarel.lingsi

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CollectionBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemCollectionFaceListBinding

class CollectionFaceListAdapter : BaseAdapter<CollectionBean, ItemCollectionFaceListBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemCollectionFaceListBinding {
        // The row is inflated with parent only for its layout params and is not attached to parent
        // here.
        return ItemCollectionFaceListBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemCollectionFaceListBinding>,
        position: Int,
        mData: List<CollectionBean>
    ) {
        val bean = mData[position] as CollectionBean
        holder.mBind.tvDeviceName.text = bean.favoriteName
        holder.mBind.tvTime.text = DateUtil.getFullDate(bean.captureTime)
        // Both branches set the image and the label's visibility, so a holder bound earlier to
        // another entry keeps no stale image or label.
        if (bean.expired) {
            holder.mBind.ivPic.loadCornerImage(ColorDrawable(toColorInt(R.color.c_eaeaea)))
            holder.mBind.tvInvalid.visibleOrGone(true)
        } else {
            holder.mBind.ivPic.loadCornerImage(
                bean.accessUrl,
                corner = 4f,
                placeResId = R.drawable.icon_image_place,
                errorResId = R.drawable.icon_image_place
            )
            holder.mBind.tvInvalid.visibleOrGone(false)
        }
    }
}
