/*
 * Shows one bundle-backed notification at a time over activity windows. showFloatView clears any
 * earlier state, stores the bundle and listener, attaches a NotificationView to the top activity
 * and starts a 5000 ms timer that ends in detachAll. While the bundle is stored, attach can add
 * the same notification to other activities.
 */
package com.midarel.common.widgets.floatview

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.FrameLayout
import com.midarel.common.utils.AppFrontBackHelper
import java.util.concurrent.ConcurrentHashMap

object FloatViewManager {

    private var mOnFloatViewClickListener: (() -> Unit)? = null
    private var mMsgBundle: Bundle? = null

    // Message 0 dismisses every float view once the display time is over
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            if (msg != null) {
                if (msg.what == 0) {
                    detachAll()
                }
            }
        }
    }
    private val mFloatWindowMap = ConcurrentHashMap<Activity, AbsFloatView>()

    /**
     * Does nothing once detachAll has cleared the bundle, so no view is added after dismissal.
     */
    fun attach(activity: Activity) {
        mMsgBundle?.let {
            val view = NotificationView(activity, activity.window.decorView as FrameLayout, it, mOnFloatViewClickListener)
            mFloatWindowMap[activity] = view
            (activity.window.decorView as FrameLayout).addView(view.getRootView())
        }
    }

    /**
     * Removes only this activity's view. The stored bundle and the pending timer stay, so a later
     * attach shows the notification again.
     */
    fun detach(activity: Activity) {
        mFloatWindowMap[activity]?.apply {
            (activity.window.decorView as FrameLayout).removeView(this.getRootView())
        }
        mFloatWindowMap.remove(activity)
    }

    fun detachAll() {
        mMsgBundle = null
        mOnFloatViewClickListener = null
        // Drops the pending dismissal, so an old timer cannot close a view shown by a later
        // showFloatView call.
        handler.removeCallbacksAndMessages(null)
        if (mFloatWindowMap.isEmpty()) {
            return
        }
        mFloatWindowMap.forEach {
            (it.key.window.decorView as FrameLayout).removeView(it.value.getRootView())
        }
        mFloatWindowMap.clear()
    }

    fun showFloatView(bundle: Bundle, onFloatViewClickListener: (() -> Unit)?) {
        detachAll()
        mMsgBundle = bundle
        mOnFloatViewClickListener = onFloatViewClickListener
        AppFrontBackHelper.getTopActivity()?.apply {
            attach(this)
            handler.sendEmptyMessageDelayed(0, 5000)
        }
    }
}
