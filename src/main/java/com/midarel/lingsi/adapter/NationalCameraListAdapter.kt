/*
 * Fills each camera row. An offline camera gets a fixed mask image, and an online one has its
 * cover fetched with Glide. Vendor model, name and address are copied into text views. A stored
 * preference decides whether the row also shows the merchant name and a location icon before the
 * address.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.NationalCameraListInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.gone
import com.midarel.common.utils.setDrawableStart
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.NationalCameraListItemLayoutBinding

class NationalCameraListAdapter : BaseAdapter<NationalCameraListInfo, NationalCameraListItemLayoutBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): NationalCameraListItemLayoutBinding {

        return NationalCameraListItemLayoutBinding.inflate(
            inflater,
            parent,
            attachToRoot
        )
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<NationalCameraListItemLayoutBinding>,
        position: Int,
        mData: List<NationalCameraListInfo>
    ) {
        val itemData = mData[position]
        // Only the exact lowercase string "online" counts as online. Any other status, such as
        // "Online" or an empty value, shows the offline mask and starts no image request.
        if (itemData.status != "online") {
            with(holder.mBind) {
                this.deviceCoverIv.setImageResource(R.drawable.camera_offline_mask_bg)
            }
        } else {
            with(context) {
                val url = itemData.coverImg
                // Placeholder and error use the same drawable, so a cover that is still loading
                // looks the same as one that failed. Disk caching keeps both the source and the
                // resized image, and dontAnimate drops the fade-in.
                GlideApp.with(this).load(url)
                    .centerCrop()
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .placeholder(R.drawable.icon_image_place1)
                            .error(R.drawable.icon_image_place1)
                            .skipMemoryCache(false)
                            .dontAnimate()
                    )
                    .into(holder.mBind.deviceCoverIv)
            }
        }

        holder.mBind.venderTv.text = itemData.venderModel
        holder.mBind.deviceNameTv.text = itemData.name
        holder.mBind.addressTv.text = itemData.address

        // Both branches set visibility, icon and padding, so a reused row that switches mode keeps
        // nothing from the other mode.
        if (PreferenceManager.isMultiLevelView()) {
            holder.mBind.projectTv.visible()
            holder.mBind.addressTv.setDrawableStart(R.drawable.icon_location.toDrawable())
            // A null merchant leaves the project label empty but still visible.
            holder.mBind.projectTv.text = itemData.merchant?.name
            holder.mBind.addressTv.compoundDrawablePadding = DensityUtil.dp2px(12f)
        } else {
            holder.mBind.projectTv.gone()
            holder.mBind.addressTv.setDrawableStart(null)
            holder.mBind.addressTv.compoundDrawablePadding = 0
        }

    }
}
