/*
 * Draws a dashed horizontal grid with one or more polylines of integer values over it, x labels
 * under the bottom grid line and y labels above each grid line, and lets the user pick a data
 * index by dragging or tapping. Callers fill it through the chainable setters, and onDraw reads
 * that state each frame. Every line shares the x spacing of the first array, so a touch is mapped
 * to an index using dataList.first() and that index is applied to every line. A touch stores the
 * chosen index in selectedIndex, reports it to onItemSelectListener and redraws with a vertical
 * marker and dots. A long press instead sets isLongClick, which stops the next lift from
 * selecting.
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
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.DpUtils
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toDrawable
import kotlin.math.abs

/**
 * Defines no onMeasure, so its size comes from the layout, and all geometry below is computed from
 * width and height at draw or touch time.
 */
class TravelLineChartView : View {
    private val TAG = this.javaClass.simpleName
    /**
     * One Paint shared by every draw step; each step calls reset() first so color, style and dash
     * effect from the step before do not carry over.
     */
    private val mPaint: Paint = Paint()

    //纵向线条数
    private var lineCount = 5

    //顶部的扩展区域
    var topAreaHeight = DpUtils.dp2px(context, 50).toFloat()

    //线有很多 我们将图分为left top right bottom 四边
    internal val lineRightSpace = DpUtils.dp2px(context, 16).toFloat()
    /**
     * The first data point sits at lineLeftSpace and the last at width minus lineRightSpace.
     */
    internal val lineLeftSpace = DpUtils.dp2px(context, 16).toFloat()

    /**
     * Evaluated once, on first access, from the width at that moment; with a 1000 px width and 48
     * px insets it is 904. It is an Int, so the x math using it works in whole pixels.
     */
    private val lineWidth by lazy {
        width - lineLeftSpace.toInt() - lineRightSpace.toInt()
    }

    //横向标签Label列表
    private val xLabelList = mutableListOf<String>()

    //纵向标签 仅供辅助参考
    private val yLabelList = mutableListOf("8", "6", "4", "2", "0")

    //图中的具体值 也决定了 线 的总数 长度取决于第一条数据
    private val dataList = mutableListOf<IntArray>()

    //y轴最大值
    private var maxValue = 8

    //y轴最小值
    private var minValue = 0

    //是否往下展示阴影区域
    private var hasShadowMask = true
    /**
     * Holds the most recently drawn polyline; drawShadowMask copies it, so the shadow must be
     * drawn after drawPath.
     */
    private val path = Path()
    /**
     * Set by the long-click listener and cleared on up, on cancel and on a horizontal drag over 10
     * dp; while true, ACTION_UP does not select.
     */
    internal var isLongClick = false
    private val fillPath = Path()
    /**
     * Touch-down coordinates; zero means no gesture is tracked, since the move checks need them
     * above zero.
     */
    private var downX = 0F
    private var downY = 0F
    private val lineColorList = mutableListOf<Int>()
    var selectedLineColor = R.color.c_898d92.toColorInt()
    /**
     * Index highlighted in each data array; -1 means none, and reset() and setLineDate both set it
     * back to -1.
     */
    var selectedIndex = -1
    var onItemSelectListener: OnItemSelectListener? = null

    /**
     * onItemSelect gets the index, the x of that column and the smallest y among all lines at it;
     * onTouchLeave is called when a long press starts.
     */
    interface OnItemSelectListener {
        fun onItemSelect(position: Int, x: Float, y: Float)
        fun onTouchLeave()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    init {
        // Returning true consumes the long click; View only detects it because onTouchEvent always
        // passes events on to super.
        setOnLongClickListener {
            isLongClick = true
            onItemSelectListener?.onTouchLeave()
            true
        }
    }

    /**
     * Null or empty input keeps the current colors; a line with no color at its index falls back
     * to the default blue in drawPath.
     */
    fun setLineColorList(list: ArrayList<Int>?): TravelLineChartView {
        list ?: return this
        if (list.isEmpty()) {
            return this
        }
        lineColorList.clear()
        lineColorList.addAll(list)
        return this
    }

    fun reset() {
        selectedIndex = -1
        postInvalidate()
    }

