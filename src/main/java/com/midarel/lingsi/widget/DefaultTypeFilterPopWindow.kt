/*
 * A full-screen dimmed popup that shows a vertical list of DeviceTypeChoseModel filter groups,
 * tagged with a caller-chosen type value T. show() stores the type, sizes the list from the first
 * group's item count, copies the list into mList and the adapter, then places the window below the
 * anchor. Reset, confirm and dismiss all go to one listener set through setOnClickListener, each
 * passing the current type; confirm also passes mList. Every callback uses a safe call, so clicks
 * before a listener is set do nothing.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midarel.common.adapter.DeviceChosePopAdapter
import com.midarel.common.model.DeviceTypeChoseModel
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.PopFilterPersonFileBinding

class DefaultTypeFilterPopWindow<T>(val context:Context,private var mType:T) : PopupWindow() {

    private var onClickListener:OnDeviceFilterPopUtilsClickListener<T>?=null

    private val mList= arrayListOf<DeviceTypeChoseModel>()

    private val deviceChoseListPopAdapterLazy =
        lazy { DeviceChosePopAdapter(context) }
    /**
     * Inflated without a parent, so the window's MATCH_PARENT width and height set the size.
     */
    private val mBinder:PopFilterPersonFileBinding= PopFilterPersonFileBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_filter_person_file_lingsi,null))
    init {
        contentView = mBinder.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
        // The translucent colour covers the whole window, and a tap on rootView dismisses it,
        // which also fires onDismiss.
        setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.c_B3000000)))
        animationStyle = R.style.PopDropDownAnim

        //region 设备列表弹窗
        val managerPop = LinearLayoutManager(context)
        managerPop.orientation = RecyclerView.VERTICAL
        mBinder.rvContent.layoutManager = managerPop
        mBinder.rvContent.adapter = deviceChoseListPopAdapter
        val itemAnimatorPop = mBinder.rvContent.itemAnimator
        if (itemAnimatorPop is DefaultItemAnimator) {
            // Turning off change animations stops the cross-fade on items refreshed with
            // notifyItemChanged.
            itemAnimatorPop.supportsChangeAnimations = false
        }
        //endregion

        mBinder.rootView.setOnClickListener { dismiss() }
        mBinder.tvReset.setOnClickListener {
            onClickListener?.onReset(mType)
        }
        mBinder.tvConfirm.setOnClickListener {
            onClickListener?.onSave(mType,mList)

        }
        setOnDismissListener {
            onClickListener?.onDismiss(mType)

        }
    }
    /**
     * mList holds its own copy of the elements; a null list clears it and is still passed on to
     * the adapter.
     */
    fun updatePopList(list: ArrayList<DeviceTypeChoseModel>?){
        mList.clear()
        list?.let {
            mList.addAll(it)
        }
        deviceChoseListPopAdapter.updateDeviceTypList(list)
    }
    fun show(anchor:View?,type: T, list:ArrayList<DeviceTypeChoseModel>) {
        this@DefaultTypeFilterPopWindow.mType = type
        // With an empty list the height set by an earlier show stays in place.
        if (list.isNotEmpty()){
            // Cap at 40% of screen height, rounded; a 2000 px screen gives 800 px.
            val maxHeight = (ScreenUtils.getScreenHeight(context) * 0.4f + 0.5f).toInt()
            // 平均有多少行
            var line = list.first().itemBean.size / 3

            if (list.first().itemBean.size % 3 != 0) {
                // 不能整除有余数的话再增加一行
                line++
            }
            // Three rows give 3 × 45dp + 12dp = 147dp, converted to pixels.
            val totalItemHeight = line * DpUtils.dp2px(context,45) +DpUtils.dp2px(context,12)
            val lp = mBinder.rvContent.layoutParams
            lp.height = if (totalItemHeight > maxHeight) maxHeight else totalItemHeight

        }
        updatePopList(list)
        showAsDropDown(anchor)
    }

    override fun showAsDropDown(anchor: View?) {
        // A repeat show while visible still updates the type and list, but does not move the
        // window.
        if (isShowing){
            return
        }
        // From API 24 the window is placed at the anchor's bottom-left screen position, so the
        // anchor must be non-null there.
        if (Build.VERSION.SDK_INT < 24) {
            super.showAsDropDown(anchor)
        } else {
            val location = IntArray(2)
            anchor?.getLocationOnScreen(location)
            // With clipping off, the full-height window can extend past the screen edge.
            isClippingEnabled = false

            showAtLocation(anchor, 0, location[0], location[1] + anchor!!.height)
        }
    }
    /**
     * Returns this so calls can be chained.
     */
    fun setOnClickListener(onClickListener:OnDeviceFilterPopUtilsClickListener<T>): DefaultTypeFilterPopWindow<T> {

        this.onClickListener = onClickListener

        return this

    }

    /**
     * The adapter is first created in init, when it is attached to rvContent.
     */
    private val deviceChoseListPopAdapter: DeviceChosePopAdapter
        get() = deviceChoseListPopAdapterLazy.value

    enum class VehicleSearchFilterPopType {
        TYPE_TAG, TYPE_CATEGORY, TYPE_COLOR
    }

    enum class MaterialManagementFilterPopType {
        TYPE_MATERIAL, TYPE_POSITION
    }

    enum class PersonFileFilterPopType {
        TYPE_TAG, TYPE_SEX, TYPE_AGE
    }

    interface OnDeviceFilterPopUtilsClickListener<T> {
        fun onDismiss(type: T)
        fun onReset(type: T)
        fun onSave(type: T,list: List<DeviceTypeChoseModel>)
    }
}
