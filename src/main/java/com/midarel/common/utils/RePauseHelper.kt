package com.midarel.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Tells whether the whole application is paused, i.e. none of its activities is resumed. When an
 * activity pauses the state is checked again a moment later, so moving from one activity of the
 * app to the next never counts as a pause. Until init the application counts as paused.
 */
object RePauseHelper {

    interface Listener {
        fun onApplicationResumed()

        fun onApplicationPaused()
    }

    /**
     * Time an activity switch may take between the old activity's pause and the new one's resume.
     */
    private const val PAUSE_CHECK_DELAY = 500L

    /**
     * Copy-on-write, so a listener may remove itself while being notified.
     */
    private val mListeners = CopyOnWriteArrayList<Listener>()
    /**
     * The lifecycle callbacks come on the main thread, and the check is posted there too, so the
     * counters are touched from one thread only.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var mResumedCount = 0
    private var isPaused = true
    private var mApplication: Application? = null

    /**
     * Runs PAUSE_CHECK_DELAY ms after the last pause. A resume within that time removes it, so
     * switching activities sends no pause.
     */
    private val mPauseCheck = Runnable {
        if (mResumedCount == 0 && !isPaused) {
            isPaused = true
            for (listener in mListeners) {
                listener.onApplicationPaused()
            }
        }
    }

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            // The count covers every resumed activity. Several can be resumed at once, as in
            // multi-window.
            mResumedCount++
            mHandler.removeCallbacks(mPauseCheck)
            if (isPaused) {
                isPaused = false
                for (listener in mListeners) {
                    listener.onApplicationResumed()
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // Held at zero, so a pause whose resume came before init cannot drive the count
            // negative.
            if (mResumedCount > 0) {
                mResumedCount--
            }
            // Only the latest pause keeps a scheduled check.
            mHandler.removeCallbacks(mPauseCheck)
            mHandler.postDelayed(mPauseCheck, PAUSE_CHECK_DELAY)
        }

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Starts following the application's activities; called once from Application.onCreate.
     */
    @JvmStatic
    fun init(application: Application) {
        // A repeat call with the same application registers nothing twice. Another application
        // replaces the first.
        if (mApplication === application) {
            return
        }
        mApplication?.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
        mApplication = application
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    @JvmStatic
    fun isApplicationPaused(): Boolean = isPaused

    @JvmStatic
    fun addLifecycleListener(listener: Listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
    }

    @JvmStatic
    fun removeLifecycleListener(listener: Listener) {
        mListeners.remove(listener)
    }
}
