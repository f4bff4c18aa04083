/*
 * Binds each CameraListInfo row of a camera list: a cover image or offline mask, the name, the
 * address and a formatted distance. When the multi-level view preference is on, it also shows the
 * merchant name and puts a location icon on the address. Each branch sets its views both ways, so
 * a recycled row keeps no state from a previous camera.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.glide.GlideApp
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.CameraListInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.setDrawableStart
import com.midarel.common.utils.toDrawable
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.CameraListItemLayoutBinding

class CameraListAdapter : BaseAdapter<Any, ViewBinding>() {

    override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
    ): CameraListItemLayoutBinding {
        return CameraListItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val cameraListInfo = mData[position] as CameraListInfo
        val binding = holder.mBind as CameraListItemLayoutBinding
        // Status 0 shows the offline mask and skips loading; any other status loads coverImg with
        // Glide, showing the placeholder while loading and on error.
        if (cameraListInfo.status == 0) {
            binding.deviceCoverIv.setImageResource(R.drawable.camera_offline_mask_bg)
        } else {
            GlideApp.with(context)
                    .load(cameraListInfo.coverImg)
                    .centerCrop()
                    .apply(
                            RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.icon_image_place1)
                                    .error(R.drawable.icon_image_place1)
                                    .skipMemoryCache(false)
                                    .dontAnimate()
                    ).into(binding.deviceCoverIv)
        }
        binding.deviceNameTv.text = cameraListInfo.name
        binding.addressTv.text = cameraListInfo.address
        val distanceKm = cameraListInfo.distance;
        // A negative distance hides the label entirely.
        if (distanceKm < 0) {
            binding.distanceTv.gone()
        } else {
            binding.distanceTv.visible()
            // At 1 km or more it prints two decimals, so 1.234 gives 1.23km. Below 1 km the value
            // is truncated to whole metres: 0.5678 gives 567m, and 0.0456 gives 45, which shows as
            // <100m.
            val distanceStr: String = if (distanceKm >= 1) {
                String.format("%.2f", distanceKm) + "km"
            } else {
                val distanceM = (distanceKm * 1000).toInt()
                if (distanceM < 100) {
                    "<100m"
                } else {
                    distanceM.toString() + "m"
                }
            }
            binding.distanceTv.text = distanceStr
        }

        // Read on every bind, so a changed preference applies to rows bound afterwards.
        val multiLevelView: Boolean = PreferenceManager.isMultiLevelView()

        if (multiLevelView) {
            binding.projectTv.visible()
            binding.addressTv.setDrawableStart(R.drawable.icon_location.toDrawable())
            binding.projectTv.text = cameraListInfo.merchant?.name
            binding.addressTv.compoundDrawablePadding = DensityUtil.dp2px(8F)
        } else {
            // Clears the icon and padding that the other branch sets.
            binding.projectTv.gone();
            binding.addressTv.setDrawableStart(null)
            binding.addressTv.compoundDrawablePadding = 0
        }
    }


}
