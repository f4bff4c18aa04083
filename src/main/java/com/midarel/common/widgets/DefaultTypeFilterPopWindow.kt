/*
 * Shows a full-screen, dimmed drop-down panel of filter choice groups, tagged with a caller-chosen
 * value of T, and reports reset, confirm and dismiss back with that value. show stores the type
 * and style, sizes the content area from the group and item counts, then calls updatePopList to
 * choose and fill one of two adapters before placing the window below the anchor. mList keeps a
 * separate copy of the last list given, and confirm passes that copy to onSave. The listener is
 * optional, and with none set the reset and confirm taps do nothing.
 */
package com.midarel.common.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.midarel.common.R
import com.midarel.common.adapter.DeviceChosePopAdapter
import com.midarel.common.adapter.DeviceChoseVerticalListPopAdapter
import com.midarel.common.databinding.PopFilterPersonFileBinding
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils

/**
 * mType is replaced on each show call, so every callback reports the type of the most recent show.
 */
class DefaultTypeFilterPopWindow<T>(val context: Context, private var mType: T) : PopupWindow() {

    private var onClickListener: OnDeviceFilterPopUtilsClickListener<T>? = null
    /**
     * Filled from the list given to updatePopList and handed to onSave; it stays empty when null
     * was passed.
     */
    private val mList = ArrayList<DeviceTypeChoseModel>()
    private val mBinder: PopFilterPersonFileBinding
    /**
     * Both adapters are lazy, so a style that is never used never builds its adapter.
     */
    private val deviceChoseListPopAdapter by lazy {
        DeviceChosePopAdapter(context)
    }
    private val deviceChoseVerticalListPopAdapter by lazy {
        DeviceChoseVerticalListPopAdapter()
    }

    /**
     * Set by each show call before updatePopList reads it to pick the adapter.
     */
    var listStyle = ListStyle.DEFAULT

