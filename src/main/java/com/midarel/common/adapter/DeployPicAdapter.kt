/*
 * Binds each DeployPicInfo to one inflated row. convert fills the title, the required mark and the
 * description, switches the included photo cell between its add state and a Glide-loaded image,
 * and wires three click targets. Clicks go to the one listener set from outside and carry only the
 * row position, so the owner changes the list and refreshes the rows itself.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterDeployPerfectInfoPicBinding
import com.midarel.common.server.bean.DeployPicInfo
import com.midarel.common.glide.GlideApp
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.MultiTransformation

/**
 * The deploy form's photo slots, one row each: the slot's title (with a "*" when the photo is
 * required) and description, then either the taken photo (tap to preview, corner icon to delete)
 * or the add cell that starts taking it. Clicks report the row position.
 */
class DeployPicAdapter : BaseAdapter<DeployPicInfo, ItemAdapterDeployPerfectInfoPicBinding>() {
    /**
     * Null until set, and may be set back to null; each handler reads it at click time, so clicks
     * with no listener do nothing.
     */
    private var deployPicClickListener: DeployPicClickListener? = null

    fun setDeployPicClickListener(listener: DeployPicClickListener?) {
        deployPicClickListener = listener
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterDeployPerfectInfoPicBinding {
        // Always inflates with attachToRoot false, whatever is passed in; parent is still given so
        // the row root keeps its layout params, and attaching is left to the caller.
        return ItemAdapterDeployPerfectInfoPicBinding.inflate(inflater, parent, false)
    }

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterDeployPerfectInfoPicBinding>,
        position: Int,
        mData: List<DeployPicInfo>
    ) {
        val item = mData[position]
        holder.mBind.tvTitle.text = item.title
        holder.mBind.tvTitleMust.visibility = if (item.isRequired) View.VISIBLE else View.GONE
        holder.mBind.tvDesc.text = item.description
        // A null or empty description hides the line, so it takes no space.
        holder.mBind.tvDesc.visibility = if (item.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        val picAdd = holder.mBind.includeDevicePicAdd
        // The slot's title is shown above the row, not again on the cell.
        picAdd.tvTitle.visibility = View.GONE
        val photo = item.photoItem
        // No photo: the add cell shows and the image frame hides. With a photo the two swap, so
        // exactly one of them is visible.
        if (photo == null) {
            picAdd.flPic.visibility = View.GONE
            picAdd.llPicAdd.visibility = View.VISIBLE
        } else {
            picAdd.flPic.visibility = View.VISIBLE
            picAdd.llPicAdd.visibility = View.GONE
            GlideApp.with(picAdd.ivDevicePic)
                .load(photo.path)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(
                    (4 * context.resources.displayMetrics.density).toInt())))
                .into(picAdd.ivDevicePic)
        }
        // Handlers are set again on every bind, so a reused row reports its new position and not
        // the one it showed before.
        picAdd.llPicAdd.setOnClickListener {
            deployPicClickListener?.onTakePhotoClick(position)
        }
        picAdd.ivDevicePic.setOnClickListener {
            deployPicClickListener?.onPreviewPhoto(position)
        }
        picAdd.ivDeviceDel.setOnClickListener {
            deployPicClickListener?.onDeletePhotoClick(position)
        }
    }

    interface DeployPicClickListener {
        fun onTakePhotoClick(position: Int)

        fun onPreviewPhoto(position: Int)

        fun onDeletePhotoClick(position: Int)
    }
}
