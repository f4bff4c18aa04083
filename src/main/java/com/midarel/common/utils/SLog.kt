package com.midarel.common.utils

import android.util.Log

/**
 * Returns -2 for a null argument, -1 when lower-case methods are silenced, otherwise the Log
 * result.
 */
object SLog {
    private val TAG = "SLog"

    /**
     * verbose等级打印
     *
     * @param tag       标签
     * @param paramMsg  信息
     */
    fun v(tag: String?, paramMsg: Any?): Int {
        // Lower-case methods print only after setDebug(true).
        return if (tag == null || paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else {
            if (DEBUG) Log.v(tag, paramMsg.toString()) else LOG_NO_PRINT
        }
    }

    /**
     * vdebug等级打印
     *
     * @param tag       标签
     * @param paramMsg  信息
     */
    fun d(tag: String?, paramMsg: Any?): Int {
        return if (tag == null || paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else {
            if (DEBUG) Log.d(tag, paramMsg.toString()) else LOG_NO_PRINT
        }
    }

    /**
     * vinfo等级打印
     *
     * @param tag       标签
     * @param paramMsg  信息
     */
    fun i(tag: String?, paramMsg: Any?): Int {
        return if (tag == null || paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else {
            if (DEBUG) Log.i(tag, paramMsg.toString()) else LOG_NO_PRINT
        }
    }

    /**
     * vwarn等级打印
     *
     * @param tag       标签
     * @param paramMsg  信息
     */
    fun w(tag: String?, paramMsg: Any?): Int {
        return if (tag == null || paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else {
            if (DEBUG) Log.w(tag, paramMsg.toString()) else LOG_NO_PRINT
        }
    }

    /**
     * verror等级打印
     *
     * @param tag       标签
     * @param paramMsg  信息
     */
    fun e(tag: String?, paramMsg: Any?): Int {
        return if (tag == null || paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else {
            if (DEBUG) Log.e(tag, paramMsg.toString()) else LOG_NO_PRINT
        }
    }

    /**
     * verror等级打印
     *
     * @param tag    标签
     * @param msg    信息
     * @param tr  异常
     */
    fun e(tag: String?, msg: Any?, tr: Throwable?): Int {
        return if (tag == null || msg == null || tr == null) {
            LOG_INVALID_PARAMETER
        } else {
            if (DEBUG) Log.e(tag, msg.toString(), tr) else LOG_NO_PRINT
        }
    }

    /**
     * vverbose等级打印
     *
     * @param paramMsg  信息
     */
    fun V(paramMsg: Any?): Int {
        // Upper-case methods always print, regardless of the debug flag, under the fixed tag.
        return if (paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else Log.v(TAG, paramMsg.toString())
    }

    /**
     * debug等级打印
     *
     * @param paramMsg  信息
     */
    fun D(paramMsg: Any?): Int {
        return if (paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else Log.d(TAG, paramMsg.toString())
    }

    /**
     * vinfo等级打印
     *
     * @param paramMsg  信息
     */
    fun I(paramMsg: Any?): Int {
        return if (paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else Log.i(TAG, paramMsg.toString())
    }

    /**
     * warn等级打印
     *
     * @param paramMsg  信息
     */
    fun W(paramMsg: Any?): Int {
        return if (paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else Log.w(TAG, paramMsg.toString())
    }

    /**
     * error等级打印
     *
     * @param paramMsg  信息
     */
    fun E(paramMsg: Any?): Int {
        return if (paramMsg == null) {
            LOG_INVALID_PARAMETER
        } else Log.e(TAG, paramMsg.toString())
    }

    /**
     * error等级打印
     * @param msg    信息
     * @param tr  异常
     */
    fun E(msg: Any?, tr: Throwable?): Int {
        return if (msg == null || tr == null) {
            LOG_INVALID_PARAMETER
        } else Log.e(TAG, msg.toString(), tr)
    }

    fun setDebug(debug: Boolean) {
        DEBUG = debug
    }

    /**
     * Off by default, so lower-case logging is silent until setDebug is called.
     */
    private var DEBUG = false
    private val LOG_INVALID_PARAMETER = -2

    private val LOG_NO_PRINT = -1
}
