/*
 * Draws a gradient-filled rectangle whose bottom edge bulges downward as a quadratic curve.
 * onMeasure records the exact size, onSizeChanged builds the diagonal gradient on the shared
 * paint, and onDraw fills the rectangle above the arc line and then the curved strip below it.
 */
package com.midarel.lingsi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.midarel.lingsi.R

/**
 * 自定义弧形View
 *
 */

class ArcView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var mPaint: Paint = Paint()
    private var mArcHeight = 0// 弧形的高度 默认为0,不显示弧形
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    private var mBgColor: Int = Color.parseColor("#56a6f4")
    private var lgColor: Int = Color.parseColor("#56a6f4")


    private var linearGradient: LinearGradient? = null
    private val rect = Rect(0, 0, 0, 0)
    private val path = Path()


    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ArcView)
        mArcHeight = array.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0)
        mBgColor = array.getColor(R.styleable.ArcView_bgColor, Color.parseColor("#56a6f4"))
        // lgColor defaults to the background color, and with both colors equal the gradient is one
        // solid color.
        lgColor = array.getColor(R.styleable.ArcView_lgColor, mBgColor)

        mPaint.setAntiAlias(true)
        array.recycle()

    }

    /**
     * 设置弧形的高度
     */
    var arcHeight: Int
        get() = mArcHeight
        set(arcHeight) {
            mArcHeight = arcHeight
            invalidate()
        }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient runs from the top-left to the bottom-right corner and is rebuilt only when
        // the size changes; once a shader is set, it supplies the fill colors instead of the color
        // set in onDraw.
        linearGradient = LinearGradient(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(),mBgColor, lgColor, Shader.TileMode.CLAMP
        )
        mPaint.setShader(linearGradient)

    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        mPaint.style = (Paint.Style.FILL)
        mPaint.color = (mBgColor)

        rect.set(0, 0, this.mWidth, this.mHeight - mArcHeight)
        canvas.drawRect(rect, mPaint)

        path.reset()
        path.moveTo(0f, (this.mHeight - mArcHeight).toFloat())
        // The fill closes the path along the straight chord, so only the area between chord and
        // curve is added, and the curve's lowest point is at height minus half the arc: height 200
        // and arc 40 give a rectangle ending at 160 and a bulge down to 180.
        path.quadTo((this.mWidth shr 1).toFloat(), this.mHeight.toFloat(), this.mWidth.toFloat(), (this.mHeight - mArcHeight).toFloat())
        canvas.drawPath(path, mPaint)


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = View.MeasureSpec.getSize(widthMeasureSpec)
        val mode = View.MeasureSpec.getMode(widthMeasureSpec)
        val h_size = View.MeasureSpec.getSize(heightMeasureSpec)
        val h_mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // //当模式为EXACTLY,设置mWidth为MeasureSpec的值
        if (mode == View.MeasureSpec.EXACTLY) {
            mWidth = size
        }
        if (h_mode == View.MeasureSpec.EXACTLY) {
            mHeight = h_size
        }
        setMeasuredDimension(mWidth, mHeight)
    }
}
