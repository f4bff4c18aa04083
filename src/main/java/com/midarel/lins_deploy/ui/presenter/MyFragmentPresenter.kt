/*
 * Drives the "my" screen. initData stores the activity, fills the view with the saved user's
 * avatar, masked mobile and nickname plus the app version, and attaches listeners to a lazily
 * built logout confirmation dialog. showLoginOut shows that dialog, and confirming it calls the
 * logout endpoint. On either success or error the saved token is cleared, the next screen is
 * opened by route path and the current activity is finished. initData must run before any other
 * call, because mActivity is lateinit and the dialog is built from it on first use.
 */
package com.midarel.lins_deploy.ui.presenter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.server.CityObserver
import com.midarel.common.server.RetrofitServiceHelper
import com.midarel.common.server.response.HttpResult
import com.midarel.common.utils.AppUtils
import com.midarel.common.utils.RegexUtils
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lins_deploy.ui.iview.IMyFragmentView

class MyFragmentPresenter : BasePresenter<IMyFragmentView>() {
    /**
     * Set only in initData; reading it earlier, including through the lazy dialog, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: AppCompatActivity
    override fun initData(activity: AppCompatActivity) {
        mActivity = activity
        initView()
    }

    private fun initView() {
        // When no view is attached, nothing is filled and the dialog gets no click listener, so a
        // later confirm would do nothing.
        if (isAttachedView) {
            val userBase = PreferenceManager.userInfo
            // With no saved user, the profile fields keep whatever the layout shows by default,
            // but the version line is still set.
            if (userBase != null) {
                view.loadLogo(userBase.avatar)
                view.setMobile(RegexUtils.handleMobileSpecialPhoneStyle(userBase.mobile))
                view.setName(userBase.nickname)
            }
            view.setAppVersion("V" + AppUtils.getVersionName(mActivity))
            // This first access to confirmDialogUtils builds the dialog, so it is always created
            // after mActivity is assigned.
            confirmDialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onConfirmClick() {
                    doLoginOut()
                }

                override fun onCancelClick() {
                    confirmDialogUtils.dismiss()
                }
            })
        }
    }
    /**
     * The dialog is built once and reused, so every logout prompt shares these texts and the same
     * listener.
     */
    private val confirmDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity)
                .setConfirmText("确定")
                .setCancelable(true)
                .setCancelText("取消")
                .setTitleTextSize(20f)
                .setTitle("您确定退出当前账号")
                .setMessageVisible(false)
    }

    fun showLoginOut() {
        confirmDialogUtils.show()
    }

    private fun doLoginOut() {
        // The progress dialog stays up until one of the two callbacks below runs.
        view.showProgressDialog()
        RetrofitServiceHelper.getInstance().doLoginOut().subscribe(object : CityObserver<HttpResult<Any>>(this) {
            override fun onCompleted(t: HttpResult<Any>) {
                PreferenceManager.clearToken()
                // On success, users with fingerprint login enabled go to fingerprint
                // identification and all others go to the login route.
                if (PreferenceManager.isFingerEnable) {
                    startActivity("/app/lingsi/ui/activity/FingerIdentificationActivity", Bundle(), mActivity)
                } else {
                    startActivity("/app/lingsi/ui/activity/LoginActivity", Bundle(), mActivity)
                }
                finishAc(mActivity)
                view.dismissProgressDialog()
            }

            // A failed logout request still clears the token locally and forces the login screen,
            // so the user is signed out either way.
            override fun onErrorMsg(errorCode: Int, errorMsg: String) {
                view.dismissProgressDialog()
                PreferenceManager.clearToken()
                startActivity("/app/lingsi/ui/activity/LoginActivity", Bundle(), mActivity)
                finishAc(mActivity)
            }
        })
    }

    fun toAbout() {
        val bundle = Bundle()
        startActivity("/app/lingsi/ui/activity/MyAboutActivity", bundle, mActivity)
    }

    override fun onDestroy() {
    }
}
