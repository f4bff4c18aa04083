package com.midarel.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout that paints a rounded background card with a soft shadow around it. The shadow
 * needs room, so the layout keeps a padding of mShadowLimit on every side and the children sit
 * inside the card. While the layout is pressed it paints mBackGroundColorClicked instead of
 * mBackGroundColor, when one has been set.
 */
class ShadowLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val mRect = RectF()

    /** Corner radius of the card in pixels. */
    var mCornerRadius: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    /** Room left around the card for the shadow, in pixels; also the padding around the children. */
    var mShadowLimit: Int = 0
        set(value) {
            field = value
            // Padding equal to the shadow room keeps the children inside the card rectangle that
            // onDraw paints.
            setPadding(value, value, value, value)
            invalidate()
        }

    var mShadowColor: Int = Color.parseColor("#2A000000")
        set(value) {
            field = value
            invalidate()
        }

    var mBackGroundColor: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    /** Colour painted while pressed; null keeps mBackGroundColor for the pressed state too. */
    var mBackGroundColorClicked: Int? = null
        set(value) {
            field = value
            invalidate()
        }

    var isShowShadow: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    init {
        // The layout paints its own card, and the blurred shadow layer needs a software layer.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setmShadowColor(color: Int) {
        mShadowColor = color
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // The pressed colour follows the touch state.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val limit = mShadowLimit.toFloat()
        // The card is the view inset by the limit on every side. For example, a 100 x 60 view with
        // limit 10 gives a card from (10, 10) to (90, 50).
        mRect.set(limit, limit, width - limit, height - limit)
        // When the view is too small to leave any card, only the card is skipped; super.onDraw
        // still runs.
        if (mRect.width() > 0 && mRect.height() > 0) {
            val clicked = mBackGroundColorClicked
            mPaint.color = if (isPressed && clicked != null) clicked else mBackGroundColor
            // The shadow is drawn around the card's own outline; with no room (limit 0) it
            // collapses onto the card edge.
            if (isShowShadow && mShadowLimit > 0) {
                // The blur radius is half the room, so limit 20 gives radius 10, centred with no
                // offset.
                mPaint.setShadowLayer(limit / 2f, 0f, 0f, mShadowColor)
            } else {
                mPaint.clearShadowLayer()
            }
            val radius = mCornerRadius.toFloat()
            canvas.drawRoundRect(mRect, radius, radius, mPaint)
        }
        super.onDraw(canvas)
    }
}
