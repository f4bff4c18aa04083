package com.midarel.common.handler

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Polls a deploy check: after init(interval, times), dealMessage runs onNext at once and then every
 * interval milliseconds, times rounds in all, and calls onFinish one interval after the last
 * round. removeAllMessage stops it, onFinish included.
 */
class HandlerDeployCheck(looper: Looper) : Handler(looper) {
    private var intervalMillis: Long = 3000
    private var totalTimes: Int = 1
    private var doneTimes: Int = 0
    private var onMessageDeal: OnMessageDeal? = null

    fun init(intervalMillis: Long, totalTimes: Int) {
        this.intervalMillis = intervalMillis
        this.totalTimes = totalTimes
    }

    fun dealMessage(what: Int, onMessageDeal: OnMessageDeal) {
        // Cancels the previous polling, including a pending onFinish, before it starts over with a
        // new count.
        removeAllMessage()
        this.onMessageDeal = onMessageDeal
        doneTimes = 0
        // The first round runs as soon as the looper gets to it. For example, init(3000, 3) gives
        // onNext at 0, 3000 and 6000 ms, and onFinish at 9000 ms.
        sendEmptyMessage(what)
    }

    fun removeAllMessage() {
        removeCallbacksAndMessages(null)
    }

    override fun handleMessage(msg: Message) {
        val deal = onMessageDeal ?: return
        if (doneTimes < totalTimes) {
            doneTimes++
            sendEmptyMessageDelayed(msg.what, intervalMillis)
            deal.onNext()
        } else {
            // With totalTimes 0 or less, the first message goes straight to onFinish and onNext
            // never runs.
            deal.onFinish()
        }
    }

    interface OnMessageDeal {
        fun onNext()
        fun onFinish()
    }
}
