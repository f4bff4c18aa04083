/*
 * Fills a list of cameras linked to a protection area. Each row shows either the camera's cover
 * image or an offline mask, plus the deployment name of the camera's device.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.ProtectionRelationCameraInfo
import com.midarel.common.utils.loadImage
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ProtectionAreaDeviceItemLayoutBinding

class ProtectionRelationCameraAdapter :
    BaseAdapter<ProtectionRelationCameraInfo, ProtectionAreaDeviceItemLayoutBinding>() {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ProtectionAreaDeviceItemLayoutBinding {
        return ProtectionAreaDeviceItemLayoutBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ProtectionAreaDeviceItemLayoutBinding>,
        position: Int,
        mData: List<ProtectionRelationCameraInfo>
    ) {
        val info = mData[position]
        // A status of 0 shows the bundled offline drawable and skips loading coverImg. Any other
        // status value loads the cover image instead.
        if (info.status == 0) {
            holder.mBind.imageView.setImageResource(R.drawable.camera_offline_mask_bg)
        } else {
            holder.mBind.imageView.loadImage(info.coverImg)
        }

        // The text is written only when device, deployment and name are all non-null. Otherwise
        // the row's label is left as it was.
        info.device?.deployment?.name?.let {
            holder.mBind.nameTv.text = it
        }
    }

}
