/*
 * Runs a login screen that offers fingerprint login with a mobile-login fallback, and routes both
 * buttons through onViewClick. A fingerprint check first asks FingerManager whether the device
 * supports fingerprints and has some enrolled, then builds one FingerManager and reuses it. On
 * success its callbacks ask the presenter to log in; when enrolled fingerprint data changes, they
 * show a confirm dialog that falls back to mobile login. The presenter drives navigation, the logo
 * and progress through the view methods lower down. On API 28 and up, each fingerprint event
 * reapplies the status bar through changeColor.
 */
package com.midarel.lingsi.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.codersun.fingerprintcompat.AonFingerChangeCallback
import com.codersun.fingerprintcompat.FingerManager
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback
import com.midarel.common.base.BaseActivity
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.utils.toStringValue
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityFingerIdentificationBinding
import com.midarel.lingsi.ui.imainviews.IFingerIdentificationActivityView
import com.midarel.lingsi.ui.presenter.FingerIdentificationActivityPresenter
import com.midarel.lingsi.widget.FingerIndentificationDialog

class FingerIdentificationActivity : BaseActivity<IFingerIdentificationActivityView, FingerIdentificationActivityPresenter, ActivityFingerIdentificationBinding>(), IFingerIdentificationActivityView {

    /**
     * Stays null until the first check that passes the support test, then is reused, so the dialog
     * and callbacks from that first build serve every later check.
     */
    private var fingerManager: FingerManager? = null


    /**
     * Lazy, so it is only built once fingerprint data has changed; both buttons dismiss it and
     * fall back to mobile login, so no choice here keeps fingerprint login.
     */
    private val mFingerAlertDialogUtils: ConfirmDialogUtils by lazy {
        ConfirmDialogUtils(mActivity).apply {
            setConfirmText(R.string.determine.toStringValue())
            setCancelText(R.string.cancel.toStringValue())
            setLogoImageResource(R.drawable.icon_finger_alert)
            setMessage(R.string.text_finger_identification_data_changed_alert.toStringValue())
            setClickListener(object : ConfirmDialogUtils.DialogClickListener {

                override fun onCancelClick() {
                    mFingerAlertDialogUtils.dismiss()
                    mPresenter.doLoginByMobile()
                }

                override fun onConfirmClick() {
                    mFingerAlertDialogUtils.dismiss()
                    mPresenter.doLoginByMobile()
                }
            })
        }
    }

    override fun initViewBinding(): ActivityFingerIdentificationBinding {
        return ActivityFingerIdentificationBinding.inflate(layoutInflater)
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initListener()
        mPresenter.initData(mActivity)
    }

    private fun initListener() {
        mBind.tvMobileLogin.setOnClickListener { onViewClick(it) }
        mBind.ivFingerPoint.setOnClickListener { onViewClick(it) }
    }

    override fun createPresenter(): FingerIdentificationActivityPresenter {
        return FingerIdentificationActivityPresenter()
    }

    private fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_finger_point -> {
                doFingerIdentification()
            }
            R.id.tv_mobile_login -> {
                mPresenter.doLoginByMobile()
            }
        }
    }

    private fun doFingerIdentification() {
        // A new dialog is made on every click, but only the one made on the first build reaches
        // the manager, because later clicks skip the builder.
        val fingerDialog = FingerIndentificationDialog()
        fingerDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Translucent)
        // Only SUPPORT goes on; no hardware or no enrolled fingerprint shows a toast and returns,
        // and any other result returns without a message.
        when (FingerManager.checkSupport(mActivity)) {
            FingerManager.SupportResult.DEVICE_UNSUPPORTED -> {//不支持指纹识别
                toastShort(getString(R.string.title_finger_identification_unsupport))
                return
            }
            FingerManager.SupportResult.SUPPORT_WITHOUT_DATA -> {//"请录入指纹才能识别"
                toastShort(getString(R.string.title_finger_identification_input_data))
                return
            }
            FingerManager.SupportResult.SUPPORT -> {//支持指纹识别
            }
            else -> return
        }
        if (fingerManager == null) {
            fingerManager = FingerManager.build()
                .setApplication(application)
                .setTitle(getString(R.string.title_finger_identification))
                .setDes(getString(R.string.title_finger_identification_please_press))
                .setNegativeText(getString(R.string.cancel))
                .setFingerDialogApi23(fingerDialog)
                .setFingerCheckCallback(object : SimpleFingerCheckCallback() {
                    override fun onSucceed() {
                        // Login is posted to run 800 ms later on the main thread through the
                        // view's handler, while the status bar reset below runs at once, before
                        // the login.
                        mBind.ivFingerPoint.postDelayed({
                            mPresenter.doLogin()
                        }, 800)
                        if (Build.VERSION.SDK_INT >= 28) {
                            changeColor(R.color.white)
                        }
                    }

                    override fun onError(error: String) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            changeColor(R.color.white)
                        }
                    }

                    override fun onCancel() {
                        if (Build.VERSION.SDK_INT >= 28) {
                            changeColor(R.color.white)
                        }
                    }
                })
                .setFingerChangeCallback(object : AonFingerChangeCallback() {
                    // Clears the saved fingerprint state and refreshes the stored data before
                    // listening again, then shows the alert whose buttons switch to mobile login.
                    override fun onFingerDataChange() {
                        PreferenceManager.clearFinger()
                        FingerManager.updateFingerData(mActivity)
                        fingerManager?.startListener(mActivity)
                        mFingerAlertDialogUtils.show()
                    }
                })
                .create()
        }
        // Runs on every passing click, whether the manager was just built or reused.
        fingerManager?.startListener(mActivity)
        if (Build.VERSION.SDK_INT >= 28) {
            changeColor(R.color.white)
        }
    }

    /**
     * Called by the presenter, which decides where to go; these only forward to the activity.
     */
    override fun startAC(intent: Intent) {
        mActivity.startActivity(intent)
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun loadLogo(bitmap: Bitmap) {
        mBind.ivLogo.setImageBitmap(bitmap)
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Read by setMyCurrentStatusBar; every changeColor call in this class passes white, the same
     * as the starting value.
     */
    var topbarColor: Int = R.color.white


    /**
     * Resets the immersion bar, then uses topbarColor both for the fits-system-windows padding and
     * for the status bar, with dark icons.
     */
    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar
            .reset()
            .fitsSystemWindows(true, topbarColor)
            .statusBarColor(topbarColor)
            .statusBarDarkFont(true)
            .init()
        return true
    }

    private fun changeColor(myTopbarColor: Int) {
        // Set before reapplying, because setMyCurrentStatusBar reads the field rather than taking
        // a parameter.
        topbarColor = myTopbarColor
        setMyCurrentStatusBar()
    }
}
