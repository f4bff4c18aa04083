/*
 * Shows pass counts over time as a one-line chart, with a header row that switches between the
 * total and the selected point. setLineData parses each PassRecordItem time into a timestamp and
 * sums the counts. It builds the x labels, rounds the largest count up to a y scale, and sends it
 * all to chartView. The chart's select listener maps the touched index back into dataList to fill
 * the header. On touch leave, resetView restores the total.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.midarel.common.server.bean.PassRecordItem
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.invisible
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.LineChartLayoutBinding

class PassRecordLineChartLayout : LinearLayout {
	private val mBind: LineChartLayoutBinding
	/**
	 * Set by setLineData: 1 when the first item's time contains ":" (hourly data with fixed
	 * labels), 0 otherwise (dated data with derived labels).
	 */
	private var dateMode = 0
	/**
	 * Sum of all counts from the last setLineData, shown by resetView as the total.
	 */
	private var totalFirstLine = 0f
	private val dataList = ArrayList<PassRecordItem>()

	constructor(context: Context) : super(context)

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

	init {
		val contentView = inflate(getContext(), R.layout.line_chart_layout, this@PassRecordLineChartLayout)
		val rlContent = contentView.findViewById<View>(R.id.rl_content)
		mBind = LineChartLayoutBinding.bind(rlContent)
		initView()
	}

	/**
	 * setLineData replaces these two colours with the first one alone, since only one line is
	 * drawn.
	 */
	private val lineColorList = ArrayList<Int>().apply {
		add(R.color.c_2b6de5.toColorInt())
		add(R.color.c_1dccbb.toColorInt())
	}
	private val lineDataList = ArrayList<LinkedHashMap<Long, Int>>()

	private val labelList = ArrayList<String>()
	private val xLabelHourList: ArrayList<String> by lazy {
		ArrayList<String>().apply {
			add("00:00")
			add("12:00")
			add("23:00")
		}
	}
	private val lineXLabelList = ArrayList<String>()

	fun getTotalFirstLine(): Float {
		return totalFirstLine
	}

	fun setTotalFirstLine(totalFirstLine: Float) {
		this.totalFirstLine = totalFirstLine
	}

	fun getDateMode(): Int {
		return dateMode
	}

	fun setDateMode(dateMode: Int) {
		this.dateMode = dateMode
	}

	fun setLineData(list: ArrayList<PassRecordItem>) {
		dataList.clear()
		dataList.addAll(list)
		lineDataList.clear()
		labelList.clear()
		// With an empty list the range stays from now to 0, because no time is parsed.
		var startTime: Long = System.currentTimeMillis()
		var endTime: Long = 0L
		// Starts at 8 so the y axis never goes below the default 0–8 scale.
		var yValue = 8
		totalFirstLine = 0f
		run {
			if (dataList.firstOrNull()?.time?.contains(":") == true) {
				lineXLabelList.clear()
				lineXLabelList.addAll(xLabelHourList)
				dataList.firstOrNull()?.time?.let {
					val startDate = DateUtil.parseDateTime(it, DateUtil.TIME_PATTERN_4)
					startTime = startDate.time
				}
				dataList.lastOrNull()?.time?.let {
					val endDate = DateUtil.parseDateTime(it, DateUtil.TIME_PATTERN_4)
					endTime = endDate.time
				}

				dateMode = 1
			} else {
				lineXLabelList.clear()
				dataList.firstOrNull()?.time?.let {
					val startDate = DateUtil.parseDateTime(it, DateUtil.TIME_PATTERN_7)
					startTime = startDate.time
				}
				dataList.lastOrNull()?.time?.let {
					val endDate = DateUtil.parseDateTime(it, DateUtil.TIME_PATTERN_7)
					endTime = endDate.time
				}

				dateMode = 0
			}

		}

		val lineTrackMap = LinkedHashMap<Long, Int>()
		dataList.forEach {
			//区分数量的总和
			totalFirstLine += it.count.toFloat()
			// A count above the running maximum raises it to count + 1, for example 10 gives 11.
			if (it.count > yValue) yValue = it.count.toInt() + 1
			val timeValue: Long = if (dateMode == 0) {
				val lineAreaDate = DateUtil.parseDateTime(it.time, DateUtil.TIME_PATTERN_7)
				addXLabel(lineAreaDate.time)
			} else {
				val lineAreaDate = DateUtil.parseDateTime(it.time, DateUtil.TIME_PATTERN_4)
				lineAreaDate.time
			}

			// Items with the same parsed timestamp overwrite each other, so the last count wins.
			lineTrackMap[timeValue] = it.count.toInt()
		}
		lineDataList.add(lineTrackMap)

		if (dateMode == 0) {
			if (dateMode == 0) {
				// More than 7 labels are thinned: an even size keeps first and last, an odd size
				// also keeps the middle, for example 9 labels give indices 0, 4 and 8.
				if (labelList.size > 7) {
					if (labelList.size % 2 == 0) {
						lineXLabelList.add(labelList.first())
						lineXLabelList.add(labelList.last())
					} else {
						lineXLabelList.add(labelList.first())
						lineXLabelList.add(labelList[labelList.size / 2])
						lineXLabelList.add(labelList.last())
					}
				} else {
					lineXLabelList.addAll(labelList)
				}
			}
		}
		var max: Int
		// y坐标数据信息
		val lineYLabelList = ArrayList<String>()
		// Adds 4 and rounds down to a multiple of 4, for example yValue 11 gives 15 and then 12.
		// The loop below then steps by 3 to give 12, 9, 6, 3 and 0, so there are always five
		// labels.
		max = if (yValue <= 8) 8
		else {
			val gap = yValue + 4
			// 获取倍数
			gap / 4 * 4
		}
		if (max > 8) {
			for (index in max downTo 0 step (max / 4)) {
				lineYLabelList.add(index.toString())
			}
		} else {
			lineYLabelList.addAll(arrayListOf("8", "6", "4", "2", "0"))
		}

		lineColorList.clear()
		lineColorList.add(R.color.c_2b6de5.toColorInt())

		// Runs before the chart is reconfigured so the header shows the new total and any previous
		// selection is cleared.
		resetView()
		mBind.chartView.setTopExtra(DensityUtil.dp2px(24f).toFloat())
				.setLineColorList(lineColorList)
				.setXLabelList(lineXLabelList)
				.setYLabelList(lineYLabelList)
				.setMaxValue(max)
				.setDateRang(startTime, endTime)
				.setLineDate(lineDataList)
				.isHasShadowMask(true)

	}

	/**
	 * Returns the time unchanged so it can be used inline as the map key while recording the
	 * formatted label.
	 */
	private fun addXLabel(time: Long): Long {
		labelList.add(DateUtil.formatDateFromPattern(DateUtil.TIME_PATTERN_25, time))
		return time
	}

	private fun initView() {
		mBind.chartView.setOnItemSelectListener(object : LineChartView.OnItemSelectListener {
			// Key 0 is the single line, and its value is an index into dataList; the index is
			// checked against the list size before use.
			override fun onItemSelect(selectedMap: LinkedHashMap<Int, Int>, x: Float, y: Float) {
				if (dataList.isEmpty()) {
					return
				}
				//单条线的情况下就取第一个
				selectedMap[0]?.let {
					if (it < dataList.size) {
						setViewDataState(dataList[it].time, "通行人次：", dataList[it].count.toString())
					}
				}
			}

			override fun onTouchLeave() {
				resetView()
			}
		})
	}

	/**
	 * Shows only the total row for the single line and resets the chart's selection state.
	 */
	private fun resetView() {
		mBind.llTopSelectSingleLine.invisible()
		mBind.llTopTotalSingleLine.visible()
		mBind.llTopSelect.invisible()
		mBind.llTopTotal.invisible()
		mBind.tvTopTotalSingleLineCount.text = totalFirstLine.toInt().toString()
		mBind.tvTopTotalSingleLineTitle.text = "人次总数："
		mBind.chartView.reset()
	}

	/**
	 * preTitle is the raw time string of the selected item, shown as the heading over its name and
	 * count.
	 */
	private fun setViewDataState(preTitle: String?, lineTitle1: String, lineCount1: String) {
		mBind.llTopSelectSingleLine.visible()
		mBind.llTopTotalSingleLine.invisible()
		mBind.llTopTotal.invisible()
		mBind.llTopSelect.invisible()

		mBind.tvTopSelectSingleLineTitle.text = preTitle
		mBind.tvTopSelectSingleLineName.text = lineTitle1
		mBind.tvTopSelectSingleLineCount.text = lineCount1
	}


}
