package com.midarel.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView clipped to rounded corners whose radius can change at run time (setRadius), e.g. a
 * header picture that rounds off as the page collapses. Starts at 8dp.
 */
class RoundImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The 8dp start radius is converted to pixels.
     */
    private var mRadius = 8f * context.resources.displayMetrics.density
    private val mPath = Path()
    private val mRect = RectF()

    /**
     * Radius in pixels; it is capped at half the shorter side when drawn, so a large value gives a
     * pill or a circle.
     */
    fun setRadius(radius: Int) {
        // The radius is taken in pixels, not dp: 8 at density 3 is a third of the default.
        mRadius = radius.toFloat()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // For example, a 100 × 60 view with radius 100 draws with 30, which gives a pill.
        val radius = minOf(mRadius, width / 2f, height / 2f)
        // A radius of 0 or below, or a zero-sized view, draws unclipped.
        if (radius > 0) {
            mPath.reset()
            mRect.set(0f, 0f, width.toFloat(), height.toFloat())
            mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW)
            // The saved count is restored, so the clip ends with this view's content.
            val save = canvas.save()
            canvas.clipPath(mPath)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.onDraw(canvas)
        }
    }
}
