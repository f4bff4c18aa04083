/*
 * Shows a call screen with two states, waiting to connect and talking, plus a talking animation
 * whose height follows a volume rate. The only way to get an instance is the nested Builder. Its
 * create method inflates the layout and sets the cancel and window options. It also routes the
 * finish button, show and dismiss events to an EventListener and then hands the binding to the
 * dialog. After that, showConnecting, showCalling and updateVolumeView change only views inside
 * that binding.
 */
package com.midarel.lingsi.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.DialogAudioCallBinding

class AudioCallDialog private constructor(context: Context) : Dialog(context) {

    /**
     * Assigned by Builder.create after the content view is set; the null-safe calls make every
     * view update a no-op while it is still null.
     */
    private var mBinding: DialogAudioCallBinding? = null

    override fun show() {
        super.show()

        // Each show resets the animation to its full 50dp height, so a rate left over from an
        // earlier call is not kept.
        val layoutParams = mBinding?.ivTalkingAnim?.layoutParams
        layoutParams?.height = DensityUtil.dp2px(50f)
        mBinding?.ivTalkingAnim?.layoutParams = layoutParams
    }

    //显示等待接听
    fun showConnecting() {
        mBinding?.groupConnecting.visible()
        mBinding?.groupTalking.gone()
    }

    //显示通话中
    fun showCalling() {
        mBinding?.groupConnecting.gone()
        mBinding?.groupTalking.visible()
    }

    fun updateVolumeView(rate: Float) {
        val layoutParams = mBinding?.ivTalkingAnim?.layoutParams
        // The height scales the 50dp base by rate: with dp2px(50f) at 150px and rate 0.5 it
        // becomes 75px, a rate of 0 collapses the view, and a rate above 1 makes it taller than
        // 50dp.
        layoutParams?.height = (DensityUtil.dp2px(50f) * rate).toInt()
        mBinding?.ivTalkingAnim?.layoutParams = layoutParams
    }

    /**
     * Needs an Activity, not a plain Context, because create inflates through its layoutInflater.
     */
    class Builder(private val context: Activity) {

        var eventListener: EventListener? = null
        private var dialogAudioCallBinding: DialogAudioCallBinding? = null
        private var isCancelable = false
        private var isCancelOutside = false
        private var isDimBehind = false

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun create(): AudioCallDialog {

            val dialog =
                AudioCallDialog(context)
            dialog.setCanceledOnTouchOutside(isCancelOutside)
            dialog.setCancelable(isCancelable)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            //去掉状态栏
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // isDimBehind stays false here, so the dim flag is always cleared and the screen
            // behind the dialog is not darkened.
            if (!isDimBehind) {
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            dialogAudioCallBinding =
                DialogAudioCallBinding.bind(
                    context.layoutInflater.inflate(
                        R.layout.dialog_audio_call,
                        null
                    )
                )
            dialog.setContentView(dialogAudioCallBinding!!.root)

            // The finish button only notifies the listener and does not dismiss the dialog, so the
            // listener has to close it.
            dialogAudioCallBinding?.tvFinishTalking?.setOnClickListener {
                eventListener?.onFinishTalking()
            }

            dialog.setOnShowListener {
                eventListener?.onShowing()
            }

            dialog.setOnDismissListener {
                eventListener?.onDismiss()
            }

            dialog.mBinding = dialogAudioCallBinding
            return dialog
        }
    }

    interface EventListener {
        fun onFinishTalking()
        fun onDismiss()
        fun onShowing()
    }

}
