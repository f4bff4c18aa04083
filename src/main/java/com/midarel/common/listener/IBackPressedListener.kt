package com.midarel.common.listener

/**
 * Fragments implementing this must also register with BackPressedManager to be asked.
 */
interface IBackPressedListener {
    /**
     * Handles a back press.
     *
     * @return `true` If the listener has consumed the event, `false` otherwise.
     */
    fun onBackPressed(): Boolean
}
