/*
 * Drives a biometric-login screen. initData stores the activity and shows a logo. doLogin runs a
 * chain of requests: login, user/merchant info, sensor-device config, camera-captures config, then
 * alarm config. Each step saves the previous response through PreferenceManager. On success it
 * moves to the main page; on error it restores the token and merchant info that were held before
 * the attempt. The navigation methods use context, so initData must run first.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmConfigInfo
import com.midarel.common.server.bean.DeviceConfigBean
import com.midarel.common.server.bean.UserMerchantRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.ui.imainviews.IFingerIdentificationActivityView
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

class FingerIdentificationActivityPresenter : BasePresenter<IFingerIdentificationActivityView>() {
    /**
     * Set only in initData; doLoginByMobile and doMainPage read it, so calling them before
     * initData throws UninitializedPropertyAccessException.
     */
    public lateinit var context: AppCompatActivity

    override fun initData(context: AppCompatActivity?) {
        // A null activity throws here rather than being stored.
        this.context = context!!
        initImage()
    }

    /**
     * The merchant logo path is looked up by the stored user and merchant ids, so it depends on a
     * prior login having saved both.
     */
    private fun initImage() {
        val loginUserInfo = PreferenceManager.userInfo
        val loginMerchantInfo = PreferenceManager.merchantInfo
        val loginId : String? = loginUserInfo?.id
        val LoginMerchantId : String? = loginMerchantInfo?.id
        val merchantLogoUrl = PreferenceManager.getMerchantLogoUrl(loginId, LoginMerchantId)
        val saved = File(merchantLogoUrl).exists()
        // This test and the one below are exact opposites, so only one branch can run: a non-empty
        // path whose file exists shows the merchant logo, otherwise the system logo is tried.
        if (!TextUtils.isEmpty(merchantLogoUrl) && saved) {
            val bitmap = BitmapFactory.decodeFile(merchantLogoUrl)
            view.loadLogo(bitmap)
        }
        if (TextUtils.isEmpty(merchantLogoUrl) || !saved) {
            val systemLogoUrl = PreferenceManager.systemLogoUrl
            // With no system logo path either, no logo is loaded at all.
            if (!TextUtils.isEmpty(systemLogoUrl)) {
                val mBitmap = BitmapFactory.decodeFile(systemLogoUrl)
                view.loadLogo(mBitmap)
            }
        }

    }

    /**
     * Does nothing unless a view is attached; otherwise it opens the login route with an empty
     * bundle and closes the current activity.
     */
    public fun doLoginByMobile() {
        if (isAttachedView) {
            val bundle = Bundle()
            startActivity("/app/lingsi/ui/activity/LoginActivity", bundle, context)
            finishAc(context)
        }

    }


    /**
     * Unlike doLoginByMobile, the current screen is closed through the view's own finishAc.
     */
    public fun doMainPage() {
        if (isAttachedView) {
            val mainIntent = Intent()
            val bundle = Bundle()
            startActivity("/linsDeploy/lins_deploy/ui/activity/MainActivity", bundle, context)
            view.finishAc()

        }
    }

    /**
     * Only the progress dialog depends on an attached view; the request chain starts either way.
     */
    public fun doLogin() {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        val account = PreferenceManager.getLoginUserName()
        // Token and merchant info are read before the chain starts because later steps overwrite
        // both; onErrorMsg writes these copies back.
        val cm_id = PreferenceManager.merchantInfo?.id
        val token = PreferenceManager.getToken()
        val merchantInfo = PreferenceManager.merchantInfo
        // Each flatMap starts the next request only after the previous response has been saved, so
        // later requests run with the new token.
        RetrofitServiceHelper.getInstance().loginByBio(account,cm_id,PreferenceManager.clientId)
                .flatMap (LoginRspFunction)
                .flatMap(Function<HttpResult<UserMerchantRsp>, ObservableSource<out HttpResult<DeviceConfigBean>>> {
                    // Saves admin flag, permissions, merchant and user from the user/merchant
                    // response; a missing service phone clears any stored one.
                    val httpResult = it
                    val data = httpResult.data
                    if (data != null) {
                        PreferenceManager.saveAdminIdentity(data.admin)
                        PermissionHelper.savePermission(data.permissionCodes)
                        PreferenceManager.saveMerchantInfo(data.merchant)
                        PreferenceManager.saveUserInfo(data.user)
                        val serviceTel = data.serviceTel
                        if (serviceTel != null) {
                            PreferenceManager.saveServiceInfo(serviceTel)
                        } else {
                            PreferenceManager.removeServiceInfo()
                        }
                    }
                    // Unlike the named step functions, this step requests the sensor-device config
                    // even when the response had no data.
                    RetrofitServiceHelper.getInstance().sensorDeviceConfig
                })
                .flatMap(DeviceConfigFunction)
                .flatMap(CameraCapturesConfigFunction)
                .compose(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<AlarmConfigInfo>>(this) {
                    // Saves the alarm config if present, but moves to the main page whether or not
                    // data arrived.
                    override fun onCompleted(t: HttpResult<AlarmConfigInfo>?) {
                        if (t != null) {
                            val data = t.data
                            if (data != null) {
                                PreferenceManager.saveAlarmConfig(data)
                            }
                        }
                        doMainPage()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        // restore the session that was active before the login attempt
                        if (null != token) {
                            PreferenceManager.saveToken(token)
                        }
                        if (null != merchantInfo) {
                            PreferenceManager.saveMerchantInfo(merchantInfo)
                        }
                        // The admin flag is forced to false because an earlier step may already
                        // have saved it as true; user info, permissions and saved configs are left
                        // as they are.
                        PreferenceManager.saveAdminIdentity(false)
                        view.toastShort(errorMsg)
                        view.dismissProgressDialog()
                    }
                })
    }

    override fun onDestroy() {

    }
}
