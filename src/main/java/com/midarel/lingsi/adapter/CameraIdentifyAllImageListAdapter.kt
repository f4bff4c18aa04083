/*
 * Binds a date-grouped list of captured images: each outer row is a CameraFaceListViewModel whose
 * date is shown above a nested grid RecyclerView of its CameraFaceListBean items. The outer
 * adapterType picks the nested adapter and column count. Because FaceAdapter and VehicleAdapter
 * are inner classes, they read adapterType and onItemClickListener from the outer instance when
 * they bind. A click on any nested picture goes to the one onItemClickListener, with the position
 * inside that row's grid rather than the outer row index.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.server.bean.CameraFaceListBean
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.insertString
import com.midarel.common.utils.invisible
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.ItemAdapterIdentifyAllImageListBinding
import com.midarel.lingsi.databinding.ItemAdapterIdentifyAllImageListItemBinding
import com.midarel.lingsi.model.CameraFaceListViewModel

/**
 * 图片列表 Adapter
 */
class CameraIdentifyAllImageListAdapter : BaseAdapter<Any, ViewBinding>() {

    /**
     * Chooses the nested adapter and grid width in convert, and which markers the inner adapters
     * show; TYPE_FACE and TYPE_HUMAN share the 4-column FaceAdapter.
     */
    var adapterType = AdapterType.TYPE_FACE
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Pixel margin applied under the last outer row only; every other row resets it to 0.
     */
    var bottomMargin = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: CameraFaceListBean)
    }

    enum class AdapterType {
        TYPE_FACE, TYPE_VEHICLE, TYPE_HUMAN, TYPE_NON_VEHICLE
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterIdentifyAllImageListBinding {
        return ItemAdapterIdentifyAllImageListBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        // Rows must be CameraFaceListViewModel; any other element type fails this cast.
        val item = mData[position] as CameraFaceListViewModel
        val binding = holder.mBind as ItemAdapterIdentifyAllImageListBinding
        // 日期
        binding.tvDate.text = DateUtil.getStrDateTodayYesBefore(item.date)
        // 图片集合处理
        if (adapterType == AdapterType.TYPE_VEHICLE || adapterType == AdapterType.TYPE_NON_VEHICLE) {
            // Vehicle kinds use 2 columns; a new layout manager and adapter are set on every bind,
            // so the nested grid is rebuilt from item.list each time the row binds.
            binding.rvList.layoutManager = GridLayoutManager(context, 2)
            val adapter = VehicleAdapter()
            binding.rvList.adapter = adapter
            adapter.updateAdapterDataList(item.list)
        } else {
            binding.rvList.layoutManager = GridLayoutManager(context, 4)
            val adapter = FaceAdapter()
            binding.rvList.adapter = adapter
            adapter.updateAdapterDataList(item.list)
        }
        // Holders are reused, so the 16dp divider is added only when the nested list has none;
        // without this check each rebind would stack another decoration.
        if (binding.rvList.itemDecorationCount == 0) {
            binding.rvList.addItemDecoration(
                GridDividerItemDecoration(
                    DensityUtil.dp2px(16f),
                    DensityUtil.dp2px(16f),
                    0
                )
            )
        }
        // The top spacer is invisible, so it keeps its space, only on the first row.
        if (position == 0) {
            binding.viewTop.invisible()
        } else {
            binding.viewTop.visible()
        }
        binding.viewBottom.visible()
        // The else branch resets the margin so a recycled last-row view loses it when reused for
        // another row.
        if (position == itemCount - 1) {
            binding.viewBottom.setMarginBottom(bottomMargin)
        } else {
            binding.viewBottom.setMarginBottom(0)
        }
    }

    /**
     * 人脸/人形
     */
    inner class FaceAdapter : BaseAdapter<Any, ViewBinding>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemAdapterIdentifyAllImageListItemBinding {
            return ItemAdapterIdentifyAllImageListItemBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val item = mData[position] as CameraFaceListBean
            val binding = holder.mBind as ItemAdapterIdentifyAllImageListItemBinding
            // 图片
            binding.ivPic.loadCornerImage(item.imageUrl)
            // 人员档案标记
            binding.ivPersonFileTag.visibleOrGone(adapterType == AdapterType.TYPE_HUMAN && !item.personId.isNullOrBlank())
            // 点击监听
            binding.ivPic.setOnClickListener {
                // The position is captured at bind time and indexes this row's grid.
                onItemClickListener?.onItemClick(position, mData[position] as CameraFaceListBean)
            }
        }

    }

    /**
     * 车辆/非机动车
     */
    inner class VehicleAdapter : BaseAdapter<Any, ViewBinding>() {

        override fun createViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemAdapterIdentifyAllImageListItemBinding {
            return ItemAdapterIdentifyAllImageListItemBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val item = mData[position] as CameraFaceListBean
            val binding = holder.mBind as ItemAdapterIdentifyAllImageListItemBinding
            // 图片
            binding.ivPic.loadCornerImage(item.imageUrl)
            // 车牌
            binding.tvPlate.text = item.plateText?.insertString(2, "·") ?: "未知车牌"
            // 车牌的显隐
            binding.tvPlate.visibleOrGone(adapterType == AdapterType.TYPE_VEHICLE)
            // 点击监听
            binding.ivPic.setOnClickListener {
                onItemClickListener?.onItemClick(position, mData[position] as CameraFaceListBean)
            }
        }

    }

}
