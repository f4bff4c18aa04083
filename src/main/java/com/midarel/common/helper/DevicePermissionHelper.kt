/*
 * Asks for Android runtime permissions through AndPermission on behalf of one activity, and
 * explains them with a confirm dialog. The constructor builds a single ConfirmDialogUtils that
 * later prompts reuse, so each prompt resets the dialog's message, button texts and click listener
 * before showing it. A request runs the library's rationale step through that dialog and calls the
 * grant callback on success. On denial, it either offers the app settings screen, when the user
 * has blocked further prompts, or passes the denied list straight to the deny callback.
 */
package com.midarel.common.helper

import android.app.Activity
import com.midarel.common.R
import com.midarel.common.utils.MyPermissionManager
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.yanzhenjie.permission.AndPermission
import java.lang.ref.WeakReference

class DevicePermissionHelper(private val mActivity: Activity) {
    /**
     * Starts as the storage group and is overwritten with each requested array, then later with
     * the denied list.
     */
    private var requestPermissions = com.yanzhenjie.permission.runtime.Permission.Group.STORAGE
    /**
     * Lazily wraps the activity; the first read happens in init, and each use checks get() for
     * null before touching the activity.
     */
    private val reference: WeakReference<Activity> by lazy {
        WeakReference<Activity>(mActivity)
    }
    private var permissionDialogUtils: ConfirmDialogUtils? = null

    init {
        val activity = reference.get()
        if (activity != null) {
            // Not cancelable by back or outside touch, so the prompt closes only through one of
            // its two buttons.
            permissionDialogUtils = ConfirmDialogUtils(activity)
                .setTitle(R.string.permission_tip.toStringValue())
                .setTitleTextSize(20f).setMessageVisible(true)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
        }
    }

    // The form the callers' trailing lambda binds to: it runs once the permissions are granted.
    fun requestPermissions(permissions: Array<String>, onGrantedListener: () -> Unit) =
        requestPermissions(permissions, onGrantedListener, null)

    /**
     * If the activity reference is cleared, the call returns without starting a request or calling
     * either listener.
     */
    fun requestPermissions(
        permissions: Array<String>,
        onGrantedListener: (() -> Unit)?,
        onDeniedListener: ((MutableList<String>) -> Unit)? = null
    ) {
        this.requestPermissions = permissions
        val activity = reference.get()
        if (activity != null) {
            AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .rationale { _, permissionList, executor ->
                    val stringBuilder = StringBuilder()
                    permissionList.forEach {
                        stringBuilder.append(it)
                        stringBuilder.append(",")
                    }

                    // Confirm resumes the paused request with executor.execute() and cancel aborts
                    // it with executor.cancel(); both then dismiss the dialog.
                    permissionDialogUtils?.setMessage(R.string.permission_descript.toStringValue())
                        ?.setConfirmText("同意")
                        ?.setCancelText("拒绝")
                        ?.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                            override fun onCancelClick() {
                                executor.cancel()
                                permissionDialogUtils?.dismiss()
                            }

                            override fun onConfirmClick() {
                                executor.execute()
                                permissionDialogUtils?.dismiss()
                            }

                        })
                        ?.show()

                }
                .onGranted {
                    onGrantedListener?.invoke()
                }
                .onDenied {
                    // Permissions the user has blocked from further system prompts cannot be asked
                    // for again here, so the dialog points to the app settings screen instead.
                    if (AndPermission.hasAlwaysDeniedPermission(activity, it)) {
                        // 这些权限被用户总是拒绝。
                        val permissionTips = MyPermissionManager.getPermissionTips(it)
                        permissionDialogUtils?.setConfirmText("同意")
                            ?.setCancelText("拒绝")
                            ?.setTitle(R.string.permission_tip.toStringValue())
                            ?.setTitleTextSize(20f)
                            ?.setMessageVisible(true)
                            ?.setMessage(permissionTips + R.string.permission_check.toStringValue())
                            ?.setClickListener(object :
                                ConfirmDialogUtils.DialogClickListener {
                                override fun onCancelClick() {
                                    // Only the cancel button reports the denial; choosing settings
                                    // calls neither listener, so the caller gets no result from
                                    // that path.
                                    requestPermissions = it.toTypedArray()
                                    permissionDialogUtils?.dismiss()
                                    if (onDeniedListener != null) {
                                        onDeniedListener.invoke(it)
                                    }
                                }

                                override fun onConfirmClick() {
                                    permissionDialogUtils?.dismiss()
                                    MyPermissionManager.startAppSetting(activity)
                                }
                            })
                            ?.show()
                    } else {
                        // Permissions still open to prompting skip the dialog and go straight to
                        // the deny callback.
                        requestPermissions = it.toTypedArray()
                        if (onDeniedListener != null) {
                            onDeniedListener.invoke(it)
                        }
                    }
                }
                .start()
        }
    }
}
