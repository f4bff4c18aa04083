/*
 * Shows a grid of picked images that, in add mode, ends with an extra add tile until maxCount
 * images are present. getItemCount decides whether that extra slot exists, and convert repeats the
 * same test to choose between the add tile and an image tile. Taps on the add tile, an image or
 * its delete icon are passed as row positions to the DeployPicClickListener, which owns the actual
 * photo and delete logic.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemAdapterAlarmDealImageListBinding

class AlarmDealImageListAdapter :
    BaseAdapter<ImageItem, ItemAdapterAlarmDealImageListBinding>() {

    var mode: Int = 1   //1：添加模式   0 ： 预览模式

    /**
     * Highest number of images before the add tile is hidden; only used in add mode.
     */
    var maxCount = 3

    /**
     * Controls the title text shown on the add tile.
     */
    var addBtnTitleVisible = true

    /**
     * With mode 1 and maxCount 3: two images give 3 rows, the last being the add tile; three
     * images give 3 rows with no add tile.
     */
    override fun getItemCount(): Int {
        return if (mode == 1) {
            if (getData().size == maxCount) getData().size else getData().size + 1
        } else {
            getData().size
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterAlarmDealImageListBinding {
        return ItemAdapterAlarmDealImageListBinding.inflate(inflater)
    }

    private var deployPicClickListener: DeployPicClickListener? = null

    override fun convert(
        context: Context,
        holder: BaseHolder<ItemAdapterAlarmDealImageListBinding>,
        position: Int,
        mData: List<ImageItem>
    ) {
        // Must agree with getItemCount: the last row is the add tile only in add mode while fewer
        // than maxCount images exist.
        if (mode == 1 && getData().size < maxCount && position == itemCount - 1) {
            holder.mBind.flPic.visibility = View.GONE
            holder.mBind.llPicAdd.visibility = View.VISIBLE
            holder.mBind.tvTitle.visibleOrGone(addBtnTitleVisible)
        } else {
            holder.mBind.flPic.visibility = View.VISIBLE
            holder.mBind.llPicAdd.visibility = View.GONE
            // Only image rows reach this branch, so position is a valid index into mData here.
            holder.mBind.ivDevicePic.loadCornerImage(mData[position].path)
        }

        // Handlers are attached on every bind and capture this bind's position; the listener field
        // is read at click time, so a listener set later still receives clicks.
        holder.mBind.llPicAdd.setOnClickListener {
            if (null != deployPicClickListener) {
                deployPicClickListener?.onTakePhotoClick(position)
            }
        }
        holder.mBind.ivDevicePic.setOnClickListener {
            if (null != deployPicClickListener) {
                deployPicClickListener?.onPreviewPhoto(position)
            }
        }
        holder.mBind.ivDeviceDel.setOnClickListener {
            if (null != deployPicClickListener) {
                deployPicClickListener?.onDeletePhotoClick(position)
            }
        }
    }

    interface DeployPicClickListener {
        fun onDeletePhotoClick(position: Int)
        fun onTakePhotoClick(position: Int)
        fun onPreviewPhoto(position: Int)
    }

    fun getDeployPicClickListener(): DeployPicClickListener? {
        return deployPicClickListener
    }

    fun setDeployPicClickListener(deployPicClickListener: DeployPicClickListener?) {
        this.deployPicClickListener = deployPicClickListener
    }


}
