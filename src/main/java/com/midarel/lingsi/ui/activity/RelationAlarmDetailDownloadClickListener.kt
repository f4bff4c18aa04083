/*
 * Handles a tap on a download button. It asks the presenter to download the given image url, then
 * turns the listener's ImageView into a white loading icon that spins around its own centre.
 */
package com.midarel.lingsi.ui.activity

import android.graphics.Color
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.midarel.common.utils.toDrawable
import com.midarel.lingsi.R

internal class RelationAlarmDetailDownloadClickListener(
    private val imageView: ImageView,
    private val url: String,
    private val activity: RelationAlarmDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mPresenter.downloadImage(url, 2)
        imageView.run {
            // The tint is applied only when the drawable resolves; if it is null, the image is
            // cleared.
            setImageDrawable(R.drawable.icon_loading_vc.toDrawable()?.apply { setTint(Color.WHITE) })
            // Spin the loading icon while the download runs
            startAnimation(
                RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                    interpolator = LinearInterpolator()
                    // The rotation repeats without end at constant speed, one full turn per 1000
                    // ms, and nothing in this listener stops or replaces it.
                    repeatCount = Animation.INFINITE
                    duration = 1000L
                }
            )
        }
    }

}
