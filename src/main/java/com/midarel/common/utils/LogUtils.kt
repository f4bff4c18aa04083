package com.midarel.common.utils

import android.util.Log

/**
 * Log helpers. The one-argument forms log under the tag "LogUtils"; the two-argument forms take a
 * tag, which may be any object: a string is used as it is, another object gives its class name.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    /**
     * A null tag falls back to TAG. An anonymous class has an empty simple name, so its full class
     * name is used.
     */
    private fun tagOf(tag: Any?): String = when (tag) {
        null -> TAG
        is String -> tag
        else -> tag.javaClass.simpleName.ifEmpty { tag.javaClass.name }
    }

    @JvmStatic
    fun loge(msg: String?) {
        // toString logs a null message as the text "null".
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun loge(tag: Any?, msg: String?) {
        Log.e(tagOf(tag), msg.toString())
    }

    @JvmStatic
    fun logd(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun logd(tag: Any?, msg: String?) {
        Log.d(tagOf(tag), msg.toString())
    }
}
