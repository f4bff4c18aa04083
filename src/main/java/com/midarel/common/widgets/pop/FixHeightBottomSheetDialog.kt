package com.midarel.common.widgets.pop

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet that always opens fully expanded at its content's height: there is no half-open
 * (collapsed) state, so a drag down closes it in one step. setHideAble(false) keeps it from being
 * dragged away at all. A back-press listener, when set, takes over the back key from the sheet.
 */
class FixHeightBottomSheetDialog @JvmOverloads constructor(
        context: Context,
        theme: Int = 0
) : BottomSheetDialog(context, theme) {

    private var mHideAble = true
    private var mBackPressedListener: OnBottomSheetDialogBackPressedListener? = null

    fun interface OnBottomSheetDialogBackPressedListener {
        fun onBackPressed()
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    fun setHideAble(hideAble: Boolean): FixHeightBottomSheetDialog {
        mHideAble = hideAble
        // Applied now and again on every onStart.
        behavior.isHideable = hideAble
        return this
    }

    fun setOnBottomSheetDialogBackPressedListener(listener: OnBottomSheetDialogBackPressedListener?) {
        mBackPressedListener = listener
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart. With no collapsed state the sheet opens expanded, and a drag
        // down hides it in one step.
        behavior.skipCollapsed = true
        behavior.isHideable = mHideAble
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onBackPressed() {
        val listener = mBackPressedListener
        if (listener != null) {
            // The listener replaces the default handling; the dialog stays open unless the
            // listener closes it.
            listener.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
