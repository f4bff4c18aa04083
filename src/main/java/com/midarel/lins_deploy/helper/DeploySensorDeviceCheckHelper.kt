/*
 * Runs a status check on a sensor after it is deployed. It polls the server for the device status
 * through HandlerDeployCheck, and when polling ends it either reports success or shows a failure
 * dialog that gives the reasons. The host must call registerDeploySensorDeviceCheckHelper first,
 * because each poll passes the lateinit presenter to CityObserver. It then calls startCheckTask
 * for each attempt and unRegisterDeploySensorDeviceCheckHelper when done. A single lazily built
 * dialog is reused, and each run rewires its buttons to send the user's choice back to the
 * listener.
 */
package com.midarel.lins_deploy.helper

import android.os.Looper
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.handler.HandlerDeployCheck
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeviceInfoBean
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.widgets.ConfirmDialogUtils

/**
 * Owns one dialog and one handler for the activity it is built with, so overlapping checks share
 * them.
 */
class DeploySensorDeviceCheckHelper(private val mActivity: AppCompatActivity) {
    private lateinit var mPresenter: BasePresenter<*>
    /**
     * Must run before startCheckTask: mPresenter is lateinit and is first read when a poll
     * subscribes, so a missing call throws UninitializedPropertyAccessException.
     */
    fun registerDeploySensorDeviceCheckHelper(presenter: BasePresenter<*>) {
        mPresenter = presenter
    }

    /**
     * Reading checkDialog here builds the lazy dialog if no check ever created it, so that it can
     * be destroyed.
     */
    fun unRegisterDeploySensorDeviceCheckHelper() {
        checkHandler.removeCallbacksAndMessages(null)
        checkDialog.destroy()
    }

    /**
     * onStart fires at the start of every run. onSuccess receives "NORMAL" after a normal status,
     * or currentStatus when force deploy is pressed. onReStart comes from whichever button means
     * retry. onCancel can only come from the cancel button when the user has no force-deploy
     * permission.
     */
    interface OnDeploySensorDeviceCheckHelperListener {
        fun onStart()
        fun onSuccess(currentStatus: String)
        fun onReStart()
        fun onCancel()
    }

