package com.midarel.common.manger

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import java.util.Stack

/**
 * The app's open screens, newest last: BaseActivity pushes each one when it is created and pops it
 * when it is finished or destroyed.
 */
class ActivityTaskManager private constructor() {

    /**
     * Stack locks each call by itself, but remove-then-push and copy-then-clear need the manager's
     * lock to run as one step.
     */
    private val activityStack = Stack<Activity>()

    @Synchronized
    fun pushActivity(activity: Activity) {
        // A screen is held once; pushing it again moves it to the top.
        activityStack.remove(activity)
        activityStack.push(activity)
    }

    /**
     * Removes [activity]; popping one that is no longer held does nothing.
     */
    @Synchronized
    fun popActivity(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
        }
    }

    /**
     * Finishes every held screen, newest first, and forgets them.
     */
    fun finishAllActivity() {
        val activities = synchronized(this) {
            // Copied and cleared under the lock and finished outside it, so a finishing screen
            // that pops itself finds nothing and cannot disturb this loop.
            val copy = ArrayList(activityStack)
            activityStack.clear()
            copy
        }
        // From the end of the copy, so the newest screen is finished first.
        for (i in activities.indices.reversed()) {
            val activity = activities[i]
            // A screen already finishing is not asked again.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /**
     * Leaves the app: every screen is finished and the app's tasks are removed from the recent
     * list. The process stays, so a caller may still open the login screen afterwards.
     */
    fun AppExit(context: Context?) {
        finishAllActivity()
        try {
            // A null context or service gives no manager; then only the screens are finished.
            val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // A failure while removing tasks is swallowed, as the screens are already finished.
            activityManager?.appTasks?.forEach { it.finishAndRemoveTask() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * lazy is synchronized by default, so every thread gets the same instance.
         */
        private val sInstance: ActivityTaskManager by lazy { ActivityTaskManager() }

        @JvmStatic
        fun getInstance(): ActivityTaskManager = sInstance
    }
}
