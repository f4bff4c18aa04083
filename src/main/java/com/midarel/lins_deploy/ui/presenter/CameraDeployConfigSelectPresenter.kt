/*
 * Presenter for a screen that shows one of three option lists and handles the chosen row. initData
 * reads bundle values and intent extras to set the mode flag, the device serial and the server
 * key, then pushes the list, title and preselected row to the view. doClick either returns the row
 * and its text to the calling activity as a result, or sends the one-based row to the server under
 * the chosen key; on a successful response carrying data it posts an event and closes. initData
 * must run before doClick, because doClick reads mActivity, keyParam and, in server mode,
 * deviceSN.
 */
package com.midarel.lins_deploy.ui.presenter

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.toStringArray
import com.midarel.common.utils.toStringValue
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.ui.iview.ICameraDeployConfigSelectView

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class CameraDeployConfigSelectPresenter : BasePresenter<ICameraDeployConfigSelectView>() {

    private lateinit var mActivity: AppCompatActivity
    /**
     * Defaults to true, so clicks return a result to the caller; only a Boolean
     * "extra_modify_local" bundle value changes it.
     */
    private var isModifyLocal = true
    /**
     * Assigned only when the mode flag is a Boolean and "extra_device_sn" is a String; the server
     * branch of doClick reads it.
     */
    private lateinit var deviceSN: String
    /**
     * Key under which the server request sends the choice; assigned only in the three recognised
     * config types below.
     */
    private lateinit var keyParam: String

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        (getBundleValue(mActivity, "extra_modify_local"))?.let {
            // The serial is read whenever the flag is a Boolean, whether it is true or false.
            if (it is Boolean) {
                isModifyLocal = it
                val sn = getBundleValue(mActivity, "extra_device_sn")
                if (sn is String) {
                    deviceSN = sn
                }
            }
        }

        var title = ""
        var infoData = listOf<String>()
        // A missing or unrecognised type leaves the title empty, the list empty and keyParam
        // unassigned.
        when (activity.intent?.getStringExtra("extra_camera_deploy_config_type")) {
            /* 安装方式 */
            "extra_camera_deploy_config_type_install_method" -> {
                title = R.string.select_install_method.toStringValue()
                infoData = R.array.install_method.toStringArray().toList()
                if (activity.intent?.getStringExtra("extra_deploy_subsystem") == "AIBOX") {
                    // AIBOX keeps only the first three install methods, so a five-item array shows
                    // three rows.
                    infoData = infoData.take(3)
                } else if (activity.intent?.getStringExtra("extra_deploy_subsystem") == "ENTER") {
                    // ENTER swaps in the lock array in place of the general one instead of
                    // trimming it.
                    infoData = R.array.lock_install_method.toStringArray().toList()
                }
                keyParam = "installationMode"
            }
            /* 镜头朝向 */
            "extra_camera_deploy_config_type_len_orientation" -> {
                title = R.string.select_len_orientation.toStringValue()
                infoData = R.array.len_orientation.toStringArray().toList()
                keyParam = "orientations"
            }
            /* 通行方向 */
            "extra_camera_deploy_config_type_access_direction" -> {
                title = R.string.select_access_direction.toStringValue()
                infoData = if (activity.intent?.getStringExtra("extra_deploy_subsystem") == "ENTER") {
                    R.array.lock_access_direction.toStringArray().toList()
                } else {
                    R.array.access_direction.toStringArray().toList()
                }
                keyParam = "direction"
            }
        }

        getView().updateRecyclerViewData(infoData)
        getView().updateTitle(title)

        // In server mode a stored position above 0 is shifted down by one (2 becomes 1), which
        // matches doClick sending position + 1. A 0 or a missing value (-1) passes through
        // unchanged, and in local mode the value is always passed as is.
        if (!isModifyLocal && ((activity.intent?.getIntExtra("extra_camera_deploy_config_select_position", -1) ?: -1) > 0)) {
            getView().setSelectedPosition((activity.intent?.getIntExtra("extra_camera_deploy_config_select_position", -1) ?: -1) - 1)
        } else {
            getView().setSelectedPosition(activity.intent?.getIntExtra("extra_camera_deploy_config_select_position", -1)
                    ?: -1)
        }

    }

    override fun onDestroy() {
    }

    fun doClick(position: Int, s: String) {

        if (isModifyLocal) {
            val intent = Intent()
            // The caller receives the zero-based row and the text that was displayed for it.
            intent.putExtra("extra_camera_deploy_config_select_position", position)
            intent.putExtra("extra_camera_deploy_config_select_value", s)
            mActivity.setResult(Activity.RESULT_OK, intent)
            finishAc(mActivity)
        } else {
            if (isAttachedView()) getView().showProgressDialog()
            val map: MutableMap<String, String> = HashMap()
            // The server value is one-based: clicking row 0 sends "1".
            map[keyParam] = (position + 1).toString()
            // Only the map argument carries data; every other argument is null.
            RetrofitServiceHelper.getInstance().modifyDeployInfo(deviceSN, null, null, null, null, null, map, null, null).subscribe(object : CityObserver<HttpResult<Any>>(this) {
                override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                    getView().dismissProgressDialog()
                    getView().toastShort(errorMsg)
                }

                override fun onCompleted(t: HttpResult<Any>) {
                    getView().dismissProgressDialog()
                    getView().toastShort(mActivity.getString(R.string.contract_modified_success))
                    // The success toast is shown even when data is null; the event and the closing
                    // happen only when the response carries data.
                    if (t.data != null) {
                        val eventData = EventData()
                        eventData.code = "event_deploy_info_modify_result"
                        // Listeners receive the serial so they can tell which device changed.
                        eventData.data = deviceSN
                        EventBus.getDefault().post(eventData)
                        finishAc(mActivity)
                    }
                }
            })

        }
    }
}
