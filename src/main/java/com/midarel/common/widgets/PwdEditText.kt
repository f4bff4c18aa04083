/*
 * Single-line, vertically centred password field with an eye icon on the right that toggles
 * masking. onTouchEvent hit-tests ACTION_UP against that icon and calls performClickEye.
 * performClickEye flips inputType between plain TYPE_CLASS_TEXT and the password variation, then
 * refreshes the icon through setupEyeIcon. With auto-hide on, a reveal posts mAutoHideRunnable to
 * mask the text again.
 */
package com.midarel.common.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.midarel.common.R
import com.midarel.common.utils.toDrawable

class PwdEditText : AppCompatEditText {
    /**
     * Milliseconds before a reveal is masked again.
     */
    private val mCloseDelayTime: Long = 3000
    // Masks the text again if it is still shown; a manual hide in between leaves nothing to do.
    private val mAutoHideRunnable = Runnable { if (inputType == InputType.TYPE_CLASS_TEXT) performClickEye() }
    /**
     * From the autoHide XML attribute, default false; enable and disable do not cancel a hide that
     * is already posted.
     */
    private var mAutoHide: Boolean
    private var mEyeOpenDrawable: Drawable?
    private var mEyeCloseDrawable: Drawable?

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setSingleLine(true)
        gravity = Gravity.CENTER_VERTICAL
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mEyeOpenDrawable = R.drawable.eye_open.toDrawable()
        mEyeCloseDrawable = R.drawable.eye_close.toDrawable()
        val array = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText)
        mAutoHide = array.getBoolean(R.styleable.PwdEditText_autoHide, false)
        array.recycle()
        // Sets the closed eye at once, matching the masked inputType set above.
        setupEyeIcon()
    }

    fun enableAutoHide() {
        mAutoHide = true
    }

    fun disableAutoHide() {
        mAutoHide = false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val drawableRight = compoundDrawables[DRAWABLE_RIGHT]
            // With width 400, paddingRight 16 and a 40 px icon, an up between x 344 and 384
            // toggles; y is not checked.
            if (drawableRight != null && (event.x <= width - paddingRight) && (event.x >= width - paddingRight - drawableRight.bounds.width())) {
                performClickEye()
            }
        }
        return super.onTouchEvent(event)
    }

    private fun performClickEye() {
        var mInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Plain TYPE_CLASS_TEXT means the text is shown, so this branch masks it; any other value
        // reveals it.
        if (inputType == InputType.TYPE_CLASS_TEXT) {
            mInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            if (mAutoHide) {
                // With auto-hide on, the field masks itself again three seconds after the last reveal.
                removeCallbacks(mAutoHideRunnable)
                postDelayed(mAutoHideRunnable, mCloseDelayTime)
            }
            mInputType = InputType.TYPE_CLASS_TEXT
        }
        inputType = mInputType
        setupEyeIcon()
        // Keeps the cursor at the end of the text after the type change.
        this.text?.let { setSelection(it.length) }
    }

    /**
     * Open eye when the text is shown, closed when masked, placed on the right with the other
     * drawables kept.
     */
    private fun setupEyeIcon() {
        val eyesDrawable = if (inputType == InputType.TYPE_CLASS_TEXT) {
            mEyeOpenDrawable
        } else mEyeCloseDrawable
        setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[DRAWABLE_LEFT],
                compoundDrawables[DRAWABLE_TOP], eyesDrawable,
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
