/*
 * Paints a radar-like backdrop over the image: a small gradient disc, a full-width gradient disc
 * and two thin rings, all centred at half the width on both axes. Every size and shader is lazy
 * and first read in onDraw, so they keep the width from the first draw.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.midarel.common.utils.DensityUtil

/** 附近设备雷达背景绘制 */

class NearlyDeviceImageView : AppCompatImageView {


    private val mPaint by lazy {
        Paint().apply {
            isAntiAlias = true
        }
    }

    private val mCircleLinePaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dp2px(0.5f).toFloat()
            color = Color.parseColor("#190d1014")
            isAntiAlias = true
        }
    }
    private val centerCircleRadius by lazy { DensityUtil.dp2px(22f) }
    /**
     * Integer division runs before conversion, so a width of 201 gives 100f; a width of 200 puts
     * the rings at 30f and 60f.
     */
    internal val radius by lazy { (width / 2).toFloat() }
    private val firseLineRadius by lazy { radius * 0.3f }
    private val secondLineRadius by lazy { radius * 0.6f }

    private val centerSweepGradient by lazy {
        // With null positions the two colours spread evenly round the sweep, from fully
        // transparent to partly opaque.
        SweepGradient(width / 2.toFloat(), width / 2.toFloat(), intArrayOf(Color.parseColor("#002b6de5"), Color.parseColor("#382b6de5")), null)
    }

    private val sweepGradient by lazy {
        SweepGradient(width / 2.toFloat(), width / 2.toFloat(), intArrayOf(Color.parseColor("#002b6de5"), Color.parseColor("#382b6de5")), null)
    }

    private var mContext: Context? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The one fill paint's shader is swapped before each disc, and the larger disc drawn next
        // paints over this one.
        mPaint.shader = centerSweepGradient
        canvas?.drawCircle(width / 2.toFloat(), width / 2.toFloat(), centerCircleRadius.toFloat(), mPaint)

        mPaint.shader = sweepGradient
        canvas?.drawCircle(width / 2.toFloat(), width / 2.toFloat(), radius, mPaint)

        // Rings are drawn last so they stay visible over both fills.
        canvas?.drawCircle(width / 2.toFloat(), width / 2.toFloat(), firseLineRadius, mCircleLinePaint)
        canvas?.drawCircle(width / 2.toFloat(), width / 2.toFloat(), secondLineRadius, mCircleLinePaint)

    }


}
