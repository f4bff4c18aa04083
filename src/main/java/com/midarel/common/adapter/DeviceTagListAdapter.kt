/*
 * Shows a list of text tags as item cells and, depending on mode, adds one trailing action cell
 * after the data. getItemCount decides whether that extra slot exists. convert uses the same mode
 * and maxCount checks to decide whether a position shows a tag or the action cell. Every bind then
 * reapplies the styling fields (background, text size and colour, margins and inner spacing), so
 * changes affect only cells bound afterwards. Add, edit and delete taps are forwarded to
 * OnTagClickListener.
 */
package com.midarel.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.midarel.common.R
import com.midarel.common.base.BaseAdapter
import androidx.viewbinding.ViewBinding
import com.midarel.common.base.BaseHolder
import com.midarel.common.databinding.ItemAdapterTagViewBinding
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.toStringValue

class DeviceTagListAdapter : BaseAdapter<Any, ViewBinding>() {
    var onTagClickListener: OnTagClickListener? = null
    var textSize: Float? = null
    var textColor: Int? = null
    /**
     * Passed as the unit argument of setTextSize together with textSize; 0 is the pixel unit in
     * TypedValue.
     */
    var unit = 0

    // 1: tags can be deleted and a trailing "add" item is shown while below maxCount
    // 2: read-only tags
    // 3: read-only tags with a trailing "edit" item
    var mode = 1
    /**
     * Checked only in mode 1: with maxCount 6, four tags give five cells (four tags plus add),
     * while six tags give six cells and no add cell.
     */
    var maxCount = 6
    var background = R.drawable.shape_bg_corner_f7f8fa_4dp_shadow
    var margin = DensityUtil.dp2px(5f)
    private var paddingStart = DensityUtil.dp2px(8f)
    private var paddingTop = DensityUtil.dp2px(6f)
    private var paddingEnd = DensityUtil.dp2px(8f)
    private var paddingBottom = DensityUtil.dp2px(6f)

    /**
     * The values, in pixels, become the margins of tvTag and tvAdd inside flContent, so they act
     * as inner spacing of each cell.
     */
    fun setPaddings(
        paddingStart: Int,
        paddingTop: Int,
        paddingEnd: Int,
        paddingBottom: Int
    ) {
        this.paddingStart = paddingStart
        this.paddingTop = paddingTop
        this.paddingEnd = paddingEnd
        this.paddingBottom = paddingBottom
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemAdapterTagViewBinding {
        // Inflated without a parent, so the root's layout params are replaced in convert.
        return ItemAdapterTagViewBinding.inflate(inflater)
    }


    /**
     * Modes 1 and 3 reserve the last slot for the action cell, so data indexes stay equal to
     * adapter positions for every real tag.
     */
    override fun getItemCount(): Int {
        return if (mode == 1) {
            if (data.size >= maxCount) {
                data.size
            } else data.size + 1
        } else if (mode == 3) {
            data.size + 1
        } else {
            data.size
        }
    }

    override fun convert(context: Context, holder: BaseHolder<ViewBinding>, position: Int, mData: List<Any>) {
        // The mode 1 branch also checks data.size < maxCount, because at the limit the last
        // position is a real tag, not the add cell.
        if (mode == 3 && position == itemCount - 1) {
            (holder.mBind as ItemAdapterTagViewBinding).tvTag.visibility = View.GONE
            (holder.mBind as ItemAdapterTagViewBinding).ivDelete.visibility = View.GONE
            (holder.mBind as ItemAdapterTagViewBinding).tvAdd.visibility = View.VISIBLE
            (holder.mBind as ItemAdapterTagViewBinding).tvTagAdd.text = R.string.title_edit.toStringValue()
            (holder.mBind as ItemAdapterTagViewBinding).ivTagAdd.setImageResource(R.drawable.icon_tag_editor)
        } else if (mode == 1 && data.size < maxCount && position == itemCount - 1) {
            (holder.mBind as ItemAdapterTagViewBinding).tvTag.visibility = View.GONE
            (holder.mBind as ItemAdapterTagViewBinding).ivDelete.visibility = View.GONE
            (holder.mBind as ItemAdapterTagViewBinding).tvAdd.visibility = View.VISIBLE
            (holder.mBind as ItemAdapterTagViewBinding).tvTagAdd.text = "添加"
            (holder.mBind as ItemAdapterTagViewBinding).ivTagAdd.setImageResource(R.drawable.icon_tag_add)
        } else {
            (holder.mBind as ItemAdapterTagViewBinding).tvTag.visibility = View.VISIBLE
            // Mode 3 hides delete on tag cells too, so only mode 1 offers deletion.
            if (mode == 2 || mode == 3) {
                (holder.mBind as ItemAdapterTagViewBinding).ivDelete.visibility = View.GONE
            } else {
                (holder.mBind as ItemAdapterTagViewBinding).ivDelete.visibility = View.VISIBLE
            }
            (holder.mBind as ItemAdapterTagViewBinding).tvAdd.visibility = View.GONE
            (holder.mBind as ItemAdapterTagViewBinding).tvTag.text = mData[position] as CharSequence?
        }
        if (mode == 3) {
            (holder.mBind as ItemAdapterTagViewBinding).ivDelete.visibility = View.GONE
        }
        (holder.mBind as ItemAdapterTagViewBinding).flContent.setBackgroundResource(background)
        (holder.mBind as ItemAdapterTagViewBinding).tvAdd.setOnClickListener {
            if (onTagClickListener != null) {
                onTagClickListener!!.onTagAddClick()
            }
        }
        (holder.mBind as ItemAdapterTagViewBinding).ivDelete.setOnClickListener {
            if (onTagClickListener != null) {
                // The position and tag text are captured when the cell is bound and reported to
                // the listener.
                onTagClickListener!!.onTagDeleteClick(position, mData[position] as String?)
            }
        }
        // Applied only once textSize is set; the action cell label gets the same size.
        textSize?.let {
            (holder.mBind as ItemAdapterTagViewBinding).tvTag.setTextSize(unit, it)
            (holder.mBind as ItemAdapterTagViewBinding).tvTagAdd.setTextSize(unit, it)
        }
        textColor?.let {
            (holder.mBind as ItemAdapterTagViewBinding).tvTag.setTextColor(it)
        }
        // A fresh params object is built on each bind with margin on all four sides of the cell.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(margin, margin, margin, margin)
        (holder.mBind as ItemAdapterTagViewBinding).flContent.layoutParams = params
        // The existing params are changed in place; the cast requires tvTag's parent to be a
        // FrameLayout.
        val tagLayoutParams = (holder.mBind as ItemAdapterTagViewBinding).tvTag.layoutParams as FrameLayout.LayoutParams
        tagLayoutParams.setMargins(paddingStart, paddingTop, paddingEnd, paddingBottom)
        val addLayoutParams = (holder.mBind as ItemAdapterTagViewBinding).tvAdd.layoutParams as FrameLayout.LayoutParams
        addLayoutParams.setMargins(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    /**
     * Implemented by the host screen, which is expected to change the data and refresh the list
     * itself.
     */
    interface OnTagClickListener {
        fun onTagAddClick()
        fun onTagDeleteClick(position: Int, tag: String?)
    }
}
