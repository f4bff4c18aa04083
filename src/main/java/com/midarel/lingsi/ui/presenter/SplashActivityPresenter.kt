/*
 * Runs the splash screen: it shows a cached logo and banner, reads optional values from the launch
 * bundle, and on start decides whether to go to the login flow or the main screen. After the
 * version and token checks pass, it chains four server requests (user/merchant, sensor device
 * config, camera capture config, alarm config) and saves each result to preferences. One shared
 * Handler holds a 3-second timeout that falls back to login, and the delayed navigation that keeps
 * the splash visible for at least 500 ms. initData must run before onStart, because every path
 * reads mContext.
 */
package com.midarel.lingsi.ui.presenter

import android.content.Intent
import android.graphics.BitmapFactory
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.codersun.fingerprintcompat.FingerManager
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.imagepicker.util.BitmapUtil
import com.midarel.common.iwidget.IOnCreate
import com.midarel.common.iwidget.IOnStart
import com.midarel.common.manger.RxApiManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.AlarmConfigInfo
import com.midarel.common.server.bean.CameraCapturesConfigResult
import com.midarel.common.server.bean.DeviceConfigBean
import com.midarel.common.server.bean.UserMerchantRsp
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.ScreenUtils
import com.midarel.lingsi.ui.activity.FingerIdentificationActivity
import com.midarel.lingsi.ui.activity.LoginActivity
import com.midarel.lingsi.ui.imainviews.ISplashActivityView
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.io.File

class SplashActivityPresenter : BasePresenter<ISplashActivityView>(), IOnStart, IOnCreate {

    private lateinit var mContext: AppCompatActivity
    /**
     * Owns every delayed callback posted here; onDestroy clears all of them so no navigation fires
     * after the screen is gone.
     */
    val handler = Handler()
    /**
     * These six fields are filled by initPushExtraData; each stays null unless the bundle value
     * under its key is a String.
     */
    private var extraType: String? = null
    private var extraID: String? = null
    private var taskID: String? = null
    private var actionID: String? = null
    private var msgId: String? = null
    private var dataReceiverRole: String? = null

