/*
 * Shows a day-by-day timeline in a RecyclerView, where each TimeLineModel row gets a date, time,
 * name and icon plus a nested vertical list of TimeLineItemModel entries. Each inner entry
 * switches between text, recording and image layouts and holds a 3-column grid of ImageItem
 * thumbnails bound by ImageAdapter. dataMap is shared across all binds of the outer list and
 * decides which row shows the date label. Thumbnail taps go to the outer adapter's
 * onItemClickListener, so one listener set on the outer adapter serves every nested grid.
 */
package com.midarel.lingsi.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.base.BasePresenter
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.GridDividerItemDecoration
import com.midarel.common.utils.loadCornerImage
import com.midarel.common.utils.loadCornerVideoImage
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.databinding.AlarmEventTimeLineInnerItemBinding
import com.midarel.lingsi.databinding.ItemAdapterEventTimeLineBinding
import com.midarel.lingsi.databinding.ItemMediaListViewBinding
import com.midarel.lingsi.model.TimeLineItemDataType
import com.midarel.lingsi.model.TimeLineItemModel
import com.midarel.lingsi.model.TimeLineModel
import java.util.ArrayList
import java.util.HashMap

class TimeLineAdapter : BaseAdapter<Any, ViewBinding>() {
    /**
     * Maps a month-day string from DateUtil.getStrTime_md to the first position bound with that
     * string, and only clearDateMap empties it, so call clearDateMap before binding a different
     * list or positions from the old list will decide which labels show.
     */
    private val dataMap: HashMap<String, Int> = HashMap()
    var onItemClickListener: OnItemClickListener? = null
    /**
     * Only used when the list has two or more rows; position 0 is always selected no matter what
     * this holds.
     */
    var isLastPositionHoloLight = true
    var mPresenter: BasePresenter<*>? = null
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemAdapterEventTimeLineBinding {
        return ItemAdapterEventTimeLineBinding.inflate(inflater, parent, false)
    }

    /**
     * Returns the adapter itself so the reset can be chained right before a data update call.
     */
    fun clearDateMap(): TimeLineAdapter {
        dataMap.clear()
        return this
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        val timeLineModel: TimeLineModel = mData[position] as TimeLineModel

        // A single-row list takes the first branch only, so the size check keeps the last-row flag
        // from overriding the first row's highlight.
        if (position == 0) {
            (holder.mBind as ItemAdapterEventTimeLineBinding).root.isSelected = true
        } else if (mData.size > 1 && position == mData.size - 1) {
            (holder.mBind as ItemAdapterEventTimeLineBinding).root.isSelected = isLastPositionHoloLight
        } else {
            (holder.mBind as ItemAdapterEventTimeLineBinding).root.isSelected = false
        }
        //同一天只在记录的第一个位置显示日期
        val strTimeMD = DateUtil.getStrTime_md(timeLineModel.time)
        // Rows at positions 0 and 1 on the same day and 2 on the next day: 0 is stored and shown,
        // 1 finds 0 and is hidden, 2 is stored and shown, and rebinding 0 later matches itself and
        // stays shown. The first position bound for a day becomes its owner, so the result follows
        // binding order.
        val integer = dataMap[strTimeMD]
        if (integer == null) {
            dataMap[strTimeMD] = position
            (holder.mBind as ItemAdapterEventTimeLineBinding).tvTimeLineDate.visibleOrGone(true)
        } else if (integer == position) {
            (holder.mBind as ItemAdapterEventTimeLineBinding).tvTimeLineDate.visibleOrGone(true)
        } else {
            (holder.mBind as ItemAdapterEventTimeLineBinding).tvTimeLineDate.visibleOrGone(false)
        }

        (holder.mBind as ItemAdapterEventTimeLineBinding).tvTimeLineDate.text = DateUtil.getStrTime_md(timeLineModel.time)
        (holder.mBind as ItemAdapterEventTimeLineBinding).tvTimeLineTime.text = DateUtil.getStrTime_hms(timeLineModel.time)
        (holder.mBind as ItemAdapterEventTimeLineBinding).tvTimeLineProgressName.text = timeLineModel.name
        (holder.mBind as ItemAdapterEventTimeLineBinding).ivTimeLineProgress.setImageResource(timeLineModel.drawableRes)
        (holder.mBind as ItemAdapterEventTimeLineBinding).rvTimeLineItemContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // A new inner adapter is built on every bind, and isSelected is set before the data is
        // handed over so the inner rows read the first-row highlight when they bind.
        val adapter = InnerAdapter()
        adapter.isSelected = position == 0
        (holder.mBind as ItemAdapterEventTimeLineBinding).rvTimeLineItemContent.adapter = adapter
        adapter.updateAdapterDataList(timeLineModel.list)
        // Uses itemCount rather than mData.size and hides the connector below the last row while
        // keeping its space.
        if (position == itemCount - 1) {
            (holder.mBind as ItemAdapterEventTimeLineBinding).viewBottom.visibility = View.INVISIBLE
        } else {
            (holder.mBind as ItemAdapterEventTimeLineBinding).viewBottom.visibility = View.VISIBLE
        }
    }

