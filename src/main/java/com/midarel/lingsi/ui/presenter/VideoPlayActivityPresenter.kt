package com.midarel.lingsi.ui.presenter

import androidx.appcompat.app.AppCompatActivity
import com.midarel.common.base.BasePresenter
import com.midarel.common.constant.ExtraConst
import com.midarel.common.model.ImageItem
import com.midarel.lingsi.ui.imainviews.IVideoPlayActivityView

/**
 * Presenter for the clip player. It takes the clip ("path_record", an ImageItem) and whether it
 * may be removed ("video_del") from the launching intent.
 */
class VideoPlayActivityPresenter : BasePresenter<IVideoPlayActivityView>() {
    private var mItem: ImageItem? = null

    override fun initData(activity: AppCompatActivity?) {
        val item = getBundleValue(activity, ExtraConst.EXTRA_PATH_RECORD)
        // Without a clip to play there is nothing to show, so the screen closes.
        if (item !is ImageItem || item.path.isNullOrEmpty()) {
            finishAc(activity)
            return
        }
        mItem = item
        // path was checked non-empty above, so it is passed on as non-null.
        view.setVideo(item.name, item.path!!)
        // Only a Boolean true enables removal; a missing extra or any other value hides it.
        view.setDeleteVisible(getBundleValue(activity, ExtraConst.EXTRA_VIDEO_DEL) == true)
    }

    fun deleteVideo() {
        // Before initData has stored a clip, this does nothing.
        mItem?.let { view.finishWithDeleted(it) }
    }

    override fun onDestroy() {
        // Nothing is held beyond the clip, which goes with the screen.
    }
}
