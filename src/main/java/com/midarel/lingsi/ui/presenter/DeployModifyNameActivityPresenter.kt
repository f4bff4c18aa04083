/*
 * Lets the user rename a deployed device. initData reads the device name, serial, id and a boolean
 * flag from the launching activity's bundle. doModifyName then sends the new name to one of two
 * endpoints chosen by that flag. On success both branches toast, post an
 * "event_deploy_info_modify_result" event carrying the identifier the request used, and finish the
 * activity, while a failure only toasts the error. initData must run before doModifyName because
 * mActivity is lateinit and the flag otherwise stays false.
 */
package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.lingsi.R
import com.midarel.lingsi.ui.imainviews.IDeployModifyNameActivityView

import org.greenrobot.eventbus.EventBus

class DeployModifyNameActivityPresenter : BasePresenter<IDeployModifyNameActivityView>() {
    /**
     * Stored in initData and later used for the success string and for finishAc.
     */
    private lateinit var mActivity: AppCompatActivity
    private var deviceName: String? = null
    private var deviceSN: String? = null
    /**
     * False unless the bundle holds a Boolean under "extra_is_third". It decides whether
     * doModifyName calls updateNationalCameraInfo or modifyDeployInfo.
     */
    private var isThirdDevice: Boolean = false
    private var deviceID: String? = null
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        // Each extra is taken only when it has the expected type, so a missing or mistyped value
        // leaves the field null or false without an error. The name is also shown on the view at
        // once.
        getBundleValue(activity, "extra_device_name")?.run {
            if (this is String) {
                deviceName = this
                view.updateDeviceName(deviceName!!)
            }
        }
        getBundleValue(mActivity, "extra_device_sn")?.run {
            if (this is String) {
                deviceSN = this
            }
        }
        getBundleValue(mActivity, "extra_is_third")?.run {
            if (this is Boolean) {
                isThirdDevice = this
            }
        }
        getBundleValue(mActivity, "extra_device_id")?.run {
            if (this is String) {
                deviceID = this
            }
        }
    }

    override fun onDestroy() {}

    fun doModifyName(name: String) {
        if (isAttachedView) {
            view.showProgressDialog()
        }
        // The flagged branch addresses the device by deviceID and the other by deviceSN. Every
        // argument except the name is passed as null.
        if(isThirdDevice){
            RetrofitServiceHelper.getInstance()
                    .updateNationalCameraInfo(deviceID, name, null, null, null)
                    .subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                        override fun onCompleted(t: HttpResult<Any?>) {
                            view.dismissProgressDialog()
                            view.toastShort(mActivity.getString(R.string.contract_modified_success))
                            EventData().apply {
                                code = "event_deploy_info_modify_result"
                                // The event data is the identifier the request used, so listeners
                                // can tell which device's info changed.
                                data = deviceID
                                EventBus.getDefault().post(this)
                            }
                            // The screen closes only after a successful update, while the error
                            // path keeps it open for another attempt.
                            finishAc(mActivity)
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }

                    })
        }else{
            RetrofitServiceHelper.getInstance()
                    .modifyDeployInfo(deviceSN, name, null, null, null, null, null, null, null)
                    .subscribe(object : CityObserver<HttpResult<Any?>>(this) {
                        override fun onCompleted(t: HttpResult<Any?>) {
                            view.dismissProgressDialog()
                            view.toastShort(mActivity.getString(R.string.contract_modified_success))
                            EventData().apply {
                                code = "event_deploy_info_modify_result"
                                data = deviceSN
                                EventBus.getDefault().post(this)
                            }
                            finishAc(mActivity)
                        }

                        override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                            view.dismissProgressDialog()
                            view.toastShort(errorMsg)
                        }

                    })
        }
    }
}
