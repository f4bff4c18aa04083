/*
 * Drives the main screen after login: it builds the five tab fragments, starts the push and MQTT
 * clients, polls location permission, fetches merchant and system images, offers fingerprint login
 * once and routes push-notification intents to detail screens. initData must run first and keep
 * its order: mActivity is set before anything reads it, the dialog is built before initFingerAlert
 * shows it, and initViewPage creates messageFragment before handleIntent observes its lifecycle.
 * MQTT payloads come back into the app as EventBus posts, and onMessageEvent handles relogin,
 * merchant switch and logout on the main thread. onDestroy undoes the handler loop, EventBus
 * registration, MQTT connection and dialog.
 */
package com.midarel.lingsi.ui.presenter

import android.Manifest
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.codersun.fingerprintcompat.FingerManager
import com.igexin.sdk.IUserLoggerInterface
import com.igexin.sdk.PushManager
import com.midarel.common.base.BaseApplication
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.ActivityTaskManager
import com.midarel.common.manger.MqttManager
import com.midarel.common.model.AlarmMqttResult
import com.midarel.common.model.EventData
import com.midarel.common.model.MessageMqttResult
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
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.activity.AccessControlPersonApproveDetailActivity
import com.midarel.lingsi.ui.activity.AlarmDetailActivity
import com.midarel.lingsi.ui.activity.LoginActivity
import com.midarel.lingsi.ui.activity.WorkOrderDetailActivity
import com.midarel.lingsi.ui.fragment.HomeFragment
import com.midarel.lingsi.ui.fragment.MessageFragment
import com.midarel.lingsi.ui.fragment.MyFragment
import com.midarel.lingsi.ui.fragment.PerceptionFragment
import com.midarel.lingsi.ui.fragment.WarnFragment
import com.midarel.lingsi.ui.imainviews.IMainView
import com.tencent.bugly.beta.Beta
import com.yanzhenjie.permission.AndPermission
import java.io.File
import java.util.UUID
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter for IMainView; holds the host activity, the fragment list handed to the view, and
 * pending push-intent fields that handleIntent fills and its lifecycle observer consumes.
 */
class MainActivityPresenter : BasePresenter<IMainView>() {
    /**
     * Assigned in initData; every other method reads it, so none of them may run before initData.
     */
    private lateinit var mActivity: AppCompatActivity
    /**
     * The order of adds in initViewPage fixes the positions: 0 home, 1 warn, 2 perception, 3
     * message, 4 my.
     */
    private val mFragmentList = ArrayList<Fragment>()

    //首页
    private lateinit var homeFragment: HomeFragment

    //警情
    private lateinit var warnfragment: WarnFragment

    //感知
    private lateinit var perceptionfragment: PerceptionFragment

    //消息
    private lateinit var messageFragment: MessageFragment

    //我的
    private lateinit var myFragment: MyFragment
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet, so the first
     * press always toasts.
     */
    private var exitTime: Long = 0
    override fun initData(activity: AppCompatActivity) {
        val retrofitServiceHelper = RetrofitServiceHelper.getInstance()
        retrofitServiceHelper.baseUrlType
        initPushSDK()
        mActivity = activity
        // The first location check is queued on the main looper, so it runs after initData
        // returns, and the task then repeats itself every 2000 ms.
        checkHandler.post(locationCheckTask)
        // Registration lets onMessageEvent receive EventData; onDestroy unregisters it, and
        // EventBus throws if the same object is registered twice.
        EventBus.getDefault().register(this)
        initViewPage()
        downloadMerchantLogo()
        downloadMerchantBanner()
        getSystemImage()
        initMqtt()

        // The dialog is built here but shown only by initFingerAlert; both buttons set the alerted
        // flag, so after either choice the prompt is not offered again.
        confirmDialogUtils = ConfirmDialogUtils(mActivity)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setLogoImageResource(R.drawable.icon_vector_finger_point)
            .setTitle("指纹登录")
            .setMessage("开启指纹登录可用于快速登录，是否立即开启？")
            .setCancelText(R.string.cancel.toStringValue())
            .setConfirmText("开启")
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    PreferenceManager.setFingerAlertedTag(true)
                    confirmDialogUtils?.dismiss()
                }

