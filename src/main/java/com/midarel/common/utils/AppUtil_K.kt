/*
 * Stateless helpers that query and control the app through Android's package and activity
 * managers. They read the version name, tell whether a package owns the foreground task or any
 * running task, bring this app's task forward, relaunch it, and check whether a package is
 * installed.
 */
package com.midarel.common.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager

import com.midarel.common.base.BaseApplication

object AppUtil_K {
    /**
     * Fixed at true, while isOverseasVersion is fixed at false, so code branching on them always
     * takes the same path.
     */
    val isChinaVersion: Boolean
        get() = true

    val isOverseasVersion: Boolean
        get() = false

    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppVersion(): String {
        var version: String? = null
        val pm = BaseApplication.getInstance().packageManager
        // If packageManager or versionName is null, version stays null and toString() returns the
        // text "null". An unknown package name throws NameNotFoundException instead.
        version = pm?.run {
            getPackageInfo(BaseApplication.getInstance().packageName, PackageManager.GET_ACTIVITIES)?.versionName
        }
        return version.toString()
    }

    /**
     * 判断APP程序是否存活（是否被切换到前台）
     *
     * @return 0 没有在运行
     * 1 处于前台
     * 2 处于后台
     */
    fun isAppAlive(context: Context, packageName: String?): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns at most 20 tasks, most recent first. From Android 5.0 the list may hold only the
        // caller's own tasks.
        val appProcesses = activityManager.getRunningTasks(20)
        var result = 0
        // Index 0 is the foreground task, so a match there gives 1, a match in any later task
        // gives 2, and no match gives 0. Nullable equals makes a null topActivity match only a
        // null packageName.
        if (appProcesses[0].topActivity?.packageName.equals(packageName)) {
            result = 1
        } else {
            for (info in appProcesses) {
                if (info.topActivity?.packageName.equals(packageName)) {
                    return 2
                }
            }
        }
        return result
    }

    /**
     * 将app从后台切换到到前台
     */
    fun moveAppToFront(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // Moves the first task whose top activity belongs to this app's package; moveTaskToFront
        // needs the REORDER_TASKS permission. Returns false when the service is missing or no task
        // matches.
        val appProcesses = activityManager?.getRunningTasks(20)
        appProcesses?.let { processes ->
            for (info in processes) {
                if (info.topActivity?.packageName == context.packageName) {
                    activityManager.moveTaskToFront(info.id, 0)
                    return true
                }
            }
        }
        return false
    }

    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        context.startActivity(intent?.clearTop())
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which is caught
            // here and logged before returning false. From Android 11, packages outside the app's
            // visibility also appear absent.
            context.applicationContext.packageManager.getPackageInfo(packageName, PackageManager.GET_GIDS) != null
        } catch (e: Exception) {
            SLog.D("$packageName not exist")
            false
        }
    }
}
