package com.midarel.common.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

object AppAnimationUtils {

    /**
     * Starts an endless clockwise spin of the view around its centre, one turn per duration ms,
     * and returns the animator so the caller can stop or restart it.
     */
    @JvmStatic
    fun getAnimationRoateBySelf(view: View, duration: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)
        animator.duration = duration
        animator.interpolator = LinearInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.RESTART
        animator.start()
        return animator
    }

    /**
     * Starts an endless view-animation spin around the view's centre, one turn per duration ms;
     * clearAnimation() on the view stops it.
     */
    @JvmStatic
    fun startAnimationRotateBySelf(view: View, duration: Long): Animation {
        // The pivot is half the view's own width and height, which is its centre.
        val animation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = duration
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        animation.fillAfter = true
        view.startAnimation(animation)
        return animation
    }

    /**
     * Entrance of a list item: it rises by offsetY px into place while fading in.
     */
    @JvmStatic
    fun startAnimation(view: View, duration: Long, offsetY: Int) {
        // A positive offsetY starts the view below its laid-out place, and it rises to 0.
        val translation = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, offsetY.toFloat(), 0f)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        val set = AnimatorSet()
        set.playTogether(translation, alpha)
        set.duration = duration
        set.interpolator = DecelerateInterpolator()
        set.start()
    }

    /**
     * Grows the view's height from 0 to targetHeight px.
     */
    @JvmStatic
    fun startIncreaseAnimation(view: View, duration: Long, targetHeight: Int) {
        // This always starts from 0, so a view that is already visible collapses first and then
        // grows.
        val animator = ValueAnimator.ofInt(0, targetHeight)
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            // Frames are skipped while the view has no layout params.
            val layoutParams = view.layoutParams ?: return@addUpdateListener
            layoutParams.height = it.animatedValue as Int
            // Assigning layoutParams again triggers a new layout at the new height.
            view.layoutParams = layoutParams
        }
        animator.start()
    }
}
