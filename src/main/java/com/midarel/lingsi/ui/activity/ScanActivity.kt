/*
 * Hosts a camera QR scanner: MyScanView is built in code, placed into flscanQrView and given a
 * 255dp square scan box raised 60dp. Each Activity lifecycle call is forwarded to the scan view,
 * and the presenter can pause or resume scanning through stopScan and startScan. Decoded text goes
 * to the presenter on the UI thread, while the photo and serial-number buttons hand off to the
 * presenter, the photo path only after storage permission. Camera permission is asked for during
 * setup, and scanning resumes once it is granted.
 */
package com.midarel.lingsi.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.midarel.common.base.BaseActivity
import com.midarel.common.utils.DensityUtil
import com.midarel.common.utils.ScreenUtils
import com.midarel.common.widgets.hwscan.MyScanView
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityScanBinding
import com.midarel.lingsi.ui.imainviews.IScanActivityView
import com.midarel.lingsi.ui.presenter.ScanActivityPresenter

/**
 * 摄像头扫描
 */
class ScanActivity : BaseActivity<IScanActivityView, ScanActivityPresenter, ActivityScanBinding>(), IScanActivityView
    , View.OnClickListener, MyScanView.ScanResultListener {
    // Created in initView, so every lifecycle forwarder below relies on initView having run before
    // it.
    private lateinit var mScanView: MyScanView
    // Request codes that onRequestPermissionsResult uses to tell the two permission callbacks
    // apart.
    private val PERMISSIONS_REQUEST_CAMERA = 1
    private val PERMISSIONS_REQUEST_STORAGE = 2
    override fun createPresenter(): ScanActivityPresenter = ScanActivityPresenter()
    override fun onCreateInit(savedInstanceState: Bundle?) {
        // initView must come first because it creates mScanView, which the next line uses.
        initView()
        mScanView.onCreate(savedInstanceState)
        mPresenter.initData(this)
    }

    /**
     * 初始化view
     */
    private fun initView() {
        with(mBind) {
            // The arrow's existing layout params are changed in place; the status-bar-height top
            // margin keeps the arrow below the transparent status bar set in
            // setMyCurrentStatusBar.
            val params: RelativeLayout.LayoutParams = ivArrowsLeft.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = ScreenUtils.getStatusBarHeight(this@ScanActivity)
            mScanView = MyScanView(this@ScanActivity)
            mScanView.setScanResultListener(this@ScanActivity)
            flscanQrView.addView(mScanView)
            val mScanBoxView = mScanView.mScanBoxView
            val realBoxHeightPx = DensityUtil.dp2px(255f)
            // Negative offset: dp2px(60f) is negated, moving the box upward.
            val topOffsetPx = -DensityUtil.dp2px(60f)
            mScanBoxView.setBoxTopOffset(topOffsetPx)
            mScanBoxView.setBorderSize(realBoxHeightPx, realBoxHeightPx)
            mScanBoxView.setScanLineColor(arrayListOf(0, resources.getColor(R.color.colorAccent), resources.getColor(R.color.colorAccent)))
            mScanBoxView.setFlashLightOnDrawable(R.drawable.ic_vector_scan_flash_on)
            mScanBoxView.setFlashLightOffDrawable(R.drawable.ic_vector_scan_flash_off)
            mScanBoxView.setFlashLightOnText("点击开启闪光灯")
            mScanBoxView.setScanNoticeText("对准二维码进行识别")
            ivScanPhoto.setOnClickListener(this@ScanActivity)
            ivScanInputSn.setOnClickListener(this@ScanActivity)
            ivArrowsLeft.setOnClickListener(this@ScanActivity)
            // If camera permission is already held, nothing is requested and scanning proceeds
            // through the normal lifecycle calls.
            requestCameraPermission()
        }
    }

    override fun onScanSuccess(result: String?) {
        // The listener callback is handed to the UI thread before the presenter sees the result.
        runOnUIThread {
            mPresenter.handleScanSuccessResult(result, false)
        }
    }

    override fun onStart() {
        super.onStart()
        mScanView.onStart()
    }

    override fun onResume() {
        super.onResume()
        mScanView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mScanView.onPause()
    }

    override fun onStop() {
        super.onStop()
        mScanView.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mScanView.onDestroy()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    override fun startScan() {
        // Resuming and pausing the scan view is how scanning is restarted and halted here.
        mScanView.onResume()
    }

    override fun stopScan() {
        mScanView.onPause()
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),
                PERMISSIONS_REQUEST_CAMERA)
        }
    }

    private fun requestStoragePermission() {
        // Already granted: the picker opens right away; otherwise it opens from the permission
        // callback once permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                PERMISSIONS_REQUEST_STORAGE)
        } else {
            mPresenter.doOpenPhoto()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_CAMERA) {
            // an interrupted request delivers empty results
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes the scan view after the grant, since its earlier resume ran without
                // camera access.
                startScan()
            }
        } else if (requestCode == PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPresenter.doOpenPhoto()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unlisted id falls through and does nothing.
        when (v?.id) {
            R.id.iv_arrows_left -> finish()
            R.id.iv_scan_photo -> requestStoragePermission()
            R.id.iv_scan_input_sn -> mPresenter.doSNSearch()
        }

    }
    override fun setMyCurrentStatusBar(): Boolean {
        // Resets the immersion settings, then applies a transparent status bar over the scanner
        // layout.
        immersionBar.reset()
            .transparentStatusBar()
            .init()
        return true
    }

    override fun initViewBinding(): ActivityScanBinding {
        return ActivityScanBinding.inflate(layoutInflater)
    }
}
