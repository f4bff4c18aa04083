/*
 * Places up to ten scanned devices as small icon views on a fixed set of slot positions, and keeps
 * each returning device in the same slot across refreshes. updateDataList matches the new scan
 * against dataList by sn, carries over known coordinates, gives the remaining slots to new
 * devices, then rebuilds one child view per entry in dataList order. onMeasure sizes children at
 * their natural size, and onLayout pins child i to dataList[i].xy, so child order and dataList
 * order must stay aligned. Taps on an icon are passed out through listener.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.midarel.common.R
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.bean.DeviceScanResult
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.notNull
import com.midarel.common.widgets.ShadowLayout
import com.midarel.common.analyzer.ConfigStatusAnalyzer

class NearlyDeviceSearchLayout : ViewGroup {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        mContext = context!!
    }

    /**
     * Cap on shown devices; it equals the number of slots in totalLocationList.
     */
    private val maxCount = 10
    /**
     * Fixed slot coordinates as [left, top] in pixels relative to this view, converted from dp
     * once at construction and only copied, never changed, by updates.
     */
    private val totalLocationList = mutableListOf<IntArray>()
    /**
     * Devices currently shown, each with xy set to its slot; entry i belongs to child view i.
     */
    private val dataList = mutableListOf<DeviceScanResult>()
    var listener: OnDeviceClickListener? = null

    init {
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(56f), DensityUtil.dp2px(31f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(136f), DensityUtil.dp2px(0f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(225f), DensityUtil.dp2px(25f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(96f), DensityUtil.dp2px(77f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(20f), DensityUtil.dp2px(97f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(38f), DensityUtil.dp2px(252f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(82f), DensityUtil.dp2px(208f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(185f), DensityUtil.dp2px(230f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(229f), DensityUtil.dp2px(274f)))
        totalLocationList.add(intArrayOf(DensityUtil.dp2px(290f), DensityUtil.dp2px(191f)))
    }

    private lateinit var mContext: Context

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so each icon takes the size its
            // own layout asks for, whatever this view's size is.
            childView.measure(0, 0)
        }
        // This view's own size still comes from the specs given by its parent.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val childCount = childCount
        for (i in 0 until childCount) {
            // Children beyond dataList are skipped, and an entry with null xy leaves its child
            // unplaced.
            if (dataList.size > i) {
                val result = dataList[i]
                result?.xy?.run {
                    val childView = getChildAt(i)
                    // Only the top-left comes from the slot; width and height are the child's
                    // measured natural size.
                    childView.layout(this[0], this[1], this[0] + childView.measuredWidth, this[1] + childView.measuredHeight)
                }
            }
        }
    }

    @Synchronized
    fun updateDataList(list: List<DeviceScanResult>) {
        LogUtils.logd("dataList===", list.size.toString())

        // The work is done on copies so the caller's list and the shared slot table stay
        // unchanged; locationList ends up holding only the slots not yet taken.
        val tempList = mutableListOf<DeviceScanResult>()
        list.forEach {
            tempList.add(it)
        }
        val locationList = mutableListOf<IntArray>()   //位置
        totalLocationList.forEach {
            locationList.add(it)
        }

        val attachmentList = mutableListOf<DeviceScanResult>()
        val freeList = mutableListOf<DeviceScanResult>()
        // Declared outside the loop and reset before each slot search, so a returning device whose
        // old xy no longer matches any free slot removes nothing.
        var index = -1
        //更新位置并把原先bind的设备的绑定的位置清空
        tempList.forEach { result ->
            var isAttachment = false
            // Matches against the previous dataList by sn; a null sn or null subsystem on both
            // sides also counts as a match.
            this.dataList.forEach { oldResult ->
                if (result.subsystem?.sn == oldResult.subsystem?.sn) {
                    // A returning device keeps its old coordinates even when no free slot equals
                    // them.
                    result.xy = oldResult.xy
                    index = -1
                    // Finds the free slot equal to the inherited xy so it can be removed and no
                    // new device gets it; e.g. with A previously in the second slot, locationList
                    // drops to nine entries without that slot.
                    locationList.forEachIndexed { i, intArray ->
                        if (intArray[0] == result.xy?.get(0) && intArray[1] == result.xy?.get(1)) {
                            index = i
                        }
                    }
                    if (index > -1) {
                        locationList.removeAt(index)
                    }
                    isAttachment = true
                }
            }
            if (isAttachment) {
                attachmentList.add(result)
            } else {
                freeList.add(result)
            }
        }
        //绑定
        this.dataList.clear()
        // Returning devices come first, in the order of the new list, so child order can differ
        // from the previous refresh.
        this.dataList.addAll(attachmentList)
        // Example: old [A in slot 1], new [B, A, C] gives attachments [A] and free [B, C]; B gets
        // locationList[0] (original slot 0) and C gets locationList[1] (original slot 2). Free
        // devices beyond the remaining slots are dropped, and with ten or more attachments the
        // range is empty.
        for (i in 0 until (maxCount - attachmentList.size)) {
            if (i < freeList.size && i<locationList.size) {
                val result = freeList[i]
                val location = locationList[i]      //locationList永远都是剩下未绑定的位置
                // Stores a new list so later changes to this device's xy don't touch the slot
                // table.
                result.xy = location.toMutableList() as ArrayList<Int>
                this.dataList.add(freeList[i])
            }
        }
        // Children are rebuilt from dataList on every update, which keeps child i aligned with
        // dataList[i] for onLayout.
        this.removeAllViews()
        LogUtils.logd("dataList===", this.dataList.size.toString())
        this.dataList.forEach {
            addView(it.getDeviceView())
        }
        postInvalidate()
    }

    private fun DeviceScanResult.getDeviceView(): View {
        // Inflated with a null parent, so the item gets default layout params when added.
        val view = LayoutInflater.from(context).inflate(R.layout.item_nearly_device_home, null)
        val ivDeviceItemIcon = view.findViewById<ImageView>(R.id.iv_device_item_icon)
        val shadowLayout = view.findViewById<ShadowLayout>(R.id.shadowLayout)

        // The icon comes from the stored sensor device config, looked up by category; any missing
        // link leaves the icon as inflated.
        subsystem?.category?.run {
            PreferenceManager.getSensorDeviceConfig()?.deviceCategory?.get(this)?.logo?.run {
                ivDeviceItemIcon.loadImage(this)
            }
        }

        status?.let {
            val configStatus = ConfigStatusAnalyzer.getNearlyDeviceStatus(it)
            configStatus?.run {
                // mutate() gives this icon its own drawable state so the tint does not spread to
                // other items sharing the same background.
                ivDeviceItemIcon.background?.mutate()?.setTint(configStatus.backgroundColorResId)
                shadowColor?.run {
                    shadowLayout.setmShadowColor(this)
                }
            }
        }

        // listener is read at click time, so setting it after the views exist still works; the
        // clicked device is passed on.
        view.setOnClickListener {
            listener?.run {
                this.onDeviceClick(this@getDeviceView)
            }
        }
        return view
    }

    /**
     * Declared as a fun interface so a Kotlin lambda can be assigned to listener.
     */
    fun interface OnDeviceClickListener {
        fun onDeviceClick(device: DeviceScanResult?)
    }
}
