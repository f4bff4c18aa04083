/*
 * Drives a phone-number and SMS-code login screen, passing user actions to LoginPresenter and
 * receiving display updates from it through the ILoginView methods. onCreateInit wires text
 * watchers, click handlers and a keyboard-visibility listener, and each edit or agreement toggle
 * asks the presenter again whether the login button should be enabled. The verification-code
 * button is gated by isCountDown, which the presenter sets through startCountDown and clears
 * through resetVerifyState, while updateCountDown shows each tick. Seven quick taps on the logo
 * open a password dialog, and a matching password calls the presenter's doMyBaseUrl. Text
 * confirmed in the separate URL dialog comes back through onConfirm.
 */
package com.midarel.lingsi.ui.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.StatusBarUtil
import com.midarel.common.utils.clear
import com.midarel.common.utils.increaseClickArea
import com.midarel.common.utils.limitLengthWithoutSpace
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.singleClick
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityLoginBinding
import com.midarel.lingsi.ui.imainviews.ILoginView
import com.midarel.lingsi.ui.presenter.LoginPresenter
import com.midarel.lingsi.widget.LoginUrlDialogUtils

class LoginActivity : BaseActivity<ILoginView, LoginPresenter, ActivityLoginBinding>(), ILoginView,
    LoginUrlDialogUtils.OnLoginUrlDialogListener {

    // 避免重复请求
    private var isCountDown = false

    // 键盘是否显示
    var isKeyboardShow = false

    //动态域名dialog
    private var loginUrlDialogUtils: LoginUrlDialogUtils? = null

    // 登录重要信息配置连续点击7次logo，弹出输密码的dialog
    private val mHits = LongArray(7)

    /**
     * 区分弹两个密码窗口-----bug
     */
    private var isShowPasswordDialog = true

    override fun initViewBinding() :ActivityLoginBinding= ActivityLoginBinding.inflate(layoutInflater)

    override fun onCreateInit(savedInstanceState: Bundle?) {

        mPresenter.initData(this)

        setKeyboardChangedListener()

        // The first call scrolls the root to the bottom 50 ms later and blocks manual scrolling
        // from then on.
        autoScroll()

        mBind.clearIv.increaseClickArea()
        // The phone number is capped at 11 characters and the code at 6, both through
        // limitLengthWithoutSpace.
        mBind.phoneEt.limitLengthWithoutSpace(11)

        mBind.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the field holds non-blank text, and the
                // button state is then recomputed.
                mBind.clearIv.visibleOrGone(mBind.phoneEt.text().isNotBlank())
                checkLoginBtnEnable()
            }
        })

        mBind.phoneEt.setOnClickListener {
            showKeyboard(mBind.phoneEt)
        }

        // 验证码
        mBind.clearCodeIv.increaseClickArea()
        mBind.codeEt.limitLengthWithoutSpace(6)
        mBind.codeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mBind.clearCodeIv.visibleOrGone(mBind.codeEt.text().isNotBlank())
                checkLoginBtnEnable()
            }
        })

        mBind.codeEt.setOnClickListener {
            showKeyboard(mBind.codeEt)
        }

        // 协议勾选
        mBind.protocolCl.setOnClickListener {
            // The permission request runs only when the agreement goes from unchecked to checked;
            // unchecking only flips the state.
            if (!it.isSelected) mPresenter.requestPermission()
            it.isSelected = !it.isSelected
            checkLoginBtnEnable()
        }

        // 登录按钮
        mBind.loginTv.setOnClickListener {
            hideKeyboard()
            mPresenter.login(mBind.phoneEt.text(), mBind.codeEt.text())
        }

        // 清理按钮
        mBind.clearIv.setOnClickListener {
            mBind.phoneEt.clear()
            showKeyboard(mBind.phoneEt)
        }

        // 清理按钮
        mBind.clearCodeIv.setOnClickListener {
            mBind.codeEt.clear()
            showKeyboard(mBind.codeEt)
        }

        mBind.protocolTv.setOnClickListener {
            hideKeyboard()
            mPresenter.toPrivacyAgreementDetail()
        }

        mBind.tvServer.setOnClickListener {
            hideKeyboard()
            mPresenter.toServerAgreementDetail()
        }

        // While a countdown runs, taps are ignored. Only resetVerifyState clears the flag again.
        mBind.verifyCodeTv.singleClick {
            if (isCountDown.not()) {
                getVerifyCode(mBind.phoneEt.text())
            }
        }

        mBind.logoIv.setOnClickListener {
            // mHits is a sliding window: older taps shift left and the newest goes last, so
            // mHits[0] holds the seventh-most-recent tap. For example, taps at 0, 200, ..., 1200
            // ms leave mHits[0]=0, and at now=1200 the check 0 >= 0 passes. Unused slots start at
            // 0, so they never pass once uptime exceeds 1200 ms.
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            if (mHits[0] >= SystemClock.uptimeMillis() - 1200) {
                showPasswordDialog()
            }
        }

        //动态域名dialog初始化
        loginUrlDialogUtils = LoginUrlDialogUtils(mActivity)
        // Registering makes onConfirm receive the URL dialog's input; onDestroy removes the
        // listener again.
        loginUrlDialogUtils?.registerListener(this)
        loginUrlDialogUtils?.setTitle("例：lins-test1")
    }

    private fun showKeyboard(view: EditText) {
        // Both fields are made non-focusable first, so only the target can take focus before the
        // keyboard opens.
        mBind.phoneEt.isFocusable = false
        mBind.codeEt.isFocusable = false
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.findFocus()
        KeyboardManager.showKeyboard(view)
    }

    private fun hideKeyboard() {
        // phoneEt is always the view passed to KeyboardManager, whichever field currently has
        // focus.
        KeyboardManager.hideKeyboard(mBind.phoneEt)
    }

    private fun setKeyboardChangedListener() {
        // The global layout callback fires on every layout pass, including those caused by this
        // block's own margin changes. The work is posted so the visible frame is read after the
        // layout settles.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            window.decorView.post {
                // 获取当前界面可视部分
                window.decorView.getWindowVisibleDisplayFrame(r)
                // 获取屏幕的高度
                val screenHeight: Int = window.decorView.height
                // 此处就是高度的键盘高度差 比值等于(总高-显示区高)
                var keyboardHeight = screenHeight - (r.bottom + r.top)
                // 高度差大于200时，说明键盘显示了
                val isKeyboardShowNew =
                    keyboardHeight > 200
                // 避免多次设置
                if (isKeyboardShowNew == isKeyboardShow) {
                    // Returning early keeps margin and padding changes to real shown/hidden
                    // transitions, so the repeated layout passes do not re-apply them.
                    return@post
                }
                // 保存当前新的状态
                isKeyboardShow = isKeyboardShowNew
                // Keyboard height is decor height minus (visible bottom + top). Example: decor
                // 2400, frame top 80, bottom 1500 gives 820, which is over 200, so the keyboard
                // counts as shown.
                if (isKeyboardShow) {
                    // The status bar height is added before the sum is used as the root's bottom
                    // margin. This lifts the content above the keyboard, and 16 px of bottom
                    // padding is added.
                    keyboardHeight += StatusBarUtil.getStatusBarHeight(this)
                    mBind.root.setMarginBottom(keyboardHeight)
                    mBind.root.setPadding(
                        mBind.root.paddingLeft,
                        mBind.root.paddingTop,
                        mBind.root.paddingRight,
                        16
                    )
                    // The view scrolls to the bottom again once the visible area has shrunk.
                    autoScroll()
                } else {
                    // Hiding the keyboard restores a zero margin and zero bottom padding.
                    mBind.root.setMarginBottom(0)
                    mBind.root.setPadding(
                        mBind.root.paddingLeft,
                        mBind.root.paddingTop,
                        mBind.root.paddingRight,
                        0
                    )
                }
            }

        }
    }

    internal fun autoScroll() {
        // The 50 ms delay lets the layout settle before fullScroll(FOCUS_DOWN). The touch listener
        // returns true, so it consumes every touch on the root, and each call installs it again.
        mBind.root.postDelayed({
            val rootScrollView = mBind.root
            rootScrollView.fullScroll(NestedScrollView.FOCUS_DOWN)
            rootScrollView.setOnTouchListener { _, _ -> true }
        }, 50)
    }

    override fun createPresenter(): LoginPresenter = LoginPresenter()

    override fun startAC(intent: Intent) {
        mActivity.startActivity(intent)
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun toastShort(s: String?) {
        super.toastShort(s)
    }

    private fun checkLoginBtnEnable() {
        // The presenter decides from the phone text, the code text and whether the agreement is
        // selected.
        mBind.loginTv.isEnabled =
            mPresenter.checkLoginBtnEnable(mBind.phoneEt.text(), mBind.codeEt.text(), mBind.protocolCl.isSelected)
    }

    private fun getVerifyCode(phone: String) {
        mPresenter.getVerifyCode(phone)
    }


    override fun updateCountDown(tick: Long) {
        // Each tick turns the button grey and formats the tick into the reacquire string.
        mBind.verifyCodeTv.setTextColor(com.midarel.common.R.color.c_82868C.toColorInt())
        mBind.verifyCodeTv.text = R.string.reacquire_verity_code_tick.toStringValue(tick)
    }

    override fun startCountDown() {
        isCountDown = true
    }

    override fun loadLogo(localLogoUrl: String?, remoteLogoUrl: String?) {
        // Glide tries the local logo first, then the remote one if that fails, and finally the
        // default vector drawable.
        Glide.with(mBind.logoIv)
            .load(localLogoUrl)
            .error(Glide.with(mBind.logoIv).load(remoteLogoUrl).error(R.drawable.icon_vector_logo_default))
            .into(mBind.logoIv)
    }

    override fun setLastLoginName(mobile: String?) {
        // setText also fires the phone watcher, which recomputes the login button state.
        mBind.phoneEt.setText(mobile)
        mBind.clearIv.visibleOrGone(mBind.phoneEt.text().isNotBlank())
    }

    override fun resetVerifyState() {
        isCountDown = false
        // Restores the blue colour and the plain reacquire text, and clears the flag so taps
        // request a code again.
        mBind.verifyCodeTv.setTextColor(com.midarel.common.R.color.c_2b6de5.toColorInt())
        mBind.verifyCodeTv.text = R.string.reacquire_verity_code.toStringValue()
    }

    //显示菊花
    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops the URL dialog from calling back into this
        // activity.
        loginUrlDialogUtils?.unregisterListener()
        super.onDestroy()
    }

    /**
     * 显示输入密码dialog
     */
    private fun showPasswordDialog() {
        // The flag prevents a second burst of logo taps from stacking another dialog. Only the two
        // buttons set it back to true.
        if (isShowPasswordDialog) {
            val builder = AlertDialog.Builder(mActivity)
            val view = View.inflate(mActivity, R.layout.dialog_input, null)
            builder.setView(view)
            builder.setCancelable(true)
            val dialog: AlertDialog
            val inputEdt = view.findViewById<View>(R.id.dialog_edit) as EditText
            val btnCancel = view.findViewById<View>(R.id.btn_cancel) as Button
            val btnConfirm = view.findViewById<View>(R.id.btn_confirm) as Button
            dialog = builder.create()
            // Touches outside do not close the dialog, but back still can, because
            // setCancelable(true) is set.
            dialog.setCanceledOnTouchOutside(false)
            inputEdt.isCursorVisible = true
            dialog.show()
            btnConfirm.setOnClickListener {
                val et = inputEdt.text.toString()
                // The input is compared case-insensitively with a fixed string. In both branches
                // the dialog is then closed and the flag restored.
                if (et.equals("PASSWORD_PLACEHOLDER", ignoreCase = true)) {
                    mPresenter.doMyBaseUrl()
                } else {
                    toastShort(mActivity.getString(R.string.wrong_password))
                }
                dialog.cancel()
                isShowPasswordDialog = true
            }
            btnCancel.setOnClickListener {
                isShowPasswordDialog = true
                dialog.cancel()
            }
        }
        // This runs on every call, so further calls do nothing until a dialog button resets the
        // flag.
        isShowPasswordDialog = false
    }

    override fun onConfirm(editStr: String) {
        // Empty input shows a toast and is not passed to the presenter.
        if (!TextUtils.isEmpty(editStr)) {
            mPresenter.doSaveMyBaseUrl(editStr)
        } else {
            toastShort("输入不能为空")
        }
    }

    override fun showMyBaseUrlDialog(toString: String?) {
        // Shows the URL dialog with the value passed as toString.
        loginUrlDialogUtils?.show(toString)
    }

    override fun dismissLoginDialog() {
        loginUrlDialogUtils?.dismissDialog()
    }

    override fun onStart() {
        super.onStart()
        // The presenter's onStart runs after the activity's own onStart has completed.
        mPresenter.onStart()
    }
}
