/*
 * Shows toasts through one shared TextView whose text and background are rewritten for each
 * message. init must run before anything else, because it fills the lateinit context, main-looper
 * handler and view. The public shortMsg and longMsg overloads post their work to that handler, so
 * they can be called from any thread. Inside the posted block, a private show method drops text
 * that repeats the last shown message within two seconds. Otherwise it cancels the previous toast,
 * builds a new one around the shared view, records the text and time, and shows it.
 */
package com.midarel.common.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.midarel.common.R
import kotlin.jvm.JvmStatic

object ToastHelper {
    private const val INTERVAL_TIME: Long = 2000

    private lateinit var mContext: Context
    private lateinit var mHandler: Handler
    private lateinit var mTextView: TextView
    /**
     * Holds the last toast so generateToast can cancel it before the next one, keeping at most one
     * toast from this helper on screen.
     */
    private var mToast: Toast? = null
    /**
     * mOldMsg and mTime are the last shown text and its time in milliseconds; needShowToast
     * compares against them.
     */
    private var mOldMsg: String = ""
    private var mTime: Long = 0

    @JvmStatic
    fun init(context: Context) {
        mContext = context
        mHandler = Handler(Looper.getMainLooper())
        // Built once and reused by every toast; later calls change only its text and background.
        mTextView = TextView(mContext.applicationContext)
        mTextView.textSize = 14f
        mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        mTextView.setBackgroundResource(R.drawable.toast_round_bg)
        mTextView.gravity = Gravity.CENTER
    }

    @JvmStatic
    private fun showShortMsg(
        resId: Int,
        gravity: Int,
        bgRes: Int? = R.drawable.toast_round_bg,
        horizontalMargin: Float? = 0F,
        verticalMargin: Float? = 0F,
    ) {
        // Resolves the resource first, so the repeat check compares the resolved text.
        val msg = mContext.getString(resId)
        showShortMsg(msg, gravity, bgRes, horizontalMargin, verticalMargin)
    }

    @JvmStatic
    private fun showShortMsg(
        text: String,
        gravity: Int,
        @DrawableRes bgRes: Int? = R.drawable.toast_round_bg,
        horizontalMargin: Float? = 0F,
        verticalMargin: Float? = 0F,
    ) {
        if (!needShowToast(text)) {
            return
        }
        // Must come before the duration and margin are set, since it replaces mToast with a new
        // instance.
        generateToast(gravity)
        mToast!!.duration = Toast.LENGTH_SHORT
        // Text and time are recorded only after passing the repeat check, so a dropped repeat does
        // not extend the two-second window.
        mTime = System.currentTimeMillis()
        mOldMsg = text
        mTextView.text = text
        // A null bgRes keeps whatever background the shared view last had.
        if (bgRes != null) {
            mTextView.setBackgroundResource(bgRes)
        }
        mToast!!.setMargin(horizontalMargin ?: 0F, verticalMargin ?: 0F)
        mToast!!.show()
    }

    @JvmStatic
    private fun showLongMsg(
        resId: Int,
        gravity: Int,
        bgRes: Int? = R.drawable.toast_round_bg,
        horizontalMargin: Float? = 0F,
        verticalMargin: Float? = 0F,
    ) {
        val msg = mContext.getString(resId)
        showLongMsg(
            text = msg,
            gravity = gravity,
            bgRes = bgRes,
            horizontalMargin = horizontalMargin,
            verticalMargin = verticalMargin,
        )
    }

    @JvmStatic
    private fun showLongMsg(
        text: String,
        gravity: Int,
        @DrawableRes bgRes: Int? = R.drawable.toast_round_bg,
        horizontalMargin: Float? = 0F,
        verticalMargin: Float? = 0F,
    ) {
        if (!needShowToast(text)) {
            return
        }
        generateToast(gravity)
        // Same flow as the short variant, but with the long duration.
        mToast!!.duration = Toast.LENGTH_LONG
        mTime = System.currentTimeMillis()
        mOldMsg = text
        mTextView.text = text
        if (bgRes != null) {
            mTextView.setBackgroundResource(bgRes)
        }
        mToast!!.setMargin(horizontalMargin ?: 0F, verticalMargin ?: 0F)
        mToast!!.show()
    }

    @JvmStatic
    fun shortMsg(
        resId: Int,
        gravity: Int? = Gravity.CENTER,
        bgRes: Int? = R.drawable.toast_round_bg,
        horizontalMargin: Float? = 0F,
        verticalMargin: Float? = 0F,
    ) {
        // Posting to the main-looper handler means the shared view and toast are only touched on
        // the UI thread.
        mHandler.post {
            // The background is set here on the UI thread, and again in showShortMsg when bgRes
            // is non-null.
            if (bgRes != null) {
                mTextView.setBackgroundResource(bgRes)
            }
            // gravity defaults to Gravity.CENTER; an explicit null throws here, inside the posted
            // block.
            showShortMsg(resId, gravity!!, bgRes, horizontalMargin, verticalMargin)
        }
    }

    @JvmStatic
    fun shortMsg(
        text: String,
        gravity: Int? = Gravity.CENTER,
        @DrawableRes bgRes: Int? = R.drawable.toast_round_bg,
        horizontalMargin: Float? = 0F,
        verticalMargin: Float? = 0F,
    ) {
        mHandler.post {
            showShortMsg(text, gravity!!, bgRes, horizontalMargin, verticalMargin)
        }
    }

    @JvmStatic
    fun longMsg(
        resId: Int,
        gravity: Int? = Gravity.CENTER,
        bgRes: Int? = R.drawable.toast_round_bg,
        horizontalMargin: Float? = 0F,
        verticalMargin: Float? = 0F,
    ) {
        mHandler.post {
            showLongMsg(resId, gravity!!, bgRes, horizontalMargin, verticalMargin)
        }
    }

    @JvmStatic
    fun longMsg(
        text: String,
        gravity: Int? = Gravity.CENTER,
        @DrawableRes bgRes: Int? = R.drawable.toast_round_bg,
        horizontalMargin: Float? = 0F,
        verticalMargin: Float? = 0F,
    ) {
        mHandler.post {
            showLongMsg(text, gravity!!, bgRes, horizontalMargin, verticalMargin)
        }
    }

    // Suppress the same message repeated within INTERVAL_TIME
    private fun needShowToast(text: String): Boolean {
        // Example: text shown at 1000 ms and sent again at 2500 ms gives a gap of 1500, not over
        // 2000, so it is dropped; at 3100 ms it shows again. Different text always passes.
        return (text != mOldMsg) or (System.currentTimeMillis() - mTime > INTERVAL_TIME)
    }

    private fun generateToast(gravity: Int) {
        mToast?.cancel()
        mToast = Toast(mContext)
        // The same mTextView is attached to each new toast, which is why the previous toast is
        // cancelled first.
        mToast!!.view = mTextView
        // Bottom toasts are lifted 64dp off the edge
        mToast!!.setGravity(gravity, 0, if (gravity == Gravity.BOTTOM) DensityUtil.dp2px(64F) else 0)
    }
}
