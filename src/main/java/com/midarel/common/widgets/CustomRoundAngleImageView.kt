package com.midarel.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * ImageView whose picture is clipped to a rectangle with rounded corners (4dp), for the thumbnails
 * of photo lists and pickers.
 */
class CustomRoundAngleImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * The 4dp radius is converted to pixels, e.g. 12 px at density 3.
     */
    private val mRadius = 4f * context.resources.displayMetrics.density
    private val mPath = Path()
    private val mRect = RectF()

    override fun onDraw(canvas: Canvas) {
        // Only draws that fit the rounded outline reach the screen; views smaller than the two
        // corners are drawn unclipped.
        if (width >= 2 * mRadius && height >= 2 * mRadius) {
            // The path is rebuilt on every draw, so it follows size changes.
            mPath.reset()
            mRect.set(0f, 0f, width.toFloat(), height.toFloat())
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW)
            // Restoring the saved count keeps the clip from affecting later drawing on this
            // canvas.
            val save = canvas.save()
            canvas.clipPath(mPath)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        } else {
            super.onDraw(canvas)
        }
    }
}
