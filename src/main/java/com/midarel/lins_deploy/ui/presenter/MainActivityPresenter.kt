/*
 * Runs the main screen's startup and teardown. initData stores the activity, starts a repeating
 * location check, registers on EventBus, builds the fingerprint prompt, gives the view its three
 * pages, connects to MQTT, checks for upgrades and refreshes merchant and system images.
 * Operation-log messages from MQTT are parsed and reposted on EventBus, and EventBus events in
 * turn drive reconnection, logout and re-login. Each image download lands in the cache directory,
 * is copied into the files directory, and that lasting path is saved in preferences. mActivity is
 * lateinit, so initData must run before any other method, and onDestroy undoes its handler, MQTT,
 * dialog and EventBus setup.
 */
package com.midarel.lins_deploy.ui.presenter

import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.codersun.fingerprintcompat.FingerManager
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.ActivityTaskManager
import com.midarel.common.manger.MqttManager
import com.midarel.common.model.EventData
import com.midarel.common.model.OperationMqttResult
import com.midarel.common.server.CityObserver
import com.midarel.common.server.GsonFactory
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.SystemBannerModel
import com.midarel.common.server.download.DownloadListener
import com.midarel.common.server.download.DownloadUtil
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.FileUtil
import com.midarel.common.utils.LogUtils
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.fragment.DeployRecordFragment
import com.midarel.lins_deploy.ui.fragment.MyFragment
import com.midarel.lins_deploy.ui.fragment.WorkOrderFragment
import com.midarel.lins_deploy.ui.iview.IMainActivityView
import com.tencent.bugly.beta.Beta
import com.yanzhenjie.permission.AndPermission

