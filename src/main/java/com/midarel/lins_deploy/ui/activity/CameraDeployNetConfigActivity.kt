/*
 * Hosts the network setup step of a camera deployment flow, where the user picks Ethernet (DHCP or
 * static IP), Wi-Fi or cellular and starts the device's network configuration. onCreateInit wires
 * the toolbar and step-one listeners before asking CameraDeployNetConfigPresenter to load data;
 * the presenter then drives the screen through the ICameraDeployNetConfigView callbacks (sensor
 * info, supported networks, progress, result). The Next button calls getEMQInfo, readyForNetConfig
 * waits 2000 ms before judgeNetConfig hands the chosen settings to the presenter, and
 * showCameraNetStatus either advances or shows an error dialog. Network types are passed as 0 for
 * Ethernet, 1 for Wi-Fi and 2 for cellular. A global layout listener detects the soft keyboard and
 * pads and scrolls the layout so the tapped field stays visible.
 */
package com.midarel.lins_deploy.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import com.gyf.immersionbar.NotchUtils
import com.midarel.common.base.BaseActivity
import com.midarel.common.constant.CodeConst
import com.midarel.common.databinding.ToolbarCommonBinding
import com.midarel.common.model.WifiInfo
import com.midarel.common.server.bean.NetworkSupport
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.KeyboardManager
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.clear
import com.midarel.common.utils.fillIntentArguments
import com.midarel.common.utils.gone
import com.midarel.common.utils.isVisible
import com.midarel.common.utils.loadImage
import com.midarel.common.utils.setMarginBottom
import com.midarel.common.utils.text
import com.midarel.common.utils.toStringValue
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.ConfirmDialogUtils
import com.midarel.common.widgets.IpLabelEditView
import com.midarel.common.widgets.LoadingDialog
import com.midarel.constantlib.bean.CameraNetResult
import com.midarel.lins_deploy.R
import com.midarel.lins_deploy.databinding.ActivityCameraDeployNetConfigBinding
import com.midarel.lins_deploy.ui.iview.ICameraDeployNetConfigView
import com.midarel.lins_deploy.ui.presenter.CameraDeployNetConfigPresenter

class CameraDeployNetConfigActivity : BaseActivity<ICameraDeployNetConfigView, CameraDeployNetConfigPresenter, ActivityCameraDeployNetConfigBinding>(), ICameraDeployNetConfigView {
    /**
     * Last keyboard state seen by the layout listener; a new layout is acted on only when the
     * measured state differs from this value.
     */
    var isKeyboardShow = false
    /**
     * Field most recently passed to showKeyboard; the keyboard listener scrolls so that this
     * view's bottom sits above the keyboard.
     */
    var mCurrentClickView: View? = null
    /**
     * One dialog instance is shared by the Bluetooth, network error and IP conflict prompts, so
     * each caller sets its own title, message, confirm text and listener again before show().
     */
    private val dialog by lazy {
        ConfirmDialogUtils(this)
            .setTitleTextSize(20f)
            .setMessageVisible(true)
            .setCancelText(R.string.cancel.toStringValue())
    }

    /**
     * Cannot be dismissed by touching outside; cancelling it by other means (such as Back) closes
     * the activity through finishAc.
     */
    private val mLoadingDialog by lazy {
        val midarelLoadingDialog = LoadingDialog.Builder(this)
            .setCancelOutside(false)
            .create()
        midarelLoadingDialog?.setOnCancelListener {
            finishAc()
        }
        midarelLoadingDialog
    }

    /**
     * Vertical screen distance from cameraTypeTv down to the step-one tv2 view, plus the status
     * bar and default action bar heights; measured on first access, so it needs both views already
     * laid out.
     */
    private val mOffset by lazy {
        val intArray1 = IntArray(2)
        mBind.stepOne.tv2.getLocationOnScreen(intArray1)

        val intArray2 = IntArray(2)
        mBind.cameraTypeTv.getLocationOnScreen(intArray2)
        (intArray1[1] - intArray2[1]) + ScreenUtils.getStatusBarHeight(this) + DensityUtil.getDefaultActionbarHeight().toInt()
    }