    /**
     * Binds one timeline row's sub-entries; isSelected is copied onto every inner row's root.
     */
    private inner class InnerAdapter : BaseAdapter<Any, ViewBinding>() {
        var isSelected = false
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): AlarmEventTimeLineInnerItemBinding {
            return AlarmEventTimeLineInnerItemBinding.inflate(inflater, parent, false)
        }

        override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
            val model: TimeLineItemModel = mData[position] as TimeLineItemModel
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).root.isSelected = isSelected
            //根据类型显示不同view
            when (model.type) {
                TimeLineItemDataType.IMAGE -> {
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llItemText.visibleOrGone(false)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llReconrd.visibleOrGone(false)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llImages.visibleOrGone(true)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).tvImageTitle.visibleOrGone(!model.title.isNullOrBlank())
                    // Blank titles are hidden by the line above but still written here; a null
                    // title leaves the old text in the view.
                    if (model.title != null) {
                        (holder.mBind as AlarmEventTimeLineInnerItemBinding).tvImageTitle.text = model.title
                    }
                }
                TimeLineItemDataType.RECORD -> {
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llItemText.visibleOrGone(false)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llReconrd.visibleOrGone(true)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llImages.visibleOrGone(false)
                }
                TimeLineItemDataType.NORMAL -> {
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llItemText.visibleOrGone(true)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llReconrd.visibleOrGone(false)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llImages.visibleOrGone(false)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).ivCheck.visibleOrGone(false)
                }
                // ivCheck is set for NORMAL and CONTACT only; in the IMAGE and RECORD branches it
                // keeps whatever state the holder had.
                TimeLineItemDataType.CONTACT -> {
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llItemText.visibleOrGone(true)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llReconrd.visibleOrGone(false)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).llImages.visibleOrGone(false)
                    (holder.mBind as AlarmEventTimeLineInnerItemBinding).ivCheck.visibleOrGone(model.showOk)
                }
                else -> {
                }
            }
            // A null title leaves tvTitle's current text unchanged rather than clearing it.
            if (model.title != null) {
                (holder.mBind as AlarmEventTimeLineInnerItemBinding).tvTitle.text = model.title
            }
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).tvDesc.text = model.desc
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).viewSplit.visibleOrGone(model.type === TimeLineItemDataType.CONTACT && !model.mobile.isNullOrBlank())
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).tvMobile.visibleOrGone(model.type === TimeLineItemDataType.CONTACT && !model.mobile.isNullOrBlank())
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).tvMobile.text = model.mobile
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).tvRecordTime.text = model.time.toString()
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).rvImages.layoutManager = GridLayoutManager(context, 3)
            // The thumbnails for this entry go into a 3-column grid with a fresh ImageAdapter on
            // each bind, and model.list supplies the ImageItem values.
            val adapter = ImageAdapter()
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).rvImages.adapter = adapter
            (holder.mBind as AlarmEventTimeLineInnerItemBinding).rvImages.addItemDecoration(GridDividerItemDecoration(DensityUtil.dp2px(8f), DensityUtil.dp2px(8f), 0))
            adapter.updateAdapterDataList(model.list)
        }
    }

    /**
     * Receives the tapped thumbnail's position within its own grid and that grid's whole image
     * list, not the outer or inner row position.
     */
    interface OnItemClickListener {
        fun onImageClick(position: Int, imageList: ArrayList<ImageItem>)
    }

    inner class ImageAdapter : BaseAdapter<ImageItem, ItemMediaListViewBinding>() {
        var picwidth = DensityUtil.dp2px(80f)
        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemMediaListViewBinding {
            return ItemMediaListViewBinding.inflate(inflater, parent, false)
        }

        /**
         * isRecord drives both overlays and the loader choice, so a recording shows the cover and
         * play icon over a video frame, and any other item shows a plain cornered image with the
         * overlays gone.
         */
        override fun convert(context: Context, holder: BaseHolder<ItemMediaListViewBinding>, position: Int, mData: List<ImageItem>) {
            val path = mData[position]
            holder.mBind.ivPicCover.visibleOrGone(path.isRecord)
            holder.mBind.ivPicPlay.visibleOrGone(path.isRecord)
            if (path.isRecord) {
                holder.mBind.ivPic.loadCornerVideoImage(path.path)
            } else {
                holder.mBind.ivPic.loadCornerImage(path.path)
            }
            // The position is captured when the holder is bound, and data is this grid's list, so
            // for the second thumbnail of three the listener gets 1 and all three items.
            holder.mBind.root.setOnClickListener { view ->
                if (onItemClickListener != null) {
                    onItemClickListener!!.onImageClick(position, data)
                }
            }
        }
    }
}
