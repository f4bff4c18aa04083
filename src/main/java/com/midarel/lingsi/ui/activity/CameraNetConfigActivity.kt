/*
 * Runs the screen for changing a camera's network settings: a Wi-Fi SSID and password, a wired
 * DHCP or static-IP choice with five address fields, or a 4G panel. onCreateInit asks the
 * presenter to initialise, and the view callbacks updateNetType and updateIpType show the matching
 * panel and store the current settings in mNetWorkType-style fields that checkNextStepEnable
 * compares with the inputs to enable the toolbar confirm button. Confirm goes through
 * judgeNetConfig to one presenter call, and results return through showCameraNetStatus or
 * onBleNetConfigFail. A global layout listener tracks the soft keyboard and pads and scrolls the
 * form so the tapped IP field stays visible.
 */
package com.midarel.lingsi.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.gyf.immersionbar.NotchUtils
import com.midarel.common.base.BaseActivity
import com.midarel.common.constant.CodeConst
import com.midarel.common.model.WifiInfo
import com.midarel.common.server.bean.NetConfig
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.clear
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.text
import com.midarel.common.utils.toColorStateList
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visible
import com.midarel.common.utils.gone
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.IpLabelEditView
import com.midarel.common.widgets.LoadingDialog
import com.midarel.constantlib.bean.CameraNetResult
import com.midarel.constantlib.bean.DeviceIPType
import com.midarel.constantlib.bean.DeviceNetWorkType
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityCameraNetEditBinding
import com.midarel.lingsi.model.StaticIPInfo
import com.midarel.lingsi.ui.imainviews.ICameraNetConfigView
import com.midarel.lingsi.ui.presenter.CameraNetConfigPresenter

