/*
 * Tracks the app's activities, and whether any of them is visible, through one lifecycle callback
 * object that register hooks into the Application. Each created activity is appended to a list and
 * removed when it is destroyed, so getTopActivity can walk back from the newest entry to the first
 * one still alive. A counter of started activities tells every registered listener onFront when it
 * rises from 0 to 1 and onBack when it falls back to 0. register must run before the first
 * activity starts, because the list and the counter only learn of later events. Listeners can be
 * added or removed at any time; their copy-on-write list lets notification loops iterate a
 * snapshot.
 */
package com.midarel.common.utils

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.JvmStatic

/**
 * APP前后台切换监听辅助类
 * 监听APP内所有的Activity状态，通过Activity的状态来判断是否切到后台（全部停止了，就是切到了后台）
 */   
object AppFrontBackHelper {
    /**
     * 所有activity的列表
     */
    private val mActivityList = LinkedList<Activity>()
    /**
     * 用户注册状态监听的监听器
     */
    private var mOnAppStatusListenerList = CopyOnWriteArrayList<OnAppStatusListener>()

    /**
     * 定义一个注册（记录）Activity生命周期监听者（必须要注册一下才能监听到），注册方法在Application中调用
     */
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        /**
         * 可见的Activity的数量，如果为0，说明APP切到了后台，或者被销毁
         * 只有在APP内切换Activity的时候数量才不会为0
         */
        private var activityStartCount = 0

        // Only creation updates the list, so its order follows creation time. Bringing an existing
        // activity forward through start or resume does not move it.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            /**
             * activity的生命周期开始，就把当前activity添加到Activity List中
             */
            setTopActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // When moving between two activities, the new one starts before the old one stops, so
            // the count goes 1→2→1 and nothing fires. Only a rise from 0 to 1 notifies listeners.
            if (++activityStartCount == 1) {
                /**
                 * 第一个activity显示的时候，就触发前台状态监听（比如从其他APP切换到了本APP）
                 */
                for (onAppStatusListener in mOnAppStatusListenerList) {
                    onAppStatusListener.onFront()
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // Reaching 0 means no started activity remains, for example after Home is pressed: the
            // count goes 1→0 and onBack fires once per listener.
            if (--activityStartCount == 0) {
                /**
                 * 可见的Activity=0，触发后台状态监听（可见的Activity不为0就会影响下一步切换前后台的判断）
                 */
                for (onAppStatusListener in mOnAppStatusListenerList) {
                    onAppStatusListener.onBack()
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            /**
             * 从Activity List中移除当前activity
             */
            mActivityList.remove(activity)
        }
    }

    /**
     * 注册生命周期回调（开始记录Activity生命周期的切换）
     */
    @JvmStatic
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * 注销
     */
    fun unRegister(application: Application) {
        // After this the counter and the list stop changing, but the listeners stay registered.
        application.unregisterActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * 为应用程序注册一个app状态监听
     *
     * @param onAppStatusListener onAppStatusListener
     */
    fun addOnAppStatusListener(onAppStatusListener: OnAppStatusListener) {
        // The contains check keeps each listener at most once, so one instance is not notified
        // twice for the same event.
        if (!mOnAppStatusListenerList.contains(onAppStatusListener)) {
            mOnAppStatusListenerList.add(onAppStatusListener)
        }
    }

    /**
     * 从这个应用程序中删除指定的app状态监听器
     *
     * @param onAppStatusListener onAppStatusListener
     */
    fun removeOnAppStatusListener(onAppStatusListener: OnAppStatusListener) {
        mOnAppStatusListenerList.remove(onAppStatusListener)
    }

    /**
     * 把Activity放到Activity List的队列里面
     *
     * @param activity 新创建的或者单击切换到前台的activity
     */
    private fun setTopActivity(activity: Activity) {
        // An entry that is already last is left alone. One found earlier in the list is moved to
        // the end, and a new one is appended.
        if (mActivityList.contains(activity)) {
            val last = mActivityList.last
            if (last != activity) {
                //移除已经添加的
                mActivityList.remove(activity)
                mActivityList.addLast(activity)
            }
        } else {
            mActivityList.addLast(activity)
        }

    }

    /**
     * 获取栈顶的Activity
     *
     * @return 当前最上面的Activity
     */
    fun getTopActivity(): Activity? {
        var activity: Activity? = null
        if (!mActivityList.isEmpty()) {
            // Walks from newest to oldest and skips finishing activities. It returns null when the
            // list is empty or every entry is skipped.
            for (i in mActivityList.indices.reversed()) {
                val tmpActivity = mActivityList[i]
                if (tmpActivity != null && !tmpActivity.isFinishing) {
                    // isDestroyed only exists from API 17, so below that level only isFinishing is
                    // checked.
                    if (Build.VERSION.SDK_INT < 17 || !tmpActivity.isDestroyed) {
                        activity = tmpActivity
                        break
                    }
                }
            }
        }
        return activity
    }

    /**
     * 监听app中Activity的数量变化，切换前后台
     */
    interface OnAppStatusListener {
        /**
         * Runs on the main thread when the started count goes from 0 to 1.
         */
        fun onFront()

        /**
         * Runs on the main thread when the started count drops to 0.
         */
        fun onBack()
    }


}
