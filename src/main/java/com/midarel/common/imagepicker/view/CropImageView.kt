/*
 * Draws the crop mask over the picture after the image itself on each onDraw. The frame's size and
 * style are read fresh from the ImagePicker singleton every time, so changes there appear on the
 * next redraw. The frame is clamped to the view, centered, and turned into a path; the mask is the
 * whole view with that path cut out.
 */
package com.midarel.common.imagepicker.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.midarel.common.imagepicker.ImagePicker

/**
 * Picture under the picker's crop frame: the frame (ImagePicker's style, focusWidth x
 * focusHeight, centered) stays clear and everything around it is dimmed, with a white outline on
 * the frame.
 */
class CropImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * onDraw compares picker.style only with CIRCLE; any other value gives a rectangle.
     */
    enum class Style {
        RECTANGLE, CIRCLE
    }

    private val mMaskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#AF000000") }
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // The outline is one density-independent pixel wide.
        strokeWidth = resources.displayMetrics.density
    }
    /**
     * These objects are reused across draws so onDraw allocates nothing.
     */
    private val mFocusRect = RectF()
    private val mFocusPath = Path()
    private val mMaskPath = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val picker = ImagePicker.getInstance()
        // A frame larger than the view is clamped to it: a width of 800 in a 720-wide view becomes
        // 720.
        val focusWidth = minOf(picker.focusWidth, width).toFloat()
        val focusHeight = minOf(picker.focusHeight, height).toFloat()
        // Before layout, or while the picker's frame size is zero, no mask is drawn.
        if (focusWidth <= 0 || focusHeight <= 0) return
        val left = (width - focusWidth) / 2f
        val top = (height - focusHeight) / 2f
        mFocusRect.set(left, top, left + focusWidth, top + focusHeight)
        mFocusPath.reset()
        if (picker.style == Style.CIRCLE) {
            // The circle's diameter is the shorter side: a 600x400 frame gives a radius of 200
            // around its center.
            val radius = minOf(focusWidth, focusHeight) / 2f
            mFocusPath.addCircle(mFocusRect.centerX(), mFocusRect.centerY(), radius, Path.Direction.CCW)
        } else {
            mFocusPath.addRect(mFocusRect, Path.Direction.CCW)
        }
        // Everything outside the frame is dimmed: the whole view minus the frame, even-odd.
        mMaskPath.reset()
        mMaskPath.fillType = Path.FillType.EVEN_ODD
        mMaskPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        mMaskPath.addPath(mFocusPath)
        canvas.drawPath(mMaskPath, mMaskPaint)
        // The outline is drawn after the mask so it sits on top of it.
        canvas.drawPath(mFocusPath, mBorderPaint)
    }
}
