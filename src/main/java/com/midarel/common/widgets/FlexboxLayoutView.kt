/*
 * Shows a list of strings as a wrapping row of TextView chips inside a FlexboxLayout, optionally
 * followed by one extra edit chip with its own click listener. The inner Builder writes the style
 * fields, and they are read only when generateItems rebuilds every child from mData, which addData
 * and updateData trigger. Builder calls alone therefore change nothing on screen. The exception is
 * the edit chip's text, color and icon, which are set directly on its single reused TextView.
 * Configure through Builder first, then pass the data.
 */
package com.midarel.common.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

import com.google.android.flexbox.FlexboxLayout
import com.midarel.common.utils.setDrawableStart

class FlexboxLayoutView : FlexboxLayout {

    private var mEditable = false

    private var mPaddingStart = 0
    private var mPaddingTop = 0
    private var mPaddingEnd = 0
    private var mPaddingBottom = 0

    /**
     * Created once and reused on every rebuild. removeAllViews in generateItems detaches it first,
     * which keeps addView from failing on a child that still has a parent.
     */
    private val mEditTextView by lazy { TextView(context) }
    private var onEditClickListener: OnClickListener? = null

    /**
     * A value of -1 (or -1f) means "not set", and generateItems then leaves the TextView's own
     * default in place.
     */
    private var mItemTextColor = -1
    private var mItemBackground = -1
    private var mItemTextSize = -1f

    private val mData = ArrayList<String>()

    /**
     * The divider between items and between lines (FlexboxLayout.setDividerDrawable), as the
     * callers set it with showDivider; reads back the horizontal one.
     */
    var dividerDrawable: Drawable?
        @JvmName("getItemDividerDrawable") get() = dividerDrawableHorizontal
        /**
         * The JvmName pairs keep this property's JVM accessors apart from the inherited
         * FlexboxLayout setDividerDrawable and setShowDivider methods that the setters call.
         */
        @JvmName("setItemDividerDrawable") set(value) = setDividerDrawable(value)

    /**
     * Where dividers show, between items and between lines (FlexboxLayout.setShowDivider), as the
     * callers set it; reads back the horizontal one.
     */
    var showDivider: Int
        @JvmName("getItemShowDivider") get() = showDividerHorizontal
        @JvmName("setItemShowDivider") set(value) = setShowDivider(value)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Inserts the new strings ahead of the existing ones, so addData(["c"]) on ["a","b"] gives
     * ["c","a","b"], then rebuilds all chips.
     */
    fun addData(data: List<String>) {
        mData.addAll(0, data)
        generateItems()
    }

    fun updateData(data: List<String>) {
        mData.clear()
        mData.addAll(data)
        generateItems()
    }

    /**
     * Returns the backing list itself rather than a copy.
     */
    fun getData(): List<String> {
        return mData
    }

    /**
     * Discards every child and recreates one TextView per string in list order, applying the
     * padding and any set text color, background and text size. Assigning textSize goes through
     * setTextSize(float), so the value is read as sp. When enabled, the edit chip is appended last
     * and takes the padding, size and background, but not mItemTextColor.
     */
    private fun generateItems() {
        this.removeAllViews()
        mData.forEach {
            TextView(this.context).apply {
                setPadding(mPaddingStart, mPaddingTop, mPaddingEnd, mPaddingBottom)
                text = it
                if (mItemTextColor != -1) {
                    setTextColor(mItemTextColor)
                }
                if (mItemBackground != -1) {
                    setBackgroundResource(this@FlexboxLayoutView.mItemBackground)
                }
                if (mItemTextSize != -1f) {
                    textSize = mItemTextSize
                }
                this@FlexboxLayoutView.addView(this)
            }
        }
        if (mEditable) {
            mEditTextView.apply {
                setPadding(mPaddingStart, mPaddingTop, mPaddingEnd, mPaddingBottom)
                if (mItemTextSize != -1f) {
                    textSize = mItemTextSize
                }
                if (mItemBackground != -1) {
                    setBackgroundResource(this@FlexboxLayoutView.mItemBackground)
                }

                if (onEditClickListener != null) {
                    setOnClickListener(onEditClickListener)
                }

                this@FlexboxLayoutView.addView(this)
            }
        }
    }

    /**
     * As an inner class, each setter writes straight into the enclosing view's fields, and build
     * returns that same view rather than a new one.
     */
    inner class Builder {

        fun setItemPadding(start: Int, top: Int, end: Int, bottom: Int): Builder {
            this@FlexboxLayoutView.mPaddingStart = start
            this@FlexboxLayoutView.mPaddingTop = top
            this@FlexboxLayoutView.mPaddingEnd = end
            this@FlexboxLayoutView.mPaddingBottom = bottom
            return this
        }

        fun setItemTextColor(color: Int): Builder {
            this@FlexboxLayoutView.mItemTextColor = color
            return this
        }

        fun setItemTextSize(textSize: Float): Builder {
            this@FlexboxLayoutView.mItemTextSize = textSize
            return this
        }

        fun setItemBackgroundResource(resId: Int): Builder {
            this@FlexboxLayoutView.mItemBackground = resId
            return this
        }

        fun setEditItemText(editText: String): Builder {
            this@FlexboxLayoutView.mEditTextView.text = editText
            return this
        }

        fun setEditItemTextColor(color: Int): Builder {
            this@FlexboxLayoutView.mEditTextView.setTextColor(color)
            return this
        }

        /**
         * A padding of -1 keeps the TextView's current compound drawable padding.
         */
        fun setEditItemIcon(drawable: Drawable, padding: Int = -1): Builder {
            this@FlexboxLayoutView.mEditTextView.setDrawableStart(drawable)
            if (padding != -1) {
                this@FlexboxLayoutView.mEditTextView.compoundDrawablePadding = padding
            }
            return this
        }

        fun setEditable(editable: Boolean): Builder {
            this@FlexboxLayoutView.mEditable = editable
            return this
        }

        fun setOnEditClickListener(clickListener: OnClickListener): Builder {
            this@FlexboxLayoutView.onEditClickListener = clickListener
            return this
        }

        fun build(): FlexboxLayoutView {
            return this@FlexboxLayoutView
        }

    }

}
