/*
 * A full-screen dimmed drop-down that shows device types in a three-column grid and lets the user
 * toggle several of them at once. setData takes the list and a selection map keyed by grid
 * position, sizes the grid, then opens the window below an anchor view. Each tap adds or removes
 * that position in the map and redraws every cell, so the highlight always follows the map.
 * Confirm hands the map to the listener, while reset and dismiss are only forwarded. Tapping the
 * dim area around the content closes the window.
 */
package com.midarel.lins_deploy.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.midarel.common.base.BaseAdapter
import com.midarel.common.base.BaseHolder
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.toColorInt
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ItemAdapterPopFilterDeviceTypeBinding
import com.midarel.lins_deploy.databinding.PopFilterDeviceTypeBinding
import com.midarel.lins_deploy.model.DeviceTypeModel

class DeviceFilterPopWindow(val context: Context) : PopupWindow() {
    /**
     * Selected items keyed by their position in the current list, not by any id, so it only stays
     * meaningful while the same list is shown. After setData it is the caller's own map object, so
     * taps change the caller's map directly.
     */
    var checkMap: HashMap<Int, DeviceTypeModel>? = null
    private val mBinder = PopFilterDeviceTypeBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.pop_filter_device_type, null
        )
    )
    var onPopEventListener: OnPopEventListener? = null
    private lateinit var baseAdapter: BaseAdapter<DeviceTypeModel, ItemAdapterPopFilterDeviceTypeBinding>

    init {
        contentView = mBinder.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        // The semi-transparent background fills the whole screen because width and height are
        // MATCH_PARENT.
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.c_B3000000)))
        animationStyle = R.style.DialogFragmentDropDownAnim

        mBinder.rvContent.layoutManager = GridLayoutManager(context, 3)
        baseAdapter =
            object : BaseAdapter<DeviceTypeModel, ItemAdapterPopFilterDeviceTypeBinding>() {
                override fun createViewBinding(
                    inflater: LayoutInflater,
                    parent: ViewGroup,
                    attachToRoot: Boolean
                ): ItemAdapterPopFilterDeviceTypeBinding {
                    return ItemAdapterPopFilterDeviceTypeBinding.inflate(inflater)
                }

                // Selected positions get the blue text and background. Every other cell, and every
                // cell when no map exists yet, gets the grey style.
                override fun convert(
                    context: Context,
                    holder: BaseHolder<ItemAdapterPopFilterDeviceTypeBinding>,
                    position: Int,
                    mData: List<DeviceTypeModel>
                ) {
                    val deviceTypeModel = mData[position]
                    holder.mBind.tvName.text = deviceTypeModel.typeName
                    if (checkMap != null) {
                        if (checkMap != null && checkMap!!.containsKey(position)) {
                            holder.mBind.tvName.setTextColor(R.color.c_2b6de5.toColorInt())
                            holder.mBind.tvName.setBackgroundResource(R.drawable.shape_bg_592b6de5_solid_corner_4dp)
                        } else {
                            holder.mBind.tvName.setTextColor(R.color.c_82868C.toColorInt())
                            holder.mBind.tvName.setBackgroundResource(R.drawable.shape_bg_82868c_solid_corner_4dp)
                        }
                    } else {
                        holder.mBind.tvName.setTextColor(R.color.c_82868C.toColorInt())
                        holder.mBind.tvName.setBackgroundResource(R.drawable.shape_bg_82868c_solid_corner_4dp)
                    }
                }


            }
        // Toggles the tapped position: a second tap on the same item removes it. The first tap
        // with no map creates one.
        baseAdapter.setOnItemClickListener { i, deviceTypeModel ->
            val map = checkMap
            if (map != null) {
                if (map.containsKey(i)) {
                    map.remove(i)
                } else {
                    map[i] = deviceTypeModel
                }
            } else {
                checkMap = HashMap()
                checkMap!![i] = deviceTypeModel
            }
            // The whole list is rebound because any cell's style depends on the map.
            baseAdapter.notifyDataSetChanged()
        }
        mBinder.rvContent.adapter = baseAdapter
        mBinder.llContent.setOnClickListener {
            // consumes clicks on the content so they don't reach the dismissing root
        }
        // Clicks that are not consumed by llContent reach the root and close the window.
        mBinder.rootView.setOnClickListener { dismiss() }
        mBinder.tvReset.setOnClickListener { onPopEventListener?.onClickReset() }
        mBinder.tvConfirm.setOnClickListener {
            // Nothing is sent when no map exists yet, for example when nothing has been tapped and
            // setData was never called.
            checkMap?.let { onPopEventListener?.onClickConfirm(it) }
        }
        setOnDismissListener {
            onPopEventListener?.onDissmiss()
        }
    }


    fun setData(anchor: View?, list: ArrayList<DeviceTypeModel>, checkMap: HashMap<Int, DeviceTypeModel>) {
        this.checkMap = checkMap
        // Each grid row holds 3 items at 80dp; the row count is rounded up so a partial last row
        // gets its full height.
        mBinder.rvContent.layoutParams.height = DpUtils.dp2px(context, 80) * ((list.size + 2) / 3)
        // The height is capped at 60% of the screen, and the grid scrolls past that. For example,
        // 7 items give 3 rows, so 240dp is requested. On a 2000px-tall screen the cap is 1200px.
        if (mBinder.rvContent.layoutParams.height > (ScreenUtils.getScreenHeight(context) * 0.6f).toInt()) {
            mBinder.rvContent.layoutParams.height = (ScreenUtils.getScreenHeight(context) * 0.6f).toInt()
        }
        baseAdapter.updateAdapterDataList(list)
        showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View?) {
        // A second call while the window is open is ignored, so it is never shown twice.
        if (isShowing) return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.showAsDropDown(anchor)
        } else {
            // From Android N on, the window is placed by hand at the anchor's screen position,
            // offset down by the anchor's height, so its top edge sits at the anchor's bottom-left
            // corner. Clipping is turned off so the full-height window may extend past the screen
            // bounds.
            val location = IntArray(2)
            anchor?.getLocationOnScreen(location)
            isClippingEnabled = false
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor?.height!!)
        }
    }


    interface OnPopEventListener {
        fun onClickConfirm(checkMap: HashMap<Int, DeviceTypeModel>)
        fun onClickReset()
        fun onDissmiss()
    }
}
