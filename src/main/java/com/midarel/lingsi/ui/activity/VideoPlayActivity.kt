package com.midarel.lingsi.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.midarel.common.base.BaseActivity
import com.midarel.common.constant.ExtraConst
import com.midarel.common.model.ImageItem
import com.midarel.common.utils.gone
import com.midarel.common.utils.visible
import com.midarel.common.utils.visibleOrGone
import com.midarel.lingsi.R
import com.midarel.lingsi.databinding.ActivityVideoPlayBinding
import com.midarel.lingsi.ui.imainviews.IVideoPlayActivityView
import com.midarel.lingsi.ui.presenter.VideoPlayActivityPresenter

/**
 * Plays one recorded clip (route "/app/activity/VideoPlayActivity", opened from the photo
 * preview). The cover hides the video until it has started; the play button starts it and comes
 * back when it is paused by a tap or has played to the end. With "video_del" the top bar offers to
 * remove the clip, which is handed back to the opener as the result.
 */
class VideoPlayActivity :
    BaseActivity<IVideoPlayActivityView, VideoPlayActivityPresenter, ActivityVideoPlayBinding>(),
    IVideoPlayActivityView {

    override fun initViewBinding() = ActivityVideoPlayBinding.inflate(layoutInflater)

    override fun createPresenter() = VideoPlayActivityPresenter()

    override fun onCreateInit(savedInstanceState: Bundle?) {
        mBind.topBar.toolbarBack.setOnClickListener { finish() }
        // The delete icon stays visible only if the presenter calls setDeleteVisible(true).
        mBind.topBar.toolbarRightIv.setImageResource(android.R.drawable.ic_menu_delete)
        mBind.topBar.toolbarRightIv.setOnClickListener { mPresenter.deleteVideo() }
        mBind.ivPlay.setOnClickListener { startPlay() }
        mBind.vvPlay.setOnPreparedListener {
            // The first frame is on screen once playback has started, so the cover can go.
            mBind.viewCover.gone()
        }
        mBind.vvPlay.setOnCompletionListener {
            mBind.ivPlay.visible()
        }
        // Returning true marks the error as handled, so the completion listener is not called
        // after it as well.
        mBind.vvPlay.setOnErrorListener { _, _, _ ->
            mBind.ivPlay.visible()
            toastShort(getString(R.string.video_load_fail_warn))
            true
        }
        mBind.vvPlay.setOnTouchListener { _, event ->
            // A tap on the playing video pauses it and brings the play button back.
            if (event.action == MotionEvent.ACTION_UP && mBind.vvPlay.isPlaying) {
                mBind.vvPlay.pause()
                mBind.ivPlay.visible()
            }
            // Every touch is consumed, so the VideoView's own touch handling never runs; only the
            // tap-to-pause above applies.
            true
        }
        mPresenter.initData(this)
    }

    private fun startPlay() {
        mBind.ivPlay.gone()
        mBind.vvPlay.start()
    }

    override fun setVideo(title: String?, path: String) {
        mBind.topBar.toolbarTitle.text = title ?: ""
        mBind.vvPlay.setVideoPath(path)
        // Start is asked for before the clip is prepared; VideoView holds the request and begins
        // once preparation ends.
        startPlay()
    }

    override fun setDeleteVisible(visible: Boolean) {
        mBind.topBar.toolbarRightIv.visibleOrGone(visible)
    }

    override fun finishWithDeleted(item: ImageItem) {
        setResult(
            Activity.RESULT_OK, Intent()
                .putExtra(ExtraConst.EXTRA_PATH_RECORD, item)
                .putExtra(ExtraConst.EXTRA_VIDEO_DEL, true)
        )
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses the clip and shows the play button, so on return it resumes
        // only when tapped.
        if (mBind.vvPlay.isPlaying) {
            mBind.vvPlay.pause()
            mBind.ivPlay.visible()
        }
    }

    override fun onDestroy() {
        // Playback is stopped before the views are destroyed so the player is released with the
        // screen.
        mBind.vvPlay.stopPlayback()
        super.onDestroy()
    }
}
