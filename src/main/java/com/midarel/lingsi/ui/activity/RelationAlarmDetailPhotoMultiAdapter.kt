/*
 * Binds each ImageItem to a grid tile that shows the image with a watermark and shows the item's
 * tag text. Tapping a tile asks the activity's presenter to preview the images, passing the tapped
 * position and the whole list.
 */
package com.midarel.lingsi.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.loadCornerImageViewWaterMarker
import com.midarel.lingsi.databinding.ItemAlarmDetailMultiImageAdapterBinding

class RelationAlarmDetailPhotoMultiAdapter(private val activity: RelationAlarmDetailActivity) : BaseAdapter<ImageItem, ItemAlarmDetailMultiImageAdapterBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAlarmDetailMultiImageAdapterBinding {
        return ItemAlarmDetailMultiImageAdapterBinding.inflate(activity.layoutInflater)
    }

    override fun convert(context: Context, holder: BaseHolder<ItemAlarmDetailMultiImageAdapterBinding>, position: Int, mData: List<ImageItem>) {
        with(mData[position]) {
            // The watermark text is the user's nickname, or an empty string when there is no user
            // info or no nickname.
            holder.mBind.ivPic.loadCornerImageViewWaterMarker(
                path,
                PreferenceManager.userInfo?.nickname ?: "",
                4f,
                null,
                null
            )
            holder.mBind.tvTag.text = tag
            holder.mBind.root.setOnClickListener {
                // The cast needs the adapter's list to be an ArrayList at run time; any other List
                // type throws ClassCastException. The position is captured at bind time, so the
                // preview opens at the index the tile had when it was last bound.
                activity.mPresenter.previewImage(position, mData as ArrayList<ImageItem>)
            }
        }
    }
}
