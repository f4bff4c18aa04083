package com.midarel.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.midarel.common.R
import com.midarel.common.widgets.SelectDialog
import java.util.Locale

object AppUtils {

    @JvmStatic
    fun getVersionName(context: Context): String {
        return try {
            // versionName may be null in the package info; that case and a package not found both
            // give "".
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        return try {
            // versionCode is deprecated in favour of the long version code but still returns the
            // int form; 0 when the package is not found.
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }

    /**
     * True in the app's main process, whose name is the package name (side processes are named
     * "package:suffix").
     */
    @JvmStatic
    fun isAppMainProcess(context: Context, packageName: String?): Boolean {
        // A null package name never counts as the main process.
        return packageName != null && packageName == currentProcessName(context)
    }

    private fun currentProcessName(context: Context): String? {
        // From Android P the process name is read directly. On older versions it is looked up
        // among the running processes by our pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val pid = Process.myPid()
        // runningAppProcesses can be null or miss our pid; then the name is null and
        // isAppMainProcess is false.
        return activityManager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /**
     * Calls the number straight away; without the call permission the dialer opens with it
     * instead.
     */
    @JvmStatic
    fun diallPhoneNow(phone: String?, context: Context) {
        if (phone.isNullOrBlank()) {
            return
        }
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${phone.trim()}"))
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so only activities may skip the flag.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        try {
            context.startActivity(intent)
        } catch (e: SecurityException) {
            diallPhone(phone, context)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Opens the dialer with the number filled in (see PhoneUtil.call).
     */
    @JvmStatic
    fun diallPhone(phone: String?, context: Context) {
        if (phone.isNullOrBlank()) {
            return
        }
        PhoneUtil.call(context, phone.trim())
    }

    /**
     * Opens the url in the browser; nothing happens for an empty url or when no app can show it.
     */
    @JvmStatic
    fun openNetPage(activity: Activity, url: String?) {
        if (url.isNullOrBlank()) {
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Shows a bottom list of the names; the listener gets the index of the tapped name.
     */
    @JvmStatic
    fun showDialog(activity: Activity, listener: SelectDialog.SelectDialogListener, names: List<String>): SelectDialog {
        val dialog = SelectDialog(activity, R.style.transparentFrameWindowStyle, listener, names, null)
        // The dialog is only shown while the activity is not finishing, but it is returned either
        // way.
        if (!activity.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    @JvmStatic
    fun openInputMethodManager(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard attaches only to a focused view, so focus comes first.
        view.requestFocus()
        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun dismissInputMethodManager(activity: Activity, view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The colour fraction (0 to 1) of the way from startColor to endColor, each ARGB channel
     * interpolated on its own.
     */
    @JvmStatic
    fun caculateColor(startColor: Int, endColor: Int, fraction: Float): Int {
        // The fraction is clamped, so every channel stays between its two ends and fits in 8 bits.
        val f = fraction.coerceIn(0f, 1f)
        // ushr keeps alpha 0 to 255. shr would sign-extend opaque colours (alpha above 0x7F) into
        // a negative value.
        val a = channel(startColor ushr 24, endColor ushr 24, f)
        val r = channel(startColor shr 16 and 0xff, endColor shr 16 and 0xff, f)
        val g = channel(startColor shr 8 and 0xff, endColor shr 8 and 0xff, f)
        val b = channel(startColor and 0xff, endColor and 0xff, f)
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }

    /**
     * Adding 0.5 rounds to the nearest value: 0 to 255 at fraction 0.5 gives 127.5 + 0.5 = 128.
     */
    private fun channel(start: Int, end: Int, fraction: Float): Int = (start + (end - start) * fraction + 0.5f).toInt()

    @JvmStatic
    fun isChineseLanguage(): Boolean = Locale.getDefault().language == Locale.CHINESE.language

    /**
     * True when the topmost live activity of the app (see AppFrontBackHelper) is of the class.
     */
    @JvmStatic
    fun isActivityTop(context: Context, clazz: Class<*>): Boolean {
        // The tracked top activity is used when there is one; the class must match exactly, and
        // subclasses do not count.
        AppFrontBackHelper.getTopActivity()?.let {
            return it.javaClass == clazz
        }
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // getRunningTasks is deprecated and on newer Android reports only this app's own tasks. It
        // is compared by class name, and gives false when nothing is found.
        @Suppress("DEPRECATION")
        val topActivity = activityManager?.getRunningTasks(1)?.firstOrNull()?.topActivity
        return topActivity?.className == clazz.name
    }

    @JvmStatic
    fun dp2px(context: Context?, dpValue: Float): Int = DpUtils.dp2px(context, dpValue)
}
