/*
 * Shows the splash screen. All of its work is driven by the presenter: the presenter is started on
 * creation and again on every onStart, and it pushes banner and logo bitmaps back into the two
 * image views. Back presses are consumed, and toast requests are dropped.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import com.midarel.common.base.BaseActivity
import com.midarel.common.databinding.ActivitySplashBinding
import com.midarel.lingsi.ui.imainviews.ISplashActivityView
import com.midarel.lingsi.ui.presenter.SplashActivityPresenter

class SplashActivity : BaseActivity<ISplashActivityView, SplashActivityPresenter, ActivitySplashBinding>(), ISplashActivityView {
    override fun initViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mPresenter.initData(mActivity)
    }

    override fun createPresenter(): SplashActivityPresenter {
        return SplashActivityPresenter()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        return true
    }

    override fun loadBanner(bitmap: Bitmap) {
        mBind.ivBanner.setImageBitmap(bitmap)
    }

    override fun loadLogo(bitmap: Bitmap) {
        mBind.ivLogo.setImageBitmap(bitmap)
    }

    /**
     * This runs on every start, including a return from the background, and the presenter is
     * notified after the framework's own start handling.
     */
    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Returning true marks the back key as handled, so back never closes the splash
            // screen. Other keys fall through to the default handling.
            KeyEvent.KEYCODE_BACK -> return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Messages sent to the view are ignored here, so no toast appears on this screen.
     */
    override fun toastShort(msg: String?) {
    }

    override fun toastLong(msg: String?) {
    }

}
