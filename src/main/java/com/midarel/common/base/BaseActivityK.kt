/*
 * Base activity that ties a presenter to the activity lifecycle and applies shared window, status
 * bar, page transition and notification-permission behaviour. onCreate sets orientation and
 * keep-screen-on, injects routing, registers with ActivityTaskManager and attaches the presenter.
 * It then sets content from createBinding() or layoutId before calling the subclass's
 * onCreateInit. onResume schedules a notification-permission check after one second, and onPause
 * cancels it. release runs once, from onPause when finishing or from onDestroy, and tears down
 * dialogs, pending handler work, the presenter and the task registration.
 */
package com.midarel.common.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.midarel.common.R
import com.midarel.common.manger.ActivityTaskManager
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.LoadingDialog
import com.midarel.common.widgets.MidarelToast
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.RequestExecutor

/**
 * Subclasses pass a layout id and a presenter. The activity is cast to V in onCreate, so a
 * subclass must implement its presenter's view type.
 */
@Deprecated(message = "kotlinx.android.synthetic is deprecated, use viewBinding instead", replaceWith = ReplaceWith("BaseActivity"))
abstract class BaseActivityK<V, P : BasePresenter<V>>(private val layoutId: Int, val mPresenter: P) : AppCompatActivity() {
    val mActivity: BaseActivityK<V, P> = this
    /**
     * Lazy, so ImmersionBar.with runs on first use, which is the first onStart.
     */
    val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    private var loadingDialog: LoadingDialog? = null
    private val mHandler = Handler(Looper.getMainLooper())
    private var permissionDialogUtils: ConfirmDialogUtils? = null
    /**
     * Makes release run its teardown only once, since both onPause and onDestroy call it.
     */
    private var isDestroyedNow = false
    /**
     * Read for the first time in onCreate, so createBinding runs once; a null result makes
     * onCreate fall back to layoutId.
     */
    private val bind: ViewBinding? by lazy { createBinding() }

    val viewBind: ViewBinding?
        get() = bind

    open fun createBinding(): ViewBinding? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A subclass that returns true keeps its own orientation; otherwise the screen is locked
        // to sensor portrait.
        if (!setMyCurrentActivityOrientation()) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setMyCurrentActivityTheme()
        ARouter.getInstance().inject(mActivity)
        ActivityTaskManager.getInstance().pushActivity(mActivity)
        // The presenter is attached before content is set, so onCreateInit can already use it.
        mPresenter.attachView(this as V)
        loadingDialog = LoadingDialog.Builder(mActivity).create()
        if (bind != null) {
            setContentView(bind!!.root)
        } else {
            setContentView(layoutId)
        }
        onCreateInit(savedInstanceState)
    }

    private fun handleStatusBar() {
        if (!setMyCurrentStatusBar()) {
            // Unless a subclass takes over, the status bar is reset to white with dark icons and
            // fitsSystemWindows.
            immersionBar.reset().fitsSystemWindows(true, R.color.white).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        }
    }

    override fun onStart() {
        // Runs before super.onStart on every start, so the styling is applied again when the user
        // returns to the screen.
        handleStatusBar()
        super.onStart()
    }

    protected open fun release() {
        if (isDestroyedNow) {
            return
        }
        if (loadingDialog != null) {
            loadingDialog!!.cancel()
            loadingDialog = null
        }
        // Clears every pending post, including notificationsTask and tasks queued by
        // runOnUIThread.
        mHandler.removeCallbacksAndMessages(null)
        MidarelToast.getInstance().cancelToast()
        if (permissionDialogUtils != null) {
            permissionDialogUtils!!.destroy()
        }
        mPresenter.onDestroy()
        mPresenter.detachView()
        ActivityTaskManager.getInstance().popActivity(this)
        isDestroyedNow = true
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (permissionDialogUtils != null) {
            // While the rationale dialog is showing, no new check is scheduled, so a second
            // request does not open on top of it.
            if (permissionDialogUtils!!.isShowing()) {
                return
            }
        }
        // notificationsTask is removed in onPause, so leaving within a second skips the check.
        mHandler.postDelayed(notificationsTask, 1000)
    }

    override fun onPause() {
        super.onPause()
        mHandler.removeCallbacks(notificationsTask)
        // A finishing activity is released here, before onDestroy; the isDestroyedNow flag makes
        // the later call a no-op.
        if (isFinishing) {
            release()
        }
    }

    @Synchronized
    fun runOnUIThread(task: Runnable) {
        // On the main thread the task runs at once; otherwise it is posted to the main handler,
        // and release() drops it if it has not run yet.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mHandler.post(task)
        }
    }

    private val notificationsTask: Runnable = object : Runnable {
        override fun run() {
            // The granted and denied callbacks are empty, so only the rationale path shows
            // anything to the user.
            AndPermission.with(mActivity).notification().permission().rationale { _, _, executor -> showRationaleDialog(executor) }.onGranted {
            }.onDenied {
            }.start()
        }
    }

    internal fun showRationaleDialog(executor: RequestExecutor?) {
        // The dialog is built once and reused; the message, button texts and listener are set
        // again on each call.
        if (permissionDialogUtils == null) {
            permissionDialogUtils = ConfirmDialogUtils(mActivity)
            permissionDialogUtils!!.setTitle(R.string.permission_tip.toStringValue()).setLogoImageResource(R.drawable.icon_vector_dialog_alert).setTitleTextSize(20f).setMessageVisible(true)
        }
        permissionDialogUtils!!.setMessage(R.string.notification_prompt.toStringValue()).setCancelText(R.string.cancel.toStringValue()).setConfirmText(R.string.go_setting.toStringValue()).setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                if (permissionDialogUtils != null) {
                    permissionDialogUtils!!.dismiss()
                }
                if (executor != null) {
                    executor.cancel()
                }
            }

            override fun onConfirmClick() {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Opens this app's system settings page so the user can turn on notifications;
                // execute() then resumes the pending request.
                intent.data = Uri.fromParts("package", ContextUtils.getContext().packageName, null)
                startActivity(intent)
                if (permissionDialogUtils != null) {
                    permissionDialogUtils!!.dismiss()
                }
                if (executor != null) {
                    executor.execute()
                }
            }
        })
        permissionDialogUtils!!.show()
    }

    protected abstract fun onCreateInit(savedInstanceState: Bundle?)

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_out, R.anim.slide_right)
        // Removes the activity from the task manager as it finishes.
        ActivityTaskManager.getInstance().popActivity(this)
    }

    override fun startActivity(intent: Intent) {
        // REORDER_TO_FRONT brings an instance already in the task to the front instead of stacking
        // a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so that getIntent() returns it.
        setIntent(intent)
        overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }

    /**
     * 以新任务方式启动[intent]
     *
     * @param intent
     */
    fun startActivityNewTask(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }

    protected fun showLoadingProgress() {
        if (loadingDialog != null) {
            loadingDialog!!.show()
        }
    }

    protected fun dismissLoadingProgress() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 默认false，则竖屏显示；true，则不设置方向
     */
    protected open fun setMyCurrentActivityOrientation(): Boolean {
        return false
    }

    /**
     * 子类可重写以设置主题
     */
    protected open fun setMyCurrentActivityTheme(): Boolean {
        return false
    }

    /**
     * 默认false，true，则原状态，
     */
    protected open fun setMyCurrentStatusBar(): Boolean {
        return false
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        // Forwards the result to each top-level fragment of the support FragmentManager; child
        // fragments are not reached.
        if (fragments.isNotEmpty()) {
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
