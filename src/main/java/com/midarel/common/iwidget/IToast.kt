package com.midarel.common.iwidget

import android.view.Gravity
import com.midarel.common.utils.ToastHelper

/**
 * Default toast methods that show a message centred through ToastHelper.shortMsg, for any
 * implementer to inherit.
 */
interface IToast {
    /**
     * 展示长toast
     */
    fun toastLong(msg: String?) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!msg.isNullOrEmpty()) {
            ToastHelper.shortMsg(msg, Gravity.CENTER)
        }
    }

    /**
     * 展示短toast
     */
    fun toastShort(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ToastHelper.shortMsg(msg, Gravity.CENTER)
        }
    }

}
