/*
 * A compound view that shows one line chart of counts and switches it between hour, week and day
 * views. Tapping a tab only reports a type string through onSwitchTypeListener. The host is
 * expected to answer by calling setLineData with that type and a matching series. setLineData
 * rebuilds the shared lineDataList and lineTitleList, works out the y axis, configures chartView
 * and shows the total. Chart selection later reads those same lists to fill the selection header,
 * and leaving the chart brings the total back.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.invisible
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.TravelLineChartLayoutBinding

//行程分析图表
class TravelLineChartLayout : LinearLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Assigned in init, which runs after the property initializers written above it, so every list
     * below is ready before the first setLineData call.
     */
    private val mBind: TravelLineChartLayoutBinding

    private val lineColorList = arrayListOf(R.color.c_2b6de5.toColorInt())
    /**
     * Holds one map per line, keyed by 1-based point position. Only the first map is ever filled
     * or read.
     */
    private val lineDataList = ArrayList<LinkedHashMap<Long, Int>>()//折线数据
    private val lineTitleList = ArrayList<String>()//标签

    /**
     * The hour axis gets only three tick labels, while the hour titles hold one entry per point.
     */
    private var hourLabelArrayList = getHourList()
    private var hourTitleArrayList = getHourTitleList()

    private var weekLabelArrayList = arrayListOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    private var weekTitleArrayList = arrayListOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    private var dayLabelArrayList = getDayList()
    private var dayTitleArrayList = getDayTitleList()


    /**
     * This block has to stay below the property declarations, because Kotlin runs initializers in
     * source order and setLineData reads the colour and label lists.
     */
    init {
        val view = inflate(context, R.layout.travel_line_chart_layout, this)
        mBind = TravelLineChartLayoutBinding.bind(view.findViewById(R.id.cl_root))
        initView()
        // 25 zeros match the 25 hour titles, so the chart starts out flat on the default 8-to-0
        // axis.
        val emptyList = ArrayList<Int>()
        for (index in 0..24) {
            emptyList.add(0)
        }
        setLineData("filter_hour", emptyList)
    }

    var onSwitchTypeListener: OnSwitchTypeListener? = null

    interface OnSwitchTypeListener { fun onSwitch(type: String)}

    private fun getHourList(): ArrayList<String> {
        val mList = ArrayList<String>()
        mList.add("00:00")
        mList.add("12:00")
        mList.add("23:59")
        return mList
    }

    private fun getHourTitleList(): ArrayList<String> {
        val mList = ArrayList<String>()
        for (index in 0..24) {
            // Index 24 repeats the 00:00～00:59 title, giving 25 titles for the 25 hourly points.
            if (index == 24) mList.add("00:00～00:59") else if (index < 10) mList.add("0${index}:00～0${index}:59") else if (index < 24) mList.add("${index}:00～${index}:59")
        }
        return mList
    }

    private fun getDayList(): ArrayList<String> {
        val mList = ArrayList<String>()
        // Builds 31 entries where only positions 0, 15 and 30 get a formatted date and the rest
        // stay blank. Reversing the list puts position 30 first.
        for (index in 0..30) {
            if (index == 0 || index == 15 || index == 30) {
                val time = DateUtil.getPastDate(index)
                mList.add(DateUtil.getStrTime_md(time!!.time))
            } else mList.add("")
        }
        mList.reverse()
        return mList
    }

    private fun getDayTitleList(): ArrayList<String> {
        val mList = ArrayList<String>()
        for (index in 0..30) {
            mList.add(DateUtil.getDate(DateUtil.getPastDate(index)!!.time))
        }
        mList.reverse()
        return mList
    }

    /**
     * An empty list still works: no points, an 8-to-0 axis and a total of 0.
     */
    fun setLineData(type: String, dataList: ArrayList<Int>) { //需要的数据是 30天、7天 24小时

        lineDataList.clear()
        lineTitleList.clear()

        val map = LinkedHashMap<Long, Int>()
        // Keys start at 1 to match the setDateRang(1, size) range given to the chart.
        dataList.forEachIndexed { index, i ->
            map[index + 1L] = i
        }
        lineDataList.add(map)

        val yLabelList = ArrayList<String>()

        // Starting at 8 gives the y axis a floor of 8, even when every value is smaller.
        var maxVal = 8
        dataList.forEach {
            if (it > maxVal) {
                maxVal = it
            }
        }
        val yMax: Int
        if (maxVal <= 8) {
            yMax = 8
        } else {
            // Rounds up to the next multiple of 4 strictly above maxVal. For example, 9 gives 13 /
            // 4 * 4 = 12, and 12 gives 16.
            yMax = (maxVal + 4) / 4 * 4
        }

        if (yMax <= 8) {
            yLabelList.addAll(arrayListOf("8", "6", "4", "2", "0"))
        } else {
            // yMax is a multiple of 4, so stepping by yMax / 4 always yields five labels. For
            // example, 16 gives 16, 12, 8, 4, 0.
            var m = yMax
            val b = yMax / 4
            while (m >= 0) {
                yLabelList.add(m.toString())
                m -= b
            }
        }

        // An unknown type leaves both lists cleared and the chart untouched, yet the total below
        // is still computed and shown.
        when (type) {
            "filter_hour" -> {
                lineTitleList.addAll(hourTitleArrayList)
                mBind.chartView.setTopExtra(DensityUtil.dp2px(8f).toFloat())
                    .setDateRang(1, dataList.size.toLong())
                    .setLineColorList(lineColorList)
                    .setXLabelList(hourLabelArrayList)
                    .setYLabelList(yLabelList)
                    .setMaxValue(yMax)
                    .isHasShadowMask(true)
                    .setReversedDrawPath(true)
                mBind.chartView.setLineDate(lineDataList)
                // Selecting the tab here keeps the tab bar in step when data arrives from code
                // rather than from a tap.
                mBind.viewTab.setSelectIndex(0)
            }
            "filter_week" -> {
                lineTitleList.addAll(weekTitleArrayList)
                mBind.chartView.setTopExtra(DensityUtil.dp2px(8f).toFloat())
                    .setDateRang(1, dataList.size.toLong())
                    .setLineColorList(lineColorList)
                    .setXLabelList(weekLabelArrayList)
                    .setYLabelList(yLabelList)
                    .setMaxValue(yMax)
                    .isHasShadowMask(true)
                    .setReversedDrawPath(true)
                mBind.chartView.setLineDate(lineDataList)
                mBind.viewTab.setSelectIndex(1)
            }
            "filter_day" -> {
                lineTitleList.addAll(dayTitleArrayList)
                mBind.chartView.setTopExtra(DensityUtil.dp2px(8f).toFloat())
                    .setDateRang(1, dataList.size.toLong())
                    .setLineColorList(lineColorList)
                    .setXLabelList(dayLabelArrayList)
                    .setYLabelList(yLabelList)
                    .setMaxValue(yMax)
                    .isHasShadowMask(true)
                    .setReversedDrawPath(true)
                mBind.chartView.setLineDate(lineDataList)
                mBind.viewTab.setSelectIndex(2)
            }
        }
        //顶部总数
        var sum = 0
        dataList.forEach {
            sum += it
        }

        // The hour series holds 25 points (0..24), where the last one repeats hour 00 and is shown
        // only to close the line, so it is left out of the total. An empty data list has no
        // last point, so nothing is subtracted then.
        if (type == "filter_hour" && dataList.lastOrNull() != null) {
            sum -= dataList.last()
        }
        findViewById<TextView>(R.id.tv_total).text = "${sum}"

        // Resets the header to total mode so a selection left over from the previous data does not
        // stay on screen.
        mBind.llTopTotal.visible()
        mBind.llTopSelect.invisible()
    }

    private fun initView() {
        // Maps the tab position to a type, falling back to hour. The chart itself only changes
        // once the listener's owner calls setLineData.
        mBind.viewTab.onTabClickListener = { position, _ ->
            val type = when (position) {
                0 -> "filter_hour"
                1 -> "filter_week"
                2 -> "filter_day"
                else -> "filter_hour"
            }
            onSwitchTypeListener?.onSwitch(type)
        }

        mBind.chartView.setOnItemSelectListener(object :
            LineChartView.OnItemSelectListener { //SelectListener

            override fun onItemSelect(
                selectedMap: LinkedHashMap<Int, Int>,
                itemX: Float,
                itemY: Float
            ) {
                if (selectedMap.isNotEmpty()) {
                    // The value stored under key 0 is used as a point index into both
                    // lineTitleList and the first data map.
                    val index = selectedMap[0]
                    if (index != null) {
                        // When the index is out of range the text is left as it was, but the
                        // headers below still swap to selection mode.
                        if (index < lineDataList.first().size) {
                            mBind.tvSelectTitle.text = lineTitleList[index]
                            // The map's keys are 1-based, so its values are copied into a list and
                            // indexed by 0-based position.
                            mBind.tvCount.text = ArrayList(lineDataList.first().values)[index].toString()
                        }
                        mBind.llTopTotal.invisible()
                        mBind.llTopSelect.visible()
                    }
                }
            }

            // Restores the total header and clears the chart's selection state once the touch
            // ends.
            override fun onTouchLeave() {
                mBind.llTopTotal.visible()
                mBind.llTopSelect.invisible()
                mBind.chartView.reset()
            }

        })
    }
}