    /**
     * Radio id last handled by the network type listener; -1 means none yet, so the first
     * selection always counts as a change.
     */
    private var mCurrentRadioCheckId = -1
    override fun initViewBinding(): ActivityCameraDeployNetConfigBinding {
        return ActivityCameraDeployNetConfigBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CameraDeployNetConfigPresenter {
        return CameraDeployNetConfigPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initToolbar()
        showStepOne()
        mPresenter.initData(this)
        setKeyboardChangedListener()
    }

    private fun initToolbar() {
        val mToolbarBind = ToolbarCommonBinding.bind(mBind.root.findViewById(R.id.toolbar))
        mToolbarBind.toolbarBack.setOnClickListener {
            finishAc()
        }
        mToolbarBind.toolbarTitle.text = R.string.net_config.toStringValue()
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
                    mPresenter.turnOnBluetooth()
                }
            }).show()
    }

    /**
     * networkType uses the same codes sent to setNetWorkType: 0, 1 and 2 get a fixed title naming
     * that network, and any other value falls back to the generic error title string.
     */
    private fun showNetworkErrorDialog(networkType: Int) {
        val errMsg = when (networkType) {
            0 -> {
                "以太网 联网失败"
            }

            1 -> {
                "Wi-Fi 联网失败"
            }

            2 -> {
                "4G 联网失败"
            }

            else -> {
                R.string.device_network_error_title.toStringValue()
            }
        }
        dialog.setTitle(errMsg)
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

    override fun setSensorType(name: String?, logo: String?, sn: String?) {
        mBind.cameraTypeTv.text = name
        mBind.cameraTypeIv.loadImage(logo)
        mBind.cameraSnTv.text = sn
    }

    override fun showBleDisableDialog() {
        showBleDialog()
    }

    /**
     * Wrapped in runOnUIThread because the status may arrive off the main thread; every branch
     * closes the progress dialog first, and only SUCCESS moves on through toNextStep, IP_CONFLICT
     * gets its own dialog and everything else, null included, gets the per-network error.
     */
    override fun showCameraNetStatus(networkType: Int, status: CameraNetResult?) {
        when (status) {
            CameraNetResult.SUCCESS -> {
                runOnUIThread {
                    dismissProgressDialog()
                    mPresenter.toNextStep()
                }
            }

            CameraNetResult.IP_CONFLICT -> {
                runOnUIThread {
                    dismissProgressDialog()
                    showNetworkIpErrorDialog()
                }
            }

            else -> {
                runOnUIThread {
                    dismissProgressDialog()
                    showNetworkErrorDialog(networkType)
                }
            }
        }
    }

    override fun startAC(intent: Intent?) {
        // Throws if the presenter passes a null intent.
        mActivity.startActivity(intent!!)
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun updateNetworkSupport(it: NetworkSupport) {
        // A radio button stays visible only when the device reports support for that network type.
        mBind.stepOne.lanRb.visibleOrGone(it.isSupportEth())
        mBind.stepOne.wifiRb.visibleOrGone(it.isSupportWifi())
        mBind.stepOne.cellularRb.visibleOrGone(it.isSupportFourG())
    }

    private fun showStepOne() {
        mBind.stepOne.run {
            // Runs on every change of the network type radio group, shows the sub-step panel
            // matching the checked id, and reports the type code to the presenter.
            rg.setOnCheckedChangeListener { _, checkedId ->
                ipConfigStep.visibleOrGone(checkedId == R.id.lan_rb)
                wifiStep.visibleOrGone(checkedId == R.id.wifi_rb)
                cellularStep.visibleOrGone(checkedId == R.id.cellular_rb)
                clearIv.visibleOrGone(wifiRb.isChecked && PWDEt.text().isNotEmpty())
                if (checkedId == R.id.lan_rb) {
                    // For AI box deployment, DHCP is pre-selected as soon as Ethernet is chosen,
                    // which in turn fires the rg2 listener.
                    if (mPresenter.isAiBoxDeploy()) dhcpRb.isChecked = true
                } else {
                    // clearCheck fires rg2's listener synchronously with id -1, which would make
                    // editIpStep visible; hiding it on the next line must therefore come after
                    // this call.
                    rg2.clearCheck()
                    editIpStep.gone()
                    clearCustomIPValue()
                }
                when (checkedId) {
                    R.id.lan_rb -> {
                        mPresenter.setNetWorkType(0)
                    }

                    R.id.wifi_rb -> {
                        mPresenter.setNetWorkType(1)
                    }

                    R.id.cellular_rb -> {
                        mPresenter.setNetWorkType(2)
                    }
                }
                // The keyboard is hidden only when the selection really changes, not when the same
                // id is reported again.
                if (mCurrentRadioCheckId != checkedId) {
                    KeyboardManager.hideKeyboard(rg)
                    mCurrentRadioCheckId = checkedId
                }
                checkNextStepEnable()
            }
            rg2.setOnCheckedChangeListener { _, checkedId ->
                KeyboardManager.hideKeyboard(rg2)
                // Static IP fields appear only while the network type group is visible and the
                // choice is not DHCP.
                editIpStep.visibleOrGone(rg.isVisible() and (checkedId != R.id.dhcp_rb))
                checkNextStepEnable()
            }
            SSIDTv.setOnClickListener {
                val ac = this@CameraDeployNetConfigActivity
                val intent = Intent(ac, CameraWifiConfigSelectActivity::class.java)
                // The current SSID is passed along so the selection screen can start from it; the
                // result comes back in onActivityResult.
                fillIntentArguments(intent, arrayOf("extra_ssid" to SSIDTv.text))
                ac.startACForResult(intent, CodeConst.REQUEST_CODE_CAMERA_DEPLOY_CONFIG_WIFI_SELECT)
            }
            PWDEt.setOnClickListener {
                showKeyboard(mBind.stepOne.PWDEt)
            }
            nextTv.setOnClickListener {
                // Does not connect directly; the connection is started later from
                // readyForNetConfig.
                mPresenter.getEMQInfo()
            }
            // Each IP field edit re-checks the Next button, since static IP mode requires all five
            // values.
            ipLabel.addTextChangedListener {
                checkNextStepEnable()
            }
            subnetMaskLabel.addTextChangedListener {
                checkNextStepEnable()
            }
            defaultGatewayLabel.addTextChangedListener {
                checkNextStepEnable()
            }
            dns1Label.addTextChangedListener {
                checkNextStepEnable()
            }
            dns2Label.addTextChangedListener {
                checkNextStepEnable()
            }
            // Taps on any IP value route through showKeyboard so focus can move only to the tapped
            // field.
            ipLabel.valueView.setOnClickListener {
                showKeyboard(ipLabel)
            }
            subnetMaskLabel.valueView.setOnClickListener {
                showKeyboard(subnetMaskLabel)
            }
            defaultGatewayLabel.valueView.setOnClickListener {
                showKeyboard(defaultGatewayLabel)
            }
            dns1Label.valueView.setOnClickListener {
                showKeyboard(dns1Label)
            }
            dns2Label.valueView.setOnClickListener {
                showKeyboard(dns2Label)
            }
            clearIv.setOnClickListener {
                PWDEt.clear()
            }
            PWDEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The clear icon shows only in Wi-Fi mode with a non-empty password.
                    clearIv.visibleOrGone(wifiRb.isChecked && PWDEt.text().isNotEmpty())
                }
            })
        }
    }

    private fun clearCustomIPValue() {
        mBind.stepOne.run {
            ipLabel.clearValue()
            subnetMaskLabel.clearValue()
            defaultGatewayLabel.clearValue()
            dns1Label.clearValue()
            dns2Label.clearValue()
        }
    }

    /**
     * Static IP needs all five fields non-empty; DHCP, Wi-Fi and cellular enable Next at once.
     * Ethernet with neither DHCP nor static checked, or no type at all, leaves it disabled.
     */
    private fun checkNextStepEnable() {
        mBind.stepOne.nextTv.isEnabled = when {
            mBind.stepOne.lanRb.isChecked && mBind.stepOne.staticIpRb.isChecked ->
                mBind.stepOne.ipLabel.value.isNotEmpty() && mBind.stepOne.subnetMaskLabel.value.isNotEmpty() && mBind.stepOne.defaultGatewayLabel.value.isNotEmpty() && mBind.stepOne.dns1Label.value.isNotEmpty() && mBind.stepOne.dns2Label.value.isNotEmpty()
            mBind.stepOne.lanRb.isChecked && mBind.stepOne.dhcpRb.isChecked -> true
            mBind.stepOne.wifiRb.isChecked -> true
            mBind.stepOne.cellularRb.isChecked -> true
            else -> false
        }
    }

    /**
     * Branches are tested in order: Ethernet with static IP sends the five field values, Wi-Fi
     * sends SSID and password, and every other state, cellular included, falls to the inner
     * choice.
     */
    private fun judgeNetConfig() {
        when {
            mBind.stepOne.lanRb.isChecked and mBind.stepOne.staticIpRb.isChecked -> mPresenter.doLanCustomIpConnect(
                mBind.stepOne.ipLabel.value,
                mBind.stepOne.subnetMaskLabel.value,
                mBind.stepOne.defaultGatewayLabel.value,
                mBind.stepOne.dns1Label.value,
                mBind.stepOne.dns2Label.value
            )

            mBind.stepOne.wifiRb.isChecked -> mPresenter.doWifiConnect(mBind.stepOne.SSIDTv.text.toString(), mBind.stepOne.PWDEt.text())
            else -> {
                when {
                    // In lock deployment the custom IP call is made with empty values and the
                    // extra true flag instead of the DHCP check.
                    mPresenter.isLockDeploy() -> mPresenter.doLanCustomIpConnect("", "", "", "", "", true)
                    else -> mPresenter.checkLanDhcpConnect()
                }
            }
        }
    }

    override fun startACForResult(intent: Intent, requestCode: Int) {
        // Runs the base class handling and then also starts the activity here with the given
        // request code.
        super.startACForResult(intent, requestCode)
        mActivity.startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the Wi-Fi selection screen carrying a WifiInfo under this key
        // fills SSID and password; anything else is ignored.
        if (requestCode == CodeConst.REQUEST_CODE_CAMERA_DEPLOY_CONFIG_WIFI_SELECT) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val extra = data.getSerializableExtra("extra_camera_deploy_wifi_info")
                    if (extra != null && extra is WifiInfo) {
                        fillSSID(extra.ssid)
                        fillWifiPwd(extra.pwd)
                    }
                }
            }
        }
    }

    override fun fillSSID(ssid: String?) {
        mBind.stepOne.SSIDTv.text = ssid
    }

    override fun fillWifiPwd(pwd: String?) {
        mBind.stepOne.PWDEt.setText(pwd)
        // Recomputes the clear icon directly with the same rule as the password TextWatcher.
        mBind.stepOne.clearIv.visibleOrGone(mBind.stepOne.wifiRb.isChecked && mBind.stepOne.PWDEt.text().isNotEmpty())
    }

    override fun showProgressDialogWithMsg(loadingMsg: String?) {
        super.showProgressDialogWithMsg(loadingMsg)
        // If the loading dialog is already up only its text changes, so repeated progress updates
        // do not open a second dialog.
        if (mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.setLoadingMsg(loadingMsg)
        } else {
            mLoadingDialog!!.setLoadingMsg(loadingMsg).show()
        }
    }

    override fun dismissProgressDialog() {
        mLoadingDialog!!.dismiss()
    }

    private fun setKeyboardChangedListener() {
        val window = window
        val decorView = window.decorView
        // Fires on every layout pass; the measurement is posted so it reads the visible frame
        // after the pass completes.
        val layoutChangeListener = OnGlobalLayoutListener {
            val r = Rect()
            decorView.post {
                decorView.getWindowVisibleDisplayFrame(r)
                // Example: decor height 2400, frame top 80 and bottom 1400 give 920, above the 200
                // px threshold, so the keyboard counts as shown; with bottom 2280 the result is 40
                // and it counts as hidden.
                var keyboardHeight = decorView.height - (r.bottom + r.top)
                val keyboardShown = keyboardHeight > 200
                // Unchanged state returns early, so margins and scrolling are adjusted once per
                // show or hide, not on every layout.
                if (keyboardShown == isKeyboardShow) {
                    return@post
                }
                isKeyboardShow = keyboardShown
                if (isKeyboardShow) {
                    val rect = Rect()
                    mCurrentClickView?.getGlobalVisibleRect(rect)
                    //ll 从键盘上部开始到当前点击view的offset
                    val offset = rect.bottom - r.bottom
                    // On notched screens the frame top is added back and the navigation bar height
                    // removed; otherwise the top is subtracted, e.g. 920 - 80 = 840 px bottom
                    // margin for ll.
                    if (NotchUtils.hasNotchScreen(this)) {
                        keyboardHeight += (r.top)
                        keyboardHeight -= ScreenUtils.getNavigationBarHeight(this)
                        mBind.ll.setMarginBottom(keyboardHeight)
                    } else {
                        keyboardHeight -= r.top
                        mBind.ll.setMarginBottom(keyboardHeight)
                    }
                    // A positive offset means the tapped view's bottom is below the visible frame;
                    // the 50 ms delay lets the new margin take effect before scrolling by that
                    // amount.
                    if (offset > 0) {
                        mBind.nsv.postDelayed(Runnable { mBind.nsv.scrollBy(0, offset) }, 50)
                    }
                } else {
                    mBind.ll.setMarginBottom(0)
                }
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
    }

    /**
     * All five IP value views are first made non-focusable, then only the target view (or its
     * valueView for an IpLabelEditView) is made focusable and focused, so focus cannot jump to
     * another IP field.
     */
    private fun showKeyboard(editText: View) {
        mCurrentClickView = editText
        mBind.stepOne.ipLabel.valueView.isFocusable = false
        mBind.stepOne.subnetMaskLabel.valueView.isFocusable = false
        mBind.stepOne.defaultGatewayLabel.valueView.isFocusable = false
        mBind.stepOne.dns1Label.valueView.isFocusable = false
        mBind.stepOne.dns2Label.valueView.isFocusable = false
        editText.isFocusable = false
        if (editText is IpLabelEditView) {
            editText.valueView.isFocusable = true
            editText.valueView.isFocusableInTouchMode = true
            editText.valueView.requestFocus()
            editText.valueView.findFocus()
            KeyboardManager.showKeyboard(editText.valueView)
        } else {
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            editText.findFocus()
            KeyboardManager.showKeyboard(editText)
        }
    }


    override fun readyForNetConfig() {
        // Waits 2000 ms before reading the form and starting the connection.
        mBind.root.postDelayed(Runnable {
            judgeNetConfig()
        }, 2000)
    }

    override fun setEISConfigState() {
        // Hiding the static IP option leaves DHCP as the only Ethernet mode, so
        // checkNextStepEnable and judgeNetConfig never take the static branch unless it was
        // already checked.
        mBind.stepOne.staticIpRb.gone()
    }
}
