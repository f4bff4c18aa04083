/*
 * Draws a repeated, rotated text watermark by painting a tiled bitmap over the view. getBitmap
 * fills a bitmap at the view's size: it rotates the canvas, shifts it left and stamps the text
 * line by line, staggering every other line. Grid extents come from the view's diagonal so the
 * rotated grid still covers the corners. The public properties only take effect at the next draw,
 * when fillPaint copies them into the paint.
 */
package com.midarel.videoplayerui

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
import kotlin.math.cos
import kotlin.math.sin

class WaterMarker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var isBold = false
    var waterMarkerText = "Water"
    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isDither = true
        isFilterBitmap = true
    }
    var textColor = Color.BLACK
    var textSize = 0f
    var textSpacing = 0f
    var lineSpacing = 0f
    private var viewWidth = 0
    private var viewHeight = 0
    var rotateDegrees = 0f
    /**
     * When true, the horizontal step between copies adds the text width a second time on top of
     * the spacing.
     */
    var textSpacingContainsWaterMarkerWidth = false
    private val mTextRect = Rect()

    // Setter calls for the callers that use them instead of the properties; the JVM names keep
    // them apart from the properties' own setters.
    @JvmName("setWaterMarkerTextValue")
    fun setWaterMarkerText(text: String) { waterMarkerText = text }
    @JvmName("setTextColorValue")
    fun setTextColor(color: Int) { textColor = color }
    @JvmName("setTextSizeValue")
    fun setTextSize(size: Float) { textSize = size }
    @JvmName("setTextSpacingValue")
    fun setTextSpacing(spacing: Int) { textSpacing = spacing.toFloat() }
    @JvmName("setLineSpacingValue")
    fun setLineSpacing(spacing: Int) { lineSpacing = spacing.toFloat() }
    @JvmName("setBoldValue")
    fun setBold(bold: Boolean) { isBold = bold }

    init {
        // 18sp is converted to pixels with the display metrics, so the default size scales with
        // the user's font setting.
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            18f,
            context.resources?.displayMetrics
        )
        textSpacing = 40f
        lineSpacing = 40f
        // The view is not laid out yet, so both values are 0 here. getBitmap sets the real size
        // before any drawing.
        viewWidth = width
        viewHeight = height
        rotateDegrees = -30f
        textSpacingContainsWaterMarkerWidth = true
    }

    /**
     * This is the view's diagonal. A 300×400 view gives 500, which is long enough to cross the
     * view at any angle.
     */
    private val canvasHeight: Float
        get() = Math.sqrt(viewWidth.toDouble() * viewWidth + viewHeight.toDouble() * viewHeight)
            .toFloat()
    /**
     * The extra width is |sin·cos| times the diagonal. At -30°, 0.433×500 adds about 216 to a 300
     * width, giving about 516.
     */
    private val canvasWidth: Float
        get() = (abs(
            sin(
                degrees
            ) * cos(
                degrees
            ) * canvasHeight
        )).toFloat() + viewWidth

    private val degrees: Double
        private get() = Math.toRadians(
            rotateDegrees.toDouble()
        )

    /**
     * Copies the public properties into the shared paint. Without this, changes to the properties
     * would not show.
     */
    private fun fillPaint() {
        mPaint.isFakeBoldText = isBold
        mPaint.textSize = textSize
        mPaint.color = textColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A new bitmap is built at the current size on every draw. A zero size returns null, and
        // then nothing is drawn.
        val bitmap = getBitmap(width, height)
        if (bitmap != null && canvas != null) {
            canvas.drawBitmap(bitmap, 0F, 0F, null)
        }
    }

    fun getBitmap(width: Int, height: Int): Bitmap? {
        if (width > 0 && height > 0) {
            viewWidth = width
            viewHeight = height
            fillPaint()
            val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.rotate(rotateDegrees)
            // Shifts the rotated canvas left by |height·sin| (200 for a height of 400 at -30°) so
            // the first copies begin off the left edge.
            canvas.translate(-abs(viewHeight * sin(degrees)).toFloat(), 0F)
            mPaint.getTextBounds(waterMarkerText, 0, waterMarkerText.length, mTextRect)
            val waterMarkerWidth = mTextRect.width()
            var waterMarkerHeight = mTextRect.height()
            val canvasWidth = canvasWidth
            // The step is half the spacing plus half the text width, using integer division on the
            // width. With width 100 and spacing 40, 516.5/70 ≈ 7.4, so the outer loop runs 8
            // times. Despite its name, this bounds the loop over lines, not columns.
            val cols = canvasWidth / (textSpacing / 2f + waterMarkerWidth / 2)
            val canvasHeight = canvasHeight
            val rows = canvasHeight / (lineSpacing / 2f + waterMarkerHeight / 2)
            val fontMetrics = mPaint.fontMetrics
            // Adding half the text height, minus the average of ascent and descent (ascent is
            // negative), centers the baseline in the first line's band.
            var primaryY = (waterMarkerHeight / 2).toFloat()
            primaryY -= (fontMetrics.ascent + fontMetrics.descent) / 2
            var addWidth = textSpacing
            val addHeight = lineSpacing
            if (textSpacingContainsWaterMarkerWidth) {
                addWidth += waterMarkerWidth.toFloat()
            }
            var col = 0
            while (col < cols) {
                var row = 0
                while (row < rows) {
                    val x: Float
                    // odd lines are shifted sideways to stagger the text
                    x = if (col % 2 == 0) {
                        row * (waterMarkerWidth + addWidth)
                    } else {
                        // Odd lines start half a step further right, so copies in neighboring
                        // lines fall between each other.
                        row * (waterMarkerWidth + addWidth) + (addWidth / 2f + waterMarkerWidth / 2)
                    }
                    val y = (col + 1) * waterMarkerHeight + addHeight * col + primaryY
                    canvas.drawText(waterMarkerText, x, y, mPaint)
                    row++
                }
                col++
            }
            return bitmap
        }
        return null
    }
}
