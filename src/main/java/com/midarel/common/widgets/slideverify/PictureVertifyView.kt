/*
 * Draws a slide-puzzle picture. The drawable is rendered once into a bitmap of the view's size,
 * and a square is cropped from it as the piece. onDraw paints the picture, a dark overlay on the
 * gap, and the bordered piece at mPieceX. onSizeChanged and setImageDrawable rebuild the bitmap
 * and call reset(), while move() and matched() only write and compare mPieceX against mGapX.
 */
package com.midarel.common.widgets.slideverify

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs
import kotlin.random.Random

/**
 * The picture of the slide check. A square gap is cut at a random place in the right two thirds
 * of the picture; the cut-out piece starts at the left edge at the same height and moves along
 * with the slider (move). matched() tells whether the piece sits on the gap, within a few pixels.
 * reset() puts the piece back and cuts a new gap.
 */
class PictureVertifyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    /**
     * This is 6dp in pixels; on a density-3 screen the piece counts as matched within 18px of the
     * gap.
     */
    private val mTolerance = 6 * density
    private val mGapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#99000000") }
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private var mPicture: Bitmap? = null
    private var mPiece: Bitmap? = null
    private var mPieceSize = 0
    private var mGapX = 0
    private var mGapY = 0
    private var mPieceX = 0f
    private val mRect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            // With no drawable the bitmap stays blank, yet a gap and a piece are still cut from
            // it.
            val picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            drawable?.let { drawable ->
                val canvas = Canvas(picture)
                drawable.setBounds(0, 0, w, h)
                drawable.draw(canvas)
            }
            mPicture = picture
            reset()
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (width > 0 && height > 0) {
            // Reuses the current size so a new image shows at once. Before layout, width and
            // height are 0, and onSizeChanged does the work later.
            onSizeChanged(width, height, width, height)
        }
    }

    /** Cuts a new gap and puts the piece back at the left edge. */
    fun reset() {
        val picture = mPicture ?: return
        // Example: a 300x150 view gives a 37px piece, minX 100 and maxX 263, so mGapX falls in
        // 100..262 and mGapY in 0..112. The floor of 1 and the coerceAtLeast bounds keep
        // Random.nextInt's upper bound above its lower bound on tiny views.
        mPieceSize = (minOf(picture.width, picture.height) / 4).coerceAtLeast(1)
        val minX = picture.width / 3
        val maxX = (picture.width - mPieceSize).coerceAtLeast(minX + 1)
        mGapX = Random.nextInt(minX, maxX)
        mGapY = Random.nextInt(0, (picture.height - mPieceSize).coerceAtLeast(1))
        mPiece = Bitmap.createBitmap(picture, mGapX, mGapY, mPieceSize, mPieceSize)
        mPieceX = 0f
        invalidate()
    }

    /**
     * fraction 0 puts the piece at the left edge, 1 at the right edge.
     */
    fun move(fraction: Float) {
        val picture = mPicture ?: return
        // The piece travels across picture.width - mPieceSize pixels; with the example above, a
        // fraction of 0.5 puts it at x 131.5.
        mPieceX = fraction.coerceIn(0f, 1f) * (picture.width - mPieceSize)
        invalidate()
    }

    /**
     * Only x is compared, because the piece is always drawn at the gap's y.
     */
    fun matched(): Boolean = mPiece != null && abs(mPieceX - mGapX) <= mTolerance

    override fun onDraw(canvas: Canvas) {
        val picture = mPicture
        val piece = mPiece
        if (picture == null || piece == null) {
            super.onDraw(canvas)
            return
        }
        canvas.drawBitmap(picture, 0f, 0f, null)
        val corner = 4 * density
        mRect.set(mGapX.toFloat(), mGapY.toFloat(), (mGapX + mPieceSize).toFloat(), (mGapY + mPieceSize).toFloat())
        canvas.drawRoundRect(mRect, corner, corner, mGapPaint)
        canvas.drawBitmap(piece, mPieceX, mGapY.toFloat(), null)
        mRect.set(mPieceX, mGapY.toFloat(), mPieceX + mPieceSize, (mGapY + mPieceSize).toFloat())
        canvas.drawRoundRect(mRect, corner, corner, mBorderPaint)
    }
}
