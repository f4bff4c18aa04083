package com.midarel.lingsi.push

/**
 * Holds the one listener that push payloads are delivered to (LingSiApplication registers itself
 * at start; LingSiApplication.PushHandler reads it for each message).
 */
class MidarelPushManager private constructor() {

    /**
     * Volatile, so a listener registered on one thread is seen by the thread that delivers pushes.
     */
    @Volatile
    private var midarelPushListener: MidarelPushListener? = null

    /**
     * Replaces the listener; a later registration wins.
     */
    fun registerMidarelPushListener(listener: MidarelPushListener?) {
        midarelPushListener = listener
    }

    fun getMidarelPushListener(): MidarelPushListener? = midarelPushListener

    companion object {
        /**
         * lazy is synchronized by default, so only one instance is ever made, even on a first call
         * from several threads.
         */
        private val sInstance: MidarelPushManager by lazy { MidarelPushManager() }

        @JvmStatic
        fun getInstance(): MidarelPushManager = sInstance
    }
}