    init {
        mBinder = PopFilterPersonFileBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.pop_filter_person_file,
                null
            )
        )
        contentView = mBinder.root
        isFocusable = true
        // Filling the whole area with a translucent background makes the window act as a dim
        // layer, and taps on that layer reach rootView, which dismisses.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.c_B3000000)))
        animationStyle = R.style.PopDropDownAnim
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mBinder.rvContent.layoutManager = linearLayoutManager
        mBinder.rootView.setOnClickListener { dismiss() }
        mBinder.tvReset.setOnClickListener {
            if (onClickListener != null) {
                onClickListener?.onReset(mType)
            }
        }
        mBinder.tvConfirm.setOnClickListener {
            if (onClickListener != null) {
                // Confirm does not close the window and passes the internal copy, so a later
                // updatePopList changes what the next confirm reports.
                onClickListener?.onSave(mType, mList)
            }
        }
        // Reset and confirm leave the window open, so this is the only callback that reports
        // closing, whatever caused it.
        setOnDismissListener {
            if (onClickListener != null) {
                onClickListener?.onDismiss(mType)
            }
        }
    }

    /**
     * Replaces the copy and refills the adapter for the current listStyle. DEFAULT passes the
     * whole list, null included, to the grid adapter; VERTICAL_SIMPLE shows only the first group's
     * itemBean, and a null list or null first itemBean leaves the previous adapter and its data in
     * place.
     */
    fun updatePopList(list: ArrayList<DeviceTypeChoseModel>?) {
        mList.clear()
        if (list != null) {
            mList.addAll(list)
        }
        if (listStyle == ListStyle.DEFAULT) {
            mBinder.rvContent.adapter = deviceChoseListPopAdapter
            // Disabling change animations stops DefaultItemAnimator from cross-fading an item when
            // it is re-bound.
            if (mBinder.rvContent.itemAnimator is DefaultItemAnimator) {
                (mBinder.rvContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }
            deviceChoseListPopAdapter.updateDeviceTypList(list)
        } else if (listStyle == ListStyle.VERTICAL_SIMPLE && list != null
            && list.firstOrNull()?.itemBean != null
        ) {
            mBinder.rvContent.adapter = deviceChoseVerticalListPopAdapter
            if (mBinder.rvContent.itemAnimator is DefaultItemAnimator) {
                (mBinder.rvContent.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            }
            deviceChoseVerticalListPopAdapter.updateAdapterDataList(list.first().itemBean)
        }
    }



    /**
     * Type and style must be set before updatePopList reads listStyle, and the height before the
     * window is shown. An empty list skips sizing and keeps the content's previous height.
     */
    fun show(
        anchor: View?,
        type: T,
        list: ArrayList<DeviceTypeChoseModel>,
        listStyle: ListStyle = ListStyle.DEFAULT
    ) {
        mType = type
        this.listStyle = listStyle
        if (list.isNotEmpty()) {
            // The cap defaults to 70% of screen height; adding 0.5 before truncating rounds to the
            // nearest pixel.
            var mainScreenMaxHeight = (ScreenUtils.getScreenHeight(context) * 0.7f + 0.5f).toInt()
            // Grid items are laid out three per row
            val totalShowHeight = if (listStyle == ListStyle.DEFAULT) {
                // Several groups: each adds a 48dp header plus ceil(size/3) rows of 45dp. Groups
                // of 4 and 3 items give 2+1 = 3 rows, so 135+12+96 = 243dp, plus 16 and 80 makes
                // 339dp.
                if (list.size > 1) {
                    mainScreenMaxHeight = (ScreenUtils.getScreenHeight(context) * 0.7f + 0.5f).toInt()
                    var itemSum = 0
                    list.forEach {
                        itemSum += it.itemBean.size / 3
                        if (it.itemBean.size % 3 != 0) {
                            itemSum++
                        }
                    }
                    val listTotalHeight = DpUtils.dp2px(context, 45) * itemSum +
                            DpUtils.dp2px(context, 12) + DpUtils.dp2px(
                        context,
                        48
                    ) * list.size
                    listTotalHeight +
                            DpUtils.dp2px(context, 16) +
                            DpUtils.dp2px(context, 80)
                } else {
                    // One group gets a lower 40% cap and no header height; 5 items give 2 rows, so
                    // 90+12+80+16 = 198dp.
                    mainScreenMaxHeight = (ScreenUtils.getScreenHeight(context) * 0.4f + 0.5f).toInt()
                    var itemSum = list.first().itemBean.size / 3
                    if (list.first().itemBean.size % 3 != 0) {
                        itemSum++
                    }
                    val listTotalHeight = DpUtils.dp2px(context, 45) * itemSum +
                            DpUtils.dp2px(context, 12)
                    listTotalHeight +
                            DpUtils.dp2px(context, 80) +
                            DpUtils.dp2px(context, 16)
                }
            } else {
                // One 48dp row per item of the first group only, matching updatePopList, which
                // shows only that group.
                val listTotalHeight = DpUtils.dp2px(context, 48) * list[0].itemBean.size +
                        DpUtils.dp2px(context, 12)
                listTotalHeight +
                        DpUtils.dp2px(context, 80) +
                        DpUtils.dp2px(context, 16)
            }
            // Takes the smaller of the computed height and the cap.
            val contentHeight = if (totalShowHeight > mainScreenMaxHeight) mainScreenMaxHeight else totalShowHeight

            mBinder.clContent.layoutParams.height = contentHeight

        }
        updatePopList(list)
        showAsDropDown(anchor)
    }

    /**
     * A call while the window is visible is ignored. From API 24 the window is placed manually at
     * the anchor's bottom-left screen point with clipping off, instead of through the base
     * drop-down placement used on older versions.
     */
    override fun showAsDropDown(anchor: View?) {
        if (isShowing) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

            super.showAsDropDown(anchor)
        } else {
            // Holds the anchor's screen x and y; adding the anchor height puts the window's top at
            // the anchor's bottom edge.
            val visibleFrame = IntArray(2)
            anchor?.getLocationOnScreen(visibleFrame)
            setClippingEnabled(false)
            this.showAtLocation(anchor, Gravity.NO_GRAVITY, visibleFrame[0], visibleFrame[1] + anchor!!.height)
        }
    }

    /**
     * Returns this for chaining; passing null removes the listener.
     */
    fun setOnClickListener(onClickListener: OnDeviceFilterPopUtilsClickListener<T>?): DefaultTypeFilterPopWindow<T> {
        this.onClickListener = onClickListener
        return this
    }

    /**
     * Each callback carries the type from the latest show, so one listener can tell apart several
     * filter categories.
     */
    interface OnDeviceFilterPopUtilsClickListener<T> {
		fun onReset( type: T)
		fun onSave( type: T,list: List<DeviceTypeChoseModel>)
		fun onDismiss( type: T)
    }

    enum class ListStyle {
        DEFAULT,
        VERTICAL_SIMPLE
    }

    /**
     * These enums are candidate values for T, each naming one screen's filter categories; this
     * class only stores and passes them back.
     */
    enum class ChildType {
        TYPE_HEAD_FEATURE,
        TYPE_UPPER_TEXTURE,
        TYPE_LOWER_TYPE,
        TYPE_UPPER_COLOR,
        TYPE_LOWER_COLOR,
        TYPE_BELONGS,
        TYPE_ACTION_ANALYZER
    }

    enum class MaterialManagementFilterPopType {
        TYPE_MATERIAL,
        TYPE_POSITION,
    }

    enum class ApproveFilterPopTyp {
        TYPE_STATE,
    }

    enum class DeployRecordFilterPopType {
        DEVICE_TYPE,
    }

    enum class PassRecordFilterPopType {
        TYPE_DEVICE,
        TYPE_OPEN_TYPE,
    }

    enum class WarnListFilterPopType {
        TYPE_TYPE,
        TYPE_STATUS
    }

    enum class PersonFileFilterPopType {
        TYPE_TAG,
        TYPE_SEX,
        TYPE_AGE
    }

    enum class HumanFilterPopType {
         TYPE_SEX,
         TYPE_AGE,
         TYPE_FILTER
    }

    enum class VehicleSearchFilterPopType {
        TYPE_TAG,
        TYPE_CATEGORY,
        TYPE_COLOR,
    }

    enum class NonVehicleFilterPopType {
         TYPE_CATEGORY,
         TYPE_COLOR,
         TYPE_FILTER
    }
}
