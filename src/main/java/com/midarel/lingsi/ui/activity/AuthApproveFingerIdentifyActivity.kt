/*
 * Runs a fingerprint authorization screen, with a text link that calls the presenter's
 * `doIdentify(3)` instead. Tapping the finger image checks device support. On a supported device
 * it builds one `FingerManager` on the first tap, then starts listening on every tap. A successful
 * scan calls `doIdentify(1)` after 800 ms. Each library callback reapplies the white status bar
 * through `changeColor` on API 28 and above. If the enrolled fingerprint data have changed, the
 * stored finger preference is cleared, listening restarts and an alert dialog is shown.
 */
package com.midarel.lingsi.ui.activity

import android.os.Build
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import com.codersun.fingerprintcompat.AonFingerChangeCallback
import com.codersun.fingerprintcompat.FingerManager
import com.codersun.fingerprintcompat.SimpleFingerCheckCallback
import com.midarel.common.base.BaseActivity
import com.midarel.common.helper.PreferenceManager
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.utils.toStringValue
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityAuthApproveFingerIdentifyBinding
import com.midarel.lingsi.ui.imainviews.IAuthApproveFingerIdentifyActivityView
import com.midarel.lingsi.ui.presenter.AuthApproveFingerIdentifyActivityPresenter
import com.midarel.lingsi.widget.FingerIndentificationDialog

class AuthApproveFingerIdentifyActivity : BaseActivity<IAuthApproveFingerIdentifyActivityView, AuthApproveFingerIdentifyActivityPresenter, ActivityAuthApproveFingerIdentifyBinding>(),
    IAuthApproveFingerIdentifyActivityView {

    /**
     * Null until the first tap on a supported device; after that the same instance, with its first
     * dialog and callbacks, is reused and only restarted.
     */
    private var fingerManager: FingerManager? = null
    override fun initViewBinding(): ActivityAuthApproveFingerIdentifyBinding {
        return ActivityAuthApproveFingerIdentifyBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): AuthApproveFingerIdentifyActivityPresenter {
        return AuthApproveFingerIdentifyActivityPresenter()
    }

    /**
     * Views and click listeners are wired before the presenter receives this view in `initData`.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }

    private fun initView() {
        mBind.toolbarCommon.toolbarTitle.text = "指纹验证"
        mBind.toolbarCommon.toolbarBack.setOnClickListener { finish() }
        mBind.ivFingerPoint.setOnClickListener {
            doFingerIdentification()
        }
        mBind.tvMobileCheck.setOnClickListener {
            // This path never touches `FingerManager`; it asks the presenter with code 3, while a
            // fingerprint success uses code 1.
            mPresenter.doIdentify(3)
        }
    }


    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }


    override fun showProgressDialog() {
        showLoadingProgress()
    }

    /**
     * Holds a color resource id, not a color value; `setMyCurrentStatusBar` uses it for both the
     * fitsSystemWindows padding color and the status bar color.
     */
    private var topbarColor = R.color.white

    override fun setMyCurrentStatusBar(): Boolean {
        // Starting from `reset()` means each call replaces the earlier bar setup instead of adding
        // to it, so `changeColor` can call this repeatedly.
        immersionBar.reset().fitsSystemWindows(true, topbarColor).statusBarColor(topbarColor).statusBarDarkFont(true).init()
        return true
    }

    /**
     * Callers here only pass white, and only on API 28 (P) and above.
     */
    private fun changeColor(@Suppress("SameParameterValue") color: Int) {
        topbarColor = color
        setMyCurrentStatusBar()
    }


    private fun doFingerIdentification() {
        val fingerIndentificationDialog = FingerIndentificationDialog()
        fingerIndentificationDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Translucent)
        val supportResult = FingerManager.checkSupport(mActivity)
        // Only the three listed results are handled; any other result falls to the empty branch
        // and nothing happens.
        when (supportResult) {
            FingerManager.SupportResult.DEVICE_UNSUPPORTED -> {
                toastShort(getString(R.string.title_finger_identification_unsupport))
            }
            FingerManager.SupportResult.SUPPORT_WITHOUT_DATA -> {
                toastShort(getString(R.string.title_finger_identification_input_data))
            }
            FingerManager.SupportResult.SUPPORT -> {
                // The builder runs once, so the title, description, negative text, dialog and
                // callbacks are set from the first tap only.
                if (fingerManager == null) {
                    fingerManager = FingerManager.build().setApplication(application)
                        .setTitle(getString(R.string.title_finger_identification))
                        .setDes(getString(R.string.title_finger_identification_please_press))
                        .setNegativeText(getString(R.string.cancel))
                        .setFingerDialogApi23(fingerIndentificationDialog)
                        .setFingerCheckCallback(object : SimpleFingerCheckCallback() {
                            override fun onSucceed() {
                                // Posting on the image view runs the presenter call on the UI
                                // thread 800 ms after success.
                                mBind.ivFingerPoint.postDelayed({
                                    mPresenter.doIdentify(1)
                                }, 800)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    changeColor(R.color.white)
                                }
                            }

                            override fun onError(error: String) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    changeColor(R.color.white)
                                }
                            }

                            override fun onCancel() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    changeColor(R.color.white)
                                }
                            }
                        }).setFingerChangeCallback(object : AonFingerChangeCallback() {
                            // Order: first the stored finger preference is cleared, then the
                            // library's finger data are updated, then listening restarts. The
                            // alert is shown last.
                            override fun onFingerDataChange() {
                                //这里需要重新启动验证，将指纹缓存清空。
                                PreferenceManager.clearFinger()
                                FingerManager.updateFingerData(mActivity)
                                fingerManager?.startListener(mActivity)
                                mFingerAlertDialogUtils.show()
                            }
                        }).create()
                }
                // Runs on every supported tap, including right after the manager is created on the
                // first one.
                fingerManager?.startListener(mActivity)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    changeColor(R.color.white)
                }
            }
            else -> {}
        }
    }

    /**
     * Lazy, so the dialog is built only the first time finger data change and is then reused. The
     * click listener refers to this same property, which is already initialized by the time a
     * button can be clicked. Both buttons only dismiss the dialog.
     */
    private val mFingerAlertDialogUtils: ConfirmDialogUtils by lazy {
        val dialogUtils = ConfirmDialogUtils(mActivity)
        dialogUtils.setConfirmText(R.string.determine.toStringValue())
        dialogUtils.setCancelText(R.string.cancel.toStringValue())
        dialogUtils.setLogoImageResource(R.drawable.icon_finger_alert)
        dialogUtils.setMessage(R.string.text_finger_identification_data_changed_alert.toStringValue())
        dialogUtils.setClickListener(object : ConfirmDialogUtils.DialogClickListener {
            override fun onCancelClick() {
                mFingerAlertDialogUtils.dismiss()
            }

            override fun onConfirmClick() {
                mFingerAlertDialogUtils.dismiss()
            }
        })
        dialogUtils
    }

}
