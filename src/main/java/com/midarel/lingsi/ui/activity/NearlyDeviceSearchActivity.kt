/*
 * Shows nearby devices found by a scan and hands every user action to
 * NearlyDeviceSearchActivityPresenter. The presenter calls back through the
 * INearlyDeviceSearchActivityView methods below to update the list, the count, the scan animation
 * and the Bluetooth alert, scanning and view-all sections. Setup runs initView before
 * mPresenter.initData(this), so the scan animator and the click listeners exist before the
 * presenter receives the view.
 */
package com.midarel.lingsi.ui.activity

import android.animation.ObjectAnimator
import android.os.Bundle

import com.midarel.common.base.BaseActivity
import com.midarel.common.server.bean.DeviceScanResult
import com.midarel.common.utils.AppAnimationUtils
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityNearlyDeviceSearchBinding
import com.midarel.lingsi.ui.imainviews.INearlyDeviceSearchActivityView
import com.midarel.lingsi.ui.presenter.NearlyDeviceSearchActivityPresenter
import com.midarel.lingsi.widget.NearlyDeviceSearchLayout

class NearlyDeviceSearchActivity :
    BaseActivity<INearlyDeviceSearchActivityView, NearlyDeviceSearchActivityPresenter, ActivityNearlyDeviceSearchBinding>(),
    INearlyDeviceSearchActivityView {

    override fun initViewBinding(): ActivityNearlyDeviceSearchBinding =
        ActivityNearlyDeviceSearchBinding.inflate(layoutInflater)

    override fun createPresenter(): NearlyDeviceSearchActivityPresenter =
        NearlyDeviceSearchActivityPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        initView()
        mPresenter.initData(this)
    }


    private var ivScanObjectAnimator: ObjectAnimator? = null
    override fun onStart() {
        super.onStart()
    }


    override fun onPause() {
        super.onPause()
    }

    private fun initView() {
        mBind.toolbarCommon.toolbarTitle.text = "附近设备"
        mBind.toolbarCommon.toolbarBack.setImageResource(R.drawable.arrows_left)
        mBind.toolbarCommon.toolbarBack.setOnClickListener {
            finish()
        }
        // A click that delivers a null device is dropped; any other device is passed to the
        // presenter.
        mBind.nearlyDeviceSearchLayout.listener = NearlyDeviceSearchLayout.OnDeviceClickListener {
            it?.let { device -> mPresenter.doDeviceClick(device) }
        }
        // Only the ivScan animator is kept, because setScanViewLoading starts and cancels it; the
        // ivLoading result is discarded, so nothing in this class controls that animation.
        ivScanObjectAnimator = AppAnimationUtils.getAnimationRoateBySelf(mBind.ivScan, 5000)
        AppAnimationUtils.getAnimationRoateBySelf(mBind.ivLoading, 1200)
        mBind.llBleSetting.setOnClickListener { mPresenter.doEnableBle() }
        mBind.slMore.setOnClickListener { mPresenter.doDeviceList() }
    }


    override fun updateList(list: List<DeviceScanResult>?) {
        // A null list becomes an empty list, so the layout is cleared rather than left showing old
        // results.
        mBind.nearlyDeviceSearchLayout.updateDataList(list ?: emptyList())
    }

    override fun setScanViewLoading(visible: Boolean) {
        // Does nothing while the animator is still null, which is the case before initView has
        // run.
        ivScanObjectAnimator?.let {
            if (visible) {
                // Skipping start() when the animator has already started means repeated calls with
                // true do not restart the rotation.
                if (!it.isStarted) {
                    it.start()
                }
            } else {
                // cancel() stops the rotation at its current angle instead of jumping to the end
                // value.
                it.cancel()
            }
        }
    }

    override fun setLoadingViewVisible(visible: Boolean) {
        mBind.llBleScanning.visibleOrGone(visible)
    }

    override fun setAllListViewVisible(visible: Boolean) {
        mBind.slMore.visibleOrGone(visible)
    }

    override fun setBleAlertViewVisible(visible: Boolean) {
        mBind.llBleSetting.visibleOrGone(visible)
    }

    override fun setDeviceCount(count: Int) {
        mBind.tvCount.text = "$count"
    }

    override fun setMyCurrentStatusBar(): Boolean {
        immersionBar.reset().fitsSystemWindows(true, R.color.white).statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        return true
    }
}
