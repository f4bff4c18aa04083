/*
 * Builds the slider's track and square 40dp handle in code from rounded GradientDrawables, then
 * paints hintText centred over the track on each draw while progress is 0.
 */
package com.midarel.common.widgets.slideverify

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatSeekBar
import com.midarel.common.R

/**
 * The slider of the slide check: a wide track with a square handle and a hint written across the
 * track ("drag the slider ..."), hidden once the handle has left the start.
 */
class TextSeekbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#82868C")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics)
    }
    var hintText: String = context.getString(R.string.slide_verify_seek_hint)

    init {
        val density = resources.displayMetrics.density
        // Progress runs 0..100; SlideVerifity divides it by max to get the fraction that moves the
        // puzzle piece.
        max = 100
        progressDrawable = GradientDrawable().apply {
            setColor(Color.parseColor("#EAEBEE"))
            cornerRadius = 4 * density
        }
        thumb = GradientDrawable().apply {
            setColor(Color.parseColor("#2B6DE5"))
            cornerRadius = 4 * density
            setSize((40 * density).toInt(), (40 * density).toInt())
        }
        // Zero offset keeps the handle from reaching past the track ends.
        thumbOffset = 0
        splitTrack = false
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Any progress above 0 hides the hint; an empty hintText never draws.
        if (progress == 0 && hintText.isNotEmpty()) {
            // Centres the text vertically, since ascent is negative: height 40, ascent -12,
            // descent 3 gives 20 + 4.5 = 24.5.
            val baseline = height / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f
            canvas.drawText(hintText, width / 2f, baseline, mTextPaint)
        }
    }
}
