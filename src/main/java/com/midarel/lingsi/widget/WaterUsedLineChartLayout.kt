/*
 * A LinearLayout that draws up to two rooms' monitoring series as lines over a fixed set of eight
 * day labels, with a header above the chart that shows either per-room totals or the values at a
 * touched point. setLineData keeps the first two items, builds one time-to-value map and one total
 * per line, works out the y-axis maximum and labels, picks line colors, resets the header and then
 * passes everything to chartView. Each constructor binds the views and calls initView, which
 * registers a chart listener: a selection reads roomInfoList back by index to fill the header, and
 * touch leave restores the totals through resetView.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import com.midarel.common.server.bean.RoomInfoMonitorItem
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.invisible
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.LineChartLayoutBinding
import java.util.Date

class WaterUsedLineChartLayout : LinearLayout {

    /**
     * Bound to the rl_content child of the inflated layout, not to the root, and assigned in every
     * constructor before initView runs.
     */
    private val mBind: LineChartLayoutBinding
    private val roomInfoList = ArrayList<RoomInfoMonitorItem>()
    /**
     * Only a starting value: setLineData clears and refills this list on every call.
     */
    private val lineColorList = arrayListOf(R.color.c_2b6de5.toColorInt(), R.color.c_1dccbb.toColorInt())
    /**
     * One map per charted room, keyed by item time; a LinkedHashMap keeps the order of the item's
     * data list.
     */
    private val lineDataList = ArrayList<LinkedHashMap<Long, Int>>()
    /**
     * Built once at construction from offsets 6 down to -1 passed to DateUtil.getFrontDay, so the
     * x labels don't change until a new layout is made; the set keeps insertion order and drops
     * any label that formats the same as an earlier one.
     */
    private val lineXLabelList = LinkedHashSet<String>().apply {
        add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.getFrontDay(Date(), 6).time))
        add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.getFrontDay(Date(), 5).time))
        add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.getFrontDay(Date(), 4).time))
        add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.getFrontDay(Date(), 3).time))
        add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.getFrontDay(Date(), 2).time))
        add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.getFrontDay(Date(), 1).time))
        add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.getFrontDay(Date(), 0).time))
        add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_22, DateUtil.getFrontDay(Date(), -1).time))
    }
    /**
     * Sums of the raw, unscaled values of the first and second room, shown as text in the totals
     * header.
     */
    var totalFirstLine = 0f
    var totalSecondLine = 0f
    /**
     * Read only inside setLineData, so it must be set before that call to affect scaling and
     * colors.
     */
    var chartType = ChartType.WATER

    enum class ChartType {
        WATER, POWER
    }

    fun setLineData(list: ArrayList<RoomInfoMonitorItem>) {
        roomInfoList.clear()
        // Items past the second are ignored; an empty list clears the chart data and leaves the
        // header text as it was.
        if (list.size >= 2) {
            roomInfoList.addAll(list.subList(0, 2))
        } else {
            roomInfoList.addAll(list)
        }

        totalFirstLine = 0f
        totalSecondLine = 0f
        lineDataList.clear()
        // Starts at 8 and becomes floor(value) + 1 whenever a value exceeds it, e.g. values 3.5
        // and 12.2 leave it at 13; this is tracked in unscaled units even for WATER.
        var maxValueInt = 8
        roomInfoList.forEachIndexed { index, item ->
            val map = LinkedHashMap<Long, Int>()
            item.data?.forEachIndexed { _, chartItemBean ->
                val value = chartItemBean.value
                if (value != null) {
                    if (index == 0) {
                        totalFirstLine += chartItemBean.value
                    } else {
                        totalSecondLine += chartItemBean.value
                    }
                    if (chartItemBean.value > maxValueInt) {
                        maxValueInt = chartItemBean.value.toInt() + 1
                    }
                    // water values are stored scaled by 100 as Int
                    if (chartType == ChartType.WATER) {
                        map[chartItemBean.time] = (chartItemBean.value * 100).toInt()
                    } else {
                        map[chartItemBean.time] = (chartItemBean.value).toInt()
                    }
                }
            }
            lineDataList.add(map)
        }

        val yLabelList = ArrayList<String>()
        //找到最大值，并且div 4
        if (maxValueInt <= 8) {
            maxValueInt = 8
        } else {
            maxValueInt += 4
            maxValueInt = maxValueInt / 4 * 4
        }
        val div = maxValueInt / 4
        if (maxValueInt > 8) {
            var index = maxValueInt
            // Because the max is a multiple of 4 and div is a quarter of it, this loop always
            // yields five labels ending at 0.
            while (index >= 0) {
                yLabelList.add(index.toString())
                index -= div
            }
        } else {
            yLabelList.addAll(arrayListOf("8", "6", "4", "2", "0"))
        }

        // WATER gets two colors only when two maps were built; POWER always gets one, and
        // resetView then reuses it for the second room's dot through getOrElse.
        lineColorList.clear()
        if (chartType == ChartType.WATER) {
            // Scaled only after the y labels were made, so the labels stay in unscaled units while
            // the max matches the ×100 water values stored in the maps.
            maxValueInt *= 100
            if (lineDataList.size >= 2) {
                lineColorList.add(R.color.c_2b6de5.toColorInt())
                lineColorList.add(R.color.c_1dccbb.toColorInt())
            } else {
                lineColorList.add(R.color.c_2b6de5.toColorInt())
            }
        } else {
            lineColorList.add(R.color.c_2b6de5.toColorInt())
        }

        // resetView reads roomInfoList[0] only when the list holds an item. With two rooms it also
        // reads the second color when there is one.
        resetView()
        // The x labels are copied into a new list on each call; the chart receives the freshly
        // cleared and refilled color and data lists.
        mBind.chartView
            .setTopExtra(DensityUtil.dp2px(24f).toFloat())
            .setLineColorList(lineColorList)
            .setXLabelList(ArrayList(lineXLabelList))
            .setYLabelList(yLabelList)
            .setMaxValue(maxValueInt)
            .setLineDate(lineDataList)
            .setReversedDrawPath(true)
    }

    constructor(context: Context) : super(context) {
        // inflate attaches the layout to this view; the same four steps repeat in each constructor
        // so that mBind exists before initView registers the listener.
        val rootView = LinearLayout.inflate(context, R.layout.line_chart_layout, this)
        val rlContent = rootView.findViewById<View>(R.id.rl_content)
        mBind = LineChartLayoutBinding.bind(rlContent)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rootView = LinearLayout.inflate(context, R.layout.line_chart_layout, this)
        val rlContent = rootView.findViewById<View>(R.id.rl_content)
        mBind = LineChartLayoutBinding.bind(rlContent)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val rootView = LinearLayout.inflate(context, R.layout.line_chart_layout, this)
        val rlContent = rootView.findViewById<View>(R.id.rl_content)
        mBind = LineChartLayoutBinding.bind(rlContent)
        initView()
    }

    @RequiresApi(LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val rootView = LinearLayout.inflate(context, R.layout.line_chart_layout, this)
        val rlContent = rootView.findViewById<View>(R.id.rl_content)
        mBind = LineChartLayoutBinding.bind(rlContent)
        initView()
    }

    private fun initView() {
        mBind.chartView.setOnItemSelectListener(object : LineChartView.OnItemSelectListener {
            // Each selectedMap entry maps a line index to a point index, used here to index
            // roomInfoList and that room's data list.
            override fun onItemSelect(selectedMap: LinkedHashMap<Int, Int>, itemX: Float, itemY: Float) {
                if (roomInfoList.isEmpty()) {
                    return
                }

                var preTitle = ""
                var lineCount1 = ""
                var lineCount2 = ""
                selectedMap.entries.forEach {
                    // Overwritten on each entry, so the title comes from the last entry iterated.
                    preTitle = DateUtil.getFullMonthDate(roomInfoList[it.key].data[it.value].time)
                    if (it.key == 0) {
                        lineCount1 = roomInfoList[it.key].data[it.value].value.toString()
                    } else {
                        lineCount2 = roomInfoList[it.key].data[it.value].value.toString()
                    }
                }

                // The two-line header is used only when both rooms are charted and both lines have
                // a selected point. Otherwise only the selected room's name and count are shown.
                if (roomInfoList.size == 2 && selectedMap.size == 2) {
                    setViewDataState(preTitle, roomInfoList[0].name, lineCount1, roomInfoList[1].name, lineCount2)
                } else if (roomInfoList.size == 2 && !selectedMap.containsKey(0) && selectedMap.containsKey(1)) {
                    setViewDataState(preTitle, roomInfoList[1].name, lineCount2, null, null)
                } else {
                    // Covers one charted room, or two rooms with only the first line selected.
                    setViewDataState(preTitle, roomInfoList[0].name, lineCount1,null,null)
                }
            }

            // Restores the totals header and resets the chart once the touch ends.
            override fun onTouchLeave() {
                resetView()
            }

        })
    }

    /**
     * Two rooms show the two-line totals, one room shows the single total; with no rooms the
     * header is left alone but the chart is still reset.
     */
    private fun resetView() {
        if (roomInfoList.size == 2) {
            mBind.llTopSelectSingleLine.invisible()
            mBind.llTopTotalSingleLine.visible()
            mBind.llTopTotal.invisible()
            mBind.llTopSelect.invisible()

            // mutate gives this view its own drawable state, so the tint doesn't spread to other
            // users of the same drawable.
            mBind.includeFirstLineTotal.ivDot.drawable.mutate().setTint(lineColorList[0])
            mBind.includeSecondLineTotal.ivDot.drawable.mutate().setTint(lineColorList.getOrElse(1) { lineColorList[0] })
            mBind.includeFirstLineTotal.tvTitle.text = roomInfoList[0].name + "："
            mBind.includeSecondLineTotal.tvTitle.text = roomInfoList[1].name + "："
            mBind.includeFirstLineTotal.tvCount.text = totalFirstLine.toString()
            mBind.includeSecondLineTotal.tvCount.text = totalSecondLine.toString()
        } else if (roomInfoList.isNotEmpty()) {
            mBind.llTopSelectSingleLine.invisible()
            mBind.llTopTotalSingleLine.invisible()
            mBind.llTopTotal.visible()
            mBind.llTopSelect.invisible()
            mBind.tvTopTotalSingleLineCount.text = totalFirstLine.toString()
            mBind.tvTopTotalSingleLineTitle.text = roomInfoList[0].name + "："
        }
        mBind.chartView.reset()
    }

    /**
     * A null second title or count selects the single-line selection header; otherwise both lines'
     * titles and counts are shown under the shared date title.
     */
    private fun setViewDataState(preTitle: String, lineTitle1: String, lineCount1: String, lineTitle2: String?, lineCount2: String?) {
        if (lineTitle2 == null || lineCount2 == null) {
            mBind.llTopSelectSingleLine.visible()
            mBind.llTopTotalSingleLine.invisible()
            mBind.llTopTotal.invisible()
            mBind.llTopSelect.invisible()
            mBind.tvTopSelectSingleLineTitle.text = preTitle
            mBind.tvTopSelectSingleLineName.text = lineTitle1
            mBind.tvTopSelectSingleLineCount.text = lineCount1
        } else {
            mBind.llTopSelectSingleLine.invisible()
            mBind.llTopTotalSingleLine.invisible()
            mBind.llTopTotal.invisible()
            mBind.llTopSelect.visible()

            mBind.tvSelectTitle.text = preTitle
            mBind.includeFirstLineSelect.tvTitle.text = lineTitle1
            mBind.includeFirstLineSelect.tvCount.text = lineCount1
            mBind.includeSecondLineSelect.tvTitle.text = lineTitle2
            mBind.includeSecondLineSelect.tvCount.text = lineCount2
        }

    }
}
