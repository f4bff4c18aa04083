package com.midarel.common.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base of every presenter: holds its view (see [ViewPresenter]) and the navigation helpers the
 * presenters share. Each helper is offered both as `startAC(activity, intent)` and as
 * `activity.startAC(intent)`; the receiver forms carry their own JVM names, as both forms would
 * otherwise compile to the same method.
 */
abstract class BasePresenter<V> : ViewPresenter<V>() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs [task] at once when called on the main thread, else posts it there; for results that
     * arrive on worker threads.
     */
    fun runOnUIThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mainHandler.post(task)
        }
    }

    /**
     * Starts [intent] from [activity]; nothing happens when either is missing. A BaseActivity adds
     * its own flags and transition in startActivity.
     */
    fun startAC(activity: Activity?, intent: Intent?) {
        if (activity == null || intent == null) {
            return
        }
        activity.startActivity(intent)
    }

    @JvmName("startACFrom")
    fun Activity.startAC(intent: Intent?) {
        startAC(this, intent)
    }

    /**
     * Nothing happens when either is missing; the result reaches the activity's onActivityResult,
     * which a BaseActivity passes on to its fragments.
     */
    fun startACForResult(activity: Activity?, intent: Intent?, requestCode: Int) {
        if (activity == null || intent == null) {
            return
        }
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Starts [intent] as a new task.
     */
    fun startActivityNewTask(activity: Activity?, intent: Intent?) {
        if (activity == null || intent == null) {
            return
        }
        // The flag is added to the caller's intent itself, so it stays on that intent if the
        // intent is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // This goes through the activity's startActivity, so a BaseActivity adds REORDER_TO_FRONT
        // as well, unlike its own startActivityNewTask.
        activity.startActivity(intent)
    }

    @JvmName("startActivityNewTaskFrom")
    fun Activity.startActivityNewTask(intent: Intent?) {
        startActivityNewTask(this, intent)
    }

    fun finishAc(activity: Activity?) {
        activity?.finish()
    }

    /**
     * Opens the ARouter route [path] with [bundle] as its extras.
     */
    fun startActivity(path: String, bundle: Bundle?, context: Context?) {
        ARouter.getInstance().build(path).with(bundle).navigation(context)
    }

    /**
     * Opens the ARouter route [path] for a result delivered to [activity]'s onActivityResult.
     */
    fun startActivityForResult(path: String, bundle: Bundle?, activity: Activity?, requestCode: Int) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode)
    }

    /**
     * The extra [key] of the intent that started [activity] (put there by an Intent or by an
     * ARouter bundle), or null when the activity, its intent or the extra is missing.
     */
    fun getBundleValue(activity: Activity?, key: String): Any? {
        // The value is untyped; callers cast it to the type that was put.
        return activity?.intent?.extras?.get(key)
    }

    /**
     * Whether the intent that started [activity] carries any extras.
     */
    fun hasBundle(activity: Activity?): Boolean {
        return activity?.intent?.extras != null
    }

    @JvmName("getBundleValueOf")
    fun Activity.getBundleValue(key: String): Any? {
        return getBundleValue(this, key)
    }

    /**
     * Work on the io scheduler, results on the main thread.
     */
    fun <T> applySchedulers(): ObservableTransformer<T, T> {
        // Apply this with compose(applySchedulers()) before subscribe; the type is inferred from
        // the upstream.
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}
