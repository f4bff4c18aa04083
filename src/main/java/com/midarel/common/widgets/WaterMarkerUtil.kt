/*
 * Draws a rotated, tiled text watermark over a View. onDraw asks getBitmap for a bitmap the size
 * of the view. getBitmap rotates a canvas, shifts it and writes staggered rows of waterMarkerText.
 * The public fields are plain vars that never call invalidate, so changes show at the next draw.
 */
package com.midarel.common.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class WaterMarkerUtil @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    // 水印文字
    var waterMarkerText: String = "Water"
    // 是否加粗
    var isBold: Boolean = false
    // 画笔
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        isFilterBitmap = true
    }
    // 文字颜色
    var textColor: Int = Color.BLACK
    // 文字大小
    var textSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18F, context.resources?.displayMetrics)
    // 水平间距
    var textSpacing: Float = 40F
    // 竖直间距
    var lineSpacing: Float = 40F
    // 画布宽度
    private var viewWidth: Int = width
    // 画布高度
    private var viewHeight: Int = height
    // 旋转角度
    var rotateDegrees: Float = -30F
    // 水平间距是否再加上文字宽度
    var textSpacingContainsWaterMarkerWidth: Boolean = true
    // 计算文本的宽高
    private val mTextRect: Rect = Rect()
    //=====================================================================================//
    // 画布高度(旋转后)
    private fun getCanvasHeight(): Float = Math.sqrt(viewWidth.toDouble() * viewWidth + viewHeight.toDouble() * viewHeight).toFloat()
    // 画布宽度(旋转后)
    private fun getCanvasWidth(): Float = abs(sin(getDegrees()) * cos(getDegrees()) * getCanvasHeight()).toFloat() + viewWidth
    // 转换为弧度
    private fun getDegrees(): Double = Math.toRadians(rotateDegrees.toDouble())
    // 填充画笔
    private fun fillPaint() = mPaint.run {
        isFakeBoldText = isBold
        setTextSize(this@WaterMarkerUtil.textSize)
        color = textColor
    }

    /**
     * A new bitmap is built on every draw; nothing is drawn while the size is zero.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        getBitmap(width, height)?.let { canvas?.drawBitmap(it, 0F, 0F, null) }
    }
    /**
     * 生成水印图
     * @return Bitmap
     */
    fun getBitmap(width: Int = this.width, height: Int = this.height): Bitmap? {
        return if (width <= 0 || height <= 0) null
        else {
            // The canvas-size helpers read these fields, so they must be set before those helpers
            // run, and a call with a custom size replaces them for later calls.
            this.viewWidth = width
            this.viewHeight = height
            // 填充
            fillPaint()
            // 最大宽度
            val canvasWidth: Float = if (width > height) getCanvasWidth() else getCanvasHeight()
            // 最大高度
            val canvasHeight: Float = getCanvasHeight()
            // 生成Bitmap
            val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.rotate(rotateDegrees)
            // Shifts the origin left along the rotated x axis by |h·sin θ|, e.g. 200 for h = 400
            // at -30°, so the rows begin before the left edge.
            canvas.translate(-abs(viewHeight * sin(getDegrees())).toFloat(), 0f)
            mPaint.getTextBounds(waterMarkerText, 0, waterMarkerText.length, mTextRect)
            // 文本宽度
            val textWidth = mTextRect.width()
            // 文本高度
            val textHeight = mTextRect.height()
            // 最大绘制长度
            val maxWidthDrawLen = canvasWidth / (textWidth / 2 + (textSpacing / 2))
            // 最大绘制高度
            val maxHeightDrawLen = canvasHeight / (textHeight / 2 + (lineSpacing / 2))
            // 调整文字位置, 避免与y轴重叠
            // 解决文本显示不完整
            // 这个的作用就是纠正文字的起始点,如果不加这段代码,文字会在y轴处重叠
            // 因为我设置的起点坐标位于文字的左下角,所以绘制的时候在y轴方向向下移一定距离,使文字中心约是我们设置的起点
            val fm = mPaint.fontMetrics
            // 调整后的y值
            val fixY = textHeight / 2 - (fm.ascent + fm.descent) / 2
            // 实际水平间距
            val textSpace = if (this.textSpacingContainsWaterMarkerWidth)  {
                textSpacing + textWidth
            }  else textSpacing
            for (n in 0 until ceil(maxWidthDrawLen).toInt())
                for (i in 0 until ceil(maxHeightDrawLen).toInt()) {
                    // Odd rows are shifted right by textWidth/2 + textSpace/2 (30 + 50 = 80 in the
                    // example above), which staggers the grid.
                    val x = if (n % 2 == 0) {
                        i * (textWidth + textSpace)
                    } else {
                        i * (textWidth + textSpace) + ((textWidth / 2) + textSpace / 2)
                    }
                    // The baseline steps down by lineSpacing + textHeight per row, starting one
                    // textHeight below fixY.
                    canvas.drawText(waterMarkerText, x, fixY + (lineSpacing * n) + (textHeight * (n + 1)), mPaint)
                }
            bitmap
        }
    }

}
