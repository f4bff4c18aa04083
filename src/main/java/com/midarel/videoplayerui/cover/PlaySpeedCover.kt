/*
 * Runs a slide-in playback speed menu in the player's cover layer. It watches the group values
 * "playSpeed" and "isLandscape": the first checks the matching radio button, and the second closes
 * the menu when it arrives as false. Clicking a button closes the menu, checks that button and
 * sends receiver event -113 with the chosen speed. Receiver event -107 opens the menu, and -119 or
 * a single tap closes it. The group listener is registered in onReceiverBind and removed in
 * onReceiverUnBind.
 */
package com.midarel.videoplayerui.cover

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import com.midarel.common.utils.gone
import com.midarel.videoplayer.receiver.IReceiverGroup
import com.midarel.videoplayerui.R
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.play_speed_cover.*

class PlaySpeedCover(context: Context) : BaseAnimMenuCover(context), LayoutContainer,
    IReceiverGroup.OnGroupValueUpdateListener {

    // Indexes here must follow the radio-button order in onReceiverBind and the child order of
    // speedRg, since onValueUpdate uses the found index as a child index.
    private val mPlaySpeedArray = floatArrayOf(0.25f, 0.5f, 1.0f, 2.0f, 4.0f)

    override val containerView: View = view

    override fun filterKeys(): Array<String> {
        return arrayOf("playSpeed", "isLandscape")
    }

    override fun onValueUpdate(key: String?, value: Any?) {
        when (key) {
            "playSpeed" -> {
                // Speeds match by exact Float equality, so 2.0f picks index 3, the fourth child.
                if (value is Float) {
                    (speedRg.getChildAt(mPlaySpeedArray.indexOfFirst { it == value }) as RadioButton).isChecked =
                        true
                }
            }
            "isLandscape" -> {
                // Only an explicit false closes the menu; true or a non-Boolean value is ignored.
                if (value is Boolean && value == false) {
                    hideCover()
                }
            }
        }
    }

    override fun onCreateCoverView(context: Context): View =
        View.inflate(context, R.layout.play_speed_cover, null)

    override fun onReceiverBind() {
        super.onReceiverBind()
        groupValue.registerOnGroupValueUpdateListener(this)
        // Each button is paired with the speed at the same position, so s2Rb sends 2.0f.
        arrayOf(
            s0_25Rb,
            s0_5Rb,
            s1Rb,
            s2Rb,
            s4Rb
        ).forEachIndexed { index, radioButton ->
            setOnclickListener(radioButton, mPlaySpeedArray[index])
        }
    }

    private fun setOnclickListener(radioButton: RadioButton, value: Float) {
        radioButton.setOnClickListener {
            hideCover()
            radioButton.isChecked = true
            notifySelectSpeed(value)
        }
    }

    override fun onReceiverUnBind() {
        super.onReceiverUnBind()
        groupValue.unregisterOnGroupValueUpdateListener(this)
    }


    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -99031 -> {
                // Hide the speed menu unless the player reports state 3
                val state = getPlayerStateGetter()?.state
                // Unlike hideCover, this hides the layout directly, without hideRightMenu or the
                // -122 event.
                if (state != 3) {
                    playSpeedLayout.gone()
                }
            }
        }
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            -107 -> {
                showRightMenu(playSpeedLayout, {}, {}, {})
            }
            -119 -> {
                hideCover()
            }

        }
    }


    private fun notifySelectSpeed(speed: Float) {
        notifyReceiverEvent(
            -113,
            bundleOf("playSpeed" to speed)
        )
    }

    override fun onSingleTapConfirmed(event: MotionEvent?) {
        super.onSingleTapConfirmed(event)
        hideCover()
    }

    private fun hideCover() {
        hideRightMenu(playSpeedLayout, {}, {
            // Tells other receivers that needTimeLineHide is false once the menu is being hidden.
            notifyReceiverEvent(
                -122,
                bundleOf("needTimeLineHide" to false)
            )
            playSpeedLayout.gone()

        }, { })

    }

}
