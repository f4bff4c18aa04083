/*
 * Presenter for the screen shown after a device deployment succeeds: initData reads a
 * DeployCheckResultBean from the activity's bundle, and initView pushes its status, title,
 * force-deploy reason, signal, serial, name, contacts, space and location to the
 * IDeploySuccessActivityView. initData must run before anything else, because mActivity and the
 * bean are lateinit and every other method reads them. Each of the three actions, doScan, doHome
 * and doGoDetail, first posts an EventData with code "event_data_deploy_finish_tag" on the default
 * EventBus and then leaves the screen.
 */
package com.midarel.lins_deploy.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.analyzer.ConfigStatusAnalyzer
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.DevicePermissionHelper
import com.midarel.common.model.EventData
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.utils.toColorInt
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.iview.IDeploySuccessActivityView
import com.yanzhenjie.permission.runtime.Permission

import org.greenrobot.eventbus.EventBus

class DeploySuccessActivityPresenter : BasePresenter<IDeploySuccessActivityView>() {


    /**
     * Set once in initData and reused by initView and every action method.
     */
    private lateinit var mActivity: AppCompatActivity
    private lateinit var deployCheckResultBean: DeployCheckResultBean

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        // The field is assigned only when the bundle value really is a DeployCheckResultBean.
        val deployCheckResultBeanObj = getBundleValue(mActivity, "extra_scan_deploy_result_data_bean")
        if (deployCheckResultBeanObj is DeployCheckResultBean) {
            deployCheckResultBean = deployCheckResultBeanObj
        }
        initView()
    }

    private fun initView() {
        // ConfigStatusAnalyzer maps the raw status to a name, a background colour resource and a
        // text colour, which go straight to the view.
        val statusTextInfo = ConfigStatusAnalyzer.getDeviceDeploySuccessStatus(deployCheckResultBean.status)
        view.updateDeviceStatus(statusTextInfo.name, statusTextInfo.backgroundColorResId, statusTextInfo.textColor)

        var title = "部署成功"
        var desc = ""
        // For a forced deployment the description is a no-signal message when currentSignal is
        // "NONE", and the stored forceDeployReasonStr otherwise; a normal deployment keeps an
        // empty description and passes false to setForceDeployReason.
        if (deployCheckResultBean.isForceDeploy) {
            title = "强制部署成功"
            desc = if (deployCheckResultBean.currentSignal == "NONE") {
                "设备无信号"
            } else {
                deployCheckResultBean.forceDeployReasonStr!!
            }
        }
        view.updateTitle(title)
        view.setForceDeployReason(deployCheckResultBean.isForceDeploy, desc)

        // These defaults survive only when currentSignal matches none of the four cases, and in
        // that case setDeviceStatusVisible is never called; for example "GOOD" gives s_good in
        // c_82b6ff, while "NONE" gives s_none in c_b4b8bf.
        var signal = mActivity.resources.getString(R.string.s_none)
        var textColor = R.color.c_d9d9d9.toColorInt()
        when (deployCheckResultBean.currentSignal) {
            "BAD" -> {
                signal = mActivity.resources.getString(R.string.s_bad)
                textColor = R.color.c_82b6ff.toColorInt()
                view.setDeviceStatusVisible(true)
            }
            "GOOD" -> {
                signal = mActivity.resources.getString(R.string.s_good)
                textColor = R.color.c_82b6ff.toColorInt()
                view.setDeviceStatusVisible(true)
            }

            "NORMAL" -> {
                signal = mActivity.resources.getString(R.string.s_normal)
                textColor = R.color.c_82b6ff.toColorInt()
                view.setDeviceStatusVisible(true)
            }

            "NONE" -> {
                signal = mActivity.resources.getString(R.string.s_none)
                textColor = R.color.c_b4b8bf.toColorInt()
                view.setDeviceStatusVisible(true)
            }
            else -> {}
        }
        // The signal label is prefixed with a fixed "signal" word before display.
        view.updateDeviceSignal("信号$signal", textColor)
        // The device layout is visible only for beans that came from the sensor deploy path.
        view.setDeviceLayoutVisible(deployCheckResultBean.originPath == DeployInfoOrigin.DeploySensor)
        view.updateDeviceSn(deployCheckResultBean.sn ?: "")
        view.updateDeviceName(deployCheckResultBean.deviceName ?: "")
        view.updateDeviceContactVisible(deployCheckResultBean.contacts?.isNotEmpty() == true)
        // The detail button is shown only for camera deployments whose subsystemName is not
        // "AIBOX".
        val isVisible = deployCheckResultBean.originPath == DeployInfoOrigin.DeployCamera && deployCheckResultBean.subsystemName != "AIBOX"
        view.setDetailBtnVisible(isVisible)

        // The contact line shows the first contact's name and contact separated by two spaces;
        // with more than one contact, the total count is appended, so three contacts give "name
        // number ...等(共 3 人)".
        if (deployCheckResultBean.contacts.isNotEmpty()) {
            val buffer = StringBuffer()
            buffer.append(deployCheckResultBean.contacts[0].name).append("  ").append(deployCheckResultBean.contacts[0].contact)
            if (deployCheckResultBean.contacts.size > 1) {
                buffer.append(" ...等(共 ")
                buffer.append(deployCheckResultBean.contacts.size.toString())
                buffer.append(" 人)")
            }
            view.updateDeviceContact("$buffer")
        } else {
            view.updateDeviceContact("")
        }
        view.updateDevicePlace(deployCheckResultBean.spaceName ?: "")
        view.updateDevicePosition(deployCheckResultBean.location ?: "")
    }

    override fun onDestroy() {
    }

    /**
     * The finish event is posted before camera permission is requested. The callback opens the
     * scan screen with extra_scan_by_deploy set to true and then closes this one.
     */
    fun doScan() {
        //发通知
        val eventData = EventData()
        eventData.code = "event_data_deploy_finish_tag"
        EventBus.getDefault().post(eventData)
        val devicePermissionHelper = DevicePermissionHelper(mActivity)
        devicePermissionHelper.requestPermissions(Permission.Group.CAMERA, {
            val bundle = Bundle()
            bundle.putBoolean("extra_scan_by_deploy", true)
            startActivity("/app/lingsi/ui/activity/ScanActivity", bundle, mActivity)
            finishAc(mActivity)
        })
    }

    /**
     * Notifies listeners that deployment is finished, then closes the screen without opening
     * another.
     */
    fun doHome() {
        val eventData = EventData()
        eventData.code = "event_data_deploy_finish_tag"
        EventBus.getDefault().post(eventData)
        super.finishAc(mActivity)
    }

    fun doGoDetail() {
        val eventData = EventData()
        eventData.code = "event_data_deploy_finish_tag"
        EventBus.getDefault().post(eventData)
        // The detail screen identifies the device by the sn and id of the deployed bean.
        val bundle = Bundle().apply {
            putString("extra_device_sn", deployCheckResultBean.sn)
            putString("extra_device_id", deployCheckResultBean.id)
        }
        startActivity("/app/activity/CameraDetailActivity", bundle, mActivity)
        finishAc(mActivity)
    }
}
