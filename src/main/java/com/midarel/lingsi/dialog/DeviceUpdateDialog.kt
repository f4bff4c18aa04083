/*
 * Wraps a rounded dialog that shows a message plus one of two indicators: a spinning image for
 * steps with no known progress, or a circular bar for a 0..100 value. updateDialog and
 * setTBCompleted call show on every update and switch which indicator is visible. Dismissing stops
 * the spin, then forwards to the optional OnDismissListener. Setters return this for chaining.
 */
package com.midarel.lingsi.dialog

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.midarel.common.widgets.CustomCornerDialog
import com.midarel.lingsi.R

class DeviceUpdateDialog(private val mActivity: Activity) {

    private val tvDialogTipTitle: TextView
    private val imvDialogRotate: ImageView
    private val progressBarCircle: ProgressBar
    private val tvDialogContent: TextView
    private var mDialog: CustomCornerDialog
    private val rotateAnimation: RotateAnimation
    private var onDismissListener: OnDismissListener? = null

    init {
        val view = View.inflate(mActivity, R.layout.item_device_update_dialog_tip, null)
        tvDialogTipTitle = view.findViewById(R.id.tv_title)
        imvDialogRotate = view.findViewById(R.id.imv_dialog_rotate)
        progressBarCircle = view.findViewById(R.id.progress_bar_circle)
        tvDialogContent = view.findViewById(R.id.tv_dialog_content)
        // Values given to the bar are read as percentages, so 45 fills 45% of the circle.
        progressBarCircle.max = 100
        mDialog = CustomCornerDialog(mActivity, R.style.CustomCornerDialogStyle, view)
        // The dialog starts non-cancellable: neither back nor an outside tap closes it until
        // setCancelable(true) is called.
        mDialog.setCancelable(false)
        mDialog.setCanceledOnTouchOutside(false)
        // Pivots of 0.5 relative to self rotate the image about its centre. It makes one turn per
        // second and repeats until clearAnimation is called.
        rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = RotateAnimation.INFINITE
        // Any dismissal clears the endless rotation, so the animation does not keep running on a
        // closed dialog.
        mDialog.setOnDismissListener {
            imvDialogRotate.clearAnimation()
            onDismissListener?.onDismiss()
        }
    }

    /**
     * A null or blank text keeps the title already in the layout.
     */
    fun setTipTitleText(text: String?): DeviceUpdateDialog {
        if (!text.isNullOrBlank()) {
            tvDialogTipTitle.text = text
        }
        return this
    }

    fun setCancelable(cancel: Boolean): DeviceUpdateDialog {
        mDialog.setCancelable(cancel)
        return this
    }

    fun setOnDismissListener(listener: OnDismissListener): DeviceUpdateDialog {
        onDismissListener = listener
        return this
    }

    fun dismiss() {
        mDialog.dismiss()
    }

    fun destory() {
        mDialog.cancel()
        imvDialogRotate.clearAnimation()
    }

    /**
     * Puts a firmware transfer percent (0..100) on the bar, keeping the current text.
     */
    fun setTBCompleted(progress: Int): DeviceUpdateDialog {
        mDialog.show()
        imvDialogRotate.clearAnimation()
        imvDialogRotate.visibility = View.GONE
        progressBarCircle.visibility = View.VISIBLE
        progressBarCircle.progress = progress
        return this
    }

    /**
     * A null progress selects spinner mode and a non-null one selects bar mode. For example,
     * updateDialog("Sending", 30) shows the bar at 30, while updateDialog("Restarting") shows the
     * spinner. The message is set in both cases.
     */
    fun updateDialog(msg: String, progress: Int? = null): DeviceUpdateDialog {
        mDialog.show()
        if (progress != null) {
            val intValue = progress.toInt()
            imvDialogRotate.clearAnimation()
            progressBarCircle.visibility = View.VISIBLE
            imvDialogRotate.visibility = View.GONE
            progressBarCircle.progress = intValue
        } else {
            imvDialogRotate.visibility = View.VISIBLE
            progressBarCircle.visibility = View.GONE
            // Starting the animation again on each spinner-mode call restarts the rotation from 0
            // degrees.
            imvDialogRotate.startAnimation(rotateAnimation)
        }
        tvDialogContent.text = msg
        return this
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