    /**
     * Grid and labels come first, then the lines, then the shadow, which reuses the last path, and
     * the selection marker and dots last so they sit on top.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is drawn when the view is no taller than the top band or fewer than two grid
        // lines exist.
        if (height < topAreaHeight || lineCount < 2) return
        //绘制横的线
        drawHorLine(canvas)
        //绘制xLabel标签
        drawHorizontalLabels(canvas)
        //绘制yLabel标签
        drawVerticalLabels(canvas)
        //绘制辅助线
        drawHorLine(canvas)
        //绘制折线
        (dataList.indices).forEach {
            drawPath(it, canvas)
        }
        //绘制阴影
        drawShadowMask(canvas)
        //绘制选中竖线
        if (selectedIndex >= 0 && dataList.isNotEmpty() && selectedIndex < dataList.first().size) {
            // All markers are drawn before any dot so no line's marker covers another line's dot.
            for (it in dataList) {
                drawSelectedVerLine(it, canvas)
            }
            for (it in dataList) {
                drawSelectedDot(it, canvas)
            }
        }

    }

    private var touchTime = 0L
    /**
     * Grid line i is at topAreaHeight + i * (height - topAreaHeight) / lineCount; with height 450,
     * top 50 and 5 lines they fall at 50, 130, 210, 290, 370, leaving the band below for the x
     * labels.
     */
    private fun drawHorLine(canvas: Canvas?) {
        mPaint.reset()
        mPaint.color = R.color.color_line.toColorInt()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2f
        val effects =
            DashPathEffect(floatArrayOf(DpUtils.dp2px(context, 2).toFloat(), DpUtils.dp2px(context, 4).toFloat()), 0f)
        mPaint.pathEffect = effects
        val lineAreaH = height - topAreaHeight
        repeat(this.lineCount) {
            val lineY = topAreaHeight + it * (lineAreaH / this.lineCount)
            canvas?.drawLine(0F, lineY, width - lineRightSpace, lineY, mPaint)
        }
    }

    private fun drawHorizontalLabels(canvas: Canvas?) {
        if (xLabelList.isEmpty()) return
        mPaint.reset()
        mPaint.color = R.color.c_82868C.toColorInt()
        mPaint.textSize = DpUtils.dp2px(context, 10).toFloat()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        val bound = Rect()
        val lineAreaH = height - topAreaHeight

        //left
        run {
            // The first label is left-aligned at the first data point's x.
            val label = xLabelList.first() ?: return@run
            mPaint.getTextBounds(label, 0, label.length, bound)
            val textHeight = bound.height().toFloat()
            val textX = lineLeftSpace
            // The baseline sits one text height plus 12 dp below the bottom grid line, the same
            // for every x label.
            val textY = topAreaHeight +
                    lineAreaH / this.lineCount * (this.lineCount - 1) +
                    textHeight + DpUtils.dp2px(context, 12)
            canvas?.drawText(label, textX, textY, mPaint)
        }

        //right
        if (xLabelList.size > 1) {
            run {
                val label = xLabelList.last() ?: return@run
                mPaint.getTextBounds(label, 0, label.length, bound)
                val textWidth = bound.width().toFloat()
                val textHeight = bound.height().toFloat()
                // The last label is right-aligned so it ends at the last data point's x.
                val textX = width - lineRightSpace - textWidth
                val textY = topAreaHeight + lineAreaH / this.lineCount * (this.lineCount - 1) + textHeight + DpUtils.dp2px(context, 12)
                canvas?.drawText(label, textX, textY, mPaint)
            }
        }
        //center
        if (xLabelList.size > 2) {
            // Middle labels are centered on even columns; with lineWidth 904 and 5 labels the step
            // is 226, so label 2 is centered at lineLeftSpace + 452.
            val unitLength = lineWidth.toFloat() / (xLabelList.size - 1)
            xLabelList.forEachIndexed { index, label ->
                if (index <= 0 || index >= xLabelList.size - 1) return@forEachIndexed
                mPaint.getTextBounds(label, 0, label.length, bound)
                val textWidth = bound.width().toFloat()
                val textHeight = bound.height().toFloat()
                val textX = lineLeftSpace + index * unitLength - textWidth / 2
                val textY = topAreaHeight + lineAreaH / this.lineCount * (this.lineCount - 1) + textHeight + DpUtils.dp2px(context, 12)
                canvas?.drawText(label, textX, textY, mPaint)
            }
        }
    }

    private fun drawVerticalLabels(canvas: Canvas?) {
        if (yLabelList.isEmpty()) return
        mPaint.reset()
        mPaint.color = R.color.c_b4b8bf.toColorInt()
        mPaint.textSize = DpUtils.dp2px(context, 10).toFloat()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        val bound = Rect()
        val lineAreaH = height - topAreaHeight
        yLabelList.forEachIndexed { index, label ->
            mPaint.getTextBounds(label, 0, label.length, bound)
            val textWidth = bound.width().toFloat()
            val textHeight = bound.height().toFloat()
            val textX = DpUtils.dp2px(context, 2F).toFloat()
            // Each y label's baseline is one text height above grid line index, so the default "8"
            // to "0" labels the 5 lines from top to bottom.
            val textY = topAreaHeight + index * (lineAreaH / this.lineCount) - (textHeight)
            canvas?.drawText(label, textX, textY, mPaint)
        }
    }

