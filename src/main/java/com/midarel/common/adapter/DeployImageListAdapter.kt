/*
 * Shows up to maxCount photo thumbnails from ImageItem paths, plus one trailing add cell in mode 1
 * while the list is not full. The adapter does not handle clicks itself: each tap is forwarded to
 * the DeployPicClickListener along with the cell's position. getItemCount and convert must stay
 * consistent about the add cell. The position passed to the callbacks is the one captured when the
 * cell was last bound.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.IncludePicAddBinding
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.loadCornerImage

/**
 * Deploy 照片列表
 */
class DeployImageListAdapter : BaseAdapter<ImageItem, IncludePicAddBinding>() {
    /**
     * When this is null, taps on add, preview and delete are silently ignored.
     */
    private var deployPicClickListener: DeployPicClickListener? = null

    fun setDeployPicClickListener(listener: DeployPicClickListener?) {
        deployPicClickListener = listener
    }

    var mode = 1
    var maxCount = 3

    /**
     * Example with mode 1 and maxCount 3: two images give 3 cells, the last being the add cell,
     * while three images give 3 cells with no add cell.
     */
    override fun getItemCount(): Int {
        // mode 1 且未满时多出一个添加位
        return if (mode == 1) {
          if (getData().size == maxCount) getData().size else getData().size + 1
        } else getData().size
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): IncludePicAddBinding {
        return IncludePicAddBinding.inflate(inflater)
    }

    override fun convert(context: Context, holder: BaseHolder<IncludePicAddBinding>, position: Int, mData: List<ImageItem>) {
        // The title is hidden for every cell, including the add cell.
        holder.mBind.tvTitle.visibility = View.GONE
        // This test must agree with getItemCount: it marks as the add cell only the extra position
        // that getItemCount appends.
        if (mode == 1 && getData().size < maxCount && position == itemCount - 1) {
            holder.mBind.flPic.visibility = View.GONE
            holder.mBind.llPicAdd.visibility = View.VISIBLE
        } else {
            holder.mBind.flPic.visibility = View.VISIBLE
            holder.mBind.llPicAdd.visibility = View.GONE
            holder.mBind.ivDevicePic.loadCornerImage(mData[position].path)
        }

        // Listeners are set on every bind, so each cell reports the position it was last bound at;
        // for the add cell this equals the current image count.
        holder.mBind.llPicAdd.setOnClickListener {
            if (deployPicClickListener != null) {
                deployPicClickListener!!.onTakePhotoClick(position)
            }
        }
        holder.mBind.ivDevicePic.setOnClickListener {
            if (deployPicClickListener != null) {
                deployPicClickListener!!.onPreviewPhoto(position)
            }
        }
        holder.mBind.ivDeviceDel.setOnClickListener {
            if (deployPicClickListener != null) {
                deployPicClickListener!!.onDeletePhotoClick(position)
            }
        }
    }

    interface DeployPicClickListener {
        fun onTakePhotoClick(position: Int)

        fun onPreviewPhoto(position: Int)

        fun onDeletePhotoClick(position: Int)
    }


}
