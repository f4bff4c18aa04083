/*
 * Flips the clicked view's selected state, then passes the new state to the activity's
 * toggleSound.
 */
package com.midarel.lingsi.ui.activity

import android.view.View

internal class SpeakerClickListener(private val host: LiveLayoutFactory) : View.OnClickListener {
    override fun onClick(v: View) {
        v.isSelected = !v.isSelected
        host.activity.toggleSound(v.isSelected)
    }
}
