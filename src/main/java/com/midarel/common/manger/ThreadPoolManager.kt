package com.midarel.common.manger

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * One shared pool for short background work (decoding a picked image, reading a file), so
 * callers do not start threads of their own.
 */
class ThreadPoolManager private constructor() {

    private val threadCount = AtomicInteger()

    /**
     * Core and maximum are equal and the queue is unbounded: the pool never exceeds CORE_POOL_SIZE
     * threads and extra tasks wait instead of being rejected. Daemon threads do not hold the
     * process, and idle ones end after 30 s.
     */
    private val executor: ThreadPoolExecutor = ThreadPoolExecutor(
        CORE_POOL_SIZE, CORE_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
        LinkedBlockingQueue(),
        ThreadFactory { runnable ->
            Thread(runnable, "midarel-pool-${threadCount.incrementAndGet()}").apply { isDaemon = true }
        }
    ).apply { allowCoreThreadTimeOut(true) }

    /**
     * Runs [task] on a pool thread; results must be handed back to the main thread by the caller.
     */
    fun execute(task: Runnable) {
        // A task that throws is not caught here; the exception goes to the thread's default
        // handler, which on Android ends the process.
        executor.execute(task)
    }

    companion object {
        /**
         * Clamped to 2..4: 8 cores give 4, 1 core gives 2.
         */
        private val CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors().coerceIn(2, 4)
        private const val KEEP_ALIVE_SECONDS = 30L

        private val sInstance: ThreadPoolManager by lazy { ThreadPoolManager() }

        @JvmStatic
        fun getInstance(): ThreadPoolManager = sInstance
    }
}
