package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws its text as a tag: smaller text in textColor on a rounded bgColor background, with a gap
 * before it so it stands apart from the text in front (the device status and mode tags after the
 * device name).
 */
class RoundBackgroundColorSpan(context: Context, private val bgColor: Int, private val textColor: Int) : ReplacementSpan() {
    private val density = context.resources.displayMetrics.density
    private val marginStart = 6 * density
    private val paddingHorizontal = 6 * density
    private val paddingVertical = 2 * density
    private val radius = 4 * density
    private val textScale = 0.75f
    private val rect = RectF()

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val tagPaint = tagPaint(paint)
        return (marginStart + tagPaint.measureText(text, start, end) + paddingHorizontal * 2).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val tagPaint = tagPaint(paint)
        val textWidth = tagPaint.measureText(text, start, end)
        val metrics = tagPaint.fontMetrics
        // The tag is centred on the line's text, whatever the surrounding text size.
        val lineCenter = y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        val textHeight = metrics.descent - metrics.ascent
        rect.set(
            x + marginStart,
            lineCenter - textHeight / 2 - paddingVertical,
            x + marginStart + textWidth + paddingHorizontal * 2,
            lineCenter + textHeight / 2 + paddingVertical
        )
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.color = bgColor
        canvas.drawRoundRect(rect, radius, radius, bgPaint)
        tagPaint.color = textColor
        val baseline = lineCenter - (metrics.ascent + metrics.descent) / 2
        canvas.drawText(text, start, end, x + marginStart + paddingHorizontal, baseline, tagPaint)
    }

    private fun tagPaint(paint: Paint): Paint {
        val tagPaint = Paint(paint)
        tagPaint.textSize = paint.textSize * textScale
        return tagPaint
    }
}
