/*
 * Base for the app's screens. onCreate fixes the orientation, keeps the screen on, fills router
 * fields, registers the activity with ActivityTaskManager, then builds the presenter, loading
 * dialog and binding before handing over to onCreateInit. onStart restyles the status bar each
 * time unless the subclass opts out. Each resume schedules a notification-permission check on
 * mHandler, and that check can show a rationale dialog leading to the app's settings page.
 * Teardown runs release() once, from onPause when finishing or else from onDestroy; it closes
 * dialogs, pending callbacks and the toast, detaches the presenter and unregisters the activity.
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
 * Base of every screen: a presenter [P] bound to the view [V] the screen implements, and a view
 * binding [B] as its content. The presenter is created and attached before the binding is
 * inflated, and both exist before [onCreateInit] runs.
 */
abstract class BaseActivity<V, P : BasePresenter<V>, B : ViewBinding> : AppCompatActivity() {
    /**
     * An alias of this typed as the generic base, handed to ARouter, ActivityTaskManager, the
     * loading dialog and AndPermission.
     */
    val mActivity: BaseActivity<V, P, B> = this
    lateinit var mPresenter: P
    lateinit var mBind: B
    /**
     * Created on first use, which is normally the first onStart through handleStatusBar.
     */
    val immersionBar: ImmersionBar by lazy { ImmersionBar.with(this) }
    private var loadingDialog: LoadingDialog? = null
    /**
     * Bound to the main looper; it holds the delayed notification check and tasks posted by
     * runOnUIThread, and release clears all of them at once.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private var permissionDialogUtils: ConfirmDialogUtils? = null
    /**
     * Set at the end of release; after that, release returns at once.
     */
    private var isDestroyedNow = false

    protected abstract fun initViewBinding(): B

    protected abstract fun createPresenter(): P