class CameraNetConfigActivity :
    BaseActivity<ICameraNetConfigView, CameraNetConfigPresenter, ActivityCameraNetEditBinding>(),
    ICameraNetConfigView {
    /**
     * Settings last passed to updateIpType, stored even when null; while null, every ?. comparison
     * against it yields null and so counts as different from any selection or field value.
     */
    private var mStaticIPInfo: StaticIPInfo? = null
    private var mCurrentNetWorkType: DeviceNetWorkType? = null
    /**
     * IP field last tapped through showKeyboard; the keyboard listener measures where it sits to
     * decide how far to scroll.
     */
    private var mCurrentClickView: View? = null
    /**
     * One lazily built dialog shared by the network-error, IP-error and Bluetooth prompts; each
     * caller resets title, message, confirm text and listener before showing it.
     */
    private val dialog by lazy {
        ConfirmDialogUtils(this).setTitleTextSize(20f)
            .setCancelText(R.string.cancel.toStringValue())
    }

    /**
     * 获取键盘是否显示 true为显示
     */
    private var isKeyboardShow = false
    /**
     * Touching outside does not cancel it, but any other cancel, such as the back key, finishes
     * the activity.
     */
    private val mLoadingDialog by lazy {
        val dialog = LoadingDialog.Builder(this).setCancelOutside(false).create()
        dialog.setOnCancelListener {
            finishAc()
        }
        dialog
    }

    override fun initViewBinding(): ActivityCameraNetEditBinding {
        return ActivityCameraNetEditBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraNetConfigPresenter {
        return CameraNetConfigPresenter()
    }

    /**
     * Presenter init runs first, then showStepOne wires every listener and evaluates the confirm
     * button once.
     */
    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(this)
        initToolbar()
        showStepOne()
    }

    private fun initToolbar() {
        mBind.toolbar.toolbarBack.setOnClickListener { finishAc() }
        mBind.toolbar.toolbarTitle.text = R.string.net_setting.toStringValue()
        mBind.toolbar.toolbarRightTv.text = R.string.determine.toStringValue()
        mBind.toolbar.toolbarRightTv.setTextColor(R.color.toolbar_right_text_selector.toColorStateList())
        // The confirm button starts disabled; only checkNextStepEnable turns it on.
        mBind.toolbar.toolbarRightTv.isEnabled = false
    }

    /**
     * The stored type drives checkNextStepEnable, judgeNetConfig and onBleNetConfigFail. WIFI and
     * ETH share the stepOne panel but show different sub-sections, FOUR_G shows step4g, and other
     * types change no visibility.
     */
    override fun updateNetType(netWorkType: DeviceNetWorkType) {
        mCurrentNetWorkType = netWorkType
        mBind.cameraNetTypeTv.text = R.string.camera_current_net_type.toStringValue(
            netWorkType.stringResId.toStringValue()
        )
        when (netWorkType) {
            DeviceNetWorkType.WIFI -> {
                mBind.stepOne.root.visible()
                mBind.stepOne.wifiStep.visible()
            }

            DeviceNetWorkType.ETH -> {
                mBind.stepOne.root.visible()
                mBind.stepOne.editIpStep.visible()
            }

            DeviceNetWorkType.FOUR_G -> {
                mBind.step4g.visible()
            }

            else -> {
            }
        }
    }

    override fun updateIpType(staticIPInfo: StaticIPInfo?) {
        mStaticIPInfo = staticIPInfo
        // A null value is stored but leaves the radio buttons and fields as they are.
        if (staticIPInfo == null) return
        when (staticIPInfo.ipType) {
            DeviceIPType.DHCP -> {
                mBind.stepOne.dhcpRb.isChecked = true
                mBind.stepOne.staticIpStep.gone()
            }

            // Static settings check the static radio, reveal its section and prefill all five
            // labels, which isLabelValueChanged later compares against.
            DeviceIPType.STATIC -> {
                mBind.stepOne.staticIpRb.isChecked = true
                mBind.stepOne.staticIpStep.visible()
                mBind.stepOne.ipLabel.setValue(staticIPInfo.ip)
                mBind.stepOne.subnetMaskLabel.setValue(staticIPInfo.netMask)
                mBind.stepOne.defaultGatewayLabel.setValue(staticIPInfo.gateway)
                mBind.stepOne.dns1Label.setValue(staticIPInfo.dns)
                mBind.stepOne.dns2Label.setValue(staticIPInfo.backDns)
            }

            else -> {
            }
        }
    }

    /**
     * Shown for any status other than SUCCESS and IP_CONFLICT; both buttons only dismiss it,
     * leaving the user on this screen to retry.
     */
    private fun showNetworkErrorDialog() {
        dialog
            .setTitle(R.string.device_network_error_title.toStringValue())
            .setLogoImageResource(R.drawable.icon_camera_deploy_network_error)
            .setMessage(R.string.device_network_error_msg.toStringValue())
            .setConfirmText(R.string.back_to_retry.toStringValue())
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onConfirmClick() {
                    dialog.dismiss()
                }
            }).show()
    }

    /**
     * Same as the general error dialog except for the IP-conflict message.
     */
    private fun showNetworkIpErrorDialog() {
        dialog
            .setTitle(R.string.device_network_error_title.toStringValue())
            .setLogoImageResource(R.drawable.icon_camera_deploy_network_error)
            .setMessage(R.string.device_network_ip_error_msg.toStringValue())
            .setConfirmText(R.string.back_to_retry.toStringValue())
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onConfirmClick() {
                    dialog.dismiss()
                }
            }).show()
    }

    override fun showBleDisableDialog() {
        showBleDialog()
    }

    /**
     * Switches to the UI thread before touching views. On SUCCESS the loading dialog is closed and
     * the NetConfig built from the current inputs goes to updateNetConfig; the failure branches do
     * not close the loading dialog themselves.
     */
    override fun showCameraNetStatus(status: CameraNetResult) {
        runOnUIThread {
            when (status) {
                CameraNetResult.SUCCESS -> {
                    dismissProgressDialog()
                    mPresenter.updateNetConfig(getNetConfig())
                }

                CameraNetResult.IP_CONFLICT -> {
                    showNetworkIpErrorDialog()
                }

                else -> {
                    showNetworkErrorDialog()
                }
            }
        }
    }

    override fun startAC(intent: Intent?) {
        // Throws NullPointerException if called with a null intent.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }

    /**
     * Reuses the single loading dialog: if already showing only the message changes, otherwise the
     * message is set and it is shown.
     */
    override fun showProgressDialogWithMsg(loadingMsg: String?) {
        super.showProgressDialogWithMsg(loadingMsg)
        if (mLoadingDialog.isShowing) {
            mLoadingDialog.setLoadingMsg(loadingMsg)
        } else {
            mLoadingDialog.setLoadingMsg(loadingMsg).show()
        }
    }

    override fun dismissProgressDialog() {
        mLoadingDialog.dismiss()
    }

    private fun showBleDialog() {
        dialog.setTitle(R.string.ble_disable_tip.toStringValue())
            .setLogoVisible(false)
            .setMessage(R.string.ble_disable_msg.toStringValue())
            .setConfirmText(R.string.determine.toStringValue())
            .setClickListener(object : ConfirmDialogUtils.DialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onConfirmClick() {
                    dialog.dismiss()
                }
            }).show()
    }

    private fun clearCustomIPValue() {
        mBind.stepOne.ipLabel.clearValue()
        mBind.stepOne.subnetMaskLabel.clearValue()
        mBind.stepOne.defaultGatewayLabel.clearValue()
        mBind.stepOne.dns1Label.clearValue()
        mBind.stepOne.dns2Label.clearValue()
    }

    private fun checkNextStepEnable() {
        var isEnable = false
        when {
            // 选择动态 ip 而且以前的 ip 不是动态 ip
            mBind.stepOne.dhcpRb.isChecked && mStaticIPInfo?.ipType != DeviceIPType.DHCP -> {
                isEnable = true
            }
            // 选择静态 ip 而而且以前的 ip 不是静态 ip
            mBind.stepOne.staticIpRb.isChecked && mStaticIPInfo?.ipType != DeviceIPType.STATIC -> {
                isEnable = true
            }
            // 选择静态 ip 而且其中编辑框有任意值不同于原来
            mBind.stepOne.staticIpRb.isChecked && isLabelValueChanged() -> {
                isEnable = true
            }
            // 无线配置
            mCurrentNetWorkType == DeviceNetWorkType.WIFI -> {
                isEnable = true
            }
        }
        mBind.toolbar.toolbarRightTv.isEnabled = isEnable
    }

    /**
     * Any empty field returns false, so a static change cannot be confirmed until all five fields
     * are filled; after that, the first field differing from the stored value returns true.
     */
    private fun isLabelValueChanged(): Boolean {
        return when {
            mBind.stepOne.ipLabel.value.isEmpty() -> {
                false
            }
            mBind.stepOne.subnetMaskLabel.value.isEmpty() -> {
                false
            }
            mBind.stepOne.defaultGatewayLabel.value.isEmpty() -> {
                false
            }
            mBind.stepOne.dns1Label.value.isEmpty() -> {
                false
            }
            mBind.stepOne.dns2Label.value.isEmpty() -> {
                false
            }
            mBind.stepOne.ipLabel.value != mStaticIPInfo?.ip -> {
                true
            }
            mBind.stepOne.subnetMaskLabel.value != mStaticIPInfo?.netMask -> {
                true
            }
            mBind.stepOne.defaultGatewayLabel.value != mStaticIPInfo?.gateway -> {
                true
            }
            mBind.stepOne.dns1Label.value != mStaticIPInfo?.dns -> {
                true
            }
            mBind.stepOne.dns2Label.value != mStaticIPInfo?.backDns -> {
                true
            }
            else -> false
        }
    }

    /**
     * Checked in order static, DHCP, then Wi-Fi, so the Wi-Fi branch runs only when neither radio
     * button is checked. The static path hands raw field strings to doLanCustomIpConnect, while
     * DHCP sends getNetConfig's address-free config through setIpConfig.
     */
    private fun judgeNetConfig() {
        when {
            mBind.stepOne.staticIpRb.isChecked -> {
                mPresenter.doLanCustomIpConnect(
                    mBind.stepOne.ipLabel.value,
                    mBind.stepOne.subnetMaskLabel.value,
                    mBind.stepOne.defaultGatewayLabel.value,
                    mBind.stepOne.dns1Label.value,
                    mBind.stepOne.dns2Label.value
                )
            }
            mBind.stepOne.dhcpRb.isChecked -> {
                mPresenter.setIpConfig(getNetConfig())
            }
            mCurrentNetWorkType == DeviceNetWorkType.WIFI -> {
                mPresenter.doWifiConnect(
                    mBind.stepOne.SSIDTv.text.toString(),
                    mBind.stepOne.PWDEt.text()
                )
            }
        }
    }

    /**
     * Registers every input listener; the keyboard listener is added first so the layout tracking
     * is active before any field can be tapped.
     */
    private fun showStepOne() {
        setKeyboardChangedListener()
        mBind.stepOne.rg2.setOnCheckedChangeListener { _, checkedId ->
            KeyboardManager.hideKeyboard(mBind.stepOne.rg2)
            // Any checked id other than dhcp_rb shows the static section.
            mBind.stepOne.staticIpStep.visibleOrGone(checkedId != R.id.dhcp_rb)
            checkNextStepEnable()
        }
        // Opens the Wi-Fi picker through the presenter with the current SSID; the pick comes back
        // in onActivityResult.
        mBind.stepOne.SSIDTv.setOnClickListener { mPresenter.toCameraWifiConfigSelectActivity(mBind.stepOne.SSIDTv.text.toString()) }
        mBind.toolbar.toolbarRightTv.setOnClickListener {
            judgeNetConfig()
        }
        // Every edit of an IP field re-evaluates the confirm button.
        mBind.stepOne.ipLabel.addTextChangedListener {
            checkNextStepEnable()
        }
        mBind.stepOne.subnetMaskLabel.addTextChangedListener {
            checkNextStepEnable()
        }
        mBind.stepOne.defaultGatewayLabel.addTextChangedListener {
            checkNextStepEnable()
        }
        mBind.stepOne.dns1Label.addTextChangedListener {
            checkNextStepEnable()
        }
        mBind.stepOne.dns2Label.addTextChangedListener {
            checkNextStepEnable()
        }
        // After each password change the clear icon is shown only while the text is non-empty, and
        // the button state is re-evaluated.
        mBind.stepOne.PWDEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mBind.stepOne.clearIv.visibleOrGone(mBind.stepOne.PWDEt.text().isNotEmpty())
                checkNextStepEnable()
            }
        })
        // Sets the clear icon for any password already present before the watcher has fired.
        mBind.stepOne.clearIv.visibleOrGone(mBind.stepOne.PWDEt.text().isNotEmpty())
        // Tapping a value view goes through showKeyboard so only that field can take focus.
        mBind.stepOne.ipLabel.valueView.setOnClickListener {
            showKeyboard(mBind.stepOne.ipLabel)
        }
        mBind.stepOne.subnetMaskLabel.valueView.setOnClickListener {
            showKeyboard(mBind.stepOne.subnetMaskLabel)
        }
        mBind.stepOne.defaultGatewayLabel.valueView.setOnClickListener {
            showKeyboard(mBind.stepOne.defaultGatewayLabel)
        }
        mBind.stepOne.dns1Label.valueView.setOnClickListener {
            showKeyboard(mBind.stepOne.dns1Label)
        }
        mBind.stepOne.dns2Label.valueView.setOnClickListener {
            showKeyboard(mBind.stepOne.dns2Label)
        }
        mBind.stepOne.clearIv.setOnClickListener {
            mBind.stepOne.PWDEt.clear()
        }
        // Initial evaluation so the button matches the state present once the listeners are in
        // place.
        checkNextStepEnable()
    }


    /**
     * On Wi-Fi this closes the loading dialog and shows the general error through the FAIL status;
     * for other types it falls back to sending the current IP config through setIpConfig.
     */
    override fun onBleNetConfigFail() {
        if (mCurrentNetWorkType == DeviceNetWorkType.WIFI) {
            dismissProgressDialog()
            showCameraNetStatus(CameraNetResult.FAIL)
        } else {
            mPresenter.setIpConfig(getNetConfig())
        }
    }

    /**
     *  根据所选 IP 类型生成网络配置
     * */
    private fun getNetConfig(): NetConfig {
        // Static builds the config from the five label values; otherwise only the DHCP type is set
        // and every address is null. The trailing 0 is passed the same in both cases.
        return if (mBind.stepOne.staticIpRb.isChecked) {
            // 静态 IP
            NetConfig(
                DeviceIPType.STATIC.type,
                mBind.stepOne.ipLabel.value,
                mBind.stepOne.subnetMaskLabel.value,
                mBind.stepOne.defaultGatewayLabel.value,
                mBind.stepOne.dns1Label.value,
                mBind.stepOne.dns2Label.value,
                0
            )
        } else {
            NetConfig(DeviceIPType.DHCP.type, null, null, null, null, null, 0)
        }
    }

    /**
     * Makes all five value views non-focusable and then only the target focusable, so the focus
     * request cannot land on another field; the view is recorded for the keyboard listener's
     * scroll calculation.
     */
    private fun showKeyboard(editView: IpLabelEditView) {
        mCurrentClickView = editView
        mBind.stepOne.ipLabel.valueView.isFocusable = false
        mBind.stepOne.subnetMaskLabel.valueView.isFocusable = false
        mBind.stepOne.defaultGatewayLabel.valueView.isFocusable = false
        mBind.stepOne.dns1Label.valueView.isFocusable = false
        mBind.stepOne.dns2Label.valueView.isFocusable = false
        editView.valueView.isFocusable = true
        editView.valueView.isFocusableInTouchMode = true
        editView.valueView.requestFocus()
        editView.valueView.findFocus()
        KeyboardManager.showKeyboard(editView.valueView)
    }

    /**
     * Each global layout posts a measurement of the visible window frame so it reads the size
     * after layout has settled.
     */
    private fun setKeyboardChangedListener() {
        val mVp = window.decorView
        mVp.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            //判断窗口可见区域大小（可见区域窗口会随着软键盘的打开、隐藏而发生变化）
            window.decorView.post {
                window.decorView.getWindowVisibleDisplayFrame(r)

                // 获取屏幕的高度
                val screenHeight = window.decorView.height

                // 计算软键盘的高度
                val keyHeight = screenHeight - (r.bottom + r.top)

                // A gap over 200 pixels counts as an open keyboard; smaller gaps count as closed.
                val isShow = keyHeight > 200
                // 如果此时的键盘状态已经显示，则更新输入框的位置，使其显示到可见区域顶部
                if (isShow == isKeyboardShow) {
                    return@post
                }
                isKeyboardShow = isShow
                if (isKeyboardShow) {
                    val rect = Rect()
                    mCurrentClickView?.getGlobalVisibleRect(rect)
                    // Positive when the tapped field's bottom lies below the visible frame's
                    // bottom, meaning the keyboard covers it.
                    val distance: Int = rect.bottom - r.bottom
                    // Bottom margin for the form: with a notch the top inset is added and the
                    // navigation bar height subtracted; without one the top inset is subtracted,
                    // so the example above gives 820 - 80 = 740.
                    val height3 = if (NotchUtils.hasNotchScreen(this)) {
                        keyHeight + r.top - ScreenUtils.getNavigationBarHeight(
                            this
                        )
                    } else {
                        keyHeight - r.top
                    }
                    mBind.ll.setMarginBottom(height3)
                    if (distance > 0) {
                        // 如果底部的输入框被遮挡，则将整体布局上移
                        mBind.nsv.postDelayed({
                            mBind.nsv.scrollBy(
                                0,
                                distance
                            )
                        }, 50)
                    }
                } else {
                    // With the keyboard closed the extra bottom margin is removed.
                    mBind.ll.setMarginBottom(0)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Wi-Fi picker's request with RESULT_OK and non-null data is handled; other
        // results are ignored.
        if (requestCode == CodeConst.REQUEST_CODE_CAMERA_DEPLOY_CONFIG_WIFI_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return
                }
                // A missing flag is passed to the presenter as false.
                mPresenter.setListenSystemWifiState(
                    data.getBooleanExtra(
                        "extra_camera_deploy_is_listen_system_wifi_state",
                        false
                    )
                )
                val serializableExtra =
                    data.getSerializableExtra("extra_camera_deploy_wifi_info")
                // SSID and password are filled only when the extra is a WifiInfo; setting the
                // password fires PWDEt's watcher, which updates the clear icon and the button.
                if (serializableExtra != null && serializableExtra is WifiInfo) {
                    val wifiInfo = serializableExtra
                    fillSSID(wifiInfo.ssid)
                    fillWifiPwd(wifiInfo.pwd)
                }
            }
        }
    }

    /**
     * SSIDTv has no text watcher, so setting the SSID alone does not re-evaluate the confirm
     * button.
     */
    override fun fillSSID(ssid: String?) {
        mBind.stepOne.SSIDTv.text = ssid
    }

    override fun fillWifiPwd(pwd: String?) {
        mBind.stepOne.PWDEt.setText(pwd)
    }
}
