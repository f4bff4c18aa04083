package com.midarel.common.imagepicker.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.midarel.common.R

/**
 * The picker's check box, drawn with the app's own ticked / unticked icons instead of the
 * platform box, and with the usual click sound when toggled from code through performClick.
 */
class SuperCheckBox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    init {
        // A StateListDrawable uses the first entry that matches, and the empty state set matches
        // everything, so the checked entry has to be added first.
        val button = StateListDrawable()
        // A drawable that fails to load leaves its state out instead of failing.
        ContextCompat.getDrawable(context, R.drawable.icon_check_ed1)?.let {
            button.addState(intArrayOf(android.R.attr.state_checked), it)
        }
        ContextCompat.getDrawable(context, R.drawable.icon_check_un1)?.let {
            button.addState(intArrayOf(), it)
        }
        buttonDrawable = button
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        // View.performClick already plays the click sound when a listener handled the click; here
        // it is played only when none did, so never twice.
        if (!handled) {
            playSoundEffect(android.view.SoundEffectConstants.CLICK)
        }
        return handled
    }
}