                override fun onConfirmClick() {
                    PreferenceManager.setFingerAlertedTag(true)
                    // Confirm also enables fingerprint login, while cancel leaves it disabled.
                    PreferenceManager.setFingerEnable(true)
                    confirmDialogUtils?.dismiss()
                    getView().toastShort("开启成功")
                }
            })
        Beta.checkUpgrade(false, false)
        // initFingerAlert must follow the dialog creation above, because it only calls show on
        // confirmDialogUtils and does nothing while that is null.
        initFingerAlert()
        // With no argument the extras are read from the activity's own bundle; passing an intent
        // reads them from that intent instead.
        handleIntent()
    }

    /**
     * Initializes the push client with a debug logger, and turns push on only when a client id is
     * already stored and push is currently off; with no stored id push is left as it is.
     */
    private fun initPushSDK() {
        //初始化个推sdk
        PushManager.getInstance().initialize(BaseApplication.getInstance())
        PushManager.getInstance().setDebugLogger(BaseApplication.getInstance(), object : IUserLoggerInterface {
            override fun log(s: String?) {
                // Logging errors are caught here rather than passed back into the push SDK's
                // callback.
                try {
                    LogUtils.loge("PushManager --->>  content log  : $s")
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        })
        val clientId = PreferenceManager.getClientId()
        LogUtils.loge("PushManager --->>  clientId = $clientId")
        val pushManager = PushManager.getInstance()
        if (!TextUtils.isEmpty(clientId)) {
            if (!pushManager.isPushTurnedOn(BaseApplication.getInstance())) {
                pushManager.turnOnPush(BaseApplication.getInstance())
            }
        }
    }

    /**
     * Copies routing extras into the pending fields, then defers navigation until messageFragment
     * is at least STARTED. Only String values overwrite a field, so a key missing from a later
     * intent keeps the earlier value. Each branch sends a push feedback message and clears the
     * fields it used.
     */
    fun handleIntent(intent: Intent? = null) {
        if (intent == null) {
            val extraType = getBundleValue(mActivity, "type")
            if (extraType is String) {
                this.extraType = extraType
            }
            val extraID = getBundleValue(mActivity, "dataID")
            if (extraID is String) {
                this.extraID = extraID
            }
            val taskID = getBundleValue(mActivity, "taskID")
            if (taskID is String) {
                this.taskID = taskID
            }
            val actionID = getBundleValue(mActivity, "actionID")
            if (actionID is String) {
                this.actionID = actionID
            }
            val msgId = getBundleValue(mActivity, "msgId")
            if (msgId is String) {
                this.msgId = msgId
            }
            val dataReceiverRole = getBundleValue(mActivity, "dataReceiverRole")
            if (dataReceiverRole is String) {
                this.dataReceiverRole = dataReceiverRole
            }
        } else {
            val extraType = intent.getStringExtra("type")
            if (extraType is String) {
                this.extraType = extraType
            }
            val extraID = intent.getStringExtra("dataID")
            if (extraID is String) {
                this.extraID = extraID
            }
            val taskID = intent.getStringExtra("taskID")
            if (taskID is String) {
                this.taskID = taskID
            }
            val actionID = intent.getStringExtra("actionID")
            if (actionID is String) {
                this.actionID = actionID
            }
            val msgId = intent.getStringExtra("msgId")
            if (msgId is String) {
                this.msgId = msgId
            }
            val dataReceiverRole = intent.getStringExtra("dataReceiverRole")
            if (dataReceiverRole is String) {
                this.dataReceiverRole = dataReceiverRole
            }
        }

        // addObserver replays lifecycle events up to the current state, so if messageFragment is
        // already started the check below runs at once; otherwise it waits for the next event.
        val lifecycle = messageFragment.lifecycle
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // Alarm push: switches to position 1 (warn) and opens the alarm detail when an
                    // id is present.
                    if ("alarm".equals(extraType, ignoreCase = true)) {
                        val extraID = extraID
                        if (extraID != null) {
                            getView().switchHomePage(1)
                            val intent = Intent(mActivity, AlarmDetailActivity::class.java)
                            intent.putExtra("extra_alarm_id", extraID)
                            startAC(mActivity, intent)
                        }
                        try {
                            val taskID = taskID
                            if (taskID != null) {
                                // The feedback id is the task id followed by the stored client id,
                                // e.g. task t1 and client c9 give t1c9; actionID.toInt() throws
                                // for a non-numeric value and the catch then skips the feedback.
                                val feedbackId = taskID + PreferenceManager.getClientId()
                                PushManager.getInstance().sendFeedbackMessage(mActivity, taskID, feedbackId, actionID.toInt())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Clearing stops a later handleIntent call whose intent lacks these keys
                        // from repeating this navigation.
                        extraType = null
                        this@MainActivityPresenter.extraID = null
                    } else if ("workOrder".equals(extraType, ignoreCase = true)) {
                        val extraID = extraID
                        if (extraID != null) {
                            getView().switchHomePage(3)
                            val intent = Intent(mActivity, WorkOrderDetailActivity::class.java)
                            intent.putExtra("extra_work_order_id", extraID)
                            if (!msgId.isNullOrEmpty()) {
                                intent.putExtra("extra_message_id", msgId)
                            }
                            startAC(mActivity, intent)
                        }

                        try {
                            val taskID = taskID
                            if (taskID != null) {
                                val feedbackId = taskID + PreferenceManager.getClientId()
                                PushManager.getInstance().sendFeedbackMessage(mActivity, taskID, feedbackId, actionID.toInt())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        extraType = null
                        this@MainActivityPresenter.extraID = null
                        msgId = null
                    } else if ("dataAuth".equals(extraType, ignoreCase = true)) {
                        try {
                            getView().switchHomePage(3)
                            // The cast requires messageFragment's presenter to be a
                            // MessageFragmentPresenter; a ClassCastException lands in the catch
                            // below and also skips the feedback.
                            val mPresenter = messageFragment.mPresenter as MessageFragmentPresenter
                            mPresenter.handleMessageData(1, dataReceiverRole, msgId ?: "", extraID ?: "")
                            val taskID = taskID
                            if (taskID != null) {
                                val feedbackId = taskID + PreferenceManager.getClientId()
                                PushManager.getInstance().sendFeedbackMessage(mActivity, taskID, feedbackId, actionID.toInt())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        extraType = null
                        extraID = null
                        msgId = null
                        // Only this branch clears dataReceiverRole, since only it reads that
                        // field.
                        dataReceiverRole = null
                    } else if ("registerApply".equals(extraType, ignoreCase = true)) {
                        val extraID = extraID
                        if (extraID != null) {
                            getView().switchHomePage(3)
                            val intent = Intent(mActivity, AccessControlPersonApproveDetailActivity::class.java)
                            intent.putExtra("extra_access_register_id", extraID)
                            if (!msgId.isNullOrEmpty()) {
                                intent.putExtra("extra_message_id", msgId)
                            }
                            startAC(mActivity, intent)
                        }

                        try {
                            val taskID = taskID
                            if (taskID != null) {
                                val feedbackId = taskID + PreferenceManager.getClientId()
                                PushManager.getInstance().sendFeedbackMessage(mActivity, taskID, feedbackId, actionID.toInt())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        extraType = null
                        this@MainActivityPresenter.extraID = null
                        msgId = null
                    }
                    // Removal happens after any started event, even when extraType matched no
                    // branch, so each handleIntent call routes at most once.
                    lifecycle.removeObserver(this)
                }
            }
        })

    }

    /**
     * Connects to the MQTT broker with a fresh random client id and a Bearer token, only when the
     * stored user and merchant ids are non-empty; topics are subscribed only after the connect
     * succeeds, and a failure is logged without retry.
     */
    private fun initMqtt() {
        val userInfo = PreferenceManager.getUserInfo()
        val userId = userInfo?.id
        val merchantInfo = PreferenceManager.getMerchantInfo()
        val merchantId = merchantInfo?.id
        val token = "Bearer " + PreferenceManager.getToken()
        if (!userId.isNullOrEmpty()) {
            if (!merchantId.isNullOrEmpty()) {
                if (!token.isNullOrEmpty()) {
                    //初始化mqtt
                    val clientId = UUID.randomUUID().toString()
                    val mqttUrl = RetrofitServiceHelper.getInstance().MQTT_URL
                    // The user name is built from both ids, so it changes when the merchant is
                    // switched and initMqtt runs again.
                    val userName = MqttManager.createUserName(userId, merchantId)
                    MqttManager.connect(mqttUrl, clientId, userName, token, object : IMqttActionListener {
                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                            LogUtils.logd("mqtt", "connect onSuccess ---------->")
                            initMqttListener()
                        }

                        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                            LogUtils.logd("mqtt", "connect onFailure ---------->")
                        }
                    })
                }
            }
        }
    }

    /**
     * Subscribes to four topics keyed by the stored user or merchant id and turns each JSON
     * payload into an EventBus post; malformed JSON is caught per message and dropped.
     */
    private fun initMqttListener() {
        val userId = PreferenceManager.getUserInfo()?.id
        val errorTopic = String.format("apps/errors/%s", userId)
        val operationTopic = String.format("user/sensorDevice/%s/operationLog", userId)
        val merchantId = PreferenceManager.getMerchantInfo()?.id
        // The merchant id is concatenated straight into the topic, e.g. merchant m2 gives
        // merchant/alarm/m2/mobileAlarm.
        val alarmTopic = String.format("merchant/alarm/" + merchantId + "/mobileAlarm", merchantId)
        val messageTopic = "user/authMessage/$userId"
        // Messages on the error topic are received but ignored.
        MqttManager.subscribe(errorTopic, object : MqttManager.MessageListener(errorTopic) {
            override fun onMessageReceived(result: String?) {

            }
        })
        MqttManager.subscribe(operationTopic, object : MqttManager.MessageListener(operationTopic) {

            override fun onMessageReceived(result: String?) {
                result?.let {
                    try {
                        val operationMqttResult = GsonFactory.getGson().fromJson(it, OperationMqttResult::class.java)
                        LogUtils.logd("OperationMqttResult-->> $it")
                        // Operation results are posted as the parsed OperationMqttResult itself,
                        // not wrapped in EventData.
                        EventBus.getDefault().post(operationMqttResult)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        MqttManager.subscribe(alarmTopic, object : MqttManager.MessageListener(alarmTopic) {

            override fun onMessageReceived(result: String?) {
                result?.let {
                    try {
                        val alarmMqttResult = GsonFactory.getGson().fromJson(it, AlarmMqttResult::class.java)
                        val data = alarmMqttResult.data
                        // Payloads without data are dropped; the rest reach subscribers as
                        // EventData with code event_data_warn_state_change.
                        if (data != null) {
                            val eventData = EventData()
                            eventData.code = "event_data_warn_state_change"
                            eventData.data = data
                            EventBus.getDefault().post(eventData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
        MqttManager.subscribe(messageTopic, object : MqttManager.MessageListener(messageTopic) {

            override fun onMessageReceived(result: String?) {
                result?.let {
                    try {
                        LogUtils.loge("MessageMqttResult = $it")
                        val messageMqttResult = GsonFactory.getGson().fromJson(it, MessageMqttResult::class.java)
                        val data = messageMqttResult.data
                        // Same wrapping as alarms, under code event_mqtt_message_info.
                        if (data != null) {
                            val eventData = EventData()
                            eventData.code = "event_mqtt_message_info"
                            eventData.data = data
                            EventBus.getDefault().post(eventData)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

    }

    /**
     * Creates the five fragments and hands the ordered list to the view; messageFragment must
     * exist before handleIntent runs.
     */
    private fun initViewPage() {
        //首页
        homeFragment = HomeFragment()
        //警情
        warnfragment = WarnFragment()
        //感知
        perceptionfragment = PerceptionFragment()
        //我的
        myFragment = MyFragment()
        messageFragment = MessageFragment()

        //添加到基础容器
        mFragmentList.add(homeFragment)
        mFragmentList.add(warnfragment)
        mFragmentList.add(perceptionfragment)
        mFragmentList.add(messageFragment)
        mFragmentList.add(myFragment)
        view.updateMainPageAdapterData(mFragmentList)
    }

    /**
     * Built in initData and null until then, so initFingerAlert and onDestroy use safe calls.
     */
    private var confirmDialogUtils: ConfirmDialogUtils? = null
    /**
     * Shows the fingerprint prompt only when the device has the fingerprint service, the library
     * reports SUPPORT, fingerprint login is off and the prompt was never answered.
     */
    private fun initFingerAlert() {
        val fingerprintManager = mActivity.getSystemService(FingerprintManager::class.java)
        if (fingerprintManager != null) {
            val support = FingerManager.checkSupport(mActivity)
            if (support == FingerManager.SupportResult.SUPPORT) {
                val fingerEnable = PreferenceManager.isFingerEnable()
                val fingerAlerted = PreferenceManager.getFingerAlertedTag()
                if (!fingerEnable && !fingerAlerted) {
                    confirmDialogUtils?.show()
                }
            }
        }
    }

    /**
     * Repeating check: when both location permissions are granted and the app's location client is
     * stopped, it starts it; it reposts itself every 2000 ms whether or not permission exists,
     * until onDestroy clears the handler.
     */
    private val locationCheckTask = object : Runnable {

        override fun run() {
            val hasPermissions = AndPermission.hasPermissions(mActivity, arrayOf<String>(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
            if (hasPermissions) {
                val mLocationClient = BaseApplication.getInstance().mLocationClient
                if (!mLocationClient.isStarted) {
                    BaseApplication.getInstance().mLocationClient.startLocation()
                }
            }
            checkHandler.postDelayed(this, 2000)
        }
    }

    /**
     * Tears down what initData started: stops the location loop, unregisters from EventBus,
     * disconnects MQTT and destroys the dialog.
     */
    override fun onDestroy() {
        checkHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        MqttManager.disconnect()
        confirmDialogUtils?.destroy()
    }

    /**
     * Downloads the merchant logo to a cache path, then copies it into app files and stores that
     * path keyed by user and merchant id. Example: user u1 and merchant m2 give
     * cacheDir/logo_u1_m2.jpg and filesDir/logo_u1_m2.jpg. A failed download is ignored and the
     * saved path stays as it was. With no logo URL, the saved file is deleted and an empty path is
     * stored.
     */
    private fun downloadMerchantLogo() {
        val merchantInfo = PreferenceManager.getMerchantInfo()
        val userInfo = PreferenceManager.getUserInfo()
        val cachePath = mActivity.cacheDir.path + "/logo_" + userInfo?.id + '_' + merchantInfo?.id + ".jpg"
        val filePath = mActivity.filesDir.path + "/logo_" + userInfo?.id + '_' + merchantInfo?.id + ".jpg"
        val appLogo = merchantInfo?.appLogo
        if (!appLogo.isNullOrEmpty()) {
            DownloadUtil(object : DownloadListener {
                override fun onFinish(file: File?) {
                    FileUtil.copyFile(cachePath, filePath)
                    PreferenceManager.saveMerchantLogoUrl(userInfo?.id, merchantInfo?.id, filePath)
                    // The file reported by the download is deleted after the copy; the files-dir
                    // copy is what the saved path points to.
                    file?.delete()
                }

                override fun onFailed(errMsg: String?) {
                }

                override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {
                }
            }).downloadFile(appLogo, cachePath)
        } else {
            // Deleting the old file and storing an empty path clear a logo the merchant no longer
            // has.
            val merchantLogoUrl = PreferenceManager.getMerchantLogoUrl(userInfo?.id, merchantInfo?.id)
            merchantLogoUrl?.let {
                File(it).delete()
            }
            PreferenceManager.saveMerchantLogoUrl(userInfo?.id, merchantInfo?.id, "")
        }
    }

    /**
     * Same flow as downloadMerchantLogo for the merchant banner, using banner_ file names.
     */
    private fun downloadMerchantBanner() {
        val merchantInfo = PreferenceManager.getMerchantInfo()
        val userInfo = PreferenceManager.getUserInfo()
        val cachePath = mActivity.cacheDir.path + "/banner_" + userInfo?.id + '_' + merchantInfo?.id + ".jpg"
        val filePath = mActivity.filesDir.path + "/banner_" + userInfo?.id + '_' + merchantInfo?.id + ".jpg"
        val appBanner = merchantInfo?.appBanner
        if (!appBanner.isNullOrEmpty()) {
            DownloadUtil(object : DownloadListener {
                override fun onFinish(file: File?) {
                    FileUtil.copyFile(cachePath, filePath)
                    PreferenceManager.saveMerchantBannerUrl(userInfo?.id, merchantInfo?.id, filePath)
                    file?.delete()
                }

                override fun onFailed(errMsg: String?) {
                }

                override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {
                }
            }).downloadFile(appBanner, cachePath)
        } else {
            val merchantBannerUrl = PreferenceManager.getMerchantBannerUrl(userInfo?.id, merchantInfo?.id)
            merchantBannerUrl?.let {
                File(it).delete()
            }
            PreferenceManager.saveMerchantBannerUrl(userInfo?.id, merchantInfo?.id, "")
        }
    }

    /**
     * Requests the system banner info and downloads its banner and logo when each URL is non-null;
     * a request error is ignored, leaving earlier saved files in place.
     */
    private fun getSystemImage() {
        RetrofitServiceHelper.getInstance().getSystemBannerInfo().subscribe(object : CityObserver<HttpResult<SystemBannerModel>>(this) {
            override fun onCompleted(t: HttpResult<SystemBannerModel>) {
                val systemBannerModel = t.getData()
                systemBannerModel?.let {
                    val appBanner = it.appBanner
                    appBanner?.let {
                        downloadSystemBanner(appBanner)
                    }
                }
                t.getData()?.let {
                    val appLogo = it.appLogo
                    appLogo?.let {
                        downloadSystemLogo(appLogo)
                    }
                }
            }

            override fun onErrorMsg(errorCode: Int, errorMsg: String?) {

            }

        })
    }

    /**
     * Fixed file names mean each download overwrites the previous system banner; the saved path is
     * only written on success.
     */
    private fun downloadSystemBanner(url: String) {
        val cachePath = mActivity.cacheDir.path + "/banner_sys.jpg"
        val filePath = mActivity.filesDir.path + "/banner_sys.jpg"
        DownloadUtil(object : DownloadListener {
            override fun onFinish(file: File?) {
                FileUtil.copyFile(cachePath, filePath)
                PreferenceManager.saveSystemBannerUrl(filePath)
                file?.delete()
            }

            override fun onFailed(errMsg: String?) {
            }

            override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {
            }
        }).downloadFile(url, cachePath)
    }

    /**
     * Same as downloadSystemBanner, for the system logo.
     */
    private fun downloadSystemLogo(url: String) {
        val cachePath = mActivity.cacheDir.path + "/logo_sys.jpg"
        val filePath = mActivity.filesDir.path + "/logo_sys.jpg"
        DownloadUtil(object : DownloadListener {
            override fun onFinish(file: File?) {
                FileUtil.copyFile(cachePath, filePath)
                PreferenceManager.saveSystemLogoUrl(filePath)
                file?.delete()
            }

            override fun onFailed(errMsg: String?) {
            }

            override fun onProgress(progress: Int, totalBytesRead: String?, fileSize: String?) {
            }
        }).downloadFile(url, cachePath)
    }

    /**
     * Pending push routing state, filled by handleIntent and cleared by the lifecycle branch that
     * uses it.
     */
    private var dataReceiverRole: String? = null
    private var extraType: String? = null
    private var extraID: String? = null
    private var taskID: String? = null
    private var msgId: String? = null
    /**
     * Default action id for push feedback when none arrives; it must parse as Int or the feedback
     * is skipped.
     */
    private var actionID: String = "90001"
    /**
     * Main-looper handler running locationCheckTask; it is set when the object is built, so
     * initData can post to it although it is declared below.
     */
    private val checkHandler = Handler(Looper.getMainLooper())


    /**
     * Sends the user to login on a cleared task: with isCrash it calls AppExit, otherwise it
     * finishes all activities; push is turned off and any error doing so is ignored. Does nothing
     * when the view is detached.
     */
    private fun reLogin(isCrash: Boolean) {
        if (isAttachedView()) {
            val intent = Intent(mActivity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            if (isCrash) {
                ActivityTaskManager.getInstance().AppExit(mActivity)
            } else {
                ActivityTaskManager.getInstance().finishAllActivity()
            }
            try {
                PushManager.getInstance().turnOffPush(BaseApplication.getInstance())
            } catch (ignore: Throwable) {
            }
            startAC(mActivity, intent)
        }
    }


    /**
     * Runs on the main thread for every EventData posted, including the MQTT-derived ones; only
     * three codes act, the rest are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        val code = eventData.code
        when (code) {
            "event_data_session_id_overtime" -> reLogin(false)
            "event_data_switch_merchant" -> {
                // Disconnecting first lets initMqtt connect again with the new merchant's id read
                // from preferences.
                MqttManager.disconnect()
                initMqtt()
            }
            "event_login_out" -> finishAc(mActivity)
            else -> {
            }
        }
    }


    /**
     * Consumes the back key only while the view is attached, so otherwise the activity handles it
     * normally; other keys are never consumed.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var processed = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAttachedView()) {
                exit()
                processed = true
            }
        }
        return processed
    }

    /**
     * 退出
     */
    private fun exit() {
        // Two back presses within 2000 ms finish the activity. Example: a press at 10000 ms with
        // exitTime 0 toasts and sets exitTime to 10000; a press at 11500 differs by 1500 and
        // finishes; a press at 12500 instead would differ by 2500 and toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            view.toastShort(R.string.exit_main.toStringValue())
            exitTime = System.currentTimeMillis()
        } else {
            finishAc(mActivity)
        }
    }
}
