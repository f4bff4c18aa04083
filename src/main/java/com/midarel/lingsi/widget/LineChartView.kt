/*
 * Draws one or more time-series lines as a chart, with dashed horizontal grid rows, bottom date
 * labels, left value labels, an optional gradient fill under a single line and a touch-driven
 * selection marker. Each line is a LinkedHashMap from a timestamp to a value. getValueX maps the
 * timestamp between minDate and maxDate, and getValueY maps the value between minValue and
 * maxValue. Both leave a 32dp strip at the bottom for labels. Callers set data and ranges through
 * the chaining setters, which schedule a redraw. onDraw then paints the grid, labels, paths, fill
 * and selection in a fixed order, and every step shares one Paint. Touch handling picks the
 * nearest point to the right of the finger, stores it in selectedMap and reports it to
 * OnItemSelectListener.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.midarel.common.R
import com.midarel.common.utils.DateUtil
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import java.util.Date
import kotlin.math.abs

class LineChartView :View {
    private val TAG = "WaterLineChartView"
    private val mPaint = Paint()
    /**
     * Number of dashed grid rows; onDraw draws nothing when this is below 2, because row spacing
     * divides by lineCount - 1.
     */
    private var lineCount = 5

    /**
     * Pixel offset from the top of the view where the first grid row and the top of the value
     * range sit.
     */
    var topAreaHeight = DpUtils.dp2px(context, 0).toFloat()

    private val lineRightSpace by lazy { DpUtils.dp2px(context, 16).toFloat() }
    private val lineLeftSpace by lazy { DpUtils.dp2px(context, 40).toFloat() }
    /**
     * Computed once, on first access during drawing or touch handling, from the view width at that
     * moment; later size changes do not update it.
     */
    private val lineWidth by lazy { width - lineLeftSpace.toInt() - lineRightSpace.toInt() }

    private val xLabelList = ArrayList<String>()
    /**
     * Drawn top to bottom, one label per grid row, so the first entry should match maxValue and
     * the last minValue.
     */
    private val yLabelList = arrayListOf("8","6","4","2","0")//大->小

    /**
     * One map per line; iteration order of each map is the drawing order of its points, and
     * positions in it are the indexes stored in selectedMap.
     */
    private val dataList = ArrayList<LinkedHashMap<Long,Int>>()

    private var minValue = 0
    private var maxValue = 8
    private var hasShadowMask = false

    /**
     * Reused for every line in drawPath, so after drawing it still holds the last line, which
     * drawShadowMask copies.
     */
    private val path = Path()
    private val fillPath = Path()
    /**
     * Stays empty until setLineColorList receives a non-empty list; lines without a matching color
     * use c_2b6de5.
     */
    private val lineColorList = ArrayList<Int>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    fun setIsCurvedLine(isCurvedLine: Boolean) {
        this.isCurvedLine = isCurvedLine
    }

    private var isCurvedLine = false

    private var isReversedDrawPath = false

    /**
     * Draws each line from its last point back to its first; returns this for chaining.
     */
    fun setReversedDrawPath(reversed: Boolean): LineChartView {
        // This reverses the order in which whole lines are drawn, so the first map in dataList is
        // painted last and ends up on top; the points within each line keep their order.
        isReversedDrawPath = reversed
        return this
    }

    fun isHasShadowMask(hasShadowMask: Boolean): LineChartView {
        this.hasShadowMask = hasShadowMask
        return this
    }

    /**
     * Defaults come from DateUtil relative to the current day; setDateRang replaces either bound.
     */
    private var maxDate = DateUtil.getDayStartTime(DateUtil.getFrontDay(Date(),-1)).time
    private var minDate = DateUtil.getDayStartTime(DateUtil.getFrontDay(Date(),6)).time

    /**
     * A null argument leaves that bound unchanged.
     */
    fun setDateRang(min: Long?, max: Long?): LineChartView{
        min?.let {
            minDate = it
        }
        max?.let {
            maxDate = it
        }
        return this
    }


    init {
        // The flag makes ACTION_UP skip selection after a long press, and consuming the event
        // stops any click from also firing.
        setOnLongClickListener {
            isLongClick= true
            onItemSelectListener?.onTouchLeave()
            true
        }
    }

    /**
     * Null or empty input keeps the previous colors.
     */
    fun setLineColorList(list: ArrayList<Int>?): LineChartView {
        list?.run {
            if (isNotEmpty()) {
                lineColorList.clear()
                lineColorList.addAll(list)
            }
        }
        return this
    }

    /**
     * Clears the selection so onDraw skips the marker and dots.
     */
    fun reset() {
        selectedMap.clear()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing fits when the view is shorter than the reserved top area.
        if (height < topAreaHeight) {
            return
        }
        if (lineCount < 2) {
            return
        }
        // Order matters: the fill reuses the path left by drawPath, and the selection marker is
        // painted last so it sits above the lines.
        drawHorLine(canvas)
        drawHorizontalLabels(canvas)
        drawVerticalLabels(canvas)
        drawHorLine(canvas)
        drawPath(canvas)
        drawShadowMask(canvas)

        // The size check keeps the selection from naming more lines than exist.
        if (selectedMap.isNotEmpty() && dataList.isNotEmpty() && (selectedMap.size <= dataList.size)) {
            //绘制选中的点
            drawSelectedVerLine(canvas)

            drawSelectedDot(canvas)
        }
    }

    var selectedLineColor = (R.color.c_82868C).toColorInt()

    /**
     * Maps a line index in dataList to the position of the selected point in that line's map.
     */
    var selectedMap = linkedMapOf<Int, Int>(0 to -1)

    private fun drawHorLine(canvas: Canvas?) {
        // Every draw step resets the shared Paint first, so settings from one step never leak into
        // the next.
        mPaint.reset()
        mPaint.color = R.color.c_b4b8bf.toColorInt()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2f
        mPaint.pathEffect = DashPathEffect(floatArrayOf(DpUtils.dp2px(context, 2).toFloat(), DpUtils.dp2px(context, 4).toFloat()),0f)
        // Example: with 200px between topAreaHeight and the 32dp bottom strip and lineCount 5, the
        // rows sit 50px apart at offsets 0, 50, 100, 150 and 200.
        val lineHeight = (height - topAreaHeight - DensityUtil.dp2px(32f))

        for (i in 0 until lineCount) {
            val y = topAreaHeight + i * (lineHeight / (lineCount - 1))
            canvas?.drawLine(lineLeftSpace, y, width - lineRightSpace, y, mPaint)
        }
    }

    private fun drawHorizontalLabels(canvas: Canvas?) {
        if (xLabelList.isEmpty()) {
            return
        }
        mPaint.reset()
        mPaint.color = R.color.c_82868C.toColorInt()
        mPaint.textSize = DpUtils.dp2px(context, 10).toFloat()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        val bound = Rect()
        //drawFirstLabel
        xLabelList.first()?.run {
            mPaint.getTextBounds(this, 0, length, bound)
            val height = bound.height().toFloat()
            canvas?.drawText(this, lineLeftSpace, (this@LineChartView.height - DpUtils.dp2px(context, 16) + height / 2), mPaint)
        }
        //drawLastLabel

        if (xLabelList.size > 1) {
            xLabelList.last()?.run {
                mPaint.getTextBounds(this, 0, length, bound)
                val width = bound.width().toFloat()
                val height = bound.height().toFloat()
                // The last label ends 2dp inside the right edge of the plot, so it is
                // right-aligned rather than centered.
                val left = this@LineChartView.width - lineRightSpace - width - DensityUtil.dp2px(2f)
                val top = this@LineChartView.height - DpUtils.dp2px(context, 16) + height / 2
                canvas?.drawText(this, left, top, mPaint)
            }
        }

        if (xLabelList.size <= 2) return
        // Middle labels are spaced evenly and do not follow dates; with 7 labels and a lineWidth
        // of 300px, they are centered 50px apart.
        val xSpace = lineWidth.toFloat() / (xLabelList.size - 1)
        xLabelList.forEachIndexed { index, s ->
            if (index > 0 && index < xLabelList.size - 1) {
                mPaint.getTextBounds(s, 0, s.length, bound)
                val width = bound.width().toFloat()
                val height = bound.height().toFloat()
                val left = lineLeftSpace + index * xSpace - width / 2
                val top = this@LineChartView.height - DpUtils.dp2px(context, 16) + height / 2
                canvas?.drawText(s, left, top, mPaint)
            }
        }
    }

    private fun drawVerticalLabels(canvas: Canvas?) {
        if (yLabelList.isEmpty()) {
            return
        }
        mPaint.reset()
        mPaint.color = R.color.c_82868C.toColorInt()
        mPaint.textSize = DpUtils.dp2px(context, 10).toFloat()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        val bound = Rect()
        val yLength = height - topAreaHeight - DensityUtil.dp2px(32f)
        yLabelList.forEachIndexed { index, s ->
            mPaint.getTextBounds(s, 0, s.length, bound)
            val width = bound.width().toFloat()
            val height = bound.height().toFloat()
            val left = lineLeftSpace - width - DensityUtil.dp2px(4f)
            val yItemLength = yLength / (lineCount - 1)
            // Label i sits on grid row i, and adding half the text height centers it vertically on
            // that row; spacing follows lineCount, not the label count.
            val yTop = topAreaHeight + index * yItemLength + height / 2
            canvas?.drawText(s, left, yTop, mPaint)
        }
    }

    private fun drawPath(canvas: Canvas?) {
        if (dataList.isEmpty()) {
            return
        }
        val dataList = if (isReversedDrawPath) {
            dataList.reversed()
        } else {
            dataList
        }
        dataList.forEachIndexed { outIndex, map ->
            path.reset()
            mPaint.reset()
            mPaint.isAntiAlias = true
            mPaint.strokeWidth = DpUtils.dp2px(context, 1.5f).toFloat()
            mPaint.style = Paint.Style.STROKE
            // Colors are read from the reversed list: with lines A, B, C and colors c0, c1, c2, A
            // gets c2 and C gets c0; with reversed drawing, C is drawn first and gets c2 while A
            // gets c0.
            mPaint.color = if (outIndex < lineColorList.size){
                lineColorList.reversed()[outIndex]
            }else{
                R.color.c_2b6de5.toColorInt()
            }
            map.entries.forEachIndexed { index, entry ->
                if (isCurvedLine) {
                    if (index != map.entries.size - 1) {
                        val startX = getValueX(map, index)
                        val startY = getValueY(map, index)
                        if (index == 0) {
                            path.moveTo(startX, startY)
                        }
                        val endX = getValueX(map, index + 1)
                        val endY = getValueY(map, index + 1)

                        // Both control points sit halfway across horizontally, one at the start
                        // height and one at the end height, so each segment leaves and enters its
                        // points level.
                        val controlX1 = (startX + endX) / 2
                        val controlY1 = startY

                        val controlX2 = (startX + endX) / 2
                        val controlY2 = endY
                        path.cubicTo(
                            controlX1, controlY1, controlX2, controlY2, endX, endY
                        )
                    }
                } else {
                    val valueX = getValueX(map, index)
                    val valueY = getValueY(map, index)
                    if (index == 0) {
                        path.moveTo(valueX, valueY)
                    } else {
                        path.lineTo(valueX, valueY)
                    }
                }

            }
            canvas?.drawPath(path, mPaint)
        }
    }

    private fun drawShadowMask(canvas: Canvas?) {
        // The fill is only drawn for exactly one line, because it relies on path still holding
        // that line.
        if (!hasShadowMask || dataList.size != 1) {
            return
        }
        //绘制渐变底部
        val bottomY = (height - DensityUtil.dp2px(32f))
        //底部区域-->渐变
        mPaint.reset()
        mPaint.alpha = 20
        fillPath.reset()
        // Closes the area under the line: down from the last point to the bottom of the plot, left
        // to lineLeftSpace, then back to the first point.
        fillPath.addPath(path)
        fillPath.lineTo(getValueX(dataList.first(), dataList.first().size - 1), bottomY.toFloat())
        fillPath.lineTo(lineLeftSpace, bottomY.toFloat())
        fillPath.close()
        // The gradient drawable covers the whole plot, and clipping to fillPath keeps only the
        // part under the line; save and restoreToCount remove the clip afterwards.
        if (clipPathSupported()) {
            val count = canvas?.save()
            canvas?.clipPath(fillPath)
            val mDrawable = (R.drawable.shape_bg_56a6f4_2b6de5_10_gradient_corner).toDrawable()
            if (canvas != null && mDrawable != null) {
                mDrawable.setBounds(lineLeftSpace.toInt(), 0, width, height)
                mDrawable.draw(canvas)
            }
            if (count != null) {
                canvas?.restoreToCount(count)
            }
        } else {
            // Without clipping, the area is filled with the reset paint (black) at alpha 20.
            canvas?.drawPath(fillPath, mPaint)
        }
    }

    private fun clipPathSupported(): Boolean {
        // Canvas.clipPath with a Path is supported under hardware acceleration from API 18.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
    }

    private fun drawSelectedVerLine(canvas: Canvas?) {
        mPaint.reset()
        mPaint.color = selectedLineColor
        mPaint.isAntiAlias = true
        val firstLine = dataList[selectedMap.keys.first()]
        // The vertical marker follows the first selected line and runs from the top of the view to
        // the bottom of the plot.
        val lineX: Float = getValueX(firstLine, selectedMap.values.first())
        val lineY1 = 0f
        val lineY2 = height - DensityUtil.dp2px(32f)
        canvas?.drawLine(lineX, lineY1, lineX, lineY2.toFloat(), mPaint)
    }

    private fun drawSelectedDot(canvas: Canvas?) {
        selectedMap.forEach { (firstKey, secondKey) ->
            val dot0X = getValueX(dataList[firstKey], secondKey)
            val dot0Y = getValueY(dataList[firstKey], secondKey)
            // Each dot is a white filled circle with a 3dp radius, outlined by a 1dp c_2b6de5
            // stroke of the same radius.
            val dotR = DpUtils.dp2px(context, 6) / 2f
            mPaint.reset()
            mPaint.color = R.color.white.toColorInt()
            mPaint.isAntiAlias = true
            mPaint.style = Paint.Style.FILL
            canvas?.drawCircle(dot0X, dot0Y, dotR, mPaint)
            mPaint.color = R.color.c_2b6de5.toColorInt()
            mPaint.strokeWidth = DpUtils.dp2px(context, 1f).toFloat()
            mPaint.style = Paint.Style.STROKE
            canvas?.drawCircle(dot0X, dot0Y, dotR, mPaint)
        }
    }

    private fun getValueY(data: LinkedHashMap<Long, Int>, index: Int): Float {
        val yAxisSpanHeight = height - topAreaHeight - DensityUtil.dp2px(32f)
        return if (maxValue >= minValue && maxValue != 0) {
            // Reduces to topAreaHeight + (max - v) / (max - min) * span; with min 0, max 8, v 6
            // and a span of 200px, y is topAreaHeight + 50, on the "6" row of the default labels.
            topAreaHeight + (maxValue - data.values.toIntArray()[index]).toFloat() / (maxValue - minValue) * (lineCount - 1) * (yAxisSpanHeight / (lineCount - 1))
        } else {
            // When maxValue is 0 or below minValue, every point sits at 4/5 of the span for
            // lineCount 5, for example 160px down for a 200px span.
            topAreaHeight + (lineCount - 1) * (yAxisSpanHeight / lineCount)
        }
    }

    private fun getValueX(data: LinkedHashMap<Long, Int>, index: Int): Float {
        return if (data.isEmpty()) {
            lineLeftSpace
        } else {
            // Example: with minDate at day 0, maxDate at day 6 and a lineWidth of 300px, a point
            // at day 3 lands 150px right of lineLeftSpace; times outside the range fall outside
            // the plot.
            lineLeftSpace + lineWidth.toFloat() * (data.keys.toLongArray()[index] - minDate) / (maxDate - minDate)
        }
    }


    fun setXLabelList(list: ArrayList<String>): LineChartView {
        xLabelList.clear()
        xLabelList.addAll(list)
        return this
    }

    fun setYLabelList(list: ArrayList<String>): LineChartView {
        yLabelList.clear()
        yLabelList.addAll(list)
        return this
    }

    fun setTopExtra(dp: Float): LineChartView {
        // The value is stored as given and used directly as a pixel offset.
        topAreaHeight = dp
        return this
    }

    fun setMaxValue(max: Int): LineChartView{
        maxValue = max
        return this
    }

    fun setMinValue(min: Int):LineChartView {
        minValue = min
        return this
    }

    fun setLineDate(list: ArrayList<LinkedHashMap<Long, Int>>): LineChartView {
        dataList.clear()
        dataList.addAll(list)
        // Old selection indexes may not exist in the new data, so the selection is cleared.
        selectedMap.clear()
        freshView()
        return this
    }

    private fun freshView() {
        postInvalidate()
    }


    internal var isLongClick = false
    private var touchTime = 0L
    private var downY = 0f
    private var downX = 0f


    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stops the parent from intercepting, so horizontal drags scrub the chart instead of
        // scrolling it.
        parent.requestDisallowInterceptTouchEvent(true)
        if (dataList != null) {
            val eventX = event.x
            val eventY = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchTime = System.currentTimeMillis()
                    downY = eventY
                    downX = eventX
                }
                MotionEvent.ACTION_MOVE -> {
                    // A vertical drag of more than 30dp hands the gesture back to the parent;
                    // zeroed down coordinates then skip both checks for the rest of the gesture,
                    // since 0 marks that no point is being tracked.
                    if (downY > 0 && abs(downY - eventY) > DensityUtil.dp2px(30f)) {
                        isLongClick = false
                        parent.requestDisallowInterceptTouchEvent(false)
                        downX = 0f
                        downY = 0f
                        return false
                    }

                    // Once the finger has moved more than 10dp sideways, every move updates the
                    // selection, and the gesture no longer counts as a long press.
                    if (downX > 0 && abs(downX - eventX) > DensityUtil.dp2px(10f)) {
                        isLongClick = false
                        dealTouchEvent(eventX, eventY)
                    }

                }
                MotionEvent.ACTION_UP -> {
                    // A tap selects at the release point; a long press already notified the
                    // listener through onTouchLeave and selects nothing.
                    if (!isLongClick) {
                        dealTouchEvent(eventX, eventY)
                    }
                    downX = 0f
                    downY = 0f
                    isLongClick = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    downX = 0f
                    downY = 0f
                    isLongClick = false
                }
            }
        }

        // The base View handling detects the long press that triggers the listener set in init.
        return super.onTouchEvent(event)
    }

    private fun dealTouchEvent(eventX: Float, eventY: Float) {
        if (dataList.isEmpty()) {
            return
        }
        val selectedPosition = getSelectedPosition(eventX)
        // An index of -1 means no point lies right of the touch, so the current selection is kept.
        if (selectedPosition.isEmpty() || selectedPosition.values.first() < 0) {
            return
        }
        // The listener later receives this same map object that onDraw reads.
        selectedMap = selectedPosition

        val firstLine = dataList[selectedPosition.keys.first()]
        val lineY: Float = getValueY(firstLine, selectedMap.values.first())
        val lineX: Float = getValueX(dataList[selectedMap.keys.first()], selectedMap.values.first())
        // minY ends as the smallest y, which is the highest point on screen, across all lines at
        // the selected time. The listener can place a popup above every dot with it.
        var minY = lineY
        selectedMap.forEach { (line, index) ->
            val valueY = getValueY(dataList[line], index)
            if (valueY <= minY) {
                minY = valueY
            }
        }
        if (dataList.isNotEmpty()) {
            onItemSelectListener?.onItemSelect(selectedMap, lineX, minY)
        }
        freshView()
    }

    // 查找触摸点右侧最近的数据点，并找出各条线上同一时间点的位置
    private fun getSelectedPosition(eventX: Float): LinkedHashMap<Int, Int> {
        val selectedMap = LinkedHashMap<Int, Int>()// 对应线  所在位置
        var selectedIndex = -1 //共同的
        var selectedLine = 0
        var selectedX = 0
        dataList.forEachIndexed { firstIndex, line ->
            line.entries.forEachIndexed { secondIndex, entry ->
                val valueX = (lineLeftSpace + lineWidth.toFloat() * (entry.key - minDate) / (maxDate - minDate)).toInt().toFloat()
                // Keeps the point closest to the touch among those strictly to its right; ties
                // keep the first found. Example: a touch at x 100 with points at 90, 120 and 150
                // picks 120.
                if (eventX < valueX && (selectedX == 0 || selectedX > abs(valueX - eventX).toInt())) {
                    selectedLine = firstIndex
                    selectedIndex = secondIndex
                    selectedX = abs(valueX - eventX).toInt()
                }
            }
        }
        // Gathers, for every line that has the chosen timestamp, the position of that timestamp in
        // the line; lines without it are left out of the result.
        if (selectedIndex > -1) {
            val selectedData = dataList[selectedLine].entries.toMutableList()
            val timeLong = selectedData[selectedIndex].key
            dataList.forEachIndexed { index, nLine ->
                nLine[timeLong]?.run {
                    nLine.keys.forEachIndexed { key, timeL ->
                        if (timeL == timeLong) {
                            selectedMap[index] = key
                        }
                    }
                }
            }
        } else {
            // No point found yields {0: -1}, which dealTouchEvent treats as no hit.
            selectedMap[selectedLine] = selectedIndex
        }
        return selectedMap
    }


    private var onItemSelectListener: OnItemSelectListener? = null

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        onItemSelectListener = listener
    }

    /**
     * onItemSelect receives the selection map, the x of the marker and the smallest y among the
     * selected dots; onTouchLeave fires on a long press.
     */
    interface OnItemSelectListener {
        fun onItemSelect(selectedMap: LinkedHashMap<Int, Int>, x: Float, y: Float)

        fun onTouchLeave()
    }

}
