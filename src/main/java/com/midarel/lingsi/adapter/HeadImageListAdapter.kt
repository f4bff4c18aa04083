/*
 * Shows a horizontal row of detected face thumbnails, with the selected position drawn larger and
 * shadowed. convert compares each position with selectedPosition on every bind and sets the size
 * and shadow in both branches, so recycled rows lose any earlier highlight.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.DetectFaceInfo
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.loadImage
import com.midarel.lingsi.databinding.HeadImageItemLayoutBinding

class HeadImageListAdapter : BaseAdapter<DetectFaceInfo, HeadImageItemLayoutBinding>() {

    /**
     * Starts at 0, so the first face is highlighted by default. Changing it redraws nothing by
     * itself; rows change only when they are bound again.
     */
    var selectedPosition = 0

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): HeadImageItemLayoutBinding {
        var itemView = HeadImageItemLayoutBinding.inflate(inflater, parent, attachToRoot);
        return itemView
    }

    override fun convert(context: Context, holder: BaseHolder<HeadImageItemLayoutBinding>, position: Int, mData: List<DetectFaceInfo>) {
        val detectFaceInfo = mData[position] as DetectFaceInfo
        //-- 选中项放大并显示阴影
        if (position == selectedPosition) {
            // The selected row is 56dp and the others are 48dp, so a change of selection changes
            // the thumbnail size.
            holder.mBind.headIv.updateLayoutParams {
                width = DensityUtil.dp2px(56f)
                height = DensityUtil.dp2px(56f)
            }
            holder.mBind.shadowLayout.setmShadowColor(Color.parseColor("#5C2B6DE5"))
        } else {
            holder.mBind.headIv.updateLayoutParams {
                width = DensityUtil.dp2px(48f)
                height = DensityUtil.dp2px(48f)
            }
            holder.mBind.shadowLayout.setmShadowColor(Color.TRANSPARENT)
        }
        holder.mBind.headIv.loadImage(detectFaceInfo.url)

    }
}
