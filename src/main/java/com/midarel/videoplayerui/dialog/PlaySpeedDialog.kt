/*
 * Shows a full-width, bottom-anchored dialog with a transparent background and five playback-speed
 * radio buttons, and reports the chosen button's position to a callback. onCreateView sets up the
 * window and inflates the layout, and onStart sizes the window. onViewCreated checks the button
 * named by the PLAY_SPEED_INDEX argument and then wires the listeners. The callback is a plain
 * field, so the caller sets it after creating the dialog.
 */
package com.midarel.videoplayerui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.midarel.videoplayerui.R

class PlaySpeedDialog : DialogFragment() {

    /**
     * Gets the button's position in the array, from 0 for s0_25Rb to 4 for s4Rb. If it is null, a
     * selection only dismisses the dialog.
     */
    var onPlaySpeedSelectedListener: ((playSpeedIndex: Int) -> Unit)? = null


    companion object {
        /**
         * Argument key read in onViewCreated to choose which button starts checked.
         */
        const val PLAY_SPEED_INDEX = "playSpeedIndex"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The title feature has to be requested before any content is added, so it is done here
        // and not later.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
        }
        dialog?.window?.attributes?.windowAnimations = R.style.BottomDialogAnimStyle
        return inflater.inflate(R.layout.dialog_play_speed_layout, null)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Stretches the window across the screen width, while its height follows the inflated
            // layout.
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view) {
            val radioButtons = arrayOf<RadioButton>(
                findViewById(R.id.s0_25Rb),
                findViewById(R.id.s0_5Rb),
                findViewById(R.id.s1Rb),
                findViewById(R.id.s2Rb),
                findViewById(R.id.s4Rb)
            )
            // With no arguments, no button is checked. If the key is missing, getInt gives 0, so
            // the first button is checked. A value outside 0 to 4 checks none.
            arguments?.let { bundle ->
                radioButtons.forEachIndexed { index, radioButton ->
                    radioButton.isChecked = index == bundle.getInt(PLAY_SPEED_INDEX)
                }
            }
            // Listeners are attached after the preselection, so setting the first checked state
            // neither dismisses the dialog nor calls the callback.
            for (j in 0 until radioButtons.size) {
                radioButtons[j].setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // When checking a new button unchecks the old one, the old one's listener
                        // runs with false and is ignored. Tapping s2Rb reports only 3.
                        dismiss()
                        onPlaySpeedSelectedListener?.invoke(j)
                    }
                }
            }
        }
    }

    fun show(manager: FragmentManager) {
        // The class name serves as the fragment tag.
        super.show(manager, this@PlaySpeedDialog.javaClass.name)
    }
}
