package com.midarel.common.widgets.slidebarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * The column of index letters at the side of a list. Each letter has an equal share of the height;
 * touching or sliding over the column selects the letter under the finger and reports it through
 * onIndexChange; the selected letter is drawn highlighted. The list can also move the highlight
 * with setSelectText while it scrolls.
 */
class SideBarSortView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val mLetterHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics)
    private var mLetters: Array<String> = emptyArray()
    /**
     * -1 means nothing is highlighted. indexOf gives -1 for an unknown or null letter, which
     * matches.
     */
    private var mSelectIndex = -1

    /** Letter under the finger (called on every change), and the end of the touch (null). */
    var onIndexChange: ((letter: String?) -> Unit)? = null

    fun setLetters(letters: Array<String>) {
        mLetters = letters
        // The old index could name another letter in the new array, or lie past its end.
        mSelectIndex = -1
        // Wrapped height depends on the letter count, so the view is measured again.
        requestLayout()
        invalidate()
    }

    /** Highlights letter without reporting it; an unknown letter clears the highlight. */
    fun setSelectText(letter: String?) {
        val index = mLetters.indexOf(letter)
        if (index != mSelectIndex) {
            mSelectIndex = index
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wrapped height is one row per letter.
        val wanted = (mLetters.size * mLetterHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mLetters.isEmpty()) return
        // Rows share the height actually given, so letters spread out or squeeze when that differs
        // from 18dp each.
        val rowHeight = (height - paddingTop - paddingBottom) / mLetters.size.toFloat()
        val centerX = width / 2f
        mLetters.forEachIndexed { index, letter ->
            mPaint.color = if (index == mSelectIndex) SELECTED_COLOR else NORMAL_COLOR
            mPaint.isFakeBoldText = index == mSelectIndex
            // ascent is negative, so subtracting half of (descent + ascent) centres the glyph on
            // the row's middle.
            val baseline = paddingTop + rowHeight * index + rowHeight / 2f -
                    (mPaint.descent() + mPaint.ascent()) / 2f
            canvas.drawText(letter, centerX, baseline, mPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no letters, false on ACTION_DOWN lets the touch go to views below, and this view
        // gets no more of that gesture.
        if (mLetters.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val rowHeight = (height - paddingTop - paddingBottom) / mLetters.size.toFloat()
                // coerceIn keeps a finger dragged above or below the column on the first or last
                // letter.
                val index = ((event.y - paddingTop) / rowHeight).toInt().coerceIn(0, mLetters.size - 1)
                // Only a change is reported, so sliding within one row does not repeat the
                // callback.
                if (index != mSelectIndex) {
                    mSelectIndex = index
                    invalidate()
                    onIndexChange?.invoke(mLetters[index])
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Only null is reported; mSelectIndex is kept, so the last letter stays
                // highlighted after the finger lifts.
                onIndexChange?.invoke(null)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private val NORMAL_COLOR = Color.parseColor("#82868C")
        private val SELECTED_COLOR = Color.parseColor("#2B6DE5")
    }
}