    private fun drawPath(lineIndex: Int, canvas: Canvas?) {
        // An empty array draws nothing and leaves path as the line before it left it.
        dataList[lineIndex].takeIf {
            it.isNotEmpty()
        } ?: return

        path.reset()
        mPaint.reset()

        mPaint.color = if (lineColorList.size > lineIndex) {
            lineColorList[lineIndex]
        } else {
            R.color.c_2b6de5.toColorInt()
        }
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = DpUtils.dp2px(context, 1.5F).toFloat()
        mPaint.style = Paint.Style.STROKE
        (dataList[lineIndex].indices).forEach {
            val x = getValueX(dataList[lineIndex], it)
            val y = getValueY(dataList[lineIndex], it)
            if (it == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas?.drawPath(path, mPaint)
    }

    private fun drawShadowMask(canvas: Canvas?) {
        if (!hasShadowMask) return
        // The shadow is drawn only when exactly one line is shown.
        if (dataList.size != 1) return
        fillPath.reset()
        mPaint.reset()
        // The fill closes from the last point down to the bottom grid line and back to the left
        // inset.
        val bottomY = topAreaHeight + ((lineCount - 1) * ((height - topAreaHeight) / lineCount))
        mPaint.reset()
        mPaint.alpha = 20
        fillPath.reset()
        fillPath.addPath(path)
        fillPath.lineTo(getValueX(dataList.first(), dataList.first().size - 1), bottomY)
        fillPath.lineTo(lineLeftSpace, bottomY)
        fillPath.close()
        // Below API 18 the area is filled with a plain paint at alpha 20; otherwise the canvas is
        // clipped to it, the gradient drawable is drawn through the clip, and the saved count is
        // restored so later draws are unclipped.
        if (!clipPathSupported()) {
            canvas?.drawPath(fillPath, mPaint)
        } else {
            val count = canvas?.save()
            canvas?.clipPath(fillPath)
            val drawableColor = R.drawable.shape_bg_56a6f4_2b6de5_10_gradient_corner.toDrawable()
            if (canvas != null && drawableColor != null) {
                drawableColor.setBounds(lineLeftSpace.toInt(), 0, width, height)
                drawableColor.draw(canvas)
            }
            if (count != null) {
                canvas?.restoreToCount(count)
            }

        }
    }

    private fun drawSelectedVerLine(data: IntArray, canvas: Canvas?) {
        mPaint.reset()
        mPaint.color = selectedLineColor
        mPaint.isAntiAlias = true
        val x1 = getValueX(data, selectedIndex)
        val x2 = getValueX(data, selectedIndex)
        // The marker runs from clickLineTopY, set by the last selection, down to the bottom grid
        // line.
        val y2 = topAreaHeight + ((lineCount - 1) * ((height - topAreaHeight) / lineCount))
        canvas?.drawLine(x1, clickLineTopY, x2, y2, mPaint)
    }

    private fun drawSelectedDot(data: IntArray, canvas: Canvas?) {
        val x = getValueX(data, selectedIndex)
        val y = getValueY(data, selectedIndex)
        // A 6 dp dot: white fill, then a 1 dp blue ring over it.
        val radius = DpUtils.dp2px(context, 6).toFloat() / 2
        mPaint.reset()
        mPaint.color = R.color.white.toColorInt()
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
        canvas?.drawCircle(x, y, radius, mPaint)
        mPaint.color = R.color.c_2b6de5.toColorInt()
        mPaint.strokeWidth = DpUtils.dp2px(context, 1F).toFloat()
        mPaint.style = Paint.Style.STROKE
        canvas?.drawCircle(x, y, radius, mPaint)
    }

    //点击线的顶部Y坐标
    private var clickLineTopY = topAreaHeight
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Blocks parent interception by default; released below once the drag turns vertical so a
        // scrolling parent can take over.
        parent.requestDisallowInterceptTouchEvent(true)
        dataList ?: return super.onTouchEvent(event)
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchTime = System.currentTimeMillis()
                downY = y
                downX = x
            }
            MotionEvent.ACTION_MOVE -> {
                // A vertical move over 30 dp hands the gesture to the parent; the zeroed down
                // point keeps later moves from selecting.
                if (downY > 0 && abs(downY - y) > DensityUtil.dp2px(30F)) {
                    isLongClick = false
                    parent.requestDisallowInterceptTouchEvent(false)
                    downX = 0F
                    downY = 0F
                    return false
                }

                // A horizontal move over 10 dp ends the long-press state and selects the column
                // under the finger, so dragging scrubs through indices.
                if (downX > 0 && abs(downX - x) > DensityUtil.dp2px(10F)) {
                    isLongClick = false
                    dealTouchEvent(x, y)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                downX = 0f
                downY = 0f
                isLongClick = false
            }

            MotionEvent.ACTION_UP -> {
                // After a long press the lift does not select; a plain tap selects the column
                // under the finger.
                if (!isLongClick) {
                    dealTouchEvent(x, y)
                }
                downX = 0f
                downY = 0f
                isLongClick = false
            }

            else -> {

            }
        }
        return super.onTouchEvent(event)
    }