import java.io.File
import java.util.UUID

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivityPresenter : BasePresenter<IMainActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    private lateinit var deployRecordFragment: DeployRecordFragment
    private lateinit var myFragment: MyFragment
    private lateinit var orderFragment: WorkOrderFragment
    private var apperrorTopic = ""
    private var topic = ""
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private var exitTime: Long = 0

    private var confirmDialogUtils: ConfirmDialogUtils? = null

    private val mFragmentList: MutableList<Fragment> = java.util.ArrayList()
    /**
     * Bound to the main looper, so the location check runs on the UI thread.
     */
    private val checkHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 2000 ms, so it keeps running until onDestroy clears checkHandler; it
     * starts the shared location client only when the location permissions are held and the client
     * is not already started.
     */
    private val locationCheckTask: Runnable = object : Runnable {
        override fun run() {
            if (AndPermission.hasPermissions(mActivity, arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))) {
                if (!BaseApplication.getInstance().mLocationClient.isStarted) {
                    BaseApplication.getInstance().mLocationClient.startLocation()
                }
            }
            checkHandler.postDelayed(this, 2 * 1000)
        }
    }

    override fun initData(activity: AppCompatActivity?) {
        RetrofitServiceHelper.getInstance().baseUrlType
        // The activity is required; a null argument throws here, before anything else is set up.
        mActivity = activity!!
        checkHandler.post(locationCheckTask)
        EventBus.getDefault().register(this)
        confirmDialogUtils = ConfirmDialogUtils(mActivity)
        // Not cancelable, so the user must pick a button; both buttons set the alerted tag, which
        // keeps initFingerAlert from showing the prompt again, but only confirm turns fingerprint
        // login on.
        confirmDialogUtils?.setCancelable(false)
        confirmDialogUtils?.setCanceledOnTouchOutside(false)
        confirmDialogUtils?.setLogoImageResource(R.drawable.icon_vector_finger_point)
        confirmDialogUtils?.setTitle("指纹登录")
        confirmDialogUtils?.setMessage("开启指纹登录可用于快速登录，是否立即开启？")
        confirmDialogUtils?.setCancelText(R.string.cancel.toStringValue())
        confirmDialogUtils?.setConfirmText("开启")
        confirmDialogUtils?.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                PreferenceManager.setFingerAlertedTag(true)
                confirmDialogUtils?.dismiss()
            }

            override fun onConfirmClick() {
                PreferenceManager.setFingerAlertedTag(true)
                PreferenceManager.setFingerEnable(true)
                confirmDialogUtils?.dismiss()
                view.toastShort("开启成功")
            }
        })
        // The dialog above must exist before initFingerAlert, which only shows it.
        initViewPage()
        initMqtt()
        Beta.checkUpgrade(false, false)
        initFingerAlert()
        downloadMerchantLogo()
        downloadMerchantBanner()
        getSystemImage()
    }

    private fun initMqtt() {
        val userInfo = PreferenceManager.getUserInfo()
        val userId = userInfo?.id
        val merchantId = PreferenceManager.getMerchantInfo()?.id
        // Both topics are stored before the early return below, so onDestroy still unsubscribes
        // them when no connection was made; a null user id is formatted as the text "null".
        apperrorTopic = "app/errors/%s".format(userId)
        topic = "user/sensorDevice/%s/operationLog".format(userId)
        val token = "Bearer ${PreferenceManager.getToken()}"
        // Returns without connecting when the user or merchant id is missing from preferences.
        if (userId.isNullOrEmpty() || merchantId.isNullOrEmpty() || token.isEmpty()) {
            return
        }
        // A new random client id on every call, so each reconnect, such as after a merchant
        // switch, opens a fresh session.
        val clientId = UUID.randomUUID().toString()
        val url = RetrofitServiceHelper.getInstance().MQTT_URL
        val userName: String = MqttManager.createUserName(userId, merchantId)
        LogUtils.logd("mqtt_log------>", "clientid===$clientId")
        LogUtils.logd("mqtt_log------>", "url===$url")
        LogUtils.logd("mqtt_log------>", "userName===$userName")
        LogUtils.logd("mqtt_log------>", "password===******")
        // The bearer token is sent as the password; subscriptions are made only after the
        // connection succeeds, and a failure is only logged, with no retry.
        MqttManager.connect(url, clientId, userName, token, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                LogUtils.logd("mqtt_log------>", "connect onSuccess ---------->")
                initMqttListener()
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                LogUtils.logd("mqtt_log------>", "connect onFailure ---------->")
            }
        })
    }

    private fun initMqttListener() {
        // Topics are rebuilt from the current preferences rather than read from the fields, so
        // they follow the user stored at connect time.
        val userId = PreferenceManager.getUserInfo()?.id
        val apperror = "apps/errors/%s".format(userId)
        val topic = "user/sensorDevice/%s/operationLog".format(userId)
        MqttManager.subscribe(apperror, object : MqttManager.MessageListener(apperror) {
            override fun onMessageReceived(result: String?) {

            }
        })
        // Each operation-log payload is parsed as OperationMqttResult JSON and posted on EventBus
        // for other subscribers; malformed JSON is caught and only printed.
        MqttManager.subscribe(topic, object : MqttManager.MessageListener(topic) {
            override fun onMessageReceived(result: String?) {
                if (result != null) {
                    try {
                        val operationMqttResult: OperationMqttResult? = GsonFactory.getGson().fromJson(result, OperationMqttResult::class.java)
                        LogUtils.logd("OperationMqttResult-->> $result")
                        EventBus.getDefault().post(operationMqttResult)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }


    /**
     * The insertion order fixes the page order given to the view: deploy records, work orders,
     * then the user page.
     */
    private fun initViewPage() {
        deployRecordFragment = DeployRecordFragment()
        myFragment = MyFragment()
        orderFragment = WorkOrderFragment()
        mFragmentList.add(deployRecordFragment)
        mFragmentList.add(orderFragment)
        mFragmentList.add(myFragment)
        view.updateMainPageAdapterData(mFragmentList)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback, which ends the self-reposting location
        // check.
        checkHandler.removeCallbacksAndMessages(null)
        MqttManager.unSubscribe(topic)
        MqttManager.unSubscribe(apperrorTopic)
        MqttManager.disconnect()
        confirmDialogUtils?.destroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initFingerAlert() {
        // The prompt shows only when the system has a fingerprint service, the library reports
        // support, and fingerprint login is neither enabled nor already offered.
        val fingerprintManager = mActivity.getSystemService(FingerprintManager::class.java)
        if (fingerprintManager != null) {
            if (FingerManager.checkSupport(mActivity) == FingerManager.SupportResult.SUPPORT) {
                if (!PreferenceManager.isFingerEnable() && !PreferenceManager.getFingerAlertedTag()) {
                    confirmDialogUtils?.show()
                }
            }
        }
    }

    /**
     * 下载商户logo更新
     */
    private fun downloadMerchantLogo() {
        val merchantInfo = PreferenceManager.getMerchantInfo()
        val userInfo = PreferenceManager.getUserInfo()
        // File names carry both user id and merchant id, so each user and merchant pair keeps its
        // own logo; for user 7 and merchant 3 the name is logo_7_3.jpg.
        val logoCatchPath = mActivity.cacheDir.path + "/logo_" + userInfo?.id + "_" + merchantInfo?.id + ".jpg"
        val logoFilePath = mActivity.filesDir.path + "/logo_" + userInfo?.id + "_" + merchantInfo?.id + ".jpg"
        // With a logo URL the image is downloaded; without one, any stored logo file is deleted
        // and the saved path is set to empty.
        if (!merchantInfo?.appLogo.isNullOrEmpty()) {

            val downloadUtil = DownloadUtil(object : DownloadListener {
                override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {

                }

                override fun onFinish(file: File?) {
                    //保存持久化logo
                    FileUtil.copyFile(logoCatchPath, logoFilePath)
                    PreferenceManager.saveMerchantLogoUrl(userInfo?.id, merchantInfo?.id, logoFilePath)
                    file?.delete()
                }

                // A failed download leaves the previous lasting logo and its saved path unchanged.
                override fun onFailed(errMsg: String?) {

                }
            });
            downloadUtil.downloadFile(merchantInfo?.appLogo, logoCatchPath)
        } else {
            //删除永久logo
            PreferenceManager.getMerchantLogoUrl(userInfo?.id, merchantInfo?.id)?.let {
                File(it).delete()
            }
            PreferenceManager.saveMerchantLogoUrl(userInfo?.id, merchantInfo?.id, "")
        }
    }

    /**
     * 下载商户banner更新
     */
    private fun downloadMerchantBanner() {
        val merchantInfo = PreferenceManager.getMerchantInfo()
        val userInfo = PreferenceManager.getUserInfo()
        // Same scheme as the logo, with banner_ names, for example banner_7_3.jpg for user 7 and
        // merchant 3.
        val bannerCatchPath = mActivity.cacheDir.path + "/banner_" + userInfo?.id + "_" + merchantInfo?.id + ".jpg"
        val bannerFilePath = mActivity.filesDir.path + "/banner_" + userInfo?.id + "_" + merchantInfo?.id + ".jpg"
        // An empty or missing banner URL deletes the stored banner file and clears its saved path.
        if (!merchantInfo?.appBanner.isNullOrEmpty()) {
            val bannerDownload = DownloadUtil(object : DownloadListener {
                override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {

                }

                override fun onFinish(file: File?) {
                    //保存持久化banner
                    FileUtil.copyFile(bannerCatchPath, bannerFilePath)
                    PreferenceManager.saveMerchantBannerUrl(userInfo?.id, merchantInfo?.id, bannerFilePath)
                    file?.delete()

                }

                override fun onFailed(errMsg: String?) {

                }
            });
            bannerDownload.downloadFile(merchantInfo?.appBanner, bannerCatchPath)
        } else {
            //删除永久banner
            PreferenceManager.getMerchantBannerUrl(userInfo?.id, merchantInfo?.id)?.let {
                File(it).delete()
            }
            PreferenceManager.saveMerchantBannerUrl(userInfo?.id, merchantInfo?.id, "")
        }
    }

    /**
     * 获取系统banner和logo
     */
    private fun getSystemImage() {
        // The observer is given this presenter; on success the banner and logo are each downloaded
        // only when the response holds them, and errors are ignored.
        RetrofitServiceHelper.getInstance().systemBannerInfo.subscribe(object : CityObserver<HttpResult<SystemBannerModel>>(this) {
            override fun onCompleted(systemBannerModelHttpResult: HttpResult<SystemBannerModel>) {
                systemBannerModelHttpResult.data?.appBanner?.also {
                    downloadSystemBanner(it)
                }
                systemBannerModelHttpResult.data?.appLogo?.also {
                    downloadSystemLogo(it)
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

            }
        })
    }

    /**
     * 下载系统banner图片
     */
    private fun downloadSystemBanner(systemBanner: String) {
        // System images use fixed names shared by all users, so every launch overwrites the
        // previous banner_sys.jpg.
        val bannerCatchPath = mActivity.cacheDir.path + "/banner_sys.jpg"
        val bannerFilePath = mActivity.filesDir.path + "/banner_sys.jpg"
        val downloadUtil = DownloadUtil(object : DownloadListener {
            override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {

            }

            // A failed download leaves the earlier system banner and its saved path in place.
            override fun onFinish(file: File?) {
                FileUtil.copyFile(bannerCatchPath, bannerFilePath)
                PreferenceManager.saveSystemBannerUrl(bannerFilePath)
                file?.delete()
            }

            override fun onFailed(errMsg: String?) {

            }
        });
        downloadUtil.downloadFile(systemBanner, bannerCatchPath)
    }

    /**
     * 下载系统logo图片
     */
    private fun downloadSystemLogo(systemLogo: String) {
        // Same cache-then-files flow as the system banner, under the fixed name logo_sys.jpg.
        val bannerCatchPath = mActivity.cacheDir.path + "/logo_sys.jpg"
        val bannerFilePath = mActivity.filesDir.path + "/logo_sys.jpg"
        val downloadUtil = DownloadUtil(object : DownloadListener {
            override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {

            }

            override fun onFinish(file: File?) {
                FileUtil.copyFile(bannerCatchPath, bannerFilePath)
                PreferenceManager.saveSystemLogoUrl(bannerFilePath)
                file?.delete()
            }

            override fun onFailed(errMsg: String?) {

            }
        });
        downloadUtil.downloadFile(systemLogo, bannerCatchPath)
    }

    /**
     * MAIN thread mode delivers these events on the UI thread, so the MQTT and navigation calls
     * below run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        when (eventData.code) {
            "event_data_switch_merchant" -> {
                //切换商户 关闭原来的订阅，重新订阅
                MqttManager.disconnect()
                initMqtt()
            }
            "event_login_out" -> {
                // Logout closes the main activity; the unknown codes fall through with no action.
                finishAc(mActivity)
            }
            "event_data_session_id_overtime" -> {
                //跳转登录页面
                reLogin(false)
            }
        }
    }

    /**
     * Does nothing once the view is detached; isCrash chooses AppExit over closing every activity,
     * and the login route then starts with CLEAR_TASK and NEW_TASK so it becomes the root of a new
     * task.
     */
    private fun reLogin(isCrash: Boolean) {
        if (isAttachedView()) {
            if (isCrash) {
                ActivityTaskManager.getInstance().AppExit(mActivity)
            } else {
                ActivityTaskManager.getInstance().finishAllActivity()
            }
            ARouter.getInstance()
                    .build("/app/lingsi/ui/activity/LoginActivity")
                    .withTransition(R.anim.slide_left, R.anim.slide_out)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(mActivity)
        }
    }

    /**
     * Consumes the back key only while the view is attached; returning false lets the activity
     * handle other keys and the detached case normally.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isAttachedView()) {
            exit()
            return true
        }
        return false
    }

    private fun exit() {
        // Double press to exit: a press at 10000 ms shows the toast and stores 10000; a press at
        // 11500 is 1500 ms later, within 2000, and closes the activity; one at 12500 is 2500 ms
        // later, so it shows the toast again and resets the time.
        if (System.currentTimeMillis() - exitTime > 2000) {
            view.toastShort(R.string.exit_main.toStringValue())
            exitTime = System.currentTimeMillis()
        } else {
            finishAc(mActivity)
        }
    }
}
