/*
 * Runs one repeating RxJava interval whose ticks arrive on the Android main thread. interval()
 * cancels any earlier subscription before starting, so mDisposable holds at most one subscription,
 * and cancel() empties it.
 */
package com.midarel.common.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * A repeating timer on the main thread; one task at a time.
 */
class RxTimer {

    private var mDisposable: Disposable? = null

    interface RxAction {
        /**
         * @param number the tick count, from 0
         */
        fun action(number: Long)
    }

    /**
     * Runs the action every milliseconds ms, the first time after one period, until cancel().
     */
    fun interval(milliseconds: Long, rxAction: RxAction?) {
        // Without this step the earlier interval would keep ticking with nothing left to cancel
        // it.
        cancel()
        mDisposable = Observable.interval(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { number -> rxAction?.action(number) }
    }

    fun cancel() {
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mDisposable = null
    }
}