    private var mListener: OnDeploySensorDeviceCheckHelperListener? = null
    /**
     * Each run overwrites this. Server updatedTime values are compared against it to ignore
     * statuses reported before the run began.
     */
    private var requestTime: Long = 0
    private val checkHandler = HandlerDeployCheck(
        Looper.getMainLooper()
    )
    /**
     * Only onFinish writes this, and only when a fresh status arrived, so it is never reset
     * between runs. A later run that receives nothing keeps the status from the earlier run.
     */
    private var currentStatus: String = "DISCONNECT"
    /**
     * Shared settings are applied once. The buttons, message and help-link visibility are set
     * again on each run, because the same instance and its old settings carry over.
     */
    private val checkDialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
            .setTitle("安装检测失败")
            .setTitleTextSize(20f)
            .setMessageVisible(true)
            .setContentHelpText("查看修复说明")
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
    }

    fun startCheckTask(
        deployCheckResultBean: DeployCheckResultBean,
        currentTime: Long,
        listener: OnDeploySensorDeviceCheckHelperListener
    ) {
        mListener = listener
        requestTime = currentTime
        // With force-deploy permission, confirm accepts the device as deployed with its last
        // status and cancel retries. Without it, confirm retries and cancel aborts. Dismissal
        // happens before the callback except for force deploy.
        if (PermissionHelper.getPermission().deviceForceDeploy) {
            checkDialog
                .setConfirmText("强制部署")
                .setCancelVisible(true)
                .setCancelText("返回重试")
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onConfirmClick() {
                        if (mListener != null) {
                            mListener!!.onSuccess(currentStatus)
                        }
                        checkDialog.dismiss()
                    }

                    override fun onCancelClick() {
                        checkDialog.dismiss()
                        if (mListener != null) {
                            mListener!!.onReStart()
                        }
                    }
                })
        } else {
            checkDialog
                .setConfirmText("返回重试")
                .setCancelVisible(true)
                .setCancelText("取消")
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onConfirmClick() {
                        checkDialog.dismiss()
                        if (mListener != null) {
                            mListener!!.onReStart()
                        }
                    }

                    override fun onCancelClick() {
                        checkDialog.dismiss()
                        if (mListener != null) {
                            mListener!!.onCancel()
                        }
                    }
                })
        }
        // Fires only after the dialog has been wired for this run, and before any polling.
        mListener?.onStart()
        // A new local for each call, so every run starts with no state. onNext writes it and
        // onFinish reads it through the closure.
        var currentDeviceState: DeviceInfoBean? = null
        checkHandler.removeAllMessage()
        // Re-initialised after clearing on each call, so the dealMessage callbacks below belong
        // only to this run.
        checkHandler.init(3000, 5)
        checkHandler.dealMessage(3, object : HandlerDeployCheck.OnMessageDeal {
            override fun onNext() {
                // Each poll queries the status for the bean's sn. Results arrive asynchronously
                // through CityObserver, which is bound to the registered presenter.
                RetrofitServiceHelper.getInstance()
                    .getSensorStatus(deployCheckResultBean.sn)
                    .subscribe(object : CityObserver<HttpResult<DeviceInfoBean>>(mPresenter) {
                        override fun onCompleted(t: HttpResult<DeviceInfoBean>) {
                            // Example: with requestTime 1000, a status with updatedTime 999 is
                            // ignored, while 1000 or later is kept.
                            if (t.data != null) {
                                // Only a status reported at or after the request time counts (and
                                // is kept for onFinish), so a status left over from before this
                                // check started can neither end it early nor decide its outcome.
                                if (t.data!!.updatedTime - requestTime >= 0) {
                                    currentDeviceState = t.data
                                    LogUtils.loge("onNext -- updatedTime = ${t.data!!.updatedTime},requestTime = $requestTime")
                                    if ("NORMAL" == t.data!!.status) {
                                        // A NORMAL status during polling stops further polls and
                                        // reports success at once, without waiting for onFinish.
                                        checkHandler.removeAllMessage()
                                        mListener?.onSuccess("NORMAL")
                                    }
                                }
                            }
                        }

                        // A failed request leaves currentDeviceState unchanged, so onFinish judges
                        // by the last fresh status, if any.
                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {

                        }

                    })
            }

            override fun onFinish() {
                // Keeps the last polled status so the force-deploy confirm button can pass it to
                // onSuccess. If no poll returned a status from after the request time,
                // currentStatus stays at its prior value, initially "DISCONNECT".
                currentDeviceState?.let { currentStatus = it.status }
                // Runs once the handler's polling ends. A null state (no status received since the
                // request time) or an unknown status falls through to the else branch.
                when (currentDeviceState?.status) {
                    "NORMAL" -> {
                        // No reason is recorded when the device is normal.
                        deployCheckResultBean.forceDeployReasonStr = null
                        checkHandler.removeAllMessage()
                        mListener?.onSuccess("NORMAL")
                    }
                    "ALARM" -> {
                        // Builds the message from the header plus every alarm reason joined with
                        // commas.
                        val strBuilder = StringBuilder("设备预警中，原因如下：\n")
                        currentDeviceState?.appState?.alarmState?.let {
                            it.values.forEach {
                                strBuilder.append(it)
                                strBuilder.append(",")
                            }
                        }
                        // Removes the trailing comma. Example: reasons a and b give "header\na,b".
                        // With no reasons the header's own newline is removed instead.
                        strBuilder.deleteCharAt(strBuilder.length - 1)
                        // The reason is stored on the caller's bean as well as shown in the
                        // dialog.
                        deployCheckResultBean.forceDeployReasonStr = strBuilder.toString()
                        checkDialog.setMessage(deployCheckResultBean.forceDeployReasonStr!!)

                        // Stays empty, which hides the help link, when the config, its category
                        // map or the entry for this category is missing.
                        var fixSpecificationUrl = ""
                        PreferenceManager.sensorDeviceConfig?.deviceCategory?.let {
                            // Safe to force-unwrap here, since a status matched this branch.
                            it[currentDeviceState!!.category]?.let { config ->
                                fixSpecificationUrl = config.fixSpecificationUrl
                            }
                        }
                        if (TextUtils.isEmpty(fixSpecificationUrl)) {
                            checkDialog.setContentHelpVisible(false)
                        } else {
                            checkDialog.setContentHelpVisible(true)
                            // The listener captures this run's URL and replaces any listener set
                            // by an earlier run.
                            checkDialog.setExtraClickListener(object : ConfirmDialogUtils.DialogExtraClickListener {
                                override fun onExtraInfoClick(extraTag: String) {
                                    AppUtils.openNetPage(
                                        mActivity,
                                        fixSpecificationUrl
                                    )
                                }
                            })
                        }
                        checkDialog.show()
                    }
                    "DANGER" -> {
                        // Same steps as the ALARM branch, but the reasons come from dangerState.
                        val strBuilder = StringBuilder("设备隐患中，原因如下：\n")
                        currentDeviceState?.appState?.dangerState?.let {
                            it.values.forEach {
                                strBuilder.append(it)
                                strBuilder.append(",")
                            }
                        }
                        // Removes the trailing comma, or the header's newline when there are no
                        // reasons.
                        strBuilder.deleteCharAt(strBuilder.length - 1)
                        deployCheckResultBean.forceDeployReasonStr = strBuilder.toString()
                        checkDialog.setMessage(deployCheckResultBean.forceDeployReasonStr!!)

                        var fixSpecificationUrl = ""
                        PreferenceManager.sensorDeviceConfig?.deviceCategory?.let {
                            // Looks up the repair guide for the device's category, as in the ALARM
                            // branch.
                            it[currentDeviceState!!.category]?.let { config ->
                                fixSpecificationUrl = config.fixSpecificationUrl
                            }
                        }
                        if (TextUtils.isEmpty(fixSpecificationUrl)) {
                            checkDialog.setContentHelpVisible(false)
                        } else {
                            checkDialog.setContentHelpVisible(true)
                            checkDialog.setExtraClickListener(object : ConfirmDialogUtils.DialogExtraClickListener {
                                override fun onExtraInfoClick(extraTag: String) {
                                    AppUtils.openNetPage(
                                        mActivity,
                                        fixSpecificationUrl
                                    )
                                }
                            })
                        }
                        checkDialog.show()
                    }
                    "ISOLATION" -> {
                        // Isolation uses a fixed reason and has no help link.
                        deployCheckResultBean.forceDeployReasonStr = "设备处于隔离中"
                        checkDialog.setMessage(deployCheckResultBean.forceDeployReasonStr!!)
                        checkDialog.setContentHelpVisible(false)
                        checkDialog.show()
                    }
                    "FAULT" -> {
                        // Same steps as the ALARM branch, but the reasons come from faultState.
                        val strBuilder = StringBuilder("设备故障中，原因如下：\n")
                        currentDeviceState?.appState?.faultState?.let {
                            it.values.forEach {
                                strBuilder.append(it)
                                strBuilder.append(",")
                            }
                        }
                        // Removes the trailing comma, or the header's newline when there are no
                        // reasons.
                        strBuilder.deleteCharAt(strBuilder.length - 1)
                        deployCheckResultBean.forceDeployReasonStr = strBuilder.toString()
                        checkDialog.setMessage(deployCheckResultBean.forceDeployReasonStr!!)

                        var fixSpecificationUrl = ""
                        PreferenceManager.sensorDeviceConfig?.deviceCategory?.let {
                            // Looks up the repair guide for the device's category, as in the ALARM
                            // branch.
                            it[currentDeviceState!!.category]?.let { config ->
                                fixSpecificationUrl = config.fixSpecificationUrl
                            }
                        }
                        if (TextUtils.isEmpty(fixSpecificationUrl)) {
                            checkDialog.setContentHelpVisible(false)
                        } else {
                            checkDialog.setContentHelpVisible(true)
                            checkDialog.setExtraClickListener(object : ConfirmDialogUtils.DialogExtraClickListener {
                                override fun onExtraInfoClick(extraTag: String) {
                                    AppUtils.openNetPage(
                                        mActivity,
                                        fixSpecificationUrl
                                    )
                                }
                            })
                        }
                        checkDialog.show()
                    }
                    else -> {
                        // With no usable status the reason is cleared, so a force deploy from this
                        // dialog carries none. The fixed message replaces any reasons left from an
                        // earlier run.
                        deployCheckResultBean.forceDeployReasonStr = null
                        checkDialog.setMessage("配置后，未收到设备更新数据，请按设备自检后重试")
                        checkDialog.setContentHelpVisible(false)
                        checkDialog.show()
                    }
                }
            }

        })
    }
}
