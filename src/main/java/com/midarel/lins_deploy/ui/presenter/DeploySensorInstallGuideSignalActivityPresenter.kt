/*
 * Runs the signal-check step of sensor installation. initData reads the scanned deploy bean from
 * the activity bundle, subscribes to that sensor's MQTT topic and starts a main-thread poll. MQTT
 * messages write the latest signal quality and uplink time into the shared bean, and every 2 s the
 * poll turns them into a signal label, an icon and the Next-button state. clickNext either asks to
 * confirm a forced deploy or hands off to a configuration screen or a device check, whose listener
 * pauses and resumes the poll. initData must run first because it sets the lateinit fields, and
 * onDestroy undoes the handler, EventBus, helper and MQTT registrations.
 */
package com.midarel.lins_deploy.ui.presenter

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PermissionHelper
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.manger.MqttManager
import com.midarel.common.model.EventData
import com.midarel.common.model.UpdataMqttResult
import com.midarel.common.server.GsonFactory
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.SensorStatus
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.helper.DeploySensorDeviceCheckHelper
import com.midarel.lins_deploy.ui.activity.InitialConfigurationActivity
import com.midarel.lins_deploy.ui.iview.IDeploySensorInstallGuideSignalActivityView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeploySensorInstallGuideSignalActivityPresenter : BasePresenter<IDeploySensorInstallGuideSignalActivityView>() {
    /**
     * Newest-first history of sensor statuses from MQTT; the whole list is passed to the view
     * after each message.
     */
    private val updataMqttResult = arrayListOf<SensorStatus>()
    private val checkDuring = 2000L;
    /**
     * Window for a live signal: 300000 ms is 5 minutes, so an uplink 299 s ago counts and one 301
     * s ago shows as no signal.
     */
    private val limitTime = 300000L
    private lateinit var mActivity: AppCompatActivity
    private lateinit var mHandler: Handler
    private lateinit var messageListener: MqttManager.MessageListener
    private lateinit var topic: String
    private lateinit var deploySensorDeviceCheckHelper: DeploySensorDeviceCheckHelper
    private lateinit var deployCheckResultBean: DeployCheckResultBean
    /**
     * Built lazily, so it is first created in clickNext after mActivity is set; the same dialog is
     * reused and its click listener is replaced on each click.
     */
    private val mDialog: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity).setMessageVisible(true).setCancelText(R.string.cancel.toStringValue()).setTitleTextSize(20f).setMessageVisible(true).setMessage("强制部署后设备可能无法正常使用").setTitle("设备无信号").setConfirmText("强制部署")

    }

    /**
     * The bundle extra must be a DeployCheckResultBean, because topic and deployCheckResultBean
     * are otherwise never set and initMqtt reads topic straight away.
     */
    override fun initData(activity: AppCompatActivity?) {
        this.mActivity = activity!!
        EventBus.getDefault().register(this)
        mHandler = Handler(Looper.getMainLooper())
        deploySensorDeviceCheckHelper = DeploySensorDeviceCheckHelper(mActivity)
        deploySensorDeviceCheckHelper.registerDeploySensorDeviceCheckHelper(this)
        getBundleValue(mActivity, "extra_scan_deploy_result_data_bean").also {
            if (it is DeployCheckResultBean) {
                deployCheckResultBean = it
                val category = deployCheckResultBean.category
                val sn = deployCheckResultBean.sn
                // The same topic string is used to unsubscribe in onDestroy.
                topic = "app/sensorDevice/$sn"
                getView().setSn(sn)
                // Null-safe lookup by category; with no stored config the view receives null name
                // and logo.
                val config = PreferenceManager.getSensorDeviceConfig()?.deviceCategory?.get(category)
                getView().setSensorType(config?.name, config?.logo)
            }
        }
        initMqtt()
        // Posting rather than delaying makes the first evaluation happen at once instead of after
        // 2 s.
        mHandler.post(signalCheckTask)
    }

    /**
     * Reschedules itself every checkDuring (2000 ms), so the signal state is re-evaluated even
     * when no MQTT message arrives; the task is removed while a deploy check runs and posted again
     * on cancel or success.
     */
    private val signalCheckTask: Runnable = object : Runnable {
        override fun run() {
            freshSignalNextEnable()
            mHandler.postDelayed(this, checkDuring)
        }
    }

    /**
     * currentSignal is stored on the bean because clickNext reads it. Example: quality "GOOD" with
     * an uplink 10 s ago gives the good label and enables Next. An unlisted quality keeps the none
     * label and icon and disables Next, but currentSignal then holds that quality rather than
     * "NONE".
     */
    private fun freshSignalNextEnable() {
        var signalStr = "信号" + mActivity.resources.getString(R.string.s_none)
        var signalImgId = R.drawable.icon_deploy_guider_signal_none
        var next = false
        deployCheckResultBean.currentSignal = "NONE"
        // Only an uplink within limitTime counts as a live signal
        if (System.currentTimeMillis() - limitTime < deployCheckResultBean.lastUplinkTime) {
            next = true
            deployCheckResultBean.currentSignal = deployCheckResultBean.signalQuality
            when (deployCheckResultBean.signalQuality) {
                "NORMAL" -> {
                    signalStr = "信号" + mActivity.resources.getString(R.string.s_normal)
                    signalImgId = R.drawable.icon_deploy_guider_signal_normal
                }
                "GOOD" -> {
                    signalStr = "信号" + mActivity.resources.getString(R.string.s_good)
                    signalImgId = R.drawable.icon_deploy_guider_signal_good
                }
                "BAD" -> {
                    signalStr = "信号" + mActivity.resources.getString(R.string.s_bad)
                    signalImgId = R.drawable.icon_deploy_guider_signal_bad
                }
                else -> {
                    next = false
                }
            }
        }
        // Holders of the force-deploy permission can always press Next, whatever the signal.
        if (PermissionHelper.getPermission().deviceForceDeploy) {
            next = true
        }
        getView().updateSignal(signalStr, signalImgId)
        getView().updateNextState(next)
    }


    private fun initMqtt() {
        messageListener = object : MqttManager.MessageListener(topic) {
            override fun onMessageReceived(result: String?) {
                // Any parse or handling exception is printed and the message is dropped, so the
                // subscription keeps running.
                try {
                    if (result != null && isAttachedView()) {
                        // This local val shadows the list field, which is why the lines below
                        // qualify the field with the outer this.
                        val updataMqttResult = GsonFactory.getGson().fromJson(result, UpdataMqttResult::class.java)
                        if (updataMqttResult != null) {
                            updataMqttResult.data?.sensorStatus?.apply {
                                this@DeploySensorInstallGuideSignalActivityPresenter.updataMqttResult.add(0, this)
                                getView().updateDataList(this@DeploySensorInstallGuideSignalActivityPresenter.updataMqttResult)
                                // These two values feed freshSignalNextEnable, so the screen
                                // changes on the next poll tick, within 2 s.
                                deployCheckResultBean.signalQuality = this.signalQuality
                                deployCheckResultBean.lastUplinkTime = this.time
                            }

                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        MqttManager.subscribe(topic, messageListener)
    }

    /**
     * Delivered on the main thread; closes this screen when another screen posts the deploy-finish
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: EventData) {
        if (eventData.code == "event_data_deploy_finish_tag") {
            finishAc(mActivity)
        }
    }

    override fun onDestroy() {
        // A null token removes every pending post on this handler, including the repeating poll.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        deploySensorDeviceCheckHelper.unRegisterDeploySensorDeviceCheckHelper()
        MqttManager.unSubscribe(topic)
    }

    /**
     * Start time given to the check helper; doNextStep resets it before each new check, while
     * onReStart keeps the earlier value.
     */
    private var currentTime = System.currentTimeMillis()
    private val deploySensorDeviceCheckHelperListener: DeploySensorDeviceCheckHelper.OnDeploySensorDeviceCheckHelperListener = object : DeploySensorDeviceCheckHelper.OnDeploySensorDeviceCheckHelperListener {
        override fun onStart() {
            deployCheckResultBean.isForceDeploy = false
            // Polling stops while a check runs, so the Next state does not change under the
            // progress dialog.
            mHandler.removeCallbacks(signalCheckTask)
            if (isAttachedView()) {
                getView().showProgressDialog()
            }
        }

        // Retries with the same currentTime, so a restarted check keeps its original start time.
        override fun onReStart() {
            deployCheckResultBean.isForceDeploy = false
            if (isAttachedView()) {
                getView().dismissProgressDialog()
                doDeployCheck()
            }
        }

        override fun onSuccess(currentStatus: String) {
            if (isAttachedView()) {
                deployCheckResultBean.status = currentStatus
                // Any status other than "NORMAL" marks the bean as a forced deploy before it is
                // handed to the detail screen.
                if ("NORMAL" == currentStatus) {
                    deployCheckResultBean.isForceDeploy = false
                } else {
                    deployCheckResultBean.status = currentStatus
                    deployCheckResultBean.isForceDeploy = true
                }
                getView().dismissProgressDialog()
                // Removing before posting keeps only one copy of the self-rescheduling task in the
                // queue.
                mHandler.removeCallbacks(signalCheckTask)
                mHandler.post(signalCheckTask)
                val bundle = Bundle()
                bundle.putSerializable("extra_scan_deploy_result_data_bean", deployCheckResultBean)
                startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorDetailActivity", bundle, mActivity)
            }
        }

        override fun onCancel() {
            if (isAttachedView()) {
                deployCheckResultBean.isForceDeploy = false
                mHandler.post(signalCheckTask)
                getView().dismissProgressDialog()
            }
        }
    }

    /**
     * The confirm dialog appears only with the force-deploy permission and a poll that last judged
     * the signal to be "NONE"; every other case goes straight to doNextStep.
     */
    fun clickNext() {
        if (PermissionHelper.getPermission().deviceForceDeploy && "NONE" == deployCheckResultBean.currentSignal) {
            mDialog.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    mDialog.dismiss()
                    deployCheckResultBean.isForceDeploy = false
                }

                override fun onConfirmClick() {
                    deployCheckResultBean.isForceDeploy = true
                    // These four deploy types skip the device check and go to
                    // InitialConfigurationActivity, with the force flag set; doNextStep routes the
                    // same list.
                    if (deployCheckResultBean.deployType in listOf("SENSOR_ELEC_TP_ALPHA", "SENSOR_ELEC_SP_2G", "SENSOR_ELEC_TP_2G", "SENSOR_ELEC_SP_ALPHA")) {
                        val intent = Intent(mActivity, InitialConfigurationActivity::class.java)
                        intent.putExtra("extra_scan_deploy_result_data_bean", deployCheckResultBean)
                        startAC(mActivity, intent)
                        return
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("extra_scan_deploy_result_data_bean", deployCheckResultBean)
                    startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorDetailActivity", bundle, mActivity)
                }
            }).show()
            return
        }
        doNextStep()
    }

    private fun doNextStep() {
        // The normal path always clears any force flag left by an earlier dialog confirmation.
        deployCheckResultBean.isForceDeploy = false
        if (deployCheckResultBean.deployType in listOf("SENSOR_ELEC_TP_ALPHA", "SENSOR_ELEC_SP_2G", "SENSOR_ELEC_TP_2G", "SENSOR_ELEC_SP_ALPHA")) {
            val intent = Intent(mActivity, InitialConfigurationActivity::class.java)
            intent.putExtra("extra_scan_deploy_result_data_bean", deployCheckResultBean)
            startAC(mActivity, intent)
            return
        }
        currentTime = System.currentTimeMillis()
        doDeployCheck()
    }

    /**
     * Also called from onReStart; the helper reports back through
     * deploySensorDeviceCheckHelperListener.
     */
    fun doDeployCheck() {
        deploySensorDeviceCheckHelper.startCheckTask(deployCheckResultBean, currentTime, deploySensorDeviceCheckHelperListener)
    }
}