    override fun initData(context: AppCompatActivity) {
        this.mContext = context
        initImage()
        initPushExtraData()
        try {
            LogUtils.loge("SplashActivityPresenter initData ")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Each key is read separately, and a value of any other type is logged but not stored.
     */
    private fun initPushExtraData() {
        val type = mContext.getBundleValue("type")
        if(type is String){
            extraType = type
        }
        LogUtils.loge("initPushExtraData -->> extraType $type")
        val dataID = mContext.getBundleValue("dataID")
        if(dataID is String){
            extraID = dataID
        }
        LogUtils.loge("initPushExtraData -->> extraID $dataID")
        val taskID = mContext.getBundleValue("taskID")
        if(taskID is String){
            this.taskID = taskID
        }
        LogUtils.loge("initPushExtraData -->> taskID $taskID")
        val actionID = mContext.getBundleValue("actionID")
        if(actionID is String){
            this.actionID = actionID
        }
        LogUtils.loge("initPushExtraData -->> actionID $actionID")
        val msgId = mContext.getBundleValue("msgId")
        if(msgId is String){
            this.msgId = msgId
        }
        LogUtils.loge("initPushExtraData -->> msgId $msgId")
        val dataReceiverRole = mContext.getBundleValue("dataReceiverRole")
        if(dataReceiverRole is String){
            this.dataReceiverRole = dataReceiverRole
        }
        LogUtils.loge("initPushExtraData -->> dataReceiverRole $dataReceiverRole")
    }

    /**
     * Each image is tried first from the merchant-specific local file for the saved user and
     * merchant ids, then from the system path. The fallback conditions are the exact negation of
     * the first ones, so only one source is loaded for each image.
     */
    private fun initImage() {
        val userInfo = PreferenceManager.getUserInfo()
        val merchantInfo = PreferenceManager.getMerchantInfo()
        val logo = PreferenceManager.getMerchantLogoUrl(userInfo?.id, merchantInfo?.id)
                ?: ""
        val banner = PreferenceManager.getMerchantBannerUrl(userInfo?.id, merchantInfo?.id)
                ?: ""
        val screenWidth = ScreenUtils.getScreenWidth(mContext)

        val existsLogo = File(logo).exists()
        val existsBanner = File(banner).exists()

        if (!TextUtils.isEmpty(logo) && existsLogo) {
            val scaleLogo = BitmapFactory.decodeFile(logo)
            getView().loadLogo(scaleLogo)
        }
        if (!TextUtils.isEmpty(banner) && existsBanner) {
            val decodeFile = BitmapFactory.decodeFile(banner)
            // The banner is scaled to the screen width and 2.5 times that height, for example 1080
            // wide gives 1080 x 2700.
            val scaleBanner = BitmapUtil.getScaleBitmap(decodeFile, screenWidth, (screenWidth * 2.5f).toInt())
            getView().loadBanner(scaleBanner)
        }
        if (TextUtils.isEmpty(logo) || !existsLogo) {
            val systemLogoUrl = PreferenceManager.getSystemLogoUrl()
            if (!TextUtils.isEmpty(systemLogoUrl)) {
                // Unlike the merchant path, the system path is only checked for emptiness, not for
                // file existence, before decoding.
                val scaleLogo = BitmapFactory.decodeFile(systemLogoUrl)
                getView().loadLogo(scaleLogo)
            }
        }
        if (TextUtils.isEmpty(banner) || !existsBanner) {
            val systemBannerUrl = PreferenceManager.getSystemBannerUrl()
            if (!TextUtils.isEmpty(systemBannerUrl)) {
                val decodeFile = BitmapFactory.decodeFile(systemBannerUrl)
                val scaleBanner = BitmapUtil.getScaleBitmap(decodeFile, screenWidth, (screenWidth * 2.5f).toInt())
                getView().loadBanner(scaleBanner)
            }
        }
    }

    override fun onCreate() {

    }

    override fun onStart() {
        try {
            LogUtils.loge("SplashActivityPresenter onStart ")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        checkLoginState()
    }

    override fun onStop() {

    }

    override fun onDestroy() {
        try {
            LogUtils.loge("SplashActivityPresenter onDestroy ")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Passing null removes every pending runnable, including the getData timeout and any
        // posted openMain/openLogin.
        handler.removeCallbacksAndMessages(null)
    }


    fun openLogin() {
        val merchantInfo = PreferenceManager.getMerchantInfo()
        val merchantId = merchantInfo?.id
        val intent = Intent()
        // Fingerprint login is chosen only when all four hold: the system FingerprintManager
        // service exists, a merchant id is saved, FingerManager reports SUPPORT, and the user
        // enabled fingerprint in preferences. Otherwise the password login screen opens.
        if (mContext.getSystemService(FingerprintManager::class.java) != null && !TextUtils.isEmpty(merchantId) && FingerManager.checkSupport(mContext) == FingerManager.SupportResult.SUPPORT && PreferenceManager.isFingerEnable()) {
            intent.setClass(mContext, FingerIdentificationActivity::class.java)
        } else {
            intent.setClass(mContext, LoginActivity::class.java)
        }
        // The splash activity is finished right after starting the next one, so it is never
        // returned to with Back.
        startAC(mContext, intent)
        finishAc(mContext)
    }

    fun openMain() {
        val bundle = Bundle()
        // Navigates by route string with an empty bundle, then closes the splash.
        startActivity("/linsDeploy/lins_deploy/ui/activity/MainActivity", bundle, mContext)
        finishAc(mContext)
    }

    private fun checkLoginState() {
        try {
            val instance = RetrofitServiceHelper.getInstance()

            instance.getBaseUrlType()
            val token = PreferenceManager.getToken()
            LogUtils.loge("token = $token")
            val saveVersionCode = PreferenceManager.getSaveVersionCode()
            val versionCode = AppUtils.getVersionCode(mContext)
            // A saved code of -1 or an older saved code forces a fresh login once per install or
            // upgrade. For example, saved 12 with installed 13 stores 13 and opens login; the next
            // launch with 13 passes this check.
            if (saveVersionCode == -1 || versionCode > saveVersionCode) {
                PreferenceManager.saveCurrentVersionCode(versionCode)
                openLogin()
                return
            }
            // The network chain runs only when a token is already stored.
            if (TextUtils.isEmpty(token)) {
                openLogin()
                return
            }
            getData()
        } catch (e: Throwable) {
            e.printStackTrace()
            try {
                LogUtils.loge("login Exception : " + e.message)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            openLogin()
        }
    }

    fun getData() {
        val startedAt = System.currentTimeMillis()
        // Timeout guard: if the chain has not finished within 3 seconds, every pending request is
        // cancelled and login opens. Both observer callbacks remove it first.
        val runnable = Runnable {
            /**取消所有的请求 */
            RxApiManager.getInstance().cancelAll()
            openLogin()
        }
        handler.postDelayed(runnable, 3000L)
        val instance = RetrofitServiceHelper.getInstance()
        // Each flatMap step saves its response only when data is non-null and then always issues
        // the next request, so a missing payload skips saving without stopping the chain.
        instance.getUserMerchantInfo().flatMap(object : Function<HttpResult<UserMerchantRsp?>, ObservableSource<HttpResult<DeviceConfigBean>>> {
            @Throws(Exception::class)
            override fun apply(t: HttpResult<UserMerchantRsp?>): ObservableSource<HttpResult<DeviceConfigBean>> {
                val tData = t.data
                if (tData != null) {
                    // Permissions, merchant, user and admin identity are saved from the same
                    // response, before any config request is made.
                    PermissionHelper.savePermission(tData.permissionCodes)
                    val merchantInfo = tData.merchant
                    PreferenceManager.saveMerchantInfo(merchantInfo)
                    val userInfo = tData.user
                    PreferenceManager.saveUserInfo(userInfo)
                    val admin = tData.admin
                    PreferenceManager.saveAdminIdentity(admin)
                    val telephoneInfo = tData.serviceTel
                    // The service contact is cleared when absent, so a stale number from an
                    // earlier login does not remain.
                    if (telephoneInfo != null) {
                        PreferenceManager.saveServiceInfo(telephoneInfo)
                    } else {
                        PreferenceManager.removeServiceInfo()
                    }
                }
                return RetrofitServiceHelper.getInstance().getSensorDeviceConfig()
            }
        }).flatMap(object : Function<HttpResult<DeviceConfigBean>, ObservableSource<HttpResult<CameraCapturesConfigResult>>> {
            @Throws(Exception::class)
            override fun apply(t: HttpResult<DeviceConfigBean>): ObservableSource<HttpResult<CameraCapturesConfigResult>> {
                val data = t.data
                if (data != null) {
                    PreferenceManager.saveSensorDeviceConfig(data)
                }
                return RetrofitServiceHelper.getInstance().cameraCapturesConfig
            }
        }).flatMap(object : Function<HttpResult<CameraCapturesConfigResult>, ObservableSource<HttpResult<AlarmConfigInfo>>> {
            @Throws(Exception::class)
            override fun apply(t: HttpResult<CameraCapturesConfigResult>): ObservableSource<HttpResult<AlarmConfigInfo>> {
                val configResultData = t.data
                if (configResultData != null) {
                    PreferenceManager.saveCameraCapturesConfig(configResultData)
                }
                return RetrofitServiceHelper.getInstance().alarmConfig
            }
        })
                .compose<HttpResult<AlarmConfigInfo>>(applySchedulers())
                .subscribe(object : CityObserver<HttpResult<AlarmConfigInfo>>(this) {

                    override fun onCompleted(t: HttpResult<AlarmConfigInfo>?) {
                        handler.removeCallbacks(runnable)
                        if (t != null) {
                            val data = t.data
                            if (data != null) {
                                PreferenceManager.saveAlarmConfig(data)
                            }
                        }
                        val finishedAt = System.currentTimeMillis()
                        val offsetTime = finishedAt - startedAt
                        // Keeps the splash visible for at least 500 ms. If the chain finished
                        // after 320 ms, openMain is posted with a 180 ms delay; after 700 ms it
                        // runs at once.
                        if (offsetTime >= 500) {
                            openMain()
                        } else {
                            handler.postDelayed({
                                openMain()
                            }, 500 - offsetTime)
                        }
                    }

                    // On a server or network error the same 500 ms minimum applies, and the flow
                    // goes to login instead of the main screen.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        handler.removeCallbacks(runnable)
                        val finishedAt = System.currentTimeMillis()
                        val offsetTime = finishedAt - startedAt
                        if (offsetTime >= 500) {
                            openLogin()
                        } else {
                            handler.postDelayed({
                                openLogin()
                            }, 500 - offsetTime)
                        }
                    }
                })
    }

}
