package com.midarel.lingsi.push

/**
 * Receives the payload text of each push the app gets.
 */
interface MidarelPushListener {
    /**
     * payload may be null, so implementers must handle a push without one.
     */
    fun onPushCallBack(payload: String?)
}
