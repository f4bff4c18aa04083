/*
 * Starts a download of this listener's image through the detail activity's presenter when the view
 * is clicked, then shows a white loading icon spinning endlessly in its place; a null url makes
 * the click return before anything changes.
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

internal class PhotoClickListener(val imageView: ImageView, private val activity: RelationAlarmDetailActivity, private val url: String?) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.mPresenter.downloadImage(url ?: return, 1)
        // mutate() keeps the white tint on this drawable instance instead of the state shared with
        // other uses of the same resource.
        imageView.setImageDrawable(R.drawable.icon_loading_vc.toDrawable().apply {
            this?.mutate()?.setTint(Color.WHITE)
        })
        val rotate = RotateAnimation(0f, 360f,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
//设置插补器，设置为线性旋转
        rotate.interpolator = LinearInterpolator();
//设置动画的重复次数，-1 表示设置动画循环执行
        rotate.repeatCount = Animation.INFINITE;
//设置动画执行一次所需要的时间，单位是毫秒
        rotate.duration = 1000;
//开始旋转
        imageView.startAnimation(rotate);
    }
}