    protected abstract fun onCreateInit(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!setMyCurrentActivityOrientation()) {
            // Portrait is forced unless the subclass hook returns true.
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        }
        // Applies for as long as this window is shown, on every screen built on this base.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setMyCurrentActivityTheme()
        // Fills the router-injected fields from the intent extras before the presenter exists, so
        // they are ready when createPresenter and onCreateInit run.
        ARouter.getInstance().inject(mActivity)
        // Registered here; removed again by release or finish.
        ActivityTaskManager.getInstance().pushActivity(mActivity)
        mPresenter = createPresenter()
        // The unchecked cast requires every subclass to implement V.
        @Suppress("UNCHECKED_CAST")
        mPresenter.attachView(this as V)
        // Made before onCreateInit so a subclass can call showLoadingProgress during its setup.
        loadingDialog = LoadingDialog.Builder(mActivity).create()
        mBind = initViewBinding()
        // The content view is set before onCreateInit, so the binding's views are attached when
        // the subclass starts using them.
        setContentView(mBind.root)
        onCreateInit(savedInstanceState)
    }

    private fun handleStatusBar() {
        // reset() discards whatever another screen set on the bar. Then the bar is white with dark
        // icons, and the content is laid out below it.
        if (!setMyCurrentStatusBar()) {
            immersionBar.reset().fitsSystemWindows(true, R.color.white).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        }
    }

    override fun onStart() {
        // Styled before super.onStart on every start, so returning to the screen restores the
        // status bar after another screen changed it.
        handleStatusBar()
        super.onStart()
    }

    /**
     * Runs at most once, from onPause while finishing or from onDestroy, whichever comes first.
     * (Not named destroy: Context has a destroy() of its own since API 35.)
     */
    private fun release() {
        if (isDestroyedNow) {
            return
        }
        if (loadingDialog != null) {
            // The dialog is cancelled and then nulled, so later showLoadingProgress or
            // dismissLoadingProgress calls do nothing.
            loadingDialog!!.cancel()
            loadingDialog = null
        }
        // Drops the pending notification check and any posted runOnUIThread tasks, so none runs on
        // a torn-down screen.
        mHandler.removeCallbacksAndMessages(null)
        MidarelToast.getInstance().cancelToast()
        if (permissionDialogUtils != null) {
            permissionDialogUtils!!.destroy()
        }
        // The presenter gets onDestroy while it still holds the view, and is detached only
        // afterwards.
        mPresenter.onDestroy()
        mPresenter.detachView()
        ActivityTaskManager.getInstance().popActivity(this)
        isDestroyedNow = true
    }

    override fun onDestroy() {
        // Runs before super.onDestroy so the presenter and dialogs close while the activity is
        // still valid; if onPause already released, this returns at once.
        release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (permissionDialogUtils != null && permissionDialogUtils!!.isShowing()) {
            // No new check while the rationale is on screen, so it is not stacked on return from
            // Settings.
            return
        }
        // Notification permission is checked again 1 s after each resume; onPause cancels it.
        mHandler.postDelayed(notificationsTask, 1000)
    }

    override fun onPause() {
        super.onPause()
        // A check scheduled by onResume that has not fired yet is dropped here. When the screen is
        // finishing, everything is released here and not left for onDestroy.
        mHandler.removeCallbacks(notificationsTask)
        if (isFinishing) {
            release()
        }
    }

    /**
     * Runs [task] at once on the main thread, else posts it there.
     */
    @Synchronized
    fun runOnUIThread(task: Runnable) {
        // On the main thread the task runs synchronously; from any other thread it is queued on
        // mHandler, where release can still drop it before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            mHandler.post(task)
        }
    }

    private val notificationsTask: Runnable = Runnable {
        // The rationale callback hands the request's executor to showRationaleDialog, so the
        // dialog's buttons decide whether the request goes on.
        AndPermission.with(mActivity).notification().permission().rationale { _, _, executor -> showRationaleDialog(executor) }.onGranted {
        }.onDenied {
        }.start()
    }

    internal fun showRationaleDialog(executor: RequestExecutor?) {
        // The dialog is built once per screen and reused. Title and logo are set only here, while
        // the message, buttons and a listener bound to the current executor are set on every call.
        if (permissionDialogUtils == null) {
            permissionDialogUtils = ConfirmDialogUtils(mActivity)
            permissionDialogUtils!!.setTitle(R.string.permission_tip.toStringValue()).setLogoImageResource(R.drawable.icon_vector_dialog_alert).setTitleTextSize(20f).setMessageVisible(true)
        }
        permissionDialogUtils!!.setMessage(R.string.notification_prompt.toStringValue()).setCancelText(R.string.cancel.toStringValue()).setConfirmText(R.string.go_setting.toStringValue()).setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                permissionDialogUtils?.dismiss()
                // Cancelling the executor ends the pending permission request.
                executor?.cancel()
            }

            override fun onConfirmClick() {
                val intent = Intent()
                // Opens this app's own page in the system settings, where notifications can be
                // switched on.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", ContextUtils.getContext().packageName, null)
                startActivity(intent)
                permissionDialogUtils?.dismiss()
                // Resumes the permission request once the settings screen is open.
                executor?.execute()
            }
        })
        permissionDialogUtils!!.show()
    }

    override fun finish() {
        super.finish()
        // The closing slide is set after super.finish so it applies to this exit.
        overridePendingTransition(R.anim.slide_out, R.anim.slide_right)
        ActivityTaskManager.getInstance().popActivity(this)
    }

    override fun startActivity(intent: Intent) {
        // An activity already in the stack is brought forward rather than made again; its new
        // intent arrives through onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        super.startActivity(intent)
        // Called right after starting, so the slide replaces the default transition for this
        // launch.
        overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // startActivityForResult does not pass through the startActivity override, so the flag and
        // slide are repeated here.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Later getIntent calls see the newest extras.
        setIntent(intent)
        // The same opening slide is used when an existing instance is brought forward.
        overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }

    /**
     * 以新任务方式启动[intent]
     */
    fun startActivityNewTask(intent: Intent) {
        // Calls super.startActivity directly, so the override's REORDER_TO_FRONT flag is not added
        // alongside NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_left, R.anim.slide_out)
    }

    /**
     * Shows the shared loading dialog; also used by pop-ups working for this screen.
     */
    fun showLoadingProgress() {
        loadingDialog?.show()
    }

    fun dismissLoadingProgress() {
        // Hides the dialog without cancelling it, so it can be shown again.
        loadingDialog?.dismiss()
    }

    /**
     * Stops the loading dialog for good when its owner is torn down (cancel, not just dismiss).
     */
    fun cancelProgress() {
        loadingDialog?.cancel()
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
     * 默认false，true，则原状态（子类自己设置状态栏）
     */
    protected open fun setMyCurrentStatusBar(): Boolean {
        return false
    }

    /**
     * Each result reaches the activity first and is then repeated to every fragment in
     * supportFragmentManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to every attached fragment whatever the request code; each
        // fragment filters its own requests.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
