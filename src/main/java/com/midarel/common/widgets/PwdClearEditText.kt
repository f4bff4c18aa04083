/*
 * Single-line password field with an eye icon on the left and, unless clearing is disabled, a
 * clear icon on the right, both shown only while it has focus and text. On ACTION_UP, onTouchEvent
 * hit-tests the touch x against each icon: the right one empties the text and the left one calls
 * performClickEye. Whether the text is masked or plain is held in inputType itself, compared with
 * bare TYPE_CLASS_TEXT. With auto-hide on, a reveal posts a runnable that masks the text again
 * after mCloseDelayTime.
 */
package com.midarel.common.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.midarel.common.R
import com.midarel.common.utils.toDrawable

class PwdClearEditText : AppCompatEditText {
    /**
     * Delay in milliseconds, so a reveal is masked again after three seconds.
     */
    private val mCloseDelayTime: Long = 3000
    // Masks the text again if it is still shown; a manual hide in between leaves nothing to do.
    private val mAutoHideRunnable = Runnable { if (inputType == InputType.TYPE_CLASS_TEXT) performClickEye() }
    /**
     * Read from the autoHide XML attribute, default false; turning it off later does not cancel a
     * hide that is already posted.
     */
    private var mAutoHide: Boolean
    private var mEyeOpenDrawable: Drawable?
    private var mEyeCloseDrawable: Drawable?
    private var mClearable: Boolean = true
    private var mClearDrawable: Drawable?

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setSingleLine(true)
        // Starts masked; no icon is set here, so icons first appear once the field has focus and
        // text.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mEyeOpenDrawable = R.drawable.eye_open.toDrawable()
        mEyeCloseDrawable = R.drawable.eye_close.toDrawable()
        mClearDrawable = R.drawable.icon_edittext_clear.toDrawable()
        val array = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText)
        mAutoHide = array.getBoolean(R.styleable.PwdEditText_autoHide, false)
        array.recycle()
    }

    fun enableAutoHide() {
        mAutoHide = true
    }

    fun disableAutoHide() {
        mAutoHide = false
    }

    /**
     * Only x is checked: with width 600, paddingRight 20 and a 48 px icon, an up between x 532 and
     * 580 clears; with paddingStart 20, the left icon covers 20 to 68. super still runs, so normal
     * cursor handling continues.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val drawableRight = compoundDrawables[DRAWABLE_RIGHT]
            if (drawableRight != null && event.x <= width - paddingRight && event.x >= width - paddingRight - drawableRight.bounds.width()) {
                // Emptying the text triggers onTextChanged, which removes both icons.
                this.setText("")
            }
            val drawableLeft = compoundDrawables[DRAWABLE_LEFT]
            if (drawableLeft != null && event.x >= paddingStart && event.x <= paddingStart + drawableLeft.bounds.width()) {
                performClickEye()
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Plain TYPE_CLASS_TEXT means the text is shown, so this masks it; any other value reveals it.
     * The cursor is put back at the end of the text afterwards.
     */
    private fun performClickEye() {
        var mInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        if (inputType == InputType.TYPE_CLASS_TEXT) {
            mInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            if (mAutoHide) {
                // Only the last reveal's delayed hide is kept; it masks the text if still shown.
                removeCallbacks(mAutoHideRunnable)
                postDelayed(mAutoHideRunnable, mCloseDelayTime)
            }
            mInputType = InputType.TYPE_CLASS_TEXT
        }
        inputType = mInputType
        // Swaps the left icon to open or closed to match the new inputType.
        setupEyeIcon()
        this.text?.let { setSelection(it.length) }
    }

    private fun setupEyeIcon() {
        val eyesDrawable = if (inputType == InputType.TYPE_CLASS_TEXT) {
            mEyeOpenDrawable
        } else mEyeCloseDrawable
        setCompoundDrawablesWithIntrinsicBounds(eyesDrawable, compoundDrawables[DRAWABLE_TOP], compoundDrawables[DRAWABLE_RIGHT], compoundDrawables[DRAWABLE_BOTTOM])
    }

    fun disableClear() {
        mClearable = false
    }

    /**
     * Icons follow focus and text: typing the first character while focused shows them, and
     * deleting the last one hides them.
     */
    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (mClearable)
            setClearIconVisible(hasFocus() && text.isNotEmpty())

        setEyeIconVisible(hasFocus() && text.isNotEmpty())
    }

    /**
     * Same rule as onTextChanged, using the current length because no text is passed in.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (mClearable)
            setClearIconVisible(focused && length() > 0)

        setEyeIconVisible(focused && length() > 0)
    }

    private fun setClearIconVisible(visible: Boolean) {
        // Intrinsic bounds give the icon the width that the hit test in onTouchEvent uses.
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[DRAWABLE_LEFT], compoundDrawables[DRAWABLE_TOP],
                if (visible) mClearDrawable else null,
                compoundDrawables[DRAWABLE_BOTTOM])
    }

    private fun setEyeIconVisible(visible: Boolean) {
        // Always puts the closed-eye drawable on the left, whatever the current masking.
        setCompoundDrawablesWithIntrinsicBounds(
                if (visible) mEyeCloseDrawable else null,
                compoundDrawables[DRAWABLE_TOP],
                compoundDrawables[DRAWABLE_RIGHT],
                compoundDrawables[DRAWABLE_BOTTOM])
    }

    /**
     * Indices into compoundDrawables, which are ordered left, top, right, bottom.
     */
    companion object {
        private const val DRAWABLE_LEFT = 0
        private const val DRAWABLE_TOP = 1
        private const val DRAWABLE_RIGHT = 2
        private const val DRAWABLE_BOTTOM = 3
    }
}
