/*
 * Shows a map screen for replaying a movement trace, with play, date and refresh controls and a
 * full-page error state. The activity forwards each lifecycle callback it overrides to the map
 * view, hands its map to the presenter, and turns clicks into presenter calls. The presenter
 * answers through the view interface to update the play button, counter and date label, and to
 * switch between the normal layout and the error page. The status bar style follows whichever of
 * those two is showing. In onCreateInit, the map view must get onCreate before its map is read,
 * and the map reaches the presenter before initData runs.
 */
package com.midarel.lingsi.ui.activity

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View

import com.midarel.common.base.BaseActivity
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityMovementTrackingBinding
import com.midarel.lingsi.ui.imainviews.IMovementTrackingActivityView
import com.midarel.lingsi.ui.presenter.MovementTrackingActivityPresenter

class MovementTrackingActivity: BaseActivity<IMovementTrackingActivityView, MovementTrackingActivityPresenter, ActivityMovementTrackingBinding>(), IMovementTrackingActivityView {

    override fun initViewBinding(): ActivityMovementTrackingBinding {
        return ActivityMovementTrackingBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): MovementTrackingActivityPresenter {
        return MovementTrackingActivityPresenter()
    }

    override fun onCreateInit(savedInstanceState: Bundle?) {
        // The map view needs onCreate before its map is read on the next line.
        mBind.mvContent.onCreate(savedInstanceState)
        mPresenter.getMap(mBind.mvContent.map)
        initView()
        // Runs after initView, so the click listeners are already set when the presenter starts
        // loading.
        mPresenter.initData(mActivity)
    }

    private fun initView() {
        // The toolbar back button and the arrow image both just close the screen.
        findViewById<View>(R.id.toolbar_back).setOnClickListener {
            mActivity.finish()
        }
        mBind.ivArrow.setOnClickListener {
            mActivity.finish()
        }
        mBind.tvAction.setOnClickListener {
            mPresenter.requestData(true)
        }
        mBind.llPlay.setOnClickListener {
            mPresenter.startTrace()
        }
        mBind.llData.setOnClickListener {
            mPresenter.choseDate()
        }
    }

    /**
     * Each forwarding override calls super first, then passes the same event to the map view.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mBind.mvContent.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        mBind.mvContent.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBind.mvContent.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBind.mvContent.onSaveInstanceState(outState)
    }

    /**
     * This is the two-argument overload, which the platform calls only for activities set up to
     * persist across restarts; the one-argument overload above saves the map state otherwise.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mBind.mvContent.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBind.mvContent.onDestroy()
    }

    override fun setMyCurrentStatusBar(): Boolean {
        // With the error page showing, the bar is white with dark icons to match that page.
        // Otherwise it is transparent over the map. showNetError, showFailError and showPageNormal
        // set the same two styles directly.
        if (mBind.llErrorPage.visibility == View.VISIBLE) {
            immersionBar.reset()
                .fitsSystemWindows(true, R.color.white)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init()
        } else {
            immersionBar?.reset()!!.transparentStatusBar().init()
        }
        return true

    }

    override fun setShotPhotoCount(isPlay: Boolean, count: String) {
        // isPlay picks one of two prefixes for the counter, one used during playback and one
        // otherwise. count is shown exactly as passed.
        if (isPlay) {
            mBind.tvFirstByte.text = "第 "
        } else {
            mBind.tvFirstByte.text = "共 "
        }
        mBind.tvCount.text = count
    }

    override fun setPlayState(playing: Boolean) {
        // While playing, the button shows the stop label and pause icon. Otherwise it shows the
        // play label and icon.
        if (playing) {
            mBind.tvTrackerPlay.text = "停止"
            mBind.ivTrackerPlay.setImageResource(R.drawable.ic_vector_tracker_pause)
        } else {
            mBind.tvTrackerPlay.text = "播放"
            mBind.ivTrackerPlay.setImageResource(R.drawable.ic_vector_tracker_play)
        }
    }

    override fun setTimeContent(visible: Boolean, content: String) {
        if (visible) {
            mBind.tvDateChange.visibility = View.VISIBLE
            mBind.tvDateChange.text = content
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so nearby views don't shift. The
            // old text stays in place until the label is shown again.
            mBind.tvDateChange.visibility = View.INVISIBLE
        }
    }

    override fun showProgressDialog() {
        showLoadingProgress()
    }

    override fun dismissProgressDialog() {
        dismissLoadingProgress()
    }

    /**
     * This and showFailError differ only in logo and message. Both hide the normal layout behind
     * the error page.
     */
    override fun showNetError() {
        mBind.llErrorPage.visibility = View.VISIBLE
        mBind.rlRoot.visibility = View.GONE
        mBind.ivLogo.setImageResource(R.drawable.icon_page_net_error)
        mBind.tvDesc.text = "网络异常，请稍后再试"
        immersionBar?.reset()!!
            .fitsSystemWindows(true, R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun showFailError() {
        mBind.llErrorPage.visibility = View.VISIBLE
        mBind.rlRoot.visibility = View.GONE
        mBind.ivLogo.setImageResource(R.drawable.icon_page_fail)
        mBind.tvDesc.text = "加载失败，请稍后再试"
        immersionBar?.reset()!!
            .fitsSystemWindows(true, R.color.white)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * Undoes either error state and restores the transparent status bar.
     */
    override fun showPageNormal() {
        mBind.llErrorPage.visibility = View.GONE
        mBind.rlRoot.visibility = View.VISIBLE
        immersionBar?.reset()!!.transparentStatusBar().init()
    }
}
