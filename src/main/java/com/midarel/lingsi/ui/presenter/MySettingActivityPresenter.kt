/*
 * Drives a settings screen: it shows the app version, shows the fingerprint switch only on
 * hardware that supports it, and mirrors two stored switches from PreferenceManager. It also
 * confirms and performs logout. initData must run before any other method, because it sets
 * mActivity, which the lazily built dialog and every navigation call use. Logout is two steps:
 * doLoginOut only shows the dialog, and the listener attached in initData sends the server request
 * when the user confirms.
 */
package com.midarel.lingsi.ui.presenter

import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.codersun.fingerprintcompat.FingerManager
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.model.EventData
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.ui.imainviews.IMySettingActivityView
import org.greenrobot.eventbus.EventBus

class MySettingActivityPresenter : BasePresenter<IMySettingActivityView>() {
    private lateinit var mActivity: AppCompatActivity
    /**
     * Built lazily so that it is created after initData has assigned mActivity; touching it before
     * initData throws because the lateinit field is still unset.
     */
    val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
                .setConfirmText("确定")
                .setCancelable(true)
                .setCancelText("取消")
                .setTitleTextSize(20f)
                .setTitle("您确定退出当前账号")
                .setMessageVisible(false)
    }

    override fun initData(activity: AppCompatActivity?) {
        mActivity = activity!!
        getView().setAppVersion("V${AppUtils.getVersionName(mActivity)}")


        val systemService: FingerprintManager? = activity.getSystemService<FingerprintManager>(FingerprintManager::class.java)
        //先判断是否支持指纹识别
        getView().setFingerVisible(systemService != null && FingerManager.checkSupport(mActivity) == FingerManager.SupportResult.SUPPORT)
        getView().setFingerEnable(PreferenceManager.isFingerEnable)
        getView().setWifiPassEnable(PreferenceManager.isUse4GEnable)
        // The listener is attached once here, so a later doLoginOut call reuses it.
        confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                confirmDialogUtils.dismiss()
            }

            override fun onConfirmClick() {
                getView().showProgressDialog()
                val data = EventData()
                data.code = "event_login_out"
                // 退出登录
                RetrofitServiceHelper.getInstance().doLoginOut().subscribe(object : CityObserver<HttpResult<Any>>(this@MySettingActivityPresenter) {
                    override fun onCompleted(t: HttpResult<Any>?) {
                        // 清空用户数据
                        PreferenceManager.clearToken()
                        // After a successful logout, users with fingerprint enabled are sent to
                        // the fingerprint screen instead of the login screen.
                        if (PreferenceManager.isFingerEnable) {
                            startActivity("/app/lingsi/ui/activity/FingerIdentificationActivity", Bundle(), mActivity)
                        } else {
                            startActivity("/app/lingsi/ui/activity/LoginActivity", Bundle(), mActivity)
                        }
                        finishAc(mActivity)
                        EventBus.getDefault().post(data)
                        getView().dismissProgressDialog()
                        confirmDialogUtils.dismiss()
                    }

                    // The error path always goes to the login screen, whatever the fingerprint
                    // setting is.
                    override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                        getView().dismissProgressDialog()
                        // 清空用户数据
                        PreferenceManager.clearToken()
                        // 跳转登录页
                        startActivity("/app/lingsi/ui/activity/LoginActivity", Bundle(), mActivity)
                        EventBus.getDefault().post(data)
                        finishAc(mActivity)
                        confirmDialogUtils.dismiss()
                    }
                })
            }

        })
    }

    override fun onDestroy() {
        // The dialog was already created in initData, so this releases that instance rather than
        // building a new one.
        confirmDialogUtils.destroy()
    }

    fun doLoginOut() {//退出登录
        confirmDialogUtils.show()
    }

    fun doChangeFinger() {//指纹
        // The stored flag is flipped first, and the new value is then pushed to the view so the
        // switch matches what is saved.
        PreferenceManager.isFingerEnable = !PreferenceManager.isFingerEnable
        getView().setFingerEnable(PreferenceManager.isFingerEnable)
    }

    fun doChangeWifi4G() {//wifi 切换 4G是否可用
        PreferenceManager.isUse4GEnable = !PreferenceManager.isUse4GEnable
        getView().setWifiPassEnable(PreferenceManager.isUse4GEnable)
    }

    fun goAbout() {
       startActivity("/app/lingsi/ui/activity/MyAboutActivity", Bundle(), mActivity)
    }
}
