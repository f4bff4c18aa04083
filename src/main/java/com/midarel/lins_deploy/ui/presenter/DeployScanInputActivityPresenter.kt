/*
 * Checks a scanned or typed serial number and code against the server, then routes the screen by
 * the returned subsystem name and deployed flag. initData must run before doConfirm or onDestroy,
 * because both use the lateinit activity and dialog it sets up. doConfirm shows the progress
 * dialog, and the observer hides it on success and on error. Known error codes reuse the one
 * confirm dialog with fixed text; any other error is shown as a short toast.
 */
package com.midarel.lins_deploy.ui.presenter

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.midarel.common.base.BasePresenter
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.bean.DeployCheckResultBean
import com.midarel.common.server.bean.DeployInfoOrigin
import com.midarel.common.server.response.HttpResult
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lins_deploy.ui.iview.IDeployScanInputActivityView

class DeployScanInputActivityPresenter  : BasePresenter<IDeployScanInputActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    /**
     * One shared dialog is built once and given new title, message and button text for each error,
     * so only the latest error's text is shown.
     */
    private lateinit var dialogUtils: ConfirmDialogUtils

    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        dialogUtils = ConfirmDialogUtils(mActivity)
        // The cancel button is hidden and confirm only dismisses, so the error dialog leaves the
        // user on this screen to correct the input.
        dialogUtils.setTitleTextSize(20f).setCancelVisible(false).setMessageVisible(true)
                .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                    override fun onCancelClick() {
                        dialogUtils.dismiss()
                    }

                    override fun onConfirmClick() {
                        dialogUtils.dismiss()
                    }

                })

    }

    /**
     * Throws if initData never ran, since dialogUtils is lateinit.
     */
    override fun onDestroy() {
        dialogUtils.destroy()
    }


    fun doConfirm(sn:String,code:String) {
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().doDeployCheck(sn,code)
                .subscribe(object :CityObserver<HttpResult<DeployCheckResultBean>>(this){
                    override fun onCompleted(t: HttpResult<DeployCheckResultBean>?) {
                        // A null result or null data skips routing and finishAc and only hides the
                        // progress dialog.
                        t?.data?.let {resultDataBean->
                            if ("SENSOR" == resultDataBean.subsystemName) {
                                if (resultDataBean.deployed) {
                                    resultDataBean.originPath = DeployInfoOrigin.SensorDetail
                                    val bundle = Bundle()
                                    bundle.putString("extra_device_sn", resultDataBean.sn)
                                    startActivity("/app/lingsi/ui/activity/DeviceDetailActivity", bundle, mActivity)
                                } else {
                                    // All three undeployed cases open the same install-guide route
                                    // and pass the whole bean; only originPath tells them apart.
                                    // For example, "ENTER" with deployed false sets DeployLock.
                                    resultDataBean.originPath = DeployInfoOrigin.DeploySensor
                                    val bundle = Bundle()
                                    bundle.putSerializable("extra_scan_deploy_result_data_bean", resultDataBean)
                                    startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorInstallGuideActivity", bundle, mActivity)
                                }
                            } else if ("ENTER" == resultDataBean.subsystemName) {
                                if (resultDataBean.deployed) {
                                    view.toastShort("\u6b64\u8bbe\u5907\u5df2\u90e8\u7f72")
                                } else {
                                    resultDataBean.originPath = DeployInfoOrigin.DeployLock
                                    val bundle = Bundle()
                                    bundle.putSerializable("extra_scan_deploy_result_data_bean", resultDataBean)
                                    startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorInstallGuideActivity", bundle, mActivity)
                                }
                            } else {
                                // A deployed "AIBOX" only gets a toast, while any other deployed
                                // device here opens the camera detail route with both sn and id.
                                if (resultDataBean.deployed) {
                                    if ("AIBOX" == resultDataBean.subsystemName) {
                                        view.toastShort("\u6b64\u8bbe\u5907\u5df2\u90e8\u7f72")
                                    } else {
                                        val bundle = Bundle()
                                        resultDataBean.originPath = DeployInfoOrigin.CameraDetail
                                        bundle.putString("extra_device_sn", resultDataBean.sn)
                                        bundle.putString("extra_device_id", resultDataBean.id)
                                        startActivity("/app/activity/CameraDetailActivity", bundle, mActivity)
                                    }
                                } else {
                                    val bundle = Bundle()
                                    resultDataBean.originPath = DeployInfoOrigin.DeployCamera
                                    bundle.putSerializable("extra_scan_deploy_result_data_bean", resultDataBean)
                                    startActivity("/linsDeploy/lins_deploy/ui/activity/DeploySensorInstallGuideActivity", bundle, mActivity)
                                }
                            }

                            // Runs after every branch while data is present, including the
                            // toast-only branches for deployed "ENTER" and "AIBOX" devices.
                            finishAc(mActivity)
                        }
                        view.dismissProgressDialog()
                    }

                    override fun onErrorMsg(errorCode: Int, errorMsg: String?) {
                        view.dismissProgressDialog()
                        // Only these three codes get the dialog; each branch returns right after
                        // show, and any other code falls to the toast with the server's message.
                        when(errorCode){
                            40003001 ->{
                                dialogUtils.setTitle("\u8bbe\u5907\u7f16\u53f7\u4e0e\u5b89\u5168\u7801\u9a8c\u8bc1\u5931\u8d25")
                                        .setMessage("\u8bf7\u786e\u4fdd\u8bbe\u5907\u53f7\u548c\u5b89\u5168\u7801\u5339\u914d\u4e14\u8f93\u5165\u65e0\u8bef")
                                        .setConfirmText("\u8fd4\u56de\u68c0\u67e5").show()
                                return
                            }
                            40003002 ->{
                                dialogUtils.setTitle("\u8bbe\u5907\u5df2\u90e8\u7f72\u4e8e\u5176\u4ed6\u9879\u76ee")
                                        .setMessage("\u5982\u9700\u534f\u52a9\u8c03\u8bd5\uff0c\u8bf7\u786e\u8ba4\u8bbe\u5907\u5f52\u5c5e\u540e\u5207\u6362\u9879\u76ee\u91cd\u8bd5")
                                        .setConfirmText("\u8fd4\u56de\u68c0\u67e5").show()
                                return
                            }
                            40003003 ->{
                                dialogUtils.setTitle("\u672a\u627e\u5230\u8be5\u8bbe\u5907")
                                        .setMessage("\u8bf7\u786e\u4fdd\u8bbe\u5907\u53f7\u8f93\u5165\u65e0\u8bef")
                                        .setConfirmText("\u8fd4\u56de\u68c0\u67e5").show()
                                return
                            }
                            else -> view.toastShort(errorMsg)
                        }
                    }

                })
    }
}
