/*
 * Lets the user read a code either by scanning a QR code with the camera or by tapping an NFC tag,
 * and passes either result to the presenter's dealCodeResult. mCurrentMode records which source is
 * live. changeToQrCode and changeToNFC attach or detach the lazily built scan view, start or tear
 * down the NFC helper, and restyle the tab bar. The lifecycle callbacks forward resume, pause and
 * stop only to the source that matches the mode. The mode starts as MODE_UNKNOWN, so neither
 * source runs until a tab is chosen through changeToTab or a tab click.
 */
package com.midarel.lingsi.ui.activity

import android.Manifest
import android.graphics.Color
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.NFCHelper
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.utils.gone
import com.midarel.common.utils.setMarginTop
import com.midarel.common.utils.toColorInt
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.common.widgets.hwscan.MyScanView
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityScanNfcBinding
import com.midarel.lingsi.ui.imainviews.IScanNFCView
import com.midarel.lingsi.ui.presenter.ScanNfcPresenter

class ScanNfcActivity : BaseActivity<IScanNFCView, ScanNfcPresenter, ActivityScanNfcBinding>(),
    IScanNFCView, MyScanView.ScanResultListener, NFCHelper.OnNFCListener {

    /**
     * MODE_UNKNOWN is the starting value, so the first call to either change method passes its
     * early-return guard.
     */
    companion object {
        private const val MODE_UNKNOWN = -1
        private const val MODE_QRCODE = 0
        private const val MODE_NFC = 1
        private const val PERMISSIONS_REQUEST_CAMERA = 1
    }

    /**
     * Mirrors onResume/onPause so that changeToNFC can start NFC listening itself when the switch
     * happens in the foreground, instead of waiting for the next onResume.
     */
    private var isResumed = false
    private var mCurrentMode = MODE_UNKNOWN

    /**
     * Built on first access, which is the onCreate call in onCreateInit, so it exists from
     * creation even if QR mode is never shown.
     */
    private val mScanView: MyScanView by lazy {
        // The scanView label lets the inner apply reach the view's resources, since inside
        // mScanBoxView.apply `this` is the box view.
        MyScanView(this).apply scanView@{
            mScanBoxView.apply {
                setBoxTopOffset((-DensityUtil.dp2px(60f)))
                setBorderSize(
                    DensityUtil.dp2px(255f),
                    DensityUtil.dp2px(255f)
                )
                setScanLineColor(
                    arrayListOf(
                        Color.TRANSPARENT,
                        this@scanView.resources.getColor(R.color.colorAccent),
                        this@scanView.resources.getColor(R.color.colorAccent)
                    )
                )
                setFlashLightOnDrawable(R.drawable.ic_vector_scan_flash_on)
                setFlashLightOffDrawable(R.drawable.ic_vector_scan_flash_off)
                setFlashLightOnText("点击开启闪光灯")
                setScanNoticeText("对准二维码进行识别")
            }

            // Decoded QR results arrive in onScanSuccess.
            setScanResultListener(this@ScanNfcActivity)
        }
    }

    override fun initViewBinding(): ActivityScanNfcBinding {
        return ActivityScanNfcBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): ScanNfcPresenter {
        return ScanNfcPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mScanView.onCreate(savedInstanceState)
        mPresenter.initData(this)
        initUI()
    }

    private fun initUI() {
        mBind.titleCl.setMarginTop(ScreenUtils.getStatusBarHeight(this))
        mBind.backIv.setOnClickListener {
            finishAc()
        }
        mBind.scanCl.setOnClickListener {
            changeToQrCode()
        }
        mBind.nfcCl.setOnClickListener {
            changeToNFC()
        }
        // Without NFC support the bar that switches tabs is hidden.
        mBind.bottomBar.visibleOrGone(NFCHelper.isNfcSupport())
    }

    override fun updateTitle(title: String) {
        mBind.titleTv.text = title
    }

    /**
     * Index 0 selects QR mode and any other value selects NFC.
     */
    override fun changeToTab(currentItem: Int) {
        if (currentItem == 0) {
            changeToQrCode()
        } else {
            changeToNFC()
        }
    }

    private fun changeToQrCode() {
        // The guard also keeps mScanView from being added twice, since adding a view that already
        // has a parent throws IllegalStateException.
        if (mCurrentMode == MODE_QRCODE) {
            return
        }
        immersionBar.reset().transparentStatusBar().init()
        mCurrentMode = MODE_QRCODE
        mBind.scanContainer.addView(mScanView)
        // The camera starts only once permission is known to be granted, either here or in
        // onRequestPermissionsResult.
        requestCameraPermission()
        mBind.nfcLayout.gone()
        mBind.scanIv.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
        mBind.scanTv.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.nfcIv.drawable.mutate().setTint(R.color.white.toColorInt())
        mBind.nfcTv.setTextColor(R.color.white.toColorInt())
        mBind.bottomBar.setBackgroundColor(Color.parseColor("#720D1014"))
        mBind.backIv.setImageResource(R.drawable.arrows_left_white)

        // Leaving NFC mode tears the helper down, and changeToNFC registers it again on return.
        NFCHelper.getInstance().onDestroy()
    }

    private fun changeToNFC() {
        if (mCurrentMode == MODE_NFC) {
            return
        }
        immersionBar.reset().statusBarDarkFont(true).init()
        // The camera is paused before its view is detached.
        stopScan()
        mCurrentMode = MODE_NFC
        // Detaching the scan view lets a later changeToQrCode add it again without error.
        mBind.scanContainer.removeAllViewsInLayout()
        // Tag results come back through onNFCResultSuccess on this activity.
        NFCHelper.getInstance().registerNfcTask(this, this)
        if (isResumed) {
            NFCHelper.getInstance().onResume()
        }
        mBind.nfcLayout.visible()
        mBind.nfcIv.drawable.mutate().setTint(R.color.c_2b6de5.toColorInt())
        mBind.nfcTv.setTextColor(R.color.c_2b6de5.toColorInt())
        mBind.scanIv.drawable.mutate().setTint(R.color.c_b4b8bf.toColorInt())
        mBind.scanTv.setTextColor(R.color.c_b4b8bf.toColorInt())
        mBind.bottomBar.setBackgroundColor(R.color.white.toColorInt())
        mBind.backIv.setImageResource(R.drawable.arrows_left)
    }

    /**
     * 获取相机权限
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                PERMISSIONS_REQUEST_CAMERA
            )
        } else {
            startScan()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A denial, or an empty result from a cancelled request, leaves the camera off with no
        // message.
        if (requestCode == PERMISSIONS_REQUEST_CAMERA &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startScan()
        }
    }

    override fun onResume() {
        super.onResume()
        isResumed = true

        when (mCurrentMode) {
            MODE_QRCODE -> {
                // The camera is resumed only if permission was already granted, so it never starts
                // while the permission request is still unanswered.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    mScanView.onResume()
                }
            }
            MODE_NFC -> {
                NFCHelper.getInstance().onResume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
        when (mCurrentMode) {
            MODE_QRCODE -> {
                mScanView.onPause()
            }
            MODE_NFC -> {
                NFCHelper.getInstance().onPause()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // In NFC mode the scan view is already paused and detached, so it is left alone.
        if (mCurrentMode == MODE_QRCODE) {
            mScanView.onStop()
        }

    }

    override fun onDestroy() {
        // Both sources are released whatever the mode; the scan view always exists by now because
        // onCreateInit created it.
        mScanView.onDestroy()
        NFCHelper.getInstance().onDestroy()
        super.onDestroy()
    }

    /**
     * Starting and stopping the scan map onto the scan view's resume and pause.
     */
    private fun startScan() {
        mScanView.onResume()
    }

    private fun stopScan() {
        mScanView.onPause()
    }

    /**
     * Restarts camera scanning, for example after a result has been handled; it does nothing in
     * NFC mode.
     */
    override fun resetScan() {
        if (mCurrentMode == MODE_QRCODE) {
            mScanView.onResume()
        }
    }

    override fun startAC(intent: Intent?) {
        intent?.let {
            mActivity.startActivity(it)
        }
    }

    override fun finishAc() {
        mActivity.finish()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().transparentStatusBar().init()
        return true
    }

    override fun onScanSuccess(result: String?) {
        // runOnUiThread runs the presenter call on the main thread, immediately if already on it.
        runOnUiThread {
            mPresenter.dealCodeResult(result)
        }
    }

    /**
     * Tag intents delivered to this running instance are handed to NFCHelper to resolve.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        NFCHelper.getInstance().resolveIntent(intent)
    }

    override fun onNFCResultSuccess(result: String?) {
        // NFC results go to the same presenter method as QR results, but without a thread hop.
        mPresenter.dealCodeResult(result)
    }

    override fun onNFCNotSupport() {
    }

    override fun onNFCEnable(isInit: Boolean, enable: Boolean) {
    }

    override fun onNFCResultFailed() {
    }
}
