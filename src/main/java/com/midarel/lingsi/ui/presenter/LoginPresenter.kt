/*
 * Drives a phone-number login screen. It checks the phone number, requests an SMS verify code, and
 * runs a 59-second countdown that the view shows. It then logs in through a chain of requests that
 * ends in an alarm config, saves the results and opens the main screen. initData must run first,
 * because it sets mActivity, which the privacy dialog, the permission request and the agreement
 * intents all use. A first launch is gated by the privacy dialog. The shared countdown Disposable
 * is stopped by a failed code request, onDestroy and a base-URL change.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Html

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.PathConst
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.iwidget.IOnStart
import com.midarel.common.manger.ActivityTaskManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmConfigInfo
import com.midarel.common.server.bean.UserMerchantRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.ui_common.ui_h5.CommonH5Activity
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.PrivacyAgreementDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.ILoginView
import com.tencent.bugly.beta.Beta

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.concurrent.TimeUnit

class LoginPresenter : BasePresenter<ILoginView>(), IOnStart {
    /**
     * Empty phones and phones whose length is not 11 are rejected before any network call.
     * Otherwise the view's countdown and this presenter's timer both start before the request is
     * sent, so a failed request has to undo them in onErrorMsg.
     */
    fun getVerifyCode(phone: String) {
        if (phone.isEmpty()) {
            view.toastShort(R.string.please_input_phone_warn.toStringValue())
            view.resetVerifyState()
            return
        } else if (phone.length != 11) {
            view.toastShort(R.string.invalid_phone.toStringValue())
            view.resetVerifyState()
            return
        }
        view.startCountDown()
        startCountDown()
        RetrofitServiceHelper.getInstance().getVerityCode(phone, Locale.getDefault().country).doOnSubscribe {
            view.showProgressDialog()
        }.doFinally {
            // doFinally can run after the view has detached, so the dialog is dismissed only while
            // a view is attached.
            if (isAttachedView) {
                view.dismissProgressDialog()
            }
        }.subscribe(object : CityObserver<HttpResult<Any>>(this@LoginPresenter) {
            override fun onCompleted(data: HttpResult<Any>) {
                view.toastShort(R.string.verify_code_send_success.toStringValue())
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.toastShort(errorMsg)
                // Stops the timer and resets the button, so the user can ask for a new code at
                // once instead of waiting out the 59 seconds.
                cancelCountDown()
            }

        })
    }

    /**
     * Start of the countdown. Interval ticks 0, 1, 2 … map to 59, 58, 57 …, and takeWhile stops at
     * 0, so updateCountDown gets 59 down to 1, one value per second, with the first after one
     * second.
     */
    private val count = 59L

    /**
     * Assigned only in initData. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity

    /**
     * Assigned only by startCountDown, so cancelCountDown checks isInitialized because it can run
     * before any countdown has started.
     */
    private lateinit var countDownObservable: Disposable

    /**
     * Built on first access, after initData has set mActivity. The HTML text carries links to the
     * service and privacy agreement URLs. The destroy call in onDestroy also counts as an access,
     * so it builds the dialog even when the user had already agreed.
     */
    private val privacyAgreementDialogUtils: PrivacyAgreementDialogUtils by lazy {
        val spanned = Html.fromHtml("亲爱的用户，感谢您对灵思一直以来的信任！" +
                "<br><br>我们非常重视用户个人信息保护，并据相关法律法规要求制定了 <a href=\"${PathConst.serverAgreementUrl}\">" +
                "《用户服务协议》</a>、<a href=\"${PathConst.privacyAgreementUrl}\">《隐私协议》</a>，请您在点击同意前仔细阅读并充分理解相关条款，尤其是以颜色或加粗进行标识的重要条款。同时我们在此特别您说明如下：" +
                "<br><br>1、为向您提供相关基本业务功能，我们会收集、处理您必要的个人信息；" +
                "<br>2、为了向您提供更契合您需求的页面展示、产品或服务，您需要授权我们获取您的位置、拍照、录音、拨打电话、存储权限，您有权拒绝授权，拒绝授权后会影响您使用我们提供的基本业务功能；" +
                "<br>3、我们会采取业界最先进的安全措施保护您的信息安全；<br>4、未经您同意，我们不会从第三方获取、共享或向其提供您的信息;<br>5、您可以查询、更正、删除您的个人信息。" +
                "<br><br>如您对以上协议有任何疑问，您可以通过以上协议中披露的联系方式与我们取得联系。如您同意以上协议内容，请点击“同意”并开始使用我们的产品和服务！")
        PrivacyAgreementDialogUtils(mActivity).setMessage(spanned)
    }

    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        // When nothing is stored, null ids are passed through to the logo lookup.
        val merchantId = if (PreferenceManager.merchantInfo != null) PreferenceManager.merchantInfo!!.id else null
        val userId = if (PreferenceManager.userInfo != null) PreferenceManager.userInfo!!.id else null
        val logoUrl = PreferenceManager.getMerchantLogoUrl(userId, merchantId)
        val systemLogoUrl = PreferenceManager.getSystemLogoUrl()
        view.loadLogo(logoUrl, systemLogoUrl)

        // The dialog appears only until the user agrees once. After that the saved login name is
        // filled in and the upgrade check runs straight away.
        if (!PreferenceManager.isAgreePrivacyAgreement) {

            privacyAgreementDialogUtils.setClickListener(object : PrivacyAgreementDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    privacyAgreementDialogUtils.dismiss()
                    // Cancelling closes this activity and exits the whole app, so the screen
                    // cannot be used without agreeing.
                    finishAc(mActivity)
                    ActivityTaskManager.getInstance().AppExit(mActivity)
                }

                override fun onConfirmClick() {
                    // The agreement is saved before the upgrade check and the permission request,
                    // so neither the dialog nor this path shows again on a later launch. This path
                    // does not fill in the last login name.
                    PreferenceManager.isAgreePrivacyAgreement = true
                    Beta.checkUpgrade(false, false)
                    requestPermission()
                    privacyAgreementDialogUtils.dismiss()
                }

            }).show()
        } else {
            view.setLastLoginName(PreferenceManager.getLoginUserName())
            Beta.checkUpgrade(false, false)
        }


    }


    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * Stops any running countdown and releases the dialog when the screen is destroyed.
     */
    override fun onDestroy() {
        cancelCountDown()
        privacyAgreementDialogUtils.destroy()
    }

    /**
     * Emits on the main thread. The error path and the completion path both reset the verify
     * button and dispose the field, which subscribe has already assigned by the time the first
     * tick arrives one second later.
     */
    private fun startCountDown() {
        countDownObservable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map { count - it }
                .takeWhile { it > 0 }
                .subscribe({
                    if (isAttachedView) {
                        view.updateCountDown(it)
                    }
                }, {
                    if (isAttachedView) {
                        view.resetVerifyState()
                    }
                    countDownObservable.dispose()
                }, {
                    if (isAttachedView) {
                        view.resetVerifyState()
                    }
                    countDownObservable.dispose()
                })
    }


    private fun cancelCountDown() {
        if (this::countDownObservable.isInitialized) {
            countDownObservable.dispose()
        }
        if (isAttachedView) {
            view.resetVerifyState()
        }
    }

    fun login(phone: String, code: String) {
        // Snapshots taken before the attempt, so onErrorMsg can put the previous session back.
        val lastLoginName = PreferenceManager.getLoginUserName()
        if (isAttachedView) {
            view.showProgressDialog()
        }
        val tempToken = PreferenceManager.getToken()
        val tempMInfo = PreferenceManager.merchantInfo
        val tempUserInfo = PreferenceManager.userInfo
        val tempHasAdminIdentity = PreferenceManager.hasAdminIdentity()
        // The stored token and merchant are cleared before the chain starts and are restored only
        // if it fails.
        PreferenceManager.clearMerchantInfo()
        PreferenceManager.clearToken()
        var tempUserMerchantRsp: UserMerchantRsp? = null
        RetrofitServiceHelper.getInstance().login(phone, code, PreferenceManager.getClientId())
                .flatMap {
                    it.data?.token?.let { it1 ->
                        RetrofitServiceHelper.getInstance().selectMerchant("Bearer $it1")
                    }
                }.flatMap {
                    val simpleMerchantInfo = it.data
                    if (simpleMerchantInfo != null) {
                        // The token from selectMerchant is saved before the user-merchant info
                        // request is made.
                        PreferenceManager.saveToken(simpleMerchantInfo.token)
                        RetrofitServiceHelper.getInstance().userMerchantInfo
                    } else null
                }.flatMap {
                    val userMerchantRsp = it.data
                    // Kept in a captured local because the chain's final value is the alarm
                    // config, and the user and merchant data are saved only once the whole chain
                    // has succeeded.
                    tempUserMerchantRsp = userMerchantRsp
                    RetrofitServiceHelper.getInstance().sensorDeviceConfig
                }
                .flatMap {
                    val deviceConfigBean = it.data
                    if (deviceConfigBean != null) {
                        PreferenceManager.saveSensorDeviceConfig(deviceConfigBean)
                        RetrofitServiceHelper.getInstance().cameraCapturesConfig
                    } else {
                        null
                    }
                }
                .flatMap {
                    val cameraCapturesConfig = it.data
                    if (cameraCapturesConfig != null) {
                        PreferenceManager.saveCameraCapturesConfig(cameraCapturesConfig)
                        RetrofitServiceHelper.getInstance().alarmConfig

                    } else {
                        null
                    }
                }.compose(applySchedulers()).subscribe(object : CityObserver<HttpResult<AlarmConfigInfo>>(this@LoginPresenter) {


                    override fun onCompleted(data: HttpResult<AlarmConfigInfo>) {
                        view.dismissProgressDialog()
                        val alarmConfigInfo = data.data
                        // When the alarm config is null, nothing is saved and the screen stays
                        // open with the dialog dismissed.
                        if (alarmConfigInfo != null) {
                            PreferenceManager.saveAlarmConfig(alarmConfigInfo)
                            // The admin flag, permission codes, merchant, user, login name and
                            // service info are stored only at this point. Service info is removed
                            // when the response has no tel, so a value from an earlier session is
                            // not kept.
                            tempUserMerchantRsp?.let {
                                PreferenceManager.saveAdminIdentity(it.admin)
                                PermissionHelper.savePermission(it.permissionCodes)
                                PreferenceManager.saveMerchantInfo(it.merchant)
                                PreferenceManager.saveUserInfo(it.user)
                                PreferenceManager.saveLoginUserName(phone)
                                val serviceTel = it.serviceTel
                                if (serviceTel != null) {
                                    PreferenceManager.saveServiceInfo(serviceTel)
                                } else {
                                    PreferenceManager.removeServiceInfo()
                                }
                            }
                            // The main screen is opened by route path with an empty Bundle, and
                            // the login view is finished.
                            startActivity("/linsDeploy/lins_deploy/ui/activity/MainActivity", Bundle(), mActivity)
                            view.finishAc()
                        }

                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        view.dismissProgressDialog()
                        // Restore the session that was active before this login attempt
                        tempToken?.let {
                            PreferenceManager.saveToken(it)
                        }
                        tempMInfo?.let {

                            PreferenceManager.saveMerchantInfo(it)
                        }
                        tempUserInfo?.let {
                            PreferenceManager.saveUserInfo(it)
                        }
                        // The admin flag and login name are restored unconditionally. Token,
                        // merchant and user are restored only if they existed before the attempt.
                        PreferenceManager.saveAdminIdentity(tempHasAdminIdentity)
                        PreferenceManager.saveLoginUserName(lastLoginName)
                        view.toastShort(errorMsg)
                    }
                })
    }

    fun toPrivacyAgreementDetail() {
        // Opens the shared H5 activity on the privacy agreement URL with a localized title.
        val intent = Intent(mActivity, CommonH5Activity::class.java)
        intent.putExtra("extra_url", PathConst.privacyAgreementUrl)
        intent.putExtra("extra_title", R.string.privacy_agreement_title.toStringValue())
        view.startAC(intent)
    }

    fun toServerAgreementDetail() {
        val intent = Intent(mActivity, CommonH5Activity::class.java)
        intent.putExtra("extra_url", PathConst.serverAgreementUrl)
        intent.putExtra("extra_title", "用户服务协议")
        view.startAC(intent)
    }

    fun checkLoginBtnEnable(
            phone: String,
            code: String,
            isProtocolIvSelected: Boolean
    ): Boolean {
        // The button is enabled only when both fields are non-blank, the agreement box is ticked
        // and the phone has exactly 11 characters. For example, a 10-character phone gives false
        // even with a code entered.
        return !(phone.isBlank() || code.isBlank() || !isProtocolIvSelected || phone.length != 11)
    }

    fun doSaveMyBaseUrl(text: String?) {
        // Saves the typed text as base URL type 1. Any running countdown is then stopped and the
        // verify state reset, so a code can be requested against the new server.
        RetrofitServiceHelper.getInstance().saveBaseUrlType(1, text)
        view.dismissLoginDialog()
        cancelCountDown()
        view.resetVerifyState()
    }

    fun doMyBaseUrl() {
        // Prefills the dialog with the base URL stored earlier.
        view.showMyBaseUrlDialog(PreferenceManager.getMyBaseUrl())
    }
    fun requestPermission() {
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        // Asks for location and storage permissions. Both result callbacks are empty, so granting
        // or refusing changes nothing in this presenter.
        devicePermissionHelper.requestPermissions(arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        ), {
        }, {
        })
    }

}