    private fun dealTouchEvent(x: Float, y: Float) {
        if (dataList.isEmpty()) return
        //选择区域
        if (selectedIndex == getSelectedPosition(dataList.first(), x)) return
        selectedIndex = getSelectedPosition(dataList.first(), x)
        //索引写入结束
        if (selectedIndex >= 0) {
            // Keeps the smallest y, the highest point on screen, among all lines at the index, for
            // both the callback and the marker top.
            var minY = getValueY(dataList.first(), selectedIndex)
            val direX = getValueX(dataList.first(), selectedIndex)
            for (data in dataList) {
                val ty = getValueY(data, selectedIndex)
                if (ty <= minY) {
                    minY = ty
                }
            }
            //回调选中位置
            if (dataList.isNotEmpty()) onItemSelectListener?.onItemSelect(
                selectedIndex,
                direX, minY
            )
            // The marker starts 8 dp above that highest point.
            clickLineTopY = minY - DensityUtil.dp2px(8f)
        }

        freshView()
    }

    // 获取y对应的值的Y坐标
    private fun getValueY(data: IntArray, index: Int): Float {
        val areaHeight = height.toFloat() - topAreaHeight
        // With maxValue below minValue or maxValue zero, every point goes to the bottom grid line.
        if (maxValue < minValue || maxValue == 0) return topAreaHeight + (lineCount - 1) * (areaHeight / lineCount)
        // per is 0 at maxValue and 1 at minValue across the lineCount - 1 gaps; with height 450,
        // top 50, range 0 to 8 and value 4, per is 0.5 and y is 50 + 0.5 * 4 * 80 = 210.
        val per = (maxValue - data[index]).toFloat() / (maxValue - minValue).toFloat()
        return topAreaHeight + per * (lineCount - 1) * (areaHeight / lineCount)
    }

    //获取索引对应的X坐标
    private fun getValueX(data: IntArray, index: Int): Float {
        if (data.size <= 1) return lineLeftSpace
        // index * lineWidth / (data.size - 1) is integer division; with lineWidth 904, 5 points
        // and index 2 it gives 452. A single point sits at the left inset.
        return lineLeftSpace + index * lineWidth / (data.size - 1)
    }

    //获取坐标点对应的索引位置 虽然取的第一条线的data 但是其他线也按照第一条线的横坐标分别 所以可以这样统一获取
    private fun getSelectedPosition(data: IntArray, x: Float): Int {
        if (data.size == 1) return 0
        val space = lineWidth / (data.size - 1)
        // Rounds to the nearest column: with inset 48 and space 226, x 600 gives (552 / 226) + 0.5
        // = 2.94, truncated to 2; x 0 gives 0.29, so index 0. A result at or past data.size
        // becomes -1, which clears the marker.
        val pos = ((x.toInt() - lineLeftSpace) / space + 0.5).toInt()
        return when {
            pos >= data.size -> -1
            else -> pos
        }
    }

    private fun clipPathSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
    }

    private fun freshView() {
        postInvalidate()
    }

    fun setXLabelList(list: ArrayList<String>): TravelLineChartView {
        xLabelList.clear()
        xLabelList.addAll(list)
        return this
    }

    fun setYLabelList(list: ArrayList<String>): TravelLineChartView {
        yLabelList.clear()
        yLabelList.addAll(list)
        return this
    }

    /**
     * Every grid line, label and point is offset from topAreaHeight, so this moves the whole
     * chart.
     */
    fun setTopExtra(topAreaHeight: Float): TravelLineChartView {
        this.topAreaHeight = topAreaHeight
        return this
    }

    fun setMaxValue(max: Int): TravelLineChartView {
        maxValue = max
        return this
    }

    fun setMinValue(min: Int): TravelLineChartView {
        minValue = min
        return this
    }

    /**
     * Replacing the data clears the selection and redraws; the other setters only store values and
     * wait for the next redraw.
     */
    fun setLineDate(list: ArrayList<IntArray>): TravelLineChartView {
        dataList.clear()
        dataList.addAll(list)
        selectedIndex = -1
        freshView()
        return this
    }

    fun setLineTimeStampList(lineDataTimeStampList: ArrayList<Long>): TravelLineChartView {
        return this
    }
}
