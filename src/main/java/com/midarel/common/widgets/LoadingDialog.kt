/*
 * Shows a transparent, full-screen dialog from loading_dialog_layout that switches between a
 * loading state with a progress bar and an alert state with an icon and an optional message.
 * Builder.create is the only way to get an instance: it applies the cancel and dim options to the
 * window, sets the content view and fills in the first message. Callers can then chain
 * setLoadingMsg or setAlertContent to switch modes, and dismissDelay puts the loading layout back
 * before closing.
 */
package com.midarel.common.widgets

import android.app.Dialog
import android.content.Context
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.midarel.common.R
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone

class LoadingDialog private constructor(context: Context) : Dialog(context) {

    /**
     * Switches to loading mode; a null or empty msg leaves the text view's earlier visibility and
     * text unchanged instead of clearing them.
     */
    fun setLoadingMsg(msg: String?): LoadingDialog {
        findViewById<ImageView>(R.id.iv_alert)?.gone()
        findViewById<ContentLoadingProgressBar>(R.id.pb)?.visible()
        findViewById<TextView>(R.id.loadMsgTv)?.apply {
            if (!msg.isNullOrEmpty()) {
                visible()
                text = msg

            }
        }
        return this
    }

    /**
     * Switches to alert mode; the text view is shown only for a non-blank msg, and a null logo
     * keeps whatever image the icon already had.
     */
    fun setAlertContent(logo: Int?, msg: String?): LoadingDialog {
        findViewById<ImageView>(R.id.iv_alert)?.visible()
        findViewById<ContentLoadingProgressBar>(R.id.pb)?.gone()
        findViewById<TextView>(R.id.loadMsgTv)?.visibleOrGone(!msg.isNullOrBlank())
        logo?.let { findViewById<ImageView>(R.id.iv_alert)?.setImageResource(it) }
        findViewById<TextView>(R.id.loadMsgTv)?.text = msg
        return this
    }
    /**
     * The delayed action is posted on the message view, so it needs the content view set by
     * create; it resets the views to loading mode and then dismisses.
     */
    fun dismissDelay(delay: Long) {
        findViewById<TextView>(R.id.loadMsgTv)?.postDelayed({
            findViewById<ImageView>(R.id.iv_alert)?.gone()
            findViewById<ContentLoadingProgressBar>(R.id.pb)?.visible()
            findViewById<TextView>(R.id.loadMsgTv)?.gone()
            dismiss()
        }, delay)


    }

    class Builder(private val context: Context) {
        private var isCancelOutside = false
        private var loadingMsg: String? = null
        private var isCancelable = true
        private var isDimBehind = false

        fun setCancelOutside(isCancelOutside: Boolean): Builder {
            this.isCancelOutside = isCancelOutside
            return this
        }

        fun setDimBehind(isDimBehind: Boolean): Builder {
            this.isDimBehind = isDimBehind
            return this
        }

        fun setLoadingMsg(msg: String?): Builder {
            this.loadingMsg = msg
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            this.isCancelable = isCancelable
            return this
        }

        fun create(): LoadingDialog {
            val dialog = LoadingDialog(context)
            dialog.setCanceledOnTouchOutside(isCancelOutside)
            dialog.setCancelable(isCancelable)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )

            if (!isDimBehind) {
                dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }

            // The content must be set before the lookup below, because findViewById returns null
            // until then and the safe call would skip the message.
            dialog.setContentView(R.layout.loading_dialog_layout)
            dialog.findViewById<TextView>(R.id.loadMsgTv)?.apply {
                if (!loadingMsg.isNullOrEmpty()) {
                    visible()
                    text = loadingMsg

                }
            }
            return dialog
        }

    }
}
